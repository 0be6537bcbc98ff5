package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;

import java.util.List;

/**
 * The mall's top categories for the category screen, from the same list the mall tab's category
 * page loads; an empty list, a non-200 code or an error shows the empty view.
 */
public class CategoriesPresenter {

    public final ResultCallback<List<CategoriesBean>> callback;

    public CategoriesPresenter(ResultCallback<List<CategoriesBean>> callback) {
        this.callback = callback;
    }

    /** first: the screen's first load, which shows the loading view. */
    public void loadCategories(boolean first) {
        if (first) callback.showLoading();
        HttpUtil.getInstance().createMallApi().getCategories(1, "ooo_PJ")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CategoriesBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.showEmpty();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CategoriesBean>> bean) {
                        callback.dismissLoading();
                        if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()) {
                            callback.onSuccess(bean.getData());
                        } else {
                            callback.showEmpty();
                        }
                    }
                });
    }
}
