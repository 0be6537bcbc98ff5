/*
 * Binds each PosterBean to item_poster_layout: the title goes into the text view, Glide loads the
 * item's path into iv_poster, and a tap anywhere on the row opens PosterDetailActivity with that
 * item.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.index.PosterBean;

import java.util.List;

/**
 * The posters of one class, two a row: picture and title; a tap opens the poster to share.
 */
public class PosterAdapter extends BaseQuickAdapter<PosterBean, BaseViewHolder> {

    /**
     * Serves as Glide's context for image loading and as the context for starting the detail
     * screen.
     */
    public final Context context;

    public PosterAdapter(Context context, List<PosterBean> data) {
        super(R.layout.item_poster_layout, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PosterBean item) {
        helper.setText(R.id.tv_poster_title, item.getTitle());
        Glide.with(context).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_poster));
        // Set on every bind, replacing the listener a recycled row had before, so a tap always
        // opens the item shown now.
        helper.itemView.setOnClickListener(v -> PosterDetailActivity.start(context, item));
    }
}
