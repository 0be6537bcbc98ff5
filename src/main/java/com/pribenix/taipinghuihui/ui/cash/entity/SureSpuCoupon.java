/*
 * Serializable record of a chosen coupon, holding a sku identifier, a batch code, a count and a
 * sku id. It has an explicit no-argument constructor and a plain getter and setter for each field.
 * Nothing here checks or bounds the count.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

import java.io.Serializable;

public class SureSpuCoupon implements Serializable{
  public String skuSid;
  public String batchCode;
  public int num;
  public String skuId;

  public SureSpuCoupon() {
  }

  public String getBatchCode() {
    return batchCode;
  }

  public void setBatchCode(String batchCode) {
    this.batchCode = batchCode;
  }

  public int getNum() {
    return num;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public String getSkuId() {
    return skuId;
  }

  public void setSkuId(String skuId) {
    this.skuId = skuId;
  }

  public String getSkuSid() {
    return skuSid;
  }

  public void setSkuSid(String skuSid) {
    this.skuSid = skuSid;
  }
}
