/*
 * Builds the "我的" profile page: a collapsing app bar over a RecyclerView of grouped shortcut
 * sections, with a header view holder for counts and a footer holding a two-column recommendation
 * grid. Each onResume, while visible and logged in, starts parallel requests for privilege card,
 * profile, member card and purchase type, and asks the header holder to reload its counts. The
 * profile response rebuilds the activity, assist and service lists from one fixed set of UserBean
 * instances. Later card, wallet, group-buy and switch-state results mutate those same instances
 * and notify the adapter. Pull-to-refresh resets recommendation paging and reruns onResume;
 * load-more requests the next page.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.galretix.analytics.android.sdk.PropertyBuilder;
import com.galretix.analytics.android.sdk.ScreenAutoTracker;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.callback.MQSimpleActivityLifecyleCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserCardBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserWalletBean;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseType;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.event.UserToMainUnReadMsgEvent;
import com.pribenix.taipinghuihui.event.UserUnReadMsgEvent;
import com.pribenix.taipinghuihui.ui.MainLifecycle;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.event.ScanCardVoucherActivity;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.MemberCardBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.EnjoyCardBean;
import com.pribenix.taipinghuihui.ui.mine.MyArticleCollectActivity;
import com.pribenix.taipinghuihui.ui.mine.MySubActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.UserContainerAdapter;
import com.pribenix.taipinghuihui.ui.minenew.adpter.UserRecommendAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserContainerBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.ui.rehome.view.UserHeaderViewHolder;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.LocationUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.widget.AppBarStateChangeListener;

import app.model.CountHolder;
import app.model.EmptyBeanE;
import app.model.SwitchState;
import app.base.weakref.WeakRefHolder;
import app.net.observer.SwitchStateLoader;
import app.net.observer.ToastErrorObserver;
import app.util.EventTracker;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.TrackUtil;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UserHeaderViewHolder.ICollageCount so the header holder can push the group-buy count
 * back, and ScreenAutoTracker so page properties can be reported.
 */
public class UserFragment extends MvpLazyFragment implements UserHeaderViewHolder.ICollageCount, ScreenAutoTracker {
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    /**
     * Created in initPermission during setupViews; scanCard calls request on it, so it is null
     * until setupViews has run.
     */
    public PermissionDispose permissionDispose;

    /**
     * Starts true so onResume still loads data when setUserVisibleHint is never called for this
     * fragment.
     */
    public boolean isVisibleToUser = true;

    /**
     * Set from the user sid in setupViews and sent by fetchMemberCard, so setupViews must run
     * before the first visible onResume.
     */
    public String userId;
    /**
     * Together with pageEndTime, gives the stay duration that onUserHide reports as end minus
     * start in milliseconds.
     */
    public long pageStartTime;
    public long pageEndTime;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(com.tencent.qcloud.tim.uikit.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R.id.tv_realName)
    public TextView tvRealName;
    @BindView(R.id.real_name_line)
    public View realNameLine;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindArray(R.array.user_item_names)
    public String[] names;
    @BindView(R.id.iv_my_conversation)
    public ImageView ivMyConversation;
    @BindView(R.id.tv_my_conversation)
    public TextView tvMyConversation;
    @BindColor(R.color.color_black)
    public int colorBlack;
    @BindColor(com.tencent.qcloud.tim.uikit.R.color.white)
    public int colorWhite;
    @BindColor(android.R.color.transparent)
    public int colorTransparent; // 0x0
    @BindView(R.id.tv_identify)
    public TextView tvIdentify;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.fl_title_layout)
    public RelativeLayout flTitleLayout;
    @BindView(R.id.ivSweepCode)
    public ImageView sweepCodeIv;
    @BindView(R.id.bt_setting)
    public ImageView btSetting;
    @BindView(R.id.ivSweepCodeHint)
    public ImageView sweepCodeHintIv;
    @BindView(R.id.tv_enjoyCard)
    public TextView tvEnjoyCard;
    @BindView(R.id.iv_enjoyCard)
    public ImageView ivEnjoyCard;
    @BindView(R.id.mUserParentLayout)
    public View mUserParentLayout;
    /**
     * 用户id
     */
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;

    /**
     * Created in initViews, which then adds the header and footer views to it; every fetch
     * callback that notifies it assumes initViews has already run.
     */
    public UserContainerAdapter containerAdapter;
    /**
     * Wraps the inflated header layout; onResume calls its load methods with no null check, so
     * setupViews must have run first.
     */
    public UserHeaderViewHolder headerViewHolder;

    /**
     * These items are built once in initUserItems and reused by every buildUserLists call, so
     * flags set on them (red dot, wallet name, unread count) carry over between refreshes.
     */
    public UserBean accountItem;
    public UserBean settingsItem;
    public UserBean inspireItem;
    public UserBean inspireDialogItem;
    public UserBean staffItem;
    public UserBean groupBuyItem;
    public UserBean articleItem;
    public UserBean orderItem;
    public UserBean teamItem;
    public UserBean walletItem;
    public UserBean supportItem;
    public UserBean cardItem;
    public UserBean addressItem;
    public UserBean couponItem;
    public UserBean invoiceItem;
    public UserBean memberItem;
    public UserBean pointsItem;
    public UserBean favoriteItem;
    public UserBean recordItem;
    public UserBean feedbackItem;

    /**
     * Rebuilt by each profile response: buildUserLists clears it, and fetchUserInfo then appends
     * up to three sections before handing it to the adapter.
     */
    public List<UserContainerBean> containerList = new ArrayList<>();
    public List<UserBean> activityList = new ArrayList<>();
    public List<UserBean> assistList = new ArrayList<>();
    public List<UserBean> serviceList = new ArrayList<>();

    public LinearLayout iconContainer;
    public RecyclerView productRecyclerView;
    /**
     * The same list object is handed to the adapter in initRecommend and is then only cleared or
     * appended to in place, never reassigned.
     */
    public ArrayList<UserRecommendBean> recommendList;
    /**
     * One-based number of the next recommendation page to request; onNext raises it only after a
     * usable response, and refresh puts it back to 1.
     */
    public int pageIndex = 1;
    public UserRecommendAdapter recommendAdapter;
    public View footerView;
    /**
     * True while a load-more request is in flight, false after pull-to-refresh; the completion
     * handlers use it to decide whether to finish the load-more state.
     */
    public boolean isLoadMore;

    /**
     * Preset in loadData from the stored "user_identify" flag ("0" gives false, any other
     * non-empty value gives true), then overwritten by each profile response.
     */
    public boolean isEmployee;
    public boolean isMember; // 是否为会员
    public int fansCount;
    /**
     * Once set by onRefusedForever, it stays true for this fragment instance, and requestLocation
     * then returns at once.
     */
    public boolean isLocationRefused; //定位是否拒绝过
    public UserBean innerStaffItem;

    // fragment可见的状态记录
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before calling super, so it already holds the new value if the base
        // class reacts to the hint.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment or a logged-out user skips all requests, so nothing loads until a
        // later resume passes both checks.
        if (!isVisibleToUser) {
            return;
        }
        if (!TaipingApplication.getInstance().hasLogin()) {
            return;
        }

        // These requests run concurrently and finish in any order; each one updates only its own
        // views or items.
        fetchPrivilegeCard();
        fetchUserInfo();
        fetchMemberCard();
        fetchPurchaseType();
        headerViewHolder.loadRebateStatus();
        headerViewHolder.loadCollageCount();
        headerViewHolder.loadOrderCounts();
        headerViewHolder.loadCouponCount();

        // The pusher info request runs only when a stored pusher type exists and is not
        // "CUSTOMER"; an empty stored value skips it.
        String type = SharedPreferenceUtil.getInstance().getString("pusher_type","");
        if (!TextUtils.isEmpty(type) && !"CUSTOMER".equals(type)){
            headerViewHolder.pusherInfo();
        }

        // A new conversation lifecycle callback is installed on every qualifying resume.
        registerMeiqiaCallback();

        EventBus.getDefault().post(new EmptyBeanE());
    }

    /**
     * 获取特享卡信息
     */
    public final void fetchPrivilegeCard() {
        // The card views are shown only when data is present and marked received; a null data
        // object or an unreceived card hides both the text and the icon.
        HttpUtil.getInstance().createMallApi().getEnjoyCardReceiveState("TP_CLIENT_PRIVILEGE_CARD").compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<EnjoyCardBean>() {
                    @Override
                    public void onNext(EnjoyCardBean resource) {
                        String message = "onNext: cardGetType = " + resource.toString();
                        if (resource.getData() == null) {
                            tvEnjoyCard.setVisibility(View.GONE);
                            ivEnjoyCard.setVisibility(View.GONE);
                        }else if (resource.getData().isReceived()) {
                            tvEnjoyCard.setVisibility(View.VISIBLE);
                            ivEnjoyCard.setVisibility(View.VISIBLE);
                        }else {
                            tvEnjoyCard.setVisibility(View.GONE);
                            ivEnjoyCard.setVisibility(View.GONE);
                        }
                    }

                    // onError and onComplete are overridden with empty bodies, so a failed request
                    // leaves the card views in whatever state they had before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 美洽会话页关闭后刷新未读消息
     */
    public final void registerMeiqiaCallback() {

        // When the Meiqia conversation screen is destroyed, the unread flag is cleared first and
        // then set again only if the server still reports unread messages for this sid.
        MQConfig.setActivityLifecycleCallback(new MQSimpleActivityLifecyleCallback() {
            @Override
            public void onActivityDestroyed(MQConversationActivity activity) {
                //当在客服咨询消息界面返回时，就把消息记录设置为已读
                TaipingApplication.instance.setHasUnreadMessage(false);
                MQManager.getInstance(getContext()).getUnreadMessages(TaipingApplication.getInstance().getUserSid(), new OnGetMessageListCallback() {
                    @Override
                    public void onSuccess(List<MQMessage> messageList) {
                        // A null list changes nothing, so the flag stays false and the badge keeps
                        // its previous visibility. A non-empty list shows the badge and posts its
                        // size as a sticky event; an empty list hides the badge and posts 0.
                        if (messageList != null) {
                            if (messageList.size() > 0) {
                                tvMyConversation.setVisibility(View.VISIBLE);
                                TaipingApplication.instance.setHasUnreadMessage(true);
                                // Sticky posting keeps the last count, so a subscriber that
                                // registers later still receives it.
                                EventBus.getDefault().postSticky(new UserToMainUnReadMsgEvent(messageList.size()));
                            } else {
                                tvMyConversation.setVisibility(View.GONE);
                                EventBus.getDefault().postSticky(new UserToMainUnReadMsgEvent(0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        String failureMessage = "getMeiChatUnread onFailure: " + code + "s=" + message;
                    }
                });
            }
        });
    }

    public final void fetchMemberCard() {
        HttpUtil.getInstance().createMallApi().getMemberCard(userId).compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MemberCardBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<MemberCardBean> response) {
                        // The holder is checked because the response can arrive after the view
                        // setup; only a 200 code with data updates the fan count.
                        if (headerViewHolder == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                fansCount = response.getData().getFansCount();
                                headerViewHolder.setFansCount(fansCount);
                            }
                        }
                    }
                });
    }

    public final void fetchPurchaseType() {
        HttpUtil.getInstance().getServiceApi().getPurchaseType()
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<PurchaseType>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<PurchaseType> response) {
                        if (response.getCode() != 200) {
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        // The buyer flag is stored as the gesture lock and the auditor flag as the
                        // inspire-dialog flag on the application. buildUserLists reads the
                        // inspire-dialog flag, and no order with fetchUserInfo is enforced, so it
                        // uses whichever value was stored last.
                        PurchaseType bean = response.getData();
                        boolean gesture = bean.isBuyer();
                        boolean inspire = bean.isAuditor();

                        TaipingApplication.instance.setGestureLocked(gesture);
                        TaipingApplication.instance.setInspireDialogShown(inspire);
                    }
                });
    }

    public final void fetchRecommendData() {
        // Requests a page of 10 recommendations, numbered by pageIndex.
        HttpUtil.getInstance().createMallApi().getUserRecommendRank(10, pageIndex)
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<UserRecommendBean>>>() {
                    @Override
                    public void onComplete() {
                        // onNext increments pageIndex before onComplete runs, so the pageIndex ==
                        // 1 check here only passes when onNext returned before reaching the
                        // increment.
                        if (mRefreshLayout != null) {
                            if (pageIndex == 1) {
                                mRefreshLayout.finishRefresh();// 请求成功的时候完成刷新
                            }
                            if (isLoadMore) {
                                mRefreshLayout.finishLoadMore();// 请求成功的时候完成加载
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mRefreshLayout != null) {
                            if (pageIndex == 1) {
                                mRefreshLayout.finishRefresh();// 完成刷新
                            }
                            if (isLoadMore) {
                                mRefreshLayout.finishLoadMore();// 完成加载
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<UserRecommendBean>> response) {
                        // A missing or non-200 response hides the whole recommendation block and
                        // ends the current spinner. pageIndex is not advanced, so the next
                        // load-more asks for the same page again.
                        if (response == null || response.getCode() != 200 || response.getData() == null) {
                            iconContainer.setVisibility(View.GONE);
                            if (pageIndex == 1) {
                                mRefreshLayout.finishRefresh();// 完成刷新
                            } else {
                                mRefreshLayout.finishLoadMore();// 完成加载
                            }
                            return;
                        }

                        // The old size is captured before any clearing; only the pageIndex > 1
                        // branch uses it, and that branch never clears.
                        int startPosition = recommendList.size();

                        // Only page one replaces the list. Later pages append, so on load-more the
                        // list grows by the response size.
                        if (pageIndex == 1 && recommendList.size() > 0) {
                            recommendList.clear();//下拉刷新，先把数据清除放最新数据
                        }

                        recommendList.addAll(response.getData());

                        if(recommendList.size()>0){
                            iconContainer.setVisibility(View.VISIBLE);
                        }else{
                            iconContainer.setVisibility(View.GONE);
                        }

                        // Paging ends when the server's page count is reached. For example,
                        // pageCount 3 and pageIndex 3 calls finishLoadMoreWithNoMoreData, while
                        // pageIndex 2 only finishes the load. Without pagination info the load is
                        // just finished.
                        if (pageIndex > 1) {
                            if (response != null && response.getPagination() != null) {
                                if (response.getPagination().getPageCount() <= pageIndex) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();// 完成加载并标记没有更多数据
                                } else {
                                    mRefreshLayout.finishLoadMore();// 请求成功的时候完成加载
                                }
                            } else {
                                mRefreshLayout.finishLoadMore();// 请求成功的时候完成加载
                            }
                            // Notifies the appended items from the old end. For example, 10 old
                            // items plus 10 new gives (10, 10).
                            recommendAdapter.notifyItemRangeInserted(startPosition, response.getData().size());
                        } else {
                            // Page one may have cleared the list, so the whole data set is rebound
                            // rather than a range being inserted.
                            recommendAdapter.notifyDataSetChanged();
                        }
                        pageIndex++;
                    }

                });
    }

    public final void fetchUserInfo() {
        HttpUtil.getInstance().getServiceApi().getClientProfile()
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the pull-to-refresh spinner for every profile request that
                        // completes. 600 ms later it dispatches a down and an up event at (0,0) to
                        // the refresh layout. Both events have downTime now and eventTime now plus
                        // 100 ms, and both are recycled after dispatch.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();// 请求成功的时候完成刷新

                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                long delta = 100;
                                // 模拟一次按下和抬起的触摸事件
                                MotionEvent downMotionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + delta, MotionEvent.ACTION_DOWN, 0, 0, 0);
                                mRefreshLayout.dispatchTouchEvent(downMotionEvent);

                                MotionEvent upMotionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + delta, MotionEvent.ACTION_UP, 0, 0, 0);
                                mRefreshLayout.dispatchTouchEvent(upMotionEvent);
                                downMotionEvent.recycle();
                                upMotionEvent.recycle();
                            }, 600);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<UserSimpleBean> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() != 200) {
                            return;
                        }

                        if (response.getData() == null) {
                            return;
                        }

                        // A non-empty employee type stores "0" and sets isEmployee false, shows
                        // the news entry, sets the staff label and reports location. No employee
                        // type stores "1", sets isEmployee true, hides the news entry, and labels
                        // the user by userType.
                        if (!TextUtils.isEmpty(response.getData().getEmployeeType())) {
                            isEmployee = false;

                            SharedPreferenceUtil.getInstance().putStringApply("user_identify", "0");
                            footerView.findViewById(R.id.tvNews).setVisibility(View.VISIBLE);
                            tvIdentify.setText("星海员工");
                            requestLocation();
                        } else {
                            isEmployee = true;

                            SharedPreferenceUtil.getInstance().putStringApply("user_identify", "1");
                            footerView.findViewById(R.id.tvNews).setVisibility(View.GONE);
                            // A null user type is treated as a regular user.
                            if ("MEMBER".equals(response.getData().getUserType())) {
                                tvIdentify.setText("会员");
                                isMember = true;
                            } else {
                                tvIdentify.setText("普通用户");
                                isMember = false;
                            }
                        }
                        // The raw userType and avatar are stored even when null.
                        SharedPreferenceUtil.getInstance().putStringApply("user_type", response.getData().getUserType());
                        SharedPreferenceUtil.getInstance().putStringApply("user_avator", response.getData().getAvatar());
                        // buildUserLists clears containerList, so it must run before the sections
                        // below are appended. isEmployee must already be set, because
                        // buildUserLists reads it.
                        headerViewHolder.updateOrderCategory();
                        saveUserInfo(response.getData());

                        buildUserLists(response.getData());

                        updateProfile(response.getData());

                        // Card and wallet state are requested only after the lists exist, because
                        // their handlers mutate cardItem and walletItem and then notify the
                        // adapter.
                        fetchCardState();

                        // "我的活动" is added only for employee types other than "Unknown" and
                        // "Pribenix".
                        if (!"Unknown".equals(response.getData().getEmployeeType()) && !"Pribenix".equals(response.getData().getEmployeeType()) && !isEmployee) {
                            containerList.add(new UserContainerBean("我的活动", activityList));
                        }
                        // Worked example: employee type "Outer" gives isEmployee false, so
                        // activity, assist and service sections are all added. No employee type
                        // gives isEmployee true, so only the service section appears.
                        if (!isEmployee) {
                            containerList.add(new UserContainerBean("我的助理", assistList));
                        }

                        containerList.add(new UserContainerBean("我的服务", serviceList));
                        containerAdapter.setNewData(containerList);

                        fetchWallet();

                        // Runs last so the inspire item's red dot is set against the freshly built
                        // sections.
                        refreshInspire();
                    }
                });
    }

    public void registerEventBus() {
        // EventBus throws if this subscriber is already registered, so this must run once per
        // instance; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
    }

    public final void initPermission() {
        // Any granted result opens the scan activity regardless of request code. onFinal is empty,
        // so a denial just leaves the user on this page.
        permissionDispose = PermissionDispose.create(this, new PermissionDispose.OnPermissionListener() {
            @Override
            public void onSuccess(int requestCode, Map<String, Integer> permissions) {
                ScanCardVoucherActivity.start(getActivity(), null, null);
            }

            @Override
            public void onFinal(int requestCode, Map<String, Integer> permissions) {
            }
        });

    }

    // ===========================================================
    // 推荐位
    // ===========================================================
    public final void initRecommend() {
        // The adapter is created around this list before the grid is configured;
        // fetchRecommendData fills it in place.
        recommendList = new ArrayList<>();
        recommendAdapter = new UserRecommendAdapter(recommendList, getContext());

        // Two fixed columns. Vertical scrolling is turned off so the grid, which sits in the outer
        // list's footer, scrolls with that list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            //禁止RecyclerView垂直滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置布局管理器
        productRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) productRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendAdapter.setHasStableIds(true);
        //设置适配器
        productRecyclerView.setAdapter(recommendAdapter);

        // Loads the first page immediately, with pageIndex still 1 from its initial value.
        fetchRecommendData();
    }

    public final void initViews() {
        // Switches toolbar colour and icons as the app bar moves between expanded, collapsed and
        // idle.
        appBar.addOnOffsetChangedListener(appBarListener);

        containerAdapter = new UserContainerAdapter(getContext());

        RecyclerViewHelper.setup(getContext(), rv, containerAdapter);

        TrackUtil.trackSpmC(rv, "tphh_app_my_icons", "icon区");

        // 需要添加的头部视图
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_header, null);

        // The footer is kept in a field because the profile response later toggles its news entry,
        // and the recommendation views are found inside it.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_footer, null);
        iconContainer = footerView.findViewById(R.id.icon_container);
        productRecyclerView = footerView.findViewById(R.id.recommend_rv);
        TrackUtil.trackSpmC(productRecyclerView, "tphh_app_my_products", "产品区");
        // headerViewHolder 绑定
        headerViewHolder = new UserHeaderViewHolder(headerView);
        headerViewHolder.setUserFragment(this);
        headerViewHolder.setCollageCallback(this);
        containerAdapter.addHeaderView(headerView);
        containerAdapter.addFooterView(footerView);
        rv.smoothScrollBy(0, 0);
        // The items must exist before any profile response runs buildUserLists; otherwise that
        // method would add null entries.
        initUserItems();

        headerViewHolder.loadLimitRebate();

        TrackUtil.trackSpmC(footerView.findViewById(R.id.tvNews), "tphh_app_my_news", "资讯区");
        TrackUtil.trackSpmD(footerView.findViewById(R.id.tv_my_article_collect), "1_1", "每个icon的位置");
        TrackUtil.trackSpmD(footerView.findViewById(R.id.tv_my_sub), "1_2", "每个icon的位置");
        // 文章收藏页面
        footerView.findViewById(R.id.tv_my_article_collect).setOnClickListener(v -> {
            MyArticleCollectActivity.launch(getActivity());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // 订阅页面
        footerView.findViewById(R.id.tv_my_sub).setOnClickListener(v -> {
            NavigatorUtils.startActivity(getActivity(), MySubActivity.class);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Must run after the footer is inflated, since productRecyclerView and iconContainer come
        // from the footer.
        initRecommend();

        // add listener
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging, reruns onResume (still subject to its visibility and
                // login checks) and reloads recommendations from page one.
                isLoadMore = false;
                pageIndex = 1;
                onResume();
                fetchRecommendData();
            }
        });

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current pageIndex, which onNext already advanced after the
                // last successful page.
                isLoadMore = true;
                fetchRecommendData();
            }
        });
        tvUserId.setText("ID : " + TaipingApplication.getInstance().getUserSid());
        ivMyConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The conversation icon goes through the permission explanation flow before
                // opening customer service.
                requestPhonePermission();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SuppressLint("ResourceType")
    public final void initUserItems() {
        // Names are read by index from the string array, so it must hold at least 25 entries or
        // get throws. The group-buy item uses a literal name, which shifts later names by one:
        // index 18 gets id 19, up to index 24 with id 25.
        List<String> nameList = Arrays.asList(names);
        accountItem = new UserBean(nameList.get(0), R.drawable.ic_user_item_account, false, 0);
        settingsItem = new UserBean(nameList.get(1), R.drawable.ic_user_item_settings, false, 1);
        inspireItem = new UserBean(nameList.get(2), R.drawable.ic_user_item_inspire, false, 2);
        staffItem = new UserBean(nameList.get(3), R.drawable.ic_user_item_staff, false, 3);
        innerStaffItem = new UserBean(nameList.get(4), R.drawable.ic_user_item_inner_staff, false, 4);
        // The fifth constructor argument is the value sortUserItems orders by. In the assist list,
        // article 1, card 2, record 3 and inspire dialog 8 come out in that order.
        cardItem = new UserBean(nameList.get(6), R.drawable.ic_user_item_card, false, 6, 2);
        new UserBean(nameList.get(9), R.drawable.ic_user_item_nine, false, 9, 5);
        addressItem = new UserBean(nameList.get(10), R.drawable.ic_user_item_address, false, 10, 6);
        couponItem = new UserBean(nameList.get(11), R.drawable.ic_user_item_coupon, false, 11);
        new UserBean(nameList.get(12), R.drawable.ic_user_item_twelve, false, 12);
        orderItem = new UserBean(nameList.get(13), R.drawable.ic_user_item_order, false, 13);
        invoiceItem = new UserBean(nameList.get(14), R.drawable.ic_user_item_invoice, false, 14);
        inspireDialogItem = new UserBean(nameList.get(15), R.drawable.ic_user_item_inspire_dialog, false, 15, 8);
        articleItem = new UserBean(nameList.get(16), R.drawable.ic_user_item_article, false, 16, 1);
        teamItem = new UserBean(nameList.get(17), R.drawable.ic_user_item_team, false, 17, 7);
        groupBuyItem = new UserBean("拼团", R.drawable.ic_user_item_group_buy, false, 18);
        supportItem = new UserBean(nameList.get(18), R.drawable.ic_user_item_support, false, 19);
        walletItem = new UserBean(nameList.get(19), R.drawable.ic_user_item_wallet, false, 20);
        memberItem = new UserBean(nameList.get(20), R.mipmap.ic_user_item_member, false, 21);
        pointsItem = new UserBean(nameList.get(21), R.drawable.ic_user_item_points, false, 22);
        favoriteItem = new UserBean(nameList.get(22), R.drawable.ic_user_item_favorite, false, 23);
        feedbackItem = new UserBean(nameList.get(23), R.drawable.ic_user_item_feedback, false, 24);
        recordItem = new UserBean(nameList.get(24), R.drawable.ic_user_item_record, false, 25, 3);
    }

    public final void fetchCardState() {
        HttpUtil.getInstance().getServiceApi().getCardStatus(TaipingApplication.instance.getUserSid())
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserCardBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<UserCardBean> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() != 200) {
                            return;
                        }

                        if (response.getData() == null) {
                            return;
                        }
                        String state = response.getData().getState();
                        // "Used" clears the card's red dot and "Unused" sets it; any other state
                        // keeps the previous value.
                        if (TextUtils.equals("Used", state)) {
                            cardItem.setRed(false);
                        } else if (TextUtils.equals("Unused", state)) {
                            cardItem.setRed(true);
                        }
                        // 刷新数据
                        if (containerAdapter != null) {
                            containerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public final void fetchWallet() {
        HttpUtil.getInstance().getServiceApi().getUserWalletStatus()
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserWalletBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<UserWalletBean> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() != 200) {
                            return;
                        }

                        if (response.getData() == null) {
                            return;
                        }
                        // Statuses 0 and 1 relabel the item "开通钱包"; every other status uses "钱包".
                        // The bind-bank flag and the raw status are stored on the item as well.
                        walletItem.setBindBank(response.getData().isBindBank());
                        walletItem.setWalletStatus(response.getData().getStatus());
                        if (response.getData().getStatus() == 1 || response.getData().getStatus() == 0) {
                            walletItem.setName("开通钱包");
                        } else {
                            walletItem.setName("钱包");
                        }
                        // 刷新数据
                        if (containerAdapter != null) {
                            containerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public final void refreshInspire() {
        // The switch state is fetched only when the stored employee_type int is 1 and the config
        // flag is on; otherwise the red dot keeps its previous value.
        if (SharedPreferenceUtil.getInstance().getInt("employee_type", -1) == 1) {
            if (AppConfig.enabled) {
                SwitchStateLoader.loadSwitchState(new ToastErrorObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        LogUtils2.logDebug("激励boolean:" + aBoolean + "useInspire:" + inspireItem.isRed());
                        // The dot and the adapter are touched only when the dot actually changes.
                        // Index 0 is refreshed only when there is more than one section; an
                        // employee with only the service section has size 1 and is skipped.
                        if (aBoolean) {
                            if (!inspireItem.isRed()) {
                                LogUtils2.logDebug("MineNewUseAdapter 刷新 了");
                                inspireItem.setRed(true);
                                if (containerAdapter.getData().size() > 1) {
                                    containerAdapter.refreshAdapter(0);
                                }
                            }
                        } else {
                            if (inspireItem.isRed()) {
                                LogUtils2.logDebug("MineNewUseAdapter 刷新 了");
                                inspireItem.setRed(false);
                                if (containerAdapter.getData().size() > 1) {
                                    containerAdapter.refreshAdapter(0);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public final void requestLocation() {
        // After a permanent refusal, no further location requests are made for this fragment
        // instance.
        if (isLocationRefused) {
            return;
        }
        LocationUtils.requestSingleLocation(getContext(), new LocationUtils.LocationSuccessListener() {
            @Override
            public void success(Location location) {
                // The returned location only decides whether to report at all. The coordinates
                // sent are read from the application, not from this Location object.
                if (location != null) {
                    //上报用户的经度纬度
                    HttpUtil.getInstance().createMallApi().saveStewardLocation(TaipingApplication.getInstance().getLongitude(), TaipingApplication.getInstance().getLatitude())
                            .compose(RxUtils.schedulers())
                            .subscribe(new ToastErrorObserver<ResponseBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(ResponseBean response) {
                                }
                            });
                }
            }

            @Override
            public void onRefused() {

            }

            @Override
            public void onRefusedForever() {
                isLocationRefused = true;
            }
        });
    }

    @Override
    public void getCollageCount(int collageCount) {
        // Called by the header holder when its group-buy count arrives; the count is shown as the
        // item's unread number and the whole adapter is rebound.
        groupBuyItem.setUnReadCount(collageCount);
        containerAdapter.notifyDataSetChanged();
    }

    @Override
    public JSONObject getProperties() throws JSONException {

        // Page properties read by the auto tracker for this screen.
        return PropertyBuilder.newInstance().append("spm_b_code", "tphh_app_my").append("spm_b_name", "我的").toJSONObject();
    }

    public final void requestPhonePermission() {
        // When both explanation flags are already set, storage permission is requested directly.
        // Otherwise a dialog explains it first. Cancel only dismisses, so the dialog comes back on
        // the next tap.
        if (SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_PHONE_STATE_NOTE", false) && SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false)) {
            CustomerUtil.getInstance().requestStoragePermission(getActivity());
            EventBus.getDefault().post(new EmptyBeanE());
        } else {
            //权限使用说明
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.title("设备信息/存储权限使用说明")
                    .content("图片保存到手机、上传头像、发送图片给客服需要您允许访问媒体的权限，在线客户功能需要您允许设备信息权限。")
                    .setHeight(200)
                    .contentGravity(Gravity.CENTER)
                    .btnLeftName("取消")
                    .leftBtnOnClick(dialog -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .btnRightName("确认")
                    .rightBtnOnClick(dialog -> {
                        // Confirming sets both flags, so later taps skip the dialog. The
                        // storage-note flag is shared with the camera flow, but the phone-state
                        // flag is still needed here.
                        SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_PHONE_STATE_NOTE", true);
                        SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        CustomerUtil.getInstance().requestStoragePermission(getActivity());
                        EventBus.getDefault().post(new EmptyBeanE());
                    })
                    .rightBtnColor(R.color.color_black);
            new SimpleDialog(getActivity(), builder).show();
        }
    }

    public final void requestCameraPermission() {
        // Same pattern as the phone flow, but with the camera flag. Confirming sets both flags and
        // goes on to scanCard.
        if (SharedPreferenceUtil.getInstance().getBoolean("SHOW_CAMERA_NOTE", false) && SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false)) {
            scanCard();
        } else {
            //权限使用说明
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.title("媒体/相机权限使用说明")
                    .content("扫码核销功能需要您允许相机和媒体的权限")
                    .setHeight(200)
                    .contentGravity(Gravity.CENTER)
                    .btnLeftName("取消")
                    .leftBtnOnClick(dialog -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .btnRightName("确认")
                    .rightBtnOnClick(dialog -> {
                        SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_CAMERA_NOTE", true);
                        SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        scanCard();
                    })
                    .rightBtnColor(R.color.color_black);
            new SimpleDialog(getActivity(), builder).show();
        }
    }

    public final void sortUserItems() {
        // Only the assist list is sorted; activity and service keep their insertion order. Any
        // item whose sort is zero or below compares equal to everything, and positive values sort
        // ascending.
        Collections.sort(assistList, (o1, o2) -> {
            if (o1.getSort() <= 0) {
                return 0;
            }
            if (o2.getSort() <= 0) {
                return 0;
            }
            if (o1.getSort() > o2.getSort()) {
                return 1;
            }
            return -1;
        });
    }

    public final void scanCard() {
        //--------扫码核销逻辑--------
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            TaipingApplication.getInstance().logout();
            EventBus.getDefault().post(new SwitchState(true));
        }
        // From API 23 on, camera and storage are requested at runtime under request code 17, and
        // the listener from initPermission opens the scanner. Earlier versions grant them at
        // install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionDispose.request(17, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            ScanCardVoucherActivity.start(getActivity(), null, null);
        }

    }

    @OnClick({R.id.bt_setting, R.id.iv_avator, R.id.sweep_code_iv, R.id.tvContact, R.id.tv_enjoy_card, R.id.iv_enjoy_card})
    @BeidouInstrumented
    public void onClick(View view) {
        // Settings and avatar share one target, as do the two privilege-card views. Every click,
        // whether matched or not, is reported to the click tracker after the switch.
        switch (view.getId()) {
            case R.id.bt_setting:
            case R.id.iv_avator:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_enjoy_card:
            case R.id.iv_enjoy_card:
                //我的—>特权卡
                WebViewActivity.startWebView(getActivity(), "https://mall.example/mall-channel/?specialId=101008134&channel=ooo6we", "");
                break;
            case R.id.tvContact:
                // The contact page URL is the configured base URL plus a path carrying the user
                // sid. The local userId here shadows the field of the same name.
                String url = TaipingApplication.getInstance().getAppConfig().getBaseUrl();
                String userId = TaipingApplication.getInstance().getUserSid();
                WebViewActivity.startWebView(getActivity(), url + "plus-card/#/send?userSid=" + userId, "");
                break;
            case R.id.sweep_code_iv:
                requestCameraPermission();
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in loadData; the location service bound by LocationUtils is
        // released here as well.
        EventBus.getDefault().unregister(this);
        LocationUtils.unbindLocationService(getContext());
    }

    //粘性事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UserUnReadMsgEvent event) {

        // Being sticky, the last posted event is delivered as soon as the fragment registers. A
        // positive count shows the badge and sets the app-wide flag. Zero or a null event hides
        // the badge but leaves the flag unchanged.
        if (event != null && event.getCount() > 0) {
            tvMyConversation.setVisibility(View.VISIBLE);
            TaipingApplication.instance.setHasUnreadMessage(true);
        } else {
            tvMyConversation.setVisibility(View.GONE);
        }
    }


    @Override public void onUserShow() {
        pageStartTime = System.currentTimeMillis();
        // 上报进入页面
        EventTracker.trackPage(getContext(), "我的");
    }

    @Override public void onUserHide() {
        // Stay time is end minus start. For example, shown at 1000 ms and hidden at 4500 ms
        // reports 3500 ms.
        pageEndTime = System.currentTimeMillis();
        EventTracker.trackPageStay(getContext(), "我的", pageEndTime - pageStartTime);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also forwarded to the container adapter, so item views that
        // requested permissions receive them.
        containerAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created with the fragment but registered only in initViews; it touches the toolbar and icons
     * only when a state change is delivered.
     */
    public AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Expanded and idle both use a toolbar with alpha 0 and the expanded icons; only the
            // fully collapsed state turns it opaque white with the collapsed icons.
            if (state == AppBarStateChangeListener.State.EXPANDED) {
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                btSetting.setImageResource(R.mipmap.ic_user_setting_expanded);
                sweepCodeIv.setImageResource(R.drawable.ic_sweep_code_expanded);
            } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                toolbar.setBackgroundColor(Color.rgb(255, 255, 255));
                btSetting.setImageResource(R.mipmap.ic_user_setting_collapsed);
                sweepCodeIv.setImageResource(R.drawable.ic_sweep_code_collapsed);
            } else if (state == AppBarStateChangeListener.State.IDLE) {
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                btSetting.setImageResource(R.mipmap.ic_user_setting_expanded);
                sweepCodeIv.setImageResource(R.drawable.ic_sweep_code_expanded);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder holder) {
        if (holder == null) {
            return;
        }
        // Only a count of 4 acts. It expands the app bar and scrolls to the top. 200 ms later it
        // ends any running load-more and starts an automatic refresh, which runs the refresh
        // listener set in initViews.
        if (holder.getCount() == 4) {
            if (mRefreshLayout == null) {
                return;
            }
            appBar.setExpanded(true);
            rv.scrollToPosition(0);
            ThreadUtils.runOnUiThreadDelayed(() -> {
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
                mRefreshLayout.autoRefresh();
            }, 200);
        }
    }

    public final boolean isSpecialChannel(String ywtxName) {
        // A null channel name is never special.
        return ywtxName != null && (ywtxName.equals("银保") || ywtxName.equals("续收") || ywtxName.equals("电商"));
    }

    public final void buildUserLists(UserSimpleBean userBean) {
        // clear
        containerList.clear();
        activityList.clear();
        assistList.clear();
        serviceList.clear();
        // 我的活动
        activityList.add(accountItem);
        activityList.add(settingsItem);
        // 我的助理
        assistList.add(articleItem);
        assistList.add(cardItem);
        // The record item depends on MainLifecycle's remoteFlag, and the inspire-dialog item on
        // the flag stored by fetchPurchaseType.
        if (MainLifecycle.getInstance().remoteFlag) {
            assistList.add(recordItem);
        }
        if (TaipingApplication.instance.isInspireDialogShown()) {
            assistList.add(inspireDialogItem);
        }
        if (!TextUtils.isEmpty(userBean.getEmployeeType())) {
            activityList.add(staffItem);

            if ("Outer".equals(userBean.getEmployeeType())) {
                // For "Outer" in a special channel, the clear removes account, settings and staff,
                // so activityList ends up holding only inspireItem.
                if (isSpecialChannel(userBean.getYwtxName())){
                    activityList.clear();
                }

                activityList.add(inspireItem);
            }
            if ("Inner".equals(userBean.getEmployeeType()) || "Unified".equals(userBean.getEmployeeType())) {
                activityList.add(innerStaffItem);
            }
        }
        // 我的服务
        serviceList.add(pointsItem);
        serviceList.add(groupBuyItem);
        serviceList.add(favoriteItem);
        serviceList.add(walletItem);
        serviceList.add(addressItem);
        if (!isEmployee) {
            serviceList.add(teamItem);
        }
        serviceList.add(orderItem);
        serviceList.add(couponItem);
        if (!isEmployee) {
            serviceList.add(supportItem);
        }
        if (!isEmployee) {
            serviceList.add(invoiceItem);
        }
        // Worked example: with isEmployee false, all 12 service items are added. With isEmployee
        // true there are 7, plus the member item when isMember is true.
        if ((!isEmployee || isMember)) {
            serviceList.add(memberItem);
        }

        if (!isEmployee) {
            serviceList.add(feedbackItem);
        }
        sortUserItems();
    }

    /**
     * 显示用户头像、昵称和姓名
     */
    public final void updateProfile(UserSimpleBean userBean) {
        // A present real name is shown with its prefix and divider; an empty name clears the text
        // and hides both views.
        if (userBean != null) {
            GlideHelper.loadEncodedWithLog(getActivity(), userBean.getAvatar(), avatar);
            tvNickName.setText(userBean.getNickname());
            if (!TextUtils.isEmpty(userBean.getName())) {
                tvRealName.setText("姓名 " + userBean.getName());
                tvRealName.setVisibility(View.VISIBLE);
                realNameLine.setVisibility(View.VISIBLE);
            } else {
                tvRealName.setText("");
                tvRealName.setVisibility(View.GONE);
                realNameLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存用户信息
     */
    public final void saveUserInfo(UserSimpleBean userBean) {
        Util.saveUserInfo(userBean);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_parent, null);
        // The stored identify flag sets isEmployee before any profile arrives; an empty value
        // leaves the current value untouched.
        String userIdentify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (!TextUtils.isEmpty(userIdentify)) {
            if (userIdentify.equals("0")) {
                isEmployee = false;
            } else {
                isEmployee = true;
            }
        }
        setContentView(parentView);

        // Registration happens before setupViews and must not repeat for this instance, because
        // EventBus rejects a second register.
        registerEventBus();

        setupViews(parentView);
    }

    @Override
    public WeakRefHolder createPresenter() {
        // No presenter is used; every request in this page is made directly from the fragment.
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    public void setupViews(View view) {
        // Must be set before the first visible onResume, because fetchMemberCard sends it.
        userId = TaipingApplication.getInstance().getUserSid();
        // 美洽
        TrackUtil.trackSpmC(ivMyConversation, "tphh_app_my_customerService", "客服");
        TrackUtil.trackSpmC(sweepCodeIv, "tphh_app_my_scan", "扫一扫");
        TrackUtil.trackSpmC(btSetting, "tphh_app_my_setting", "设置");
        initImmersionBar(view);
        initViews();
        initPermission();
    }

    public final void initImmersionBar(View view) {
        // ImmersionBar adjusts the toolbar found in the inflated layout for the status bar height.
        ImmersionBar.setTitleBar(getActivity(),view.findViewById(com.tencent.qcloud.tim.uikit.R.id.toolbar));
    }

}
