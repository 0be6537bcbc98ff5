/*
 * Shows the wallet screen: a header with the balance and shortcut buttons sits above a funding
 * list whose loading and paging come from BaseListActivity. Each onResume fetches the balance
 * behind a loading dialog and re-fetches the bank-binding status. Once the first page has arrived,
 * each onResume also reloads the list. The binding flag starts from the launch extra and is
 * overwritten by the server's answer. The withdraw button reads that flag to choose between the
 * withdraw screen and a bind-card prompt.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserWalletBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.WalletDetailAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BalanceBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.FundingBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.WalletDetailPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;
import j.m0.b.callback.VoidCallback;
import widget.dialog.MessageDialog;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WalletDetailActivity extends BaseListActivity {


    /**
     * Assigned in createAdapter and used as the single source of list data for the header and for
     * countNormalItems.
     */
    public WalletDetailAdapter walletAdapter;
    public LoadingDialog loadingDialog;
    public TextView hintView;
    public TextView balanceView;
    /**
     * Stays true until appendData first runs, so onResume leaves the initial list load to the base
     * class instead of starting a second one.
     */
    public boolean firstLoad = true;

    public MessageDialog bankDialog;
    /**
     * Seeded from the "isBindCard" extra in initViews and replaced by loadWalletInfo whenever the
     * server returns data; read when withdraw is clicked.
     */
    public boolean bindCard = false;

    /**
     * The ret flag travels as the "isBindCard" extra and becomes the starting value of bindCard.
     */
    public static void start(Context context, boolean ret) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra("isBindCard", ret);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.minenew_funding_detail_layout;
    }

    @Override
    public void initData() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_wallet_details_header, null);
        headerView.findViewById(R.id.click_funding_statistics).setOnClickListener(view -> {
            FundingDetailActivity.start(this);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        headerView.findViewById(R.id.click_recharge).setOnClickListener(view -> {
            OnlineRechargeActivity.start(this);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        headerView.findViewById(R.id.click_statistics).setOnClickListener(view -> {
            FundingDetailActivity.start(this);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        headerView.findViewById(R.id.click_withdraw).setOnClickListener(view -> {

            // The flag is read at click time, so a status refreshed by loadWalletInfo after the
            // header was built still takes effect.
            if (bindCard)
            {
                MoneyWithdrawActivity.start(this);
            }
            else
            {
                showBindBankDialog();
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        // This is the same click_statistics view wired above, so the clickable statistics entry is
        // also what appendData hides when the list has no normal items.
        hintView = headerView.findViewById(R.id.click_statistics);
        balanceView = headerView.findViewById(R.id.tv_amt);
        // walletAdapter must already exist here, so createAdapter has to run before initData.
        walletAdapter.addHeaderView(headerView);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return walletAdapter = new WalletDetailAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new WalletDetailPresenter(this);
    }

    @Override
    public void initViews() {
        showTitle("我的钱包");
        bindCard = getIntent().getBooleanExtra("isBindCard", false);
    }

    /**
     * Counts loaded entries of item type 1 and returns 0 for a null or empty list; for example,
     * types [1, 1, 0] give 2.
     */
    public final int countNormalItems() {
        List<FundingBean> list = walletAdapter.getData();
        if (list != null && list.size() > 0) {
            int count = 0;
            for (FundingBean bean : list) {
                if (bean.getItemType() == 1) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    @Override
    public void loadData(boolean b) {
        super.loadData(b);
    }

    /**
     * Reuses one lazily created dialog; it is shown before the request and dismissed in onError or
     * onComplete, whichever ends the stream.
     */
    public final void loadBalance() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        HttpUtil.getInstance()
                .getMainApi()
                .getBalance()
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<BalanceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<BalanceBean> response) {

                        // Only code 200 writes the balance; any other code leaves the previously
                        // shown text in place.
                        if (response.getCode() == 200) {

                            String balance = response.getData().getBalance();
                            balanceView.setText(balance);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Runs without a dialog; a null response or null data leaves bindCard unchanged, and errors
     * are only printed.
     */
    public final void loadWalletInfo() {
        HttpUtil.getInstance()
                .getServiceApi()
                .getUserWalletStatus()
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<UserWalletBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(
                            ResponseBean<UserWalletBean> userWalletBeanResponseBean) {
                            if (userWalletBeanResponseBean==null){
                                return;
                            }
                        if (userWalletBeanResponseBean.getData() == null) {
                            return;
                        }
                        bindCard = userWalletBeanResponseBean.getData().isBindBank();
                    }
                });
    }


    /**
     * Builds the prompt once and reuses it on later clicks; confirming opens the bind-card screen.
     */
    public final void showBindBankDialog() {
        if (bankDialog == null) {
            bankDialog = new MessageDialog(WalletDetailActivity.this, new VoidCallback() {
                @Override
                public void callback() {
                    BindBankCardActivity.start(WalletDetailActivity.this);
                }
            });
            bankDialog.setTitleText("当前账户未绑定银行卡");
            bankDialog.setButtonTexts("取消", "去绑卡");
        }
        bankDialog.show();
    }


    @Override
    public void appendData(List list) {
        // Cleared before delegating, so from here on every onResume reloads the list.
        firstLoad = false;
        super.appendData(list);
        // Hides the statistics entry when no type-1 entries are loaded; for example, a list
        // holding only a type-0 entry gives a count of 0, which hides it.
        hintView.setVisibility(countNormalItems() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        // The balance and binding status refresh on every return to the screen, so changes made on
        // the recharge, withdraw or bind screens show up here.
        super.onResume();
        loadBalance();
        if (!firstLoad) {
            loadData(false);
        }
        loadWalletInfo();
    }
}
