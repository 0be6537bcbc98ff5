/*
 * Servant list view with refresh and load-more hooks, loading and empty states, and show and
 * append calls.
 */
package app.mine.coin;

import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;

import java.util.List;

public interface ServantView {

    void onRefresh();

    void onLoadMore();

    void hideLoading();

    void showLoading();

    void showEmpty();

    void showServants(List<ServantBean> servantBeans);

    void appendServants(List<ServantBean> servantBeans);
}
