/*
 * Binds each MallGroupBean of a group-buying list into a row of the item_collage_list layout and
 * handles the row's taps. convert fills in the title, group price, team size, count sold, sell
 * price, images and labels. It then wires the whole row to the goods detail screen. It wires the
 * action button either to sharing or to that same detail screen, chosen by userRole. shareCollage
 * turns the item into a ShareContentBean, asks the server for a group id, and only then starts
 * GoodShareActivity with the bean.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.net.observer.ToastErrorObserver;

public class CollageListAdapter extends BaseQuickAdapter<MallGroupBean> {
    /**
     * Role passed in by the creator. Only the exact value "customer" switches the action button to
     * sharing; any other value, including null, gives the join label and opens the detail screen.
     */
    public String userRole;

    public CollageListAdapter(Context context, String role) {
        super(context);
        this.userRole = role;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collage_list;
    }

    /**
     * Runs for each bound row. Every view it touches is set on both sides of each branch (text,
     * visibility, listeners), so a reused row does not keep values from an earlier item.
     */
    @Override
    public void convert(BaseViewHolder holder, MallGroupBean itemData) {
        TextOverseasView tvView = holder.itemView.findViewById(R.id.tv_commodity_title);
        tvView.clearLabels();
        if(itemData.isOverseas()){
            tvView.showCrossBorderLabel(itemData.getSpuName(), true);
        }else{
            tvView.showCrossBorderLabel(itemData.getSpuName(), false);
        }
        holder.setText(R.id.tv_collage_price, itemData.getGroupPrice());
        int people = itemData.getGroupPeopleNumber();
        // Teams of 10000 or more are shown in units of ten thousand, rounded down by integer
        // division. For example, 25000 people gives 2 and the text 2万人团, while 9999 stays as
        // 9999人团.
        if (people >= 10000) {
            int dis = (int) Math.floor(people / 10000);
            holder.setText(R.id.tv_collage_num, dis + "万人团");
        } else {
            holder.setText(R.id.tv_collage_num, itemData.getGroupPeopleNumber() + "人团");
        }

        //控制显示几件
        if (itemData.getGroupNumber() == 0) {
            holder.getView(R.id.tv_group_number).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_group_number).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_group_number, "已拼" + itemData.getGroupNumber() + "件");
        }

        // When the item has a sell price, the text and its companion image are both shown, the
        // text being Util.getAppName() followed by the price. An empty or null price hides both.
        if (!TextUtils.isEmpty(itemData.getSellPrice())) {
            holder.setVisible(R.id.iv_group_cancel, true);
            holder.setVisible(R.id.iv_group_cancel_image, true);
            holder.setText(R.id.iv_group_cancel, Util.getAppName() + itemData.getSellPrice());
        } else {
            holder.setVisible(R.id.iv_group_cancel, false);
            holder.setVisible(R.id.iv_group_cancel_image, false);
        }

        ImageView image = holder.getView(R.id.iv_collage);
        ImageView tag = holder.getView(R.id.iv_tag);
        image.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadThumbnail360(context, itemData.getSpuImg(), image);
        // The activity tag image is optional. With no URL the tag view is hidden, so a reused row
        // does not keep showing another item's tag.
        if (!TextUtils.isEmpty(itemData.getActivityTagImage())) {
            tag.setVisibility(View.VISIBLE);
            GlideHelper.loadFullSize(context, itemData.getActivityTagImage(), holder.getView(R.id.iv_tag));
        } else {
            tag.setVisibility(View.GONE);
        }
        // Tapping anywhere on the row opens the goods detail by the item's spu sid, and the click
        // is then passed to the analytics tracker.
        holder.getConvertView().setOnClickListener(v -> {
            GoodsDetailNewActivity.launchWithSid(context, itemData.getSpuSid());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        if ("customer".equals(userRole)) {
            holder.setText(R.id.tv_collage_help, "立即分享");
        } else {
            holder.setText(R.id.tv_collage_help, "去参团");
        }
        // userRole is read again at click time. The action therefore follows the field's current
        // value, even if it changed after the label was set.
        holder.getView(R.id.tv_collage_help).setOnClickListener(v -> {
            if ("customer".equals(userRole)) {
                shareCollage(itemData);
            } else {
                GoodsDetailNewActivity.launchWithSid(context, itemData.getSpuSid());
            }

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Builds the share payload from the item. The intent and bundle are created up front and
     * captured by the request observer, which fills and launches them once the server answers.
     */
    public final void shareCollage(MallGroupBean itemData) {
        itemData.setGroupStyle("Common");

        ShareContentBean bean = new ShareContentBean();
        bean.groupStyle = itemData.getGroupStyle();
        bean.spuId = itemData.getSpuSid();
        bean.shareImage = itemData.getSpuImg();
        bean.mainimage = itemData.getSpuImg();
        bean.goodsTitle = itemData.getSpuName();
        bean.regularPrice = itemData.getSellPrice();
        bean.goodsSubTitle = itemData.getSpuName();

        StringBuilder shareTitle = new StringBuilder();
        String userName = Util.getUserDisplayName();
        Intent intent = new Intent(context, GoodShareActivity.class);
        Bundle bundle = new Bundle();
        String groupStyle = itemData.getGroupStyle();
        if (!groupStyle.equals("Group")) {
                // The title and groupNumber count the sharer as already in the team, so a 3-person
                // group gives 2 remaining places.
                shareTitle.append("【仅剩")
                        .append(itemData.getGroupPeopleNumber()-1)
                        .append("个名额】我")
                        .append(itemData.getGroupPrice())
                        .append("元拼到了")
                        .append(itemData.getSpuName());

                // Nickname and avatar come from shared preferences and default to empty strings
                // when absent.
                String nickName = SharedPreferenceUtil.getInstance().getString(
                        "user_nick_name", "");
                String avatarUrl = SharedPreferenceUtil.getInstance().getString(
                        "user_avator", "");
                bean.shareTitle = shareTitle.toString();
                bean.sharePrice = itemData.getGroupPrice();
                bean.discount = itemData.getGroupDiscount();
                bean.groupNumber = itemData.getGroupPeopleNumber() - 1;
                bean.avatarUrl = avatarUrl;
                bean.nickName = nickName;
                bean.shareGroup = 2;
                // The share screen opens only after the server returns a non-empty group id. An
                // empty id leaves the tap with no visible result; an error shows a toast.
                HttpUtil.getInstance().getMuchInterface().createGroup(itemData.getSpuSid())
                        .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<String>>(){

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastShow.show("分享失败");
                    }

                    @Override
                    public void onNext(ResponseBean<String> responseBean) {
                        if(!TextUtils.isEmpty(responseBean.getData())){
                            bean.groupId = responseBean.getData();
                            bundle.putSerializable("goods_post", bean);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
        } else {
                shareTitle.append(userName+"邀你当团长，")
                        .append(itemData.getGroupHeaderPrice())
                        .append("元拿下")
                        .append(itemData.getSpuName());
                bean.sharePrice = itemData.getGroupHeaderPrice();
                bean.groupHeaderPrice = itemData.getGroupHeaderPrice();
                bean.groupNumber = itemData.getGroupPeopleNumber();
                bean.shareGroup = 1;
                bean.shareTitle = shareTitle.toString();
                bundle.putSerializable("goods_post", bean);
                bundle.putBoolean("isHeadGroup", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
        }
    }
}
