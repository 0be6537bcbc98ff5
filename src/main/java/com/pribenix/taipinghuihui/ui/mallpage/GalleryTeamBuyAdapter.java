/*
 * Binds group-buy goods into a gallery row: product image, optional activity tag image, name with
 * a cross-border label, group size, discount, group and original prices, and a coupon label. A row
 * tap opens the goods detail page when the item has an spu sid and in every case posts an ItemData
 * event carrying that sid and the adapter's channel code.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.model.ItemData;

import org.greenrobot.eventbus.EventBus;

public class GalleryTeamBuyAdapter extends BaseQuickAdapter<MallGroupBean, BaseViewHolder> {

    /**
     * Starts empty and is sent with each click event; set it through setChannelCode before rows
     * are tapped.
     */
    public String mChannelCode="";

    public GalleryTeamBuyAdapter() {
        super(R.layout.item_mall_channel_group_buy_gallery);
    }

    public String getmChannelCode() {
        return mChannelCode;
    }

    public void setChannelCode(String channelCode) {
        this.mChannelCode = channelCode;
    }

    @Override
    public void convert(BaseViewHolder helper, MallGroupBean item) {
        ImageView goodImage = helper.getView(R.id.iv_goods_layout);

        ImageView giftImage = helper.getView(R.id.iv_gift_layout);



        GlideHelper.loadThumbnail360(mContext, item.getSpuImg(), goodImage);
        // Visibility is set in both branches because recycled rows keep the state of the item they
        // showed before.
        if(!TextUtils.isEmpty(item.getActivityTagImage())){
            giftImage.setVisibility(View.VISIBLE);
            GlideHelper.loadThumbnail360(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_gift_layout));
        }else{
            giftImage.setVisibility(View.GONE);
        }

        final TextOverseasView overseasView = helper.getView(R.id.overseas_view);
        overseasView.showCrossBorderLabel(item.getSpuName(), item.isOverseas());


        // Sizes from 10000 are shown in units of ten thousand with integer division: 25000 and
        // 29999 both give 2, while 9999 is shown in full.
        if(item.getGroupPeopleNumber() >= 10000) {
            helper.setText(R.id.tvGroupPeopleNumber, item.getGroupPeopleNumber()/10000+"万人团 ");
        } else {
            helper.setText(R.id.tvGroupPeopleNumber, item.getGroupPeopleNumber()+"人团");
        }

        // The discount text is hidden when empty so a recycled row does not keep an older value.
        if (!TextUtils.isEmpty(item.getGroupDiscount())) {
            helper.setText(R.id.tvGroupDiscount, item.getGroupDiscount() + "折");
            helper.getView(R.id.tvGroupDiscount).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvGroupDiscount).setVisibility(View.GONE);

        }

        helper.setText(R.id.tv_price, item.getGroupPrice());
        // The group price is shown as given, while the original price gets a yuan sign prefix
        // here.
        helper.setText(R.id.tvOriginalPrice, "¥" + item.getSellPrice());

        CouponLabel couponLabel = helper.getView(R.id.couponLabel);
        // Coupon binding runs only when the row layout contains a couponLabel view.
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());
            // A new listener with fixed values (count 3, group type 5, null money texts, empty
            // limit state) is set before updateView redraws the label.
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public String provideMakeMoney() {
                    return null;
                }

                @Override
                public int provideCount() {
                    return 3;
                }

                @Override
                public String limitState() {
                    return "";
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }

                @Override
                public Integer groupType() {
                    return 5;
                }
            });
            couponLabel.updateView();
        }

        helper.getConvertView().setOnClickListener(v -> {
            // With a null spu sid no page opens, but the ItemData event is still posted with the
            // null sid.
            if(item.getSpuSid() != null){
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSpuSid());
            }
            ItemData itemData = new ItemData(item.getSpuSid(), "Channel", 1, mChannelCode);
            EventBus.getDefault().post(itemData);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
