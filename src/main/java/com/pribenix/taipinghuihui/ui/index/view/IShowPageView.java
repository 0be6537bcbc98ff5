/*
 * Callbacks from ShowPagePresenter: the no-argument onDataSuccess after the placeholders are
 * built, and onDataSuccess(type) with a row index when one row is filled.
 */
package com.pribenix.taipinghuihui.ui.index.view;

import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;

public interface IShowPageView {

    void onDataSuccess(int type);
    void onDataSuccess();
    void onCardInfo(CardBeanRoot cardInfo);
}
