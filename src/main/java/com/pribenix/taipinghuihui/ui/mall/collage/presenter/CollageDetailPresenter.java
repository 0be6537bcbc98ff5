/*
 * Drives a group-buying product detail screen. It takes the product detail from the activity,
 * loads the spec dictionary for the spu, and when every spec has exactly one option it
 * auto-selects that option and loads the matching sku detail (minimum count, price, group sid).
 * selectBuyType stores the buy mode, then either opens the spec dialog or loads the specs first.
 * The dialog callbacks write skuSid, skuName, groupSid, skuPrice, imagePath and quantity back into
 * shared fields, and submitOrder reads those fields to build a one-item order that
 * PrepareOrderPresenter sends. Other methods fetch share links, open-group counts and member lists
 * and pass the results to the activity, and unregister must be called to undo the EventBus
 * registration made in the constructor.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.presenter;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.DictIdsSkuVOSBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.ConfirmGroupCountDialog;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CustomerCountBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.WaitSendDialog;

import app.model.ItemData;
import app.model.ItemSnapshot;
import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 拼单详情页Presenter
 * <p>
 * 负责处理商品详情加载、规格选择、购买流程等业务逻辑
 */
public class CollageDetailPresenter {

    /**
     * Sends the prepared order JSON for submitOrder and reports the result through its
     * IPrepareOrder callback.
     */
    public PrepareOrderPresenter prepareOrderPresenter;
    /**
     * The value -1 means no minimum is known. loadSkuDetail replaces it only when the server
     * returns a minimum count above zero, and showSkuDialog then copies it into the dialog
     * adapter's minBuyCount.
     */
    public int minCount = -1;   //最小购买
    /**
     * Set to true only after a spec dictionary response with code 200. Until then selectBuyType
     * loads the specs instead of opening the dialog.
     */
    public boolean skuLoaded;
    /**
     * Filled from the sku detail or from the dialog selection, and sent on the order item as
     * SpusBean.groupSid.
     */
    public String groupSid;    //拼单sid

    /**
     * Copied from the goods detail sid in bindGoodsDetail. The spec load, the share-link request
     * and the open-group count request all send it.
     */
    public String spuSid;
    /**
     * The sku currently chosen. applySkuDicts resolves it from the joined option sids, and the
     * dialog callbacks overwrite it with the user's choice.
     */
    public String skuSid;
    /**
     * The item count sent with the order. loadSkuDetail can raise it to the server minimum, and
     * onConfirm can recompute it from the group size.
     */
    public int quantity;
    /**
     * Spec dictionary from the server. The dialog receives this same object, so selection flags
     * set here and in the dialog live on the same option beans.
     */
    public SkuDictsBean skuDicts;  //规格属性
    /**
     * Host screen. Every UI action goes through it, and the network callbacks check it for null
     * before using it.
     */
    public CollageDetailActivity activity;
    /**
     * Set in bindGoodsDetail. showSkuDialog and submitOrder return early while it is null.
     */
    public CollageDetailEntity.DataBean goodsDetail;
    /**
     * 0: 普通购买
     * 1: 单买
     * 2: 开团
     * 3: 参团
     */
    public int buyType = 0;
    /**
     * Unit price as a string. submitOrder parses it with Double.parseDouble, so by then it must
     * hold a number or be blank.
     */
    public String skuPrice;
    public String skuName;
    /**
     * Picture for the dialog and the order item. When it is null or empty, the goods main image is
     * used instead.
     */
    public String imagePath;
    /**
     * submitOrder applies it last, over any sku price, whenever it is non-empty. It is also passed
     * to the dialog as the group price.
     */
    public String customPrice;   //设置后优先于规格价格
    /**
     * Sent on the order only when buyType is 3, which joins an existing group.
     */
    public String groupBuyingSid;
    /**
     * Link URL of the last channel item received. It stays null until onEventChannel runs.
     */
    public String eventValue;
    /**
     * Kept so that submitOrder can repost it as a sticky ItemSnapshot before opening the
     * confirmation screen.
     */
    public ItemData channelEvent;

    //构造
    public CollageDetailPresenter(CollageDetailActivity activity) {
        this.activity = activity;
        this.prepareOrderPresenter = new PrepareOrderPresenter();
        // Because onEventChannel is a sticky subscriber, registering here delivers any ItemData
        // already posted as sticky right away.
        EventBus.getDefault().register(this);
    }

    //渠道
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChannel(ItemData event) {

        // The field is assigned even when the event is null, so a null event clears the previous
        // channel.
        channelEvent = event;
        if (channelEvent != null) {
            eventValue = event.getLinkUrl();

            // Removing the sticky event stops later subscribers from receiving the same channel
            // item again. The value stays kept in this presenter.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * 取消事件总线注册
     */
    public void unregister() {
        // Pairs with the registration in the constructor. Without this call the bus keeps a
        // reference to this presenter.
        EventBus.getDefault().unregister(this);
    }

    //设置团购里面的价格
    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    //设置团购编号
    public void setGroupBuyingSid(String groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }


    /**
     * 加载商品详情数据
     */
    public void bindGoodsDetail(CollageDetailEntity.DataBean data) {
        // Storing the detail first lets later callbacks read its prices and image. A null argument
        // fails here on getSid.
        goodsDetail = data;
        spuSid = data.getSid();
        //加载规格属性
        HttpUtil.getInstance().getServiceApi()
                .getSkuDicts(spuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean<SkuDictsBean> skuDictsBean) {
                        // Only code 200 counts as success. Any other code shows the server message
                        // and leaves skuLoaded false, so the next selectBuyType tries the load
                        // again.
                        if (skuDictsBean.getCode() == 200) {
                            skuLoaded = true;
                            //从服务器接收到的
                            skuDicts = skuDictsBean.getData();
                            // The spu sid is copied onto the dictionary bean so that code
                            // receiving only that bean can reach it.
                            skuDicts.supSid = spuSid;   //将自身spuSid 传入子bean
                            // When a sku was already chosen, its options are marked selected again
                            // in the freshly loaded dictionary.
                            if (!TextUtils.isEmpty(skuSid)) {
                                markSelectedChildren(skuSid);
                            }
                            // Checks whether every spec has exactly one option. For example, color
                            // [red] and size [M] give true and are applied automatically, while
                            // size [M, L] gives false and leaves the choice to the user. An empty
                            // spec list also leaves the flag true.
                            boolean isOnlyOneSpec = true;
                            for (SpuDictVOSBean bean : skuDicts.getSpuDictVOS()) {
                                if (bean.getChildren().size() != 1) {
                                    isOnlyOneSpec = false;
                                    break;
                                }
                            }

                            if (isOnlyOneSpec) {
                                applySkuDicts(skuDicts);
                            }
                        } else {
                            ToastUtil2.showToastText(skuDictsBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 应用规格选择结果
     */
    public final void applySkuDicts(SkuDictsBean data) {
        StringBuilder nameBuild = new StringBuilder();
        StringBuilder skuSidBuild = new StringBuilder();
        //选中所有规格属性的可选项
        for (SpuDictVOSBean bean : data.getSpuDictVOS()) {
            for (ChildrenBean bean1 : bean.getChildren()) {
                // With spec A holding option a1 and spec B holding option b1, the name becomes
                // "A：a1  B：b1  " and the sid key becomes "a1|b1|".
                nameBuild.append(bean.getAttValue() + "：");
                nameBuild.append(bean1.getAttValue());
                nameBuild.append("  ");
                skuSidBuild.append(bean1.getSid()).append("|");
                bean1.setSelected(true);
            }
        }

        // An empty name means no spec has any option. In that case skuSid, price and image stay as
        // they were, and only the sku detail load below runs.
        if (!TextUtils.isEmpty(nameBuild.toString())) {
            skuName = nameBuild.toString();
            data.skuGroupName = skuName;

            // Drops the trailing pipe, so "a1|b1|" becomes "a1|b1". The key follows the server's
            // spec order, so it matches only if orderDictSidStr uses that same order.
            String skuSidCon = skuSidBuild.substring(0, skuSidBuild.length() - 1);

            // When no row matches, skuSid keeps its previous value. When several rows match, the
            // last one wins.
            for (DictIdsSkuVOSBean bean : data.getDictIdsSkuVOS()) {
                if (bean.getOrderDictSidStr().equals(skuSidCon)) {
                    skuSid = bean.getSkuSid();
                }
            }
            //默认获取商品售价
            this.skuPrice = ShoppingCartBiz.pickEmployeePrice(goodsDetail.getSellingPrice(), goodsDetail.getEmployeePrice());
            this.imagePath = goodsDetail.getMainImagePath();
            List<SpuDictVOSBean> spuDictVOS = data.getSpuDictVOS();
            // The first spec's first option image, when present, replaces the main image.
            if (spuDictVOS != null && spuDictVOS.size() != 0) {
                List<ChildrenBean> children = spuDictVOS.get(0).getChildren();
                if (children != null && children.get(0) != null && !TextUtils.isEmpty(children.get(0).getImgPath())) {
                    this.imagePath = children.get(0).getImgPath();
                }
            }
        }

        // The sku detail is requested even when no option was found, using whatever skuSid is
        // current.
        loadSkuDetail();
    }

    /**
     * 根据skuSid标记已选中的规格
     */
    public final SkuDictsBean markSelectedChildren(String skuSid) {
        List<SpuDictVOSBean> spuDictVOSBeans = skuDicts.getSpuDictVOS();

        String[] dictSidsArr = null;
        for (DictIdsSkuVOSBean bean : skuDicts.getDictIdsSkuVOS()) {
            if (bean.getSkuSid().equals(skuSid)) {
                //分割出来的skudict 每个属性的sid
                dictSidsArr = bean.getOrderDictSidStr().split("\\|");
                break;
            }
        }

        // An unknown skuSid leaves dictSidsArr null, and nothing is marked.
        if (dictSidsArr != null) {
            for (int i = 0; i < dictSidsArr.length; i++) {
                for (SpuDictVOSBean bean : spuDictVOSBeans) {
                    for (ChildrenBean bean1 : bean.getChildren()) {
                        if (dictSidsArr[i].equals(bean1.getSid())) {
                            bean1.setSelected(true);
                        }
                    }
                }
            }
        }

        return skuDicts;
    }


    /**
     * 展示规格选择对话框
     */
    public void showSkuDialog() {
        // Without the detail there is no price or image to show, so the dialog is not opened.
        if (goodsDetail == null) {
            return;
        }
        // The stored image wins over the main image only when it is non-empty.
        String imgPath = TextUtils.isEmpty(imagePath) ? goodsDetail.getMainImagePath() : imagePath;
        String price = ShoppingCartBiz.pickEmployeePrice(goodsDetail.getSellingPrice(), goodsDetail.getEmployeePrice());

        // Open and join modes show the group price next to the regular price. Single buy uses the
        // last sku price, shows the regular price and sets the current quantity as the minimum
        // count. Normal buy only uses the sku price when one is known.
        if (buyType == 3 || buyType == 2) {//参团 开团
            price = goodsDetail.getGroupPrice();
            skuDicts.setRegularPrice(goodsDetail.getRegularPrice());
        } else if (buyType == 1) {//单买
            if (skuPrice != null) {
                price = skuPrice;
            }
            skuDicts.setRegularPrice(goodsDetail.getRegularPrice());
            skuDicts.setMinShopCount(quantity);
        } else {
            if (skuPrice != null) {
                price = skuPrice;
            }
        }
        // The group size is set for every mode, so the dialog always has it.
        skuDicts.setGroupNumber(goodsDetail.getGroupPeopleNumber());

        // The dialog receives the current sku, name, count and group sid, so reopening it restores
        // the previous selection.
        final SkuDialog skuDialog = new SkuDialog.Builder()
                .setContext(activity)
                .setSkuDictsBean(skuDicts)
                .setSure(true)
                .setPicPath(imgPath)
                .setPrice(price)
                .setNum(quantity)
                .setSkuSid(skuSid)
                .setSkuSidName(skuName)
                .setBuyType(buyType)
                .setSelectedGroupSid(groupSid)
                .setGroupStyle(goodsDetail.getGroupStyle())
                .onCreate();
        //设置当前的价格  按团购算
        skuDialog.setGroupPrice(customPrice);

        // The server minimum from loadSkuDetail overrides the adapter's own minimum. It is skipped
        // while minCount is -1.
        if (minCount != -1)
            skuDialog.adapter.minBuyCount = minCount;

        skuDialog.show();
        skuDialog.setClickListener(new SkuDialog.ClickListenerInterface() {

            @Override
            public void onConfirm() {
                // In group-purchase modes the user must also pick who pays and whether the
                // organiser joins. Position 1 or 2 is a real choice, while -1 or 0 means nothing
                // was picked.
                if (isGroupPurchaseAllowed()) {
                    if (!skuDialog.selectionComplete) {
                        ToastUtil2.showToastText("请选择规格属性");
                        return;
                    }

                    int payPos = skuDialog.getPayChoice();
                    int joinPos = skuDialog.getJoinChoice();
                    if (payPos == -1 || payPos == 0) {
                        ToastUtil2.showToastText("请选择是否为其他团员付款");
                        return;
                    }
                    if (joinPos == -1 || joinPos == 0) {
                        ToastUtil2.showToastText("请选择您是否参团");
                        return;
                    }

                    // Position 1 clears the member-pay flag and position 2 sets it. The flags are
                    // stored on goodsDetail, where submitOrder reads them.
                    if (payPos == 1) {
                        goodsDetail.setGroupMemberPay(false);
                    } else if (payPos == 2) {
                        goodsDetail.setGroupMemberPay(true);
                    }

                    // Join position 1 means the organiser joins the group, and position 2 means
                    // they do not.
                    if (joinPos == 1) {
                        goodsDetail.setGroupHeaderJoin(true);
                    } else if (joinPos == 2) {
                        goodsDetail.setGroupHeaderJoin(false);
                    }

                    // Member-pay without joining places no order and requests a share link for the
                    // chosen sku. In the other cases the quantity depends on who pays: the dialog
                    // count when members pay, group size × count when the organiser pays and
                    // joins, and (group size − 1) × count when the organiser pays but does not
                    // join. For example, a group of 3 with count 2 gives 6 or 4.
                    if (goodsDetail.isGroupMemberPay() && !goodsDetail.isGroupHeaderJoin()) {
                        skuDialog.dismiss();
                        addSkuToCart(spuSid, skuDialog.skuSid);
                        return;
                    } else if (goodsDetail.isGroupMemberPay() && goodsDetail.isGroupHeaderJoin()) {
                        quantity = skuDialog.count;
                    } else if (!goodsDetail.isGroupMemberPay() && goodsDetail.isGroupHeaderJoin()) {   //按成团人数计算数量
                        quantity = goodsDetail.getGroupPeopleNumber() * skuDialog.count;
                    } else if (!goodsDetail.isGroupMemberPay() && !goodsDetail.isGroupHeaderJoin()) {
                        quantity = (goodsDetail.getGroupPeopleNumber() - 1) * skuDialog.count;//按除自己外的成团人数计算数量
                    }
                    // Only the case where members pay and the organiser joins orders at once. The
                    // two cases where the organiser pays for others show the open-group dialog
                    // first.
                    if (goodsDetail.isGroupMemberPay() && goodsDetail.isGroupHeaderJoin()) {
                        // This resolves to the listener's own onBuy below, so the selection check
                        // and the field copy still happen before submitting.
                        onBuy();
                        return;
                    }

                    skuDialog.showOpenGroupDialog(activity);
                } else {
                    // Outside group purchase the dialog count is used as it is.
                    quantity = skuDialog.count;
                    onBuy();
                }

            }

            @Override
            public void onBuy() {
                // Copies the dialog state into the shared fields, which submitOrder reads, and
                // dismisses the dialog before the order request starts.
                if (!skuDialog.selectionComplete) {
                    ToastUtil2.showToastText("请选择规格属性");
                    return;
                }

                skuSid = skuDialog.skuSid;
                skuName = skuDialog.selectedSpecNames;
                groupSid = skuDialog.selectedGroupSid;
                skuPrice = skuDialog.price;
                imagePath = skuDialog.picPath;
                skuDialog.dismiss();
                submitOrder();
            }

            @Override
            public void onCancel() {

                // Cancel keeps the user's choices without ordering. It takes the displayed price
                // rather than the dialog's price field.
                skuSid = skuDialog.skuSid;
                skuName = skuDialog.selectedSpecNames;
                skuPrice = skuDialog.getDisplayPrice();
                imagePath = skuDialog.picPath; //图片
                quantity = skuDialog.count; //数量
                groupSid = skuDialog.selectedGroupSid;

                if (buyType == 2 || buyType == 3) {
                    // In open and join modes the activity's price display is refreshed to match
                    // the chosen sku.
                    activity.updateGroupPrice(skuPrice, skuDialog.getRegularPrice(), skuDialog.getMemberPrice());
                }
                skuDialog.dismiss();

            }

            @Override
            public void addShoppingCart() {

            }
        });
    }

    /**
     * Posts the spu and sku sids as a JSON body to createForwardLink2. On code 200 the returned
     * string goes to activity.shareCustomerGroup, and any other code shows the server message.
     */
    public void addSkuToCart(String spuSid, String skuSid) {
        if (activity != null) {
            activity.showLoading();
        }
        Map data = new HashMap<>(1);
        data.put("spuSid", spuSid);
        data.put("skuSid", skuSid);
        HttpUtil.getInstance().createMallApi()
                .createForwardLink2(HttpUtil.toJsonBody(data))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the stack trace and the loading indicator are handled here, because
                        // the base observer's onError is not called.
                        e.printStackTrace();
                        if (activity != null) {
                            activity.dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<String> data) {
                        // The activity check comes first because it is needed before dismissing
                        // the loading indicator.
                        if (activity == null) {
                            return;
                        }
                        activity.dismissLoading();
                        if (data.getCode() == 200) {
                            activity.shareCustomerGroup(data.getData());
                        } else {
                            ToastUtil2.showToastText(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the current spuSid to checkGroupOpen, so bindGoodsDetail must have run first. A valid
     * response goes to handleCustomerCount.
     */
    public void loadCustomerCount() {
        if (activity != null) {
            activity.showLoading();
        }

        Map data = new HashMap<>(1);
        data.put("spuSid", spuSid);

        HttpUtil.getInstance().createMallApi()
                .checkGroupOpen(HttpUtil.toJsonBody(data))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CustomerCountBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (activity != null) {
                            activity.dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<CustomerCountBean> data) {
                        if (activity == null) {
                            return;
                        }
                        activity.dismissLoading();
                        // Success needs both code 200 and a non-null body. Otherwise the server
                        // message is shown as a toast.
                        if (data.getCode() == 200 && data.getData() != null) {
                            handleCustomerCount(data.getData());
                        } else {
                            ToastUtil2.showToastText(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With no active groups the flow goes straight to the share check. Otherwise a dialog shows
     * the active count when a new group can be opened, or the open-count-same value when it
     * cannot, and lets the user continue or open their own groups.
     */
    public final void handleCustomerCount(CustomerCountBean bean) {
        if (bean.getActiveCount() == 0) {
            activity.checkShareTimes();
        } else {
            ConfirmGroupCountDialog dialog = ConfirmGroupCountDialog.newInstance(
                    bean.isCanOpen() ? bean.getActiveCount() : bean.getOpenCountSame(),
                    bean.isCanOpen());

            dialog.setButtonClickListener(new ConfirmGroupCountDialog.OnButtonClickListener() {
                @Override
                public void onCollageGo(ConfirmGroupCountDialog dialog) {
                    dialog.dismiss();
                    activity.checkShareTimes();
                }

                @Override
                public void onCollageMy(ConfirmGroupCountDialog dialog) {
                    dialog.dismiss();
                    activity.openMyCollage();

                }
            });

            dialog.showFromActivity(activity);
        }
    }

    /**
     * Requests a share link for the given group sid. The four listed codes open a bottom
     * navigation dialog with the server message, a 200 response with non-empty data starts the
     * share, and a 200 response with empty data does nothing.
     */
    public void loadGroupInfo(String sid) {
        HttpUtil.getInstance().createMallApi().createForwardLink(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<String> data) {
                        if (activity == null) {
                            return;
                        }

                        if (data.getCode() == 164002 || data.getCode() == 164003 || data.getCode() == 164005
                                || data.getCode() == 164007) {
                            BottomDialogHelper helper = BottomDialogHelper.getInstance();
                            helper.setContext(activity);
                            helper.showNavigateDialog(data.getMessage());
                            return;
                        }

                        if (data.getCode() == 200) {
                            if (!TextUtils.isEmpty(data.getData())) {
                                activity.shareCommonGroup(data.getData());
                            }
                        } else {
                            ToastUtil2.showToastText(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * The response code is not checked here: any non-null body is handed to the activity to bind
     * the members.
     */
    public void loadGroupMembers(String sid) {
        HttpUtil.getInstance().createMallApi().getOngoingGroupMembers(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CollageMemberEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CollageMemberEntity> data) {
                        if (data.getData() == null) {
                            return;
                        }
                        if (activity != null) {
                            activity.bindMemberToGoods(data.getData());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows a blocking loading dialog and requests the detail for the current skuSid. The dialog
     * is dismissed from both onComplete and onError.
     */
    public final void loadSkuDetail() {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        //加载SKU详情
        HttpUtil.getInstance().getServiceApi()
                .getSkuDetail(skuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDetailBean>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean<SkuDetailBean> data) {
                        if (data.getCode() == 200) {
                            SkuDetailBean bean = data.getData();
                            // A minimum above zero becomes both the current quantity and minCount.
                            // Zero or a negative value leaves both unchanged.
                            int number = bean.getMinCount();
                            if (number > 0) {
                                quantity = number;

                                minCount = number;
                            }
                            // Open and join modes take the group sell price. The other modes
                            // choose between the sell price and the employee price.
                            if (buyType == 2 || buyType == 3) {
                                skuPrice = bean.getGroupSellPrice();
                            } else {
                                skuPrice = ShoppingCartBiz.pickEmployeePrice(bean.getSellPriceValue(), bean.getEmplyeePriceValue());
                            }
                            groupSid = bean.getGroupSid();
                        } else {
                            // A non-200 code is only logged, and every field keeps its previous
                            // value.
                            LogUtils2.logDebug(data.getMessage());
                        }
                    }
                });
    }

    /**
     * 显示规格选择对话框（如果未加载则先加载）
     */
    public void selectBuyType(int buyType) {
        // buyType is stored first so that both paths use it. When the specs are not loaded yet,
        // only the spec load runs and no dialog opens, so a later call opens it once skuLoaded is
        // true.
        this.buyType = buyType;
        if (skuLoaded) {
            showSkuDialog();
        } else {
            //先加载
            bindGoodsDetail(goodsDetail);
        }
    }

    //提交订单
    public void submitOrder() {
        if (goodsDetail == null) {
            return;
        }
        String type = "";
        // The analytics event is recorded before the order is built.
        MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(), "goods_buy_immediately");


        // The order holds exactly one item, and both its sid and its spuSid are the goods sid.
        final ArrayList<SpusBean> list = new ArrayList<>();
        SpusBean bean = new SpusBean();
        bean.setSid(goodsDetail.getSid());
        bean.setSpuSid(goodsDetail.getSid());

        // Spu type 4 is sent as a virtual spu. Other goods send their goods type, and the last
        // branch sends the numeric spu type as the spu type.
        if (goodsDetail.getSpuType() == 4) {
            type = "VirtualSpu";
            bean.setType(type);
            bean.setSpuType(type);
        } else {
            // The self-pick branch sets the type but leaves spuType unset.
            if (goodsDetail.isSelfPick()) {    // 自取
                type = "SelfPick";
                bean.setType(type);
            } else {
                type = goodsDetail.getType();
                bean.setType(type);
                bean.setSpuType(goodsDetail.getSpuType() + "");
            }
        }
        // The sku, name and group sid come from the shared fields last written by the dialog or by
        // loadSkuDetail.
        bean.skuSid = skuSid;
        bean.setName(skuName);
        bean.groupSid = groupSid;
        bean.setSellingPrice(goodsDetail.getSellingPrice());
        bean.setRegularPrice(goodsDetail.getRegularPrice());

        // The price is resolved in order: a blank sku price falls back to the goods sell or
        // employee price, and a non-empty customPrice then overrides both.
        if (StringUtils.isBlank(skuPrice)) {
            skuPrice = ShoppingCartBiz.pickEmployeePrice(goodsDetail.getSellingPrice(), goodsDetail.getEmployeePrice());
        }
        if (!TextUtils.isEmpty(customPrice)) {
            skuPrice = customPrice;
        }

        // For example, skuPrice "12.5" with quantity 3 gives the amount 12.5 × 3, formatted by
        // DecimalCalc. A non-numeric price string throws NumberFormatException here.
        bean.setAmount(DecimalCalc.multiplyFormatted(Double.parseDouble(skuPrice), quantity));


        bean.setCostPrice(goodsDetail.getCostPrice());
        bean.setEmployeePrice(goodsDetail.getEmployeePrice());
        bean.setVersion(goodsDetail.getVersion());
        bean.setImagePath(imagePath == null ? goodsDetail.getMainImagePath() : imagePath);
        bean.setTitle(goodsDetail.getTitle());
        // The count is the quantity in group-purchase modes. Otherwise open and join send 1, and
        // normal or single buy send the quantity. buyType 3 never passes the group-purchase check,
        // so a join always sends 1.
        if (isGroupPurchaseAllowed()) {
            bean.setNumber(quantity);
        } else {
            if (buyType == 2 || buyType == 3) {
                bean.setNumber(1);
            } else {
                bean.setNumber(quantity);
            }
        }

        list.add(bean);
        ReadyOrderBean orderBean = new ReadyOrderBean();
        orderBean.supportMultiCoupon = true;//商品的数量是否支持多张优惠券使用到一件商品中
        // With only one item, the order amount equals that item's amount.
        orderBean.setAmount(bean.getAmount());
        // Opening a group sends the group flag and style. Joining also sends groupBuyingSid. Every
        // other mode is marked as not a group purchase.
        if (buyType == 2) {
            orderBean.setGroupBuying(true); //参加拼团
            orderBean.setGroupStyle(goodsDetail.getGroupStyle());
        } else if (buyType == 3) {
            orderBean.setGroupBuying(true); //参加拼团
            orderBean.setGroupBuyingSid(groupBuyingSid);
            orderBean.setGroupStyle(goodsDetail.getGroupStyle());
        } else {
            orderBean.setGroupBuying(false);//非拼团
        }

        // In group-purchase modes the pay and join flags on goodsDetail are forwarded. When
        // onConfirm never ran, these are whatever values goodsDetail already held.
        if (isGroupPurchaseAllowed()) {
            orderBean.setGroupMemberPay(goodsDetail.isGroupMemberPay());
            orderBean.setGroupHeaderJoin(goodsDetail.isGroupHeaderJoin());
            orderBean.setGroupStyle(goodsDetail.getGroupStyle());
        }

        orderBean.setSpus(list);
        // The loading indicator is shown here and dismissed in onCompleted or onError.
        activity.showLoading();
        prepareOrderPresenter.loadPrepareOrder(null, GsonUtils.toJson(orderBean), new PrepareOrderPresenter.IPrepareOrder() {

            @Override
            public void onCompleted() {
                activity.dismissLoading();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                activity.dismissLoading();
            }

            @Override
            public void onNext(BaseBean data, String jsonData) {
                if (data == null) {
                    return;
                }

                String message = "onNext: " + activity.getExchangeSid();

                // The same four codes as in loadGroupInfo open the bottom navigation dialog
                // instead of the confirmation screen.
                if (data.getCode() == 164002 || data.getCode() == 164003 || data.getCode() == 164005
                        || data.getCode() == 164007) {
                    BottomDialogHelper helper = BottomDialogHelper.getInstance();
                    helper.setContext(activity);
                    helper.showNavigateDialog(data.message);
                    return;
                }

                // Every success path reposts the channel item and opens the confirmation screen
                // with the raw response JSON and the activity's exchange sid. Only the "Group"
                // style with buyType 2 first shows a tip dialog and waits for it to be confirmed.
                if (data.getCode() == 200) {
                    if (!TextUtils.isEmpty(goodsDetail.getGroupStyle())) {
                        if ((goodsDetail.getGroupStyle().equals("Group"))) {
                            if (buyType == 2) {
                                final WaitSendDialog waitSendDialog = new WaitSendDialog(activity, goodsDetail.getGroupTipContent(), "我知道了");
                                waitSendDialog.setClickListener(new WaitSendDialog.ClickListenerInterface() {
                                    @Override
                                    public void doConfirm() {
                                        waitSendDialog.dismiss();
                                        if (channelEvent != null) {
                                            // The item was removed from the sticky store when it
                                            // was received, so it is posted again as a snapshot
                                            // for the next screen.
                                            EventBus.getDefault().postSticky(new ItemSnapshot(channelEvent));
                                        }
                                        SureOrderActivityNew.startWithPurchaseInfo(activity, jsonData,
                                                null, activity.getExchangeSid());
                                    }
                                });
                                waitSendDialog.show();
                            } else {
                                if (channelEvent != null) {
                                    EventBus.getDefault().postSticky(new ItemSnapshot(channelEvent));
                                }
                                SureOrderActivityNew.startWithPurchaseInfo(activity, jsonData,
                                        null, activity.getExchangeSid());
                            }
                        } else {
                            if (channelEvent != null) {
                                EventBus.getDefault().postSticky(new ItemSnapshot(channelEvent));
                            }
                            SureOrderActivityNew.startWithPurchaseInfo(activity, jsonData,
                                    null, activity.getExchangeSid());
                        }

                    } else {
                        if (channelEvent != null) {
                            EventBus.getDefault().postSticky(new ItemSnapshot(channelEvent));
                        }
                        SureOrderActivityNew.startWithPurchaseInfo(activity, jsonData,
                                null, activity.getExchangeSid());
                    }

                } else if (data.getCode() == 152057 || data.getCode() == 152058) {
                    // These two codes show the server message in a modal alert instead of a toast.
                    final DialogAlert dialogAlert = new DialogAlert(activity, 2);
                    dialogAlert.show();
                    dialogAlert.setTitleText("提示");
                    dialogAlert.setMessage(data.getMsg());
                    dialogAlert.setPositiveButton("确定", null);
                } else {
                    // Any other code shows the server message as a toast.
                    ToastUtil2.showToastText(data.getMsg());
                }
            }
        });
    }

    /**
     * True only when the detail is present, the app-customer flag is set, and buyType is neither 1
     * nor 3, so normal buy (0) and open (2) qualify.
     */
    public boolean isGroupPurchaseAllowed() {
        return goodsDetail != null && goodsDetail.isAppCustomer()
                && buyType != 1
                && buyType != 3;
    }

    /**
     * Returns null until a channel item has been received.
     */
    public String getEventValue() {
        return eventValue;
    }
}
