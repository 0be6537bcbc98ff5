/*
 * Wraps a MyVideoPlayer (jz_video_player) and an activity image (iv_activity), both inflated into
 * this frame from R.layout.activity_video_player. Both shorter constructors chain to the
 * three-argument one, so the layout is always inflated before any setter is called. Callers set
 * the video and poster, and optionally the activity image; getVideoPlayer gives direct access to
 * the inner player.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.util.image.GlideHelper

class TpVideoPlayer : FrameLayout {
   constructor(context: Context) : this(context, null) { }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private var mContext: Context? = null

    fun initView(context: Context) {
        mContext = context
        // Passing this as root attaches the inflated views directly to this frame, so findViewById
        // on this frame can find them.
        LayoutInflater.from(context).inflate(R.layout.activity_video_player, this)
    }

    /**
     * 图片路径或视频封面截图
     * */
    fun setVideoAndPoster(videoUrl: String?, posterPath: String) {
        // With a null URL the player is not set up, but the poster below is still loaded.
        if (videoUrl != null) {
            findViewById<MyVideoPlayer>(R.id.jz_video_player).setUp(videoUrl, "", 0)
        }
        // The placeholder image is shown until the poster loads.
        GlideHelper.loadWithPlaceholder(mContext, posterPath, findViewById<MyVideoPlayer>(R.id.jz_video_player).posterImageView, R.mipmap.placeholder_square_horizontal)
    }

    fun setActivityImage(urlString: String?) {
        // An empty or null URL hides the image with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(urlString)) {
            findViewById<ImageView>(R.id.iv_activity).visibility = View.VISIBLE
            GlideHelper.loadSimple(mContext, urlString, findViewById(R.id.iv_activity))
        } else {
            findViewById<ImageView>(R.id.iv_activity).visibility = View.GONE
        }
    }

    fun getVideoPlayer(): MyVideoPlayer {
        return findViewById(R.id.jz_video_player)
    }
}
