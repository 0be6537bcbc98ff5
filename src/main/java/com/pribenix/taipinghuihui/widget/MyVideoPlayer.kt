/*
 * Extends the JzvdStd player with a custom confirmation dialog shown before playback, and forwards
 * three playback state changes to an optional VideoPlayStatus callback. Each forwarding override
 * runs the superclass handler first, so the callback sees the player after its own state update.
 */
package com.pribenix.taipinghuihui.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.pribenix.taipinghuihui.R

class MyVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JzvdStd(context, attrs) {

    var videoPlayStatus: VideoPlayStatus? = null

    override fun showWifiDialog() {

        val builder = AlertDialog.Builder(jzvdContext)
        builder.setMessage(resources.getString(R.string.play_video_tips))
        builder.setPositiveButton(resources.getString(R.string.play_video_confirm)
        ) { dialog, i ->
            dialog.dismiss()
            // Sets this library-wide flag to record that the user accepted, before playback is
            // resumed or started.
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true
            // When the inherited state equals 6, the start button is clicked to reuse its
            // handling; otherwise playback starts directly.
            if (state == 6) {
                startButton.performClick()
            } else {
                startVideo()
            }
        }
        builder.setNegativeButton(resources.getString(R.string.play_video_cancel)
        ) { dialog, which ->
            dialog.dismiss()
            Jzvd.releaseAllVideos()
            if (screen == 1) {
                gotoNormalScreen()
            }
        }
        // Dismissing with back or an outside touch is handled the same as the negative button: all
        // videos are released and screen 1 returns to normal.
        builder.setOnCancelListener(object:DialogInterface.OnCancelListener{
            override fun onCancel(di: DialogInterface) {
                di.dismiss()
                Jzvd.releaseAllVideos()
                if (screen == 1) {
                    gotoNormalScreen()
                }
            }

        })
        var dialog = builder.create();
        dialog.show()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        videoPlayStatus?.onStateAutoComplete()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        videoPlayStatus?.onStateNormal()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        videoPlayStatus?.onStatePlaying()
    }

    interface VideoPlayStatus{
        fun onStateAutoComplete()
        fun onStateNormal()
        fun onStatePlaying()
    }
}
