/*
 * Shows the result screen for a received coupon, built from the values CashTicketActivity puts
 * into its intent. initView reads every extra first, then inflates the ticket view for the coupon
 * type and fills the count and validity labels. Both of those steps rely on the extras having been
 * read. The close button returns to CashActivity and finishes. The action button picks its
 * destination by the same type: the main mall screen, the goods detail, or a web page built from
 * the voucher URL and inspireSid.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.view.inflaterview.CashGoodInflaterView;
import com.pribenix.taipinghuihui.view.inflaterview.CashPriceInflaterView;

import app.util.ToastUtil2;

public class CashTicketGetActivity extends BaseCommActivity {
    @BindView(R.id.layout_ticket_content)
    RelativeLayout layoutTicketContent;
    @BindView(R.id.tv_ticket_count)
    TextView tvTicketCount;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindString(R.string.receive_cash_ticket_title)
    String title;
    /**
     * Already formatted label text, shown unchanged.
     */
    private String useTime;
    private String shopName;
    private String ticketPrice;
    private String ticketTitle;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int ticketCount;
    /**
     * Selects both the inflated ticket view and the action button's target; an unknown value gives
     * neither.
     */
    private String ticketType;
    private String spuSid;
    private String skuSid;
    private String inspireSid;

    private CashPriceInflaterView priceInflater;
    private CashGoodInflaterView goodInflater;


    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(this,this.getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_cash_get_ticket;
    }








    private void showTicketInfo() {
        tvTicketCount.setText(ticketCount+"");
        tvUseTime.setText(useTime);
    }


    private void readIntentExtras() {
        if (getIntent() != null) {
            getIntent().getStringExtra("key_good_sid");
            inspireSid = getIntent().getStringExtra("inspireSid");
            shopName = getIntent().getStringExtra("key_shop_name");
            ticketPrice = getIntent().getStringExtra("key_ticket_price");
            ticketTitle = getIntent().getStringExtra("key_ticket_title");
            useTime = getIntent().getStringExtra("key_ticket_use_time");
            ticketCount = getIntent().getIntExtra("key_ticket_count", 0);
            ticketType = getIntent().getStringExtra("key_ticket_type");
            spuSid = getIntent().getStringExtra("key_spu_sid");
            skuSid = getIntent().getStringExtra("key_sku_sid");

        }
    }

    /**
     * Uses the same type mapping as CashTicketActivity, but from intent values. The leading int
     * passed to bindData is 1 for SkuCoupon and 3 for AppointCoupon.
     */
    private void inflateTicketView(){
        //金额代金券电子券
        if("CommonCoupon".equals(ticketType)){
            priceInflater = new CashPriceInflaterView(this,layoutTicketContent);
            if(null != priceInflater){
                priceInflater.setPrice(ticketPrice);
            }
        }else if("SkuCoupon".equals(ticketType)){
            //指定商品电子券
            goodInflater = new CashGoodInflaterView(this,layoutTicketContent);
            if(null != goodInflater){
                goodInflater.bindData(1,ticketTitle,shopName,ticketPrice);
            }
        }else if("AppointCoupon".equals(ticketType)){
            goodInflater = new CashGoodInflaterView(this,layoutTicketContent);
            if(null != goodInflater){
                goodInflater.bindData(3,ticketTitle,shopName,ticketPrice);
            }
        }
    }

    private void initPlaceholder(){

    }

    @Override
    public void initView() {
        // Extras are read before the ticket view and the labels use them.
        setPageTitle(title);
        readIntentExtras();
        inflateTicketView();
        initPlaceholder();
        showTicketInfo();
    }


    @OnClick({R.id.tv_close, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Close goes to CashActivity and removes this screen; the action button leaves it
                // open.
                CashActivity.start(this);
                finish();
                break;
            case R.id.tv_action:
                if("CommonCoupon".equals(ticketType)){
                    backToMain();
                }else if("SkuCoupon".equals(ticketType)){
                    jumpToGoodsDetail();
                }else if("AppointCoupon".equals(ticketType)){
                    //跳转h5,携带id过去
                    String voucherUrl = TaipingApplication.getInstance().getVoucherUrl();
                    // No page opens when no voucher URL is set; otherwise inspireSid is appended
                    // to the URL as it is.
                    if(!TextUtils.isEmpty(voucherUrl)){
                        WebViewActivity.startWebView(this,voucherUrl+ inspireSid,"");
                    }
                }

                break;
            default:
                break;
        }
    }

    private void jumpToGoodsDetail(){
        // All three values are needed to open the goods detail; if any is empty, a data-error
        // toast is shown instead.
        if(TextUtils.isEmpty(spuSid) || TextUtils.isEmpty(skuSid) || TextUtils.isEmpty(ticketTitle)){
            ToastUtil2.showBottomToast("数据有误");
        }else {
            GoodsDetailNewActivity.launchWithSkuAttr(this,spuSid,skuSid,ticketTitle);
        }
    }

    private void backToMain(){
        MainActivity.startMall(this);
    }
}
