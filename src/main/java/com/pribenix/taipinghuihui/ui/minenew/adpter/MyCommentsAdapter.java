/*
 * Binds the user's own product comments. Each row shows a star score with a matching text label,
 * the date, the text, a three-column grid of comment photos, an optional merchant reply, and the
 * product's image, title and attribute line. Tapping edit opens the comment editor with a one-item
 * list that holds this comment. Tapping the product part opens goods detail by product id. Colors
 * and visibility are set on every bind, so a recycled row does not keep another comment's look.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.ModifyCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.MyCommentsViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.bean.MyCommentsBena;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsAdapter extends BaseQuickAdapter<MyCommentsBena.DataBean, MyCommentsViewHolder> {
    public Context context;
    public String refuseColor = "#D9D9D9";
    public String normalColor = "";

    public MyCommentsAdapter(Context context, @Nullable List data) {
        super(R.layout.layout_item_my_commemts_item, data);
        this.context = context;

    }

    @Override
    public void convert(MyCommentsViewHolder helper, MyCommentsBena.DataBean item) {
        RatingBar ratingBar = helper.getView(R.id.rb_app_dq);
        // Turned off so that the bar in a row only displays the score and does not react to
        // touches.
        ratingBar.setClickable(false);
        ratingBar.setStar(item.getProductScore());
        // Scores 1 to 5 pick a label from worst to best; for any other score this switch leaves
        // the label text as the view already had it.
        switch (item.getProductScore()){
            case 1:
                helper.setText(R.id.tv_userdescription,"太差了");
                break;
            case 2:
                helper.setText(R.id.tv_userdescription,"不满意");
                break;
            case 3:
                helper.setText(R.id.tv_userdescription,"还可以");
                break;
            case 4:
                helper.setText(R.id.tv_userdescription,"满意");
                break;
            case 5:
                helper.setText(R.id.tv_userdescription,"非常满意");
                break;
        }

        helper.setText(R.id.tvtime,item.getCreateDate());
        helper.setText(R.id.tvcontent,item.getContent());
        // A new photo adapter and grid layout manager are made on each bind, three photos per grid
        // row; for example, 4 photos fill one full row and one cell of a second.
        CommentPicAdapter adapter = new CommentPicAdapter(context, item.getCommentPic());
        RecyclerView photoRV = helper.getView(R.id.rv_comment_photo);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        photoRV.setLayoutManager(gridLayoutManager);
        photoRV.setAdapter(adapter);
        LinearLayout ll_merchant = helper.getView(R.id.ll_merchant);
        // The merchant block is hidden on every bind, whatever the comment's status.
        ll_merchant.setVisibility(View.GONE);

        // Colors are reset on every bind, so each row starts from the same gray label, gray date
        // and black text.
        helper.setTextColor(R.id.tv_userdescription, Color.parseColor("#A1A1A1"));
        helper.setTextColor(R.id.tvtime, Color.parseColor("#8C8C8C"));
        helper.setTextColor(R.id.tvcontent, Color.parseColor("#000000"));
        if((1 == item.getCommentStatus()) || (2 == item.getCommentStatus())){
            ll_merchant.setVisibility(View.GONE);
            ratingBar.setStar(item.getProductScore());
            helper.setTextColor(R.id.tv_userdescription, Color.parseColor("#A1A1A1"));
            helper.setTextColor(R.id.tvtime, Color.parseColor("#8C8C8C"));
            helper.setTextColor(R.id.tvcontent, Color.parseColor("#000000"));
        }

        // Without an audit reply the reply view is hidden, so a recycled row cannot keep an
        // earlier row's reply visible.
        if (!TextUtils.isEmpty(item.getAuditContent())) {
            SpannableString spannableString = new SpannableString("商家回复：" + item.getAuditContent());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B3B3B3"));
            // Span 0 to 4 covers the four characters before the full-width colon in the prefix, so
            // only that label is grayed; the colon and the reply keep the view's own color.
            spannableString.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_cs_replay, spannableString);
            helper.setVisible(R.id.ll_merchant_reply, true);
        } else {
            helper.getView(R.id.ll_merchant_reply).setVisibility(View.GONE);
        }
        //这个是编辑
        TextView tv_edit = helper.getView(R.id.tv_edit);
        tv_edit.setOnClickListener(v -> {
            // The editor takes a list, so the single comment is wrapped in a new one-item list.
            List<MyCommentsBena.DataBean> list = new ArrayList<>();
            list.add(item);
            ModifyCommentActivity.start(context,list);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        ImageView view = helper.getView(R.id.ivProductPhoto);
        GlideHelper.loadIfActivityAlive(context,item.getMainImagePath(),view);
        helper.setText(R.id.tvMyCommentItem_productName,item.getTitle());
        // The attribute line is hidden when empty, and the non-empty branch makes it visible
        // again for a recycled row.
        if(!TextUtils.isEmpty(item.getProductAttrCode())){
            helper.setText(R.id.tvItem_detail,item.getProductAttrCode());
            helper.getView(R.id.tvItem_detail).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvItem_detail).setVisibility(View.GONE);
        }

        helper.getView(R.id.llayount_content).setOnClickListener(v -> {
            // The product id is passed as the sid that the goods detail screen opens by.
            GoodsDetailNewActivity.launchWithSid(this.context, item.getProductId());//跳转到商品界面
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
