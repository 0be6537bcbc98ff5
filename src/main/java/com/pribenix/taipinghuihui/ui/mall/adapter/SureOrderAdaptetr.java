/*
 * Builds the confirm-order list as a RecyclerView adapter: row 0 shows the supplied address view,
 * one row follows per store order, then the supplied amount view, and, once updateSpus has found
 * extra goods, one extra-message row. Each store row holds an inner ListView of its goods with
 * quantity steppers, invoice and real-name rows, and a buyer message field. A quantity change
 * writes the new number into the shared order beans, rebuilds a pre-order request from every order
 * and sends it through PrepareOrderPresenter. On success the parsed data goes to IAddGoodCount; on
 * failure the old number is put back. Text watchers, steppers, updateSpus and applyRealName all
 * change the caller's MakeOrderBean objects in place, so the activity sees those edits when it
 * reads the same list.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeDataBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeOrder;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeSpusBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderExtends;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceToOrderBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.adapter.viewHolder.ViewHolderOrderExtraMessage;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.InvoiceBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.mall.ChangeGoodsNumDailog;
import com.pribenix.taipinghuihui.view.mall.GoodsNumView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.ClearEditText;
import com.pribenix.taipinghuihui.widget.ListViewunscroll;
import com.pribenix.taipinghuihui.widget.TextLabelView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.NavigatorUtils;
import app.util.DecimalCalc;
import widget.text.TextChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses raw RecyclerView.Adapter, so holders are cast to the concrete type chosen by position in
 * onBindViewHolder.
 */
public class SureOrderAdaptetr extends RecyclerView.Adapter {

    /**
     * One entry per store; the constructor stores the caller's list itself, so edits made here
     * show up in the activity's list and the reverse.
     */
    public List<MakeOrderBean> orderBeans = new ArrayList<>();
    /**
     * Filled by casting the constructor's Context, so the adapter only works inside
     * SureOrderActivityNew; invoice and group-buying state are read back from it.
     */
    public SureOrderActivityNew activity;
    /**
     * Built by the caller and reused as the item view of the single address row.
     */
    public View addressView;
    /**
     * Built by the caller and reused as the item view of the single amount row.
     */
    public View amountView;
    /**
     * Set only by updateSpus; when true the list has one more row, the extra-message row.
     */
    public boolean hasSpus;
    /**
     * Extra goods passed to updateSpus; bound by the extra-message row and listed under virtual
     * goods rows.
     */
    public List<MakeSpusBean> spus;
    /**
     * Points at the phone field of the most recently bound virtual goods row; stays null until
     * such a row is drawn.
     */
    public ClearEditText etPhone;
    public boolean employeePrice;
    /**
     * One presenter and one loading dialog serve every quantity change made in this adapter.
     */
    public PrepareOrderPresenter prepareOrderPresenter;
    public LoadingDialog loadingDialog;
    /**
     * When true, each goods row hides its split line and every SpusBean built for a request
     * carries the flag.
     */
    public boolean purchasePriceStep;
    public boolean groupBuyingFlag;
    public String groupBuyingSid;
    /**
     * Optional; when null a successful recalculation is not passed on.
     */
    public IAddGoodCount addGoodCountListener;
    /**
     * Called with no null check when a real-name row is tapped, so it must be set before store
     * rows can be clicked.
     */
    public OnRealNameSelectListener realNameSelectListener;
    /**
     * 是否包邮，如果是包邮既不强制开发票
     */
    public String freeShippingFlag;
    /**
     * 订单类型
     */
    public String purchaseType;
    /**
     * 委托单编码
     */
    public String agentOrganCode;
    /**
     * 委托单名称
     */
    public String agentOrganName;

    public boolean isHasSpus() {
        return hasSpus;
    }

    /**
     * Hands the activity a new SpuOrderExtends that holds only the typed phone; does nothing until
     * a virtual goods row has set etPhone.
     */
    public void saveAirVipCardMobile() {
        if (etPhone != null) {
            SpuOrderExtends spuOrderExtends = new SpuOrderExtends();
            spuOrderExtends.setAirVipCardMobile(etPhone.getText().toString());
            activity.setOrderExtends(spuOrderExtends);
        }
    }

    /**
     * Gets the order data parsed from a successful 200 reply after a quantity change.
     */
    public interface IAddGoodCount {
        void addSuc(MakeDataBean bean);
    }

    /**
     * orderPosition is the store index, that is the adapter position minus one for the address
     * row.
     */
    public interface OnRealNameSelectListener {
        /**
         * @param orderPosition 第几个订单
         * @param realNameBean  已经选中的实名信息
         * @param showCaptureSection  是否展示拍照部分
         */
        void onRealNameSelect(int orderPosition, RealName realNameBean, boolean showCaptureSection);
    }

    /**
     * hasSpus stays false and spus stays null until updateSpus is called, so the list starts with
     * only address, stores and amount.
     */
    public SureOrderAdaptetr(Context context, List<MakeOrderBean> data, View addressView, View amountView, boolean employeePrice
            , boolean groupBuyingFlag, String groupBuyingSid, String freeShippingFlag, String purchaseType) {
        // Throws ClassCastException if the context is not a SureOrderActivityNew.
        activity = (SureOrderActivityNew) context;
        orderBeans = data;
        this.addressView = addressView;
        this.amountView = amountView;
        this.employeePrice = employeePrice;
        this.groupBuyingFlag = groupBuyingFlag;
        this.groupBuyingSid = groupBuyingSid;
        prepareOrderPresenter = new PrepareOrderPresenter();
        loadingDialog = new LoadingDialog(context);
        this.freeShippingFlag = freeShippingFlag;
        this.purchaseType = purchaseType;
    }

    /**
     * Example: 2 orders give 4 rows (address, two stores, amount) without extra goods and 5 with
     * them.
     */
    @Override
    public int getItemCount() {
        return hasSpus ? orderBeans.size() + 3 : orderBeans.size() + 2;
    }

    /**
     * Type 0 is the address, 2 a store, 3 the amount and 5 the extra-message row; with 2 orders,
     * positions 1 and 2 map to type 2, 3 to type 3 and 4 to type 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == orderBeans.size() + 1) {
            return 3;
        } else if (position == orderBeans.size() + 2) {
            return 5;
        } else {
            return 2;
        }
    }

    /**
     * The viewType values match getItemViewType; the address and amount holders wrap views that
     * already exist instead of inflating new ones.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AddressViewHolder(addressView);
        } else if (viewType == 3) {
            return new AmountViewHolder(amountView);
        } else if (viewType == 5) {
            return new ViewHolderOrderExtraMessage(LayoutInflater.from(activity).inflate(R.layout.item_loyalty_file, null));
        } else {
            return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.multi_store_layout, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The address and amount views arrive fully built, so those rows need no binding.
        if (position == 0 || position == orderBeans.size() + 1) {

        } else if (position == orderBeans.size() + 2) {
            // The extra-message row is bound only when the first goods of the first order is not
            // virtual; otherwise its layout stays as inflated.
            if (!"VirtualSpu".equals(orderBeans.get(0).getSpus().get(0).getType())) {
                ViewHolderOrderExtraMessage viewHolderOrderExtraMessage = (ViewHolderOrderExtraMessage) holder;
                viewHolderOrderExtraMessage.bindData(activity, spus);
            }
        } else {
            // Subtracts one for the address row, so position 1 binds orderBeans[0].
            int index = position - 1;
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            // The invoice content and tax code are passed as the holder's title and detailCode.
            goodsViewHolder.setData(
                    orderBeans.get(index), orderBeans.get(index).getMerchantSid(),
                    orderBeans.get(index).invoiceToOrderBean, orderBeans.get(index).invoiceContent
                    , orderBeans.get(index).getInvoiceTaxCode());
            // A shop name, when present, wins over the merchant name; the same rule picks the
            // holder's merchantSid below.
            String shopName = orderBeans.get(index).shopName != null ? orderBeans.get(index).shopName : orderBeans.get(index).getMerchantName();
            goodsViewHolder.storename.setText("由" + shopName + "负责发货，优选商城全程监督售后");
            goodsViewHolder.merchantSid = orderBeans.get(index).shopSid != null ? orderBeans.get(index).shopSid : orderBeans.get(index).getMerchantSid();
            // The shipping fee string goes into both labels unchanged, without number formatting.
            goodsViewHolder.storepost.setText("快递 " + orderBeans.get(index).getShippingFee());
            goodsViewHolder.storemsg.setText(orderBeans.get(index).getContent());
            goodsViewHolder.amountpost.setText("¥" + orderBeans.get(index).getShippingFee());
            // Sums count and amount over the store's goods. Example: amounts "10.00" and "5.50"
            // with numbers 2 and 1 and fee "8" give 3 items and a subtotal of 23.5 before
            // DecimalCalc formatting; any amount or fee that is not numeric throws
            // NumberFormatException.
            int num = 0;
            double amount = 0.0;
            for (MakeSpusBean makeSpusBean : orderBeans.get(index).getSpus()) {
                amount += Double.valueOf(makeSpusBean.getAmount());
                num += makeSpusBean.getNumber();
            }
            Spanned money = Html.fromHtml("共" + num + "件商品，小计：<font color='#B4282D'>" + "¥" + DecimalCalc.formatValue(amount + Double.valueOf(orderBeans.get(index).getShippingFee())) + "</font>");
            goodsViewHolder.storeamount.setText(money);
            List<MakeSpusBean> spus = orderBeans.get(index).getSpus();
            if (spus != null && spus.size() > 0) {
                // Builds a comma-joined list of goods sids for the invoice query. Entries with an
                // empty sid are skipped, for example "a,b".
                StringBuilder spuSid = new StringBuilder();
                for (int i = 0; i < spus.size(); i++) {
                    if (!TextUtils.isEmpty(spus.get(i).getSpuSid())) {
                        if (spuSid.length() > 0) {
                            spuSid.append(",");
                        }
                        spuSid.append(spus.get(i).getSpuSid());
                    }
                }
                // Each flag is set if any goods of the store matches, so one subscribe item marks
                // the whole store.
                boolean subscribe = false;
                boolean overseas = false;
                for (MakeSpusBean spusBean : spus) {
                    // Called on the type directly, so every goods must have a non-null type.
                    if (spusBean.getType().equals("Subscribe")) {
                        subscribe = true;
                    }
                    if (spusBean.isOverseas()) {
                        overseas = true;
                    }
                    // Virtual goods hide the message, fee and top divider and skip the self-pick
                    // check; earlier or later goods in the same store still run their own checks.
                    if ("VirtualSpu".equals(spusBean.getType())) {
                        goodsViewHolder.lyLeaveMessage.setVisibility(View.GONE);
                        goodsViewHolder.rlFee.setVisibility(View.GONE);
                        goodsViewHolder.diliverTop.setVisibility(View.GONE);
                        continue;
                    }
                    // Self-pick hides the fee and message rows and shows only the shop name in
                    // place of the delivery sentence.
                    if ("SelfPick".equals(spusBean.getType())) {
                        //自提没有物流费
                        goodsViewHolder.rlFee.setVisibility(View.GONE);
                        goodsViewHolder.lyLeaveMessage.setVisibility(View.GONE);
                        goodsViewHolder.lyLeaveMessageLine.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(shopName)) {
                            goodsViewHolder.storename.setText(shopName);
                        }
                    }
                }

                // A new listener is set on each bind; it captures this bind's index and goods sid
                // list, so a recycled holder asks about its current store.
                goodsViewHolder.invoiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // The invoice sheet opens even when the query fails with a non-200 code or
                        // null data; in that case an empty invoice type string is passed. If the
                        // call errors, the sheet also opens with an empty invoice type string.
                        HttpUtil.getInstance().createMallApi().getInvoiceType(spuSid.toString())
                                .compose(RxUtils.ioToMain()).subscribe(new ToastErrorObserver<ResponseBean<InvoiceBean>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                activity.openInvoice(orderBeans.get(index).getMerchantSid(), "", orderBeans.get(index).invoiceToOrderBean);
                            }

                            @Override
                            public void onNext(ResponseBean<InvoiceBean> responseBean) {
                                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                                    // Only a noInvoice value of true passes the server's invoice
                                    // type string; false passes an empty string, as the error
                                    // paths do.
                                    if (responseBean.getData().getNoInvoice()) {
                                        activity.openInvoice(orderBeans.get(index).getMerchantSid(), responseBean.getData().getInvoiceTypeStr(), orderBeans.get(index).invoiceToOrderBean);
                                    } else {
                                        activity.openInvoice(orderBeans.get(index).getMerchantSid(), "", orderBeans.get(index).invoiceToOrderBean);
                                    }
                                } else {
                                    activity.openInvoice(orderBeans.get(index).getMerchantSid(), "", orderBeans.get(index).invoiceToOrderBean);
                                }
                            }
                        });
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Four cases follow: subscribe only, overseas only, both, and neither. Only the
                // last keeps the invoice row clickable and shows the chosen invoice; the first
                // three hide or limit invoices.
                if (subscribe && !overseas) {
                    goodsViewHolder.diliver.setVisibility(View.GONE);
                    goodsViewHolder.realNameLayout.setVisibility(View.GONE);
                    goodsViewHolder.invoiceLayout.setClickable(false);
                    goodsViewHolder.storerecs.setText("征订商品不提供发票");
                } else if (!subscribe && overseas) {
                    // For overseas goods the real-name row shows unless the buyer is a
                    // group-buying customer whose group is not yet formed.
                    goodsViewHolder.diliver.setVisibility(View.VISIBLE);
                    //团购商品
                    if (activity.isGroupBuyingCustomer) {
                        //团购团主
                        if (activity.isGroupHeaderJoin) {
                            //拼团成功，展现实名信息
                            goodsViewHolder.realNameLayout.setVisibility(View.VISIBLE);
                        } else {
                            //拼团中，不展示
                            goodsViewHolder.realNameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        //非团购商品，展现实名信息
                        goodsViewHolder.realNameLayout.setVisibility(View.VISIBLE);
                    }
                    goodsViewHolder.invoiceLayout.setClickable(false);
                    goodsViewHolder.storerecs.setText("跨境商品不提供发票");
                } else if (subscribe && overseas) {
                    goodsViewHolder.diliver.setVisibility(View.GONE);
                    goodsViewHolder.realNameLayout.setVisibility(View.GONE);
                    goodsViewHolder.invoiceLayout.setClickable(false);
                    goodsViewHolder.storerecs.setText("该商品不提供发票");
                } else {
                    goodsViewHolder.diliver.setVisibility(View.GONE);
                    goodsViewHolder.realNameLayout.setVisibility(View.GONE);
                    goodsViewHolder.invoiceLayout.setClickable(true);
                    if (TextUtils.isEmpty(orderBeans.get(index).invoiceJustName)) {
                        goodsViewHolder.storerecs.setText("不开发票");
                    } else if (orderBeans.get(index).invoiceType == 1 || orderBeans.get(index).invoiceType == 3) {
                        if (orderBeans.get(index).normalInvoice == 1) {
                            goodsViewHolder.storerecs.setText(orderBeans.get(index).invoiceJustName + "(个人)");
                        } else {
                            goodsViewHolder.storerecs.setText(orderBeans.get(index).invoiceJustName + "(单位)");
                        }
                    } else {
                        goodsViewHolder.storerecs.setText(orderBeans.get(index).invoiceJustName);
                    }
                    //如果免邮，不强制开发票
                    if (!TextUtils.isEmpty(freeShippingFlag) && freeShippingFlag.equals("0") && orderBeans.get(index).getShippingFee().equals("0")) {
                        goodsViewHolder.storerecs.setText("不开发票");
                        goodsViewHolder.tvArrow.setVisibility(View.GONE);
                        goodsViewHolder.invoiceLayout.setClickable(false);
                    }
                }
            }
            // Without a real name the value is set INVISIBLE rather than GONE, so the row keeps
            // its size while the key shows the customs prompt.
            String realName = orderBeans.get(index).getRealName();
            if (!TextUtils.isEmpty(realName)) {
                goodsViewHolder.realNameTv.setText(realName);
                goodsViewHolder.realNameTv.setVisibility(View.VISIBLE);
                goodsViewHolder.realNameKey.setText("实名信息：");
            } else {
                goodsViewHolder.realNameTv.setVisibility(View.INVISIBLE);
                goodsViewHolder.realNameKey.setText("海关要求购买跨境商品需要提供实名信息");
            }
            // Passes the store's current RealName and whether any of its goods is overseas and
            // needs uploaded credentials, which decides if the picker shows the photo part.
            goodsViewHolder.realNameLayout.setOnClickListener(v -> {
                realNameSelectListener.onRealNameSelect(index, orderBeans.get(index).getRealNameBean(), hasOverseasCredentialSpus(spus));
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {
        public AmountViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One holder per store row. Its inner adapter draws goodsLists, which setData refills with the
     * store's own goods objects, so stepper changes also change the order bean that buildSpusBeans
     * reads later.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView storename, storepost, storerecs, storeamount, amountpost;
        public ListViewunscroll listv;
        public View diliver, diliverTop;
        public TextView realNameKey;
        public TextView realNameTv;
        public LinearLayout realNameLayout;
        public EditText storemsg;
        public LinearLayout storeLayout;
        public RelativeLayout invoiceLayout;
        public LinearLayout lyPhone;
        public YanweiTextView tvArrow;
        public View lyLeaveMessageLine;
        public LinearLayout lyLeaveMessage;
        public RelativeLayout rlFee;
        public BaseListAdapter<MakeSpusBean> adapter;
        /**
         * The store order currently bound; the message watcher and virtual-phone watchers write
         * into it, so setData must run before any text change.
         */
        public MakeOrderBean bean;
        public List<MakeSpusBean> goodsLists = new ArrayList<>();
        public InvoiceToOrderBean invoiceToOrderBean;
        public String title;
        public String detailCode;
        public String sid;
        public String merchantSid;
        /**
         * Overwritten by each virtual row's getView; the outer adapter's etPhone field gets the
         * same view.
         */
        public ClearEditText etPhone;

        @SuppressLint("SetTextI18n")
        public GoodsViewHolder(View itemView) {
            super(itemView);
            storeLayout = itemView.findViewById(R.id.shopname_layout);
            storename = itemView.findViewById(R.id.shopname);
            storepost = itemView.findViewById(R.id.shoppost);
            storerecs = itemView.findViewById(R.id.shoprec);
            storeamount = itemView.findViewById(R.id.shopamount);
            storemsg = itemView.findViewById(R.id.shopmsg);
            listv = itemView.findViewById(R.id.listv);
            diliver = itemView.findViewById(R.id.dilivery);
            diliverTop = itemView.findViewById(R.id.diliver);
            realNameKey = itemView.findViewById(R.id.tv_real_name_key);
            realNameTv = itemView.findViewById(R.id.tv_real_name);
            realNameLayout = itemView.findViewById(R.id.rl_real_name);
            invoiceLayout = itemView.findViewById(R.id.rl_in);
            amountpost = itemView.findViewById(R.id.shoppost_amount);
            tvArrow = itemView.findViewById(R.id.tv_arrow);
            lyLeaveMessage = itemView.findViewById(R.id.ly_leave_message);
            lyLeaveMessageLine = itemView.findViewById(R.id.v_leave_message);
            rlFee = itemView.findViewById(R.id.rl_fee);

            // Tapping the store header only records a click event.
            storeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Each edit of the buyer message is written straight into the bound order bean's
            // content.
            storemsg.addTextChangedListener(new TextChangeListener() {
                @Override
                public void onChanged() {
                    bean.setContent(afterS);
                }
            });
            // The row position indexes goodsLists, which is the list the inner adapter draws.
            listv.setOnItemClickListener((parent, view, position, id) -> {
                NavigatorUtils.openGoodsDetail(activity, goodsLists.get(position).getSpuSid());
                BeidouAutoTrackHelper.trackListView(parent, view, position);
            });
            // Each call inflates a new row view and ignores convertView, so the listeners and
            // watchers below start fresh for every row drawn.
            adapter = new BaseListAdapter<MakeSpusBean>(goodsLists, activity) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    MakeSpusBean bean = datas.get(position);

                    boolean isLimit = bean.isLimitBuying();
                    //判断团购
                    boolean groupFlag = "GroupBuying".equals(datas.get(position).getPriceType());
                    boolean subsFlag = "Subscribe".equals(datas.get(position).getType());
                    // The number when the row is drawn; the stepper listener keeps it as the value
                    // to restore if the server rejects a change.
                    int coun = bean.getNumber();

                    View view = LayoutInflater.from(context).inflate(R.layout.mallout_layout, null);
                    TextView unitPrice = view.findViewById(R.id.mgoodsprice);//单价
                    TextView groupPrice = view.findViewById(R.id.tv_group_price);//划线价
                    TextView jdPrice = view.findViewById(R.id.jd_price);//京猫价
                    TextLabelView textLabelView = view.findViewById(R.id.multi_view);
                    textLabelView.clearLabels();
                    TextView goodsmsg = view.findViewById(R.id.mgoodsmsg);
                    TextView seckillTag = view.findViewById(R.id.tv_seckill_tag);
                    TextView deliveryTag = view.findViewById(R.id.tv_delivery_status);
                    TextView goodspost = view.findViewById(R.id.mgoodspost);
                    View line = view.findViewById(R.id.v_split);
                    goodspost.setText("×" + coun);
                    TextView tvNumLimit = view.findViewById(R.id.tv_num_limit);
                    //商品加减的控件
                    GoodsNumView goodsNumView = view.findViewById(R.id.goods_num_view);
                    // These are holder fields, so with several goods in one store they end up
                    // pointing at the last row drawn.
                    lyPhone = view.findViewById(R.id.ly_phone);
                    etPhone = view.findViewById(R.id.et_phone);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    final MakeOrderBean orderBean = GoodsViewHolder.this.bean;
                    if ("VirtualSpu".equals(bean.getType())) {
                        lyPhone.setVisibility(View.VISIBLE);
                        // This reads the order bean of the store this row belongs to.
                        etPhone.setText((orderBean.getOrderExtends() != null ? orderBean.getOrderExtends().getAirVipCardMobile() : ""));
                        // Makes this field the one saveAirVipCardMobile reads before a quantity
                        // change.
                        SureOrderAdaptetr.this.etPhone = etPhone;
                        // Lists the extra goods under the phone field in a nested RecyclerView
                        // when any exist.
                        if (spus.size() > 0) {
                            view.findViewById(R.id.tv_char).setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            ViewHolderOrderExtraMessage.ExtraAdapter spuAdapter = new ViewHolderOrderExtraMessage.ExtraAdapter(spus);
                            recyclerView.setAdapter(spuAdapter);
                        } else {
                            view.findViewById(R.id.tv_char).setVisibility(View.GONE);
                        }
                    }
                    // A new watcher is added on every getView call. The target is this store's
                    // order bean, and its extends are created on demand the first time text is
                    // typed.
                    etPhone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (orderBean.getOrderExtends() == null) {
                                orderBean.setOrderExtends(new SpuOrderExtends());
                            }
                            orderBean.getOrderExtends().setAirVipCardMobile(s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    if (purchasePriceStep) {//阶梯价/直线价时隐藏
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                    // Stock and stepper limits: limit-buying goods use their own stock and, if
                    // limitMax is positive, a strict cap; group buying with a positive group cap
                    // uses that cap with normal stock; otherwise only the number is set.
                    int inventoryCount;
                    if (isLimit) {
                        inventoryCount = bean.getLimitInventoryCount();
                        if (bean.getLimitMax() != null && bean.getLimitMax() > 0) {
                            goodsNumView.setLimitMaxTip(true);
                            goodsNumView.setStockAndCheck(coun, bean.getLimitMax(), bean.getMinimum(), inventoryCount);
                        } else {
                            goodsNumView.setLimitMaxTip(false);
                            goodsNumView.setNumRange(coun, inventoryCount, bean.getMinimum());
                        }
                    } else if (groupBuyingFlag && bean.getGroupLimitMax() > 0) {
                        //团购限制最大值
                        goodsNumView.setLimitMaxTip(true);
                        inventoryCount = bean.getInventoryCount();
                        goodsNumView.setStockAndCheck(coun, bean.getGroupLimitMax(), bean.getMinimum(), inventoryCount);
                    } else {
                        inventoryCount = bean.getInventoryCount();
                        goodsNumView.setNum(coun);
                    }
                    // Final copy of the chosen stock so the listener below can read it.
                    final int maxInventoryCount = inventoryCount;
                    if (TextUtils.isEmpty(bean.getLimitMaxTip())) {
                        tvNumLimit.setVisibility(View.GONE);
                    } else {
                        tvNumLimit.setVisibility(View.VISIBLE);
                    }
                    tvNumLimit.setText(bean.getLimitMaxTip());
                    // numDataChanged changes the shared goods object, the count label and the
                    // stepper first, then asks the server; on rejection submitGoodsCountChange
                    // restores the number that was set when the row was drawn.
                    GoodsNumView.GoodsNumClickListener listener = new GoodsNumView.GoodsNumClickListener() {
                        @Override
                        public void numDataChanged(int currentNum) {
                            goodsLists.get(position).setNumber(currentNum);
                            goodspost.setText("×" + currentNum);
                            int finalLimitCount = currentNum;
                            //更改数量请求预下单接口
                            goodsNumView.setNum(finalLimitCount);
                            submitGoodsCountChange(goodsLists, goodsNumView, goodspost, position,
                                    coun, groupBuyingFlag, groupBuyingSid);
                        }
                        @Override
                        public void clickChangeNum() {
                            // Choice of dialog limit: a positive limitMax is a strict cap;
                            // otherwise, when group buying with a positive group cap, that cap is
                            // strict; otherwise the stock is a loose limit. Example: limitMax
                            // null, group buying, groupLimitMax 5 gives a strict limit of 5.
                            int limitCount = 0;
                            boolean isStrict = false;
                            if (bean.getLimitMax() != null && bean.getLimitMax() > 0) {
                                limitCount = bean.getLimitMax();
                                isStrict = true;
                            } else {
                                if (groupBuyingFlag && bean.getGroupLimitMax() > 0) {
                                    isStrict = true;
                                    limitCount = bean.getGroupLimitMax();
                                } else {
                                    limitCount = maxInventoryCount;
                                }
                            }
                            // The dialog starts at the current count with a minimum of 1 and sends
                            // the picked number through numDataChanged, so it follows the same
                            // server path as the stepper buttons.
                            ChangeGoodsNumDailog dailog = new ChangeGoodsNumDailog(context, coun, 1, limitCount, maxInventoryCount, num -> {
                                numDataChanged(num);
                            }, isStrict);
                            dailog.show();
                        }
                    };
                    goodsNumView.setGoodsNumClickListener(listener);

                    ImageView imageView = view.findViewById(R.id.mgoodsimg);
                    GlideHelper.loadThumbnail240(context, datas.get(position).getImagePath(), imageView);
                    // 判断配送状态
                    if (datas.get(position).isSupportDelivery()) {
                        deliveryTag.setVisibility(View.GONE);
                    } else {
                        deliveryTag.setVisibility(View.VISIBLE);
                    }
                    // An empty unit price falls back to the employee price for user identity 1 and
                    // to the selling price for anyone else; the value chosen here is also what the
                    // regular price is compared against below.
                    String priceStr = datas.get(position).getUnitPrice();
                    if (TextUtils.isEmpty(priceStr)) {
                        if (TaipingApplication.instance.getUserIdentity() == 1) {
                            priceStr = datas.get(position).getEmployeePrice();
                        } else {
                            priceStr = datas.get(position).getSellingPrice();
                        }
                    }
                    unitPrice.setText(Util.getAppName() + priceStr);
                    // Subscribe goods get only the preorder label; others may get group-buy and
                    // cross-border labels; then purchase type and saving labels are added, and
                    // applyLabelsToText runs last so the title carries all of them.
                    if (subsFlag) {
                        textLabelView.addPreorderLabel();
                    } else {
                        if (groupFlag) {
                            textLabelView.addGroupBuyLabel();
                            goodsmsg.setVisibility(View.GONE);
                        } else {
                            goodsmsg.setVisibility(View.VISIBLE);
                        }
                        if (datas.get(position).isOverseas()) {
                            textLabelView.addCrossBorderLabel();
                        }
                    }
                    if (!TextUtils.isEmpty(purchaseType)) {
                        if (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc())) {
                            textLabelView.addDirectPurchaseLabel();
                        } else if (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc())) {
                            textLabelView.addTrackerBidLabel();
                        }
                    }
                    if (datas.get(position).getStepPriceTag()) {
                        textLabelView.addSavingLabel();
                    }
                    textLabelView.applyLabelsToText(datas.get(position).getTitle());
                    TextView goodsname = view.findViewById(R.id.mgoodsname);
                    goodsname.setText(datas.get(position).getName());
                    // Employee-price orders show fixed text, clear the regular price and hide the
                    // extra price tag, whatever the item type.
                    if (employeePrice) {
                        //如果是内购订单，则不显示零售价
                        goodsmsg.setText("原厂直供");
                        groupPrice.setText("");
                        jdPrice.setVisibility(View.GONE);
                    } else {
                        // Outside employee orders the message shows only for user identity 1;
                        // group buying and limit buying below can hide it again.
                        if (TaipingApplication.instance.getUserIdentity() == 1) {
                            goodsmsg.setVisibility(View.VISIBLE);
                        } else {
                            goodsmsg.setVisibility(View.GONE);
                        }
                        //零售价
                        if (TextUtils.isEmpty(datas.get(position).getRegularPrice())) {
                            groupPrice.setVisibility(View.INVISIBLE);
                        } else {
                            // The struck-through regular price is shown only when it is higher
                            // than the price paid. Both values are parsed as doubles; a missing or
                            // non-numeric one hides it.
                            boolean showRegular = DecimalCalc.isLess(priceStr, datas.get(position).getRegularPrice());
                            if (!showRegular) {
                                groupPrice.setVisibility(View.GONE);
                            } else {
                                groupPrice.setVisibility(View.VISIBLE);
                                groupPrice.setText(Util.getAppName() + datas.get(position).getRegularPrice());
                            }
                        }
                        //团购标签
                        if (groupFlag) {
                            jdPrice.setVisibility(View.VISIBLE);
                            goodsmsg.setVisibility(View.GONE);
                        }
                    }
                    // Runs after the price branches, so limit-buying goods hide the message even
                    // when an earlier step showed it.
                    if (isLimit) {
                        goodsmsg.setVisibility(View.GONE);
                        seckillTag.setText("优选秒杀");
                        seckillTag.setVisibility(View.VISIBLE);
                    } else {
                        seckillTag.setVisibility(View.GONE);
                    }
                    if (groupFlag || isLimit) {
                        jdPrice.setText("京猫价");
                    } else {
                        jdPrice.setText("京猫价");
                    }
                    return view;
                }
            };
            listv.setAdapter(adapter);
        }


        /**
         * Refills goodsLists with the store's own goods objects, turns null title and detailCode
         * into empty strings and stores bean before notifyDataSetChanged, so the inner rows redraw
         * against the new store.
         */
        public void setData(MakeOrderBean data, String sid, InvoiceToOrderBean invoiceToOrderBean,
                            @Nullable String title, @Nullable String detailCode) {
            goodsLists.clear();
            goodsLists.addAll(data.getSpus());
            String goodsListsJson = "goodsLists1" + new Gson().toJson(goodsLists);
            this.sid = sid;
            this.invoiceToOrderBean = invoiceToOrderBean;

            if (title == null)
                title = "";
            this.title = title;

            if (detailCode == null)
                detailCode = "";
            this.detailCode = detailCode;
            bean = data;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Takes a non-empty list as adding the extra-message row; it does not call
     * notifyDataSetChanged, so the caller has to refresh the list after a change in hasSpus.
     */
    public void updateSpus(List<MakeSpusBean> spus) {
        this.spus = spus;
        hasSpus = spus.size() > 0;
        if (hasSpus) {
            try {
                // Both maps are keyed by sku sid; when two goods share one, the later one wins.
                Map<String, MakeSpusBean> spusMap = new HashMap<>();
                for (MakeSpusBean makeSpusBean : spus) {
                    spusMap.put(makeSpusBean.getSkuSid(), makeSpusBean);
                }

                Map<String, MakeSpusBean> beanMaps = new HashMap<>();
                // Only order goods that already have order options are candidates to receive
                // values.
                for (MakeOrderBean orderBean : orderBeans) {
                    for (MakeSpusBean makeSpusBean : orderBean.getSpus()) {
                        if (makeSpusBean.getSpuOrderOptions() != null) {
                            beanMaps.put(makeSpusBean.getSkuSid(), makeSpusBean);
                        }
                    }
                }

                // For each sku found in both, option i of the order goods takes dictSid, name,
                // value and required from option i of the extra goods. Example: sku "A" with two
                // options in both gets both copied.
                for (Map.Entry<String, MakeSpusBean> entry : spusMap.entrySet()) {
                    if (beanMaps.containsKey(entry.getKey())) {
                        MakeSpusBean newBean = beanMaps.get(entry.getKey());
                        MakeSpusBean oldBean = spusMap.get(entry.getKey());
                        for (int i = 0; i < newBean.getSpuOrderOptions().size(); i++) {
                            newBean.getSpuOrderOptions().get(i).setDictSid(oldBean.getSpuOrderOptions().get(i).getDictSid());
                            newBean.getSpuOrderOptions().get(i).setOptionName(oldBean.getSpuOrderOptions().get(i).getOptionName());
                            newBean.getSpuOrderOptions().get(i).setOptionValue(oldBean.getSpuOrderOptions().get(i).getOptionValue());
                            newBean.getSpuOrderOptions().get(i).setRequired(oldBean.getSpuOrderOptions().get(i).isRequired());
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or any other value gives false, which sends quantity changes to the employee or normal
     * pre-order path.
     */
    public final boolean isDirectOrTrackerBid(String purchaseType) {
        if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()))) {
            return true;
        }
        return false;
    }

    /**
     * 更改数量，提交给后台，重新计算
     */
    public final void submitGoodsCountChange(List<MakeSpusBean> goodsLists, GoodsNumView goodsNumView, TextView goodspost, int position,
                                        int lastNum, boolean isGroup, String groupBuyingSid) {
        // Passes the typed phone to the activity before the request goes out.
        saveAirVipCardMobile();
        loadingDialog.show();
        //数量改变 再请求一次预下单
        ReadyOrderBean request = new ReadyOrderBean();
        // buildSpusBeans may also set the request's limitBuying flag, so it runs before the other
        // request fields are set.
        request.setSpus(buildSpusBeans(orderBeans, request));
        request.setGroupBuying(isGroup);
        if (!TextUtils.isEmpty(groupBuyingSid)) {
            request.setGroupBuyingSid(groupBuyingSid);
        }
        // The amount covers only the changed row. For employee orders it is the price from
        // pickEmployeePrice times the number; for example 9.9 × 3 gives 29.7 before formatting.
        // Otherwise the row's stored amount is sent.
        if (employeePrice) {
            request.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(ShoppingCartBiz.pickEmployeePrice(goodsLists.get(position).getSellingPrice(), goodsLists.get(position).getEmployeePrice())), goodsLists.get(position).getNumber()));
        } else {
            request.setAmount(goodsLists.get(position).getAmount());
        }
        // Direct and tracker-bid orders go to confirmOrder with the purchase type, employee orders
        // to loadOrderInfo, and all others to loadPrepareOrder, which is the only path that
        // handles the special error codes.
        if (isDirectOrTrackerBid(purchaseType)) {
            request.setPurchaseType(purchaseType);
            prepareOrderPresenter.confirmOrder(activity, "", GsonUtils.toJson(request), new PrepareOrderPresenter.IPrepareOrder() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // On a failed call the row's number, stepper and count label go back to the
                    // number from when the row was drawn.
                    goodsLists.get(position).setNumber(lastNum);
                    goodsNumView.setNum(lastNum);
                    goodspost.setText("×" + lastNum);
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(BaseBean baseBean, String json) {
                    // A null reply returns without dismissing the loading dialog here.
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.getCode() == 200) {
                        if (addGoodCountListener != null) {
                            // Parses the raw json again as MakeOrder to get the full data for the
                            // listener.
                            MakeDataBean orderData = GsonUtils.fromJson(json, MakeOrder.class).getData();
                            addGoodCountListener.addSuc(orderData);
                        }
                    } else {
                        goodsLists.get(position).setNumber(lastNum);
                        goodsNumView.setNum(lastNum);
                        goodspost.setText("×" + lastNum);
                        ToastUtil2.showToastText(baseBean.message);
                    }
                    loadingDialog.dismiss();
                }
            });
        } else if (employeePrice) {
            prepareOrderPresenter.loadOrderInfo(activity, GsonUtils.toJson(request), new PrepareOrderPresenter.IPrepareOrder() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    goodsLists.get(position).setNumber(lastNum);
                    goodsNumView.setNum(lastNum);
                    goodspost.setText("×" + lastNum);
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(BaseBean baseBean, String json) {
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.getCode() == 200) {
                        if (addGoodCountListener != null) {
                            MakeDataBean orderData = GsonUtils.fromJson(json, MakeOrder.class).getData();
                            addGoodCountListener.addSuc(orderData);
                        }
                    } else {
                        goodsLists.get(position).setNumber(lastNum);
                        goodsNumView.setNum(lastNum);
                        goodspost.setText("×" + lastNum);
                        ToastUtil2.showToastText(baseBean.message);
                    }
                    loadingDialog.dismiss();
                }
            });
        } else {
            prepareOrderPresenter.loadPrepareOrder(activity, GsonUtils.toJson(request), new PrepareOrderPresenter.IPrepareOrder() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    goodsLists.get(position).setNumber(lastNum);
                    goodsNumView.setNum(lastNum);
                    goodspost.setText("×" + lastNum);
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(BaseBean baseBean, String json) {
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.getCode() == 200) {
                        if (addGoodCountListener != null) {
                            MakeDataBean orderData = GsonUtils.fromJson(json, MakeOrder.class).getData();
                            addGoodCountListener.addSuc(orderData);
                        }
                    } else if (baseBean.getCode() == 940040) {
                        goodsLists.get(position).setNumber(lastNum);
                        goodsNumView.setNum(lastNum);
                        goodspost.setText("×" + lastNum);
                        LimitExceedFragment limitExceedFragment = LimitExceedFragment.newInstance(baseBean.getMsg());
                        limitExceedFragment.showFromActivity(activity);
                    } else if (baseBean.getCode() == 152057 || baseBean.getCode() == 152058) {
                        DialogAlert dialogAlert = new DialogAlert(activity, 2);
                        dialogAlert.show();
                        dialogAlert.setTitleText("提示");
                        dialogAlert.setMessage(baseBean.getMsg());
                        dialogAlert.setPositiveButton("确定", new DialogAlert.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                goodsLists.get(position).setNumber(lastNum);
                                goodsNumView.setNum(lastNum);
                                goodspost.setText("×" + lastNum);
                            }
                        });
                    } else if (baseBean.getCode() == 152060) {
                        //预约购赠品锁定弹框
                        goodsLists.get(position).setNumber(lastNum);
                        goodsNumView.setNum(lastNum);
                        goodspost.setText("×" + lastNum);
                        RedemptionBean redemptionBean = GsonUtils.fromJson(json, RedemptionBean.class);
                        if (redemptionBean != null && redemptionBean.getData() != null) {
                            RedemptionDialog.newInstance(redemptionBean).showDialog(activity.getSupportFragmentManager());
                        }
                    } else {
                        // Any other code puts the old number back and shows the server message as
                        // a toast.
                        goodsLists.get(position).setNumber(lastNum);
                        goodsNumView.setNum(lastNum);
                        goodspost.setText("×" + lastNum);
                        ToastUtil2.showToastText(baseBean.message);
                    }
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 更新生成订单接口传的参数
     */
    public final List<SpusBean> buildSpusBeans(List<MakeOrderBean> beans, ReadyOrderBean request) {
        List<SpusBean> bean = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            List<MakeSpusBean> data = beans.get(i).getSpus();
            for (int j = 0; j < data.size(); j++) {
                MakeSpusBean d = data.get(j);
                SpusBean b = new SpusBean();
                b.setSid(d.getSid());
                b.setSpuSid(d.getSpuSid());
                b.setNumber(d.getNumber());
                b.setType(d.getType());
                b.setSkuSid(d.getSkuSid());
                b.setGroupSid(d.getGroupSid());
                b.setAttrCode(d.getAttrCode());
                b.setName(d.getName());
                b.setSellingPrice(d.getSellingPrice());
                b.setRegularPrice(d.getRegularPrice());
                b.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(ShoppingCartBiz.pickEmployeePrice(d.getSellingPrice(), d.getEmployeePrice())), d.getNumber()));
                b.setLimitBuying(d.isLimitBuying());
                if (d.isLimitBuying()) {
                    b.setLimitActivityId(d.getLimitActivityId());
                    request.setLimitBuying(d.isLimitBuying());
                }
                b.setEmployeePrice(d.getEmployeePrice());
                b.setVersion(d.getVersion());
                b.setImagePath(d.getImagePath());
                b.setTitle(d.getTitle());
                // Agent code, name and step-price flag are the adapter's values and are the same
                // for every goods.
                b.setAgentOrganName(this.agentOrganName);
                b.setAgentOrganCode(this.agentOrganCode);
                //是否是阶梯价或者直线价
                b.setPurchasePriceStep(this.purchasePriceStep);
                bean.add(b);
            }
        }
        return bean;
    }

    public void setPurchasePriceStep(boolean purchasePriceStep) {
        this.purchasePriceStep = purchasePriceStep;
    }


    public void setAgentOrganCode(String agentOrganCode) {
        this.agentOrganCode = agentOrganCode;
    }

    public void setAgentOrganName(String agentOrganName) {
        this.agentOrganName = agentOrganName;
    }

    public void setAddGoodCountListener(IAddGoodCount listener) {
        this.addGoodCountListener = listener;
    }

    /**
     * Null until updateSpus has been called.
     */
    public List<MakeSpusBean> getSpus() {
        return this.spus;
    }


    public void setRealNameSelectListener(OnRealNameSelectListener realNameSelectListener) {
        this.realNameSelectListener = realNameSelectListener;
    }

    /**
     * 是否存在需要上传资质的跨境商品
     */
    public final boolean hasOverseasCredentialSpus(List<MakeSpusBean> spuBeans) {
        for (MakeSpusBean spuBean : spuBeans) {
            if (spuBean.isOverseas() && spuBean.isUploadCredentials()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies one RealName to every store. Name and card id are set on stores that have overseas
     * goods; card pictures are set only when such goods need credentials and a main picture
     * exists. Every store, overseas or not, stores the bean, and the full rebind refreshes the
     * real-name rows.
     */
    public void applyRealName(RealName realNameBean) {
        for (MakeOrderBean orderBean : orderBeans) {
            for (MakeSpusBean spusBean : orderBean.getSpus()) {
                if (spusBean.isOverseas()) {
                    orderBean.setCardId(realNameBean.getCardId());
                    orderBean.setRealName(realNameBean.getRealName());
                    if (spusBean.isUploadCredentials() && !TextUtils.isEmpty(realNameBean.getMainPicture())) {
                        orderBean.setCardFront(realNameBean.getMainPicture());
                        orderBean.setCardBack(realNameBean.getBackPicture());
                    }
                }
            }
            orderBean.setRealNameBean(realNameBean);
        }
        notifyDataSetChanged();
    }
}
