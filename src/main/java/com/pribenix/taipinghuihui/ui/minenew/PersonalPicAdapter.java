/*
 * Shows a list of image URLs, one row per URL using item_personal_pic, and loads each URL into
 * that row's ImageView. Tapping an image opens MallBigPhotoActivity with every URL and the tapped
 * image's position. The constructor keeps the same list it hands to the base adapter, and convert
 * reads that list on every bind.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.CommentPicViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalPicAdapter extends BaseQuickAdapter<String, CommentPicViewHolder> {
    public Context context;
    public int status;
    public List<String> data;


    public PersonalPicAdapter(Context context,@Nullable List<String> data, int status) {
        super(R.layout.item_personal_pic, data);
        this.context=context;
        this.status=status;
        this.data=data;

    }

    @Override
    public void convert(CommentPicViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_image);
        GlideHelper.loadIfActivityAlive(context, item, iv);
        // The copy holds the list as it was when this row was bound, so later changes to data do
        // not reach a viewer opened from this row.
        final ArrayList<String> urls = new ArrayList<>();
        urls.addAll(data);
        helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The start index comes from looking up this row's URL in data, not from the row's
                // adapter position.
                MallBigPhotoActivity.startWithUrls(mContext,urls, PhotoPreviewHelper.indexOf(data,item));
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
