/*
 * Binds goods into rows of item_mall_listview through a multi-type quick adapter that registers
 * one type, 5. convert fills only items reporting that type: it loads the main image, writes the
 * title, shows the price picked by ShoppingCartBiz from the selling and employee prices, and makes
 * a row tap open the goods detail page by sid.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class GalleryAdapter extends BaseMultiItemQuickAdapter<GoodsBean> {
    /**
     * Items must report this value from getItemType to be bound by convert; other types pass
     * through with nothing set.
     */
    private static final int ID_GOODS_ITEM = 5;

    public GalleryAdapter(Context context) {
        super(context);
    }


    @Override
    public void registerItemTypes() {
        addItemType(ID_GOODS_ITEM, R.layout.item_mall_listview);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean item) {
        switch (item.getItemType()) {
            case ID_GOODS_ITEM:
                bindGoodsItem(helper, item);
                break;
            default:
                break;
        }
    }

    public final void bindGoodsItem(BaseViewHolder helper, GoodsBean item) {
        ImageView image = helper.getView(R.id.iv_goods_layout);
        GlideHelper.logAndLoadListImageFallback(mContext, item.getMainImagePath(), image);
        // The overseas badge is shown and the title gets leading whitespace; otherwise the badge
        // is hidden and the title is shown as is, which also resets rows that are reused.
        if (item.isOverseas()) {
            helper.setVisible(R.id.iv_item_overseas, true);
            helper.setText(R.id.tv_goods_name, "　　  " + item.title);
        } else {
            helper.setVisible(R.id.iv_item_overseas, false);
            helper.setText(R.id.tv_goods_name, item.title);
        }
        helper.setText(R.id.tv_price, ShoppingCartBiz.pickDisplayPrice(item.getSellingPrice(), item.getEmployeePrice()));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Without a sid the tap is only recorded by analytics and no page opens.
                if (item.sid == null) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                GoodsDetailNewActivity.launchWithSid(mContext, item.sid);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
