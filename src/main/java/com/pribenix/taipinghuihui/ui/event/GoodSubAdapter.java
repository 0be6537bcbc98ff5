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
 * Multi-type list: type 0 is a shop title row, type 1 is a goods row, type 3 is a no-data row.
 */
public class GoodSubAdapter extends BaseMultiItemQuickAdapter<GoodSubMultiBean> {


    private int colorWhite;
    private int colorGrey;

    public GoodSubAdapter(Context context) {
        super(context);
        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorGrey = ContextCompat.getColor(context, R.color.mall_grey_2);

    }

    @Override
    protected void attachItemType() {
        addItemType(0, R.layout.adapter_goodsub_title);
        addItemType(1, R.layout.adapter_good_sub_content);
        // Type 2 is not registered; items of that type have no layout.
        addItemType(3, R.layout.adapter_no_sub_data_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodSubMultiBean item) {
        int type = item.getItemType();
        switch (type) {
            case 1:
                handleContent(holder, item.getNewsBean());
                break;
            case 0:
                handleTitle(holder, item.getNewsBean());
                break;
            // The no-data row shows only its static layout and binds nothing.
            case 3:

                break;
        }
    }


    private void handleTitle(BaseViewHolder helper, GoodSubBean item) {
        // The leading character is an icon glyph placed before the shop name.
        helper.setText(R.id.meeting_title, "\ue693  " + item.getShopName());
    }

    private void handleContent(BaseViewHolder holder, GoodSubBean bean) {
        String pic = bean.getMainImagePath();
        GlideHelper.loadSimplePic(mContext, pic, holder.getView(R.id.sub_pic));
        // A null title clears the recycled view's previous text.
        if (bean.getTitle() != null) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        holder.setText(R.id.tv_buy_num, "已购买" + bean.salesNumber + "份");
        holder.setText(R.id.tv_price, "¥" + bean.getPrice());
        TextView tv_buy_right_now = holder.getView(R.id.tv_buy_right_now);
        // Only the exact state "Online" counts as buyable; any other value, or null, shows the
        // ended style.
        if ("Online".equals(bean.getState())) {
            tv_buy_right_now.setBackgroundResource(R.drawable.shape_bg_gradient);
            tv_buy_right_now.setTextColor(colorWhite);
            tv_buy_right_now.setText("立即抢购");
        } else {
            tv_buy_right_now.setBackgroundResource(R.drawable.bg_grey);
            tv_buy_right_now.setTextColor(colorGrey);
            tv_buy_right_now.setText("\t已结束\t");
        }
        holder.setOnClickListener(R.id.rl_sub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is checked again on click, using the bean captured when the row was bound.
                if ("Online".equals(bean.getState())) {
                    SubGoodDetailsActivity.launch(mContext, bean.getSid());
                } else {
                    ToastShow.showShort("该征订物品已过期");
                }
            }
        });
    }
}
