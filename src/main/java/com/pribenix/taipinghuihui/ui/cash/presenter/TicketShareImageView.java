/*
 * Callback receiving a share-image response body or a failure message.
 */
package com.pribenix.taipinghuihui.ui.cash.presenter;

import okhttp3.ResponseBody;

public interface TicketShareImageView {

    void createImage(ResponseBody bean);

    void failed(String msg);
}
