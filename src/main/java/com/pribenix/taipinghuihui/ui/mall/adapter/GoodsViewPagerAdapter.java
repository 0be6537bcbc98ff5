/*
 * Feeds a product gallery pager whose items are image URLs. When videoUrl is non-empty, view type
 * 0 uses a video layout. On that layout page 0 plays the video with its own image as the poster,
 * and other pages show the image with a hidden activity badge. Without a video, every page shows
 * its image and only page 0 shows the activity badge. While the video plays, the holder hides the
 * collage reminder and the player's activity image, and it restores both when playback ends or
 * resets. Taps on a page go to itemClickListener with the image view and the position.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.inflater.CollageRemandView;
import com.pribenix.taipinghuihui.ui.event.adapter.card.ABasePagerAdapter;
import com.pribenix.taipinghuihui.ui.event.adapter.card.RvViewHolder;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.MyVideoPlayer;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;

import j.m0.b.callback.widget.ViewClickListener;

public class GoodsViewPagerAdapter extends ABasePagerAdapter<String> {

    public ViewClickListener itemClickListener;
    public CollageRemandView collageRemandView;

    /**
     * Empty or null means no video page; both getItemLayoutId and onBindData read it, so set it
     * before pages bind.
     */
    public String videoUrl;
    public String activityImage;

    public GoodsViewPagerAdapter(Context context) {
        super(context);
    }

    public GoodsViewPagerAdapter(Context context, CollageRemandView view, String videoUrl) {
        super(context);
        collageRemandView = view;
        this.videoUrl = videoUrl;
    }

    public void setItemClickListener(ViewClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void pauseVideo() {
        // Playback resumes through Jzvd.goOnPlayOnResume unless the "isManual" preference is true;
        // the preference defaults to false.
        if (SharedPreferenceUtil.getInstance().getBoolean("isManual", false)) {
            return;
        }
        Jzvd.goOnPlayOnResume();
    }


    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void stopVideo() {
        Jzvd.goOnPlayOnPause();
    }


    @Override
    public int getItemLayoutId(int viewType) {
        // Example: with videoUrl set, type 0 gets the video layout and every other type gets the
        // image layout; with an empty videoUrl all types get the image layout.
        if (!TextUtils.isEmpty(videoUrl) && viewType == 0) {
            return R.layout.item_goods_image_video;
        }
        return R.layout.item_goods_view_pager;
    }

    @Override
    public RvViewHolder<String> createViewHolder(int viewType, View view) {
        // One holder class serves both layouts, and views absent from a layout stay null, which is
        // why most fields are @Nullable.
        return new GoodsViewHolder(view);
    }


    public class GoodsViewHolder extends RvViewHolder<String> {
        @BindView(R.id.sdv_view)
        @Nullable
        public ImageView mImageView;
        @BindView(R.id.videoPlayer)
        @Nullable
        public TpVideoPlayer mVideoPlayer;

        @BindView(R.id.iv_activity)
        public ImageView mIvActivity;

        @BindView(R.id.rl_content)
        @Nullable
        public View rlContent;

        @Override
        public void onBindData(final int position, String imageUrl) {
            if (!TextUtils.isEmpty(videoUrl)) {
                if (position == 0 && mVideoPlayer != null) {
                    // The page's own image URL becomes the poster shown before the video plays.
                    String coverUrl = getItem(position);

                    mVideoPlayer.setVideoAndPoster(videoUrl, coverUrl);
                    mVideoPlayer.setActivityImage(activityImage);
                    // Playing hides the reminder and the activity image; completion and the normal
                    // state show the reminder again and restore activityImage.
                    mVideoPlayer.getVideoPlayer().setVideoPlayStatus(new MyVideoPlayer.VideoPlayStatus(){

                        @Override
                        public void onStatePlaying() {
                            if (collageRemandView != null) {
                                collageRemandView.setRemindVisible(false);
                            }
                            mVideoPlayer.setActivityImage(null);
                        }

                        @Override
                        public void onStateAutoComplete() {
                            if (collageRemandView != null) {
                                collageRemandView.setRemindVisible(true);
                            }
                            mVideoPlayer.setActivityImage(activityImage);
                        }

                        @Override
                        public void onStateNormal() {
                            if (collageRemandView != null) {
                                collageRemandView.setRemindVisible(true);
                            }
                            mVideoPlayer.setActivityImage(activityImage);
                        }
                    });
                } else {
                    // Pages without a player while a video exists show only the image, with the
                    // activity badge hidden.
                    GlideHelper.loadFullSize(context, imageUrl, mImageView);
                    if (mIvActivity != null) {
                        mIvActivity.setVisibility(View.GONE);
                    }
                    if (rlContent != null) {
                        // The tap passes the image view and page position, then records the click
                        // for analytics.
                        rlContent.setOnClickListener(view -> {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(mImageView, position);
                            }
                            com.galretix.analytics.android.sdk.BeidouAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                }
            } else {

                if (mIvActivity != null) {
                    // With no video, the badge is visible only on page 0 and gone on all others.
                    if (position == 0) {
                        mIvActivity.setVisibility(View.VISIBLE);
                    } else {
                        mIvActivity.setVisibility(View.GONE);
                    }
                }

                GlideHelper.loadFullSize(context, imageUrl, mImageView);
                // The badge image is loaded on every page but stays visible only on page 0.
                if (!TextUtils.isEmpty(activityImage)) {
                    GlideHelper.loadFullSize(context, activityImage, mIvActivity);
                }
                if (rlContent != null) {
                    rlContent.setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(mImageView, position);
                        }
                        com.galretix.analytics.android.sdk.BeidouAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }


        }

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
