/*
 * Shows the shipping addresses saved for one customer. launch stores the customer id under the
 * "userId" extra. initView reads that same key back and passes it to the presenter, which loads
 * the list and fills the recycler that this activity exposes through providerRecycler.
 */
package com.pribenix.taipinghuihui.ui.guest.address

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.activity.BaseMvpActivity
import app.mvp.base.ServiceProviderImpl

class CustomerAddressActivity : BaseMvpActivity<CustomerAddressPresenter>(), CustomerAddressContact.View {
    companion object{
        /**
         * userSid may be null; the extra is then absent and initView starts no load.
         */
        fun launch(context: Context,userSid:String?){
            val intent = Intent(context, CustomerAddressActivity::class.java)
            intent.putExtra("userId",userSid)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): CustomerAddressPresenter {
        return CustomerAddressPresenter(CustomerAddressModel(ServiceProviderImpl()),this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_address
    }

    override fun initView() {
        val i = intent
        if (i != null) {
            i.getStringExtra("userId")?.let { presenter?.loadCustomers(it) }
        }
    }

    override fun getHeaderTitle(): String {
        return "客户收货地址"
    }

    override fun providerRecycler(): RecyclerView {
        return findViewById(R.id.address_recycler)
    }

}
