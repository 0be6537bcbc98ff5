package com.pribenix.taipinghuihui.ui.index;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.bean.TpbbRegisterBean;
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.StubUtil;

/**
 * Handles the registration check started from the card response; the shop page opens only when
 * Registered is exactly true.
 */
public class TaipingFragment$3$1 extends ToastErrorObserver<TpbbRegisterBean> {
    private final TaipingFragment$3 cardObserver;

    public TaipingFragment$3$1(TaipingFragment$3 cardObserver) {
        this.cardObserver = cardObserver;
    }

    public void onError(Throwable throwable) {
        ToastUtil2.showToastText(throwable.getMessage());
    }

    public void onNext(TpbbRegisterBean bean) {
        // Registered is a boxed Boolean, so null is checked first and treated as not registered.
        if (bean.getErrCode() == 0) {
            StubUtil.emptyAction("laze-2", bean.getErrMsg());
            if (bean.getData().getRegistered() != null) {
                if (bean.getData().getRegistered()) {
                    // The cast assumes the current activity is an RxAppCompatActivity; any other
                    // type throws ClassCastException here.
                    TpH5Utils.openH5PageOfType12((RxAppCompatActivity) ActivityUtils.getTopActivity());
                } else {
                    ToastUtil2.showToastText("请先到太平保宝注册！");
                }
            } else {
                ToastUtil2.showToastText("请先到太平保宝注册！");
            }
        } else {
            StubUtil.emptyAction("laze--2", bean.getErrMsg());
        }

    }
}
