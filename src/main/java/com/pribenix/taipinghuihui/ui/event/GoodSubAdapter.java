/*
 * Binds each subscription item by its type. Title rows show the shop name. Goods rows show image,
 * title, sales count, price and a buy button whose look and click depend on whether the state is
 * "Online". convert dispatches on getItemType and reads the GoodSubBean wrapped in each multi-item
 * bean.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;
import com.pribenix.taipinghuihui.ui.mall.SubGoodDetailsActivity;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

/**
 * Multi-type list: a shop title row (ITEM_TOP), goods rows (ITEM_MIDDLE) and a no-data row
 * (ITEM_NO_DATA).
 */
public class GoodSubAdapter extends BaseMultiItemQuickAdapter<GoodSubMultiBean> {


    /**
     * Button colours are resolved once in the constructor and reused on every bind.
     */
    private int colorWhite;
    private int colorGrey;

    public GoodSubAdapter(Context context) {
        super(context);
        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorGrey = ContextCompat.getColor(context, R.color.mall_grey_2);

    }

    @Override
    protected void attachItemType() {
        addItemType(GoodSubMultiBean.ITEM_TOP, R.layout.adapter_goodsub_title);
        addItemType(GoodSubMultiBean.ITEM_MIDDLE, R.layout.adapter_good_sub_content);
        // ITEM_BOTTOM is not registered; items of that type have no layout.
        addItemType(GoodSubMultiBean.ITEM_NO_DATA, R.layout.adapter_no_sub_data_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodSubMultiBean item) {
        int type = item.getItemType();
        switch (type) {
            case GoodSubMultiBean.ITEM_MIDDLE:
                handleContent(holder, item.getNewsBean());
                break;
            case GoodSubMultiBean.ITEM_TOP:
                handleTitle(holder, item.getNewsBean());
                break;
            // No-data rows use a static layout, so nothing is bound; types outside these three
            // cases are left unbound too.
            case GoodSubMultiBean.ITEM_NO_DATA:

                break;
        }
    }


    private void handleTitle(BaseViewHolder helper, GoodSubBean item) {
        // The shop name is prefixed by a fixed character and two spaces.
        helper.setText(R.id.meeting_title, "\ue693  " + item.getShopName());
    }

    private void handleContent(BaseViewHolder holder, GoodSubBean bean) {
        // The main image path is loaded as a simple picture into the row's image view.
        String pic = bean.getMainImagePath();
        GlideHelper.loadSimplePic(mContext, pic, holder.getView(R.id.sub_pic));
        // A null title clears the recycled view's previous text.
        if (bean.getTitle() != null) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        // Sales count and price are concatenated as they are; for example, a price of 9.9 shows
        // ¥9.9.
        holder.setText(R.id.tv_buy_num, "已购买" + bean.salesNumber + "份");
        holder.setText(R.id.tv_price, "¥" + bean.getPrice());
        TextView tv_buy_right_now = holder.getView(R.id.tv_buy_right_now);
        // Comparing from the literal means a null state is treated as ended rather than throwing.
        if ("Online".equals(bean.getState())) {
            tv_buy_right_now.setBackgroundResource(R.drawable.shape_bg_gradient);
            tv_buy_right_now.setTextColor(colorWhite);
            tv_buy_right_now.setText("立即抢购");
        } else {
            tv_buy_right_now.setBackgroundResource(R.drawable.bg_grey);
            tv_buy_right_now.setTextColor(colorGrey);
            tv_buy_right_now.setText("\t已结束\t");
        }
        // The listener is set on every bind and checks the state again at click time: online goods
        // open the detail screen by sid, and any other state only shows an expired toast.
        holder.setOnClickListener(R.id.rl_sub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Online".equals(bean.getState())) {
                    SubGoodDetailsActivity.launch(mContext, bean.getSid());
                } else {
                    ToastShow.showShort("该征订物品已过期");
                }
            }
        });
    }
}
