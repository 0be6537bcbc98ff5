/*
 * Fills one row of a comment list from each CommentBodyBean: the picture grid, star score, audit
 * date, essence badge, commenter name, text and seller reply. Pictures from all loaded comments
 * are gathered by getPics() and handed to every row's nested picture adapter, while each row
 * displays only its own pictures.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.GoodsCommentShowAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.widget.RatingBar;

import java.util.ArrayList;

public class GoodsCommentAdapter extends BaseQuickAdapter<CommentBodyBean> {

    public GoodsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_goods_comment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBodyBean item) {
        RecyclerView rv = helper.getView(R.id.rv);
        // A null or empty picture list hides the grid, so no nested adapter is created for that
        // row.
        if(item.getCommentPic() == null || item.getCommentPic().size() <= 0){
            rv.setVisibility(View.GONE);
        }else{
            rv.setVisibility(View.VISIBLE);
            GoodsCommentShowAdapter adapter = new GoodsCommentShowAdapter(mContext);
            // Passes the combined pictures of every loaded comment, not just this item's. For
            // example, with comment A holding 2 pictures and B holding 3, each row's adapter
            // receives all 5.
            adapter.setPics(getPics());
            RecyclerViewHelper.initRecyclerViewG(mContext, rv, adapter, 4);
            adapter.updateItems(item.getCommentPic());
        }

        RatingBar rb = helper.getView(R.id.rb);
        rb.setStar(item.getProductScore());
        rb.setEnabled(false);
        helper.setText(R.id.tv_comment_time, item.getAuditDate());
        // The badge shows only when the value equals "1" exactly; null or any other string hides
        // it.
        helper.getView(R.id.tv_comment_type).setVisibility(TextUtils.equals("1", item.getIsEssence()) ? View.VISIBLE : View.GONE);
        // A null or empty name is shown as an empty string, so no "null" text appears.
        helper.setText(R.id.tv_comment_mobile, TextUtils.isEmpty(item.getCommentName()) ? "" : item.getCommentName());
        helper.setText(R.id.tv_comment_content,item.getContent());
        helper.getView(R.id.tv_seller_reply).setVisibility(!TextUtils.isEmpty(item.getChildren()) ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden. With no reply, the hidden view holds the
        // prefix followed by whatever getChildren() returned.
        helper.setText(R.id.tv_seller_reply, "卖家回复：" + item.getChildren());
    }

    /**
     * Concatenates picture lists in data order. It skips null items and null or empty lists, and
     * keeps duplicates. With no data, it returns an empty list.
     */
    private ArrayList<String> getPics() {
        ArrayList<String> pics = new ArrayList<>();
        for (CommentBodyBean item : getData()) {
            if (item != null && item.getCommentPic() != null && item.getCommentPic().size() > 0) {
                pics.addAll(item.getCommentPic());
            }
        }
        return pics;
    }
}
