/*
 * Shows the lounge service and usage images, plus a tips text built from an AirInfoBean.
 * AirLocationView calls showAirInfo once its request returns usable data.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.AirInfoBean
import com.pribenix.taipinghuihui.util.image.GlideHelper

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AirServiceDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_air_service_des, this, true)
    }

    fun showAirInfo(airInfo: AirInfoBean) {

        // Both images load before the tips are parsed, so they appear even when the tips JSON is
        // bad.
        GlideHelper.loadThumbnail750(this.context,airInfo.serviceContent,findViewById(R.id.iv_air_service))
        GlideHelper.loadThumbnail750(this.context,airInfo.usage,findViewById(R.id.iv_air_use))

        // Entries are joined with a blank line between them, e.g. "X" and "Y" give "X\n\nY". The
        // text is set only after the whole array parses, so a JSONException leaves the old text in
        // place.
        try {
            var jsonarray = JSONArray(airInfo.serviceTips)
            val len = jsonarray.length()
            var sb : StringBuilder = StringBuilder()
            for (i in 0..(len - 1)){
                val jsonobj = jsonarray.get(i) as JSONObject
                sb.append(jsonobj.getString("serviceTips"))
                if (i != jsonarray.length() - 1) {
                    sb.append("\n\n")
                }
            }
            findViewById<TextView>(R.id.tv_support_des).text = sb.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
