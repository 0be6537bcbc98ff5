/*
 * View contract for a message center that shows either data or an empty view, plus chukeBean,
 * which receives a LoginSxBean carrying a String.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.base;

import com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean;
import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface IMessageCenterView<T> extends IBaseView{
    void loadNoData();
    void loadData(T t);
    void chukeBean(LoginSxBean<String> bean);
}
