package com.pribenix.taipinghuihui.ui.mall.collage.view;

import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;

import java.util.List;

/**
 * Callbacks for the collage detail screen, including paging of other users' collages and the
 * countdown.
 */
public interface IGoodsView {

    void showLoading();

    void hideLoading();

    void collageError();

    void loadMoreError();

    void loadMoreEnd();

    void collageEmpty();

    /**
     * 设置拼团信息
     *
     * @param bean
     */
    void setGoodsData(CollageDetailEntity bean);

    /**
     * 其他人拼团详细
     *
     * @param beans
     */
    void setNewCollageData(List<CollageListEntity> beans);

    /**
     * 设置更多其他人拼团详情
     *
     * @param beans
     */
    void setMoreCollageData(List<CollageListEntity> beans);

    /**
     * 更新时分秒
     *
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    void updateLimitTime(String day, String hour, String minute, String second);

    /**
     * 倒计时显示
     *
     * @param hms 时分秒
     */
    void updateLimitTime(String hms);

    /**
     *拼团时间到头
     */
    void onCollageTimeEnd();
}
