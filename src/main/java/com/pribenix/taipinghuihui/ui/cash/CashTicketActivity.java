/*
 * Shows one cash-coupon grant loaded through ExcitationTicketPresenter and lets the user receive
 * it or give it up. initView reads the user sid from the intent and starts loadTicketData. The
 * presenter answers through the InspireDetailView callbacks: showDetail stores the detail, and
 * bindTicketData fills the views from the first good in its list. The fields maxTicketCount,
 * chosenCount and discardCount are shared by the stepper clicks and both confirm dialogs, which
 * reach the presenter through the static accessors. showEmpty forwards the ticket data to
 * CashTicketGetActivity, showTitle shows a retryable error, and showTip and failed toast the
 * message.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.UserGoodListBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.ExcitationTicketPresenter;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.inflaterview.CashGoodInflaterView;
import com.pribenix.taipinghuihui.view.inflaterview.CashPriceInflaterView;

import app.excitation.view.InspireDetailView;
import app.util.ToastUtil2;

public class CashTicketActivity extends BaseCommActivity implements InspireDetailView {
    @BindView(R.id.layout_ticket_content)
    RelativeLayout layoutTicketContent;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_choose_ticket_count)
    EditText tvChooseTicketCount;
    @BindView(R.id.tv_minus)
    ImageView tvMinus;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_ticket_info)
    TextView tvTicketInfo;
    @BindString(R.string.receive_cash_ticket_title)
    String title;
    /**
     * Null until showDetail runs; the dialog callbacks check it before sending any request.
     */
    private InspireDetailRootBean inspireDetail;
    /**
     * First entry of the detail's good list. It stays null when that list is null or empty, and
     * then the stepper, the dialog requests and showEmpty all do nothing.
     */
    private UserGoodListBean userGood;
    /**
     * Limit of the detail loaded by this instance; the text watcher reads it directly.
     */
    private int maxTicketCount;
    /**
     * Count the user will receive, kept within 0..maxTicketCount by the stepper; it starts at the
     * full limit.
     */
    private int chosenCount;
    /**
     * Recomputed by updateDiscardCount on bind and after each stepper click; it is sent with
     * receiveGood.
     */
    private int discardCount;
    /**
     * Created lazily by loadTicketData and reused on retry. bindTicketData also uses it to format
     * the validity range, so a load must come before binding.
     */
    private ExcitationTicketPresenter ticketPresenter;
    private String cashUserSid;
    private CashPriceInflaterView priceInflater;
    private CashGoodInflaterView goodInflater;

    /**
     * The %d receives the full limit when the discard dialog is built.
     */
    private String discardMessageFormat = "您可以领取%d张代金券，确认放弃吗？";

    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(this,this.getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_cash_ticket_layout;
    }



    /**
     * 监听输入框的变化
     */
    private void addTicketCountWatcher() {
        // Keeps the edit text's content inside 0..maxTicketCount. The field is disabled in
        // bindTicketData, so its changes come from the stepper's setText calls.
        tvChooseTicketCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is replaced with 0. That setText fires this callback again, which
                // then stops because 0 is not above the limit.
                if(TextUtils.isEmpty(s.toString())){
                    tvChooseTicketCount.setText("0");
                }else {

                    // Example: with limit 5 and text 8 this calls setText(5), and the nested
                    // callback sees 5 and changes nothing. The watcher never updates chosenCount.
                    if(Integer.parseInt(s.toString())>maxTicketCount){
                        tvChooseTicketCount.setText(""+maxTicketCount);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    private void bindTicketData() {
        if(null != inspireDetail){
            //如果不为空,则取第一个
            if (inspireDetail.getUserGoodList() != null && inspireDetail.getUserGoodList().size() > 0) {
                // Example: a list of one entry gives userGood that entry; a null or empty list
                // leaves userGood unchanged.
                userGood = inspireDetail.getUserGoodList().get(0);
            }
            //设置使用期限
            tvUseTime.setText("使用期限：" + ticketPresenter.formatDateRange(inspireDetail.getCouponStartTime(), inspireDetail.getCouponEndTime()));
            //设置数据
            if(null != userGood && null != inspireDetail){
                // The user starts at the full limit, so receiving without touching the stepper
                // takes every ticket. Example: limit 4 gives chosen 4 and, after
                // updateDiscardCount, discard 0.
                maxTicketCount =userGood.getLimitAmount();
                chosenCount = maxTicketCount;
                // The count changes only through the minus and add buttons.
                tvChooseTicketCount.setEnabled(false);
                tvChooseTicketCount.setText(""+ chosenCount);
                tvTicketInfo.setText(userGood.getGoodsInfo());
                // The watcher is added after the initial setText, so the starting value does not
                // pass through it.
                addTicketCountWatcher();
                inflateTicketView();
                updateDiscardCount();
            }
        }
    }

    /**
     * Picks the coupon view by the detail's type; any other type leaves the content layout without
     * a ticket view. CommonCoupon reads its price from the first list entry, which is the same
     * object as userGood here.
     */
    private void inflateTicketView(){
        if("SkuCoupon".equals(inspireDetail.getType())){
            goodInflater = new CashGoodInflaterView(this,layoutTicketContent);
            if(null != goodInflater){
                goodInflater.bindData(1,inspireDetail.getTitle(),userGood.getShopName(),userGood.getCouponMoney());
            }
        }else if("CommonCoupon".equals(inspireDetail.getType())){
            priceInflater = new CashPriceInflaterView(this,layoutTicketContent);
            if(null != priceInflater){
                priceInflater.setPrice(inspireDetail.getUserGoodList().get(0).getCouponMoney());
            }
        }else if("AppointCoupon".equals(inspireDetail.getType())){
            goodInflater = new CashGoodInflaterView(this,layoutTicketContent);
            if(null != goodInflater){
                goodInflater.bindData(3,inspireDetail.getTitle(),userGood.getShopName(),userGood.getCouponMoney());
            }
        }
    }

    private void readIntentExtras() {
        // Nothing is loaded when the activity has no intent.
        if (getIntent() != null) {
            cashUserSid = getIntent().getStringExtra("key_cash_user_sid");
            loadTicketData();
        }
    }

    private void setRetryListener() {
        // The retry button of the error state reloads through the same path as the first load.
        multipleStatusView.setOnRetryClickListener(v -> {
            loadTicketData();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initView() {
        // Title and status bar are set first, then readIntentExtras starts the first load; the
        // retry listener matters only once an error view is shown.
        setPageTitle(title);
        initImmersionBar();
        readIntentExtras();
        setRetryListener();

    }

    private void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.fullScreen(false);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }




    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.tv_discard, R.id.tv_electron_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // Stepping works only when the good allows abandoning; otherwise the count stays
                // at the full limit. Example: limit 3 and chosen 3, minus gives chosen 2 and
                // discard 1; at 0 the count stays 0, but discard is still recomputed.
                if (userGood != null && userGood.isAbandon()) {
                    if (chosenCount > 0) {
                        chosenCount--;
                        tvChooseTicketCount.setText(""+ chosenCount);
                    }
                    updateDiscardCount();
                }

                break;
            case R.id.tv_add:
                if (userGood != null && userGood.isAbandon()) {
                    // The count stops at the limit, so a click here cannot make discard negative.
                    if (chosenCount < maxTicketCount) {
                        chosenCount++;
                        tvChooseTicketCount.setText(""+ chosenCount);
                    }
                    updateDiscardCount();
                }
                break;
            case R.id.tv_discard:
                // Offers to give up the whole limit, not just the current discard count.
                showAbandonDialog(maxTicketCount);
                break;
            case R.id.tv_electron_receive:
                showReceiveDialog();
                break;
            default:
                break;
        }
    }


    private void loadTicketData() {
        if(null == ticketPresenter){
            ticketPresenter = new ExcitationTicketPresenter(this,this);
        }
        // Shows the loading state before the request; the results arrive through this activity's
        // InspireDetailView callbacks.
        multipleStatusView.showLoading();

        ticketPresenter.loadDetail(cashUserSid);

    }




    @Override
    public void failed(String message) {
        // Clears the loading dialog that a confirm dialog opened and toasts the message; the
        // activity stays open.
        dismissLoading();
        ToastShow.show(message);
    }

    private void showAbandonDialog(int ticketCount){
        DialogUtil.showTwoButtonDialog(this, "放弃提示",
                String.format(discardMessageFormat,ticketCount), "取消", "确定", new DialogUtil.DialogOnClick() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The static accessors reach the activity's fields from inside the
                        // anonymous listener. Both beans must be loaded, or the confirm button
                        // only closes the dialog.
                        if(null != getInspireDetail(CashTicketActivity.this) && null != getUserGood(CashTicketActivity.this)){
                            showLoading();
                            getTicketPresenter(CashTicketActivity.this).abandonGood(getInspireDetail(CashTicketActivity.this).getInspireUserSid(),getUserGood(CashTicketActivity.this).getInspireUserGoodSid());
                        }
                    }
                });
    }

    private void showReceiveDialog(){
        // At least one ticket must be chosen before the receive confirmation is offered.
        if (chosenCount <= 0) {
            ToastShow.show("请选择你要领取的张数");
        } else {
            // Example: limit 5 and chosen 3 build a message saying 5 available, receive 3, discard
            // 2.
            DialogUtil.showTwoButtonDialog(this, "领取提示",
                    "您可以领取"+maxTicketCount+"张代金券,确认领用" + chosenCount + "张，放弃" + discardCount + "张", "取消", "确定", new DialogUtil.DialogOnClick() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            if (null != getInspireDetail(CashTicketActivity.this) && null != getUserGood(CashTicketActivity.this)) {
                                showLoading();
                                // Sends the chosen and discard counts as strings. After a bind or
                                // any stepper click, the two add up to the limit.
                                getTicketPresenter(CashTicketActivity.this).receiveGood(getInspireDetail(CashTicketActivity.this).getInspireUserSid(), getUserGood(CashTicketActivity.this).getInspireUserGoodSid(), String.valueOf(getChosenCount(CashTicketActivity.this)), String.valueOf(getDiscardCount(CashTicketActivity.this)));
                            }
                        }
                    });
        }
    }

    @Override
    public void showDetail(InspireDetailRootBean inspireDetail) {
        this.inspireDetail = inspireDetail;
        bindTicketData();
        // The content view is shown even when bindTicketData set only the validity line because no
        // good was found.
        multipleStatusView.showContent();
    }


    @Override
    public void showEmpty() {
        dismissLoading();
        // Without a loaded good nothing is forwarded and the activity stays open. The extra keys
        // must match those read in CashTicketGetActivity.readIntentExtras, and the use time is
        // passed as its already formatted label text.
        if(null != userGood){
            Intent intent = new Intent(this, CashTicketGetActivity.class);
            intent.putExtra("key_good_sid", userGood.getInspireGoodSid());
            intent.putExtra("inspireSid", inspireDetail.getInspireSid());
            intent.putExtra("key_shop_name", userGood.getShopName());
            intent.putExtra("key_ticket_price", userGood.getCouponMoney());
            intent.putExtra("key_ticket_title", userGood.getGoodsTitle());
            intent.putExtra("key_ticket_count", chosenCount);
            intent.putExtra("key_ticket_use_time", tvUseTime.getText().toString());
            intent.putExtra("key_ticket_type", userGood.getGoodsType());
            intent.putExtra("key_spu_sid",userGood.getSpuSid());
            intent.putExtra("key_sku_sid",userGood.getSkuSid());
            startActivity(intent);
            // Finishes, so this screen leaves the back stack.
            finish();
        }
    }


    @Override
    public void showTitle(String msg) {
        ToastUtil2.showBottomToast(msg);
        // Shows the error view, whose retry button calls loadTicketData again.
        multipleStatusView.showError();
    }

    @Override
    public void showTip(String msg) {
        dismissLoading();
        ToastShow.show(msg);
        // Unlike failed, this closes the activity after the toast.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar 3 releases the bar state that initImmersionBar set up when the activity is destroyed.
    }

    /**
     * Static accessors that the dialog listeners use to read this activity's state.
     */
    public static InspireDetailRootBean getInspireDetail(CashTicketActivity activity){
        return activity.inspireDetail;
    }
    public static UserGoodListBean getUserGood(CashTicketActivity activity){
        return activity.userGood;
    }
    public static int getChosenCount(CashTicketActivity activity){
        return activity.chosenCount;
    }
    public static int getDiscardCount(CashTicketActivity activity){
        return activity.discardCount;
    }
    public static ExcitationTicketPresenter getTicketPresenter(CashTicketActivity activity){
        return activity.ticketPresenter;
    }
    private void updateDiscardCount() {
        // Example: limit 5 and chosen 2 give discard 3.
        discardCount = maxTicketCount - chosenCount;
    }

    public static int getMaxTicketCount(CashTicketActivity activity) {
        return activity.maxTicketCount;
    }
}
