/*
 * Shows the details of a trade-in offer from a RedemptionBean passed in the fragment arguments,
 * and lets the user open the offer's area. newInstance stores the bean; initView reads it back to
 * fill in the period, threshold, order amount and used count, and wires the exchange button to
 * redeemCode. redeemCode asks the mall API for the link behind the special code. On a 200 reply it
 * opens either a category page or a web page, then dismisses the dialog.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialLinkBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import j.m0.b.config.UrlConfig;
import app.util.ToastUtil2;

public class RedemptionDialog extends BaseDialogFragment {

    /**
     * Use this instead of the constructor, because initView reads the bean from the arguments
     * under this same key.
     */
    public static RedemptionDialog newInstance(RedemptionBean redemptionBean) {

        RedemptionDialog redemptionDialog = new RedemptionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("redemptionBean",redemptionBean);
        redemptionDialog.setArguments(bundle);
        return redemptionDialog;
    }
    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_redemption;
    }

    @Override
    public void initView(View container) {
        RedemptionBean redemptionBean = getArguments().getParcelable("redemptionBean");
        TextView tv_time = container.findViewById(R.id.tv_time);
        TextView tv_amount_number = container.findViewById(R.id.tv_amount_number);
        TextView tv_order_amount = container.findViewById(R.id.tv_order_amount);
        TextView tv_used_count = container.findViewById(R.id.tv_used_count);
        TextView tv_exchange = container.findViewById(R.id.tv_exchange);
        ImageView iv_close = container.findViewById(R.id.iv_close);
        // Without bean data the texts stay as the layout has them and the exchange button gets no
        // click handler; the close button is wired either way.
        if (redemptionBean != null && redemptionBean.getData() != null) {
            tv_time.setText(redemptionBean.getData().getStartTime() + "~" + redemptionBean.getData().getEndTime());
            // For example, an amount of 100 and a count of 1 read 专区每满100元可换购1件.
            tv_amount_number.setText("专区每满"+redemptionBean.getData().getAmount()+"元可换购"+redemptionBean.getData().getCount()+"件");
            tv_order_amount.setText(redemptionBean.getData().getOrderAmount()+"元");
            tv_used_count.setText(redemptionBean.getData().getUsedCount()+"件（每人最多换购"+redemptionBean.getData().getMaxCount()+"件）");
            tv_exchange.setOnClickListener(v -> {
                redeemCode(redemptionBean.getData().getSpecialCode());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
        iv_close.setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }


    public final void redeemCode(String specialCode) {
        // A null or empty code sends no request and leaves the dialog open.
        if (TextUtils.isEmpty(specialCode)) {
            return;
        }
        HttpUtil.getInstance().createMallApi().getSpecialLink(specialCode).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SpecialLinkBean>>() {
                    @Override
                    public void onNext(ResponseBean<SpecialLinkBean> specialLinkBeanResponseBean) {
                        if (specialLinkBeanResponseBean.getCode() == 200) {
                            SpecialLinkBean data = specialLinkBeanResponseBean.getData();
                            // A 200 reply with no data opens nothing here but still reaches the
                            // dismiss below.
                            if (data == null) {

                            } else if (data.getType() == 2) {
                                CategoryDetailActivity.launch(getContext(), data.getName(), data.getSid(), "");

                            } else {
                                String newChannelSpecailUrl;
                                // Identity 1 appends isEmployee=1 and any other value appends
                                // isEmployee=0; the code and channel parameters are the same in
                                // both cases.
                                if (TaipingApplication.instance.getUserIdentity() == 1) {
                                    newChannelSpecailUrl = UrlConfig.mallChannelSpecialUrl + specialCode + "&isEmployee=1&channel=ooo_PJ";

                                } else {
                                    newChannelSpecailUrl = UrlConfig.mallChannelSpecialUrl + specialCode + "&isEmployee=0&channel=ooo_PJ";
                                }
                                WebViewActivity.startWebViewWithChannel(getContext(),
                                        newChannelSpecailUrl,
                                        specialCode,
                                        "");
                            }

                        } else {
                            // A non-200 reply shows the server's message as a toast and then
                            // dismisses, like the other branches.
                            ToastUtil2.showToastText(specialLinkBeanResponseBean.getMessage());
                        }
                        dismiss();
                    }
                });
    }
}
