/*
 * Backs a two-level shopping-cart list in which each group is one shop's cart entry and each child
 * is one of its SKUs, and lets the user check items, change quantities, switch specs and delete
 * entries. getGroupView and getChildView bind rows through holder classes that cache their views.
 * Quantity and spec edits go through addChangeItem into the shared changeList, which submitChanges
 * posts as JSON and empties only after a code-200 reply. Checkbox clicks are routed by view id
 * through checkClickListener, which updates selection via ShoppingCartBiz and then reports the
 * select-all state and totals to the CartChangeListener. Flash-sale rows get a per-minute
 * CountDownTimer whose ticks are handed to timerHandler to redraw text, and cancelAllTimers stops
 * every stored timer.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.DictIdsSkuVOSBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingChangeBean;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBeanShoppingCart;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.mall.ChangeGoodsNumDailog;
import com.pribenix.taipinghuihui.view.mall.GoodsNumView;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;
import com.pribenix.taipinghuihui.widget.TextLabelView;

import j.m0.b.callback.VoidCallback;
import app.model.EmptyBeanS;
import app.mall.cart.callback.CartChangeListener;
import app.mall.cart.callback.ShoppingCartView;
import app.net.observer.ToastErrorObserver;
import widget.text.RoundBackgroundSpan;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.PurchaseTypeUtils;
import app.util.ToastUtil2;
import app.util.UrlUtils;
import app.ui.dialog.LoadingDialog2;
import widget.dialog.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    public Context context;
    public ShoppingCartView presenter;
    /**
     * Backing data; each element's skus list supplies that group's children. setShoppingCarts
     * replaces it wholesale and pushes fresh totals.
     */
    public List<ShoppingCartBean> shoppingCarts = new ArrayList<>();

    /**
     * Receives select-all, total and count updates; the quantity and spec handlers call it without
     * a null check when the item is checked, so it must be set before those run.
     */
    public CartChangeListener listener;
    /**
     * Result of the last group or child toggle returned by ShoppingCartBiz, forwarded by
     * notifySelectItem.
     */
    public boolean selectAll = false;
    /**
     * Switches getChildView between the normal layout (llContent) and the edit layout (rlEdit);
     * setEditMode changes it and rebinds every row.
     */
    public boolean editMode = false;
    /**
     * Child position whose quantity field last got a touch-up in edit mode; on rebind, a row with
     * this child position asks for edit focus. Only the child position is compared, so the same
     * position in another group matches too. Stays -1 until a touch.
     */
    public int selectedPosition = -1;

    /**
     * Timers keyed by the hash code of the TextView they update, so rebinding the same view
     * replaces its entry instead of adding another.
     */
    public SparseArray<CountDownTimer> countDownTimers;
    /**
     * Overwritten on every getChildView call with the bound child's values and again by the spec
     * dialog; the dialog reads skuSid to preselect specs.
     */
    public String skuSid;
    public String groupSid;

    /**
     * Pending quantity and spec changes, one entry per cart item sid, kept until a submit gets
     * code 200.
     */
    public List<ShoppingChangeBean> changeList = new ArrayList<>();

    /**
     * 更新秒杀倒计时文字
     */
    public Handler timerHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates the adapter,
        // which lets timer ticks change views here. what 0 redraws the remaining time into the
        // TextView in msg.obj; what 1 writes the finished text and posts an EmptyBeanS on the
        // default EventBus.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //表示倒计时
                    TextView textView = (TextView) msg.obj;
                    Bundle bundle = msg.getData();

                    // Example: 90,061,000 ms gives days 1, hours 25 % 24 = 1 and minutes 1501 % 60
                    // = 1, so the text reads 惠汇秒杀 还剩1天01时01分结束.
                    long times = bundle.getLong("time");
                    Long days = times / (1000 * 60 * 60 * 24);
                    Long hours = times / (1000 * 60 * 60) % 24;
                    Long minutes = times / (1000 * 60) % 60;
                    long seconds = times / (1000) % 60;

                    StringBuffer sb = new StringBuffer("");
                    sb.append("惠汇秒杀 还剩");
                    // Days appear only when nonzero; hours and minutes are always zero-padded to
                    // two digits.
                    if (days > 0) {
                        sb.append(days + "天");
                    }
                    if (hours >= 10) {
                        sb.append(hours + "时");
                    } else {
                        sb.append("0" + hours + "时");
                    }
                    if (minutes >= 10) {
                        sb.append(minutes + "分结束");
                    } else {
                        sb.append("0" + minutes + "分结束");
                    }

                    textView.setText(sb.toString());

                    break;
                case 1:
                    TextView openBt = (TextView) msg.obj;
                    openBt.setText("00:00:00结束");
                    // Lets subscribers react to the countdown reaching zero; the event carries no
                    // data.
                    EventBus.getDefault().post(new EmptyBeanS());
                    break;

            }
        }
    };

    /**
     * The presenter takes delete confirmations through showError(sid) and hides loading after
     * checkbox toggles; the timer array starts empty.
     */
    public MyExpandableListAdapter(Context context, ShoppingCartView presenter) {
        this.context = context;
        this.presenter = presenter;
        countDownTimers = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        String msg = "mListGoods.size():" + shoppingCarts.size();
        LogUtils2.logVerbose(msg);
        return this.shoppingCarts.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return shoppingCarts.get(groupPosition).skus.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return shoppingCarts.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return shoppingCarts.get(groupPosition).skus.get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list rebinds rows by position
     * after each notifyDataSetChanged.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_group, parent, false);
            holder = new GroupViewHolder(convertView);
            /** 商家icon **/
            holder.tvShopIcon.setText("\uE693"); //店铺Icon;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // One shared listener serves every group row; it reads the group position from the tag set
        // a few lines below.
        holder.ivCheckGroup.setOnClickListener(checkClickListener);
        // Falls back to merchantName when shopName is null.
        holder.tvShopName.setText(shoppingCarts.get(groupPosition).shopName != null ? shoppingCarts.get(groupPosition).shopName : shoppingCarts.get(groupPosition).merchantName);
        //更新全选框状态
        shoppingCarts.get(groupPosition).isGroupSelected = ShoppingCartBiz.updateSubscribeHint(shoppingCarts.get(groupPosition).skus, holder.tvHint);
        // The group's selected flag is recomputed from its skus on every bind (updateSubscribeHint
        // also fills tvHint) and then drawn, so the group checkbox follows child changes without
        // separate bookkeeping.
        ShoppingCartBiz.updateCheckIcon(shoppingCarts.get(groupPosition).isGroupSelected, holder.ivCheckGroup, null, "Online");
        // Group position consumed by the iv_check_group branch of checkClickListener.
        holder.ivCheckGroup.setTag(groupPosition);
        LogUtils2.logDebug("mListGoods.get(groupPosition).isGroupSelected:" + shoppingCarts.get(groupPosition).isGroupSelected);
        holder.btShopClick.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // When shopSid is null only the click is tracked and no shop page opens.
                if (shoppingCarts.get(groupPosition).shopSid == null) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                NavigatorUtils.openShopPage(context, shoppingCarts.get(groupPosition).shopSid != null ?
                        shoppingCarts.get(groupPosition).shopSid : shoppingCarts.get(groupPosition).merchantSid);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * 以逗号拼接字符串
     */
    public String getCheckedIds() {
        // Joins the checked SKU ids and strips one trailing comma, e.g. "a,b," becomes "a,b"; a
        // null or empty result is returned as is.
        String ids = ShoppingCartBiz.joinCheckedSkuIds(shoppingCarts);
        if (!TextUtils.isEmpty(ids)) {
            char[] chars = ids.toCharArray();

            if (chars[chars.length - 1] == ',') {
                ids = ids.substring(0, ids.length() - 1);
            }
        }

        return ids;
    }

    /**
     * Forwards the selectAll value computed by the last toggle.
     */
    public final void notifySelectItem() {
        if (listener != null) {
            listener.onSelectItem(selectAll);
        }
    }

    public final void notifyDataChange() {
        // zeroTotals yields two strings passed as the two totals; a null array or missing listener
        // skips the callback.
        String[] checkedTotal = ShoppingCartBiz.zeroTotals(shoppingCarts);
        if (listener != null && checkedTotal != null) {
            listener.onDataChange(checkedTotal[0],checkedTotal[1]);
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Both the group bean and the child bean are captured by the listeners below, so changes
        // they make write straight into shoppingCarts.
        final ShoppingCartBean shoppingCartBean = shoppingCarts.get(groupPosition);
        final ShoppingCartBean.Goods goods = shoppingCartBean.skus.get(childPosition);
        String purchaseType = shoppingCarts.get(groupPosition).purchaseType;

        // These adapter fields end up holding the last child bound, which need not be the one the
        // user later taps.
        skuSid = goods.skuSid;
        this.groupSid = goods.groupSid;

        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Final copy so the timer and listener inner classes can capture the holder.
        final ChildViewHolder finalHolder = holder;
        // Labels are cleared on every bind because the holder is reused and labels from the
        // previously shown item would otherwise remain.
        finalHolder.goodsName.clearLabels();

        if (!editMode) {
            //非编辑模块下显示
            if (goods.limitBuying && goods.limitInventoryCount > 0) {
                if (!TextUtils.isEmpty(goods.limitMaxTip)) {
                    //非编辑模块下显示
                    finalHolder.goodsLimtNumber.setVisibility(View.VISIBLE);
                    finalHolder.goodsLimtNumber.setText(goods.limitMaxTip);
                    // Tells the number view whether a limit tip is showing.
                    finalHolder.goodsNumLeft.setLimitMaxTip(true);
                } else {
                    finalHolder.goodsLimtNumber.setVisibility(View.GONE);
                    finalHolder.goodsNumLeft.setLimitMaxTip(false);
                }
                //如果有限购金额还需判断状态
                if (!TextUtils.isEmpty(goods.limitState)) {
                    // Advance shows a preview line and hides the limit count; Process shows the
                    // count and a live countdown; any other non-empty state leaves limitShop's
                    // visibility from the previous bind.
                    if (goods.limitState.equals("Advance")) {
                        //预告展示
                        finalHolder.limitShop.setVisibility(View.VISIBLE);
                        finalHolder.limitShop.setText("惠汇秒杀 " + goods.limitStartTime + "后可" + Util.getAppName() +  goods.limitSellingPrice + "购买");
                        finalHolder.goodsLimtNumber.setVisibility(View.GONE);
                    } else if (goods.limitState.equals("Process")) {
                        //进行中展示
                        finalHolder.limitShop.setVisibility(View.VISIBLE);
                        finalHolder.goodsLimtNumber.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(goods.limitEndTime)) {
                            //已经判断了非空
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date endDate = null;
                            try {
                                endDate = sdf.parse(goods.limitEndTime);
                                long timeDifference = endDate.getTime() - System.currentTimeMillis();
                                // A recycled holder may still own a timer from the item it showed
                                // before; cancelling it stops that old countdown from writing into
                                // this row.
                                if (finalHolder.countDownTimer != null) {
                                    finalHolder.countDownTimer.cancel();
                                }
                                // End times already past start no timer, so limitShop keeps
                                // whatever text it had.
                                if (timeDifference > 0) {
                                    // Ticks every 60,000 ms and CountDownTimer fires the first
                                    // tick at start; onTick only posts a message, so the text
                                    // change itself happens in timerHandler.
                                    finalHolder.countDownTimer = new CountDownTimer(timeDifference, 60000) {
                                        // 每分钟更新一次，直到限购结束
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            //每隔60秒执行onTick里面的内容
                                            Message msg = new Message();
                                            Bundle bundle = new Bundle();
                                            msg.what = 0;
                                            msg.obj = finalHolder.limitShop;
                                            bundle.putLong("time", millisUntilFinished);
                                            msg.setData(bundle);
                                            timerHandler.sendMessage(msg);
                                        }

                                        @Override
                                        public void onFinish() {
                                        }
                                    }.start();
                                    // Stored under the TextView's hash so cancelAllTimers can stop
                                    // it later.
                                    countDownTimers.put(finalHolder.limitShop.hashCode(), finalHolder.countDownTimer);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    finalHolder.limitShop.setVisibility(View.GONE);
                }

            } else {
                finalHolder.goodsLimtNumber.setVisibility(View.GONE);
                finalHolder.limitShop.setVisibility(View.GONE);
            }

            // Normal mode shows the content layout and hides the edit layout.
            finalHolder.llContent.setVisibility(View.VISIBLE);
            finalHolder.rlEdit.setVisibility(View.GONE);

            int finalMaxNum;
            String count = "×" + goods.number;
            // Tag encodes "group,child" for checkClickListener, e.g. "2,3" for the fourth child of
            // the third group.
            finalHolder.goodsCheck.setTag(groupPosition + "," + childPosition);
            finalHolder.goodsSelectedType.setText(goods.name);

            // Subscribe items show the selling price, replaced by the flash price only while the
            // state is Process and limitSellingPrice is non-empty.
            if ("Subscribe".equals(goods.type)) {
                finalHolder.goodsName.addPreorderLabel();
                finalHolder.goodsPirce.setText("¥" + goods.getSellingPrice());

                finalHolder.goodsZhuanXiang.setVisibility(View.GONE);

                if (goods.limitBuying && goods.limitInventoryCount > 0) {
                    //有限购金额还处理价格
                    if ("Process".equals(goods.limitState) && (!TextUtils.isEmpty(goods.limitSellingPrice))) {
                        finalHolder.goodsPirce.setText("¥" + goods.limitSellingPrice);
                    }
                }
            } else {
                //用户身份为1且非限购时显示专享价
                if (TaipingApplication.instance.getUserIdentity() == 1 && !goods.limitBuying) {
                    finalHolder.goodsPirce.setText(Util.getAppName() + goods.employeePrice);
                    finalHolder.goodsZhuanXiang.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.goodsPirce.setText(Util.getAppName() + goods.getSellingPrice());
                    finalHolder.goodsZhuanXiang.setVisibility(View.GONE);

                    // Flash items in Process show the flash price; any other state falls back to
                    // the employee price with goodsZhuanXiang shown.
                    if (goods.limitBuying && goods.limitInventoryCount > 0) {
                        //有限购金额还处理价格
                        if (goods.limitState.equals("Process")) {
                            finalHolder.goodsPirce.setText("¥" + goods.limitSellingPrice);
                        } else {
                            finalHolder.goodsPirce.setText(Util.getAppName() + goods.employeePrice);
                            finalHolder.goodsZhuanXiang.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            if (goods.overseas) {
                finalHolder.goodsName.addCrossBorderLabel();
            }
            // For direct or tracker bids this labelled text is replaced just below by a span
            // version.
            finalHolder.goodsName.applyLabelsToText(goods.title);
            //如果为直购标和跟标显示
            if (PurchaseTypeUtils.isDirectOrTrackerBid(purchaseType)) {
                String label;
                int color;
                if (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc())) { //直购
                    color = context.getResources().getColor(R.color.color_E5545C);
                    label = " 直购 ";
                } else { //跟标
                    color = context.getResources().getColor(R.color.color_1894E6);
                    label = " 跟标 ";
                }
                // The label is padded with spaces and followed by a space and the title; the three
                // spans cover only the label characters, giving a rounded coloured background,
                // white text and 85% size.
                SpannableString content = new SpannableString(label + " " + goods.title);
                content.setSpan(new RoundBackgroundSpan(color, context.getResources().getColor(R.color.white), 5), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setSpan(new StyleSpan(Typeface.NORMAL), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                content.setSpan(new RelativeSizeSpan(0.85f), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                finalHolder.goodsName.setText(content);
            }
            // Upper bound: limitMax when positive, else limitInventoryCount for flash items;
            // regular items use inventory, and -1 when inventory is not positive. Example:
            // limitInventoryCount 20 with limitMax 5 gives 5; with limitMax 0 it gives 20.
            if (goods.limitBuying && goods.limitInventoryCount > 0) {
                if (goods.limitMax > 0) {
                    finalHolder.goodsNumLeft.setNumRange(goods.number, goods.limitMax, goods.minimum);
                    finalMaxNum = goods.limitMax;
                } else {
                    finalHolder.goodsNumLeft.setNumRange(goods.number, goods.limitInventoryCount, goods.minimum);
                    finalMaxNum = goods.limitInventoryCount;
                }
            } else if (goods.inventory > 0) {
                finalHolder.goodsNumLeft.setNumRange(goods.number, goods.inventory, goods.minimum);
                finalMaxNum = goods.inventory;
            } else {
                finalHolder.goodsNumLeft.setNumRange(goods.number, -1, goods.minimum);
                finalMaxNum =-1;
            }
            finalHolder.goodsNumLeft.setGoodsNumClickListener(new GoodsNumView.GoodsNumClickListener() {
                // Writes the new number into the bean, records it in changeList, refreshes the
                // checked total, rebinds and posts changeList at once. The stock toast compares
                // against inventory even for flash items.
                @Override
                public void numDataChanged(int num) {
                    LogUtils2.logDebug("加减数量：" + num);
                    goods.number = num;

                    addChangeItem(goods.sid, goods.spuSid, goods.skuSid, goods.groupSid, goods.attrCode, goods.version,
                            num, goods.checked, shoppingCartBean.purchaseType, shoppingCartBean.isPurchasePriceStep(), goods.getSkuPurchasePriceSteps());

                    if (goods.checked) {
                        listener.onNewCount(ShoppingCartBiz.getCheckedTotal(shoppingCarts));
                    }
                    notifyDataSetChanged();
                    //提交网络请求
                    submitChanges(shoppingCartBean.purchaseType);

                    if (num == goods.inventory) {
                        ToastShow.show("库存不足");
                    }
                }

                @Override
                public void clickChangeNum() {
                    // Manual entry in the dialog is enabled only when limitMax is positive; the
                    // dialog caps at finalMaxNum and gets limitInventoryCount or inventory as
                    // stock. Its result re-enters numDataChanged, so typed and stepped changes
                    // share one path.
                    boolean canEidt = goods.limitMax > 0;
                    int inventory =-1;
                    if (goods.limitBuying) {
                        inventory = goods.limitInventoryCount;
                    } else {
                        inventory = goods.inventory;
                    }
                    String s ="finalMaxNum=" + finalMaxNum;
                    new ChangeGoodsNumDailog(context, goods.number, goods.minimum, finalMaxNum, inventory,
                            newNum -> numDataChanged(newNum), canEidt).show();
                }
            });
            // Restores focus to the field touched last.
            if (childPosition == selectedPosition) {
                finalHolder.goodsNumLeft.requestEditFocus();
            }
        } else {
            // Edit mode hides the content layout and shows the edit layout with the spec name.
            finalHolder.llContent.setVisibility(View.GONE);
            finalHolder.rlEdit.setVisibility(View.VISIBLE);
            finalHolder.editTitle.setText("已选择：" + goods.name);

            int finalMaxNum;
            // Same bound rules as normal mode, applied to both number views; with a positive
            // limitMax they also get limitInventoryCount through setStockAndCheck.
            if (goods.limitBuying && goods.limitInventoryCount > 0) {
                if (goods.limitMax > 0) {
                    finalHolder.goodsNumLeft.setStockAndCheck(goods.number, goods.limitMax, goods.minimum, goods.limitInventoryCount);
                    finalHolder.goodsNumView.setStockAndCheck(goods.number, goods.limitMax, goods.minimum, goods.limitInventoryCount);
                    finalMaxNum = goods.limitMax;
                } else {
                    finalHolder.goodsNumLeft.setNumRange(goods.number, goods.limitInventoryCount, goods.minimum);
                    finalHolder.goodsNumView.setNumRange(goods.number, goods.limitInventoryCount, goods.minimum);
                    finalMaxNum = goods.limitInventoryCount;
                }
            } else if (goods.inventory > 0) {

                finalHolder.goodsNumLeft.setNumRange(goods.number, goods.inventory, goods.minimum);
                finalHolder.goodsNumView.setNumRange(goods.number, goods.inventory, goods.minimum);
                finalMaxNum = goods.inventory;
            } else {
                finalHolder.goodsNumLeft.setNumRange(goods.number, -1, goods.minimum);
                finalHolder.goodsNumView.setNumRange(goods.number, -1, goods.minimum);
                finalMaxNum =-1;
            }
            finalHolder.goodsNumView.setGoodsNumClickListener(new GoodsNumView.GoodsNumClickListener() {
                // Records the change and rebinds like normal mode but does not call submitChanges
                // here, so the change waits in changeList.
                @Override
                public void numDataChanged(int num) {
                    LogUtils2.logDebug("加减数量：" + num);
                    goods.number = num;

                    addChangeItem(goods.sid, goods.spuSid, goods.skuSid, goods.groupSid, goods.attrCode, goods.version,
                            num, goods.checked, shoppingCartBean.purchaseType, shoppingCartBean.isPurchasePriceStep(), goods.getSkuPurchasePriceSteps());

                    if (goods.checked) {
                        listener.onNewCount(ShoppingCartBiz.getCheckedTotal(shoppingCarts));
                    }

                    notifyDataSetChanged();
                    if (num == goods.inventory) {
                        ToastShow.show("库存不足");
                    }
                }

                @Override
                public void clickChangeNum() {
                    boolean canEidt = goods.limitMax > 0;
                    int inventory =-1;
                    if (goods.limitBuying) {
                        inventory = goods.limitInventoryCount;
                    } else {
                        inventory = goods.inventory;
                    }
                    new ChangeGoodsNumDailog(context, goods.number, goods.minimum, finalMaxNum, inventory,
                            newNum -> numDataChanged(newNum), canEidt).show();

                }
            });
            if (childPosition == selectedPosition) {
                finalHolder.goodsNumView.requestEditFocus();
            }
            // bindPrice picks between selling and employee price for the edit layout.
            ShoppingCartBiz.bindPrice(finalHolder.editPrice, goods.getSellingPrice(), goods.employeePrice);

            // Remembers the touched child so its field regains focus after rebinds; returning
            // false leaves the touch to the EditText.
            finalHolder.goodsNumView.getEditText().setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    selectedPosition = childPosition;
                }
                return false;
            });

            // The spec dialog opens from the title unless the item is a direct or tracker bid that
            // also uses step pricing.
            if (!PurchaseTypeUtils.isDirectOrTrackerBid(purchaseType) || !shoppingCartBean.isPurchasePriceStep()) {
                finalHolder.editTitle.setOnClickListener((v) -> {
                    showSkuDialog(goods.spuSid,goods,shoppingCartBean.purchaseType);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }


        /** 优惠信息 **/
        YouhuiBeanShoppingCart promotion = goods.promotion;
        List<YouhuiBeanShoppingCart.CampaignList> campaignList;
        // Promotion area is hidden when promotion, its list, or the list's contents are missing;
        // only the first campaign is shown.
        if (promotion == null || (campaignList = promotion.campaignList) == null || campaignList.size() == 0) {
            //没有优惠信息的情况
            finalHolder.groupYouhui.setVisibility(View.GONE);
        } else {
            finalHolder.groupYouhui.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goods.promotion.campaignList.get(0).promoteTypeName) &&
                    goods.promotion.campaignList.get(0).promoteTypeName.equals("折扣")) {
                // The first campaign's type name is rewritten in the bean itself, so later binds
                // already see 折.
                goods.promotion.campaignList.get(0).promoteTypeName = "折";
            }

            finalHolder.youhuiTitle.setText(goods.promotion.campaignList.get(0).promoteTypeName);
            finalHolder.youhuiRule.setText("已享" + goods.promotion.campaignList.get(0).name);
        }
        // The product image path is resolved against the base URL; the activity tag image is
        // loaded as given.
        GlideHelper.loadThumbnail360(context, UrlUtils.withBaseUrl(goods.imagePath), finalHolder.goodsPic);
        if (!TextUtils.isEmpty(goods.getActivityTagImage())) {
            finalHolder.ivActive.setVisibility(View.VISIBLE);

            GlideHelper.loadThumbnail360(context, goods.getActivityTagImage(), finalHolder.ivActive);
        } else {
            finalHolder.ivActive.setVisibility(View.GONE);
        }

        finalHolder.goodsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Online items open the detail page outside edit mode unless they are Subscribe;
                // any other state unchecks the item and offers deletion, with
                // presenter.showError(sid) as the confirm action.
                if ("Online".equals(goods.state)) {
                    if (!editMode && !"Subscribe".equals(goods.type)) {
                        //编辑模块不可跳转
                        GoodsDetailNewActivity.launch(context, goods.spuSid, goods.skuSid, goods.name,goods.agentOrganCode,goods.agentOrganName,shoppingCartBean.purchaseType);
                    }
                } else {
                    goods.checked = false; //失效商品不可选中

                    MessageDialog dialog = new MessageDialog(context, new VoidCallback() {
                        @Override
                        public void callback() {
                            presenter.showError(goods.sid);
                        }
                    });
                    dialog.setTitleText("该商品已失效，确认删除此商品吗");
                    dialog.show();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Draws the check icon and the release marker from the checked flag and state.
        ShoppingCartBiz.updateCheckIcon(goods.checked, finalHolder.goodsCheck, finalHolder.goodsRelease, goods.state);

        // Long press offers deletion in any state; returning false leaves the event unconsumed, so
        // the normal click can still fire on release.
        finalHolder.goodsClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                MessageDialog dialog = new MessageDialog(context, new VoidCallback() {
                    @Override
                    public void callback() {
                        presenter.showError(goods.sid);
                    }
                });
                dialog.setTitleText("确认删除此商品吗");
                dialog.show();
                return false;
            }
        });
        finalHolder.goodsCheck.setOnClickListener(checkClickListener);
        //阶梯价格替换
        if (shoppingCartBean.isPurchasePriceStep() && PurchaseTypeUtils.isDirectOrTrackerBid(purchaseType)) {
            // For step-priced direct or tracker bids this overrides every price set above, writing
            // editPrice in edit mode and goodsPirce otherwise.
            String stepPrice = getStepPrice(goods, goods.number);

            if (editMode) {
                finalHolder.editPrice.setText("¥"+stepPrice);
            } else {
                finalHolder.goodsPirce.setText("¥"+stepPrice);
            }
        }
        return convertView;
    }

    /**
     * Shared by group and child check icons; each branch toggles via ShoppingCartBiz, then reports
     * select-all, totals, rebinds and hides presenter loading, in that order.
     */
    public View.OnClickListener checkClickListener = new View.OnClickListener() {

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_check_good:

                    String tag = String.valueOf(view.getTag());

                    // Tags without a comma are ignored and nothing is toggled.
                    if (tag.contains(",")) {
                        String[] tags = tag.split(",");
                        int group = Integer.parseInt(tags[0]);
                        int child = Integer.parseInt(tags[1]);
                        selectAll = ShoppingCartBiz.toggleGoodsChecked(shoppingCarts, group, child, presenter);
                        notifySelectItem();
                        notifyDataChange();
                        notifyDataSetChanged();
                        presenter.hideLoading();
                    }
                    break;
                case R.id.iv_check_group:
                    // Tag is the group position set in getGroupView.
                    int groupPosition = Integer.parseInt(String.valueOf(view.getTag()));
                    LogUtils2.logDebug("groupPosition3:" + groupPosition);

                    selectAll = ShoppingCartBiz.toggleGroupChecked(shoppingCarts, groupPosition, presenter);
                    notifySelectItem();
                    notifyDataChange();
                    notifyDataSetChanged();
                    presenter.hideLoading();
                    break;
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }


    };

    /**
     * Rows are not selectable by the list itself; all interaction goes through the click listeners
     * set on inner views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public List<ShoppingCartBean> getShoppingCarts() {
        return shoppingCarts;
    }

    /**
     * Keeps the given list reference and pushes totals, but does not call notifyDataSetChanged.
     */
    public void setShoppingCarts(List<ShoppingCartBean> shoppingCarts) {
        this.shoppingCarts = shoppingCarts;
        notifyDataChange();
    }

    public void setListener(CartChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds all rows so they switch layouts.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Caches view lookups for a group row, stored as the row's tag.
     */
    public class GroupViewHolder {
        public TextView tvShopIcon;
        public TextView tvShopName;
        public TextView tvHint;
        public ImageView ivCheckGroup;
        public LinearLayout btShopClick;

        public GroupViewHolder(View view) {
            tvShopIcon = view.findViewById(R.id.tv_shop_icon);
            tvShopName = view.findViewById(R.id.tv_shop_name);
            tvHint = view.findViewById(R.id.tv_hint);
            ivCheckGroup = view.findViewById(R.id.iv_check_group);
            btShopClick = view.findViewById(R.id.bt_shop_click);
        }
    }

    public class ChildViewHolder {
        public TextLabelView goodsName;
        public LinearLayout llContent;
        public ImageView goodsPic;
        public ImageView ivActive;
        public ImageView goodsCheck;
        public TextView borderLabel;
        public TextView goodsSelectedType;
        public TextView goodsPirce;
        public GoodsNumView goodsNumView;
        public GoodsNumView goodsNumLeft;
        public LinearLayout goodsClick;
        public ImageView goodsRelease;

        public TextView goodsZhuanXiang;
        public LinearLayout groupYouhui;
        public TextView youhuiRule;
        public TextView youhuiTitle;
        public RelativeLayout rlEdit;
        public TextView editTitle;
        public TextView editPrice;
        public TextView goodsLimtNumber;

        public TextView limitShop;

        /**
         * Timer currently driving this row's limitShop text; cancelled when the row is rebound to
         * another Process item.
         */
        public CountDownTimer countDownTimer;

        public ChildViewHolder(View view) {
            goodsName = view.findViewById(R.id.tv_title);
            // Starts the title with no labels; getChildView clears them again on each bind.
            goodsName.clearLabels();
            llContent = view.findViewById(R.id.ll_content);
            goodsPic = view.findViewById(R.id.iv_good);
            ivActive = view.findViewById(R.id.iv_active);
            goodsCheck = view.findViewById(R.id.iv_check_good);
            borderLabel = view.findViewById(R.id.border_label);
            goodsSelectedType = view.findViewById(R.id.tv_type);
            goodsPirce = view.findViewById(R.id.tv_price);
            goodsZhuanXiang = view.findViewById(R.id.group_zhuanxiang);
            rlEdit = view.findViewById(R.id.rl_edit);
            editTitle = view.findViewById(R.id.tv_edit_title);
            editPrice = view.findViewById(R.id.tv_edit_price);
            goodsNumView = view.findViewById(R.id.tv_number);
            goodsNumLeft = view.findViewById(R.id.goods_num);
            goodsClick = view.findViewById(R.id.group_click);
            goodsRelease = view.findViewById(R.id.iv_release);
            groupYouhui = view.findViewById(R.id.group_youhui);
            youhuiRule = view.findViewById(R.id.youhui_rule);
            youhuiTitle = view.findViewById(R.id.youhui_title);
            goodsLimtNumber = view.findViewById(R.id.tv_limit_goods);
            limitShop = view.findViewById(R.id.tv_limit_shop);
        }
    }

    /**
     * 取消所有计时器
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        // Cancels each stored timer but leaves its entry in the array.
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            CountDownTimer cdt = countDownTimers.get(countDownTimers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }

    }

    //阶梯价格获取
    public final String getStepPrice(ShoppingCartBean.Goods currentChild, int num) {
        // Steps are scanned in list order and the first match wins. A bounded step matches min ≤
        // num ≤ max; a step whose max equals 999999999 matches only when num is strictly above its
        // min. Example: steps 1–9 at "10" and 10–999999999 at "8" give "10" for 5 and "8" for 12.
        // Returns null for a null child, missing or empty steps, or no match.
        if (null != currentChild && null != currentChild.getSkuPurchasePriceSteps() && currentChild.getSkuPurchasePriceSteps().size() > 0) {

            for (int i = 0; i < currentChild.getSkuPurchasePriceSteps().size(); i++) {
                ShoppingCartBean.SkuPurchaseVO skuPurchasePriceStep = currentChild.getSkuPurchasePriceSteps().get(i);
                if (skuPurchasePriceStep.getMaxQuantity() != 999999999) {
                    if (num >= skuPurchasePriceStep.getMinQuantity() && num <= skuPurchasePriceStep.getMaxQuantity()) {
                        return skuPurchasePriceStep.getPrice();
                    }
                } else {
                    if (num > skuPurchasePriceStep.getMinQuantity()) {
                        return skuPurchasePriceStep.getPrice();
                    }
                }
            }
        }
        return null;
    }

    //服务端请求sku数据
    public final void showSkuDialog(String spuSid, ShoppingCartBean.Goods child,String purchaseType) {
        // The loading dialog is dismissed only on code 200; other codes toast the server message.
        Dialog dialog = LoadingDialog2.createLoadingDialog(context);
        HttpUtil.getInstance().getServiceApi().getSkuDicts(spuSid)
                .compose(RxUtils.applyResponseSchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                    @Override
                    public void onNext(ResponseBean<SkuDictsBean> responseBean) {
                        // Fills in spuSid, current quantity and spec name, then marks the current
                        // SKU's specs before opening the dialog.
                        if (responseBean.getCode() == 200) {
                            SkuDictsBean d = responseBean.getData();
                            d.supSid = spuSid;
                            d.num = child.number;
                            d.skuGroupName = child.name;
                            skuSid = child.skuSid;
                            d = markSelectedSkus(skuSid, d);
                            showSkuDialog(d,child,purchaseType);
                            LoadingDialog2.dismissLoading(dialog);
                        } else {
                            ToastUtil2.showToastText(responseBean.getMessage());
                        }

                    }
                });
    }

    public final SkuDictsBean markSelectedSkus(String skuSid, SkuDictsBean data) {
        List<SpuDictVOSBean> spuDictVOS = data.getSpuDictVOS();
        List<DictIdsSkuVOSBean> dictIdsSkuVOS = data.getDictIdsSkuVOS();
        String[] orderDictSidStrs = null;
        // Finds the SKU's orderDictSidStr and splits it on a literal pipe; "s1|s2" marks children
        // with sids s1 and s2 as selected. If skuSid is not found nothing is marked. The data is
        // changed in place and the same object returned.
        for (DictIdsSkuVOSBean dictIdsSkuVOSBean : dictIdsSkuVOS) {
            if (dictIdsSkuVOSBean.getSkuSid().equals(skuSid)) {
                orderDictSidStrs = dictIdsSkuVOSBean.getOrderDictSidStr().split("\\|");
                break;
            }
        }
        if (orderDictSidStrs != null) {
            for (int i = 0; i < orderDictSidStrs.length; i++) {
                for (SpuDictVOSBean spuDictVOSBean : spuDictVOS) {
                    for (ChildrenBean childrenBean : spuDictVOSBean.getChildren()) {
                        if (orderDictSidStrs[i].equals(childrenBean.getSid())) {
                            childrenBean.setSelected(true);
                        }
                    }
                }
            }
        }
        return data;
    }

    public final void showSkuDialog(SkuDictsBean skuDictsBean,ShoppingCartBean.Goods child,String purchaseType) {
        // Marks specs again using the adapter's skuSid field.
        markSelectedSkus(skuSid, skuDictsBean);
        SkuDialog dialog = new SkuDialog.Builder().setContext(context)
                .setSkuDictsBean(skuDictsBean)
                .setSure(true)
                .setPicPath(child.imagePath)
                .setPrice(ShoppingCartBiz.pickEmployeePrice(child.getSellingPrice(), child.employeePrice)).setNum(child.number)
                .setSkuSid(skuSid).setSkuSidName(child.name).setLimitMaxTip(child.limitMaxTip).onCreate();
        dialog.setClickListener(new SkuDialog.ClickListenerInterface() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirm requires a complete selection; when the SKU did not change the dialog
                // just closes.
                if (!dialog.selectionComplete) {
                    ToastUtil2.showToastText("请选择规格属性");
                    return;
                }
                if (dialog.skuChanged) {
                    skuSid = dialog.skuSid;
                    groupSid = dialog.groupSid;

                    // Records the new skuSid, groupSid and count with the step-pricing flag false.
                    addChangeItem(child.sid, child.spuSid, skuSid, groupSid, child.attrCode, child.version,
                            dialog.count, child.checked, purchaseType, false, child.getSkuPurchasePriceSteps());

                    child.name = skuDictsBean.skuGroupName;
                    // Sets both minimum and number to the dialog count.
                    child.minimum = child.number = dialog.count;

                    if (child.checked) {
                        listener.onNewCount(ShoppingCartBiz.getCheckedTotal(shoppingCarts));
                    }

                    notifyDataSetChanged();
                    //提交网络请求
                    submitChanges(purchaseType);
                }

                dialog.dismiss();
            }

            @Override
            public void addShoppingCart() {

            }

            @Override
            public void onBuy() {

            }
        });
        dialog.show();
    }

    /**
     * Merges by sid: an existing entry gets number, checked, attrCode and version updated while
     * its other fields keep their first values; an unseen sid is appended when the loop reaches
     * the last element. Example: list [A], call for B: i=0 mismatches and is last, so B is
     * appended; the next pass meets B, updates it with the same values and stops.
     */
    public final void addChangeItem(String sid, String spuSid, String skuSid, String groupSid, String attrCode,
                               int version, int number, boolean checked, String purchaseType,
                               boolean isPurchasePriceStep, List<ShoppingCartBean.SkuPurchaseVO> skuPurchasePriceSteps) {
        if (changeList.size() == 0) {
            changeList.add(new ShoppingChangeBean(sid, spuSid, skuSid, groupSid, attrCode, version,
                    number, checked, purchaseType, isPurchasePriceStep, skuPurchasePriceSteps));
        } else {
            for (int i = 0; i < changeList.size(); i++) {
                if (!changeList.get(i).sid.equals(sid)) {
                    if (i == changeList.size() - 1) {
                        LogUtils2.logDebug("确实加了一个进来");
                        changeList.add(new ShoppingChangeBean(sid, spuSid, skuSid, groupSid, attrCode, version,
                                number, checked, purchaseType, isPurchasePriceStep, skuPurchasePriceSteps));
                    }

                } else {
                    changeList.get(i).number = number;
                    changeList.get(i).checked = checked;
                    changeList.get(i).attrCode = attrCode;
                    changeList.get(i).version = version;

                    LogUtils2.logDebug("与之前的一样");
                    break;
                }
            }
        }
    }

    /**
     * Posts to "common" for a null or common purchase type and "purchase" otherwise; the whole
     * changeList is sent and cleared only on code 200, so unsent changes go out with the next
     * submit.
     */
    public final void submitChanges(String purchaseType) {
        //purchaseType 为null为普通购买或空
        String url = (purchaseType == null || purchaseType.equals(EnumPurchaseType.COMMON.getDesc())) ? "common" : "purchase";
        HttpUtil.getInstance().postJsonWithName(url, GsonUtils.toJson(changeList))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code == 200) {
                            changeList.clear();
                        }
                    }
                });
    }

}
