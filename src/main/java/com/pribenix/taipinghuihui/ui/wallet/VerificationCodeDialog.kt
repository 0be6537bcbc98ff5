/*
 * Shows a captcha image fetched from the mall API, lets the user type the code, and hands the
 * captcha's hash and the trimmed input to imageCodeCallback. loadImageCode stores the returned
 * ImageCodeBean, shows its image and clears the input. initView wires the close, refresh, confirm
 * and input views. imageCode links the two paths: the confirm handler reports a code only after a
 * load has succeeded, and initView does not start a load itself.
 */
package com.pribenix.taipinghuihui.ui.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.net.observer.ToastErrorObserver
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.blankj.utilcode.util.EncodeUtils

class VerificationCodeDialog : BaseDialogFragment() {
    /**
     * Holds the last captcha returned with code 200. It is null until a load succeeds and is
     * replaced together with the image on each successful load.
     */
    private var imageCode:ImageCodeBean?=null
    var imageCodeCallback: ImageCodeImp? = null

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int = R.layout.fragment_input_verification_code

    fun loadImageCode() {
        // Passes the current time in milliseconds with each request. A failed call and a non-200
        // or empty response both end in the same toast, with nothing stored.
        HttpUtil.getInstance().createMallApi().getCaptchaImage(System.currentTimeMillis(),44,4,90)
            .compose(RxUtils.createRxObservableTransformer())
            .subscribe(object : ToastErrorObserver<ResponseBean<ImageCodeBean>>() {
                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                    ToastUtil2.showToastText("请稍后再试")
                }

                override fun onNext(data: ResponseBean<ImageCodeBean>?) {
                    if (data!=null&&data.code==200&&null!=data.data){
                        this@VerificationCodeDialog.imageCode = data.data
                        // The image field is turned into bytes by EncodeUtils.base64Decode before Glide loads it.
                        val bytes = EncodeUtils.base64Decode(data.data.img)
                        GlideHelper.loadBytes(this@VerificationCodeDialog.getContext(),bytes,
                            this@VerificationCodeDialog.view?.findViewById<ImageView>(R.id.iv_code)
                        )
                        // Clears any code typed for the previous image. Views are looked up
                        // through view?, so if the dialog has no view yet, only imageCode is
                        // updated.
                        this@VerificationCodeDialog.view?.findViewById<EditText>(R.id.et_code)?.setText("")
                    }else{
                        ToastUtil2.showToastText("请稍后再试")
                    }
                }
            })
    }

    override fun initView(rootView: View) {
        dialog?.setCanceledOnTouchOutside(false)
        requireView().findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }

        requireView().findViewById<ImageView>(R.id.iv_code)!!.setOnClickListener { loadImageCode() }
        requireView().findViewById<TextView>(R.id.tv_button)!!.setOnClickListener {
            // With no callback or no loaded captcha nothing is reported, yet the dialog is still
            // dismissed below.
            imageCodeCallback?.let { callback ->
                if (imageCode != null) {
                    callback.onImageCode(
                        imageCode!!.imgCaptchaHashing,
                        requireView().findViewById<EditText>(R.id.et_code)!!.text.toString().trim()
                    )
                }
            }
            dismiss()
        }
        requireView().findViewById<EditText>(R.id.et_code)!!.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Enables the button for any non-empty text, spaces included, so an entry of only
                // spaces reaches the callback as an empty string after trim.
                requireView().findViewById<TextView>(R.id.tv_button)!!.isEnabled = !(s.isNullOrEmpty()||s.length<=0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives imgCaptchaHashing of the shown captcha and the user's trimmed input.
     */
    interface ImageCodeImp{
        fun onImageCode(hashing:String,code:String)
    }

}
