/*
 * Shows the IM friend list. lazyLoad asks the presenter to load the friends, and the presenter
 * calls back showContacts with the result, which the adapter binds as rows. The fragment holds no
 * list of its own: each load replaces the adapter's data or shows the empty view.
 */
package com.pribenix.taipinghuihui.ui.chat

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.ServiceProviderImpl
import com.bumptech.glide.Glide
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.util.chat.SendImMsgUtils
import com.tencent.imsdk.v2.V2TIMFriendInfo

/**
 * Contact tab: the IM friends (the customers given a note name), loaded each time the page shows; a
 * row opens the chat with that friend.
 */
class ContactFragment : BaseLazyMvpFragment<ContactPresenter>(), ContactContact.View {
    public override fun getLayoutId(): Int {
        return R.layout.fragment_contact
    }

    public override fun createPresenter(): ContactPresenter {
        // The presenter gets both the model and this fragment as its view, which is how
        // showContacts gets called back.
        return ContactPresenter(ContactModel(ServiceProviderImpl()), this)
    }

    /**
     * Starts with no data, so rows appear only after the first showContacts.
     */
    private val adapter = object : BaseQuickAdapter<V2TIMFriendInfo>(null) {
        override fun getLayoutId(): Int {
            return R.layout.item_contact
        }

        override fun convert(helper: BaseViewHolder, item: V2TIMFriendInfo) {
            // Display name priority: remark, then IM nickname, then the IM user id.
            val name = if (!TextUtils.isEmpty(item.friendRemark)) item.friendRemark
            else if (!TextUtils.isEmpty(item.userProfile?.nickname)) item.userProfile!!.nickname
            else item.userID
            helper.setText(R.id.tv_name, name)
            // The placeholder shows until the avatar image loads.
            Glide.with(mContext).load(item.userProfile?.faceUrl).placeholder(R.mipmap.ic_placeholder_avatar)
                .into(helper.getView(R.id.riv_head))
            // The chat opens with the same name shown in the row.
            helper.convertView.setOnClickListener { SendImMsgUtils(mContext, item.userID, name) }
        }
    }

    override fun initViews(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.contact_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    override fun lazyLoad() {
        presenter?.loadContacts()
    }

    override fun showContacts(contacts: List<V2TIMFriendInfo>) {
        // The list is copied because the presenter clears and refills its own list on the next
        // load. An empty result shows the "no contacts" empty view instead of rows.
        if (contacts.isEmpty()) adapter.showEmptyView("暂无联系人") else adapter.setNewData(ArrayList(contacts))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }
}
