/*
 * Response wrapper with a numeric code and a nested DataBean; getData returns null when the data
 * was never set, and the only payload is qrCode as a String.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * Answer of a QR code / poster image request.
 */
public class QRCodeBean {

    public int code;
    public DataBean data;

    public QRCodeBean() {
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

  /**
   * Carries just the qrCode text.
   */
  public static class DataBean {
        public String qrCode;

        public String getQrCode() {
            return qrCode;
        }

    }
}
