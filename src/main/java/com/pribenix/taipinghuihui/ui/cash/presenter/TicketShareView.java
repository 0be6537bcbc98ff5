/*
 * Callback receiving loaded ticket share data, or a failure message instead.
 */
package com.pribenix.taipinghuihui.ui.cash.presenter;

import com.pribenix.taipinghuihui.ui.cash.bean.TicketShareBean;

public interface TicketShareView{

    void loadShareDataSuc(TicketShareBean bean);

    void failed(String msg);
}
