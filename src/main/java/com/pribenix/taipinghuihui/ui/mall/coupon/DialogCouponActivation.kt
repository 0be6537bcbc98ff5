/*
 * A dialog that shows a coupon's activation image and activates the coupon from a scanned code.
 * newInstance packs an activation bean and a coupon bean into the arguments, and initView reads
 * them back and wires the close, image and scan buttons. The scan button asks for permissions and
 * then opens the scan screen. An ItemLabel event posted on the EventBus then supplies a label,
 * which activateCoupon sends with the coupon's sid as the secret key. The server reply opens a
 * success or failure result dialog, and this dialog then dismisses itself.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import app.ui.price.ItemLabel
import app.net.observer.ToastErrorObserver
import app.util.ToastUtil2
import com.blankj.utilcode.util.PermissionUtils
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.ScanCardVoucherActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponActivationBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponDecodeBean
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import kotlinx.android.synthetic.main.dialog_coupon_activation.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class DialogCouponActivation : BaseDialogFragment() {
    /**
     * Both fields stay null until initView reads the arguments; while coupon is null, onEventQr
     * ignores incoming events.
     */
    private var coupon: CouponBean? = null
    private var activation: CouponActivationBean? = null

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_activation
    }

    companion object {

        @JvmStatic
        fun newInstance(activation: CouponActivationBean, coupon: CouponBean)
                : DialogCouponActivation {
            val dialogCouponActivation = DialogCouponActivation()
            val bundle = Bundle()
            // These keys must match the ones read in initView, or both fields stay null.
            bundle.putParcelable("act_info", activation)
            bundle.putParcelable("cou_info", coupon)
            dialogCouponActivation.arguments = bundle
            return dialogCouponActivation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered here and unregistered in onDestroy, so onEventQr receives
        // events only while the fragment exists and the bus drops its reference afterward.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs the handler on the main thread, where activateCoupon shows the loading
     * dialog and later opens result dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventQr(event: ItemLabel) {
        coupon?.let {
            activateCoupon(it.couponSid, event.label)
        }
    }

    override fun initView(rootView: View) {
        iv_close.setOnClickListener {
            dismiss()
        }

        val bundle = arguments
        if (bundle != null) {
            activation = bundle.getParcelable("act_info")
            coupon = bundle.getParcelable("cou_info")
            // The activation's remark serves as the image URL here and as the only entry in the
            // full-size viewer below.
            GlideHelper.loadFullSize(hostActivity, activation?.remark, iv_main)

            iv_main.setOnClickListener {
                activation?.remark?.let {
                    // The viewer gets a one-item list and opens at index 0, that URL.
                    MallBigPhotoActivity.startWithUrls(hostActivity, arrayListOf<String>(it), 0)
                }
            }
        }

        tv_sweep.setOnClickListener {
            val utils = PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
            utils.callback(object : PermissionUtils.FullCallback {
                override fun onDenied(permissionsDeniedForever: List<String>,
                                      permissionsDenied: List<String>) {
                    ToastUtil2.showToastText("二维码扫码需要拍照权限，请同意此权限")
                }

                override fun onGranted(permissionsGranted: List<String>) {
                    // Runs only when the permission request is granted; a denial shows a toast
                    // instead.
                    ScanCardVoucherActivity.startFromWeb(activity)
                }
            })
            utils.request()
        }
    }

    fun activateCoupon(couponSid: String, secretKey: String) {
        // Both onError and onNext dismiss this loading dialog, so it closes whether the request
        // fails or returns.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()

        val requestParamMap = HashMap<String, String>()
        requestParamMap.put("couponSid", couponSid)
        requestParamMap.put("secretKey", secretKey)
        // The request body is the JSON form of the two-entry map, couponSid and secretKey.
        HttpUtil.getInstance().createMallApi().activateCoupon(HttpUtil.toJsonBody(requestParamMap))
                .compose(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<ResponseBean<CouponDecodeBean>>() {
                    // On error only the loading dialog closes; no result dialog appears and this
                    // dialog stays open.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    }

                    override fun onNext(responseBean: ResponseBean<CouponDecodeBean>?) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs()

                        // Only a non-null response with code 200 counts as success; for example, a
                        // code of 500 takes the failure branch.
                        if (responseBean != null && responseBean.code == 200) {
                            // If hostActivity is null, no result dialog is shown, but the dismiss
                            // below still runs.
                            hostActivity?.let {
                                DialogActivationResult.newInstance(
                                        DialogActivationResult.ACTIVATION_SUCCESS,
                                        responseBean.data.targetPage, coupon)
                                        .showFromActivity(it)
                            }
                        } else {
                            hostActivity?.let {
                                DialogActivationResult.newInstance(
                                        DialogActivationResult.ACTIVATION_FAIL,
                                        null, null)
                                        .showFromActivity(it)
                            }
                        }

                        // The dialog closes after either outcome, leaving only the result dialog
                        // on screen.
                        dismiss()
                    }
                })
    }

}
