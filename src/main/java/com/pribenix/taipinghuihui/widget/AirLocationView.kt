/*
 * Loads airport lounge info for a product id and fills two views with it. This view gets the
 * location, the name, the opening hours and the first three protection-service labels, and the
 * paired AirServiceDescription gets its part through showAirInfo. loadAirInfo stores the
 * description view first. On a usable response it binds the text fields, wires taps that open
 * AirLocationPop or AirServiceSupportPop from the top activity, and then makes both views visible.
 * An error, a null body, a non-200 code or null data hides both views instead, so the two always
 * show or hide together. Several response fields arrive as JSON array strings and are parsed with
 * org.json.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.AirInfoBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.popupwindow.AirLocationPop
import com.pribenix.taipinghuihui.view.popupwindow.AirServiceSupportPop

import com.blankj.utilcode.util.ActivityUtils

import app.net.observer.ToastErrorObserver

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AirLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by attachAirService, but the callbacks in loadAirInfo use that method's own parameter,
     * not this field.
     */
    var airService: AirServiceDescription? = null
    /**
     * Created on the first tap of the protection area and reused on every later tap.
     */
    var airEnsurePop: AirServiceSupportPop? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_air_location_view, this, true)
    }

    fun attachAirService(airService: AirServiceDescription) {
        this.airService = airService
    }

    /**
     * Builds one location popup from the bean's address fields and opens it when either the
     * location row or the lounge name is tapped. The top activity is looked up at tap time, not
     * when the listeners are set.
     */
    private fun locationClick(bean: AirInfoBean) {

        val locationPop = AirLocationPop.newInstance(bean.address,bean.firstWaitAddr,bean.waitAddr)

        val layout_air_location = findViewById<LinearLayout>(R.id.layout_air_location)
        layout_air_location.setOnClickListener {
            val activity = ActivityUtils.getTopActivity()
            locationPop.showFromActivity(activity as FragmentActivity)
        }

        val tv_air_name = findViewById<TextView>(R.id.tv_air_name)
        tv_air_name.setOnClickListener {
            val activity = ActivityUtils.getTopActivity()
            locationPop.showFromActivity(activity as FragmentActivity)
        }
    }

    /**
     * Stores airService first, so the response handlers can fill it and switch both views'
     * visibility together.
     */
    fun loadAirInfo(spuSid: String, airService: AirServiceDescription) {
        attachAirService(airService)

        HttpUtil.getInstance()
            .createMallApi()
            .getAirInfo(spuSid)
            .compose(RxUtils.schedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<AirInfoBean>?>() {

                override fun onError(e: Throwable?) {
                    this@AirLocationView.visibility = View.GONE
                    airService.visibility = View.GONE
                }

                override fun onNext(bean: ResponseBean<AirInfoBean>?) {
                    // Each of these failures hides both views, the same as onError.
                    if (bean == null || bean.code != 200 || bean.data == null) {
                        this@AirLocationView.visibility = View.GONE
                        airService.visibility = View.GONE
                        return
                    }

                    airService.showAirInfo(bean.data!!)
                    val airTimeView =
                        this@AirLocationView.findViewById<TextView>(R.id.tv_air_time)
                    if (airTimeView != null) {
                        airTimeView.text =
                            "候机室营业时间 " + bean.data!!.startTime + " — " + bean.data!!.endTime
                    }

                    // Joins each entry's outerAddr with newlines, e.g.
                    // [{"outerAddr":"A"},{"outerAddr":"B"}] becomes "A\nB". An empty string leaves
                    // the text empty, and a parse error keeps whatever was appended before it.
                    var sb: StringBuilder = StringBuilder()
                    if (!TextUtils.isEmpty(bean.data!!.outerAddr)) {
                        try {
                            var jsonarray = JSONArray(bean.data!!.outerAddr)
                            val len = jsonarray.length()
                                for (i in 0..(len - 1)) {
                                    val jsonobj = jsonarray.get(i) as JSONObject
                                    sb.append(jsonobj.get("outerAddr"))
                                    // No newline is added after the last entry, so the text has no
                                    // trailing empty line.
                                    if (i != jsonarray.length() - 1) {
                                        sb.append("\n")
                                    }
                                }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    bindEnsure(bean.data!!)

                    val tv_air_location = findViewById<TextView>(R.id.tv_air_location)
                    if (tv_air_location != null) {
                        tv_air_location.text = sb.toString()
                    }

                    val tv_air_name = findViewById<TextView>(R.id.tv_air_name)
                    if (tv_air_name != null) {
                        tv_air_name.text = bean.data!!.address
                    }

                    locationClick(bean.data!!)

                    // Both views become visible only after every field and listener has been set.
                    this@AirLocationView.visibility = View.VISIBLE
                    airService.visibility = View.VISIBLE
                }
            })


    }

    /*
     * 机场服务保障
     * */
    private fun bindEnsure(airInfo: AirInfoBean) {
        val layoutEnsure = findViewById<LinearLayout>(R.id.layout_ensure)
        // The popup is built from protectContent on the first tap only, then reused for later
        // taps.
        layoutEnsure.setOnClickListener {
            if (airEnsurePop == null) {
                airEnsurePop = AirServiceSupportPop.newInstance(airInfo.protectContent)
            }
            airEnsurePop?.showFromActivity(ActivityUtils.getTopActivity() as FragmentActivity)
        }
        /**
         * 机场服务保障 名称 前3条
         */
        if (!TextUtils.isEmpty(airInfo.protectService)) {
            // Only the first three entries fill and reveal tv_support_one, tv_support_two and
            // tv_support_three. Later entries are read but not shown, and a JSON error stops
            // filling at the entry that fails.
            try {
                var jsonarray = JSONArray(airInfo.protectService)
                val len = jsonarray.length()
                for (i in 0..(len - 1)) {
                    val jsonobj = jsonarray[i] as JSONObject

                    if (i == 0) {
                        val supportView = findViewById<TextView>(R.id.tv_support_one)
                        supportView?.visibility = View.VISIBLE
                        supportView?.text = jsonobj["protectService"].toString()
                    }
                    if (i == 1) {
                        val supportView = findViewById<TextView>(R.id.tv_support_two)
                        supportView?.visibility = View.VISIBLE
                        supportView?.text = jsonobj["protectService"].toString()
                    }
                    if (i == 2) {
                        val supportView = findViewById<TextView>(R.id.tv_support_three)
                        supportView?.visibility = View.VISIBLE
                        supportView?.text = jsonobj["protectService"].toString()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
