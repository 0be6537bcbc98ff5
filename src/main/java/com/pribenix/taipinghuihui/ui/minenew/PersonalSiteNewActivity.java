/*
 * Runs the signed-in user's personal card page: a profile header, an honor list, cup records,
 * recommended products and recent comments, each filled by its own network request keyed by the
 * user sid from TaipingApplication. onCreate binds the views and allocates the backing lists, sets
 * up adapters and listeners through initView, and starts the honor and cup loads once. onResume
 * reloads the card data and comments on every return, and binding the card data then starts the
 * product request when a work number exists. Observers and listeners reach back into fields and
 * methods through the static helpers, and one onClick switch handles dialing, sharing, web pages,
 * the Wx dialog and saving a contact.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.RongYuAdapter;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.RongYuBean;
import com.pribenix.taipinghuihui.bean.homenew.CupsBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.ui.minenew.adpter.PersonalCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.adpter.TuiJianAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.PersonalCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.TuiJianBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.ImageUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareHelper;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import j.m0.b.callback.ShareStateListener;
import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;
import app.util.EventTracker;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements View.OnClickListener so that one onClick method handles every view that
 * bindClickListeners registers with this.
 */
public class PersonalSiteNewActivity
        extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_right)
    public YanweiTextView tvRight;
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    @BindView(R.id.iv_newFk)
    public CircleImageView ivNewFk;
    @BindView(R.id.tv_agent_number)
    public TextView tvAgentNumber;
    @BindView(R.id.tv_comment_number)
    public TextView tvCommentNumber;
    @BindView(R.id.tv_call)
    public TextView tvCall;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.tv_add_wechat)
    public TextView tvAddWechat;
    @BindView(R.id.tv_save_phone)
    public TextView tvSavePhone;
    @BindView(R.id.share_min)
    public LinearLayout btnShareMin;
    @BindView(R.id.ly_share_min)
    public LinearLayout lyShareMin;
    @BindView(R.id.iv_sug)
    public ImageView ivSug;
    @BindView(R.id.ry_comments)
    public RecyclerView ryComments;
    @BindView(R.id.ll_comment_more)
    public LinearLayout llCommentMore;
    @BindView(R.id.ll_comments_more)
    public RelativeLayout llCommentsMore;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.title_back)
    public YanweiTextView titleBack;
    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    @BindView(R.id.tool_bar)
    public FrameLayout toolBar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_merchant_name)
    public TextView tvMerchantName;
    @BindView(R.id.visitor_list_btn)
    public RelativeLayout visitorListBtn;
    @BindView(R.id.tv_card_look_number)
    public TextView tvCardLookNumber;
    @BindView(R.id.tv_time_level)
    public TextView tvTimeLevel;
    @BindView(R.id.ry_rongyu)
    public RecyclerView ryRongyu;
    @BindView(R.id.ry_tuijian)
    public RecyclerView ryTuiJian;
    @BindView(R.id.tv_tuijian)
    public TextView tvTuiJian;
    @BindView(R.id.ll_how_use)
    public RelativeLayout llHowUse;
    @BindView(R.id.ll_intro_more)
    public RelativeLayout llIntroMore;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_rongyu)
    public ImageView ivRongyu;
    @BindView(R.id.tv_rongyu)
    public TextView tvRongyu;
    @BindView(R.id.ll_rongyu_more)
    public LinearLayout llRongyuMore;
    @BindView(R.id.ll_rongyu)
    public RelativeLayout llRongyu;
    @BindView(R.id.ll_recordCups)
    public LinearLayout llRecordCups;
    @BindView(R.id.recyclerViewCups)
    public RecyclerView recyclerViewCups;
    @BindView(R.id.tv_Cups_num_single)
    public TextView tvCupsNumSingle;
    @BindView(R.id.ll_tuijian)
    public LinearLayout llTuiJian;
    @BindView(R.id.ll_seeRongyu)
    public LinearLayout llSeeRongyu;
    @BindView(R.id.ll_call)
    public LinearLayout llCall;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;

    @BindView(R.id.ll_save_phone)
    public LinearLayout llSavePhone;
    /**
     * Shown and hidden together with ivNewFk, driven by cardData.isUnReadRecord in bindCardData.
     */
    @BindView(R.id.v_red)
    public View vRed;

    /**
     * Not bound from the activity layout; onCreate looks it up inside emptyView, and bindCardData
     * writes the appraisal count into it.
     */
    public TextView tvAppraisal;

    /**
     * Inflated from list_personal_index_header in onCreate, then given a 20dp bottom margin and
     * handed to the comment adapter as its empty view in initCommentList.
     */
    public View emptyView;

    /**
     * Created in initView and reconfigured by the scroll listener each time the page scrolls.
     */
    public ImmersionBar immersionBar;

    /**
     * A single list instance created in onCreate; loadComments clears it and refills it in place,
     * then hands that same list to the adapter.
     */
    public List<PersonalCommentBean.Data> comments;

    public PersonalCommentAdapter commentAdapter;

    /**
     * 荣誉信息
     */
    public List<String> rongYuPreview;      // 前3条预览
    public List<String> rongYuMore;         // 更多（第4条开始）
    /**
     * Only the more-row click listener toggles this flag; it starts false, so the honor list opens
     * collapsed.
     */
    public boolean isRongYuExpanded = false; // 是否已展开更多
    public List<String> rongYuDisplay;      // 当前显示列表
    /**
     * setupRongYuList creates a new adapter over rongYuDisplay each time it runs; the toggle
     * listener reaches the current adapter through getRongYuAdapter.
     */
    public RongYuAdapter rongYuAdapter;

    /**
     * 奖杯信息
     */
    public List<CupsBean> cups;
    /**
     * Rebuilt on every updateCupsView call that has more than one cup, together with a grid
     * manager whose column count fits the list size.
     */
    public CommAdapter<CupsBean> cupsAdapter;

    /**
     * shareCard replaces this with a fresh builder each time, so no path or listener carries over
     * from an earlier share.
     */
    public ShareHelper.Builder shareBuilder;

    /**
     * Null until the first loadCard response arrives, and null again if a response carries no
     * data; the click branches that read it check it first.
     */
    public CardBeanRoot.DataBean cardData;

    public TuiJianAdapter tuiJianAdapter;

    /**
     * Created in onCreate before the layout is set; shareListener shows it when a share starts and
     * dismisses it on each of the other share callbacks.
     */
    public LoadingDialog loadingDialog;

    /**
     * These static helpers take the activity explicitly and read or write its fields or call its
     * methods; the anonymous observers and listeners below go through them rather than touching
     * the members directly.
     */
    public static LoadingDialog getLoadingDialog(PersonalSiteNewActivity a) {
        return a.loadingDialog;
    }

    public static List getCups(PersonalSiteNewActivity a) {
        return a.cups;
    }

    public static void refreshCupsView(PersonalSiteNewActivity a) {
        a.updateCupsView();
    }

    public static void refreshRecordImage(PersonalSiteNewActivity a) {
        a.showRecordImage();
    }

    public static TuiJianAdapter getTuiJianAdapter(PersonalSiteNewActivity a) {
        return a.tuiJianAdapter;
    }

    public static List getComments(PersonalSiteNewActivity a) {
        return a.comments;
    }

    public static PersonalCommentAdapter getCommentAdapter(PersonalSiteNewActivity a) {
        return a.commentAdapter;
    }

    public static void triggerShareWxImage(PersonalSiteNewActivity a) {
        a.shareWxImage();
    }

    public static void triggerCopyWxNumber(PersonalSiteNewActivity a) {
        a.copyWxNumber();
    }

    public static void refreshRongYuList(PersonalSiteNewActivity a) {
        a.setupRongYuList();
    }

    public static List getRongYuPreview(PersonalSiteNewActivity a) {
        return a.rongYuPreview;
    }

    public static List getRongYuMore(PersonalSiteNewActivity a) {
        return a.rongYuMore;
    }

    public static boolean isRongYuExpanded(PersonalSiteNewActivity a) {
        return a.isRongYuExpanded;
    }

    /**
     * Stores the flag and returns the same value, so a caller can use the assignment as an
     * expression.
     */
    public static boolean setRongYuExpanded(PersonalSiteNewActivity a, boolean expanded) {
        a.isRongYuExpanded = expanded;
        return expanded;
    }

    public static List getRongYuDisplay(PersonalSiteNewActivity a) {
        return a.rongYuDisplay;
    }

    public static RongYuAdapter getRongYuAdapter(PersonalSiteNewActivity a) {
        return a.rongYuAdapter;
    }

    public static void triggerBindCardData(PersonalSiteNewActivity a) {
        a.bindCardData();
    }

    /**
     * Stores the data, which may be null, and returns it; bindCardData and showRecordImage then
     * read the stored field.
     */
    public static CardBeanRoot.DataBean setCardData(PersonalSiteNewActivity a, CardBeanRoot.DataBean data) {
        a.cardData = data;
        return data;
    }

    /**
     * Uses a plain explicit intent with no extras, because the page reads everything it needs from
     * the current user sid in TaipingApplication.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalSiteNewActivity.class));
    }

    /**
     * Sets a transparent status bar with dark icons and lets ImmersionBar pad toolBar below it;
     * this matches the state the scroll listener restores while the page sits within 50dp of the
     * top.
     */
    public final void applyImmersionBar(View view) {
        immersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).titleBar(toolBar).init();
    }

    /**
     * Records a share click on the server; the response body is ignored, and the subscription is
     * composed with bindToLifecycle so it is tied to this activity.
     */
    public final void reportShare() {
        HttpUtil.getInstance().getServiceApi().recordClickShare()
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                    }
                });
    }

    /**
     * Puts the card's Wx number on the clipboard as plain text; it is reached only from the Wx
     * dialog, which onClick opens only when cardData is non-null.
     */
    public final void copyWxNumber() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", cardData.getWxNumber());
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Requests comments for the current user sid. On code 200 with a non-empty list, it replaces
     * the list contents, refreshes the adapter, shows the total row count in full-width
     * parentheses and reveals the more row; for example, totalRow 12 gives "（12）". An empty list
     * or any other code leaves the section as initCommentList set it up, with the more row hidden.
     */
    public final void loadComments() {
        HttpUtil.getInstance().getServiceApi().getUserComments(1, 2, TaipingApplication.getInstance().getUserSid())
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<PersonalCommentBean>() {
                    @Override
                    public void onNext(PersonalCommentBean s) {
                        // The response can arrive after the activity is gone, so it returns before
                        // touching any view; the other loaders use the same guard.
                        if (PersonalSiteNewActivity.this.isDestroyed()) {
                            return;
                        }
                        if (s.getCode() == 200) {
                            if (s.getData() != null && s.getData().size() > 0) {
                                getComments(PersonalSiteNewActivity.this).clear();
                                getComments(PersonalSiteNewActivity.this).addAll(s.getData());

                                getCommentAdapter(PersonalSiteNewActivity.this).setNewData(getComments(PersonalSiteNewActivity.this));
                                tvCommentNumber.setText("（" + s.getPagination().getTotalRow() + "）");
                                llCommentMore.setVisibility(View.VISIBLE);

                            }
                        }

                    }

                    // Overriding onError with an empty body replaces the observer's own error
                    // handling, so a failed comment load leaves the section unchanged.
                    @Override
                    public void onError(Throwable e) {
                        // 加载失败时不做处理
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
        }
    }

    /**
     * Passed to ShareHelper in shareCard. It shows the loading dialog when a share starts and
     * dismisses it on success, cancel, failure and dialog dismissal, so every way a share can end
     * hides the dialog.
     */
    public ShareStateListener shareListener = new ShareStateListener() {
        @Override
        public void shareStart() {
            getLoadingDialog(PersonalSiteNewActivity.this).show();
        }

        @Override
        public void shareSucceed() {
            //分享回调
            getLoadingDialog(PersonalSiteNewActivity.this).dismiss();

        }

        @Override
        public void shareCancel() {
            getLoadingDialog(PersonalSiteNewActivity.this).dismiss();

        }

        @Override
        public void shareFailed() {
            getLoadingDialog(PersonalSiteNewActivity.this).dismiss();

        }

        @Override
        public void shareDismissDialog() {
            getLoadingDialog(PersonalSiteNewActivity.this).dismiss();


        }
    };

    /**
     * Splits the server's honor list by index: positions 0 to 2 go into rongYuPreview and the rest
     * into rongYuMore, keeping server order. For example, 5 honors give a preview of 3 and a more
     * list of 2. Both the success and the error path end in refreshRongYuList, so the section's
     * visibility is decided either way.
     */
    public final void loadRongYu() {
        HttpUtil.getInstance().getServiceApi().getHonor(TaipingApplication.getInstance().getUserSid())
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<RongYuBean>() {
                    @Override
                    public void onNext(RongYuBean rongYuBean) {
                        if (PersonalSiteNewActivity.this.isDestroyed()) {
                            return;
                        }
                        if (rongYuBean.getCode() == 200 && rongYuBean.getData() != null) {
                            // Both lists are cleared before refilling so that a second response
                            // cannot append to the first; with a non-200 code they keep whatever
                            // they held before.
                            getRongYuPreview(PersonalSiteNewActivity.this).clear();
                            getRongYuMore(PersonalSiteNewActivity.this).clear();
                            List<String> shareDatas = rongYuBean.getData();
                            if (shareDatas != null) {
                                for (int i = 0; i < shareDatas.size(); i++) {
                                    if (i < 3) {
                                        getRongYuPreview(PersonalSiteNewActivity.this).add(shareDatas.get(i));
                                    } else {
                                        getRongYuMore(PersonalSiteNewActivity.this).add(shareDatas.get(i));
                                    }
                                }
                            }
                        }
                        // Runs even when the code is not 200 or data is null; in that case empty
                        // lists make setupRongYuList hide the section.
                        refreshRongYuList(PersonalSiteNewActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        refreshRongYuList(PersonalSiteNewActivity.this);
                    }
                });
    }

    /**
     * Loads the card for the current user sid. Because onResume calls it, the header refreshes
     * each time the page returns, for example after editing in NameCardInfoActivity. The data is
     * stored before binding because bindCardData and showRecordImage both read the cardData field
     * rather than the response.
     */
    public final void loadCard() {
        HttpUtil.getInstance().getServiceApi().getUserPage(TaipingApplication.getInstance().getUserSid())
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {

                    @Override
                    public void onNext(CardBeanRoot s) {
                        if (PersonalSiteNewActivity.this.isDestroyed()) {
                            return;
                        }
                        setCardData(PersonalSiteNewActivity.this, s.getData());
                        triggerBindCardData(PersonalSiteNewActivity.this);
                        if (s.getData() != null) {
                            // The unread-record image is loaded only for non-null data, since
                            // showRecordImage dereferences cardData.
                            refreshRecordImage(PersonalSiteNewActivity.this);
                        }
                    }
                });
    }

    /**
     * Requests recommended products for the card's work number. bindCardData calls it only after
     * checking that the work number is not empty. Success here means code 0, unlike the 200
     * checked by the comment and honor loaders. For example, 4 products give the label " (4)". An
     * error, a non-zero code or an empty list hides the whole section.
     */
    public final void loadTuiJian() {
        HttpUtil.getInstance().getServiceApi().getTpbbProducts(cardData.getWorkNumber())
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<TuiJianBean>() {
                    @Override
                    public void onError(Throwable e) {
                        llTuiJian.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TuiJianBean tuiJianBean) {
                        if (PersonalSiteNewActivity.this.isDestroyed()) {
                            return;
                        }
                        if (tuiJianBean.getCode() == 0) {
                            if (tuiJianBean.getData() != null && tuiJianBean.getData().size() > 0) {
                                llTuiJian.setVisibility(View.VISIBLE);
                                // setNewData replaces the list, since loadCard runs on every
                                // onResume, so repeated visits request the list again.
                                getTuiJianAdapter(PersonalSiteNewActivity.this).setNewData(tuiJianBean.getData());
                                tvTuiJian.setText(" (" + tuiJianBean.getData().size() + ")");
                            } else {
                                llTuiJian.setVisibility(View.GONE);
                            }
                        } else {
                            llTuiJian.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 显示红色提示图片
     */
    public final void showRecordImage() {
        // Only loads the image into ivNewFk; bindCardData decides whether that view is visible.
        GlideHelper.loadImage(PersonalSiteNewActivity.this, cardData.getUnReadRecordImagePath(), ivNewFk);
    }

    /**
     * 初始化评论列表
     */
    public final void initCommentList() {
        // The adapter starts with null data, so the empty view shows until loadComments supplies
        // items. emptyView must already exist when this runs, which onCreate ensures by inflating
        // it before calling initView. The divider is 1dp in #E6E6E6, inset 15dp on each side, and
        // the more row stays hidden until comments arrive.
        commentAdapter = new PersonalCommentAdapter(PersonalSiteNewActivity.this, R.layout.list_item_personal_comment, null);
        LinearLayout.LayoutParams emptyViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyViewParams.setMargins(0, 0, 0, DensityUtils.dp2px(PersonalSiteNewActivity.this, 20));
        emptyView.setLayoutParams(emptyViewParams);
        commentAdapter.setEmptyView(emptyView);

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(PersonalSiteNewActivity.this)
                .color(Color.parseColor("#E6E6E6"))
                .size(DensityUtils.dp2px(PersonalSiteNewActivity.this, 1))
                .margin(DensityUtils.dp2px(PersonalSiteNewActivity.this, 15), DensityUtils.dp2px(PersonalSiteNewActivity.this, 15))
                .build();
        ryComments.addItemDecoration(itemDecoration);
        llCommentMore.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PersonalSiteNewActivity.this);

        ryComments.setLayoutManager(layoutManager);
        ryComments.setAdapter(commentAdapter);
    }

    /**
     * 荣誉信息RecyclerView列表
     */
    public final void setupRongYuList() {
        // The section shows only when there is at least one preview honor. The display list is
        // filled from the preview, so the list opens collapsed with up to 3 rows. The more row
        // appears only when rongYuMore has items, for example with 4 or more honors in total.
        if (rongYuPreview != null && rongYuPreview.size() > 0) {
            llRongyu.setVisibility(View.VISIBLE);

            rongYuAdapter = new RongYuAdapter(R.layout.list_rongyu_item, rongYuDisplay);
            rongYuDisplay.addAll(rongYuPreview);
            rongYuAdapter.setNewData(rongYuDisplay);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PersonalSiteNewActivity.this);
            ryRongyu.setLayoutManager(layoutManager);
            ryRongyu.setAdapter(rongYuAdapter);

            if (rongYuMore != null && rongYuMore.size() > 0) {
                llRongyuMore.setVisibility(View.VISIBLE);
            } else {
                llRongyuMore.setVisibility(View.GONE);
            }
            // The toggle clears rongYuDisplay before refilling it, so repeated taps never double
            // the rows. Collapsing refills it from the preview alone; expanding adds the preview
            // and then the more list, keeping server order. With 5 honors it switches between 3
            // and 5 rows while the label and arrow icon swap.
            llRongyuMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    if (isRongYuExpanded(PersonalSiteNewActivity.this)) {
                        setRongYuExpanded(PersonalSiteNewActivity.this, false);
                        tvRongyu.setText("查看全部荣誉");
                        ivRongyu.setImageResource(R.drawable.icon_arrow_xia);
                        getRongYuDisplay(PersonalSiteNewActivity.this).clear();
                        getRongYuDisplay(PersonalSiteNewActivity.this).addAll(getRongYuPreview(PersonalSiteNewActivity.this));
                        getRongYuAdapter(PersonalSiteNewActivity.this).setNewData(getRongYuDisplay(PersonalSiteNewActivity.this));
                    } else {
                        setRongYuExpanded(PersonalSiteNewActivity.this, true);
                        tvRongyu.setText("收起");
                        ivRongyu.setImageResource(R.drawable.icon_arrow_shang);
                        getRongYuDisplay(PersonalSiteNewActivity.this).clear();
                        getRongYuDisplay(PersonalSiteNewActivity.this).addAll(getRongYuPreview(PersonalSiteNewActivity.this));
                        getRongYuDisplay(PersonalSiteNewActivity.this).addAll(getRongYuMore(PersonalSiteNewActivity.this));
                        getRongYuAdapter(PersonalSiteNewActivity.this).setNewData(getRongYuDisplay(PersonalSiteNewActivity.this));
                    }
                    // The tracking call runs after the list has been updated, whichever branch was
                    // taken.
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            llRongyu.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // Each of these views routes to onClick. For call, Wx and save contact, both the label and
        // its surrounding row are registered, so a tap on either does the same thing.
        tvRight.setOnClickListener(this);
        llCommentsMore.setOnClickListener(this);
        tvCall.setOnClickListener(this);
        tvAddWechat.setOnClickListener(this);
        tvSavePhone.setOnClickListener(this);

        llIntroMore.setOnClickListener(this);
        lyShareMin.setOnClickListener(this);
        visitorListBtn.setOnClickListener(this);
        btnShareMin.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        llHowUse.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llCall.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llSavePhone.setOnClickListener(this);
        ivSug.setOnClickListener(this);
    }

    /**
     * 绑定名片数据到View
     */
    public final void bindCardData() {
        // Does nothing while cardData is null, which is the case until loadCard has stored a
        // response with data.
        if (cardData != null) {
            tvName.setText(cardData.getTitle());

            // Joins merchant and organ names with " · " when both are present, shows whichever one
            // is present otherwise, and clears the text when neither is; for example, "A" and "B"
            // give "A · B", and only "B" gives "B".
            if (!TextUtils.isEmpty(cardData.getMerchantName()) && !TextUtils.isEmpty(cardData.getOrganName())) {
                tvMerchantName.setText(cardData.getMerchantName() + " · " + cardData.getOrganName());
            } else if (TextUtils.isEmpty(cardData.getMerchantName()) && !TextUtils.isEmpty(cardData.getOrganName())) {
                tvMerchantName.setText(cardData.getOrganName());
            } else if (!TextUtils.isEmpty(cardData.getMerchantName()) && TextUtils.isEmpty(cardData.getOrganName())) {
                tvMerchantName.setText(cardData.getMerchantName());
            } else {
                tvMerchantName.setText("");
            }
            // TextUtils.isEmpty is also true for null, so these two lines turn a null service time
            // or work level into "" before any setText below reads them.
            if (TextUtils.isEmpty(cardData.getServiceYearTime())) {
                cardData.setServiceYearTime("");
            }
            if (TextUtils.isEmpty(cardData.getWorkLevel())) {
                cardData.setWorkLevel("");
            }
            // 根据职级和入职日期的显示开关决定显示内容
            if (cardData.showWorkLevel && cardData.showEntryDate) {
                tvTimeLevel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cardData.getServiceYearTime()) && !TextUtils.isEmpty(cardData.getWorkLevel())) {
                    tvTimeLevel.setText(cardData.getServiceYearTime() + " · " + cardData.getWorkLevel());
                } else if (!TextUtils.isEmpty(cardData.getServiceYearTime()) && TextUtils.isEmpty(cardData.getWorkLevel())) {
                    tvTimeLevel.setText(cardData.getServiceYearTime());
                } else if (TextUtils.isEmpty(cardData.getServiceYearTime()) && !TextUtils.isEmpty(cardData.getWorkLevel())) {
                    tvTimeLevel.setText(cardData.getWorkLevel());
                } else {
                    tvTimeLevel.setText("");
                }
            } else if (!cardData.showWorkLevel && cardData.showEntryDate) {
                tvTimeLevel.setVisibility(View.VISIBLE);
                tvTimeLevel.setText(cardData.getServiceYearTime());
            } else if (cardData.showWorkLevel && !cardData.showEntryDate) {
                tvTimeLevel.setVisibility(View.VISIBLE);
                tvTimeLevel.setText(cardData.getWorkLevel());
            } else {
                tvTimeLevel.setVisibility(View.GONE);
            }

            // Writes the share count and the viewer count with the suffix shown; for example, a
            // viewer count of 8 reads "8人已看". Without a statistical block, both views keep their
            // previous text.
            if (cardData.getStatistical() != null) {
                tvAgentNumber.setText(cardData.getStatistical().getAppClickToShare() + "");
                tvCardLookNumber.setText(cardData.getStatistical().getLookCardPersonalPage() + "人已看");
            }

            // A non-empty work number shows the product section and requests it again, so products
            // reload on every onResume; loadTuiJian may hide the section once its response
            // arrives.
            if (!TextUtils.isEmpty(cardData.getWorkNumber())) {
                llTuiJian.setVisibility(View.VISIBLE);
                loadTuiJian();
            } else {
                llTuiJian.setVisibility(View.GONE);
            }

            // tvAppraisal sits inside the comment list's empty view, not in the main layout.
            if (cardData.getStatistical() != null) {
                tvAppraisal.setText(cardData.getStatistical().getUserAppraisal() + "");
            }
            // 根据是否有未读记录决定是否显示红点
            if (cardData.isUnReadRecord()) {
                ivNewFk.setVisibility(View.VISIBLE);
                vRed.setVisibility(View.VISIBLE);
            } else {
                ivNewFk.setVisibility(View.GONE);
                vRed.setVisibility(View.GONE);
            }
            // The avatar load is skipped once the activity is destroyed, matching the guards in
            // the response handlers.
            if (!isDestroyed()) {
                GlideHelper.loadImage(PersonalSiteNewActivity.this, cardData.getUserImagePath(), ivHead);
            }
        }
    }


    /**
     * Builds a Dialog whose content is laid out at 280 by 380 dp, then wires up the close,
     * share-image and copy-number buttons. The views are looked up through the dialog after
     * setContentView because they belong to the inflated dialog layout, not the activity. onClick
     * opens it only when cardData is non-null.
     */
    public final void showWxDialog() {
        Dialog dialog = new Dialog(PersonalSiteNewActivity.this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customView = inflater.inflate(R.layout.dialog_webview_wx, null);
        int width = DensityUtils.dp2px(this, 280);
        int height = DensityUtils.dp2px(this, 380);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        dialog.setContentView(customView, layoutParams);


        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        ImageView ivWx = dialog.findViewById(R.id.iv_wx);

        GlideHelper.loadImageDirect(PersonalSiteNewActivity.this, cardData.getWxImagePath(), ivWx);

        TextView tvShareWxImage = dialog.findViewById(R.id.tvShareWxImage);
        tvShareWxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                triggerShareWxImage(PersonalSiteNewActivity.this);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView tvCopyWxNumber = dialog.findViewById(R.id.tvCopyWxNumber);

        tvCopyWxNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                triggerCopyWxNumber(PersonalSiteNewActivity.this);
                ToastShow.show("已复制");
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog.show();
    }


    /**
     * Passes the card's Wx image URL to ShareUtil.saveImageFromUrl with this activity as context.
     */
    public final void shareWxImage() {
        ShareUtil.getInstance().saveImageFromUrl(PersonalSiteNewActivity.this, cardData.getWxImagePath());
    }


    /**
     * Writes the card holder into the device contacts as one raw contact with a phone data row and
     * a name data row. onClick calls it only after the read and write contacts permissions are
     * granted. The success toast shows after all three inserts have returned.
     */
    public final void saveContact() {
        ContentResolver resolver = getContentResolver();
        // 不能直接修改联系人的表，需要使用raw_contacts 的uri获取一个rawContactId
        Uri uriRawContact = Uri.parse("content://com.android.contacts/raw_contacts");
        // 所有的联系人信息
        Uri uriData = Uri.parse("content://com.android.contacts/data");
        // 1.查询联系人数据库表，查询_id
        Cursor cursor = resolver.query(uriRawContact, new String[]{ContactsContract.Contacts._ID}, // 只是查询id字段
                null, null, null);
        // 2.往联系人数据库表中_id+1，添加新的联系人，得到新的id值
        long id = 0;
        // The last row's id plus one is put into the empty raw-contact row; with an empty table
        // it stays 0 and becomes 1.
        if (cursor.moveToLast()) {
            id = cursor.getInt(0); // 0代表第一列（_id是第一列）
        }
        cursor.close();

        ContentValues values = new ContentValues();
        // The phone and name rows below are linked to the raw contact through the id the provider
        // returns for it, so both data inserts must use that value.
        id++;
        // 往uriRawContact添加一条空数据，让他生成id，这样下面添加姓名和号码用id才能关联起来
        values.put(ContactsContract.RawContacts.CONTACT_ID, id);
        // ContentUris.parseId reads the trailing numeric segment of the inserted row's URI; for
        // example, .../raw_contacts/57 gives 57, and that value replaces the computed id for the
        // two data rows.
        id = ContentUris.parseId(resolver.insert(uriRawContact, values));

        // 3.往data表中添加新的data
        // 3.1添加电话
        values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, id);
        values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.DATA1, cardData.getPhone());
        resolver.insert(uriData, values);
        // 3.2添加姓名
        values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, id);
        values.put(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, cardData.getTitle());
        resolver.insert(uriData, values);
        ToastShow.show("已保存到通讯录");
    }

    /**
     * Must run after ButterKnife.bind. It brings toolBar and ivSug to the front so they draw over
     * the scrolling content, sets up the status bar, registers all clicks and the scroll listener,
     * and creates the empty product and comment adapters that the later loads fill.
     */
    public void initView() {
        tvRight.setText("编辑");
        toolBar.bringToFront();
        GlideHelper.loadImage(PersonalSiteNewActivity.this, TaipingApplication.getInstance().getThirdImageUrl(), ivSug);
        ivSug.bringToFront();

        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

        applyImmersionBar(rlBg);

        bindClickListeners();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 50dp of scroll the toolbar turns opaque #232323 with a black status bar; at
                // or under 50dp it goes back to fully transparent (alpha 0). ImmersionBar is
                // re-initialised on every scroll callback.
                if (scrollY > DensityUtils.dp2px(PersonalSiteNewActivity.this, 50)) {
                    toolBar.setBackgroundColor(Color.parseColor("#232323"));
                    immersionBar.fitsSystemWindows(false)
                            .statusBarColor(R.color.black)
                            .statusBarDarkFont(true, 0.2f)
                            .titleBar(toolBar)
                            .init();
                } else {
                    toolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    immersionBar.fitsSystemWindows(false)
                            .transparentStatusBar()
                            .statusBarDarkFont(true, 0.2f)
                            .titleBar(toolBar)
                            .init();
                }
            }
        });
        // Created here with null data so that loadTuiJian always has an adapter to call setNewData
        // on; onResume, and so the first product request, runs only after onCreate has finished.
        tuiJianAdapter = new TuiJianAdapter(R.layout.list_tuijian_item, null, PersonalSiteNewActivity.this);
        ryTuiJian.setLayoutManager(new LinearLayoutManager(PersonalSiteNewActivity.this));
        ryTuiJian.setAdapter(tuiJianAdapter);
        initCommentList();
    }

    /**
     * Called only from loadCups with a non-empty list. A single cup uses the large text view with
     * a background chosen by rank: rank 1 and rank 2 get their own art, and any other rank gets
     * the third style. The text reads as the date, two spaces, then the rank label; rank 2 ends in
     * "NO.2".
     */
    public final void updateCupsView() {
        if (cups.size() == 1) {
            tvCupsNumSingle.setVisibility(View.VISIBLE);
            recyclerViewCups.setVisibility(View.GONE);
            if (cups.get(0).getRankNum() == 1) {
                tvCupsNumSingle.setBackgroundResource(R.drawable.icon_cups_1_large);
            } else if (cups.get(0).getRankNum() == 2) {
                tvCupsNumSingle.setBackgroundResource(R.drawable.icon_cups_2_large);
            } else {
                tvCupsNumSingle.setBackgroundResource(R.drawable.icon_cups_3_large);
            }
            tvCupsNumSingle.setText(cups.get(0).getDate() + "  达人榜NO." + cups.get(0).getRankNum());
        } else {
            tvCupsNumSingle.setVisibility(View.GONE);
            recyclerViewCups.setVisibility(View.VISIBLE);
            // The grid column count follows the list size: 2 for two cups, 3 and 4 for three and
            // four, and 5 for anything larger. For example, 7 cups lay out as a row of 5 and a row
            // of 2.
            int spService = 2;
            if (cups.size() == 3) {
                spService = 3;
            } else if (cups.size() == 4) {
                spService = 4;
            } else if (cups.size() > 4) {
                spService = 5;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(this, spService); // 设置网格布局
            // Each grid cell uses the same rank rule as the single-cup view, but with the small
            // icons: ranks 1 and 2 get their own icon, and every other rank shows the third icon.
            cupsAdapter = new CommAdapter<CupsBean>(R.layout.list_cups_item) {
                @Override
                public void convert(BaseViewHolder helper, CupsBean item) {
                    ImageView ivCupsBg = helper.getView(R.id.iv_cups_bg);
                    TextView tvCupsDate = helper.getView(R.id.tv_cups_date);
                    TextView tvCupsNum = helper.getView(R.id.tv_cups_num);
                    if (item.getRankNum() == 1) {
                        ivCupsBg.setImageResource(R.drawable.icon_cups_1);
                    } else if (item.getRankNum() == 2) {
                        ivCupsBg.setImageResource(R.drawable.icon_cups_2);
                    } else {
                        ivCupsBg.setImageResource(R.drawable.icon_cups_3);
                    }
                    tvCupsDate.setText(item.getDate());
                    tvCupsNum.setText("达人榜NO." + item.getRankNum());
                }
            };
            recyclerViewCups.setLayoutManager(layoutManager);
            recyclerViewCups.setAdapter(cupsAdapter);
            // The adapter receives the shared cups list itself, which loadCups has just refilled.
            cupsAdapter.setNewData(cups);
        }
    }

    /**
     * Fetches cup records through the mall API. Non-null data replaces the list contents; zero
     * records hide the section, and otherwise it is shown and rendered. A null response or null
     * data leaves the section as laid out.
     */
    public final void loadCups() {
        HttpUtil.getInstance().createMallApi().getWinRecords(TaipingApplication.getInstance().getUserSid())
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CupsBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CupsBean>> listResponseBean) {
                        if (PersonalSiteNewActivity.this.isDestroyed()) {
                            return;
                        }
                        if (listResponseBean != null && listResponseBean.getData() != null) {
                            getCups(PersonalSiteNewActivity.this).clear();
                            getCups(PersonalSiteNewActivity.this).addAll(listResponseBean.getData());
                            if (getCups(PersonalSiteNewActivity.this).size() == 0) {
                                llRecordCups.setVisibility(View.GONE);
                            } else {
                                llRecordCups.setVisibility(View.VISIBLE);
                                refreshCupsView(PersonalSiteNewActivity.this);
                            }
                        }
                    }

                });
    }

    /**
     * The order here matters: the view fields are bound right after setContentView; the lists are
     * allocated before initView and the loads, whose callbacks fill them; and emptyView and
     * tvAppraisal exist before initCommentList uses them. Nested scrolling is turned off on the
     * two lists inside the NestedScrollView so that they scroll with the page.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the analytics lifecycle helper to this activity under the page name shown.
        AnalysysLifecycler.create()
                .bind(this, "智慧名片");

        loadingDialog = new LoadingDialog(this);
        setContentView(R.layout.activity_personal_info_new);
        ButterKnife.bind(this);
        ImageUtils.setupWindow(PersonalSiteNewActivity.this);

        ImageUtils.setupStatusBar(PersonalSiteNewActivity.this);
        comments = new ArrayList<>();
        rongYuPreview = new ArrayList<>();
        rongYuMore = new ArrayList<>();
        rongYuDisplay = new ArrayList<>();
        cups = new ArrayList<>();
        emptyView = LayoutInflater.from(PersonalSiteNewActivity.this).inflate(R.layout.list_personal_index_header, null);
        tvAppraisal = emptyView.findViewById(R.id.tv_user_appraisal);
        ryComments.setNestedScrollingEnabled(false);
        ryTuiJian.setNestedScrollingEnabled(false);

        // Honors and cups load once per activity instance, while the card and comments reload in
        // onResume.
        initView();
        loadRongYu();
        loadCups();
    }


    /**
     * Reloads the card and comments each time the page becomes visible, for example after
     * returning from the edit or comment screens, so changes made there show up; binding the card
     * then reloads the products.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickHelper.trackCardView(this);
        loadCard();
        loadComments();
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // The shared tracking call after the switch runs for every click, including ids that match
        // no case.
        switch (v.getId()) {
            case R.id.iv_sug://建议
                // Opens the configured third-party H5 URL in WebViewActivity with an empty title
                // argument.
                WebViewActivity.startWebView(this, TaipingApplication.getInstance().getThirdH5Url(), "");
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ly_share_min:
                // shareCard reads cardData throughout, so sharing is ignored until the card has
                // loaded.
                if (cardData != null) {
                    shareCard();
                }
                break;
            case R.id.btn_share_min:
                if (cardData != null) {
                    shareCard();
                }
                break;
            case R.id.ll_how_use:
                // Records the browse on the server, ignoring the response, and then opens the
                // usage page under the configured H5 base URL.
                HttpUtil.getInstance().getServiceApi().recordBrowse()

                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                            }
                        });
                MobclickHelper.trackUseCardView(this);
                WebViewActivity.startWebView(
                        PersonalSiteNewActivity.this,
                        TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() + "/how-user-card.html", "");
                break;
            case R.id.visitor_list_btn:
                // 访客记录
                if (cardData != null) {
                    // The visitor list needs the card's sid, so this does nothing until the card
                    // has loaded.
                    VisitorListAcitiviy.launch(PersonalSiteNewActivity.this, cardData.getSid());
                }
                break;
            case R.id.tv_right:
                NameCardInfoActivity.start(PersonalSiteNewActivity.this, false);
                break;
            case R.id.ll_call:
            case R.id.tv_call: {
                if (cardData != null) {
                    // dialPhone opens the dialer with the number filled in rather than placing the
                    // call.
                    dialPhone(cardData.getPhone());
                } else {
                    ToastShow.show("未获取到名片信息");
                }
            }
            break;
            case R.id.iv_more:
            case R.id.tv_more://了解更多
            case R.id.ll_intro_more://了解更多
                WebViewActivity.startWebView(this, TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() + "/company-introduction.html", "");
                break;
            case R.id.ll_wechat:
            case R.id.tv_add_wechat://点击查看微信
                if (cardData != null) {
                    showWxDialog();
                } else {
                    ToastShow.show("未获取到名片信息");
                }

                break;
            case R.id.ll_save_phone:
            case R.id.tv_save_phone://点击保存至通讯录
                if (cardData != null) {
                    // From API 23 on, both contacts permissions must be granted before saveContact
                    // runs; if either is missing, both are requested together with request code
                    // 101.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] permissions = new String[]{
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.READ_CONTACTS,
                        };
                        boolean granted = true;
                        for (String str : permissions) {
                            if (TaipingApplication.getAppContext().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                            }
                        }
                        if (granted) {
                            saveContact();
                        } else {
                            this.requestPermissions(permissions, 101);
                        }
                    }
                } else {
                    ToastShow.show("未获取到名片信息");
                }
                break;
            case R.id.ll_comments_more:
                // Opens the full comment list with the appraisal count, which exists only when the
                // card has a statistical block.
                if (cardData != null && cardData.getStatistical() != null) {
                    PersonalCommentActivity.start(PersonalSiteNewActivity.this, cardData.getStatistical().getUserAppraisal());
                }
                break;
        }

        BeidouAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Builds a "tel:" URI from the number, so "123" becomes tel:123. ACTION_DIAL only pre-fills
     * the dialer and the user still has to press call, so no call permission is needed.
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Builds the card share. One random UUID linkId goes into the mini-program path, the share
     * bean and the share-tracking call, so all three refer to the same share. The company falls
     * back to "" when the merchant name is empty. The service level is copied from tvTimeLevel
     * only while it is visible, so the share shows what the page shows.
     */
    public final void shareCard() {
        EventTracker.trackSmartCard(PersonalSiteNewActivity.this);
        String linkId = UUID.randomUUID()
                .toString();
        ShareContentBean shareContentBean = new ShareContentBean();
        if (!TextUtils.isEmpty(cardData.getMerchantName())) {
            shareContentBean.setCompany(cardData.getMerchantName());
        } else {
            shareContentBean.setCompany("");
        }
        if (tvTimeLevel.getVisibility() == View.VISIBLE) {
            shareContentBean.setServiceLevel(tvTimeLevel.getText().toString());
        }
        shareContentBean.shareTitle = "您好，我是" + cardData.getTitle() + "，这是我的电子名片，请您惠存！";
        shareContentBean.avatarUrl = cardData.getUserImagePath();
        shareContentBean.nickName = cardData.getTitle();
        shareContentBean.setLinkId(linkId);
        shareContentBean.setShareId(TaipingApplication.getInstance()
                .getUserSid());

        shareBuilder = new ShareHelper.Builder();
        StringBuilder sb = new StringBuilder();
        // For sid S and linkId L, the path becomes
        // /pages/home/index?userId=S&userCardSid=S&linkId=L&shareUserId=S&cardSourceEnum=EXHIBITION_INDUSTRY&cardTypeEnum=ANNUAL_CARD&navToPage=pages%2Fpersonal-page%2Findex,
        // because URLEncoder turns each slash in the target page into %2F and leaves the hyphen
        // alone.
        sb.append("/pages/home/index");
        sb.append("?userId=" + TaipingApplication.getInstance()
                .getUserSid());
        sb.append("&userCardSid=" + TaipingApplication.getInstance()
                .getUserSid());

        sb.append("&linkId=" + linkId);
        sb.append("&shareUserId=" + TaipingApplication.getInstance()
                .getUserSid());

        sb.append("&cardSourceEnum=" + "EXHIBITION_INDUSTRY" + "&cardTypeEnum=" + "ANNUAL_CARD");

        sb.append("&navToPage=" + URLEncoder.encode("pages/personal-page/index"));
        shareBuilder.setMinPagePath(sb.toString());


        // ShareUtil receives the same path string that the builder carries.
        ShareUtil.getInstance()
                .onShareEvent(sb.toString());

        // Attaching shareListener lets the loading dialog follow the share from start to end.
        shareBuilder.setShareBeanWrapper(shareContentBean).setShareListener(shareListener);
        ShareHelper shareHelper = new ShareHelper(shareBuilder);
        shareHelper.shareMiniProgramCard();

        MobclickHelper.getInstance().loadDataById(0);
        // Passes the card sid, the title and the same linkId that the path and bean carry.
        MobclickHelper.getInstance().shareItemTo(0, 4,
                cardData.getSid(), cardData.getTitle(), "", linkId);

        // Reports the share click to the server after the share has been started; the result does
        // not affect the share itself.
        reportShare();
    }
}
