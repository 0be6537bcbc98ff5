/*
 * Callbacks for a ticket check screen: loading control, a plain ticket display with used, expired,
 * refund and gift variants, an error message, and a restart of scanning.
 */
package app.mvp.view;

import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;

public interface TicketView {

    void finishLoading();

    void hideLoading();

    void showTicket(MiscTicketBean v);

    void showUsedTicket(MiscTicketBean v);

    void showExpiredTicket(MiscTicketBean v);

    void showRefundTicket(MiscTicketBean v);

    void showGiftTicket(MiscTicketBean v);

    void showTicketError(String message);

    void restartScan();
}
