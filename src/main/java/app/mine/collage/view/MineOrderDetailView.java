/*
 * Order detail view with separate calls for normal and cancelled details, plus loading, dialog,
 * empty and refresh hooks.
 */
package app.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;

public interface MineOrderDetailView {
    void showLoading();

    void showOrderDetail(MineOrderList data);
    void showCancelledDetail(MineOrderList data);

    void showEmpty();

    void showLoadingDialog();

    void onRefresh();

    void hideLoadingDialog();
}
