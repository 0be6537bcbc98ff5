/*
 * Storey view with calls to show, append or update image-and-text items at an index, set loading
 * and position, and show empty, error or refresh states.
 */
package app.mall.page.channel;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import java.util.List;

public interface StoreyView {

    void showStoreyImgTxt(List<StoreyImgTxtBean> datas, int index);

    void appendStoreyImgTxt(List<StoreyImgTxtBean> datas);

    void updateStoreyImgTxt(List<StoreyImgTxtBean> datas,int index);

    void setStoreyLoading(boolean refresh);

    void setStoreyPosition(int index);

    void hideLoading();

    void showEmpty();

    void showError();

    /**
     * Shows the storey list as the presenter holds it now.
     */
    void showStoreys();

    void onRefresh();
}
