/*
 * Shows one refund request. It reads the refund id from the launching intent and asks the
 * presenter for the refund detail; the presenter then calls back showRefundDetail, showProcess and
 * showTransportTracks to fill the screen. The refund state string is turned into a numeric code
 * through refundStateCodes, and updateViewByState uses that code to choose the texts, icons,
 * buttons and panels to show. The stored refundDetail is shared by the click handlers, which open
 * screens for shipping input, consultation history, order detail, editing the refund and logistics
 * tracking. Screens started with request code 100 cause a reload when they return result code 200.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundDetail;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundProcess;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.Tracks;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter.RefundDetailPresenter;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import j.m0.b.config.UrlConfig;
import app.util.NavigatorUtils;
import app.util.DecimalCalc;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

public class RefundDetailActivity extends BaseCommActivity {

    @BindView(R.id.connect_customer_side_bar)
    public ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_refund_address_content)
    public TextView mRefundAddressContent;
    @BindView(R.id.ll_refund_address)
    public LinearLayout mRefundAddressLayout;
    @BindView(R.id.modify_btn)
    public TextView modifyBtn;
    /**
     * Created in initView; it runs the loads and delivers their results through this activity's
     * public show methods.
     */
    public RefundDetailPresenter presenter;
    @BindView(R.id.refund_num_tv)
    public TextView refundNumTv;
    @BindView(R.id.refund_time_tv)
    public TextView refundTimeTv;
    @BindView(R.id.refund_reason_tv)
    public TextView refundReasonTv;
    @BindView(R.id.refund_way_tv)
    public TextView refundWayTv;
    @BindView(R.id.refund_money_tv)
    public TextView refundMoneyTv;
    @BindView(R.id.refund_status_tv)
    public TextView refundStatusTv;
    /**
     * Has no binding annotation, so initView looks it up by hand with findViewById.
     */
    public TextView refundQuantityTv;
    @BindView(R.id.refund_hint_top_tv)
    public TextView refundHintTopTv;
    @BindView(R.id.refund_hint_bottom_tv)
    public TextView refundHintBottomTv;
    @BindView(R.id.revoke_btn)
    public TextView revokeBtn;
    @BindView(R.id.refund_end_tv)
    public TextView refundEndTv;
    @BindView(R.id.apply_refund_time_tv)
    public TextView applyRefundTimeTv;
    @BindView(R.id.success_refund_time_tv)
    public TextView successRefundTimeTv;
    @BindView(R.id.border_label)
    public TextView borderLabel;
    @BindView(R.id.detail_number)
    public TextView detailNumber;
    @BindView(R.id.detail_format)
    public TextView detailFormat;
    @BindView(R.id.detail_title)
    public TextView detailTitle;
    @BindView(R.id.detail_image)
    public ImageView detailImage;
    @BindView(R.id.refund_status_iv)
    public ImageView refundStatusIv;
    @BindView(R.id.rl_transport_layout)
    public RelativeLayout mTransportLayout;
    @BindView(R.id.tv_transport_status)
    public TextView mTransportStatusTv;
    @BindView(R.id.tv_transport_time)
    public TextView mTransportTimeTv;
    @BindView(R.id.line)
    public View processLine;
    @BindView(R.id.iv_right_checkbox)
    public CheckBox mRightCheckBox;
    @BindView(R.id.tv_price_coin)
    public TextView tvPriceCoin;
    /**
     * Taken from the "refund_id" intent extra and sent to the presenter on every reload.
     */
    public String refundId;
    /**
     * Copied from the loaded detail; it stays null until the first showRefundDetail call, so
     * detailRefund ignores clicks before then.
     */
    public String orderId;
    /**
     * Last detail delivered by the presenter; updateViewByState and the click handlers read it.
     */
    public RefundDetail refundDetail;
    /**
     * Maps the state names from the detail to codes for updateViewByState; "RefundPending" and
     * "WaitMerchantRefundGoods" share 22, so both get the same layout.
     */
    public Map<String, Integer> refundStateCodes = new HashMap<>();

    /**
     * Stores the id under "refund_id", the key that initView reads back.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("refund_id", refundId);
        context.startActivity(intent);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView() {
        setPageTitle("退款详情");
        initStateCodes();
        refundId = getIntent().getStringExtra("refund_id");
        presenter = new RefundDetailPresenter(this);
        presenter.loadRefundDetail(refundId);
        refundQuantityTv = findViewById(R.id.refund_quantity_tv);
    }

    /**
     * A name that is not in this map gives null in showRefundDetail, which becomes -1 and matches
     * no case.
     */
    public final void initStateCodes() {
        refundStateCodes.put("RefundSuccess", 7);
        refundStateCodes.put("RefundPending", 22);
        refundStateCodes.put("RefundClose", 14);
        refundStateCodes.put("RefundAgree", 17);
        refundStateCodes.put("WaitMerchantRefundGoods", 22);
        refundStateCodes.put("MerchantAgreeRefundGoods", 24);
        refundStateCodes.put("WaitMerchantReceive", 25);
        refundStateCodes.put("WaitMerchantRefund", 27);
        refundStateCodes.put("MerchantDeniedMoney", 28);
        refundStateCodes.put("MerchantDeniedGoods", 23);
        refundStateCodes.put("MerchantNotReceive", 26);
    }

    public void loadRefundDetail() {
        presenter.loadRefundDetail(refundId);
    }

    /**
     * Stores the detail before anything else because updateViewByState, loadTracks and every click
     * handler read the field; only the first product in the list is shown.
     */
    public void showRefundDetail(RefundDetail refundDetail) {
        this.refundDetail = refundDetail;
        orderId = refundDetail.getRefundVO().getOrderId();
        RefundDetail.RefundVO refundVO;
        List<RefundDetail.Spu> spu = refundDetail.getSpus();
        // The process timeline is requested separately and comes back later through showProcess.
        presenter.loadRefundProcess(refundDetail.getRefundVO().getRefundId());
        //初始化状态
        Integer stateCode = refundStateCodes.get(refundDetail.getRefundVO().getRefundState());
        // A missing or unknown state maps to -1, which falls to the default branch, so the views
        // keep their layout defaults; the airport rule at the end still runs.
        updateViewByState(stateCode != null ? stateCode : -1);
        if (spu != null && spu.size() > 0) {
            RefundDetail.Spu bean = spu.get(0);
            detailFormat.setText("规格：" + bean.getName());
            detailNumber.setText("X " + bean.getRefundNumber());
            // Appending an empty string converts the refund number to text, so setText does not
            // treat it as a resource id.
            refundQuantityTv.setText(bean.getRefundNumber() + "");
            if(bean.isOverseas()){
                borderLabel.setVisibility(View.VISIBLE);
                // While the overseas label is visible, the title gets two ideographic spaces and
                // one ordinary space in front of it.
                detailTitle.setText("　　 " + bean.getTitle());
            }else{
                borderLabel.setVisibility(View.GONE);
                detailTitle.setText(bean.getTitle());
            }
            GlideHelper.loadCircleCropped(this,bean.getImagePath(), detailImage);
        }
        if (refundDetail.getRefundVO() != null) {
            refundVO = refundDetail.getRefundVO();
            refundNumTv.setText(refundVO.getRefundId());
            refundTimeTv.setText(refundVO.getApplyTime());
            refundReasonTv.setText(refundVO.getContent());
            // Only these two type strings are recognised; any other value leaves refundWayTv
            // unchanged.
            if ("money".equals(refundVO.getRefundType())) {
                refundWayTv.setText("仅退款");
            } else if ("moneyAndGoods".equals(refundVO.getRefundType())) {
                refundWayTv.setText("退款退货");
            }
            refundMoneyTv.setText("¥" + refundVO.getAmount());
            String price = refundVO.getAmount();
            String coin = refundVO.getCoin();
            // The breakdown shows only when both strings are non-empty and the coin value is above
            // zero. For amount 100 and coin 30, it shows the result of
            // DecimalCalc.subtractFormatted for those two values, then 元+30惠点. A coin of 0 leaves
            // tvPriceCoin as it was, and a coin that is not a number makes the BigDecimal
            // constructor throw NumberFormatException.
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(coin) && new BigDecimal(coin).doubleValue() > 0) {
                tvPriceCoin.setText("(" + DecimalCalc.subtractFormatted(price, coin) + "元+" + coin + "惠点)");
            }
        }
    }

    /**
     * A process state of 61 fills in only the apply time. State 71 also marks the finished step.
     * Any other state leaves the timeline unchanged.
     */
    public void showProcess(RefundProcess refundProcess) {
        if (refundProcess.getState() == 61) {
            showApplyTime(refundProcess);
        } else if (refundProcess.getState() == 71) {
            showProcessColors(refundProcess);
        }
    }

    /**
     * Stops at the first entry with state 61, so later entries with that state are ignored.
     */
    public final void showApplyTime(RefundProcess refundProcess) {
        List<RefundProcess.Time> times = refundProcess.getTime();
        if (times != null && times.size() > 0) {
            Iterator<RefundProcess.Time> iterator = times.iterator();
            while (iterator.hasNext()) {
                RefundProcess.Time time = iterator.next();
                if (time.getState() == 61) {
                    applyRefundTimeTv.setText(time.getCreatedTime());
                    return;
                }
            }
        }
    }

    /**
     * Scans every entry without stopping. If several entries have state 71, the last one's time is
     * the one that stays, and the end label and line turn colorPrimary.
     */
    public final void showProcessColors(RefundProcess refundProcess) {
        List<RefundProcess.Time> times = refundProcess.getTime();
        if (times != null && times.size() > 0) {
            Iterator<RefundProcess.Time> iterator = times.iterator();
            while (iterator.hasNext()) {
                RefundProcess.Time time = iterator.next();
                if (time.getState() == 61) {
                    applyRefundTimeTv.setText(time.getCreatedTime());
                }
                if (time.getState() == 71) {
                    refundEndTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    processLine.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    successRefundTimeTv.setText(time.getCreatedTime());
                }
            }
        }
    }

    /**
     * Each case sets its own texts and visibilities; the airport check after the switch can still
     * hide the revoke button whatever case ran.
     */
    public final void updateViewByState(int refundState) {
        switch (refundState) {
            case 7://退款成功
                refundStatusTv.setText("退款成功");
                refundHintTopTv.setText("退款成功并退回至您的支付账户或钱包");
                refundStatusIv.setImageResource(R.drawable.common_icon_succeed);
                mRightCheckBox.setChecked(true);
                refundHintBottomTv.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mRefundAddressLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.GONE);
                // Fetches the latest logistics entry if the detail has transport info; the result
                // comes back through showTransportTracks.
                loadTracks();
                break;
            // Code 22 comes from both RefundPending and WaitMerchantRefundGoods.
            case 22:
            case 27://商家待退款
                refundStatusTv.setText("申请已提交，商家处理中");
                refundHintTopTv.setText("如商家同意：退款成功并退回至您的支付账户或钱包");
                refundHintBottomTv.setText("如商家拒绝：该退款单将关闭，您可以在订单下重新发起退款，或者致电客服详询处理方式。");
                revokeBtn.setVisibility(View.VISIBLE);
                modifyBtn.setVisibility(View.GONE);
                mRefundAddressLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.GONE);
                break;
            case 24://同意退货
                refundStatusTv.setText("商家已同意退款，请退货给商家");
                refundHintTopTv.setText("请尽快退货给商家，否则将会关闭退款申请");
                refundHintBottomTv.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.VISIBLE);
                modifyBtn.setVisibility(View.GONE);
                mRefundAddressLayout.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.GONE);
                // Fills the return address from refundDetail, which showRefundDetail has already
                // stored before calling this method.
                showRefundAddress();
                break;
            case 25://等待收货
                refundStatusTv.setText("已退货，等待商家确认收货");
                refundHintTopTv.setText("如商家同意：退款成功并退回至您的支付账户或钱包");
                refundHintBottomTv.setText("如商家拒绝：该退款单将关闭，您可以在订单下重新发起退款，或者致电客服详询处理方式。");
                revokeBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.GONE);
                mRefundAddressLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.VISIBLE);
                loadTracks();
                break;
            case 17://已同意商家待退款
                refundStatusTv.setText("商家已同意退款，正在处理中");
                refundHintTopTv.setText("预计1~3个工作日退款成功，如有疑问请致电客服");
                refundHintBottomTv.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mRefundAddressLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.GONE);
                break;
            case 23://商家拒绝退货
            case 26://商家未收到货
            case 28://商家拒绝退款
                refundStatusTv.setText("退款失败，商家拒绝退款");
                refundStatusIv.setImageResource(R.drawable.common_icon_failure);
                // String.format prints "null" for a null refund description, so the hint then
                // reads 拒绝原因：null.
                refundHintTopTv.setText(String.format("拒绝原因：%s", refundDetail.getRefundDesc()));
                refundHintBottomTv.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.GONE);
                mRefundAddressLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.GONE);
                break;
            case 14://已关闭
                refundStatusTv.setText("退款已关闭");
                refundStatusIv.setImageResource(R.drawable.common_icon_failure);
                // When the refund was switched off, the top hint is hidden; otherwise it says the
                // buyer withdrew the request.
                if (refundDetail.isRefundOff()) {
                    refundHintTopTv.setVisibility(View.GONE);
                } else {
                    refundHintTopTv.setVisibility(View.VISIBLE);
                    refundHintTopTv.setText("退款关闭：买家主动撤销退款");
                }
                refundHintBottomTv.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.GONE);
                mRefundAddressLayout.setVisibility(View.GONE);
                mTransportLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //机场订单不显示撤销按钮
        if (refundDetail != null && refundDetail.getSpus() != null && refundDetail.getSpus().size() > 0 && refundDetail.getSpus().get(0).isAirportOrder()) {
            // Runs after the switch, so it overrides any case that made the revoke button visible.
            revokeBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_refund_address)
    public void refundAddress() {
        // The shipping input screen gets the refund id under "refundId". Because it uses request
        // code 100, a result of 200 reloads this page.
        Intent intent = new Intent(this, InputWuliuActivity.class);
        intent.putExtra("refundId", refundId);
        startActivityForResult(intent, 100);
    }

    public final void showRefundAddress() {
        String name = refundDetail.getRefundName();
        String phone = refundDetail.getRefundPhone();
        String portion = refundDetail.getRefundMergerName();
        String detoneAddress = refundDetail.getRefundAddress();
        // For name A, phone 1, region X and address Y the text is "A,1,XY": the region and street
        // are joined without a separator, and any null part prints as "null".
        mRefundAddressContent.setText(name + "," + phone + "," + portion + detoneAddress);
    }

    @OnClick(R.id.revoke_btn)
    public void showRevokeDialog() {
        // Uses the id from the loaded detail rather than the intent field; an empty id opens no
        // dialog.
        String refundId = refundDetail.getRefundVO().getRefundId();
        if (!TextUtils.isEmpty(refundId)) {
            presenter.showConfirmDialog(refundId);
        }
    }

    @OnClick(R.id.consult_history)
    public void consultHistory() {
        Bundle bundle = new Bundle();
        // The whole detail object is passed as a Serializable under "data"; request code 100 lets
        // a 200 result reload this page.
        bundle.putSerializable("data", refundDetail);
        Intent goodIntent = new Intent(this, ConsultHistoryActivity.class);
        goodIntent.putExtras(bundle);
        startActivityForResult(goodIntent, 100);
    }

    @OnClick(R.id.detail_refund)
    public void detailRefund() {
        // Does nothing until showRefundDetail has set orderId.
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_from_message", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.connect_customer_tv)
    public void callToCustomer() {
        // Without the CALL_PHONE permission it asks for it through PermissionGen with request code
        // 115 and returns without dialing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen permissionRequest = PermissionGen.with(this);
            permissionRequest.addRequestCode(115);
            permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
            permissionRequest.request();
            return;
        }
        // ACTION_CALL dials directly rather than opening the dialer, so it needs the permission
        // checked above.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
    }

    @OnClick(R.id.modify_btn)
    public void modifyRefund() {
        // Builds the edit request from the first product only; when the product list is empty, no
        // screen opens.
        RefoundsNeedBean bean = new RefoundsNeedBean();
        List<RefundDetail.Spu> spu = refundDetail.getSpus();
        if (spu != null && spu.size() > 0) {
            bean.image = spu.get(0).getImagePath();
            bean.orderId = orderId;
            bean.sku = spu.get(0).getName();
            bean.skuSid = spu.get(0).getSkuSid();
            bean.title = spu.get(0).getTitle();
            bean.refundNum = spu.get(0).getRefundNumber();
            bean.num = spu.get(0).getNumber();
            // The price is picked in this order: the group-buying unit price, then the
            // limit-buying price, and otherwise ShoppingCartBiz.pickDisplayPrice chooses between
            // the selling price and the employee price.
            if (refundDetail.isGroupBuying()) {
                bean.price = spu.get(0).getUnitPrice();
            } else if (spu.get(0).isLimitBuying()) {
                bean.price = spu.get(0).getLimitSellingPrice();
            } else {
                bean.price = ShoppingCartBiz.pickDisplayPrice(spu.get(0).getSellingPrice(), spu.get(0).getEmployeePrice());
            }
            // An order still in DeliveryPending is marked money-only for the new request.
            if ("DeliveryPending".equals(refundDetail.getOrderState())) {
                bean.isOnlyTuiKuan = true;
            }
            GoodsReturnActivity.start(this, bean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens launched with code 100 can cause a reload, but only when they return 200;
        // any other code changes nothing.
        if (requestCode == 100 && resultCode == 200) {
            loadRefundDetail();
        }
    }

    @OnClick(R.id.rl_transport_layout)
    public void onTransportClick() {
        RefundDetail.OrderTransportVO vo = refundDetail.getRefundOrderTransportVO();
        if (vo != null) {
            String company = vo.getCompany();
            String nu = vo.getTransportId();
            // URLEncoder.encode throws on null, so a missing company becomes an empty string
            // first.
            if (company==null) {
                company = "";
            }
            try {
                // Form encoding turns "A B" into "A+B". If the exception were thrown, company
                // would keep its raw value. The transport id is appended without encoding.
                company = URLEncoder.encode(company, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = UrlConfig.h5BaseUrl + "shipping/index.html?company=" + company + "&transportId=" + nu;
            Bundle bundle = new Bundle();
            bundle.putString("title", "物流信息");
            bundle.putString("path", url);
            NavigatorUtils.startActivityWithBundle(this, WebViewActivity.class, bundle);
        }
    }

    public final void loadTracks() {
        // Returns with no request when there is no detail yet or no transport info, so the
        // transport row keeps its current text.
        if(refundDetail == null) return;
        RefundDetail.OrderTransportVO vo = refundDetail.getRefundOrderTransportVO();
        if (vo != null) {
            String company = vo.getCompany();
            String nu = vo.getTransportId();
            presenter.loadLogisticsTracks(company, nu);
        }
    }

    /**
     * Shows a single track entry's text and time, as delivered by the presenter after loadTracks.
     */
    public void showTransportTracks(Tracks tracks) {
        mTransportStatusTv.setText(tracks.getContext());
        mTransportTimeTv.setText(tracks.getTime());
    }

}
