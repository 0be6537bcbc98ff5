package com.pribenix.taipinghuihui.ui.index;

import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Card observer that reads the user's work number and uses it to ask a second API whether that
 * user is registered.
 */
public class TaipingFragment$3 extends ToastErrorObserver<CardBeanRoot> {
    private final TaipingFragment fragment;

    public TaipingFragment$3(TaipingFragment TaipingFragment) {
        this.fragment = TaipingFragment;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil2.showToastText(e.getMessage());
    }


    @Override
    public void onNext(CardBeanRoot cardBeanRoot) {
        // Non-200 codes are dropped silently; with code 200, a null data object would throw here.
        if (cardBeanRoot.getCode() == 200) {
            String workNumber = cardBeanRoot.getData().getWorkNumber();
            HttpUtil.getInstance().createSecondApi()
                    .getRegisterStatus(workNumber)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new TaipingFragment$3$1(this));
        }
    }


}
