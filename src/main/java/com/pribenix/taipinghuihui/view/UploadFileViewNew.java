/*
 * A row of image thumbnails shown in a grid, followed by an "add" tile whenever fewer than
 * maxCount files are held. The adapter reads the live uploadFiles list through getUploadFiles and
 * loads each thumbnail from its url with Glide; each file's state chooses between the image, a
 * loading spinner and a placeholder. Tapping the add tile fires clickCallback, and tapping a
 * thumbnail opens ImageshowActivity with that single url under "IMGS". addFile, addFiles and
 * removeFile change the list and then notify the adapter, and removeFile reports the bean to
 * onDeleteListener before removing it.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.graphics.PorterDuff;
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

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.ImageshowActivity;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import j.m0.b.callback.VoidCallback;
import app.util.DensityUtils;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class UploadFileViewNew extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    public GridView gridView;
    public MyAdapter adapter;
    /**
     * Caps the number of held files and decides whether getCount adds the trailing add tile.
     */
    public int maxCount = 3;
    /**
     * getUrlinfos and getListUrls return this same list object, so a caller that changes it
     * directly must call refresh() to redraw the grid.
     */
    public List<UploadFileViewBean> uploadFiles = new ArrayList<UploadFileViewBean>();
    public VoidCallback clickCallback;//最后条目的点击事件
    public Context context;
    public OnDeleteListener onDeleteListener;//删除回调
    public boolean red = false;

    public class MyAdapter extends BaseAdapter {
        /**
         * Views are cached per position here, instead of using convertView, and rebuilt when no
         * entry is found for that position.
         */
        public WeakHashMap<Integer, View> map = new WeakHashMap<>();
        @Override
        public int getCount() {
            // With maxCount 3, two files give 3 cells (two thumbnails plus the add tile), three
            // files give 3 cells with no add tile, and no files give 1 cell.
            int count = getUploadFiles(UploadFileViewNew.this).size();
            if(count<maxCount){
                count++;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return getUploadFiles(UploadFileViewNew.this).get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holderview holderview = null;
            View view01 = map.get(position);
            if (view01 == null) {
                holderview = new Holderview();
                view01 = LayoutInflater.from(context).inflate(R.layout.item_gv_img, null);
                holderview.image = view01.findViewById(R.id.item_img);
                holderview.delete = view01.findViewById(R.id.item_delete);
                holderview.loading = view01.findViewById(R.id.loading);
                view01.setTag(holderview);
            } else {
                holderview = (Holderview) view01.getTag();
            }
            holderview.image.setType(1);
            holderview.loading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            // position + 1 > size only when position equals size, which is the trailing add tile;
            // with 2 files that is position 2.
            if((position+1) > getUploadFiles(UploadFileViewNew.this).size()){
                holderview.image.setBorderRadius(DensityUtils.dp2px(context,4));
                holderview.image.setVisibility(View.VISIBLE);
                if(red){
                    holderview.image.setImageResource(R.drawable.icon_tianjia);
                }else {
                    holderview.image.setImageResource(R.drawable.icon_tianjia);
                }
                holderview.delete.setVisibility(View.GONE);
                holderview.loading.setVisibility(View.GONE);
            }else {
                if(getUploadFiles(UploadFileViewNew.this).size()>0){

                    String url = getUploadFiles(UploadFileViewNew.this).get(position).url;
                    // sizeMultiplier(0.5f) makes Glide decode at half the target size.
                    Glide.with(context).load(url).sizeMultiplier(0.5f).into(holderview.image);

                    holderview.delete.setVisibility(View.VISIBLE);
                }
            }
            // In red mode the delete icon becomes a 20dp square pinned to the top right, with its
            // own drawable.
            if(red){
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context,20),DensityUtils.dp2px(context,20));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                holderview.delete.setLayoutParams(layoutParams);
                holderview.delete.setImageResource(R.drawable.ic_deleteround);
            }
            // The listener is set again on every bind, so it always uses the position of this
            // bind; its branches match onItemClick on the grid.
            holderview.image.setOnClickListener(new OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    if((position+1) > getUploadFiles(UploadFileViewNew.this).size()){
                        if (clickCallback != null) {
                            clickCallback.callback();
                        }
                    }else {

                        ArrayList<String> list = new ArrayList<>();
                        list.add(getUploadFiles(UploadFileViewNew.this).get(position).url);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("IMGS",list);
                        NavigatorUtils.startActivityWithBundle(context, ImageshowActivity.class, bundle);
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holderview.delete.setOnClickListener(new OnClickListener() {
                // The index is fixed at bind time; after removeFile, notifyDataSetChanged rebinds
                // the cells, so later deletes get the shifted positions.
                public int index = position;

                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    removeFile(index);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            map.put(position, view01);

            // Upload state applies only to real files: 0 shows the loaded image, 1 hides it behind
            // the spinner, and 2 replaces it with a fixed placeholder drawable.
            if(getUploadFiles(UploadFileViewNew.this).size()>0 && position!=getUploadFiles(UploadFileViewNew.this).size()) {
                int state = getUploadFiles(UploadFileViewNew.this).get(position).state;
                switch (state) {
                    case 0:
                        holderview.image.setVisibility(View.VISIBLE);
                        holderview.loading.setVisibility(View.GONE);
                        break;
                    case 1:
                        holderview.loading.setVisibility(View.VISIBLE);
                        holderview.image.setVisibility(View.GONE);
                        break;
                    case 2:
                        holderview.image.setVisibility(View.VISIBLE);
                        holderview.loading.setVisibility(View.GONE);
                        holderview.image.setImageResource(R.drawable.icon_zhanweitu);
                        break;
                    default:
                        break;
                }
            }else{
                holderview.image.setImageResource(R.drawable.icon_tianjia);
            }

            return view01;
        }

        public class Holderview {
            public ImageView delete;
            public RoundImageView image;
            public ContentLoadingProgressBar loading;

            private Holderview() {}
        }
    }

    public UploadFileViewNew(Context context) {
        this(context, null);
    }

    /**
     * Inflates the grid layout into this view, routes grid item clicks to onItemClick and installs
     * the adapter; the one-argument constructor passes null attributes.
     */
    public UploadFileViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_file, this);
        gridView = findViewById(R.id.upload_gv);
        gridView.setOnItemClickListener(this);
        adapter = new MyAdapter();
        gridView.setAdapter(adapter);
    }

    public interface OnDeleteListener{
        void onDelete(UploadFileViewBean b);
    }

    /**
     * 添加文件
     */
    public void addFile(UploadFileViewBean url) {
        // When more than one file is held and the count has reached maxCount, a toast is shown and
        // the file is dropped. With maxCount 3, a fourth file shows the toast, while a third is
        // appended. With 0 or 1 file held, the file is appended directly.
        if(uploadFiles!=null && uploadFiles.size()>1){
            if(uploadFiles.size()==maxCount){
                ToastShow.show("最多上传"+maxCount+"张");
            }else{
                uploadFiles.add(url);
                adapter.notifyDataSetChanged();
            }
        }else {
            uploadFiles.add(url);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 添加多个文件
     */
    public void addFiles(List<UploadFileViewBean> list) {
        // Only the first maxCount - size entries of list are taken. With maxCount 3, 2 held files
        // and a list of 4, one entry is added and the rest are ignored.
        if(uploadFiles!=null && uploadFiles.size()>1){
            if(uploadFiles.size()==maxCount){
                ToastShow.show("最多上传"+maxCount+"张");
            }else{
                int remain = maxCount - uploadFiles.size();
                for(int i=0;i<remain && i<list.size();i++){
                    uploadFiles.add(list.get(i));
                    // In this branch the adapter is notified after each added item; in the other
                    // branch it is notified once after the loop.
                    adapter.notifyDataSetChanged();
                }
            }
        }else {
            // With fewer than two files held, only as many as fit under maxCount are appended.
            int remain = maxCount - uploadFiles.size();
            for(int i=0;i<remain && i<list.size();i++){
                uploadFiles.add(list.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除文件
     *
     * @param index 移除的文件的下标
     */
    public void removeFile(int index) {
        // The listener runs before removal, so it receives the bean while it is still in the list;
        // index must be a valid list index or get throws IndexOutOfBoundsException.
        if(onDeleteListener!=null){
            onDeleteListener.onDelete(uploadFiles.get(index));
        }
        uploadFiles.remove(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取UrlInfo
     */
    public List<UploadFileViewBean> getUrlinfos() {
        return uploadFiles;
    }

    public List<UploadFileViewBean> getListUrls() {
        return uploadFiles;
    }

    /**
     * Used by onItemClick for the add tile, so both paths fire the same callback and click
     * tracking.
     */
    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        if (clickCallback != null) {
            clickCallback.callback();
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Has the same split as the image listener in getView: the position past the last file is
        // the add tile, and any other position previews that file's url.
        if ((position + 1) > uploadFiles.size()) {
            onClick(view);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(uploadFiles.get(position).url);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("IMGS",list);
            NavigatorUtils.startActivityWithBundle(context, ImageshowActivity.class, bundle);
        }
        BeidouAutoTrackHelper.trackListView(parent, view, position);
    }

    public void setCallback(VoidCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Static accessor the inner adapter uses to reach the live list of the enclosing view.
     */
    public static List<UploadFileViewBean> getUploadFiles(UploadFileViewNew viewNew) {
        return viewNew.uploadFiles;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Redraws the grid after outside changes to uploadFiles or red.
     */
    public void refresh() {
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes effect only on the next bind, so call refresh() to apply it to cells already shown.
     */
    public void setRed(boolean red){
        this.red = red;
    }
}
