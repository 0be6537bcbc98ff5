/*
 * Shows each image URL as a circular thumbnail in item_comment_pic. Tapping a thumbnail opens
 * MallBigPhotoActivity with the whole list, starting at the tapped image's position.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.CommentPicViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;

import java.util.ArrayList;
import java.util.List;

public class CommentPicAdapter extends BaseQuickAdapter<String, CommentPicViewHolder> {
  public Context context;
  /**
   * The same list handed to the base adapter. It is kept so a tap can pass every URL to the
   * viewer; the cast on tap requires it to be an ArrayList.
   */
  public List<String> data;

  public CommentPicAdapter(Context context, @Nullable List<String> data) {
    super(R.layout.item_comment_pic, data);
    this.context = context;
    this.data = data;
  }

  @Override
  public void convert(CommentPicViewHolder helper, String item) {
    GlideHelper.loadCircle(context, item, helper.getView(R.id.iv_pic));
    //大图查看
    helper.getView(R.id.iv_pic).setOnClickListener(v -> {
      MallBigPhotoActivity.startWithUrls(
          mContext,
          (ArrayList<String>) data,
          PhotoPreviewHelper.indexOf(data, item));
      BeidouAutoTrackHelper.trackViewOnClick(v);
    });

  }
}
