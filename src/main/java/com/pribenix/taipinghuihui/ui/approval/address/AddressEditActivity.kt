/*
 * An Android screen that creates or edits a shipping contact for a bidding id: name, phone,
 * region, street address, invoice and quantity. It reads the intent extras in initView and fills
 * the form in edit mode. A region dialog is fed from a province/city/county JSON asset, which is
 * parsed once into nested beans. The invoice comes back as an EventBus event from
 * AddressInvoiceActivity. submitAddress validates the form and passes it to AddressPresenter,
 * whose outcome returns through the AddressSelectView overrides. areaSid, invoiceId and the three
 * region names are shared between the dialog callback, the event handler, restoreSelection and
 * submit.
 */
package com.pribenix.taipinghuihui.ui.approval.address

import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ResourceUtils
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.AddrBean
import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean
import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalInvoiceBean
import com.pribenix.taipinghuihui.ui.approval.address.presenter.AddressPresenter
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.view.dialog.DialogAddressFragment
import com.pribenix.taipinghuihui.view.mall.ChangeGoodsNumDailog
import com.pribenix.taipinghuihui.view.mall.GoodsNumView

import app.approval.address.view.AddressSelectView
import app.util.ToastUtil2

import kotlinx.android.synthetic.main.activity_address_edit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException

class AddressEditActivity : BaseCommActivity(),AddressSelectView {
    var provinceName:String?=null
    var cityName:String?=null
    var countyName:String?=null
    /**
     * sid of the chosen region. It comes from the edited address, the dialog callback or
     * restoreSelection, and submit refuses an empty value.
     */
    var areaSid:String?=null
    var addressInfo:AddressBean?=null
    var biddingId:String?=null
    var presenter:AddressPresenter?=null
    /**
     * Set from the edited address or from onEventInvoice, and required by submitAddress.
     */
    var invoiceId:String?=null
    private var areaJson: String? = null
    /**
     * parseAreaJson appends to this same list and returns it, so the assignment in showAreaDialog
     * keeps the same object.
     */
    private var allProvinces = ArrayList<AddrBean>()
    /**
     * These flat lists hold every parsed province, city and county regardless of nesting, and are
     * read only by restoreSelection to match names.
     */
    private val provinceList = ArrayList<AddrBean>()
    private val cityList = ArrayList<AddrBean.CityChildren>()
    private val countyList = ArrayList<AddrBean.Children>()

    companion object{
        // Passing an existing address puts the screen in edit mode, and the caller gets request
        // code 100 back in onActivityResult.
        fun launch(context: AddressManagerActivity, addressBean: AddressBean,biddingSid:String) {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("address_info",addressBean)
            intent.putExtra("bidding_id",biddingSid)
            context.startActivityForResult(intent,100)

        }
        // Without the address_info extra, initView treats this as a new contact.
        fun launch(context: FragmentActivity,biddingSid: String) {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("bidding_id",biddingSid)
            context.startActivityForResult(intent,100)
        }
    }

    override fun getLayout(): Any {
        return R.layout.activity_address_edit
    }

    /**
     * 读取资源文件里的省市区数据
     */
    private fun readAreaJson(): String {
        return ResourceUtils.readAssets2String("taiping_area.json")
    }


    /**
     * The checks run in order and only the first empty field is reported, so one save attempt
     * shows at most one toast. addressSid stays null when creating, and biddingId!! requires the
     * bidding_id extra to have been supplied at launch.
     */
    fun submitAddress() {
        val name = edit_name.text.toString()
        val mobile = edit_phone.text.toString()
        val address = edit_address.text.toString()
        when{
            TextUtils.isEmpty(name)->{
                ToastUtil2.showToastText("请填写姓名")
            }
            TextUtils.isEmpty(mobile)->{
                ToastUtil2.showToastText("请填写联系电话")
            }
            TextUtils.isEmpty(areaSid)->{
                ToastUtil2.showToastText("请选择省市区")
            }
            TextUtils.isEmpty(address)->{
                ToastUtil2.showToastText("请填写详细地址")
            }
            TextUtils.isEmpty(invoiceId)->{
                ToastUtil2.showToastText("请填写发票信息")
            }
            else->{
                presenter?.saveAddress(addressInfo?.addressSid,biddingId!!,name,mobile,areaSid.toString(),address,invoiceId!!,tv_number.num)
            }
        }
    }

    /**
     * The asset is read and parsed only while areaJson is still empty, so later openings reuse
     * allProvinces without parsing again.
     */
    fun showAreaDialog() {
        if (areaJson.isNullOrEmpty()) {
            areaJson = readAreaJson()
            allProvinces = parseAreaJson()
        }
        var dialog= DialogAddressFragment()
        dialog.onAddressLoaded(allProvinces)
        //设置回调
        dialog.setCallBack { area_sid, province, city, country ->
            this.areaSid=area_sid
            this@AddressEditActivity.provinceName=province
            this@AddressEditActivity.cityName=city
            this@AddressEditActivity.countyName=country
        }
        dialog.showDialog(supportFragmentManager)
        dialog.setAddressView(edit_area)
        // Passing the current names lets the dialog start from the previous selection.
        dialog.setProvinceName(provinceName)
        dialog.setCityName(cityName)
        dialog.setDistrictName(countyName)
    }

    override fun showWarning(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    fun openInvoiceSelect() {
        AddressInvoiceActivity.launch(this,invoiceId)
    }

    /**
     * EventBus registration here is paired with the unregister in onDestroy, so invoice events
     * reach this screen only while it exists.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        if (presenter==null){
            presenter= AddressPresenter().apply { set(this@AddressEditActivity) }
        }
        // addressInfo being non-null is the only thing that decides between edit and create mode.
        val intent = intent
        addressInfo=intent.getSerializableExtra("address_info") as AddressBean?
        biddingId=intent.getStringExtra("bidding_id")
        if (addressInfo!=null){
            this.setPageTitle("编辑收货人")
            areaSid=addressInfo!!.areaSid
            invoiceId=addressInfo!!.invoiceId
            edit_name.setText(addressInfo?.name)
            edit_phone.setText(addressInfo?.phone)
            if(!TextUtils.isEmpty(addressInfo?.invoiceId)){
                edit_invoice.setText(addressInfo?.company)
            }
            if (!TextUtils.isEmpty(addressInfo?.areaName)){
                edit_area.setText(addressInfo?.areaName)
            }else{
                edit_area.setText("省 市 区")
            }
            if (!TextUtils.isEmpty(addressInfo?.address)){
                edit_address.setText(addressInfo?.address)
            }else{
                edit_address.setText("")
            }
            // A stored quantity of 0 is shown as 1, so an edited contact never opens with quantity
            // 0.
            tv_number.num=if (addressInfo?.number==0){1}else{addressInfo?.number!!}


        }else{
            this.setPageTitle("新建收货人")
        }

        tv_number.setGoodsNumClickListener(object :GoodsNumView.GoodsNumClickListener{
            override fun clickChangeNum() {
                var num=tv_number.num
                // The value chosen in the dialog goes through numDataChanged, so every quantity
                // change ends up in tv_number.num, which submitAddress sends.
                ChangeGoodsNumDailog(this@AddressEditActivity,num,1,Integer.MAX_VALUE,Integer.MAX_VALUE, object : ChangeGoodsNumDailog.GoosdsNumCallback {
                    override fun numCall(tnum: Int) {
                        numDataChanged(tnum)
                    }


                },false).show()
            }

            override fun numDataChanged(tnum: Int) {
                tv_number.num=tnum
            }

        })

        // The title bar's right button doubles as the save action, and the ly_address row opens
        // invoice selection.
        edit_area.setOnClickListener { showAreaDialog() }
        title_right.text="保存"
        title_right.setOnClickListener { submitAddress() }
        ly_address.setOnClickListener { openInvoiceSelect() }
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so the view can be updated. A null bean clears invoiceId, and
     * the next submit then asks for invoice information.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventInvoice(bean: ApprovalInvoiceBean?){
        invoiceId=bean?.id
        edit_invoice.text=bean?.company
    }
    /**
     * These setters overwrite the names that showAreaDialog passes to the dialog and that
     * restoreSelection matches.
     */
    fun setCity(city: String?) {
        this.cityName=city
    }

    fun setCounty(county: String?) {
        this.countyName=county
    }
    fun setProvince(province: String?) {
        this.provinceName=province
    }


    /**
     * Finishes with result code 200 for the caller that started this screen with request code 100.
     */
    override fun showEmpty() {
        setResult(200)
        finish()
    }

    override fun showLoading() {
        showLoadingDialog()
    }
    /**
     * 解析数据
     */
    private fun parseAreaJson(): ArrayList<AddrBean> {
        try {
            var jsonArray = JSONArray(areaJson)

            for (i in 0 until jsonArray.length()) {
                var addrBean = AddrBean()
                var jsonObject = jsonArray.getJSONObject(i)
                addrBean.sid = jsonObject.optString("sid")
                addrBean.name = jsonObject.optString("name")
                val cityChildrenList = ArrayList<AddrBean.CityChildren>()
                try {
                    val cityJsonArray = jsonObject.optJSONArray("children")
                    if (cityJsonArray != null && cityJsonArray!!.length() > 0) {
                        for (j in 0 until cityJsonArray!!.length()) {
                            var cityChildrenBean = AddrBean.CityChildren()
                            var cityObject = cityJsonArray!!.getJSONObject(j)
                            cityChildrenBean.sid = cityObject!!.optString("sid")
                            cityChildrenBean.name = cityObject!!.optString("name")
                            val countyChildrenList = ArrayList<AddrBean.Children>()
                            try {
                                val countyJsonArray = cityObject.optJSONArray("children")
                                if (countyJsonArray != null && countyJsonArray!!.length() > 0) {
                                    for (k in 0 until countyJsonArray!!.length()) {
                                        var countyObject = countyJsonArray!!.getJSONObject(k)
                                        var countyChildrenBean = AddrBean.Children()

                                        countyChildrenBean.sid = countyObject.optString("sid")
                                        countyChildrenBean.name = countyObject.optString("name")
                                        // Counties go into both the flat list used for name lookup
                                        // and the per-city list the dialog shows.
                                        countyList.add(countyChildrenBean)

                                        countyChildrenList.add(countyChildrenBean)
                                    }
                                    cityChildrenBean.children = countyChildrenList
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            cityList.add(cityChildrenBean)
                            cityChildrenList.add(cityChildrenBean)
                        }
                        addrBean.children = cityChildrenList
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                provinceList.add(addrBean)
                allProvinces.add(addrBean)
            }
            // After parsing, any names set earlier are resolved against the data to recover an
            // areaSid.
            restoreSelection(provinceName, cityName, countyName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return allProvinces
    }

    /**
     * Names must match exactly, and because each loop runs to the end, the last match wins. The
     * county lookup runs after the city lookup, so its sid replaces the city's. For example, city
     * "A" with sid 10 and county "B" with sid 101 leave areaSid at 101. A province match never
     * changes areaSid, and city names are matched across all provinces, not just the selected one.
     */
    private fun restoreSelection(provinceName: String?, cityName: String?, countyName: String?) {
        if (!TextUtils.isEmpty(provinceName)) {
            for (i in provinceList.indices) {
                val p = provinceList[i]
                if (p.name == provinceName) {
                    this.provinceName = p.name
                }
            }
        }
        if (!TextUtils.isEmpty(cityName)) {
            for (i in cityList.indices) {
                val c = cityList[i]
                if (c.name == cityName) {
                    this.cityName = c.name
                    areaSid = c.sid
                }
            }
        }
        if (!TextUtils.isEmpty(countyName)) {
            for (i in countyList.indices) {
                val c = countyList[i]
                if (c.name == countyName) {
                    this.countyName = c.name
                    areaSid = c.sid
                }
            }
        }
    }
}
