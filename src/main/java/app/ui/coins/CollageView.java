/*
 * Contract a collage screen implements. The list is replaced by one method and extended page by
 * page by another. It also receives detail and share data, and it is told when to show or hide
 * loading, empty and error states and when a refresh or load-more finishes.
 */
package app.ui.coins;

import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;

import java.util.List;

public interface CollageView {

    void showCollageList(List<CollageListEntity> data);
    void appendCollageList(List<CollageListEntity> data);
    void showCollageDetail(CollageDetailEntity data);
    void showCollageShare(String title, String subhead, String content, String url);
    void showLoadingDialog();
    void hideLoadingDialog();
    void showEmpty();
    void hideEmpty();
    void showError();
    void onRefreshDone();
    void onLoadMore();
}
