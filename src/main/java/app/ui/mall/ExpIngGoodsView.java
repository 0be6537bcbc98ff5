/*
 * Contract for a paged goods list with loading, empty and end-of-data states.
 */
package app.ui.mall;

import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;

public interface ExpIngGoodsView {

    void showExpIng(ExpIngGoodsBean data);

    void appendExpIng(ExpIngGoodsBean data);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void onLoadMore();

    void showNoMore();

}
