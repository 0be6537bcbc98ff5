/*
 * Shows article comments as rows with avatar, name, date, text and a like count, or an empty
 * placeholder for other item types. Tapping the like area sends a praise request for the comment
 * id. On a 200 response the bean's ups count and isPrised flag flip, and the row's views are
 * updated only if they still show that bean. Each count TextView is tagged with its bean at bind
 * time, and the asynchronous callback compares that tag to tell whether the row was recycled in
 * the meantime.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.CommentDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;

public class ArticleCommentAdapter extends BaseMultiItemQuickAdapter<CommentDetailBean> {
    /**
     * These initializers run after the super call, so the base class's context is already set.
     * They are the colors for unliked and liked.
     */
    public int defaultColor = ContextCompat.getColor(context, R.color.color999999);
    public int prisedColor = ContextCompat.getColor(context, R.color.color0067bc);

    public ArticleCommentAdapter(Context context) {
        super(context);
    }

    public final void showEmptyView(BaseViewHolder holder) {
        holder.setText(R.id.empty_icon, "\ue6c3");
        holder.setText(R.id.empty_tip, "暂无相关评论");
    }

    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.item_article_comment);
        addItemType(0, R.layout.item_empty_view);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentDetailBean bean) {
        // Any type other than 1, not only 0, gets the empty view.
        if (bean.getItemType() == 1) {
            bindCommentItem(holder, bean);
        } else {
            showEmptyView(holder);
        }
    }

    /**
     * 绑定评论的item
     */
    public final void bindCommentItem(final BaseViewHolder holder, final CommentDetailBean bean) {

        GlideHelper.loadEncodedWithLog(context, bean.getUserImg(), (ImageView) (holder.getView(R.id.iv_article_topic)));
        holder.setText(R.id.title, bean.getUserName());
        holder.setText(R.id.tv_publish_time, DateFormatter.formatDate(bean.getCreateTime(), "MM月dd日", "yyyy年MM月dd日"));
        holder.setText(R.id.tv_content, bean.getText());
        holder.setText(R.id.tv_prised, String.valueOf(bean.getUps()));
        TextView tv_prised = holder.getView(R.id.tv_prised);
        // The tag records which bean this row currently shows, for the check in the callback.
        tv_prised.setTag(bean);

        holder.setImageResource(R.id.iv_prise, bean.isPrised() ? R.drawable.ic_prised : R.drawable.ic_prise);
        holder.setTextColor(R.id.tv_prised, bean.isPrised() ? prisedColor : defaultColor);
        holder.getView(R.id.ll_prise).setOnClickListener(v -> {
            // The request carries only the comment id, so whether it counts as a like or an unlike
            // is settled locally from the bean's current isPrised flag.
            HttpUtil.getInstance().getSecondApi().doPraise(NetworkInfoUtils.buildNetworkParams(), bean.getCommentId() + "")
                    .compose(RxUtils.ioMain())
                    .subscribe(new ToastErrorObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            // A code other than 200 changes nothing.
                            if (baseBean.getCode() == 200) {
                                int prisedNum;
                                boolean stillBound = tv_prised.getTag() == bean;
                                // Example: 5 ups and not liked becomes 6 and liked; a second
                                // success goes back to 5 and unliked.
                                if (bean.isPrised()) {
                                    prisedNum = bean.getUps() - 1;
                                    if (stillBound) {
                                        tv_prised.setText(String.valueOf(prisedNum));
                                    }
                                } else {
                                    prisedNum = bean.getUps() + 1;
                                    if (stillBound) {
                                        tv_prised.setText(String.valueOf(prisedNum));
                                    }
                                }
                                // The bean is updated even when its row was recycled, so the next
                                // bind shows the new count and icon.
                                bean.setUps(prisedNum);
                                bean.setPrised(!bean.isPrised());
                                // A negative position means the holder is no longer in the
                                // adapter. notifyItemChanged rebinds the row, which refreshes the
                                // icon and color.
                                int position = holder.getAdapterPosition();
                                if (stillBound && position >= 0) {
                                    notifyItemChanged(position);
                                }
                            }
                        }
                    });
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
