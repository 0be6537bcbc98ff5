/*
 * Lists the user's product comments as CommentBodyBean rows: type 1 is bound by bindComment, and
 * every other type falls to the default branch and shows the empty hint. bindComment picks how
 * comment pictures appear from their count. It then fills the rating, date, essence badge and
 * seller reply, and sends a row click to the product detail screen. Picture taps open a
 * full-screen viewer fed by collectCommentPics, which gathers the pictures of every row in the
 * adapter's data. The viewer can therefore page across all comments' images, with the start
 * position looked up in that combined list.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.CommentShowAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatingBar;

import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的评论适配器
 **/

public class MyCommentAdapter extends BaseMultiItemQuickAdapter<CommentBodyBean> {

    public MyCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.my_comment_item);
        addItemType(0, R.layout.empty_view_common);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentBodyBean item) {
        // Default is listed first, so any type that is not 1, including 0, shows the empty view.
        switch (item.getItemType()) {
            default:
                showEmpty(helper);
                break;
            case 1:
                bindComment(helper, item);
        }
    }

    // 绑定评论
    public final void bindComment(BaseViewHolder helper, final CommentBodyBean bodyBean) {
        // 评论图片显示
        final ImageView iconComment = helper.getView(R.id.icon_comment);
        RecyclerView sdvLayout = helper.getView(R.id.rv_list);
        // Picture count picks the layout: null or empty hides both views, one picture uses the
        // single ImageView, and two or more use a three-column grid. Each branch sets both
        // visibilities, so a recycled row never keeps a stale mix.
        if (bodyBean.getCommentPic() != null) {
            if (bodyBean.getCommentPic().size() >= 2) {
                // 九宫格显示
                sdvLayout.setVisibility(View.VISIBLE);
                iconComment.setVisibility(View.GONE);
                // A fresh inner adapter is made on every bind, so the grid carries nothing over
                // from the row that last used this holder.
                CommentShowAdapter mCommentAdapter = new CommentShowAdapter(context);
                // Preview URLs come from all rows, while setItems below gives the grid only this
                // row's own pictures to draw.
                mCommentAdapter.setImageUrls(collectCommentPics());
                RecyclerViewHelper.setupGrid(context, sdvLayout, mCommentAdapter, 3);

                mCommentAdapter.setItems(bodyBean.getCommentPic());
            } else if (bodyBean.getCommentPic().size() == 1) {
                sdvLayout.setVisibility(View.GONE);
                iconComment.setVisibility(View.VISIBLE);
                // 如果只有一张图片，直接显示
                iconComment.setOnClickListener(v -> {
                    // The combined list is rebuilt at tap time, so it matches the data as it
                    // stands when tapped; the start index is where this row's first picture is
                    // found in that list by PhotoPreviewHelper.indexOf.
                    MallBigPhotoActivity.startWithUrls(context, collectCommentPics(), PhotoPreviewHelper.indexOf(collectCommentPics(), bodyBean.getCommentPic().get(0)));
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                GlideHelper.loadNullSafe(context, bodyBean.getCommentPic().get(0), helper.getView(R.id.icon_comment));
            } else {
                sdvLayout.setVisibility(View.GONE);
                iconComment.setVisibility(View.GONE);
            }
        } else {
            iconComment.setVisibility(View.GONE);
            sdvLayout.setVisibility(View.GONE);
        }

        // 商品评分
        RatingBar rbStar = helper.getView(R.id.rb_star);
        rbStar.setStar(bodyBean.getProductScore());
        rbStar.setEnabled(false);
        // 评论时间
        helper.setText(R.id.tv_purchase_date, bodyBean.getAuditDate());
        // 是否精选
        boolean isChoiceness = TextUtils.equals("1", bodyBean.getIsEssence());
        // The essence flag is a string: only exactly "1" shows the badge, and null or any other
        // value hides it.
        helper.getView(R.id.tv_choice).setVisibility(isChoiceness ? View.VISIBLE : View.GONE);
        // 用户
        helper.setText(R.id.tv_name, bodyBean.getCommentName());
        // 评论内容
        helper.setText(R.id.tv_content, bodyBean.getContent());
        // 卖家回复
        helper.getView(R.id.tv_seller_reply).setVisibility(TextUtils.isEmpty(bodyBean.getAuditContent()) ? View.GONE : View.VISIBLE);
        // The text is set even when hidden; a null or empty reply leaves the view GONE, so the
        // prefix alone is never shown.
        helper.setText(R.id.tv_seller_reply, "卖家回复：" + bodyBean.getAuditContent());
        // 商品图片
        GlideHelper.loadWithNullPlaceholder(context, bodyBean.getMainImagePath(), helper.getView(R.id.icon_product));
        // 商品标签
        helper.setText(R.id.tv_goods_desc, TextUtils.isEmpty(bodyBean.getTitle()) ? "" : bodyBean.getTitle());
        String productId = bodyBean.getProductId();
        // 跳转到商品详情
        if (!TextUtils.isEmpty(productId)) {
            // Without a product id the click listener is cleared, so a recycled row does not keep
            // the listener it had before.
            helper.getView(R.id.lay_layout).setOnClickListener(v -> {
                // Opens product detail only when getBenefit is not 1 and the id differs from
                // subscribeTag; the click is tracked in either case.
                if (1 != bodyBean.getBenefit() && !TextUtils.equals(subscribeTag, productId)) {
                    GoodsDetailNewActivity.launchWithSid(context, productId);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            helper.getView(R.id.lay_layout).setOnClickListener(null);
        }
    }

    /**
     * Compared with the product id in the row click, so a row whose id equals this value does not
     * open product detail; it is public and not final, so callers can change it.
     */
    public String subscribeTag = "Subscribe";

    // 绑定空View
    public final void showEmpty(BaseViewHolder helper) {
        // Only the hint text is set; the empty layout's other views stay as inflated.
        helper.setText(R.id.tv_hint, "去下个单吧~");
    }

    /**
     * Walks getData() in order and skips null beans and beans with null or empty picture lists;
     * for example, rows with 2, 0 and 3 pictures yield a new 5-element list on each call.
     */
    public final ArrayList<String> collectCommentPics() {
        ArrayList<String> images = new ArrayList<>();
        List<CommentBodyBean> commentPics = getData();
        for (CommentBodyBean bean : commentPics) {
            if (bean != null && bean.getCommentPic() != null && bean.getCommentPic().size() > 0) {
                images.addAll(bean.getCommentPic());
            }
        }
        return images;
    }
}
