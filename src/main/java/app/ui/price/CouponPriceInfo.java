/*
 * Holds a coupon's channel list and two price strings. The price getters substitute "0" for a
 * missing value.
 */
package app.ui.price;

import android.text.TextUtils;

import java.util.List;

public class CouponPriceInfo {

    public List<String> channels;
    public String price;
    public String originalPrice;

    public CouponPriceInfo(List<String> channels, String price, String originalPrice) {
        this.channels = channels;
        this.price = price;
        this.originalPrice = originalPrice;
    }

    public String getOriginalPrice() {
        // A null or empty value is overwritten with "0" in the field itself, so later direct reads
        // of originalPrice also see "0".
        return TextUtils.isEmpty(originalPrice) ? originalPrice = "0" : originalPrice;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? price = "0" : price;
    }

    public List<String> getChannels() {
        return channels;
    }
}
