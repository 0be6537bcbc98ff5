/*
 * Callbacks for a storey-based mall page: setWidgetStyle delivers the StoreyBean list, and each
 * section kind (image-text, elevator, special agency, group, limit shop, goods, guess-like, navi)
 * has its own success and error callback. An H5 page and page-wide loading, empty and error states
 * are covered too.
 */
package com.pribenix.taipinghuihui.ui.mallpage.view;

import android.content.Context;

import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import java.util.List;
import java.util.Map;

/**
 * @描述 M9首页View
 */
public interface IMallDetialView {
    void setWidgetStyle(List<StoreyBean> datas);

    /**
     * Results arrive as maps from String keys to item lists, a shape shared by the simple,
     * elevator and goods sections.
     */
    void onSimpleLoadSuccess(Map<String, List<StoreyImgTxtBean>> map);

    void onElevatorLoadSuccess(Map<String, List<StoreyImgTxtBean>> map);

    void onSpecialAgencyLoadSuccess(SpecialAgency specialAgency);

    void onGroupLoadSuccess(List<CollageListEntity> datas);

    void onLimitShopLoadSuccess(List<LimitShopBean> datas);

    void onGoodsLoadSuccess(Map<String, List<StoreyGoodsBean>> map);

    void onGuessLikeLoadSuccess(List<StoreyGoodsBean> datas);

    /**
     * Each navi batch comes with a hasMore flag beside its StoreyGoodsBean list.
     */
    void onNaviChange(List<StoreyGoodsBean> datas, boolean hasMore);

    void onNaviLoadSuccess(List<StoreyGoodsBean> datas, boolean hasMore);

    void onNaviLoadError();

    void setNaviMoreData(List<StoreyGoodsBean> datas, boolean hasMore);

    void onSimpleLoadError();

    void onElevatorLoadError();

    void onSpecialAgencyLoadError();

    void onGroupLoadError();

    void onLimitShopLoadError();

    void onGoodsLoadError();

    void onGuessLikeLoadError();

    void setWebLoadStatus(boolean isSuccess);

    void setH5Page(String url);

    void showLoading();

    void showEmpty();

    void hideLoading();

    void showError();
    /**
     * Exposes a Context to callers.
     */
    Context getContextRef();

}
