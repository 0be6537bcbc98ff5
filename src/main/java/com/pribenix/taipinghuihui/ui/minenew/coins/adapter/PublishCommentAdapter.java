/*
 * Builds one row per PublishCommentBean, showing the product image and a small grid of comment
 * pictures. Each bind creates a new CommentImageAdapter that starts with a single add entry tagged
 * with the row's position. The bind stores that adapter in commentImageAdapters at the row's
 * index, so other code can reach a row's picture adapter by position. activity and
 * commentImageAdapters are public and must be set before the first bind, because convert reads
 * both.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentImageBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.PublishCommentBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The row layout comes from getLayoutId rather than from the constructor.
 */
public class PublishCommentAdapter extends BaseQuickAdapter<PublishCommentBean> {
    public Activity activity;
    /**
     * Index i holds the picture adapter of row i. Slots for rows not yet bound stay null.
     */
    public List<CommentImageAdapter> commentImageAdapters;

    @Override
    public void convert(BaseViewHolder helper, PublishCommentBean item) {
        GlideHelper.loadNullSafe(mContext,item.getImagePath(),helper.getView(R.id.publish_img_goods));

        // A fresh image adapter is built on every bind and stored at this row's position in the
        // shared list, replacing any adapter from an earlier bind of the same position.
        final CommentImageAdapter commentImageAdapter = new CommentImageAdapter(activity);
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        RecyclerViewHelper.initRecyclerView(activity, recyclerView, commentImageAdapter, 4);
        List<CommentImageBean> commentImageBeans = new ArrayList<>();
        // The initial grid holds only the add entry, so a newly bound row shows no pictures.
        commentImageBeans.add(new CommentImageBean(CommentImageBean.TYPE_ADD,helper.getAdapterPosition()));
        commentImageAdapter.setNewData(commentImageBeans);
        int position = helper.getAdapterPosition();
        // A negative position means the holder has no adapter position yet. The adapter is then
        // appended instead of being placed by index.
        if (position < 0) {
            commentImageAdapters.add(commentImageAdapter);
            return;
        }
        // Pads with nulls up to the needed index. With size 1 and position 3, three nulls are
        // added (indices 1 to 3), then index 3 is replaced by the new adapter.
        while (commentImageAdapters.size() <= position) {
            commentImageAdapters.add(null);
        }
        commentImageAdapters.set(position, commentImageAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_publish_comment;
    }

    /**
     * Starts with no data, so rows appear only after data is supplied to the base adapter.
     */
    protected PublishCommentAdapter() {
        super(null);
    }
}
