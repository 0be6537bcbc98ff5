/*
 * Holds one offer's purchase notes, usable time and the list of shops where it can be used, in the
 * field layout described by the comment below. Each ShopsBean getter returns "" in place of null,
 * so adapters can bind text without checks. The isChecked flag is not part of that layout. It
 * carries the row's selection state on the screen.
 */
package com.pribenix.taipinghuihui.ui.approval.address.bean;

import java.io.Serializable;
import java.util.List;

public class InvitationAddressBean implements Serializable {

  /**
   * purchaseNotes : 购买须知
   * shops : [{"latitude":"纬度","longitude":"经度","shopAddress":"门店地址","shopName":"门店名称","shopPhone":"门店电话"}]
   * usableTime : 可用时间
   */

  public String purchaseNotes;
  public String usableTime;
  /**
   * Returned as stored, with no empty-list default, so callers must handle null.
   */
  public List<ShopsBean> shops;

  public String getPurchaseNotes() {
    return purchaseNotes;
  }

  public void setPurchaseNotes(String purchaseNotes) {
    this.purchaseNotes = purchaseNotes;
  }

  public String getUsableTime() {
    return usableTime;
  }

  public void setUsableTime(String usableTime) {
    this.usableTime = usableTime;
  }

  public List<ShopsBean> getShops() {
    return shops;
  }

  public void setShops(List<ShopsBean> shops) {
    this.shops = shops;
  }

  /**
   * Shop row data; it implements Serializable so a parent with a non-empty shops list can be
   * serialized.
   */
  public static class ShopsBean implements Serializable {
    /**
     * latitude : 纬度
     * longitude : 经度
     * shopAddress : 门店地址
     * shopName : 门店名称
     * shopPhone : 门店电话
     */

    public String latitude;
    public String longitude;
    public String shopAddress;
    public String shopName;
    public String shopPhone;
    /**
     * Chooses which icon InvitationAddressAdapter draws. A row tap passes it to the listener, but
     * nothing in the adapter changes it.
     */
    public boolean isChecked;

    public String getLatitude() {
      // Coordinates stay as strings and are passed unparsed into DialogChoseMapType.
      return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
      this.latitude = latitude;
    }

    public String getLongitude() {
      return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
      this.longitude = longitude;
    }

    public String getShopAddress() {
      return shopAddress == null ? "" : shopAddress;
    }

    public void setShopAddress(String shopAddress) {
      this.shopAddress = shopAddress;
    }

    public String getShopName() {
      return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
      this.shopName = shopName;
    }

    public String getShopPhone() {
      return shopPhone == null ? "" : shopPhone;
    }

    public void setShopPhone(String shopPhone) {
      this.shopPhone = shopPhone;
    }

    public boolean isChecked() {
      return isChecked;
    }

    public void setChecked(boolean checked) {
      isChecked = checked;
    }
  }
}
