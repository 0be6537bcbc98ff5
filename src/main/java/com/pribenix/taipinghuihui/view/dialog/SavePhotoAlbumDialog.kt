/*
 * Offers to save the image at a URL passed in through newInstance, or to cancel; both buttons
 * close the dialog.
 */
package com.pribenix.taipinghuihui.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.util.ShareUtil

class SavePhotoAlbumDialog : BaseDialogFragment() {


    companion object {

        @JvmStatic
        fun newInstance(copyString: String): SavePhotoAlbumDialog {
            val args = Bundle()
            // initView reads this same key back.
            args.putString("url", copyString)
            val dia = SavePhotoAlbumDialog()
            dia.arguments = args
            return dia
        }
    }

    override fun initView(rootView: View) {

        // Without arguments the save button gets no listener, which leaves only cancel active.
        if (null != arguments) {
            val url = arguments!!.getString("url")
            requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
                // The url from getString may be null and is passed on as is.
                ShareUtil.getInstance().saveImageFromUrl(hostActivity, url)
                dismiss()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }


    override fun getDisplayMode() = 2

    override fun getLayoutId(): Int = R.layout.dialog_save_photo_album


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
