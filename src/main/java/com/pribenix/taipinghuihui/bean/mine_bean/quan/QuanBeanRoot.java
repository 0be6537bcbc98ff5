/*
 * Empty class with no members; it holds no state.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.quan;

public class QuanBeanRoot {

}
