/*
 * Shows guest-acquisition goods with rank, name, share and customer counts, a price label and
 * price views, and turns taps into detail or share screens. convert picks the price label from
 * group purchase, limited-sale state and the stored user type, then leaves price and tag drawing
 * to ShoppingCartBiz. A share tap sends group-purchase goods to shareGroupGood and others to
 * shareGood. Both fill a ShareContentBean and start GoodShareActivity with it. A Common-style
 * group item first fetches a forward link from the mall API and then reuses shareGood.
 * OnShareClick, if set, is told on each in-range share tap, before any fetch finishes.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.index.GoodsGuestBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.adapter.viewHolder.GoodGuestViewHolder;
import com.pribenix.taipinghuihui.ui.mall.bean.LimitGroupBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PriceDiscountBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * 获客商品列表适配器
 */
public class GuestGoodsAdapter extends BaseQuickAdapter<GoodsGuestBean.DataBean, GoodGuestViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Told after each in-range share tap, whether or not a share screen actually opens.
     */
    public OnShareClick onShareClick;


    /**
     * Used for images, detail launch and shareGood; shareGroupGood instead starts its activity
     * from the base adapter's mContext.
     */
    public Context context;
    public boolean isLessPeoPle;


    public GuestGoodsAdapter(Context context, @Nullable List<GoodsGuestBean.DataBean> data) {
        super(R.layout.item_goods_guest, data);
        this.context = context;
        // Registers itself as the child-click listener so the cl_item and iv_share clicks bound in
        // convert reach onItemChildClick.
        setOnItemChildClickListener(this);
    }



    @Override
    public void convert(GoodGuestViewHolder helper, GoodsGuestBean.DataBean bean) {
        helper.addOnClickListener(R.id.cl_item);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_goods_image);
        GlideHelper.loadThumbnail360(context, bean.getImgUrl(), imageView);
        helper.setText(R.id.tv_top, "TOP " + bean.getSort());
        helper.setText(R.id.tv_title, bean.getSpuName());
        helper.addOnClickListener(R.id.iv_share);
        TextView shareCountText = helper.itemView.findViewById(R.id.share_count_text);
        shareCountText.setText(Html.fromHtml("已分享：" + "<font color=#E40000>" + bean.getSharers() + "</font>" + "次"));

        TextView readCountText = helper.itemView.findViewById(R.id.read_count_text);

        readCountText.setText(Html.fromHtml("共获客：" + "<font color=#E40000>" + bean.getCustomers() + "</font>" + "人"));

        //展示会员价 和 活动价
        if (bean.isGroupPurshase()) {
            // Group purchase takes the 活动价 label and passes false to setGone, the same value the
            // limited-sale branch passes for Advance or Process.
            helper.setText(R.id.txt_netzone_prefix, "活动价");
            helper.setGone(R.id.txt_netzone_prefix, false);
        }else if(!TextUtils.isEmpty(bean.getLimitBuyingState())){
            // The state cannot be null here because of the emptiness check. Any state other than
            // Advance or Process passes true to setGone while still setting the 活动价 text.
            boolean advance=bean.getLimitBuyingState().equals("Advance")?true:false;
            boolean process=bean.getLimitBuyingState().equals("Process")?true:false;
            if(advance||process){
                helper.setGone(R.id.txt_netzone_prefix, false);
            }else{
                helper.setGone(R.id.txt_netzone_prefix, true);
            }
            helper.setText(R.id.txt_netzone_prefix, "活动价");
        }else {
            // Without group or limited-sale data, the label depends on the stored user_identify:
            // "0" gives 员工价, and any other value gives 会员价.
            String user_type = SharedPreferenceUtil.getInstance().getString("user_identify", "");
            if(user_type.equals("0")){
                helper.setText(R.id.txt_netzone_prefix,"员工价");
            }else {
                helper.setText(R.id.txt_netzone_prefix, "会员价");
            }
            helper.setGone(R.id.txt_netzone_prefix, true);
        }
        // Copies every price and discount field, plus the four price TextViews, into one
        // PriceDiscountBean for ShoppingCartBiz.bindPriceDiscount; a field left out here is not
        // available to it.
        PriceDiscountBean priceDiscountBean = new PriceDiscountBean();
        priceDiscountBean.setEmployeePrice(bean.getEmployeePrice());
        priceDiscountBean.setSellingPrice(bean.getSellingPrice());
        priceDiscountBean.setRegularPrice(bean.getRegularPrice());
        priceDiscountBean.setGroupPrice(bean.getGroupPrice());
        priceDiscountBean.setGroupType(bean.getGroupType());
        priceDiscountBean.setEmployeeDiscount(bean.getEmployeeDiscount());
        priceDiscountBean.setCommonDiscount(bean.getCommonDiscount());
        priceDiscountBean.setGroupDiscount(bean.getGroupDiscount());
        priceDiscountBean.setGroupStyle(bean.getGroupStyle());
        priceDiscountBean.setGroupHeaderPrice(bean.getGroupHeaderPrice());
        priceDiscountBean.setGroupHeadDiscount(bean.getGroupHeadDiscount());
        priceDiscountBean.setLimitBuyingState(bean.getLimitBuyingState());
        priceDiscountBean.setLimitBuyingPrice(bean.getLimitBuyingPrice());
        priceDiscountBean.setLimitBuyingDiscount(bean.getLimitBuyingDiscount());
        priceDiscountBean.setSalePriceTv(helper.getView(R.id.txt_price_value));
        priceDiscountBean.setRegularSymbolTv(helper.getView(R.id.txt_regular_symbol));
        priceDiscountBean.setRegularPriceTv(helper.getView(R.id.txt_regular_price));
        priceDiscountBean.setDiscountTv(helper.getView(R.id.txt_discount));
        ShoppingCartBiz.bindPriceDiscount(priceDiscountBean);


        TextView shopTagTv = helper.getView(R.id.shop_tag);
        // The shop tag works the same way: group type, group size and limited-sale state go with
        // the shop_tag view to ShoppingCartBiz.bindLimitGroupTag.
        LimitGroupBean limitGroupBean = new LimitGroupBean();
        limitGroupBean.setGroupType(bean.getGroupType());
        limitGroupBean.setGroupNumber(bean.getGroupPeopleNumber());
        limitGroupBean.setLimitBuyingState(bean.getLimitBuyingState());
        limitGroupBean.setTextView(shopTagTv);
        ShoppingCartBiz.bindLimitGroupTag(limitGroupBean);
    }

    /**
     * Builds the share payload for group-purchase goods. Group and GetCustomer styles open
     * GoodShareActivity directly. Common first requests a forward link and continues in shareGood.
     * Any other style, including null, does nothing.
     */
    private void shareGroupGood(GoodsGuestBean.DataBean dataGood) {
        if ("Group".equals(dataGood.getGroupStyle())||"GetCustomer".equals(dataGood.getGroupStyle())) {
            ShareContentBean build = new ShareContentBean();
            // The card title prefers the marketing title and falls back to the spu name; the
            // subtitle is always the spu name.
            build.goodsTitle = TextUtils.isEmpty(dataGood.getTitle()) ? dataGood.getSpuName() : dataGood.getTitle();
            build.goodsSubTitle = dataGood.getSpuName();
            StringBuilder sharebuilder = new StringBuilder();
            if ("Group".equals(dataGood.getGroupStyle())) {
                //拼团
                build.sharePrice = dataGood.getGroupHeaderPrice();
                build.groupHeaderPrice = dataGood.getGroupHeaderPrice();
                 // The inviter name is user_name unless that is empty or the literal text "null",
                 // in which case the nick name is used. Double quotes are stripped, so a stored
                 // "\"abc\"" becomes abc before 邀你当团长，.
                 String first = SharedPreferenceUtil.getInstance().getString("user_name","");
                first = (first.equals("null")||first.equals(""))?SharedPreferenceUtil.getInstance().getString("user_nick_name",""):first;

                sharebuilder.append(first.replace("\"","") + "邀你当团长，");
                sharebuilder.append(dataGood.getGroupHeaderPrice());
                sharebuilder.append("元拿下");

            } else {
                //获客
                build.sharePrice = dataGood.getGroupPrice();

                // The GetCustomer text names no inviter and quotes the group price already placed
                // in sharePrice.
                sharebuilder.append("邀你当团长，");
                sharebuilder.append(build.getSharePrice());
                sharebuilder.append("元拿下");
            }
            if (!TextUtils.isEmpty(dataGood.getTitle())) {
                sharebuilder.append(dataGood.getTitle());
            } else {
                sharebuilder.append(dataGood.getSpuName());
            }
            build.shareTitle = sharebuilder.toString();
            // Both image fields take the main image path here, while shareGood takes its share
            // image from imgUrl.
            build.shareImage = dataGood.getMainImagePath();
            build.mainimage = dataGood.getMainImagePath();
            build.wxPriceState = dataGood.getWxPriceState();
            build.spuId = dataGood.getSpuSid();
            build.regularPrice = dataGood.getRegularPrice();
            build.groupStyle = dataGood.getGroupStyle();
            build.setBaoyou(dataGood.isPolicyDefault());
            // A missing or "0" remaining-people value falls back to group size minus one, or "0"
            // if group size is null.
            if (!TextUtils.isEmpty(dataGood.getLessPeople()) && !dataGood.getLessPeople().equals("0")) {
                build.lessPeople = dataGood.getLessPeople();
            } else if (dataGood.getGroupPeopleNumber() == null) {
                build.lessPeople = "0";
            } else {
                build.lessPeople = dataGood.getGroupPeopleNumber() - 1 + "";
            }
            // Concatenating a null Integer yields the text "null", so groupPeopleNumber holds
            // "null" when the size is missing.
            build.groupPeopleNumber = dataGood.getGroupPeopleNumber() + "";
            build.setGroupPrice(dataGood.getGroupPrice());
            // This block runs after the one above and overwrites lessPeople. Because it checks
            // only for emptiness, a "0" stays "0". Example: lessPeople "0" with group size 5 first
            // becomes "4", then "0".
            if (!TextUtils.isEmpty(dataGood.getLessPeople())) {
                build.lessPeople = dataGood.getLessPeople();
            } else if (dataGood.getGroupPeopleNumber() == null) {
                build.lessPeople = "0";
            } else {
                build.lessPeople = dataGood.getGroupPeopleNumber() - 1 + "";
            }
            build.groupType = dataGood.getGroupType();
            //发起拼团
            String nick_name = SharedPreferenceUtil.getInstance()
                    .getString("user_nick_name", "");
            String avatar = SharedPreferenceUtil.getInstance()
                    .getString("user_avator", "");
            // An existing group sid sets groupId, the sharer's nick name and avatar, and
            // shareGroup 2. Without one, shareGroup is 1 and none of those are set. In both cases
            // a missing group size gives groupNumber 0.
            if (!TextUtils.isEmpty(dataGood.getGroupBuyingSid())) {
                build.groupId = dataGood.getGroupBuyingSid();
                if (dataGood.getGroupPeopleNumber() == null) {
                    build.groupNumber = 0;
                } else {
                    build.groupNumber = dataGood.getGroupPeopleNumber();
                }
                build.nickName = nick_name;
                build.avatarUrl = avatar;
                build.shareGroup = 2;
            } else {
                if (dataGood.getGroupPeopleNumber() == null) {
                    build.groupNumber = 0;
                } else {
                    build.groupNumber = dataGood.getGroupPeopleNumber();
                }
                build.shareGroup = 1;
            }

            //创建活动限购模型
            LimitBuyInfo limitBuyInfo = new LimitBuyInfo();
            // The limited-sale price, discount and state, plus the start, server and end times,
            // travel with the payload as a LimitBuyInfo.
            limitBuyInfo.setLimitBuyingDiscount(dataGood.getLimitBuyingDiscount());
            limitBuyInfo.setLimitPrice(dataGood.getLimitBuyingPrice());
            limitBuyInfo.setStateOne(dataGood.getLimitBuyingState());
            limitBuyInfo.setStartTime(dataGood.getLimitStartTime());
            limitBuyInfo.setServerTime(dataGood.getServerTime());
            limitBuyInfo.setEndTime(dataGood.getLimitEndTime());
            build.setLimitBuyInfo(limitBuyInfo);
            // The payload goes in as a Serializable under goods_post, with isMyCollagePage and
            // isGuestGoods both true, and the activity is started from mContext.
            Intent intent = new Intent(mContext, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", build);
            bundle.putBoolean("isMyCollagePage", true);
            bundle.putBoolean("isGuestGoods", true);
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        } else if ("Common".equals(dataGood.getGroupStyle())) {
            // Common-style goods need a forward link from the mall API before sharing. The call
            // runs with RxUtils schedulers. On success, shareGood gets shareGroup 2 and the
            // returned data as its group id.
            HttpUtil.getInstance().createMallApi()
                    .createForwardLink(dataGood.getSpuSid())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // A failed request only prints the trace and shows a toast; no share
                            // screen opens.
                            ToastShow.show("分享失败");
                        }

                        @Override
                        public void onNext(ResponseBean<String> responseBean) {
                            // A null context ends the share after the response arrives, because
                            // shareGood starts its activity from that context.
                            if (null == context) return;
                            shareGood(dataGood, 2, responseBean.getData());


                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    /**
     * Fills a ShareContentBean for one good and starts GoodShareActivity from context. The direct
     * share tap calls it with shareGroup 0 and an empty groupId. The Common forward-link path
     * passes 2 and the server's link data.
     */
    private void shareGood(GoodsGuestBean.DataBean dataGood,  int shareGroup,  String groupId) {

        // Any exception from building the payload or starting the activity is caught below, and
        // the share screen does not open.
        try {
            ShareContentBean build = new ShareContentBean();
            StringBuilder sharebuilder = new StringBuilder();
            // Non-group goods take the member or employee price by visibleCode. Group goods get a
            // price only when groupType is 5; otherwise sharePrice and discount stay as the new
            // bean holds them.
            if (!dataGood.isGroupPurshase()) {
                // 等级为2、3、4时用会员价，否则用员工价
                if ((dataGood.getVisibleCode() == 2) || (dataGood.getVisibleCode() == 3)||(dataGood.getVisibleCode() == 4)) {
                    build.sharePrice = dataGood.getMemberPrice();
                    build.discount = dataGood.getMemberDiscount();
                } else {
                    build.sharePrice = dataGood.getEmployeePrice();
                    build.discount = dataGood.getEmployeeDiscount();
                }

            } else {
                //如果有活动就用活动价展示
                if (dataGood.getGroupType() != null && dataGood.getGroupType() == 5) {
                    build.sharePrice = dataGood.getGroupPrice();
                    build.discount = dataGood.getGroupDiscount();
                }
            }
            build.visibleCode = dataGood.getVisibleCode();
            //这是判断当前是否是抢购
            if ("Advance".equals(dataGood.getLimitBuyingState()) || "Process".equals(dataGood.getLimitBuyingState())) {
                // An Advance or Process limited sale overrides whichever price and discount were
                // chosen above. Example: a non-group good with visibleCode 3 first takes the
                // member price, then the limited-sale price if its state is Process.
                build.sharePrice = dataGood.getLimitBuyingPrice();
                build.discount = dataGood.getLimitBuyingDiscount();
            }
            sharebuilder.append("我发现一件超赞好物推荐给你！")
                    .append(dataGood.getSpuName());
            // An empty groupId, as sent by a direct share tap, leaves groupId unset.
            if (!TextUtils.isEmpty(groupId)) {
                //发起拼团
                build.groupId = groupId;
            }
            //包邮状态
            if (dataGood.isPolicyDefault()) build.baoyou = true;
            else build.baoyou = false;
            //分享人昵称与头像
            String nick_name = SharedPreferenceUtil.getInstance()
                    .getString("user_nick_name", "");
            // Here the nick name comes first and user_name is the fallback, the reverse of
            // shareGroupGood's order.
            nick_name = TextUtils.isEmpty(nick_name) ? SharedPreferenceUtil.getInstance().getString("user_name", "") : nick_name;
            String avatar = SharedPreferenceUtil.getInstance()
                    .getString("user_avator", "");

            build.nickName = nick_name;
            build.avatarUrl = avatar;

            // regularPrice takes the selling price in this path, whereas shareGroupGood copies the
            // regular price.
            build.regularPrice = dataGood.getSellingPrice();
            build.goodsTitle = TextUtils.isEmpty(dataGood.getTitle()) ? dataGood.getSpuName() : dataGood.getTitle();
            build.goodsSubTitle = dataGood.getSpuName();
            build.spuId = dataGood.getSpuSid();

            build.shareImage = dataGood.getImgUrl();
            build.mainimage = dataGood.getMainImagePath();
            build.wxPriceState = dataGood.getWxPriceState();
            build.shareTitle = sharebuilder.toString();
            build.shareGroup = shareGroup;

            // Nothing later overwrites this result, so lessPeople "0" with group size 5 ends as
            // "4".
            if (!TextUtils.isEmpty(dataGood.getLessPeople()) && !dataGood.getLessPeople().equals("0")) {
                build.lessPeople = dataGood.getLessPeople();
            } else if (dataGood.getGroupPeopleNumber() == null) {
                build.lessPeople = "0";
            } else {
                // When lessPeople is empty or "0" this subtracts one from group size.
                build.lessPeople = dataGood.getGroupPeopleNumber() - 1 + "";
            }
            build.groupPeopleNumber = dataGood.getGroupPeopleNumber() + "";
            build.groupType = dataGood.getGroupType();
            build.setGroupPrice(dataGood.getGroupPrice());
            //团主有多少人当团员

            if (dataGood.getGroupPeopleNumber() != null) {
                // groupNumber is written only when the size exists; otherwise it keeps the bean's
                // initial value.
                build.groupNumber = dataGood.getGroupPeopleNumber();
            }

            //创建活动限购模型
            LimitBuyInfo limitBuyInfo = new LimitBuyInfo();
            limitBuyInfo.setLimitBuyingDiscount(dataGood.getLimitBuyingDiscount());
            limitBuyInfo.setLimitPrice(dataGood.getLimitBuyingPrice());
            limitBuyInfo.setStateOne(dataGood.getLimitBuyingState());
            limitBuyInfo.setStartTime(dataGood.getLimitStartTime());
            limitBuyInfo.setServerTime(dataGood.getServerTime());
            limitBuyInfo.setEndTime(dataGood.getLimitEndTime());
            build.setLimitBuyInfo(limitBuyInfo);
            // The extras match shareGroupGood's: the payload under goods_post and both page flags
            // true.
            Intent intent = new Intent(context, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", build);
            bundle.putBoolean("isMyCollagePage", true);
            bundle.putBoolean("isGuestGoods", true);

            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            String message = "获客分享异常" + e.getMessage();
        }
    }

    public OnShareClick getOnShareClick() {
        return onShareClick;
    }

    /**
     * 子控件点击：跳转商品详情或分享商品
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or beyond the data size, and null items, are ignored for both ids.
        switch (view.getId()) {
            case R.id.cl_item:
                if (position < getData().size()) {
                    GoodsGuestBean.DataBean goodsMarketingInfo = getData().get(position);
                    if (goodsMarketingInfo != null) {
                        // Group-purchase and ordinary goods both open GoodsDetailNewActivity by
                        // spu sid.
                        if (goodsMarketingInfo.isGroupPurshase()){
                            //拼团
                            GoodsDetailNewActivity.launchWithSid(context, goodsMarketingInfo.getSpuSid());
                        }else {
                            GoodsDetailNewActivity.launchWithSid(context, goodsMarketingInfo.getSpuSid());
                        }
                    }
                }
                break;
            case R.id.iv_share:
                if (position < getData().size()) {
                    GoodsGuestBean.DataBean goodsMarketingInfo = getData().get(position);
                    if (goodsMarketingInfo != null) {
                        // Group-purchase items go to shareGroupGood; others go straight to
                        // shareGood with shareGroup 0 and no group id.
                        if (goodsMarketingInfo.isGroupPurshase()){
                            shareGroupGood(goodsMarketingInfo);
                        }else {
                            shareGood(goodsMarketingInfo,0,"");
                        }
                    }
                    // The listener is told even when the item was null or the share is still
                    // waiting on the forward-link request.
                    if (onShareClick != null) {
                        onShareClick.onShare();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    public interface OnShareClick {
        void onShare();
    }
}
