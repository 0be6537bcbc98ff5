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

    override fun B() {

        val builder = AlertDialog.Builder(L)
        builder.setMessage(resources.getString(R.string.play_video_tips))
        builder.setPositiveButton(resources.getString(R.string.play_video_confirm)
        ) { dialog, i ->
            dialog.dismiss()
            Jzvd.b0 = true
            if (a == 6) {
                k.performClick()
            } else {
                D()
            }
        }
        builder.setNegativeButton(resources.getString(R.string.play_video_cancel)
        ) { dialog, which ->
            dialog.dismiss()
            Jzvd.I()
            if (b == 1) {
                c()
            }
        }
        builder.setOnCancelListener(object:DialogInterface.OnCancelListener{
            override fun onCancel(di: DialogInterface) {
                di.dismiss()
                Jzvd.I()
                if (b == 1) {
                    c()
                }
            }

        })
        var dialog = builder.create();
        dialog.show()
    }

    override fun o() {
        super.o()
        videoPlayStatus?.onStateAutoComplete()
    }

    override fun q() {
        super.q()
        videoPlayStatus?.onStateNormal()
    }

    override fun s() {
        super.s()
        videoPlayStatus?.onStatePlaying()
    }

    interface VideoPlayStatus{
        fun onStateAutoComplete()
        fun onStateNormal()
        fun onStatePlaying()
    }
}
