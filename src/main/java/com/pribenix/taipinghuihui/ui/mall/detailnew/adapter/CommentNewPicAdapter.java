/*
 * Shows comment pictures as square thumbnails sized to fit three per screen width, and opens the
 * full-screen photo viewer at the tapped picture. The constructor hands the URL list to the base
 * adapter and also keeps it in data for that viewer.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.CommentPicViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;

import java.util.ArrayList;
import java.util.List;

public class CommentNewPicAdapter extends BaseQuickAdapter<String, CommentPicViewHolder> {
    public Context context;
    public List<String> data;


    public CommentNewPicAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.view_header_comment_pic_item, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public void convert(CommentPicViewHolder helper, String item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_comment_pic).getLayoutParams();
        // Each side is a third of the screen width less 17dp; e.g. a 1080px screen at density 3
        // gives 360 - 51 = 309px.
        layoutParams.width = ScreenUtil.getScreenWidth(context) / 3 - ScreenUtil.dip2px(17);
        layoutParams.height = ScreenUtil.getScreenWidth(context) / 3 - ScreenUtil.dip2px(17);
        helper.getView(R.id.iv_comment_pic).setLayoutParams(layoutParams);
        GlideHelper.loadCircle(context, item, helper.getView(R.id.iv_comment_pic));
        helper.getView(R.id.iv_comment_pic).setOnClickListener(view -> {
            // The whole list goes to the viewer together with the tapped URL's index; the cast
            // needs the list passed to the constructor to be an ArrayList.
            MallBigPhotoActivity.startWithUrls(mContext,(ArrayList<String>) data, PhotoPreviewHelper.indexOf(data, item));
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
