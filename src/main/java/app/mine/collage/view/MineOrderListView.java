/*
 * Order view with separate calls for a normal order and a cancelled order, plus loading, dialog,
 * empty and refresh hooks.
 */
package app.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;

public interface MineOrderListView {
    void showLoading();

    void showOrder(MineOrderList data);
    void showCancelledOrder(MineOrderList data);

    void showEmpty();

    void showLoadingDialog();

    void onRefresh();

    void hideLoadingDialog();
}
