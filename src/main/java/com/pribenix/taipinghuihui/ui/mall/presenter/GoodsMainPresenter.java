/*
 * Declares a presenter class that has no fields or methods.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

public class GoodsMainPresenter {
}
