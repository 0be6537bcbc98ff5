/*
 * Callbacks that deliver either a fetched image ResponseBody or a failure message.
 */
package app.cash.share;

import okhttp3.ResponseBody;

public interface ShareImageListener {
    void createImage(ResponseBody responseBodyPhoto);
    void failed(String msg);
}
