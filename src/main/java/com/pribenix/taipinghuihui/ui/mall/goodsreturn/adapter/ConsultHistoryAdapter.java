/*
 * Fills a list of ConsultHistory rows, using one of four layouts chosen by each item's type number
 * from 0 to 3. convert dispatches on the item type to one of four fill methods. Each of them sets
 * the time, buyer name and description and loads the avatar with a default drawable, and then adds
 * the fields its layout needs: the refund amount, the refund type, or the shipping details and
 * proof images.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsultHistoryAdapter extends BaseMultiItemQuickAdapter<ConsultHistory> {


    public ConsultHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        // These numbers must match the values getItemType returns and that convert checks; for
        // example, a type 2 item is inflated from item_consult_history_2 and filled by
        // convertTransport.
        addItemType( 0, R.layout.item_consult_history_0);
        addItemType( 1, R.layout.item_consult_history_1);
        addItemType( 2, R.layout.item_consult_history_2);
        addItemType( 3, R.layout.item_consult_history_3);

    }

    @Override
    public void convert(BaseViewHolder helper, ConsultHistory item) {
        // There is no final else, so an item whose type is outside 0 to 3 gets none of its fields
        // set.
        if(1 == item.getItemType()) {
            //初始化 协商进度
            convertSimple(helper, item);
        }else if(item.getItemType() == 0){
            //初始化 协商历史-Type
            convertRefundType(helper, item);
        }else if(2 == item.getItemType()) {
            //初始化 协商历史-物流
            convertTransport(helper, item);
        }else if(3 == item.getItemType()) {
            //初始化 协商历史-仅退款item
            convertMoneyOnly(helper, item);
        }
    }


    /*******************************************************************
     *
     * 功能: 协商历史-仅退款
     *
     *******************************************************************
     */
    public final void convertMoneyOnly(BaseViewHolder helper, ConsultHistory item) {
        // Fills the same fields as convertSimple plus the refund amount.
        helper.setText(R.id.consult_time, item.getTime());
        helper.setText(R.id.user_name, item.getBuyerName());
        helper.setText(R.id.progress_content, item.getRefundDesc());
        helper.setText(R.id.refund_account, item.getRefundAmount());
        GlideHelper.loadIntoTarget(mContext, item.getHeadImge(), helper.getView(R.id.user_icon),
                R.drawable.ic_consult_user_default);

    }

    /*******************************************************************
     *
     * 功能: 协商进度
     *
     *******************************************************************
     */
    public final void convertSimple(BaseViewHolder helper, ConsultHistory item) {
        // Fills the fewest fields of the four methods: only time, name, description and avatar.
        helper.setText(R.id.consult_time, item.getTime());
        helper.setText(R.id.user_name, item.getBuyerName());
        helper.setText(R.id.progress_content, item.getRefundDesc());
        GlideHelper.loadIntoTarget(mContext, item.getHeadImge(), helper.getView(R.id.user_icon),
                R.drawable.ic_consult_user_default);
    }

    /*******************************************************************
     *
     * 功能: 协商历史-Type
     *
     *******************************************************************
     */
    public final void convertRefundType(BaseViewHolder helper, ConsultHistory item) {
        helper.setText(R.id.consult_time, item.getTime());
        helper.setText(R.id.user_name, item.getBuyerName());
        helper.setText(R.id.progress_content, item.getRefundDesc());
        helper.setText(R.id.consult_type, item.getContent());
        // Null or empty shows "未知", exactly "money" shows "仅退款", and any other non-empty value
        // shows "退款退货"; for example, "goods" is shown as 退款退货.
        if(TextUtils.isEmpty(item.getRefundType())){
            helper.setText(R.id.refund_type, "未知");
        }else{
            helper.setText(R.id.refund_type, item.getRefundType().equals("money") ? "仅退款" : "退款退货");
        }
        helper.setText(R.id.refund_account, item.getRefundAmount());
        GlideHelper.loadIntoTarget(mContext, item.getHeadImge(), helper.getView(R.id.user_icon),
                R.drawable.ic_consult_user_default);

    }

    /*******************************************************************
     *
     * 功能: 协商历史-物流
     *
     *******************************************************************
     */
    public final void convertTransport(BaseViewHolder helper, ConsultHistory item) {
        // Used only to count how many proof slots end up visible.
        List<ImageView> imageViews = new ArrayList<>();
        helper.setText(R.id.consult_time, item.getTime());
        helper.setText(R.id.user_name, item.getBuyerName());
        helper.setText(R.id.progress_content, item.getRefundDesc());
        helper.setText(R.id.transort_channel, item.getCompany());
        helper.setText(R.id.transport_number, item.getTransportId());
        helper.setText(R.id.return_address_tv, item.getRefundAddress());
        helper.setText(R.id.remark_content_tv, item.getContent());
        // The ids end in _tv, but these views are looked up as ImageViews.
        ImageView proof_1_tv= helper.getView(R.id.proof_1_tv);
        ImageView proof_2_tv= helper.getView(R.id.proof_2_tv);
        ImageView proof_3_tv= helper.getView(R.id.proof_3_tv);
        GlideHelper.loadIntoTarget(mContext, item.getHeadImge(), helper.getView(R.id.user_icon),
                R.drawable.ic_consult_user_default);
        // Each slot is made visible only when its URL is non-empty and hidden otherwise, so a
        // recycled row does not keep one shown from an earlier item.
        if(!TextUtils.isEmpty(item.getPrcUrl1())){
            imageViews.add(proof_1_tv);
            proof_1_tv.setVisibility(View.VISIBLE);
            GlideHelper.loadIntoTarget(mContext, item.getPrcUrl1(), proof_1_tv, R.drawable.ic_image_placeholder);
        }else{
            proof_1_tv.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getPrcUrl2())){
            imageViews.add(proof_2_tv);
            proof_2_tv.setVisibility(View.VISIBLE);
            GlideHelper.loadIntoTarget(mContext, item.getPrcUrl2(), proof_2_tv, R.drawable.ic_image_placeholder);
        }else{
            proof_2_tv.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getPrcUrl3())){
            imageViews.add(proof_3_tv);
            proof_3_tv.setVisibility(View.VISIBLE);
            GlideHelper.loadIntoTarget(mContext, item.getPrcUrl3(), proof_3_tv, R.drawable.ic_image_placeholder);
        }else{
            proof_3_tv.setVisibility(View.GONE);
        }
        // The proof heading is hidden when none of the three URLs is set and shown otherwise.
        helper.setVisible(R.id.proof_content_tv, imageViews.size() != 0);

    }
}
