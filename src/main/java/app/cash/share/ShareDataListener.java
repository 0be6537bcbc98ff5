/*
 * Callbacks that report either loaded ticket share data or a failure message.
 */
package app.cash.share;

import com.pribenix.taipinghuihui.ui.cash.bean.TicketShareBean;

public interface ShareDataListener {
    void loadShareDataSuc(TicketShareBean ticketShareBean);
    void failed(String msg);
}
