/*
 * Unwraps a ResponseBean in an Rx map step: code 200 yields its data, while any other code toasts
 * the server message and, like a null bean, yields null.
 */
package com.pribenix.taipinghuihui.ui.excitation.base;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.ToastUtil;

import rx.functions.Func1;

public class ResponseFunc<T> implements Func1<ResponseBean<T>, T> {

    @Override
    public T call(ResponseBean<T> rootBean) {
        if (rootBean != null) {

            if (rootBean.getCode() ==200) {
                return rootBean.getData();

            } else {
                ToastUtil.showToast(rootBean.getMessage());
            }
        }
        return null;
    }
}
