package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.MuchSidBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import app.model.TextHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.groupbuy.GroupBuyItemHolder;
import app.util.GsonUtils;
import app.util.NavigatorUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {

    public GroupBuyItemHolder groupBuyHelper;

    public String goodsSid;
    public String goodsName, agentOrganName, agentOrganCode2;
    public String areaNames, province;
    public boolean isFirstLoad = true;
    public boolean isGroupShare;
    public String groupBuyingSid = "";//拼团sid
    public String buyerRemark = "";

    public ActivityGoodsDetailNewBinding binding;
    public boolean isCartVisible = false;
    public int buyAction = 1;
    public String currentPrice;

    public int activityType = -1;
    public LimitBuyInfo limitBuyInfo = null;//限时购活动详细信息（库存）
    public boolean isLimitBuy;//是否是参加限购的商品
    public boolean groupLessPeople = false;

    public SkuSelectDialog skuSelectDialog;//规格选择弹框
    public GoodsDetailsNewBean goodsDetail;//商品详情
    public List<String> bannerImages;
    public boolean hasStock;
    public AddressSingleBean selectedAddress;

    public static void launch(Context context, String goodsSid, String goodSkuId, String skuName, String agentOrganCode, String agentOrganName, String purchaseType) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("sc_sku_sid", goodSkuId);
        intent.putExtra("sc_sku_name", skuName);
        intent.putExtra("agent_organ_code", agentOrganCode);
        intent.putExtra("agent_organ_name", agentOrganName);
        intent.putExtra("purchaseType", purchaseType);
        context.startActivity((intent));
    }

    public static void launchWithPurchaseType(Context context, String goodsSid, String purchaseType, int type) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("purchaseType", purchaseType);
        intent.putExtra("type", type);
        context.startActivity((intent));
    }

    public static void launchFromStart(Context context, String goodsSid, boolean isFromStart){
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("is_from_start", isFromStart);
        // NEW_TASK lets this launcher start the activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity((intent));
    }

    public static void launchWithType(Context context, String goodsSid, int type) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("type",  type);
        context.startActivity((intent));
    }

    //移动专属从私人订制详情跳转过来
    public static void launchWithSkuAttr(Context context, String goodsSid, String arrt, String arrtName) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("sc_sku_arrt", arrt);
        intent.putExtra("sc_sku_arrt_name", arrtName);
        context.startActivity((intent));
    }

    public void reserved() {
    }

    /**
     * 更新tab指示器的显示
     */
    public final void showTabView(View viewTextView, View goodsView, View tuWenView, View paramView) {
        // Only the first indicator shows. INVISIBLE rather than GONE keeps the others' space so
        // the tab layout does not shift.
        viewTextView.setVisibility(View.VISIBLE);
        goodsView.setVisibility(View.INVISIBLE);
        tuWenView.setVisibility(View.INVISIBLE);
        paramView.setVisibility(View.INVISIBLE);
    }

    public final void updateTabTextStyle(TextView oneTextView, TextView twoTextView, TextView threeTextView, TextView fourTextView) {
        // The first view is drawn bold at 14dp and the other three plain at 12dp. Sizes go through
        // dip2px because Paint takes pixels.
        oneTextView.getPaint().setFakeBoldText(true);
        oneTextView.getPaint().setTextSize(ScreenUtil.dip2px(14));
        oneTextView.postInvalidate();

        twoTextView.getPaint().setFakeBoldText(false);
        twoTextView.getPaint().setTextSize(ScreenUtil.dip2px(12));
        twoTextView.postInvalidate();

        threeTextView.getPaint().setFakeBoldText(false);
        threeTextView.getPaint().setTextSize(ScreenUtil.dip2px(12));
        threeTextView.postInvalidate();

        fourTextView.getPaint().setFakeBoldText(false);
        fourTextView.getPaint().setTextSize(ScreenUtil.dip2px(12));
        fourTextView.postInvalidate();
    }

    /**
     * 处理并显示售后标签
     *
     * @param data 后台传递的数据
     * @param ll   展示的布局
     * @param iv   图标
     * @param tv   文本
     */
    public final void bindAfterSaleTag(AfterSaleSetBean data, LinearLayout ll, ImageView iv, TextView tv) {
        ll.setVisibility(View.VISIBLE);
        tv.setText(data.getConfigNameDesc());
        // Unknown config names keep the text but leave the icon unchanged from what the view
        // already shows.
        switch (data.getConfigName()) {
            case "NOT_SUPPORT_SEVEN":
            case "SEVEN_REFUND":
                iv.setImageResource(R.mipmap.icon_mall_details_fresh_item);
                break;
            case "FORTY_EIGHT_REFUND":
                iv.setImageResource(R.mipmap.icon_mall_details_expire_item);
                break;
            case "FORTY_EIGHT_SEND":
                iv.setImageResource(R.mipmap.ic_help2);
                break;
            default:
                break;
        }
    }


    /**
     * 此处是给异常状态区域给定不同的状态
     *
     * @param status
     */
    public final void updateSaleStatus(int status, String messgae) {
        // Status 0 means the area cannot be served. Any other value, including the fallback 1 used
        // on errors, is treated as sellable.
        if (status == 0) {
            isFirstLoad = false;
            if (skuSelectDialog != null) {
                skuSelectDialog.setInStock(false);
            }
            binding.commentThreeText.setText("该地区暂不支持销售");
            binding.commentThreeText.setTextColor(getResources().getColor(R.color.text_color_error));
            if (isCartVisible)
                binding.groupStatementLayout.setVisibility(View.GONE);
            // activityType 2 counts as sold out only when both group and ordinary inventory are
            // zero; otherwise it shows the area tip instead.
            if (activityType == 2) {
                if (goodsDetail != null && goodsDetail.getData().getGroupInventory() == 0
                        && goodsDetail.getData().getInventoryCount() == 0) {
                    showSoldOutState(0);
                } else {
                    showUnavailableTip("非常抱歉！该商品在该地区暂不支持销售");
                }
            } else {
                if (isLimitBuy) {
                    // limitBuyInfo must be set whenever isLimitBuy is true; it is read here
                    // without a null check.
                    if (limitBuyInfo.getLimitInventory() > 0) {//限时购有库存，提示该地区暂不支持销售
                        binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_gradient_rect_766);
                        binding.normalShoppingLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }
                        showUnavailableTip("非常抱歉！该商品在该地区暂不支持销售");
                    } else {
                        showSoldOutState(0);
                    }
                } else {
                    //其余：普通情况
                    if (goodsDetail != null && goodsDetail.getData().getInventoryCount() > 0) {
                        binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_gradient_rect_766);
                        binding.normalShoppingLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }
                        showUnavailableTip("非常抱歉！该商品在该地区暂不支持销售");
                    } else {
                        showSoldOutState(0);
                    }
                }
            }
        } else {
            // Resetting the flag here lets a later address with delivery support re-enable buying
            // after an earlier refusal.
            isFirstLoad = true;
            if (skuSelectDialog != null) {
                skuSelectDialog.setInStock(true);
            }
            binding.commentThreeText.setTextColor(getResources().getColor(R.color.pinkColorAll));
            showNormalSaleState();
        }
        // Runs after both branches so the purchase buttons always match the state set above.
        refreshPurchaseButtons();
    }


    public void shareGroupBuying(String sid, boolean b, int limitBuyPeople, CollageMemberEntity.Member entity) {
        isGroupShare = b;
        groupBuyingSid = sid;
        buyAction = 5;
        // isGroupShare takes the value of b set just above, so this branch runs exactly when b is
        // true. In the else branch isGroupShare is false, so its inner group-share block never
        // runs and only shareNormalGoods is reached.
        if (isGroupShare) {
            // goodsDetail must already be loaded; it and entity are used without null checks.
            goodsDetail.getData().setGroupBuyingSid(sid);

            StringBuilder builder = new StringBuilder();
            // An app customer whose group member pay is off sees a "join for 0 yuan" text and a
            // share price of "0". Everyone else sees the remaining places and the group price.
            if (entity.isAppCustomer() && !entity.isGroupMemberPay()) {
                builder.append("【0元参团】").append("仅").append(goodsDetail.getData().getGroupPeopleNumber()).append("个名额，快来抢！再晚就没了");
            } else {
                builder.append("【仅剩").append(limitBuyPeople).append("个名额】我").append(goodsDetail.getData().getGroupPrice()).append("元拼到了").append(goodsDetail.getData().getTitle());
            }
            ShareContentBean shareBean = new ShareBeanWrapper(goodsDetail.getData(), builder.toString(), groupLessPeople).buildOne();
            shareBean.lessPeople = limitBuyPeople + "";
            shareBean.groupMemberPay = entity.isGroupMemberPay();

            shareBean.setGoodsType(2);
            if (entity.isAppCustomer() && !entity.isGroupMemberPay()) {
                shareBean.sharePrice = "0";
            } else {
                shareBean.sharePrice = goodsDetail.getData().getGroupPrice();
            }

            // At most the first two avatar URLs are joined, separated by a comma. For example,
            // three users give "a,b", and one user gives "a" with no trailing comma.
            if (entity.getUsers() != null && entity.getUsers().size() > 0) {
                StringBuilder avatarUrlListStringBuilder = new StringBuilder();
                for (int i = 0; i < entity.getUsers().size(); i++) {
                    CollageMemberEntity.Member.User groupMemberUser = entity.getUsers().get(i);
                    if (i == 0) {
                        if (entity.getUsers().size() > 1) {
                            avatarUrlListStringBuilder.append(groupMemberUser.getAvatarUrl() + ",");
                        } else {
                            avatarUrlListStringBuilder.append(groupMemberUser.getAvatarUrl());
                        }
                    } else if (i == 1) {
                        avatarUrlListStringBuilder.append(groupMemberUser.getAvatarUrl());
                        break;
                    }
                }
                shareBean.setGroupAvatarUrlList(avatarUrlListStringBuilder.toString());
            }
            Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareBean);
            bundle.putBoolean("isCollage", true);
            intent.putExtras(bundle);
            startActivity(intent);
            // Sends the buyer remark to subscribers after the share screen is started.
            EventBus.getDefault().post(new TextHolder(buyerRemark));
        } else {
            // 分享
            if (isGroupShare) {
                ShareContentBean shareBean = new ShareBeanWrapper(goodsDetail.getData()).buildOne();
                shareBean.setGoodsType(2);
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", shareBean);
                intent.putExtras(bundle);
                startActivity(intent);
                EventBus.getDefault().post(new TextHolder(buyerRemark));
            } else {//普通商品分享
                shareNormalGoods();
            }

        }
    }

    /**
     * 处理首页点击查看详情
     */
    public final void handleIndexPopClick(IndexPopBean.DataBean data) {
        // Link types other than 1 to 3 are ignored. An empty link address also does nothing.
        switch (data.getLinkType()) {
            case 1: //商品详情
                String id = data.getLinkAddress();
                if (!TextUtils.isEmpty(id)) {
                    // launchFromStart sets FLAG_ACTIVITY_NEW_TASK, so the details open as a new
                    // activity even though this screen is already open.
                    launchFromStart(this,id,true);
                }
                break;
            case 2: //原生app其他页面
                String link = data.getLinkAddress();
                if (!TextUtils.isEmpty(link)) {
                    NavigatorUtils.openLink(this, link);
                }
                break;
            case 3: //第三方链接
                String url = data.getLinkAddress();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(this, url, "");
                }
                break;
        }
    }


    //获取阶梯价，根据购买数做响应
    public final String getStepPrice(GoodsSkuStepPriceBean goodsSkuStepPriceBean, int count, String initPrice) {
        String stepPrice = initPrice;
        // Only the stored user_type "EMPLOYEE" gets employee prices; any other value, or no stored
        // value, gets member prices.
        boolean is_employee = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE");
        // The tier list is iterated without a null check, so getData() must return a list, empty
        // or not.
        List<GoodsSkuStepPriceBean.StepPriceBean> priceBeans = goodsSkuStepPriceBean.getData();
        for (GoodsSkuStepPriceBean.StepPriceBean bean : priceBeans) {
            // A tier matches when count lies within its min and max quantity, both ends inclusive;
            // the first matching tier wins and ends the loop. If no tier matches, initPrice is
            // kept.
            if (count >= bean.getMinQuantity() && count <= bean.getMaxQuantity()) {
                if (is_employee) {
                    stepPrice = bean.getEmployeePrice();
                } else {
                    stepPrice = bean.getMemberPrice();
                }
                break;
            }
        }
        // A count above the last tier's max uses the last tier's price, so large orders keep the
        // top discount. This check runs after the loop and can override it; an empty tier list
        // leaves initPrice untouched. Example: tiers 1-9 and 10-49, count 60, gets the 10-49
        // price.
        if (priceBeans.size() > 0) {
            GoodsSkuStepPriceBean.StepPriceBean lastOne = priceBeans.get(priceBeans.size() - 1);
            if (count > lastOne.maxQuantity) {
                if (is_employee) {
                    stepPrice = lastOne.getEmployeePrice();
                } else {
                    stepPrice = lastOne.getMemberPrice();
                }
            }
        }
        return stepPrice;
    }

    public final void updateBuyButtons(int ordinaryStock, int GroupStock) {
        // isFirstLoad acts as a "sellable in this area" flag: updateSaleStatus sets it false for
        // status 0, so both buttons go to the sold-out look even when stock is above zero.
        if (ordinaryStock > 0 && isFirstLoad) {
            binding.goodsDetailImgTxtOneLayout.setBackgroundResource(R.drawable.bg_gradient_rect_mine);
            binding.shopCartText.setText(getResources().getString(R.string.goods_shop_car));
            binding.titleContentText.setVisibility(View.VISIBLE);
            binding.goodsDetailImgTxtOneLayout.setClickable(true);
        } else {
            binding.goodsDetailImgTxtOneLayout.setBackgroundResource(R.drawable.bg_gradient_line_btn_normal);
            binding.shopCartText.setText("已售罄");
            binding.titleContentText.setVisibility(View.GONE);
            binding.goodsDetailImgTxtOneLayout.setClickable(false);
        }
        //下面状态判断，如果后台设置 为可销售，但是实际库存为0 时 应为不可购买
        if (GroupStock > 0 && isFirstLoad) {
            binding.shopBtnText.setText(getResources().getString(R.string.goods_but));
            binding.feedbackRateText.setVisibility(View.VISIBLE);
            binding.priceLayout.setBackgroundResource(R.drawable.bg_gradient_rect_ff760a_frompic);
            binding.priceLayout.setClickable(true);
        } else {
            binding.feedbackRateText.setVisibility(View.GONE);
            binding.shopBtnText.setText("已拼光");
            binding.priceLayout.setBackgroundResource(R.drawable.bg_gradient_line_btn_group_normal);
            binding.priceLayout.setClickable(false);
        }

        // The toolbar shows when both stocks are empty or sales are switched off (isFirstLoad
        // false); it hides only when some stock exists and sales are open.
        if ((ordinaryStock <= 0 && GroupStock <= 0) || !isFirstLoad) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(View.GONE);
        }
    }

    public final void loadMuchSid(String goodSid, final String goodsType) {
        HttpUtil.getInstance().getApiService().getMuchSid(goodSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<MuchSidBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<MuchSidBean> muchSidBeanResponseBean) {
                        // This request is also tied to the lifecycle by bindToLifecycle, but the
                        // destroyed check still guards the UI work below.
                        if (GoodsDetailNewActivity.this.isDestroyed()) {
                            return;
                        }
                        try {
                            // A missing or empty muchSid shows the server message as an error and
                            // skips the brand, code and analytics setup.
                            if (muchSidBeanResponseBean.getData() != null && !TextUtils.isEmpty(muchSidBeanResponseBean.getData().getMuchSid())) {
                                setGoodsBrand(GoodsDetailNewActivity.this, muchSidBeanResponseBean.getData().getMuchSid());
                                setGoodsCode(GoodsDetailNewActivity.this, goodsType);
                                Map<String, Object> properties = new HashMap<>();
                                properties.put("spu_sid", muchSidBeanResponseBean.getData().getMuchSid());
                                properties.put("spu_goods_type", goodsType);
                                AnalysysLifecycler.create().bindWithProperties(GoodsDetailNewActivity.this, "商品详情", properties);
                            } else {
                                showErrorDialog(GoodsDetailNewActivity.this, muchSidBeanResponseBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void checkDelivery(boolean fromSwitchAds, int addressId) {
        // Without a goods sid there is nothing to check, so the current sale state is left as it
        // is.
        if (TextUtils.isEmpty(goodsSid)) {
            return;
        }
        // province and areaNames may still be null here; they are serialized as they are.
        Map<String, String> map = new HashMap<>(3);
        map.put("province", province);
        map.put("areaNames", areaNames);
        map.put("spuIds", goodsSid);
        final String jsonStr = GsonUtils.toJson(map);

        HttpUtil.getInstance().getApiService().checkSupportDelivery(HttpUtil.createJsonBody(jsonStr)).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SupportDelivery>>() {
                    @Override
                    public void onError(Throwable t) {
                        // The response can arrive after the screen is closed; touching the binding
                        // then would act on a destroyed activity.
                        if (GoodsDetailNewActivity.this.isDestroyed()) {
                            return;
                        }
                        t.printStackTrace();
                        updateSaleStatus(1, "");
                    }

                    @Override
                    public void onNext(ResponseBean<SupportDelivery> response) {
                        if (GoodsDetailNewActivity.this.isDestroyed()) {
                            return;
                        }
                        // A non-200 code or missing data falls back to status 1, so a failed check
                        // never blocks the sale.
                        if (response.getCode() == 200) {
                            SupportDelivery data = response.getData();
                            if (data != null) {
                                // When the user has just switched address and it can be served,
                                // the address is applied through selectAddressAt and
                                // updateSaleStatus is not called here. Any other result updates
                                // the sale state directly.
                                if (fromSwitchAds && data.getMsgCode() == 0) { //重新选择的地址
                                    selectAddressAt(GoodsDetailNewActivity.this, addressId);
                                } else {
                                    updateSaleStatus(data.getMsgCode(), data.getMsg());
                                }
                            } else {
                                updateSaleStatus(1, "");
                            }
                        } else {
                            updateSaleStatus(1, "");
                        }
                    }
                });

    }

    @Override
    public void onBuyBtnStatus(boolean isEnable, String status) {
    }

}
