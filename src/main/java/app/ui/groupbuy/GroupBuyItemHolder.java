/*
 * View holder for a group-buy item. getLayoutId names the layout, initView looks up the text
 * views, and the setters fill them. initView must assign the fields before any setter runs,
 * because each setter dereferences them.
 */
package app.ui.groupbuy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import app.popup.BaseInflatedView;

public class GroupBuyItemHolder extends BaseInflatedView {

    public TextView nameText;
    public TextView unitText;
    public TextView priceText;
    public TextView soldText;
    public TextView tagText;

    public GroupBuyItemHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void bindPriceAndTag(String price, String tag, int sold) {
        setPrice(price);
        tagText.setText(tag);
    }

    public void setTag(String tag) {
        tagText.setText(tag);
    }

    @Override
    public void initView() {
        nameText = getRootView().findViewById(R.id.group_buy_name);
        priceText = getRootView().findViewById(R.id.group_buy_price);
        unitText = getRootView().findViewById(R.id.group_buy_unit);
        soldText = getRootView().findViewById(R.id.sold_text);
        tagText = getRootView().findViewById(R.id.group_buy_tag);
        TextView extraText = getRootView().findViewById(R.id.extra_text);
    }

    /**
     * Null or empty input returns early and leaves every view unchanged.
     */
    public void setPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        if (price.contains(".")) {
            // Splits at the first dot: "12.50" gives one = "12" and two = "50". For ".5", one is
            // empty, so nameText keeps its old text.
            String one = price.substring(0, price.indexOf("."));
            String two = price.substring(one.length() + 1, price.length());
            if (!TextUtils.isEmpty(one)) {
                nameText.setText(one);
            }
            if (!TextUtils.isEmpty(two)) {
                unitText.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(two);
            } else {
                unitText.setVisibility(View.GONE);
            }
        } else {
            nameText.setText("" + price);
            priceText.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
        }
    }

    public void setSoldCount(int count) {
        // Zero or negative counts hide the line; 3 shows "3 人已拼".
        if (count > 0) {
            soldText.setVisibility(View.VISIBLE);
            soldText.setText(count + " 人已拼");
        } else {
            soldText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_buy_layout;
    }
}
