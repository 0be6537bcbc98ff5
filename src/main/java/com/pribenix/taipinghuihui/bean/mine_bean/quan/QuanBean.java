/*
 * Declares no fields or methods; instances carry no data.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.quan;

public class QuanBean {

}
