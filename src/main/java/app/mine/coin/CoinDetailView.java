/*
 * Coin detail list view with refresh and load-more hooks, loading, empty and error states, and
 * show and append calls for pages.
 */
package app.mine.coin;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;

import java.util.List;

public interface CoinDetailView {

    void onRefresh();

    void onLoadMore();

    void hideLoading();

    void showLoading();

    void showEmpty();

    void showError(String error);

    void showCoinDetails(List<CoinDetailBean> data);

    void appendCoinDetails(List<CoinDetailBean> data);
}
