/*
 * Order-confirmation screen: it turns an order JSON from the launching intent into per-merchant
 * orders, finds a delivery address, checks that the goods can be delivered there and fetches
 * shipping fees, lets the user apply points or one of several coupon kinds, and submits the order
 * before opening payment or a result page. onCreate runs initView, then initIntentData (which
 * parses the order and calls refreshViews), then loadRealNamesThenAddress; a new address goes
 * through applyAddress to checkSupportDelivery and on to fetchShippingFee. Price state is held in
 * shared fields (orderAmount, shippingFee, the three use-coupon flags and the selected coupon sids
 * and amounts) and in the payable text of shifuJine, which refreshPaymentAmount parses to update
 * the coin hint. Coupon and real-name results come back through onActivityResult and EventBus
 * handlers. The submit handler checks the inputs, writes the final amounts into orderData and
 * posts it to one of two endpoints.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressRootBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeDataBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeDataSimpleBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeOrder;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeSpusBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderExtends;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderOptions;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderYunFeiBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.AcceptOrderBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSidBean;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiDetailBean;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceToOrderBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.cash.entity.RequestCoupon;
import com.pribenix.taipinghuihui.ui.cash.entity.SureCashCoupn;
import com.pribenix.taipinghuihui.ui.cash.entity.SureSpuCoupon;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.SureOrderAdaptetr;
import com.pribenix.taipinghuihui.ui.mall.bean.AppointAmount;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportRequest;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponUse;
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponUseRemind;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponSpuBean;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.invoice.InvoiceActivity;
import com.pribenix.taipinghuihui.ui.mall.pay.PayResultAcitivity;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.IncreaseRealNameActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.TitleBarOrdinary;
import com.pribenix.taipinghuihui.view.dialog.CoinUseDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import com.blankj.utilcode.util.ColorUtils;
import app.model.ItemSnapshot;
import app.net.observer.ToastErrorObserver;
import app.ui.price.CouponPriceInfo;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.ToastUtil2;
import app.ui.toast.DialogHelper;
import widget.popup.ArrowPopupWindow;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IAddGoodCount so that the adapter can report a quantity change through addSuc, which
 * rebuilds the whole page from the new order data; View.OnClickListener routes the header, footer
 * and submit clicks to one switch in onClick.
 */
public class SureOrderActivityNew extends BaseActivity implements View.OnClickListener, SureOrderAdaptetr.IAddGoodCount {

    @BindView(R.id.top_line)
    public View topLine;
    @BindView(R.id.tv_location_detail)
    public TextView tvLocationDetail;
    @BindView(R.id.titlebar)
    public TitleBarOrdinary titlebar;
    //地址相关
    public View headerView;
    public View footerView;
    public TextView nameText;
    public TextView phoneText;
    public TextView addressText;
    public YanweiTextView iconText;
    //价格相关
    public TextView totalAmountText;
    public TextView freightText;
    public TextView couponSummaryText;
    public TextView couponHintText;
    public View spuCouponEntry;
    public View cashCouponTab;
    public View pointsEntry;
    public View addressSection;
    public View couponEntry;
    public View freightView;
    /**
     * Holds the payable amount as "¥" followed by a number; refreshPaymentAmount parses this text
     * back into payableAmount, so any code that sets it must keep that format or the BigDecimal
     * parse fails.
     */
    @BindView(R.id.shifu_jine)
    public TextView shifuJine;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_coupon_amount)
    public TextView tvCouponAmount;
    public View couponHintLayout;
    public TextView couponAmountText;
    @BindView(R.id.tv_normal_user_hint)
    public TextView tvNormalUserHint;
    public TextView emptyAddressHint;
    public RelativeLayout addressInfoLayout;

    public ImageView coinHintIcon;//惠点提示icon
    /**
     * Set only from the account-balance request in loadCoinStatus; while it is null,
     * refreshPaymentAmount leaves the coin hint text alone and hides the coin row.
     */
    public BigDecimal coinBalance;//可用惠点
    public LinearLayout coinLayout, noteLayout;//惠点抵扣区域、采购说明区域
    public TextView noteText;//采购说明
    public TextView discountHintText;//可抵扣金额文案
    /**
     * Takes two %s values, the whole balance and the amount usable now; refreshPaymentAmount fills
     * them with doubles, so a balance of 100 shows as 100.0.
     */
    public String couponHintFormat = "惠点：共%s可用，本次可使用%s";//惠点抵扣文案
    public boolean isSubscribe;//是否是征订商品
    public AddressSingleBean address;//地址
    public SureOrderAdaptetr adapter;//适配器
    public TextView pointsText;//使用积分数
    public TextView pointsLabel;//积分单位

    public int usedPointCount;//已使用的积分
    /**
     * The same list object is given to the adapter in initRecyclerView, and loadOrderData later
     * refills it with clear and addAll, so the adapter sees the new contents without getting a new
     * list.
     */
    public List<MakeOrderBean> orders = new ArrayList<>();
    public MakeDataBean orderData;//订单数据
    public boolean isPurchasePriceStep;//采购价格阶梯标识
    public boolean isVirtualSpu;//是否虚拟商品
    public boolean isSelfPick;//是否自提商品
    public String selfPickSpuSid;//自提spuid
    public boolean hasOverseasSpu;//是否含海淘商品
    public boolean isGroupBuyingCustomer;//是拼购客户
    public boolean isGroupHeaderJoin;//是否团长参团
    public boolean showCouponTab;//是否展示选券入口
    /**
     * Decides whether an address is loaded at all: loadRealNamesThenAddress returns at once when
     * this is false, and the scroll listener keeps the location bar hidden.
     */
    public boolean normalOrder = true;//是不是普通订单
    public String groupBuyingSid;//拼购sid
    /**
     * Latches to true at the first spu with a positive unit price in initIntentData; together with
     * showCouponTab it controls whether the in-house coupon entry is shown.
     */
    public boolean hasPositiveUnitPrice;//是否有商品金额大于0
    public boolean mustUseFullCoupon;//是否必须全额使用优惠券
    public String actualAmountText;//订单实付金额

    public LoadingDialog loadingDialog;
    /**
     * Sum of the per-order fees from the last fetchShippingFee response; it is reset to zero
     * before each sum and is added to orderAmount wherever the payable amount is worked out.
     */
    public double shippingFee = 0;//运费
    /**
     * Goods amount without shipping, parsed from orderData.actualAmount in loadOrderData and
     * replaced by the server's amount after points are applied in applyPointsResult.
     */
    public double orderAmount = 0;//订单金额

    public List<RealName> realNames = new ArrayList<>();//实名信息
    /**
     * Stays at -1 until a real-name screen is opened; onReceiveRealNameEvent uses -1 to hand the
     * event to the adapter and any other value to write the result onto the orders list.
     */
    public int realNameRequestIndex = -1;//跳转实名界面的下标

    /**
     * Written only through setPurchaseLimitStatus from the delivery check; a value of 1 blocks
     * submit with a toast.
     */
    public int purchaseLimitStatus = 0;//0->可购买，1->当前地区不可购买

    public String purchaseType;//采购类型
    public String purchaseInfo;//采购说明

    public String agentOrganCode;// 设置委托人代码
    public String agentOrganName;// 设置委托人名称

    public List<MakeSpusBean> spusWithOptions;

    /**
     * Sids picked through the in-house coupon dialog; applyCouponSelection empties this list as
     * soon as any voucher list is applied, so these coupons and vouchers never stay selected
     * together.
     */
    public List<String> selectedCouponSids;// 选中优惠券sids
    /**
     * Face value of the chosen in-house coupons; when it is larger than couponActualAmount the gap
     * is unused value and submit first shows a reminder dialog, for example 50 against 30 leaves
     * 20 unused.
     */
    public String couponDiscount = "0"; // 优惠券券额
    public String couponActualAmount = "0"; // 选中优惠券实际使用金额

    public SpuOrderExtends orderExtends;
    /**
     * Running sum of vertical scroll deltas from the list listener; it is clamped back to zero
     * when it drops to zero or below, so the location bar shows only after scrolling down from the
     * top.
     */
    public int scrollOffset;   // 滚动了距离
    public String addressSummary;  // 地址信息
    @BindView(R.id.layout_location)
    public LinearLayout layoutLocation;

    //当前使用的券类型
    public boolean useSpuCoupon = false;
    public boolean useCashCoupon = false;
    public boolean useAppointCoupon = false;

    /**
     * Although named for spu coupons, it is filled by the cash-voucher result (flag 1) and
     * compared against goods amount plus shipping to work out what is left to pay.
     */
    public double totalSpuCouponAmount = 0; // 所选代金券金额
    public int usePointCount = 0;  //已用积分数
    public String usePointAmount = "0";//已用积分金额
    public List<SureCashCoupn> cashCoupons;//指定代金券
    /**
     * Codes of the vouchers picked on the selection screen; both maps are cleared when another
     * mode is chosen and are passed back to SelectCashActivity when it is opened again.
     */
    public HashMap<String, Integer> spuCouponCodes = new HashMap<>();
    public ArrayList<String> couponCodes = new ArrayList<>();
    /**
     * Parsed from the displayed payable text, not calculated here; it keeps its old value when
     * that text is empty.
     */
    public BigDecimal payableAmount;//应付金额
    public ArrowPopupWindow coinTipPopup;//提示气泡

    public ItemSnapshot channelInfo;
    /**
     * Set once the user confirms the unused-coupon reminder, so that the repeated submit click in
     * that dialog's listener passes the reminder check; it is never reset in this class.
     */
    public boolean remindConfirmed = false;//已确认未用完代金券提示


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_order2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadCoinStatus();
        loadingDialog = new LoadingDialog(this);
        //获取布局控件
        initView();
        initIntentData();
        loadRealNamesThenAddress();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the three @Subscribe handlers from running against this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 covers two request codes: 1001, which is the address picker started in
        // onClick, and 291, which carries an "invoice_bean" extra. The coupon branch further down
        // is keyed on 102 with result code 200 instead.
        if (resultCode == 1) {
            if (requestCode == 1001) {
                //选择地址返回
                if ((address = data.getParcelableExtra("info")) == null) {
                    loadDefaultAddress();
                } else {
                    addressSummary = address.getAreaName() + address.getAddress();
                    nameText.setText(address.getName());
                    phoneText.setText(address.getPhone());
                    addressText.setText(addressSummary);
                    tvLocationDetail.setText(addressSummary);
                    // Checking delivery support here also ends in fetchShippingFee, so choosing a
                    // new address refreshes both the purchase-limit state and the shipping fee.
                    checkSupportDelivery();
                    emptyAddressHint.setVisibility(View.GONE);
                    addressInfoLayout.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 291) {
                //发票信息返回
                InvoiceToOrderBean invoiceBean = (InvoiceToOrderBean) data.getSerializableExtra("invoice_bean");
                if (invoiceBean == null) {
                    return;
                }
                // Only the order whose merchant sid equals the invoice's store sid takes the
                // invoice, so each merchant keeps its own invoice settings.
                for (MakeOrderBean order : orders) {
                    if (order.getMerchantSid().equals(invoiceBean.storesid)) {
                        if (!TextUtils.isEmpty(invoiceBean.titleName)) {
                            order.invoiceJustName = invoiceBean.titleName;
                        }
                        order.invoiceTaxCode = invoiceBean.invoiceTaxCode;
                        order.invoiceName = invoiceBean.invoiceName;
                        order.invoiceAddress = invoiceBean.invoiceAddress;
                        order.invoicePhone = invoiceBean.invoicePhone;
                        order.invoiceAreaId = invoiceBean.invoiceAreaId;
                        order.invoiceMergerName = invoiceBean.invoiceMergerName;
                        order.registerAddr = invoiceBean.registerAddr;
                        order.registerPhone = invoiceBean.registerPhone;
                        order.bankOfDeposit = invoiceBean.bankOfDeposit;
                        order.bankAccount = invoiceBean.bankAccount;
                        order.invoiceType = invoiceBean.invoiceType;
                        order.normalInvoice = invoiceBean.normalInvoice;
                        // An invoiceType of 0 keeps no bean on the order; any other type keeps the
                        // whole bean for the adapter to show.
                        if (invoiceBean.invoiceType == 0) {
                            order.invoiceToOrderBean = null;
                        } else {
                            order.invoiceToOrderBean = invoiceBean;
                        }
                        order.invoiceContent = "明细";
                        if (invoiceBean.normalInvoice == 1) {
                            order.invoiceTitle = "个人";
                        } else {
                            order.invoiceTitle = invoiceBean.company;
                        }
                        int normalInvoice = invoiceBean.normalInvoice;
                        // A normalInvoice of 1 gives a personal title and drops the company tax
                        // and bank fields; -1 also drops the address, phone, area, title and
                        // content, leaving only the fields set above those lines.
                        if (normalInvoice == 1 || normalInvoice == -1) {
                            order.invoiceTaxCode = null;
                            order.registerAddr = null;
                            order.registerPhone = null;
                            order.bankOfDeposit = null;
                            order.bankAccount = null;
                            if (invoiceBean.normalInvoice == -1) {
                                order.invoiceAddress = null;
                                order.invoicePhone = null;
                                order.invoiceAreaId = null;
                                order.invoiceMergerName = null;
                                order.invoiceTitle = null;
                                order.invoiceContent = null;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 102 && resultCode == 200) {
            //选券返回
            Bundle bundle = data.getBundleExtra("bundle");
            int flag = bundle.getInt("flag", 0);
            // Flag -1 cancels the voucher choice: codes are cleared and the payable amount goes
            // back to goods plus shipping, for example 100 and 10 giving ¥110, before the points
            // row is shown again.
            if (flag == -1) {
                //取消使用
                pointsLabel.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.VISIBLE);
                spuCouponCodes.clear();
                couponCodes.clear();
                orderData.setActualAmount(DecimalCalc.addFormatted(orderAmount, shippingFee));
                orderData.setShippingFee(DecimalCalc.formatNumber(shippingFee));
                shifuJine.setText("¥" + orderData.getActualAmount());
                freightText.setText("¥" + orderData.getShippingFee());
                couponSummaryText.setText("");
                // Passing three nulls clears all three coupon-type flags and lists and resets the
                // coupon row.
                applyCouponSelection(null, null, null);
                refreshPaymentAmount();
                return;
            }
            // Flag 0 covers product vouchers, which pay the whole order, so the payable text is
            // set to ¥0 and the saving shown is goods amount plus shipping.
            if (flag == 0) {
                //商品代金券
                int total = bundle.getInt("total", 0);
                List<SureSpuCoupon> spuCoupons = (List<SureSpuCoupon>) bundle.getSerializable("coupon");
                spuCouponCodes = (HashMap<String, Integer>) bundle.getSerializable("spuCodes");
                couponCodes.clear();
                String count = String.format("<font color=\"#E40000\">%s</font>", total);
                couponSummaryText.setText(Html.fromHtml("商品代金券 " + count + " 张"));
                couponSummaryText.setVisibility(View.VISIBLE);
                pointsLabel.setVisibility(View.GONE);
                pointsText.setVisibility(View.GONE);
                shifuJine.setText("¥0");
                applyCouponSelection(spuCoupons, null, null);
                tvCouponAmount.setText("(已优惠" + (Double.parseDouble(orderData.getAmount()) + shippingFee) + "元)");
                refreshPaymentAmount();
            } else if (flag == 1) {
                //代金券
                totalSpuCouponAmount = bundle.getDouble("total", 0.0);
                List<SureCashCoupn> coupons = (List<SureCashCoupn>) bundle.getSerializable("coupon");
                couponCodes = bundle.getStringArrayList("codes");
                spuCouponCodes.clear();
                String amount = String.format("<font color=\"#E40000\">%s%s</font>", "-", DecimalCalc.formatNumber(totalSpuCouponAmount));
                couponSummaryText.setText(Html.fromHtml(amount));
                couponSummaryText.setVisibility(View.VISIBLE);
                pointsLabel.setVisibility(View.GONE);
                pointsText.setVisibility(View.GONE);
                // Worked example: a 50 voucher total against goods of 40 and shipping of 8 leaves
                // diff 2, which is not negative, so the payable amount is ¥0 and the saving shown
                // is 48.0; a 30 total gives diff -18, so ¥18 is payable and 30.0 is shown as
                // saved.
                double diff = totalSpuCouponAmount - (Double.parseDouble(orderData.getAmount()) + shippingFee); // 计算余额
                if (diff >= 0) {
                    shifuJine.setText("¥0");
                    tvCouponAmount.setText("(已优惠" + (Double.parseDouble(orderData.getAmount()) + shippingFee) + "元)");
                } else {
                    shifuJine.setText("¥" + DecimalCalc.formatNumber(Math.abs(diff)));
                    tvCouponAmount.setText("(已优惠" + totalSpuCouponAmount + "元)");
                }
                applyCouponSelection(null, coupons, null);
                refreshPaymentAmount();
            } else if (flag == 2) {
                //指定代金券
                cashCoupons = (List<SureCashCoupn>) bundle.getSerializable("coupon");
                spuCouponCodes = (HashMap<String, Integer>) bundle.getSerializable("spuCodes");
                couponCodes.clear();
                applyCouponSelection(null, null, cashCoupons);
                requestAppointAmount();
                tvCouponAmount.setText("");
            }
        }
    }

    //单次优惠券明细
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponPriceInfo couponPriceInfo) {
        selectedCouponSids = couponPriceInfo.getChannels();
        couponDiscount = couponPriceInfo.getPrice();
        couponActualAmount = couponPriceInfo.getOriginalPrice();
        if (selectedCouponSids != null && selectedCouponSids.size() > 0) {
            couponAmountText.setTextColor(getResources().getColor(R.color.red));
            couponAmountText.setText("-" + couponDiscount);
            // Passing three nulls turns off every voucher mode before the in-house coupon amounts
            // are applied, because the two kinds are never used together.
            applyCouponSelection(null, null, null);
            //有订单余额
            String diff = DecimalCalc.subtractFormatted(orderAmount + "", couponActualAmount);// 未使用代金券的剩余金额
            String actualAmount;
            if (DecimalCalc.isPositive(diff)) {
                actualAmount = DecimalCalc.addFormattedStrings(diff, shippingFee + ""); // 余额 + 运费
                tvCouponAmount.setText("(已优惠" + couponActualAmount + "元)");
            } else {
                actualAmount = shippingFee + ""; // 只支付运费
                tvCouponAmount.setText("(已优惠" + orderAmount + "元)");
            }
            shifuJine.setText("¥" + actualAmount);
            freightText.setText("¥" + orderData.getShippingFee());
        } else {
            tvCouponAmount.setText("");
            //没有订单余额
            orderData.setActualAmount(DecimalCalc.addFormatted(orderAmount, shippingFee));
            orderData.setShippingFee(DecimalCalc.formatNumber(shippingFee));
            shifuJine.setText("¥" + orderData.getActualAmount());
            freightText.setText("¥" + orderData.getShippingFee());
        }
        resetCouponDisplay();
        refreshPaymentAmount();
    }

    /**
     * Sticky so that a channel snapshot posted before this screen registered is still delivered;
     * it is removed at once so it is not applied again, and submit copies it into orderData as
     * source fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChannel(ItemSnapshot channelInfo) {
        this.channelInfo = channelInfo;
        EventBus.getDefault().removeStickyEvent(channelInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRealNameEvent(RealName realName) {
        if (realName != null) {
            // After a real-name screen was opened from this page, the returned identity is written
            // onto orders with no identity yet or onto the order holding the same identity id; the
            // first order holding a different id makes it go to the requested index and ends the
            // loop.
            if (realNameRequestIndex != -1) {
                //跳转实名的情况下
                for (int i = 0; i < orders.size(); i++) {
                    RealName realNameBean = orders.get(i).getRealNameBean();
                    if (realNameBean == null) {
                        //防止realNameBean为空导致空指针错误
                        orders.get(i).setRealName(realName.getRealName());
                        orders.get(i).setCardId(realName.getCardId());
                        // ID card pictures are copied only to orders that contain a spu needing
                        // uploaded credentials; other orders get just the name and card number.
                        if (hasCredentialSpu(orders.get(i).getSpus())) {
                            orders.get(i).setCardFront(realName.getMainPicture());
                            orders.get(i).setCardBack(realName.getBackPicture());
                        }
                        orders.get(i).setRealNameBean(realName);
                    } else if (realName.getId() == realNameBean.getId()) {
                        orders.get(i).setRealName(realName.getRealName());
                        orders.get(i).setCardId(realName.getCardId());
                        if (hasCredentialSpu(orders.get(i).getSpus())) {
                            orders.get(i).setCardFront(realName.getMainPicture());
                            orders.get(i).setCardBack(realName.getBackPicture());
                        }
                        orders.get(i).setRealNameBean(realName);
                    } else {
                        orders.get(realNameRequestIndex).setRealName(realName.getRealName());
                        orders.get(realNameRequestIndex).setCardId(realName.getCardId());
                        if (hasCredentialSpu(orders.get(i).getSpus())) {
                            orders.get(realNameRequestIndex).setCardFront(realName.getMainPicture());
                            orders.get(realNameRequestIndex).setCardBack(realName.getBackPicture());
                        }
                        orders.get(realNameRequestIndex).setRealNameBean(realName);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Without a pending request index, the adapter decides which orders the identity
                // applies to.
                adapter.applyRealName(realName);
            }
        }
    }

    /**
     * 判断是否商品集合是否有需要上传证件的商品
     *
     * @param spus list
     * @return boolean
     */
    public final boolean hasCredentialSpu(List<MakeSpusBean> spus) {
        boolean result = false;
        for (MakeSpusBean spu : spus) {
            if (spu.isUploadCredentials()) {
                result = true;
                break;
            }
        }
        return result;
    }

    //要求实名信息
    public final void requireRealNameInfo() {
        for (int i = 0; i < orders.size(); i++) {
            MakeOrderBean order = orders.get(i);
            List<MakeSpusBean> spus = order.getSpus();
            boolean isHintRealName = true;
            // Only the first overseas spu of each order is examined, because the break after the
            // if/else runs whether a screen was opened or not; later spus in the same order are
            // not checked.
            for (MakeSpusBean spu : spus) {
                boolean hasOversea = spu.isOverseas();
                if (!hasOversea) {
                    continue;
                }
                if (spu.isUploadCredentials()) {
                    if (!TextUtils.isEmpty(order.getCardFront())) {
                        continue;
                    }
                    Intent intent = new Intent(SureOrderActivityNew.this, IncreaseRealNameActivity.class);
                    intent.putExtra("flag", 4);
                    intent.putExtra("isNeedCard", true);
                    intent.putExtra("modelBean", order.getRealNameBean());
                    startActivity(intent);
                    realNameRequestIndex = i;
                    isHintRealName = false;
                } else {
                    if (!TextUtils.isEmpty(order.getRealName())) {
                        continue;
                    }
                    Intent intent = new Intent(SureOrderActivityNew.this, IncreaseRealNameActivity.class);
                    intent.putExtra("flag", 4);
                    intent.putExtra("isNeedCard", false);
                    intent.putExtra("modelBean", order.getRealNameBean());
                    startActivity(intent);
                    realNameRequestIndex = i;
                    isHintRealName = false;
                }
                break;
            }
            // Moves on to the next order only when nothing was opened for this one, so a second
            // screen is never stacked on top of the first.
            if (isHintRealName) {
                continue;
            }
            break;
        }
    }

    /**
     * 获取运费
     */
    public final void fetchShippingFee() {
        if (!orderData.isCountFreight()) {
            //不计算运费的情况
            return;
        } else {
            //计算运费
            loadingDialog.show();
            HttpUtil.getInstance().createMallApi().getShippingFee(orderData.getTransactionId(), address.getAreaSid())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<OrderYunFeiBean>() {
                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(OrderYunFeiBean orderYunFeiBean) {
                            loadingDialog.dismiss();
                            // The fee is rebuilt from zero on each response so that repeated
                            // calls, one per address change, do not add up.
                            shippingFee = 0;
                            if (orderYunFeiBean.getData() != null) {
                                if (orderYunFeiBean.getData().getOrders() != null) {
                                    for (int i = 0; i < orderYunFeiBean.getData().getOrders().size(); i++) {
                                        OrderYunFeiBean.DataBean.OrdersBean ordersBean = orderYunFeiBean.getData().getOrders().get(i);
                                        // Each returned per-order fee is a decimal string;
                                        // DecimalCalc.add keeps the running sum from gathering
                                        // floating-point drift, and the per-order value is stored
                                        // on the matching order for the adapter to display.
                                        shippingFee = DecimalCalc.add(shippingFee, Double.parseDouble(ordersBean.getShippingFee()));
                                        if (ordersBean.getOrderId().equals(orderData.getOrders().get(i).getOrderId())) {
                                            orderData.getOrders().get(i).setShippingFee(ordersBean.getShippingFee());
                                        } else {
                                            for (MakeOrderBean orderBean : orderData.getOrders()) {
                                                if (orderBean.getOrderId().equals(ordersBean.getOrderId())) {
                                                    orderData.getOrders().get(i).setShippingFee(ordersBean.getShippingFee());
                                                }
                                            }
                                        }
                                    }
                                }

                                adapter.notifyDataSetChanged();

                                //有代金券情况下 再根据情况刷新金额
                                if (!useSpuCoupon) {
                                    if (useCashCoupon) {
                                        freightText.setText("¥" + orderData.getShippingFee());
                                        double diff = totalSpuCouponAmount - (orderAmount + shippingFee); // 计算余额
                                        if (diff >= 0) {
                                            shifuJine.setText("¥" + 0);
                                        } else {
                                            shifuJine.setText("¥" + DecimalCalc.formatNumber(Math.abs(diff)));
                                        }
                                    } else if (useAppointCoupon) {
                                        orderData.setShippingFee(DecimalCalc.formatNumber(shippingFee));
                                        freightText.setText("¥" + orderData.getShippingFee());
                                        requestAppointAmount();
                                    } else if (selectedCouponSids != null) {
                                        orderData.setShippingFee(DecimalCalc.formatNumber(shippingFee));
                                        onEvent(new CouponPriceInfo(selectedCouponSids, couponDiscount, couponActualAmount));
                                    } else {
                                        orderData.setShippingFee(DecimalCalc.formatNumber(shippingFee));
                                        freightText.setText("¥" + orderData.getShippingFee());
                                        shifuJine.setText("¥" + DecimalCalc.addFormatted(orderAmount, shippingFee)); // 实付
                                    }
                                }
                                // 计算完总金额重新计算应付金额
                                refreshPaymentAmount();
                            }

                        }
                    });
        }

    }

    /**
     * 把所有购买的商品串成一串逗号分割的sid链
     *
     * @return 逗号分割的sid链
     */
    public final String joinSpuSids() {
        StringBuilder sb = new StringBuilder();
        for (MakeOrderBean order : orderData.getOrders()) {
            for (MakeSpusBean spusBean : order.getSpus()) {
                sb.append(spusBean.getSpuSid()).append(",");
            }
        }
        String sString = sb.toString();
        return sString.substring(0, sString.length() - 1);
    }

    /**
     * 验证商品是否支持配送到当前地址，之后计算运费
     */
    public final void checkSupportDelivery() {
        // The area name is split on commas; the first part is sent as the province and the second
        // as the area names, so "P,C,D" sends P and C, and a value with no comma skips the check
        // and the fee fetch together.
        if (TextUtils.isEmpty(address.getAreaName())) return;
        if (TextUtils.isEmpty(joinSpuSids())) return;
        String[] divide = address.getAreaName().split(",");
        // 不是标准格式，直接跳过检查
        if (divide.length < 2) return;
        SupportRequest supportRequest = new SupportRequest();
        supportRequest.spuIds = joinSpuSids();
        supportRequest.province = divide[0];
        supportRequest.areaNames = divide[1];
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(supportRequest));
        HttpUtil.getInstance().getServiceApi().validateDeliveryAreas(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<Map<String, SupportDelivery>>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        //地址验证接口请求失败直接计算运费
                        fetchShippingFee();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBean<List<Map<String, SupportDelivery>>> listResponseBean) {
                        if (listResponseBean.getCode() == 200) {
                            List<Map<String, SupportDelivery>> data = listResponseBean.getData();
                            // An empty result ends here without fetching a fee; every other path
                            // through this callback calls fetchShippingFee.
                            if (data == null || data.size() == 0) return;
                            int status = 0;
                            //从组合健中获取对应商品属性
                            SupportDelivery supportDelivery;
                            // Each spu found in a result map is marked deliverable unless its
                            // msgCode is 0, which marks it as not deliverable and sets status to
                            // 1; the single-map case looks only at the first map, while the
                            // general case scans every map for every spu.
                            if (data.size() == 1) {
                                //只有一组结果
                                for (MakeOrderBean order : orders) {
                                    List<MakeSpusBean> spus = order.getSpus();
                                    for (MakeSpusBean spu : spus) {
                                        String spuSid = spu.getSpuSid();
                                        if (data.get(0).containsKey(spuSid)) {
                                            supportDelivery = data.get(0).get(spuSid);
                                            if (supportDelivery.getMsgCode() == 0) {
                                                spu.setSupportDelivery(false);
                                                status = 1;
                                            } else {
                                                spu.setSupportDelivery(true);
                                            }
                                        }
                                    }

                                }

                            } else {
                                for (MakeOrderBean order : orders) {
                                    List<MakeSpusBean> spus = order.getSpus();
                                    for (MakeSpusBean spu : spus) {
                                        String spuSid = spu.getSpuSid();
                                        for (Map<String, SupportDelivery> stringSupportDeliveryMap : data) {
                                            if (stringSupportDeliveryMap.containsKey(spuSid)) {
                                                supportDelivery = stringSupportDeliveryMap.get(spuSid);
                                                if (supportDelivery.getMsgCode() == 0) {
                                                    spu.setSupportDelivery(false);
                                                    status = 1;
                                                } else {
                                                    spu.setSupportDelivery(true);
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                            int oldStatus = getPurchaseLimitStatus(SureOrderActivityNew.this);
                            // Submit is greyed and made non-clickable only when the status changes
                            // to 1; when the status is unchanged, including an unchanged 1, the
                            // button is drawn enabled again, while submit still refuses status 1
                            // with a toast.
                            if (oldStatus != status) {
                                //如果状态变更
                                setPurchaseLimitStatus(SureOrderActivityNew.this, status);
                                adapter.notifyDataSetChanged();
                                if (getPurchaseLimitStatus(SureOrderActivityNew.this) == 1) {
                                    submit.setClickable(false);
                                    submit.setBackgroundColor(ContextCompat.getColor(SureOrderActivityNew.this, R.color.color_button_disabled));
                                    fetchShippingFee();
                                } else {
                                    submit.setClickable(true);
                                    submit.setBackgroundColor(ContextCompat.getColor(SureOrderActivityNew.this, R.color.red));
                                    fetchShippingFee();

                                }
                            } else {
                                //状态无变更
                                submit.setClickable(true);
                                submit.setBackgroundColor(ContextCompat.getColor(SureOrderActivityNew.this, R.color.red));
                                fetchShippingFee();
                            }
                        } else {
                            // 验证返回失败的情况仍然算运费
                            fetchShippingFee();
                        }
                    }
                });
    }

    /**
     * 加载收货地址，征订商品加载营服地址
     */
    public void loadAddress() {
        loadingDialog.show();
        if (isSubscribe) {
            //营服地址
            HttpUtil.getInstance().getServiceApi()
                    .getDefaultAddress()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<AllAddressRootBean>() {
                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(AllAddressRootBean serviceAddress) {
                            loadingDialog.dismiss();
                            // A non-200 code still goes on to use any data that came back, after
                            // showing the server message or a fallback text.
                            if (serviceAddress.code != 200) {
                                ToastUtil2.showToastText((serviceAddress.message == null ? "获取营服地址失败，请稍后再试" : serviceAddress.message));
                            }
                            if (serviceAddress.data != null) {
                                nameText.setText(serviceAddress.data.getName());
                                phoneText.setText(serviceAddress.data.getPhone());
                                addressText.setText(serviceAddress.data.getAreaName() + serviceAddress.data.getAddress());
                                //真实地址
                                address = serviceAddress.data;
                                checkSupportDelivery();
                            }

                            // Checked after any data has been applied, so a previously held
                            // address keeps the info block visible even when this response had no
                            // data.
                            if (address == null) {
                                emptyAddressHint.setVisibility(View.VISIBLE);
                                addressInfoLayout.setVisibility(View.GONE);
                            } else {
                                emptyAddressHint.setVisibility(View.GONE);
                                addressInfoLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            // 已有地址时直接使用
            if (address != null) {
                loadingDialog.dismiss();
                applyAddress(address);
            } else {
                loadDefaultAddress();
            }
        }
    }

    // 获取有默认标识的地址，无则列表第一个
    public final void loadDefaultAddress() {
        // 收货人地址
        loadingDialog.show();
        HttpUtil.getInstance().getServiceApi().getAllUserAddresses()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<AllAddressBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AllAddressBean allAddressBean) {
                        loadingDialog.dismiss();
                        if (allAddressBean == null) {
                            return;
                        }
                        boolean isGetDefault = false;
                        if (allAddressBean.getData().size() == 1) {
                            // 只有一个地址时直接使用该地址
                            forwardApplyAddress(SureOrderActivityNew.this, allAddressBean.getData().get(0));
                        } else {
                            // 至少两个地址，获取有默认标识的地址。若没有，取第一个
                            for (AddressSingleBean address : allAddressBean.getData()) {
                                if (address.isAddressDefault()) {
                                    forwardApplyAddress(SureOrderActivityNew.this, address);
                                    isGetDefault = true;
                                    break;
                                }
                            }
                        }
                        if (allAddressBean.getData().size() > 0) {
                            if (!isGetDefault) {
                                forwardApplyAddress(SureOrderActivityNew.this, allAddressBean.getData().get(0));
                            }
                        } else {
                            emptyAddressHint.setVisibility(View.VISIBLE);
                            addressInfoLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 初始化由其他地方传过来的内容
     */
    public final void initIntentData() {
        String stringExtra = getIntent().getStringExtra("order_json");
        //是否是直购
        purchaseType = getIntent().getStringExtra("purchaseType");
        MakeOrder makeOrder = GsonUtils.fromJson(stringExtra, MakeOrder.class);
        orderData = makeOrder.getData();

        agentOrganCode = getIntent().getStringExtra("agent_organ_code");
        agentOrganName = getIntent().getStringExtra("agent_organ_name");
        address = getIntent().getParcelableExtra("address");
        purchaseInfo = getIntent().getStringExtra("purchaseInfo");

        isPurchasePriceStep = getIntent().getBooleanExtra("isPurchasePriceStep", false);

        if (orderData != null &&
                orderData.getOrders() != null &&
                orderData.getOrders().size() > 0) {
            isGroupBuyingCustomer = TextUtils.equals("GetCustomer", orderData.getGroupStyle());
            groupBuyingSid = orderData.getGroupBuyingSid();
            showCouponTab = orderData.isShowCoupSelectTab();
            if (isGroupBuyingCustomer) {
                isGroupHeaderJoin = orderData.isGroupHeaderJoin();
            }
            boolean purchaseLimit = false;
            // Each spu is tagged with the agent and price-step values so the adapter and the
            // submitted JSON carry them. isVirtualSpu and isSelfPick are overwritten on every
            // pass, so after the loop they describe the last spu visited.
            for (int i = 0; i < orderData.getOrders().size(); i++) {
                if (orderData.getOrders().get(i).getSpus() != null && orderData.getOrders().get(i).getSpus().size() > 0) {
                    for (int j = 0; j < orderData.getOrders().get(i).getSpus().size(); j++) {
                        orderData.getOrders().get(i).getSpus().get(j).setAgentOrganCode(agentOrganCode);
                        orderData.getOrders().get(i).getSpus().get(j).setAgentOrganName(agentOrganName);
                        orderData.getOrders().get(i).getSpus().get(j).setPurchasePriceStep(isPurchasePriceStep);
                        isVirtualSpu = "VirtualSpu".equals(orderData.getOrders().get(i).getSpus().get(j).getType());
                        isSelfPick = "SelfPick".contentEquals(orderData.getOrders().get(i).getSpus().get(j).getType());
                        if (isSelfPick) {
                            //自提
                            selfPickSpuSid = orderData.getOrders().get(i).getSpus().get(j).getSpuSid();
                        }
                        if (!hasPositiveUnitPrice) {
                            hasPositiveUnitPrice = DecimalCalc.isPositive(orderData.getOrders().get(i).getSpus().get(j).getUnitPrice());
                        }
                        // purchaseLimit becomes true if any spu is not limit-buying; below, that
                        // shows the normal-user hint for non-group orders.
                        if (!orderData.getOrders().get(i).getSpus().get(j).isLimitBuying()) {
                            purchaseLimit = true;   // 有非限购商品
                        }
                    }

                }
            }

            // Stops at the first order holding an overseas spu; hasOverseasSpu decides whether
            // real names are loaded before the address.
            for (int i = 0; i < orderData.getOrders().size(); i++) {
                if (orderData.getOrders().get(i).getSpus() != null && orderData.getOrders().get(i).getSpus().size() > 0) {
                    boolean hasOversea = false;
                    for (int j = 0; j < orderData.getOrders().get(i).getSpus().size(); j++) {
                        if (orderData.getOrders().get(i).getSpus().get(j).isOverseas()) {
                            hasOversea = true;
                            break;
                        }
                    }
                    if (hasOversea) {
                        hasOverseasSpu = hasOversea;
                        break;
                    }
                }
            }
            String userType = SharedPreferenceUtil.getInstance().getString("user_identify", "");
            // The hint is considered only when user_identify is set and not "0" and user_type is
            // "CUSTOMER"; otherwise the hint keeps its visibility from the layout.
            if (!TextUtils.isEmpty(userType) && !userType.equals("0") && SharedPreferenceUtil.getInstance().getString("user_type", "").equals("CUSTOMER")) {
                // 普通客户
                if (orderData.isGroupBuying()) {
                    tvNormalUserHint.setVisibility(View.GONE);
                } else if (purchaseLimit) {
                    tvNormalUserHint.setVisibility(View.VISIBLE);
                } else {
                    tvNormalUserHint.setVisibility(View.GONE);
                }
            }
        }

        // Worked example: a group-buying customer with a non-empty groupBuyingSid and no virtual
        // spu gives a normal order; a plain order with a self-pick spu does not, so no address is
        // loaded for it.
        if (isGroupBuyingCustomer) {
            // 拼购客户
            normalOrder = !isVirtualSpu && (isGroupHeaderJoin || !TextUtils.isEmpty(groupBuyingSid));
        } else {
            normalOrder = !isVirtualSpu && !isSelfPick;//是否是正常订单
        }
        refreshViews();
    }

    /**
     * Counts the orders that hold at least one overseas spu; submit compares this with
     * countOverseasOrdersWithRealName, so 3 overseas orders with 2 named ones blocks the order
     * with the real-name dialog.
     */
    public final int countOverseasOrders() {
        int count = 0;//海淘订单数量
        for (int i = 0; i < orders.size(); i++) {
            MakeOrderBean order = orders.get(i);
            boolean hasOversea = false;
            for (MakeSpusBean spu : order.getSpus()) {
                if (spu.isOverseas()) {
                    hasOversea = true;
                }
            }
            if (hasOversea) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the overseas orders whose real name is not empty; an order with no overseas spu is
     * never counted, whatever its name.
     */
    public final int countOverseasOrdersWithRealName() {
        int count = 0;//已填实名的海淘订单数量
        for (int i = 0; i < orders.size(); i++) {
            MakeOrderBean order = orders.get(i);
            String realName = order.getRealName();
            boolean hasOversea = false;
            for (MakeSpusBean spu : order.getSpus()) {
                if (spu.isOverseas() && !TextUtils.isEmpty(realName)) {
                    hasOversea = true;
                }
            }
            if (hasOversea) {
                count++;
            }
        }
        return count;
    }

    /**
     * 加载已实名用户实名信息
     */
    public void loadRealNamesThenAddress() {
        if (!normalOrder) {
            //如果不是普通订单则不获取地址
            return;
        }
        if (!hasOverseasSpu) {
            loadAddress();
            return;
        }
        HttpUtil.getInstance().getMainApi().loadCrossBorderAttributes("")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<RealName>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadAddress();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBean<List<RealName>> listResponseBean) {
                        if (listResponseBean.getCode() == 200) {
                            List<RealName> realNameList = listResponseBean.getData();
                            if (realNameList != null) {
                                realNames.clear();
                                realNames.addAll(realNameList);
                            }
                        }
                        //请求实名信息成功
                        applyRealNameToOrders();
                        //实名获取结束之后,再获取地址
                        loadAddress();
                    }
                });

    }

    /**
     * 初始化recyclerView
     */
    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Creates a new adapter over the shared orders list; refreshViews calls this on every
        // rebuild, including after quantity changes, so adapter state is recreated each time.
        recycler.setLayoutManager(layoutManager);
        adapter = new SureOrderAdaptetr(this, orders, headerView, footerView, isSubscribe, orderData.isGroupBuying(),
                orderData.getGroupBuyingSid(), orderData.actualAmount, purchaseType);
        adapter.setAddGoodCountListener(this);
        // Selecting an identity from a list row opens the real-name screen with flag 3 and records
        // the row position, which onReceiveRealNameEvent uses when the result event arrives.
        adapter.setRealNameSelectListener((position, oldRealName, isNeedCard) -> {
            realNameRequestIndex = position;
            Intent intent = new Intent(SureOrderActivityNew.this, IncreaseRealNameActivity.class);
            //加入flag
            intent.putExtra("flag", 3);
            intent.putExtra("isNeedCard", isNeedCard);
            intent.putExtra("modelBean", oldRealName);
            startActivity(intent);
        });

        adapter.setAgentOrganCode(agentOrganCode);
        adapter.setAgentOrganName(agentOrganName);
        adapter.setPurchasePriceStep(isPurchasePriceStep);

        recycler.setAdapter(adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // The floating location bar is shown only for normal orders that are scrolled
                // below the top and have an address summary; the empty-summary check runs last and
                // overrides the others.
                if (!isNormalOrder(SureOrderActivityNew.this)) {
                    layoutLocation.setVisibility(View.GONE);
                } else {
                    if (scrollOffset > 0) {
                        layoutLocation.setVisibility(View.VISIBLE);
                    } else {
                        scrollOffset = 0;
                        layoutLocation.setVisibility(View.GONE);
                    }
                }
                if (TextUtils.isEmpty(addressSummary)) {
                    layoutLocation.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化view相关
     */
    public final void initView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.item_headview_sure_order2, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_footview_sure_order, null);
        //地址相关初始化
        nameText = headerView.findViewById(R.id.name_text);
        phoneText = headerView.findViewById(R.id.phone_text);
        addressText = headerView.findViewById(R.id.address_text);
        iconText = headerView.findViewById(R.id.icon_text);
        emptyAddressHint = headerView.findViewById(R.id.empty_address_hint);
        addressInfoLayout = headerView.findViewById(R.id.address_info_layout);
        headerView.findViewById(R.id.address_manager_layout).setOnClickListener(this);
        addressSection = headerView.findViewById(R.id.address_section);
        iconText.setText("\ue637");
        //价格相关初始化
        couponEntry = footerView.findViewById(R.id.coupon_entry);
        couponEntry.setOnClickListener(this);
        totalAmountText = footerView.findViewById(R.id.total_amount_text);
        freightText = footerView.findViewById(R.id.freight_text);
        couponSummaryText = footerView.findViewById(R.id.coupon_summary_text);
        couponHintText = footerView.findViewById(R.id.coupon_hint_text);
        spuCouponEntry = footerView.findViewById(R.id.spu_coupon_entry);
        cashCouponTab = footerView.findViewById(R.id.cash_coupon_tab); // 代金券
        footerView.findViewById(R.id.festival_coupon_entry);
        footerView.findViewById(R.id.hhxz_coupon_entry);
        couponAmountText = footerView.findViewById(R.id.coupon_amount_text);
        couponHintLayout = footerView.findViewById(R.id.coupon_hint_layout);
        pointsText = footerView.findViewById(R.id.points_text);
        pointsLabel = footerView.findViewById(R.id.points_label);

        pointsEntry = footerView.findViewById(R.id.points_entry);
        discountHintText = footerView.findViewById(R.id.discount_hint_text);
        coinHintIcon = footerView.findViewById(R.id.coin_hint_icon);
        coinLayout = footerView.findViewById(R.id.coin_layout);
        noteLayout = footerView.findViewById(R.id.note_layout);
        noteText = footerView.findViewById(R.id.note_text);

        pointsEntry.setOnClickListener(this);
        spuCouponEntry.setOnClickListener(this);
        submit.setOnClickListener(this);
        shifuJine.setOnEditorActionListener((v, actionId, event) -> false);
        // The coin-hint popup is created on first tap and reused afterwards, so each later tap
        // toggles the same window next to the icon.
        coinLayout.setOnClickListener(v -> {
            if (coinTipPopup == null) {
                coinTipPopup = new ArrowPopupWindow(this);
            }
            coinTipPopup.toggleAtRight(coinHintIcon);
        });
        freightView = footerView.findViewById(R.id.freight);
    }

    /**
     * 查询惠点余额
     */
    public final void loadCoinStatus() {
        HttpUtil.getInstance().createMallApi().getUserAccount(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CoinStatusBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        coinLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResponseBean<CoinStatusBean> coinStatusBean) {
                        if (coinStatusBean.getCode() == 200) {
                            CoinStatusBean data = coinStatusBean.getData();
                            if (data != null) {
                                if (TextUtils.isEmpty(data.getBalance())) {
                                    coinLayout.setVisibility(View.GONE);
                                } else {
                                    coinLayout.setVisibility(View.VISIBLE);
                                    setCoinBalance(SureOrderActivityNew.this, new BigDecimal(data.getBalance()));
                                    refreshPaymentAmount();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化优惠券、积分及采购说明区域
     */
    public final void initDiscountViews() {
        selectedCouponSids = null;
        couponDiscount = "0";
        couponActualAmount = "0";
        tvCouponAmount.setText("");
        spuCouponEntry.setVisibility(View.GONE);
        if (hasPositiveUnitPrice && showCouponTab) {
            spuCouponEntry.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderData.getCoupAmount())) {
            couponDiscount = orderData.getCoupAmount();
        }
        if (!TextUtils.isEmpty(orderData.getCoupActualAmount())) {
            couponActualAmount = orderData.getCoupActualAmount();
            tvCouponAmount.setText("(已优惠" + couponActualAmount + "元)");
        }
        if (orderData.getCoupSids() != null && orderData.getCoupSids().size() > 0) {
            selectedCouponSids = orderData.getCoupSids();
        }
        resetCouponDisplay();
        if (orderData.isHaveCoupons()) {
            cashCouponTab.setVisibility(View.VISIBLE);
            couponEntry.setVisibility(View.VISIBLE);
        } else {
            couponEntry.setVisibility(View.GONE);
        }
        // A pointCount of zero hides the points entry; otherwise the entry text starts at the
        // number of points that can be used.
        if (orderData.pointCount == 0) {
            pointsEntry.setVisibility(View.GONE);
        } else {
            pointsText.setText(String.valueOf(orderData.ablePointCount));
        }
        if (!TextUtils.isEmpty(purchaseInfo)) {
            noteLayout.setVisibility(View.VISIBLE);
            noteText.setText(purchaseInfo);
        } else {
            noteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 读取订单列表及金额
     */
    public final void loadOrderData() {
        orders.clear();
        orders.addAll(orderData.getOrders());
        orderAmount = Double.parseDouble(orderData.actualAmount);
        mustUseFullCoupon = orderData.isMustUseFullCoupon();
        actualAmountText = orderData.getActualAmount();
        if (isGroupBuyingCustomer) {
            if (isGroupHeaderJoin) {
                collectSpusWithOptions();
            }
        } else {
            collectSpusWithOptions();
        }
    }

    /**
     * 需要证件的海淘订单是否都已上传证件
     */
    public final boolean checkAllOverseasCredentials() {
        boolean result = true;
        for (int i = 0; i < orders.size(); i++) {
            MakeOrderBean order = orders.get(i);
            for (MakeSpusBean spu : order.getSpus()) {
                if (spu.isOverseas() && spu.isUploadCredentials() && TextUtils.isEmpty(order.getCardFront())) {
                    result = false;
                    break;
                }
            }
            if (!result) {
                return result;
            }
        }
        return result;
    }

    /**
     * 根据订单数据刷新页面
     */
    public final void refreshViews() {
        if (orderData == null) {
            DialogHelper.showDialog(2, "发生了意想不到的错误", 0);
            finish();
            return;
        }
        // Subscription mode is taken from the first spu of the first order only, and it is only
        // ever turned on here, never off.
        if ("Subscribe".equals(orderData.getOrders().get(0).getSpus().get(0).getType())) {
            isSubscribe = true;
        }
        if (orderExtends != null) {
            orderData.getOrders().get(0).setOrderExtends(orderExtends);
        }
        // initDiscountViews runs first, then initRecyclerView, then loadOrderData; loadOrderData
        // must come after the adapter exists, because collecting custom-option spus calls adapter
        // methods.
        initDiscountViews();
        initRecyclerView();
        loadOrderData();
        // The payable text is written here only when goods minus (used coupon plus shipping) comes
        // out positive; otherwise shifuJine keeps its previous text.
        if (calculatePayableAmount() != null && new BigDecimal(calculatePayableAmount()).compareTo(BigDecimal.ZERO) > 0) {
            shifuJine.setText("¥" + calculatePayableAmount());
        }
        totalAmountText.setText("¥" + orderData.getAmount());
        freightText.setText("¥" + orderData.getShippingFee());
        if (orderData.isNeedAddress()) {
            addressSection.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
            // An address already present, such as one passed in the intent, is not fetched again
            // here; the delivery check for it runs through loadRealNamesThenAddress and
            // loadAddress.
            if (address == null) {
                loadAddress();
            }
        } else {
            addressSection.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
        }
        if (orderData.isCountFreight()) {
            freightView.setVisibility(View.VISIBLE);
        } else {
            freightView.setVisibility(View.GONE);
        }
    }

    //是否是直购或采购商品
    public final boolean isDirectPurchase(String purchaseType) {
        if (purchaseType == null) {
            return false;
        }
        return purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc());
    }

    //显示错误提示，确认后关闭页面
    public final void showBottomErrorDialog(String msg) {
        BottomDialogHelper bottomDialogHelper = BottomDialogHelper.getInstance();
        bottomDialogHelper.setContext(SureOrderActivityNew.this);
        bottomDialogHelper.setClickListener(new BottomDialogHelper.OnclickListener() {
            @Override
            public void onLeftBtnClick() {

            }

            @Override
            public void onRightBtnClick() {
                finish();
            }
        });
        bottomDialogHelper.showConfirmDialog(msg);
    }

    //提示完善实名信息
    public final void showRealNameDialog() {
        DialogUtil.showSimpleDialog(this, "", "请完善实名信息", "", "确定", dialog -> {
            requireRealNameInfo();
            dialog.dismiss();
        });
    }

    /**
     * 把已有实名信息填入海淘订单
     */
    public final void applyRealNameToOrders() {
        if (realNames.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                List<MakeSpusBean> spus = orders.get(i).getSpus();
                if (spus != null && spus.size() > 0) {
                    boolean hasOversea = false;
                    boolean isUpload = false;
                    for (MakeSpusBean spu : spus) {
                        if (spu.isOverseas()) {
                            hasOversea = true;
                        }
                        if (spu.isUploadCredentials()) {
                            isUpload = true;
                        }
                    }
                    if (hasOversea) {
                        //只取了数据中第一个实名信息
                        orders.get(i).setRealName(realNames.get(0).getRealName());
                        orders.get(i).setCardId(realNames.get(0).getCardId());
                        if (isUpload) {
                            orders.get(i).setCardFront(realNames.get(0).getMainPicture());
                            orders.get(i).setCardBack(realNames.get(0).getBackPicture());
                        }
                        orders.get(i).setRealNameBean(realNames.get(0));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addSuc(MakeDataBean makeDataBean) {
        //商品数量修改后回调
        orderData = makeDataBean;
        refreshViews();
        loadRealNamesThenAddress();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.points_entry:
                //已有数据
                List<QuanSidBean> couponsids = new ArrayList<>();
                // The ids of the promotion coupons already on the order go to the points dialog so
                // that the server can price points together with them.
                if (orderData.promotion != null && orderData.promotion.couponList != null) {
                    for (int i = 0; i < orderData.promotion.couponList.size(); i++) {
                        couponsids.add(new QuanSidBean(orderData.promotion.couponList.get(i).promoteSid));
                    }
                }
                CoinUseDialog coinUseDialog = new CoinUseDialog(SureOrderActivityNew.this, usedPointCount, orderData.ablePointCount, orderData.pointCount, orderData.transactionId, couponsids);
                coinUseDialog.setCallback(new CoinUseDialog.CoinSureInterface() {
                    @Override
                    public void doConfirm(String data) {
                        MakeDataSimpleBean simpleBean = GsonUtils.fromJson(data, MakeDataSimpleBean.class);
                        applyPointsResult(simpleBean);
                    }
                });
                coinUseDialog.show();
                // Waits 200 ms so the dialog's input field exists and is shown before the soft
                // keyboard is asked to focus it.
                pointsEntry.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(coinUseDialog.findViewById(R.id.amount_input), 0);
                    }
                }, 200);

                break;
            case R.id.spu_coupon_entry:
                //使用内购券入口
                ArrayList<CouponSpuBean> mCallBackCouponSpuBeans = new ArrayList<>();
                if (orders.size() > 0) {
                    for (MakeOrderBean order : orders) {
                        List<MakeSpusBean> spus = order.getSpus();
                        for (int j = 0; j < spus.size(); j++) {
                            MakeSpusBean makeSpusBean = spus.get(j);
                            CouponSpuBean couponSpuBean = new CouponSpuBean();
                            couponSpuBean.setSpuSid(makeSpusBean.getSpuSid());
                            couponSpuBean.setNum(makeSpusBean.getNumber());
                            couponSpuBean.setSkuSid(makeSpusBean.getSkuSid());
                            couponSpuBean.setActualAmount(makeSpusBean.getUnitPrice());
                            if (makeSpusBean.isLimitBuying()) {
                                couponSpuBean.setLimit(true);
                            }
                            if (orderData.isGroupBuying()) {
                                couponSpuBean.setGroup(true);
                            }
                            mCallBackCouponSpuBeans.add(couponSpuBean);
                        }
                    }
                }
                DialogCouponUse dialogCouponUse = DialogCouponUse.newInstance(mCallBackCouponSpuBeans,
                        couponDiscount, couponActualAmount, selectedCouponSids);
                dialogCouponUse.showFromActivity(this);
                break;
            case R.id.submit:
                //提交订单
                if (orderExtends != null) {
                    //当存在投递信息时
                    orderData.getOrders().get(0).setOrderExtends(orderExtends);
                }
                //1.收货人信息是否填写(虚拟商品不用填写)
                if (address == null && orderData.isNeedAddress()) {
                    ToastShow.show("请完善收货地址信息");
                    return;
                }
                if (purchaseLimitStatus == 1) {
                    ToastShow.show("该商品不支持当前地区购买");
                    return;
                }
                // Group-buying customers who are not joining as leader skip both real-name checks;
                // every other order runs them both.
                if (isGroupBuyingCustomer) {
                    if (isGroupHeaderJoin) {
                        if (countOverseasOrders() != countOverseasOrdersWithRealName()) {
                            //实名信息不全
                            showRealNameDialog();
                            return;
                        }
                        if (!checkAllOverseasCredentials()) {
                            //证件信息不全
                            showRealNameDialog();
                            return;
                        }
                    }
                } else {
                    //2.判断海淘订单数量和实名数量是否满足
                    if (countOverseasOrders() != countOverseasOrdersWithRealName()) {
                        //实名信息不全
                        showRealNameDialog();
                        return;
                    }
                    //3.需要证件的是否全部上传证件信息
                    if (!checkAllOverseasCredentials()) {
                        //证件信息不全
                        showRealNameDialog();
                        return;
                    }
                }


                if (adapter.isHasSpus()) {
                    if (!validateCustomOptions()) {
                        ToastUtil2.showToastText("请填写定制商品必填内容");
                        return;
                    }
                }

                //设置红点个数和团购红点
                if (orderData.isGroupBuying()) {
                    //是拼购
                    TaipingApplication.getInstance().setPushBadgeCount(1);
                } else {
                    //设置当前为非团购
                    TaipingApplication.getInstance().setPushBadgeCount(0);
                }

                // The chosen address is copied onto every order only when the order needs one; the
                // mergerName field takes the area name alone.
                if (address != null && orderData.isNeedAddress()) {
                    for (MakeOrderBean order : orders) {
                        order.setAreaSid(address.getAreaSid());
                        order.setName(address.getName());
                        order.setPhone(address.getPhone());
                        order.setAddress(address.getAreaName() + address.getAddress());
                        order.setMergerName(address.getAreaName());
                    }
                }

                // Each voucher mode zeroes the in-house coupon amount and the point count and
                // replaces the promotion with an empty one, because vouchers are not combined with
                // those discounts; product vouchers also zero the actual amount and the shipping
                // fee.
                if (useSpuCoupon) {
                    //是商品券，传0
                    orderData.actualAmount = "0";
                    orderData.setShippingFee("0");
                    orderData.setCouponAmount("0");
                    //积分信息
                    orderData.usePointCount = 0;
                    orderData.usePointAmount = usePointAmount;
                    //清空活动券
                    orderData.setPromotion(new YouhuiDetailBean());
                    //保存券sid
                    orderData.setCoupSids(selectedCouponSids);
                    //保存券额
                    orderData.setCoupAmount("0");
                } else if (useCashCoupon) {
                    // Same rule as the cash-voucher result: for example, a voucher total of 30
                    // against goods of 40 and shipping of 8 sends 18 as the actual amount.
                    double diff = totalSpuCouponAmount - (Double.parseDouble(orderData.getAmount()) + shippingFee); // 计算余额
                    if (diff >= 0) {
                        orderData.actualAmount = "0";
                    } else {
                        orderData.actualAmount = DecimalCalc.formatNumber(Math.abs(diff));
                    }

                    orderData.setCouponAmount("0");
                    //积分信息
                    orderData.usePointCount = 0;
                    orderData.usePointAmount = usePointAmount;
                    orderData.setCoupSids(selectedCouponSids);
                    //保存券额
                    orderData.setCoupAmount("0");
                    //清空活动券
                    orderData.setPromotion(new YouhuiDetailBean());
                } else if (useAppointCoupon) {
                    // 指定代金券的情况
                    orderData.setCouponAmount("0");
                    //积分信息
                    orderData.usePointCount = 0;
                    orderData.usePointAmount = usePointAmount;
                    //保存券sid
                    orderData.setCoupSids(selectedCouponSids);
                    //保存券额
                    orderData.setCoupAmount("0");
                    //清空活动券
                    orderData.setPromotion(new YouhuiDetailBean());
                } else if (selectedCouponSids != null && selectedCouponSids.size() > 0) {
                    //代金券不为空,需要弹框提示
                    if (mustUseFullCoupon && (DecimalCalc.compareStrings(actualAmountText, couponActualAmount) == -1)) {
                        //此券必须全额使用，订单金额不足时不能提交
                        DialogCouponUseRemind instance = DialogCouponUseRemind.newInstance(couponDiscount, couponActualAmount, selectedCouponSids, actualAmountText, mustUseFullCoupon);
                        instance.showFromActivity(SureOrderActivityNew.this);
                        return;
                    }
                    if (!remindConfirmed && DecimalCalc.isPositive(DecimalCalc.subtractFormatted(couponDiscount, couponActualAmount))) {
                        //未使用代金券确认提示
                        DialogCouponUseRemind dialog = DialogCouponUseRemind.newInstance(couponDiscount, couponActualAmount, selectedCouponSids, actualAmountText, mustUseFullCoupon);
                        dialog.setListener(() -> {
                            remindConfirmed = true;
                            submit.performClick();
                        });
                        dialog.showFromActivity(SureOrderActivityNew.this);
                        return;
                    }
                    //不使用优惠券部分 actualAmount + shipping
                    String cashDiff = DecimalCalc.subtractFormatted("" + orderAmount, couponActualAmount);
                    String actualAmount;
                    if (DecimalCalc.isPositive(cashDiff)) {
                        actualAmount = DecimalCalc.addFormattedStrings(cashDiff, "" + shippingFee);
                        orderData.setActualAmount(actualAmount);
                    } else {
                        actualAmount = "" + shippingFee;
                        orderData.setActualAmount(actualAmount);
                    }
                    orderData.setShippingFee(DecimalCalc.formatNumber(shippingFee));
                    //保存积分信息
                    orderData.usePointCount = usePointCount;
                    orderData.usePointAmount = usePointAmount;
                    //保存券sid
                    orderData.setCoupSids(selectedCouponSids);
                    //保存券额
                    orderData.setCoupAmount(couponActualAmount);
                } else {
                    //使用了积分或者没使用优惠券
                    orderData.actualAmount = DecimalCalc.addFormatted(orderAmount, shippingFee);
                    //保存积分信息
                    orderData.usePointCount = usePointCount;
                    orderData.usePointAmount = usePointAmount;
                    //保存券sid
                    orderData.setCoupSids(selectedCouponSids);
                    //保存券额
                    orderData.setCoupAmount("0");
                }

                orderData.setPurchasePriceStep(isPurchasePriceStep);

                //来源渠道
                if (channelInfo != null) {
                    orderData.setGoodType("" + channelInfo.getType());
                    orderData.setGoodChannel(channelInfo.getTitle());
                    orderData.setOrderSource(channelInfo.getAuthor());
                    orderData.setSourceCode(channelInfo.getUrl());
                }

                //loading,代表正在提交订单
                LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.show();

                if (isSubscribe) {
                    //征订商品
                    HttpUtil.getInstance().getServiceApi().subscribeOrder(HttpUtil.toJsonBody(orderData)).compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<AcceptOrderBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onComplete() {
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onNext(AcceptOrderBean acceptOrderBean) {
                                    // These four codes show the server message in a navigation
                                    // dialog and keep the page open; a 200 response with no data
                                    // also returns without closing the page.
                                    if (acceptOrderBean.getCode() == 164002 ||
                                            acceptOrderBean.getCode() == 164003 ||
                                            acceptOrderBean.getCode() == 164005 ||
                                            acceptOrderBean.getCode() == 164007) {
                                        BottomDialogHelper bottomDialogHelper = BottomDialogHelper.getInstance();
                                        bottomDialogHelper.setContext(SureOrderActivityNew.this);
                                        bottomDialogHelper.showNavigateDialog(acceptOrderBean.getMessage());
                                    } else if (acceptOrderBean.getCode() == 200) {
                                        if (acceptOrderBean.data == null) {
                                            return;
                                        }
                                        if (!acceptOrderBean.data.needPay) {
                                            //无需支付,跳到支付成功页面
                                            PayResultAcitivity.launch(SureOrderActivityNew.this, acceptOrderBean.data.transactionId, null, null,
                                                    true, selfPickSpuSid);
                                            finish();
                                            return;
                                        }
                                        Bundle bundle = new Bundle();

                                        // A benefit value of 1 skips the payment channel screen,
                                        // but the page still finishes.
                                        if (acceptOrderBean.getData().benefit != 1) {
                                            bundle.putString("orderId", acceptOrderBean.getData().transactionId);
                                            bundle.putBoolean("isSubGoods", isSubscribe);
                                            bundle.putString("from", "1");
                                            bundle.putString("needamount", DecimalCalc.addFormatted(orderAmount, shippingFee));
                                            bundle.putString("spuSid", selfPickSpuSid);
                                            PayChannelActivity.launch(SureOrderActivityNew.this, bundle);
                                        }
                                        finish();
                                    } else {
                                        ToastShow.show(acceptOrderBean.getMessage());
                                    }
                                }
                            });
                } else {
                    // Non-subscription orders go to the purchase endpoint chosen by purchaseType,
                    // which is also written into the body.
                    orderData.setPurchaseType(purchaseType);
                    HttpUtil.getInstance().postPurchaseJson(GsonUtils.toJson(orderData), purchaseType).subscribe(new ToastErrorObserver<AcceptOrderBean>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtils2.logDebug("跳页面时出错了:" + e.getMessage());
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(AcceptOrderBean acceptOrderBean) {
                            if (acceptOrderBean.getCode() == 164002 ||
                                    acceptOrderBean.getCode() == 164003 ||
                                    acceptOrderBean.getCode() == 164005 ||
                                    acceptOrderBean.getCode() == 164007) {
                                BottomDialogHelper bottomDialogHelper = BottomDialogHelper.getInstance();
                                bottomDialogHelper.setContext(SureOrderActivityNew.this);
                                bottomDialogHelper.showNavigateDialog(acceptOrderBean.getMessage());
                            } else if (acceptOrderBean.getCode() == 940024) {
                                showBottomErrorDialog("惠汇秒杀活动已结束，请重新下单");
                            } else if (acceptOrderBean.getCode() == 940022) {
                                showBottomErrorDialog("当前商品价格已经发生变化\n请重新下单");
                            } else if (acceptOrderBean.getCode() == 200) {
                                // After a 200 response, the success page or payment page depends
                                // on the mode: a direct purchase shows a dialog, a zero amount
                                // goes to the result page (or to the group page when a groupSid is
                                // returned), and any other amount opens the payment channel unless
                                // benefit is 1. The page finishes in every case.
                                if (isDirectPurchase(purchaseType)) {
                                    DialogHelper.showDialog(2, "提交订单成功", 0);
                                } else {
                                    if (useSpuCoupon) {
                                        //使用了商品券，根据后台返回groupSid跳去支付成功页面
                                        if (TextUtils.isEmpty(acceptOrderBean.data.getGroupSid())) {
                                            TaipingApplication.getInstance().setPushBadgeCount(0);
                                            PayResultAcitivity.launch(SureOrderActivityNew.this, null, null, null,
                                                    true, selfPickSpuSid);
                                        } else {
                                            //团购单
                                            Bundle bundle = new Bundle();
                                            bundle.putString("groupSid", acceptOrderBean.data.getGroupSid());
                                            bundle.putString("orderId", acceptOrderBean.data.getOrderId());
                                            bundle.putBoolean("group", acceptOrderBean.data.isGroup());
                                            bundle.putString("spuSid", selfPickSpuSid);
                                            NavigatorUtils.startActivityWithBundle(SureOrderActivityNew.this, PayCollageSucActivity.class, bundle);
                                        }
                                    } else if (useCashCoupon || useAppointCoupon) {
                                        //代金券
                                        if (Double.parseDouble(orderData.getActualAmount()) == 0) {
                                            //实付0跳支付成功页面
                                            if (TextUtils.isEmpty(acceptOrderBean.data.getGroupSid())) {
                                                TaipingApplication.getInstance().setPushBadgeCount(0);
                                                PayResultAcitivity.launch(SureOrderActivityNew.this, null, null,
                                                        null, true, selfPickSpuSid);
                                            } else {
                                                //团购单
                                                Bundle bundle = new Bundle();
                                                bundle.putString("groupSid", acceptOrderBean.data.getGroupSid());
                                                bundle.putString("orderId", acceptOrderBean.data.getOrderId());
                                                bundle.putBoolean("group", acceptOrderBean.data.isGroup());
                                                bundle.putString("spuSid", selfPickSpuSid);
                                                NavigatorUtils.startActivityWithBundle(SureOrderActivityNew.this, PayCollageSucActivity.class, bundle);
                                            }
                                        } else {
                                            Bundle bundle = new Bundle();
                                            if (acceptOrderBean.getData().benefit != 1) {
                                                bundle.putString("orderId", acceptOrderBean.getData().transactionId);
                                                bundle.putString("from", "1");
                                                bundle.putBoolean("group", acceptOrderBean.data.isGroup());
                                                bundle.putString("spuSid", selfPickSpuSid);
                                                PayChannelActivity.launch(SureOrderActivityNew.this, bundle);
                                            }
                                        }
                                    } else {
                                        //未使用商品券和代金券
                                        double actualAmount = !TextUtils.isEmpty(acceptOrderBean.getData().getActualAmount())
                                                ? Double.parseDouble(acceptOrderBean.getData().getActualAmount())
                                                : Double.parseDouble(orderData.getActualAmount());
                                        if (actualAmount == 0) {
                                            if (TextUtils.isEmpty(acceptOrderBean.data.getGroupSid())) {
                                                TaipingApplication.getInstance().setPushBadgeCount(0);
                                                PayResultAcitivity.launch(SureOrderActivityNew.this,
                                                        acceptOrderBean.data.getTransactionId(), acceptOrderBean.data.getSysOrderId(), null,
                                                        true, selfPickSpuSid);
                                            } else {
                                                //团购单
                                                Bundle bundle = new Bundle();
                                                bundle.putString("groupSid", acceptOrderBean.data.getGroupSid());
                                                bundle.putString("orderId", acceptOrderBean.data.getOrderId());
                                                bundle.putBoolean("group", acceptOrderBean.data.isGroup());
                                                bundle.putString("spuSid", selfPickSpuSid);
                                                NavigatorUtils.startActivityWithBundle(SureOrderActivityNew.this, PayCollageSucActivity.class, bundle);
                                            }
                                        } else if (acceptOrderBean.getData().benefit != 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", acceptOrderBean.getData().transactionId);
                                            bundle.putBoolean("group", acceptOrderBean.data.isGroup());
                                            bundle.putString("from", "1");
                                            if (selectedCouponSids != null && selectedCouponSids.size() > 0) {
                                                bundle.putString("needamount", acceptOrderBean.getData().getActualAmount());
                                            } else {
                                                bundle.putString("needamount", DecimalCalc.addFormatted(orderAmount, shippingFee));
                                            }
                                            bundle.putString("spuSid", selfPickSpuSid);
                                            PayChannelActivity.launch(SureOrderActivityNew.this, bundle);
                                        }
                                    }
                                }
                                finish();
                            } else if (acceptOrderBean.getCode() == 940040) {
                                LimitExceedFragment dialogFragment = LimitExceedFragment.newInstance(acceptOrderBean.getMessage());
                                dialogFragment.showFromActivity(SureOrderActivityNew.this);
                            } else {
                                //其余情况，提示信息
                                ToastShow.show(acceptOrderBean.getMessage());
                            }
                        }
                    });
                }
                break;
            case R.id.coupon_entry:
                //选择代金券
                SelectCashActivity.launch(this, buildCouponRequests(), spuCouponCodes, couponCodes);
                break;
            case R.id.address_manager_layout: {
                if (isSubscribe) {
                    ToastShow.show("征订商品暂不允许修改收货地址");
                    return;
                }
                // Passes the current address sid, or an empty string when there is none; the pick
                // returns under request code 1001.
                Intent intent = new Intent(this, AddressManagerOneActivity.class);
                intent.putExtra("sid", address != null ? address.getSid() : "");
                intent.putExtra("is_from_sure_order", true);
                startActivityForResult(intent, 1001);
                break;
            }
        }

    }

    //校验定制商品必填项
    public final boolean validateCustomOptions() {
        if (adapter.getSpus() == null || adapter.getSpus().size() <= 0) {
            //没有定制商品
            return true;
        }
        for (MakeSpusBean bean : adapter.getSpus()) {
            List<SpuOrderOptions> options = bean.getSpuOrderOptions();
            for (SpuOrderOptions option : options) {
                //获取输入值
                String optionValue = option.getOptionValue();
                if (TextUtils.isEmpty(optionValue)) {
                    recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
                    return false;
                }
            }
        }
        return true;
    }

    //配置定制内容
    public final void collectSpusWithOptions() {
        spusWithOptions = new ArrayList<>();
        for (MakeOrderBean order : orders) {
            List<MakeSpusBean> spus = order.getSpus();
            for (MakeSpusBean spu : spus) {
                List<SpuOrderOptions> options = spu.getSpuOrderOptions();
                if (options != null) {
                    spusWithOptions.add(spu);
                }
            }

        }

        adapter.updateSpus(spusWithOptions);
        adapter.notifyDataSetChanged();

    }

    /**
     * These static helpers just read, write or forward to the given instance's fields and methods;
     * each setter returns the value it stores, and addScrollOffset returns the new total.
     */
    public static void forwardApplyAddress(SureOrderActivityNew sureOrderActivityNew, AddressSingleBean bean) {
        sureOrderActivityNew.applyAddress(bean);
    }

    public static int getScrollOffset(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.scrollOffset;
    }

    public static int setScrollOffset(SureOrderActivityNew sureOrderActivityNew, int scrollOffset) {
        sureOrderActivityNew.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    public static boolean isNormalOrder(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.normalOrder;
    }

    public static int addScrollOffset(SureOrderActivityNew sureOrderActivityNew, int dy) {
        sureOrderActivityNew.scrollOffset += dy;
        return sureOrderActivityNew.scrollOffset;
    }

    public static double getTotalSpuCouponAmount(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.totalSpuCouponAmount;
    }

    public static boolean isUseSpuCoupon(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.useSpuCoupon;
    }

    public static boolean isUseCashCoupon(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.useCashCoupon;
    }

    public static boolean isUseAppointCoupon(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.useAppointCoupon;
    }

    public static void triggerAppointAmount(SureOrderActivityNew sureOrderActivityNew) {
        sureOrderActivityNew.requestAppointAmount();
    }

    public static List getSelectedCouponSids(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.selectedCouponSids;
    }

    public static String getCouponDiscount(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.couponDiscount;
    }

    public static String getCouponActualAmount(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.couponActualAmount;
    }

    public static String getSelfPickSpuSid(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.selfPickSpuSid;
    }

    public static String getPurchaseType(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.purchaseType;
    }

    public static String getAddressSummary(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.addressSummary;
    }

    public static void triggerShippingFee(SureOrderActivityNew sureOrderActivityNew) {
        sureOrderActivityNew.fetchShippingFee();
    }

    public static int getPurchaseLimitStatus(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.purchaseLimitStatus;
    }

    public static int setPurchaseLimitStatus(SureOrderActivityNew sureOrderActivityNew, int purchaseLimitStatus) {
        sureOrderActivityNew.purchaseLimitStatus = purchaseLimitStatus;
        return purchaseLimitStatus;
    }

    public static TextView getCouponSummaryText(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.couponSummaryText;
    }

    public static LoadingDialog getLoadingDialog(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.loadingDialog;
    }

    public static void triggerSupportDelivery(SureOrderActivityNew sureOrderActivityNew) {
        sureOrderActivityNew.checkSupportDelivery();
    }

    public static List getRealNames(SureOrderActivityNew sureOrderActivityNew) {
        return sureOrderActivityNew.realNames;
    }

    public static void triggerApplyRealName(SureOrderActivityNew sureOrderActivityNew) {
        sureOrderActivityNew.applyRealNameToOrders();
    }

    public static BigDecimal setCoinBalance(SureOrderActivityNew sureOrderActivityNew, BigDecimal coinBalance) {
        sureOrderActivityNew.coinBalance = coinBalance;
        return coinBalance;
    }

    public static void forwardPointsResponse(SureOrderActivityNew sureOrderActivityNew, MakeDataSimpleBean makeDataSimpleBean) {
        sureOrderActivityNew.applyPointsResult(makeDataSimpleBean);
    }

    public static boolean isDirectPurchaseFor(SureOrderActivityNew sureOrderActivityNew, String purchaseType) {
        return sureOrderActivityNew.isDirectPurchase(purchaseType);
    }

    public static void showBottomErrorFor(SureOrderActivityNew sureOrderActivityNew, String msg) {
        sureOrderActivityNew.showBottomErrorDialog(msg);
    }

    /**
     * The four start helpers all put the order JSON and add the purchase type only when it is not
     * null; each of the other extras falls back to its default in initIntentData when it is left
     * out, for example false for the price step.
     */
    public static void startWithPurchaseInfo(Context context, String orderJson, String purchaseType, String purchaseInfo) {
        Intent intent = new Intent(context, SureOrderActivityNew.class);
        intent.putExtra("order_json", orderJson);
        intent.putExtra("purchaseInfo", purchaseInfo);
        if (purchaseType != null) {
            intent.putExtra("purchaseType", purchaseType);
        }
        context.startActivity(intent);
    }

    public static void startWithPriceStep(Context context, String orderJson, String purchaseType, boolean isPurchasePriceStep) {
        Intent intent = new Intent(context, SureOrderActivityNew.class);
        intent.putExtra("order_json", orderJson);
        if (purchaseType != null) {
            intent.putExtra("purchaseType", purchaseType);
        }
        intent.putExtra("isPurchasePriceStep", isPurchasePriceStep);
        context.startActivity(intent);
    }

    public static void startWithAgent(Context context, String orderJson, String purchaseType, String agentOrganName,
                                      String agentOrganCode, AddressSingleBean address, String purchaseInfo) {
        Intent intent = new Intent(context, SureOrderActivityNew.class);
        intent.putExtra("order_json", orderJson);
        if (purchaseType != null) {
            intent.putExtra("purchaseType", purchaseType);
        }
        intent.putExtra("agent_organ_code", agentOrganCode);
        intent.putExtra("agent_organ_name", agentOrganName);
        intent.putExtra("address", address);
        intent.putExtra("purchaseInfo", purchaseInfo);
        context.startActivity(intent);
    }

    public static void startWithAgentAndPriceStep(Context context, String orderJson, String purchaseType, String agentOrganName,
                                                  String agentOrganCode, AddressSingleBean address, boolean isPurchasePriceStep) {
        Intent intent = new Intent(context, SureOrderActivityNew.class);
        intent.putExtra("order_json", orderJson);
        if (purchaseType != null) {
            intent.putExtra("purchaseType", purchaseType);
        }
        intent.putExtra("agent_organ_code", agentOrganCode);
        intent.putExtra("agent_organ_name", agentOrganName);
        intent.putExtra("address", address);
        intent.putExtra("isPurchasePriceStep", isPurchasePriceStep);
        context.startActivity(intent);
    }

    /**
     * 设置委托单相关内容
     *
     * @param orderExtends SpuOrderExtends
     */
    public void setOrderExtends(SpuOrderExtends orderExtends) {
        this.orderExtends = orderExtends;
    }

    /**
     * 显示收货地址并校验配送
     *
     * @param bean 地址
     */
    public final void applyAddress(AddressSingleBean bean) {
        // The address is stored and then checked for delivery; that check leads to a shipping fee
        // request, so applying an address always refreshes the fee unless the area name is empty
        // or has no comma.
        addressSummary = bean.getAreaName() + bean.getAddress();
        nameText.setText(bean.getName());
        phoneText.setText(bean.getPhone());
        addressText.setText(addressSummary);
        tvLocationDetail.setText(addressSummary);
        address = bean;
        if (bean == null) {
            emptyAddressHint.setVisibility(View.VISIBLE);
            addressInfoLayout.setVisibility(View.GONE);
        } else {
            emptyAddressHint.setVisibility(View.GONE);
            addressInfoLayout.setVisibility(View.VISIBLE);
        }
        checkSupportDelivery();
    }


    /**
     * 打开发票页
     *
     * @param title
     * @param desc
     * @param invoiceToOrderBean
     */
    public void openInvoice(String title, String desc, InvoiceToOrderBean invoiceToOrderBean) {
        InvoiceActivity.startInvoiceActivity(this, title, desc, address, invoiceToOrderBean);
    }

    /**
     * 在完成积分兑换后的回调函数
     *
     * @param pointResult 返回结果为积分兑换的内容
     */
    public final void applyPointsResult(MakeDataSimpleBean pointResult) {
        spuCouponCodes.clear();
        couponCodes.clear();
        useSpuCoupon = false;
        useCashCoupon = false;
        useAppointCoupon = false;

        orderData.setSpuCoupons(null);
        orderData.setCashCoupons(null);
        orderData.setAppointCoupons(null);

        pointsText.setVisibility(View.VISIBLE);
        pointsLabel.setVisibility(View.VISIBLE);
        couponSummaryText.setVisibility(View.GONE);
        //保存使用的积分与积分抵扣金额
        usePointCount = pointResult.data.usePointCount;
        usePointAmount = pointResult.data.usePointAmount;
        //计算最终真实的金额
        orderAmount = Double.parseDouble(pointResult.data.actualAmount);
        shifuJine.setText("¥" + DecimalCalc.addFormatted(orderAmount, shippingFee));
        pointsLabel.setText("个积分");
        //显示使用的积分数
        pointsText.setText(String.valueOf(pointResult.data.usePointCount));
        usedPointCount = pointResult.data.usePointCount;
        orderData.actualAmount = DecimalCalc.formatValue(orderAmount);
    }

    // 获取对应商品的券额
    public final ArrayList<RequestCoupon> buildCouponRequests() {
        ArrayList<RequestCoupon> result = new ArrayList<>();
        for (MakeOrderBean order : orders) {
            for (MakeSpusBean spu : order.getSpus()) {
                RequestCoupon rc = new RequestCoupon();
                rc.spuSid = spu.getSpuSid();
                rc.skuSid = spu.getSkuSid();
                rc.amount = spu.getAmount();
                rc.num = spu.getNumber();
                result.add(rc);
            }
        }
        return result;
    }

    // 所选优惠券信息
    public final void applyCouponSelection(List<SureSpuCoupon> spuCoupons, List<SureCashCoupn> cashCoupons, List<SureCashCoupn> appointCoupons) {
        // 是否使用优惠券
        if (spuCoupons != null) {
            useSpuCoupon = true;
            useCashCoupon = false;
            useAppointCoupon = false;
        }
        if (cashCoupons != null) {
            useCashCoupon = true;
            useSpuCoupon = false;
            useAppointCoupon = false;
        }
        if (appointCoupons != null) {
            useAppointCoupon = true;
            useSpuCoupon = false;
            useCashCoupon = false;
        }
        if (orderData != null) {
            orderData.setSpuCoupons(spuCoupons);
            orderData.setCashCoupons(cashCoupons);
            orderData.setAppointCoupons(appointCoupons);
        }
        // Any voucher choice removes the in-house coupon choice and zeroes its amounts; when
        // coupons were selected, the coupon row is disabled and shows the do-not-combine notice.
        if (spuCoupons != null || cashCoupons != null || appointCoupons != null) {
            couponHintText.setVisibility(View.VISIBLE);
            if (selectedCouponSids != null) {
                if (selectedCouponSids.size() > 0) {
                    showCouponHint("不与代金券同用", false);
                }
                selectedCouponSids.clear();
            }
            couponDiscount = "0";
            couponActualAmount = "0";
        }
        // All-null input means cancel: the use-coupon flags, codes and the summary are cleared,
        // and the coupon row is reset.
        if (spuCoupons == null && cashCoupons == null && appointCoupons == null) {
            useSpuCoupon = false;
            useCashCoupon = false;
            useAppointCoupon = false;
            couponHintText.setVisibility(View.GONE);
            // 取消情况
            spuCouponCodes.clear();
            couponCodes.clear();
            couponSummaryText.setText("");
            resetCouponDisplay();
        }
    }

    /**
     * A true isHide enables the coupon entry and shows its hint layout; false disables and hides
     * them. Either way the amount text becomes the given message in the light color.
     */
    public final void showCouponHint(String info, boolean isHide) {
        if (isHide) {
            spuCouponEntry.setEnabled(true);
            couponHintLayout.setVisibility(View.VISIBLE);
        } else {
            spuCouponEntry.setEnabled(false);
            couponHintLayout.setVisibility(View.GONE);
        }
        couponAmountText.setTextColor(getResources().getColor(R.color.font_color_light));
        couponAmountText.setText(info);
        couponHintText.setVisibility(View.GONE);
    }

    /**
     * 重置代金券状态
     */
    public void resetCouponDisplay() {
        couponHintText.setVisibility(View.GONE);
        spuCouponEntry.setEnabled(true);
        // 券额 优先显示价格
        if (!TextUtils.isEmpty(couponDiscount) && DecimalCalc.isPositive(couponDiscount)) {
            couponAmountText.setText("-" + couponDiscount);
            couponAmountText.setTextColor(ColorUtils.getColor(R.color.red));
        } else {
            couponAmountText.setTextColor(ColorUtils.getColor(R.color.font_color_light));
            couponAmountText.setText("选择内购券");
        }
    }

    /**
     * 计算应付金额 = 订单金额 - (券实际使用金额 + 运费)
     *
     * @return 应付金额
     */
    public final String calculatePayableAmount() {
        if (TextUtils.isEmpty(couponActualAmount)) {
            couponActualAmount = "0";
        }
        String s = DecimalCalc.addFormattedStrings(couponActualAmount, String.valueOf(shippingFee));
        return DecimalCalc.subtractFormatted(String.valueOf(orderAmount), s);
    }

    /**
     * 余额刷新
     */
    public void refreshPaymentAmount() {
        // 支付金额
        String amountText = shifuJine.getText().toString().replace("¥", "");
        if (!TextUtils.isEmpty(amountText)) {
            payableAmount = new BigDecimal(amountText);
        }
        // 刷新抵扣余额
        if (coinBalance != null && payableAmount != null) {
            // The usable amount is the smaller of the payable amount and the balance: a payable of
            // 80 with a balance of 100 shows 100.0 and 80.0, and a payable of 150 shows 100.0
            // twice.
            if (payableAmount.compareTo(coinBalance) == -1) {
                discountHintText.setText(String.format(couponHintFormat, coinBalance.doubleValue(), payableAmount.doubleValue()));
            } else {
                discountHintText.setText(String.format(couponHintFormat, coinBalance.doubleValue(), coinBalance.doubleValue()));
            }
        }
        // 显示抵扣区域
        if (coinBalance != null && coinBalance.doubleValue() > 0) {
            coinLayout.setVisibility(View.VISIBLE);
        } else {
            coinLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 指定券额度刷新
     */
    public final void requestAppointAmount() {
        // 有地址时写入订单
        if (address != null) {
            // The server prices appointed vouchers against the whole order body, so the current
            // address is copied onto every order before the body is built.
            for (MakeOrderBean order : orders) {
                order.setAreaSid(address.getAreaSid());
                order.setName(address.getName());
                order.setPhone(address.getPhone());
                order.setAddress(address.getAreaName() + address.getAddress());
                order.setMergerName(address.getAreaName());
            }
        }

        orderData.setAppointCoupons(cashCoupons);
        RequestBody params = HttpUtil.toJsonBody(orderData);
        HttpUtil.getInstance().createMallApi().getAppointAmount(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<AppointAmount>>() {
                    @Override
                    public void onNext(ResponseBean<AppointAmount> appointAmountBean) {
                        if (appointAmountBean != null && appointAmountBean.getCode() == 200) {
                            AppointAmount data = appointAmountBean.getData();
                            if (data != null) {
                                String amount = "¥" + data.getCouponAmountInspire();
                                String sempAmount = String.format("<font color=\"#E40000\">%s</font>", amount);
                                couponSummaryText.setText(Html.fromHtml("指定代金券 抵扣 " + sempAmount));
                                couponSummaryText.setVisibility(View.VISIBLE);
                                // A positive actual amount is shown and stored; zero or a negative
                                // value shows ¥0 and stores "0". For example, 35.5 shows ¥35.5,
                                // and refreshPaymentAmount then uses that amount for the coin
                                // hint.
                                double shiPayJine = Double.valueOf(data.getActualAmount());
                                if (shiPayJine > 0) {
                                    shifuJine.setText("¥" + DecimalCalc.formatNumber(Math.abs(shiPayJine)));
                                    orderData.actualAmount = DecimalCalc.formatNumber(Math.abs(shiPayJine)); // 实付
                                } else {
                                    shifuJine.setText("¥" + 0);
                                    orderData.actualAmount = 0 + "";
                                }
                                refreshPaymentAmount();
                            }
                        }
                    }
                });
    }
}
