/*
 * A grid of uploaded image URLs with one trailing add cell while fewer than maxCount images are
 * held. urls is the shared list: addUrl, replaceUrl and removeUrl change it and refresh the
 * adapter. MyAdapter reads it through getUrls to decide whether a cell shows an image loaded with
 * Glide or a placeholder. A tap on the add cell fires callback, a tap on an image asks
 * replaceListener, and the delete badge calls removeUrl, which informs deleteListener first.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.ImageshowActivity;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import j.m0.b.callback.VoidCallback;
import app.util.DensityUtils;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class UploadFileView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {


    public Context context;
    public GridView gridView;

    public com.pribenix.taipinghuihui.view.UploadFileView.MyAdapter adapter;
    public int maxCount = 9;
    public VoidCallback callback;

    public OnDeleteListener deleteListener;
    public OnReplaceListener replaceListener;
    /**
     * Both getters return this live list itself, so a caller's changes reach the grid only after
     * the adapter is next notified.
     */
    public List<String> urls = new ArrayList<>();

    public List<String> getListUrls() {
        return urls;
    }
    public List<String> getUrlinfos() {
        return urls;
    }


    /**
     * When set, getView moves the delete badge to a 20 dp square at the cell's top right with
     * another drawable. The change shows on the next bind.
     */
    public boolean red = false;
    public UploadFileView(Context context) {
        this(context, null);
    }

    public UploadFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widge_recodplayview, this);
        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);
        adapter = new MyAdapter();
        gridView.setAdapter(adapter);
    }

    //替换图片
    public void replaceUrl(String url , int index) {
        // index must lie in 0..size-1, or List.set throws IndexOutOfBoundsException.
        urls.set(index, url);
        adapter.notifyDataSetChanged();
    }

    public void addUrl(String url) {
        urls.add(url);
        adapter.notifyDataSetChanged();
    }



    public void removeUrl(int position) {
        // The listener gets the URL before it is removed; position must be a valid index.
        if (deleteListener != null) {
            deleteListener.onDelete(urls.get(position));
        }
        urls.remove(position);
        adapter.notifyDataSetChanged();
    }



    public void setCallback(VoidCallback callback) {
        this.callback = callback;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnReplaceListener(OnReplaceListener replaceListener) {
        this.replaceListener = replaceListener;
    }


    public void setRed(boolean is) {
        red = is;
    }


    public class MyAdapter extends BaseAdapter {
        public WeakHashMap<Integer,View> map = new WeakHashMap<>();
        @Override
        public int getCount() {
            int count = getUrls(UploadFileView.this).size();
            if (count < maxCount) {
                count++;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Valid only for image positions, because the add cell's position equals the list
            // size.
            return getUrls(UploadFileView.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The passed convertView is replaced by the view cached in map for this position. A
            // cell is inflated only when none is cached, and its holder travels as the tag so a
            // cached cell can be refilled.
            convertView = map.get(position);
            Holderview holder;

            if (convertView == null) {
                holder = new Holderview();
                convertView = LayoutInflater.from(context).inflate(R.layout.voice_item, null);
                holder.image = convertView.findViewById(R.id.voiceIcon);
                holder.delete = convertView.findViewById(R.id.delete);

                convertView.setTag(holder);

            } else {
                 holder = (Holderview) convertView.getTag();
            }

            holder.image.setType(1);

            // A position at or past the list size is the add cell, for example position 3 with 3
            // URLs. It gets the placeholder resource and no delete badge.
            if (position + 1 > getUrls(UploadFileView.this).size()) {
                if (red) {
                    holder.image.setImageResource(R.mipmap.icon_wtj);
                } else {
                    holder.image.setImageResource(R.mipmap.icon_wtj);
                }

                holder.delete.setVisibility(GONE);
            } else {
                String url = (String) getUrls(UploadFileView.this).get(position);
                // Glide loads the image at half the target size.
                Glide.with(context).load(url).sizeMultiplier(0.5F).into(holder.image);
                holder.delete.setVisibility(VISIBLE);
            }

            if (red) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 20.0F), DensityUtils.dp2px(context, 20.0F));
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                holder.delete.setLayoutParams(lp);
                holder.delete.setImageResource(R.drawable.ic_delete);
            }

            // Listeners are set again on every bind so they capture this call's position: the add
            // cell runs callback, and an image cell passes its index to replaceListener.
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {

                    if (position + 1 > getUrls(UploadFileView.this).size() && callback != null) {
                        // 追加
                        callback.callback();

                    } else {
                        // 替换
                        if (replaceListener != null) {
                            replaceListener.onReplace(position);
                        }
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });

            holder.delete.setOnClickListener(new OnClickListener() {
                // Copies the position at bind time. A removal notifies the adapter, so cells are
                // bound again with their new positions.
                public int index = position;

                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    removeUrl(index);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });

            map.put(position, convertView);


            return convertView;
        }

        public class Holderview {
            public ImageView delete;
            public RoundImageView image;

            private Holderview() {}
        }

    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        if (callback != null) {
            callback.callback();
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Same add-cell rule as the adapter: a position equal to urls.size() is forwarded to
        // onClick, which fires callback.
        if (position + 1 > urls.size()) {
            onClick(view);
        } else {
            // The viewer gets a one-element list under the key IMGS that holds only the tapped
            // image.
            ArrayList<String> s = new ArrayList<>();
            s.add(urls.get(position));
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("IMGS", s);
            NavigatorUtils.startActivityWithBundle(context, ImageshowActivity.class, bundle);
        }
        BeidouAutoTrackHelper.trackListView(adapterView, view, position);
    }

    public static List getUrls(UploadFileView uploadFileView) {
        return uploadFileView.urls;
    }

    public interface OnDeleteListener {
        void onDelete(String url);
    }

    public interface OnReplaceListener {
        void onReplace(int pos);
    }


}
