/*
 * Declares three callbacks, each handing the view a list of StoreyGoodsBean items for gifts.
 */
package com.pribenix.taipinghuihui.ui.index.view;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

import java.util.List;

public interface ITaipingView {
    void onGiftSuc(List<StoreyGoodsBean> list);

    void onGiftMore(List<StoreyGoodsBean> list);

    void onGiftMoreEnd(List<StoreyGoodsBean> list);
}
