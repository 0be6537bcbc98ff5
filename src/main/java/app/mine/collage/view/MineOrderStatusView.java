/*
 * Order status view that shows a status or a status change, plus loading, dialog, empty and
 * refresh hooks.
 */
package app.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;

public interface MineOrderStatusView {
    void showLoading();

    void showStatus(MineOrderList data);
    void showStatusChange(MineOrderList data);

    void showEmpty();

    void showLoadingDialog();

    void onRefresh();

    void hideLoadingDialog();
}
