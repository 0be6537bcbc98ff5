/*
 * Serializable pair of sku and spu identifiers, so the object can travel in a Bundle or Intent
 * extra.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

import java.io.Serializable;

public class AppointCouponBean implements Serializable {
  public String skuSid;
  public String spuSid;

  public String getSkuSid() {
    return skuSid;
  }

  public void setSkuSid(String skuSid) {
    this.skuSid = skuSid;
  }

  public String getSpuSid() {
    return spuSid;
  }

  public void setSpuSid(String spuSid) {
    this.spuSid = spuSid;
  }
}
