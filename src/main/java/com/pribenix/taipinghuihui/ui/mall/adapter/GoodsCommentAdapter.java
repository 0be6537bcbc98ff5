/*
 * Turns each comment entry of a goods item's bottom comment list into a comment_view row showing
 * avatar, user name, star score, text and at most one picture. BaseQuickAdapter calls convert once
 * per row with the holder and the entry. Views are reached by ID through helper.getView and
 * helper.setText.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsBottomCommentBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsBottomCommentBean.DataBean.CommentListBean, GoodsCommentAdapter.ViewHolder> {
    public Context context;
    /**
     * The same list object passed to the constructor and handed to BaseQuickAdapter; it may be
     * null, as the parameter allows.
     */
    public List<GoodsBottomCommentBean.DataBean.CommentListBean> datas;
    public GoodsCommentAdapter(Context context, @Nullable List<GoodsBottomCommentBean.DataBean.CommentListBean> data) {
        super(R.layout.comment_view, data);
        this.context=context;
        this.datas=data;
    }

    @Override
    public void convert(ViewHolder helper, GoodsBottomCommentBean.DataBean.CommentListBean item) {
        // The avatar and detail image are skipped if getView finds no such view, but the rating
        // bar has no check, so comment_view must contain R.id.RatingBar.
        CircleImageView circleImageView=helper.getView(R.id.img_head);
        if (circleImageView!=null){
            GlideHelper.loadWithFallback(context, item.getUserAvatar(), circleImageView);
        }

        helper.setText(R.id.name,item.getUserName());

        RatingBar   ratingBar=helper.getView(R.id.RatingBar);
        ratingBar.setStar(item.getProductScore());
        helper.setText(R.id.tv_content,item.getContent());

        RoundedImageView imageView = helper.getView(R.id.img_Details);

        // Only the first picture is shown; for example, three URLs show just the first, and an
        // empty first URL hides the image.
        if (item.getCommentPic()!=null&&item.getCommentPic().size()>0){
            if (imageView!=null){
                imageView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCommentPic().get(0))){
                    GlideHelper.loadCircle(context, item.getCommentPic().get(0), imageView);
                }else {
                    imageView.setVisibility(View.GONE);
                }

            }
        }else {
            // Hidden when the picture list is null or empty, so a recycled row never keeps an
            // earlier comment's image.
            if (imageView!=null){
                imageView.setVisibility(View.GONE);
            }
        }



    }


    /**
     * Row holder that declares the five views with BindView; convert reads them through getView
     * rather than through these fields.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_head)
        public CircleImageView circleImageView;
        @BindView(R.id.name)
        public TextView tvName;
        @BindView(R.id.RatingBar)
        public RatingBar ratingBar;
        @BindView(R.id.img_Details)
        public RoundedImageView roundedImageView;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }
    }

}
