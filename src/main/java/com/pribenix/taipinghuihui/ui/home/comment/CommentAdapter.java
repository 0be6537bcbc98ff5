/*
 * Binds each comment row: name, formatted date, text, like count, and a like glyph whose color and
 * character depend on whether the comment is liked. Tapping the glyph likes the comment at most
 * once per item. The item and row are updated before the praise request is sent, and the result is
 * ignored apart from the error toast. The avatar is loaded through GlideHelper and then again
 * through Glide with a placeholder.
 */
package com.pribenix.taipinghuihui.ui.home.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.ReadBaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.comment.CommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;
import app.util.UrlUtils;

import java.text.SimpleDateFormat;

public class CommentAdapter extends BaseQuickAdapter<CommentBean> {
    /**
     * Color taken from color_div_line and applied to the glyph and count of rows that are not yet
     * liked.
     */
    public int highlightColor;

    public CommentAdapter(Context context) {
        super(context);
        new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        highlightColor = ContextCompat.getColor(this.context, R.color.color_div_line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void convert(final BaseViewHolder holder, final CommentBean item) {
        holder.setText(R.id.tv_name, item.nick_name);
        // Passes DateFormatter two patterns, one without the year and one with it. DateFormatter
        // decides which one applies.
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.create_time, "MM月dd日", "yyyy年MM月dd日"));
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_like_sum, String.valueOf(item.top_total));
        // A good value of 0 shows the row as not liked. Any other value shows it as liked, but
        // only 1 blocks a new tap.
        if (item.good == 0) {
            holder.setTextColor(R.id.iv_heart, highlightColor);
            holder.setTextColor(R.id.tv_like_sum, highlightColor);

            holder.setText(R.id.iv_heart, "\ue651");
        }else{
            holder.setText(R.id.iv_heart, "\ue652");
        }
        holder.setOnClickListener(R.id.iv_heart, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Guards against double likes: once good is 1, a tap only reaches the click
                // tracking call.
                if (item.good != 1) {
                    item.good = 1;
                    // top_total is incremented so a later bind of the row keeps the +1. The request
                    // result is not checked.
                    item.top_total++;
                    holder.setText(R.id.tv_like_sum, String.valueOf(item.top_total));
                    holder.setText(R.id.iv_heart, "\ue652");
                    HttpUtil.getInstance().getSecondApi()
                            .praiseComment(item.comment_id)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<ReadBaseBean>( ) {

                                @Override
                                public void onNext(ReadBaseBean result) {
                                }

                            });
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView img = holder.getView(R.id.img);

        GlideHelper.loadImage(context,item.avatar,img);
        // The stored avatar is replaced with its withBaseUrl form before the Glide load uses it.
        item.avatar = UrlUtils.withBaseUrl(item.avatar);

        Glide.with(context).load(item.avatar)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.image_fail)
                .into(img);

    }
}
