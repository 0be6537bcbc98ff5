/*
 * View that is given a LoginSxBean to show and a typed refresh result, on top of LoadView.
 */
package app.login.view;

import com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean;

import app.home.view.LoadView;

public interface LoginSxView<T> extends LoadView {
    void showLoginSx(com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean t);

    /**
     * 数据结果刷新回调
     * @param t
     */
    void onLoginSxResult(T t);
}
