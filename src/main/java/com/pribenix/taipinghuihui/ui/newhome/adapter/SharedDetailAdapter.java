/*
 * Lists the users who browsed a shared item, one row per browse record, each with an avatar, a
 * name, a formatted time and a browsing duration. The LookMeBean given to the constructor decides
 * whether the read-time views show. "SPU" hides them and "ARTICLE" shows them. The dashed
 * separator is hidden on the last row only.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.homenew.LookMeBean;
import com.pribenix.taipinghuihui.bean.homenew.LookMeDetailBean;
import com.pribenix.taipinghuihui.databinding.ItemSharedDetailBinding;

import app.util.DateUtil;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class SharedDetailAdapter extends RecyclerView.Adapter<SharedDetailAdapter.ViewHolder> {

    public List<LookMeDetailBean.ShareBrowseDetailVOSBean> shareDetails;
    public Context context;
    /**
     * Describes the shared item; every bind reads its clue type, so it and getUserClueTypeEnum()
     * must be non-null.
     */
    public LookMeBean lookMe;

    public SharedDetailAdapter(List<LookMeDetailBean.ShareBrowseDetailVOSBean> shareDetails, LookMeBean lookMe, Context context) {
        this.shareDetails = shareDetails;
        this.context = context;
        this.lookMe = lookMe;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSharedDetailBinding viewBinding = ItemSharedDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LookMeDetailBean.ShareBrowseDetailVOSBean shareDetailBean = shareDetails.get(position);
        // Null records are skipped and their row is left as inflated.
        if (shareDetailBean != null) {
            // Any clue type other than "SPU" or "ARTICLE" leaves the three read views with
            // whatever visibility the layout sets.
            if (lookMe.getUserClueTypeEnum().equals("SPU")) {
                holder.mDataBinding.readHint.setVisibility(View.GONE);
                holder.mDataBinding.readTime.setVisibility(View.GONE);
                holder.mDataBinding.readHintOne.setVisibility(View.GONE);
            } else if (lookMe.getUserClueTypeEnum().equals("ARTICLE")){
                holder.mDataBinding.readHint.setVisibility(View.VISIBLE);
                holder.mDataBinding.readTime.setVisibility(View.VISIBLE);
                holder.mDataBinding.readHintOne.setVisibility(View.VISIBLE);
            }
            if (shareDetailBean != null) {
                // Avatars are circle-cropped and show the placeholder until loaded.
                Glide.with(context).load(shareDetailBean.getHeadImageUrl())
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.mDataBinding.avatar);
                holder.mDataBinding.name.setText(shareDetailBean.getUserName());
                // The creation time is formatted by DateUtil.formatMonthDayTime.
                holder.mDataBinding.time.setText(DateUtil.formatMonthDayTime(shareDetailBean.getCreatedTime()));
                holder.mDataBinding.readTime.setText(shareDetailBean.getBrowsingDuration());
            }
            // With 5 records, only the row at adapter position 4 hides the dashed line, and every
            // other row shows it again, so reused views are reset.
            if (shareDetails.size() > 0 && holder.getAdapterPosition() == shareDetails.size() - 1) {
                holder.mDataBinding.dashLine.setVisibility(View.GONE);
            } else {
                holder.mDataBinding.dashLine.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == shareDetails ? 0 : shareDetails.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemSharedDetailBinding mDataBinding;

        public ViewHolder(ItemSharedDetailBinding binding) {
            super(binding.getRoot());
            this.mDataBinding = binding;
        }
    }
}
