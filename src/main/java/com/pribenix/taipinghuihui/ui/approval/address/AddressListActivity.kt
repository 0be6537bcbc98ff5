/*
 * Lists the user's addresses so several can be ticked, then links the ticked ones to a bidding
 * order. The order id arrives in the "sid" extra, and the activity is started for result. The
 * address list comes from allUserAddresses and fills the adapter. Each row toggles its own
 * isChoice flag. The "完成" button gathers the ticked rows into a JSON array and posts it with
 * fillBiddingAddress. On code 200 it returns result 200 to the caller and closes.
 */
package com.pribenix.taipinghuihui.ui.approval.address

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.observer.ToastErrorObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.util.system.DensityUtil
import kotlinx.android.synthetic.main.activity_address_list.*
import org.json.JSONArray
import org.json.JSONObject

class AddressListActivity : BaseCommActivity() {

	private var adapter: AddressAdapter? = null
	/**
	 * Copied into every submitted object as "biddingOrderId".
	 */
	private var biddingOrderId: String? = null

	override fun onCreateExtra() {
		DensityUtil.adaptDensity(this, application)
	}

	override fun getLayout(): Any {
		return R.layout.activity_address_list
	}

	override fun initView() {
		setPageTitle("选择收货人")
		biddingOrderId = intent.getStringExtra("sid")
		title_right.text = "完成"
		loadAddresses()
		title_right.setOnClickListener { submitSelection() }
		recycler_address_list.layoutManager = LinearLayoutManager(this)
		adapter = AddressAdapter(arrayListOf())
		recycler_address_list.adapter = adapter
	}

	/**
	 * Produces one object per ticked address, for example
	 * [{"biddingOrderId":"B1","addressId":"A7"}]; with nothing ticked the string "[]" is still
	 * submitted.
	 */
	private fun submitSelection() {
		val array = JSONArray()
		adapter?.data?.forEach {
			if (it.isChoice) {
				val obj = JSONObject()
				obj.put("biddingOrderId", biddingOrderId)
				obj.put("addressId", it.sid)
				array.put(obj)
			}
		}
		submitAddresses(array.toString())
	}

	private fun submitAddresses(json: String) {
		// The loading dialog is dismissed in both onNext and onError.
		showLoadingDialog()
		HttpUtil.getInstance().serviceApi.fillBiddingAddress(HttpUtil.jsonRequestBody(json))
			.compose(RxUtils.applySchedulers())
			.subscribe(object : ToastErrorObserver<BaseBean>() {
				override fun onError(e: Throwable?) {
					dismissLoading()
				}

				override fun onNext(bean: BaseBean?) {
					dismissLoading()
					// Only code 200 counts as success; any other response keeps the screen open
					// and toasts the server message.
					if (bean != null && bean.code == 200) {
						setResult(200)
						finish()
					} else {
						ToastShow.show(bean?.message + "")
					}
				}
			})
	}

	private fun loadAddresses() {
		HttpUtil.getInstance().serviceApi.allUserAddresses
			.compose(RxUtils.applySchedulers())
			.subscribe(object : ToastErrorObserver<AllAddressBean>() {
				override fun onNext(bean: AllAddressBean) {
					// A non-200 response leaves the list as it was, without a message.
					if (bean.code == 200) {
						adapter?.setNewData(bean.data)
					}
				}
			})
	}

	class AddressAdapter(data: List<AddressSingleBean>?) : BaseQuickAdapter<AddressSingleBean, BaseViewHolder>(R.layout.item_address, data) {
		override fun convert(helper: BaseViewHolder?, item: AddressSingleBean?) {
			helper?.setText(R.id.textName, item?.name)
			helper?.setText(R.id.textAddress, item?.address)
			// The choice marker's selected state mirrors the item's isChoice flag on every bind.
			helper?.getView<TextView>(R.id.text_choice)?.setSelected(item?.isChoice!!)
			helper?.itemView?.setOnClickListener {
				// Flips the flag on the bound item and redraws the whole list so the marker
				// updates.
				item!!.isChoice = !item.isChoice
				notifyDataSetChanged()
			}
		}
	}

	companion object {
		/**
		 * Request code 100 is what the caller's onActivityResult sees, together with result code
		 * 200 on success.
		 */
		fun launch(activity: AddressManagerActivity, biddingString: String) {
			val intent = Intent(activity, AddressListActivity::class.java)
			intent.putExtra("sid", biddingString)
			activity.startActivityForResult(intent, 100)
		}
	}
}
