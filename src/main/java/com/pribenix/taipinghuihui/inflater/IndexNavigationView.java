/*
 * Builds a home-screen panel of entry buttons, a guest-ranking area hosted in frameSort, and the
 * card and personal-page shortcuts. initView looks up every view, creates an IndexGuestSortView
 * with frameSort as its parent, and routes all seven clicks to onClick, which logs a MobclickAgent
 * event and opens a screen. The card entry picks its target from isUseCard, which only update
 * changes; the personal-page entry first asks the server for card info through isNeedInfo. Ranking
 * data arrives through the GuestPresenter.CallIndexGuest callbacks, which forward the rows, or an
 * empty list on failure, to the ranking view.
 */
package com.pribenix.taipinghuihui.inflater;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.BaseInflateView;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.SimpleUserInfoBean;
import com.pribenix.taipinghuihui.ui.home.GuestArticleSortActivity;
import com.pribenix.taipinghuihui.ui.home.GuestGoodsSortActivity;
import com.pribenix.taipinghuihui.ui.home.GuestSortActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.presenter.GuestPresenter;
import com.pribenix.taipinghuihui.ui.mine.PersonalSiteActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.ShareClueActivity;
import com.pribenix.taipinghuihui.util.DialogUtil;
import app.util.GsonUtils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

/**
 *
 * 首页导航
 * @deprecated
 */
@Deprecated
public class IndexNavigationView extends BaseInflateView implements View.OnClickListener, GuestPresenter.CallIndexGuest {

    private TextView tvGetGuest;
    private TextView tvShareClub;
    private TextView tvMarketingCard;
    private TextView tvMinePage;
    private RelativeLayout layoutGoodAcquisition;
    private RelativeLayout layoutArticleGetGuest;
    private FrameLayout frameSort;
    private IndexGuestSortView sortView;

    /**
     * Chooses the marketing-card target in onClick; it stays false until update sees the state
     * "Unused".
     */
    private boolean isUseCard = false;

    public IndexNavigationView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initView() {
        tvGetGuest = getRootView().findViewById(R.id.tv_get_guest);
        tvShareClub = getRootView().findViewById(R.id.tv_share_clue);
        tvMarketingCard = getRootView().findViewById(R.id.tv_marketing_card);
        tvMinePage = getRootView().findViewById(R.id.tv_mine_page);
        layoutGoodAcquisition = getRootView().findViewById(R.id.layout_good_acquisition);
        layoutArticleGetGuest = getRootView().findViewById(R.id.layout_article_get_guest);
        frameSort = getRootView().findViewById(R.id.frame_sort);
        // Kept as a field so guestData and OnFailed can pass it rows; frameSort is handed over as
        // its parent.
        sortView = new IndexGuestSortView(getContext(), frameSort);
        // frameSort is registered as a whole, so a tap on the ranking area opens
        // GuestSortActivity.
        setOnClick(tvGetGuest, tvShareClub, tvMarketingCard, tvMinePage, layoutGoodAcquisition, layoutArticleGetGuest, frameSort);
    }

    /**
     * Assigns this object as the listener of each given view; a null entry throws
     * NullPointerException, so every id looked up in initView must exist in the layout.
     */
    public void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case except tv_mine_page logs its own analytics key before navigating; tv_mine_page
        // logs nothing here and leaves navigation to the server reply handled in isNeedInfo.
        switch (v.getId()) {
            case R.id.frame_sort:
                MobclickAgent.onEvent(getContext(), "home_guest_sort");
                GuestSortActivity.start(getContext());
                break;
            case R.id.layout_article_get_guest:
                MobclickAgent.onEvent(getContext(), "home_guest_article");
                GuestArticleSortActivity.start(getContext());
                break;
            case R.id.layout_good_acquisition:
                MobclickAgent.onEvent(getContext(), "home_guest_good");
                GuestGoodsSortActivity.start(getContext());
                break;
            case R.id.tv_get_guest:
                MobclickAgent.onEvent(getContext(), "home_guest_manager");
                GuestManagerListActivity.launch(getContext());
                break;
            case R.id.tv_share_clue:
                MobclickAgent.onEvent(getContext(), "home_share_clue");
                ShareClueActivity.launch(getContext());
                break;
            case R.id.tv_marketing_card:
                MobclickAgent.onEvent(getContext(), "home_marketing_card");
                // Example: after update with the state "Unused", isUseCard is true and the tap
                // opens CardEditActivity with is_from_mine set; any other state opens
                // CardPicActivity.
                if (isUseCard) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_mine", true);
                    IntentUtil.startActivity(getContext(), CardEditActivity.class, bundle);
                } else {
                    IntentUtil.startActivity(getContext(), CardPicActivity.class);
                }
                break;

            case R.id.tv_mine_page:
                isNeedInfo();

                break;
            default:
                break;
        }

    }


    /**
     * 判断是否需要填写信息
     */
    private void isNeedInfo() {
        // Requests the user's card info and picks a screen from the reply; nothing opens until the
        // reply arrives, and a network error only shows a toast.
        HttpUtil.getInstance().getMallInterface().getNewUserCardInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<CardBeanRoot>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastShow.showShort("获取名片信息出错");
                    }

                    @Override
                    public void onNext(CardBeanRoot cardBeanRoot) {
                        // A response with code 200 and no data opens the info form as well.
                        if (cardBeanRoot.getCode() == 200) {
                            // The checks run in a fixed order: image path, phone, WxNumber,
                            // WxImagePath. The first empty field opens NameCardInfoActivity with
                            // true and stops.
                            if (cardBeanRoot.getData() == null || TextUtils.isEmpty(cardBeanRoot.getData().getUserImagePath())) {
                                NameCardInfoActivity.start(getContext(), true);
                                return;
                            }

                            if (TextUtils.isEmpty(cardBeanRoot.getData().getPhone())) {
                                NameCardInfoActivity.start(getContext(), true);
                                return;
                            }

                            if (TextUtils.isEmpty(cardBeanRoot.getData().getWxNumber())) {
                                NameCardInfoActivity.start(getContext(), true);
                                return;
                            }

                            if (TextUtils.isEmpty(cardBeanRoot.getData().getWxImagePath())) {
                                NameCardInfoActivity.start(getContext(), true);
                                return;
                            }

                            // Reached only when all four fields are non-empty.
                            PersonalSiteNewActivity.start(getContext());
                        } else {
                            // Any code other than 200 shows the server's message instead of
                            // navigating.
                            ToastShow.showShort(cardBeanRoot.getMessage());
                        }

                    }
                });

    }


    /**
     * Fetches the user's base info and, if a card exists, reads the card cached as JSON under
     * "user_card" in shared preferences to choose between the personal site page and the homepage
     * dialog.
     */
    private void hasCard() {
        HttpUtil.getInstance().getMallInterface().getUserBaseInfo().
                compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Subscriber<SimpleUserInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logl.e("设置用户基本信息报错:" + e.getMessage());
                    }

                    @Override
                    public void onNext(SimpleUserInfoBean simpleUserInfoBeanBaseBean) {

                        // A non-200 reply, or a reply without data, ends silently with no message.
                        if (simpleUserInfoBeanBaseBean.getCode() != 200) {
                            return;
                        }
                        Logl.d("接口成功：" + new Date().toLocaleString());
                        if (simpleUserInfoBeanBaseBean.getData() != null) {
                            if (simpleUserInfoBeanBaseBean.getData().getCard() != null) {
                                MobclickAgent.onEvent(getContext(), "home_user_page");
                                // Defaults to an empty string when nothing is cached; the parsed
                                // bean's state decides the branch below.
                                String userCardStr = SharedPreferenceUtil.getInstance().getString("user_card", "");
                                SimpleUserInfoBean.CardBean oldCardInfoBean = GsonUtils.fromJson(userCardStr, SimpleUserInfoBean.CardBean.class);
                                if (TextUtils.equals("Used", oldCardInfoBean.getState())) {
                                    //跳转详情页
                                    PersonalSiteActivity.launch(getContext());
                                } else {
                                    // The dialog needs a FragmentManager, so it is shown only when
                                    // the context is a FragmentActivity; otherwise this branch
                                    // does nothing.
                                    if (getContext() instanceof FragmentActivity) {
                                        DialogUtil.showPersonalHomepageDialog(getContext(), ((FragmentActivity) getContext()).getSupportFragmentManager());
                                    }
                                }


                                // Runs after either branch above, so this launch happens whether
                                // or not the dialog was shown or the first launch ran.
                                PersonalSiteActivity.launch(getContext());
                            } else {
                                // A user with no card gets only this toast.
                                ToastShow.showShort("请先开启“营销名片”后再使用此功能");
                            }

                        }
                    }
                });
    }

    /**
     * 更新名片状态
     */
    public void update(SimpleUserInfoBean simpleUserInfoBean) {

        // TextUtils.equals is null-safe, so a null state sets isUseCard to false; only the exact
        // string "Unused" sets it to true. The bean itself must not be null.
        if (TextUtils.equals("Unused", simpleUserInfoBean.getState())) {
            Logl.e("card:" + "Unused");
            isUseCard = true;
        } else {
            isUseCard = false;
        }
    }

    @Override
    public void guestData(List<GuestSortBean.DataBean> dataBeans) {
        // The null check guards a call made before initView has created the ranking view.
        if (sortView != null) {
            sortView.updateGuestSort(dataBeans);
        }
    }

    @Override
    public void OnFailed(String msg) {
        ToastShow.showShort(msg);
        // Clearing the ranking with an empty list shows its empty text and hides its progress bar
        // after the toast.
        sortView.updateGuestSort(new ArrayList<>());

    }

    @Override
    public int getLayout() {
        return R.layout.index_navigation_view;
    }
}
