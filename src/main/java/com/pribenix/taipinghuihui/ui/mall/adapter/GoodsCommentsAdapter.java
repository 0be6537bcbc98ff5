/*
 * Renders a goods item's full comment list, one mall_fragment_goods_comment row per entry. Each
 * row shows avatar, name, score, date, an essence badge, text, a grid of comment pictures and an
 * optional shop reply. BaseQuickAdapter calls convert for each row. The pictures are handed to a
 * new CommentPicAdapter in the row's nested RecyclerView, whose column count depends on how many
 * pictures there are.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.adpter.CommentPicAdapter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsCommentBean.DataBean, GoodsCommentsAdapter.ViewHolder> {
    public Context context;
    /**
     * The list given to the constructor, kept as is; it may be null.
     */
    public List<GoodsCommentBean.DataBean> datas;

    public GoodsCommentsAdapter(Context context, @Nullable List<GoodsCommentBean.DataBean> data) {
        super(R.layout.mall_fragment_goods_comment, data);
        this.context=context;
        this.datas=data;
    }


    @Override
    public void convert(ViewHolder helper, GoodsCommentBean.DataBean item) {
        ImageView circleImageView=helper.getView(R.id.img_head);
        GlideHelper.loadWithFallback(context, item.getUserAvatar(), circleImageView);
        helper.setText(R.id.name,item.getUserName());
        RatingBar   ratingBar=helper.getView(R.id.ratingbar_score);
        ratingBar.setStar(item.getProductScore());
        helper.setText(R.id.tv_time,item.getCreateDate());
        // Only an essence flag of exactly 1 shows the badge; any other value hides it, which also
        // resets recycled rows.
        if(item.getIsEssence()==1){
            //是精华
            helper.setVisible(R.id.iv_good,true);
        }else {
            helper.setVisible(R.id.iv_good,false);
        }
        helper.setText(R.id.tv_content,item.getContent());
        RecyclerView recyclerView=helper.getView(R.id.Rv_images);
        // A new CommentPicAdapter is created on every bind, even when getCommentPic() is null or
        // empty.
        CommentPicAdapter commentPicAdapter=new CommentPicAdapter(context,item.getCommentPic());
        // With no pictures no layout manager is set here, so the nested list keeps whatever
        // manager the recycled view already had, if any.
        if (item.getCommentPic()!=null&&item.getCommentPic().size()>0){
            // Three or more pictures use three columns and one or two use two; for example, 4
            // pictures fill a 3-column grid as 3 + 1.
            if (item.getCommentPic().size()>2){
                recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            }else {
                recyclerView.setLayoutManager(new GridLayoutManager(context,2));
            }
        }
        recyclerView.setAdapter(commentPicAdapter);

        //商家回复评论
        if (!TextUtils.isEmpty(item.getAuditContent())){
            helper.setVisible(R.id.ll_reply,true);
            // The prefix is five characters, 商家回复 followed by a full-width colon, and the reply
            // text comes after it.
            SpannableString string=new SpannableString("商家回复："+item.getAuditContent());
            // The span from 0 to 4 greys the four characters before the colon; the
            // INCLUSIVE_INCLUSIVE flag has no effect here, since SpannableString text is never
            // edited afterward.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#B3B3B3")), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_reply,string);
        }else {
            // Hidden when the reply is null or empty, as TextUtils.isEmpty decides.
            helper.setVisible(R.id.ll_reply,false);
        }

    }


    /**
     * Declares the row's nine views for ButterKnife; convert reaches them by ID through the helper
     * instead.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_head)
        public CircleImageView circleImageView;
        @BindView(R.id.name)
        public TextView tvName;
        @BindView(R.id.ratingbar_score)
        public RatingBar ratingBar;
        @BindView(R.id.tv_time)
        public TextView tvDate;
        @BindView(R.id.iv_good)
        public ImageView ivGood;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.Rv_images)
        public RecyclerView recyclerView;
        @BindView(R.id.ll_reply)
        public LinearLayout llReply;
        @BindView(R.id.tv_reply)
        public TextView tvReply;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }
    }

}
