/*
 * Shows friend avatars as a row of at most six heads. The first five load the friend's image
 * through Glide, or a default logo when there is none. The sixth shows a fixed "more" icon, and
 * all later rows are hidden. The result depends on the row's layout position read in convert, not
 * on anything in the bean.
 */
package com.pribenix.taipinghuihui.ui.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.index.bean.FriendBean;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<FriendBean> {

    public FriendListAdapter(Context context, List<FriendBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend;
    }

    @Override
    public void convert(BaseViewHolder holder, FriendBean bean) {
        int pos = holder.getLayoutPosition();
        RoundedImageView imageView = holder.getView(R.id.riv_head);
        // FIT_XY is set on every bind, so each row gets the same scale type whichever branch
        // follows.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Views are recycled, so rows at position 6 or beyond are set to GONE and the first
        // six are set back to visible.
        if (pos < 6) {
            imageView.setVisibility(View.VISIBLE);
            // Position 5 is the sixth slot, so its bean's image is ignored and the "more" icon
            // takes its place.
            if (pos == 5) {
                imageView.setImageResource(R.mipmap.head_more);
            } else {
                // TextUtils.isEmpty covers both null and "", so either one falls back to the app
                // logo. Otherwise the URL is centre-cropped, with a placeholder shown while it
                // loads.
                if (!TextUtils.isEmpty(bean.activationUserImg)) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                            .load(bean.activationUserImg)
                            .centerCrop())
                            .placeholder(R.drawable.icon_placeholder))
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.mipmap.my_logo);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
