/*
 * Shows a list of followed authors as list-view rows, each with a name, a signature, a follow time
 * and a circular avatar, and reuses row views through a ViewHolder kept in the view's tag. The
 * list passed to the constructor is held by reference and shared: getCount, getItem and getView
 * read it, and a click on a row's right-hand view removes that entry from it. That click first
 * starts a cancel request for the entry's user and subscription ids, then drops the row and
 * refreshes the adapter without waiting for the response.
 */
package com.pribenix.taipinghuihui.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;
import app.util.UrlUtils;
import app.ui.toast.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class MySubAdapter extends BaseAdapter {

    public Context context = null;
    public List<AuthorAttentionBean> authorAttentions;
    /**
     * Built once per adapter with the pattern yyyy-MM-dd HH:mm, using the device's default locale
     * and time zone; every row formats its time through this one instance.
     */
    public SimpleDateFormat dateFormat;

    public MySubAdapter(Context context, List<AuthorAttentionBean> authorAttentions,@Nullable OnItemRightClickListener listener) {
        this.context = context;
        this.authorAttentions = authorAttentions;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public int getCount() {
        return authorAttentions.size();
    }

    @Override
    public Object getItem(int position) {
        return authorAttentions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so after a removal the same id names the next entry rather
        // than a fixed author.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_subscribe, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.subTitle.setText(authorAttentions.get(position).username);
        viewHolder.subIntro.setText(authorAttentions.get(position).getUserSignature());
        // createdTime is turned into a Long and handed to DateFormat.format, which reads a Number
        // as milliseconds since the epoch; text that is not a whole number throws
        // NumberFormatException.
        viewHolder.subTime.setText(dateFormat.format(Long.valueOf(authorAttentions.get(position).createdTime)));
        GlideHelper.loadCircle(context, UrlUtils.withBaseUrl(authorAttentions.get(position).getUserImg()), viewHolder.subPic);
        // A new listener is set on every bind and replaces the one from the row's earlier use, so
        // the captured position always matches the entry shown.
        viewHolder.itemRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Both ids are parsed with Integer.parseInt, which throws NumberFormatException
                // for empty or non-numeric text before any request is sent;
                // RxUtils.applySchedulers sets the threads, ToastErrorObserver takes the error
                // path, and a success does nothing here.
                HttpUtil.getInstance().getSecondApi().cancelAttention(Integer.parseInt(authorAttentions.get(position).getUserId()), Integer.parseInt(authorAttentions.get(position).getSubscriptionId()))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                            }
                        });
                ToastHelper.showError("");
                authorAttentions.remove(position);
                // Tells the list to re-read getCount and rebind its rows, whose positions after
                // the removed index have shifted down by one.
                MySubAdapter.this.notifyDataSetChanged();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView subPic;
        public TextView subTitle;
        public TextView subIntro;
        public TextView subTime;
        public TextView delete;

        public View itemRight;
        public RelativeLayout rlSub;

        public ViewHolder(View view) {
            itemRight = view.findViewById(R.id.qmui_item_right);
            subPic = view.findViewById(R.id.item_sub_image);
            subTitle = view.findViewById(R.id.item_sub_title);
            subIntro = view.findViewById(R.id.item_sub_intro);
            subTime = view.findViewById(R.id.item_sub_time);
            delete = view.findViewById(R.id.right_delete);
            rlSub = view.findViewById(R.id.rl_sub);
            delete.setText("");
        }
    }

    public interface OnItemRightClickListener {
        /**
         * item中右边删除按钮点击事件接口
         */
        void onRightClick(View v, int position);
    }
}
