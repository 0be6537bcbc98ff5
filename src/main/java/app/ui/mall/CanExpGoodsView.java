/*
 * Contract for a paged goods list with loading, empty and end-of-data states.
 */
package app.ui.mall;

import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;

public interface CanExpGoodsView {

    void showCanExp(CanExpGoodsBean data);

    void appendCanExp(CanExpGoodsBean data);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void onLoadMore();

    void showNoMore();
}
