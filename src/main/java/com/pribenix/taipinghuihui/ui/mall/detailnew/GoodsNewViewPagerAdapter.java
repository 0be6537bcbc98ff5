/*
 * Feeds the goods picture carousel, where each item is an image URL. When a video URL is given,
 * the first page becomes a video player that uses the first URL as its poster. getItemLayoutId
 * picks a video or image layout for each page, and GoodsViewHolder fills it, shows the activity
 * badge image and forwards image taps to the ViewClickListener. pauseVideos and resumeVideos pass
 * lifecycle pauses to the Jzvd player, and resume is skipped when the "isManual" preference is
 * true.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.adapter.card.ABasePagerAdapter;
import com.pribenix.taipinghuihui.ui.event.adapter.card.RvViewHolder;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.MyVideoPlayer;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;

import j.m0.b.callback.widget.ViewClickListener;

public class GoodsNewViewPagerAdapter extends ABasePagerAdapter<String> {

    /**
     * Empty or null means no video, so every page uses the image layout.
     */
    public String videoUrl;
    public ViewClickListener clickListener;
    public String activityImage;
    public GoodsNewViewPagerAdapter(Context context, String videoUrl) {
        super(context);
        this.videoUrl = videoUrl;
    }

    public void setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void pauseVideos() {
        Jzvd.goOnPlayOnPause();
    }

    public void resumeVideos() {
        // Resumes playback only when the stored "isManual" flag is false or missing.
        if (!SharedPreferenceUtil.getInstance().getBoolean("isManual",false)) {
            Jzvd.goOnPlayOnResume();
        }
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Only page 0 of a goods item that has a video gets the video layout. For example, with a
        // video and three URLs, page 0 is the video and pages 1 and 2 are images.
        if (!TextUtils.isEmpty(videoUrl) && position == 0) {
            return R.layout.item_goods_video;
        }
        return R.layout.item_goods_image;
    }

    @Override
    public RvViewHolder<String> createViewHolder(int position, View itemView) {
        return new GoodsNewViewPagerAdapter.GoodsViewHolder(itemView);
    }

    public class GoodsViewHolder extends RvViewHolder<String> {

        @Nullable
        @BindView(R.id.mVideoPlayer)
        public TpVideoPlayer mVideoPlayer;
        @Nullable
        @BindView(R.id.iv_good_image)
        public ImageView mImageView;
        @BindView(R.id.iv_avtivity)
        public ImageView mIvActivity;
        @Nullable
        @BindView(R.id.rl_content)
        public View rlContent;
        public GoodsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final int position, String model) {
            //如果商品有视频
            if (!TextUtils.isEmpty(videoUrl)) {
                // On the video page the badge shows while the player is idle or finished and is
                // removed while it plays, through the status callbacks below.
                if (position == 0 && mVideoPlayer != null) {//展示视频
                    String thumb = getItem(position);
                    mVideoPlayer.setVideoAndPoster(videoUrl, thumb);
                    mVideoPlayer.setActivityImage(activityImage);
                    mVideoPlayer.getVideoPlayer().setVideoPlayStatus(new MyVideoPlayer.VideoPlayStatus() {
                        @Override
                        public void onStateNormal() {
                            mVideoPlayer.setActivityImage(activityImage);
                        }

                        @Override
                        public void onStateAutoComplete() {
                            mVideoPlayer.setActivityImage(activityImage);
                        }

                        @Override
                        public void onStatePlaying() {
                            mVideoPlayer.setActivityImage(null);
                        }
                    });
                } else {
                    // Image pages that follow a video hide the badge, so it appears only over the
                    // video page.
                    GlideHelper.loadFullSize(context, model, mImageView);
                    if (mIvActivity != null) {
                        mIvActivity.setVisibility(View.GONE);
                    }
                    if (rlContent != null) {
                        // The click passes the ImageView and the page position, and only when a
                        // listener has been set; the tap is tracked either way.
                        rlContent.setOnClickListener(v -> {
                            if (clickListener != null) {
                                clickListener.onItemClick(mImageView, position);
                            }
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }
            } else {
                // Without a video the badge is shown on page 0 only, and it is loaded from
                // activityImage when that is non-empty.
                if (mIvActivity != null) {//如果轮播图不是视频，视频播放图第一张显示活动标签
                    if (position == 0) {
                        mIvActivity.setVisibility(View.VISIBLE);
                    } else {
                        mIvActivity.setVisibility(View.GONE);
                    }
                }
                GlideHelper.loadFullSize(context, model, mImageView);
                if (!TextUtils.isEmpty(activityImage)) {
                    GlideHelper.loadFullSize(context,activityImage,mIvActivity);
                }
                if (rlContent != null) {
                    rlContent.setOnClickListener(v -> {
                        if (clickListener != null) {
                            clickListener.onItemClick(mImageView, position);
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }

        }
    }
}
