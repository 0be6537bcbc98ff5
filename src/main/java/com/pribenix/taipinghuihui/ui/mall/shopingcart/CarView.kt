/*
 * Callbacks that a shopping-cart screen implements to receive cart loading, selection, quantity,
 * deletion and coupon-query events. The first nine methods are abstract and must be implemented.
 * The remaining six have empty default bodies, so an implementer may leave them out.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart

import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot

interface CarView {
    /**
     * 显示加载view
     */
    fun showLoading()

    /**
     * 显示内容
     */
    fun showContent()

    /**
     * 显示加载框
     */
    fun showDialogLoading()

    /**
     * 隐藏加载框
     */
    fun hideDialogLoading()

    /**
     * 请求成功购物车不为空
     */
    fun onLoadCarSuc(carBean: ShoppingCartBeanRoot.Data)

    /**
     * 请求改变选中状态成功
     */
    fun onSelectStateSucced(carBean: ShoppingCartBeanRoot.Data?)

    /**
     * 改变选中状态开始
     */
    fun onSelectStateStart(sids: String, isChecked: Boolean)


    /**
     * 购物车为空
     */
    fun onLoadCarEmptyView()

    /**
     * 所有选择Sku状态
     */
    fun onSelectAll(isSelect: Boolean)


    /**
     * 改变选中购物车的商品数量
     */
    fun changeSkuNumber(itemSkus: List<ShoppingCartBean.Goods>?) {

    }

    /**
     * Its default body is empty, so the message is dropped unless this is overridden; errMsg is
     * non-null.
     */
    fun onError(errMsg : String){

    }

    /**
     * 删除选中商品
     */
    fun onDeleteSkus(sids: String, remindMsg: String){

    }

    /**
     * Empty by default; the goods item may be null, so an override has to handle that case.
     */
    fun onClickChangeSku(itemSku : ShoppingCartBean.Goods?){
    }

    /**
     * 如果需要查询优惠券
     */
    fun onQueryCoupon(sids : ArrayList<String>){
    }

    /**
     * 数据出现变化
     */
    fun onNotifyData(){
    }
}
