/*
 * Callbacks through which cart logic drives the cart screen: separate loading indicators for the
 * cart list and for the root view, error and submission results, and the cart contents with their
 * selection, total amount, count and selected ids. Several methods deliver the same data either
 * together or in pieces, such as showCartsAndSelection versus showCarts and showSelection.
 */
package app.cart.view

import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchRootBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartAmountBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartSelectedBean

interface CartView {
    fun hideLoading()
    fun showCartLoading() //商城及商家购物车及活动列表
    fun showRootLoading() //Root
    fun onError(msg: String?)
    fun showSubmitted()

    fun showCartsAndSelection(carts: List<ShoppingCartMuchRootBean.DataBean.CartsBean>, selection: List<CartSelectedBean>)
    fun showAmount(amount: CartAmountBean)

    /**设置全选状态
     * @param checked : true:全选，否则取消全选
     */
    fun setAllSelected(checked: Boolean)

    fun showGroup(group: List<String>, msg: String)

    /**
     * needAutoSelect is an Int, not a Boolean; this interface does not fix which values it
     * accepts.
     */
    fun showCartRoot(root: ShoppingCartMuchRootBean,needAutoSelect:Int)

    fun showSelectedIds(ids: ArrayList<String>);

    /**
     * 更新购物车数量
     */
    fun setCount(count: Int)

    /** 提交订单或更新库存并刷新页面*/
    fun showSelection(selection: List<CartSelectedBean>)

    /** 提交订单或更新库存并刷新页面*/
    fun showCarts(carts: List<ShoppingCartMuchRootBean.DataBean.CartsBean>)


    /** 提交订单或更新库存并刷新页面*/
    fun showIds(ids: List<String>)

    /**
     * 显示购物车列表
     */
    fun showCartItem(cartList: ShoppingCartMuchRootBean.DataBean.CartsBean)

    /**
     * 重新刷新页面
     */
    fun refreshCart()

    /**
     * 清空购物车
     */
    fun clearCart()
}
