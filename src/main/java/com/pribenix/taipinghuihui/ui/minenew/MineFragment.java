/*
 * Builds the account screen shown inside MainActivity. It binds its views, sends every registered
 * tab and button to one click handler, and reloads user and order data from the network each time
 * the fragment resumes. onResume starts getUserBaseInfo and getOrderCount, and their onNext
 * callbacks fill the header, the card block, points, wallet and order badges. getUserBaseInfo also
 * keeps the response in simpleUserInfoBean, which onClick reads to choose the card and profile
 * destinations, so those taps do nothing until a response has arrived. A scroll listener fades the
 * title bar and switches the status bar between two styles as the page moves.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderCountBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.SimpleUserInfoBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.AfterSalesActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mine.AboutUsActivity;
import com.pribenix.taipinghuihui.ui.mine.FeedbackActivity;
import com.pribenix.taipinghuihui.ui.mine.MySubActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.UserInfoActivityNew;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.newhome.MyPointsActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.tuijianshangjia.TuijianShangjiaActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.WalletDetailActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RegularUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import app.net.observer.ToastErrorObserver;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.mine.MineTabView;
import com.pribenix.taipinghuihui.widget.CustomScrollView;
import com.pribenix.taipinghuihui.widget.PointView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Subscriber;

/**
 * Registers itself as the OnClickListener for every clickable view, and onClick tells them apart
 * only by view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Scroll container whose custom listener, installed in initView, drives the title-bar fade and
     * the status-bar switch.
     */
    @BindView(R.id.scroll_mine_main)
    CustomScrollView mScrollView;
    /**
     * Order badges: getOrderCount fills mineTab1Point, mineTab2Point, mineTab3Point and
     * mineTab5Point from the order-count response.
     */
    @BindView(R.id.mine_tab1_point)
    PointView mineTab1Point;
    @BindView(R.id.mine_tab2_point)
    PointView mineTab2Point;
    @BindView(R.id.mine_tab3_point)
    PointView mineTab3Point;
    @BindView(R.id.mine_tab4_point)
    PointView mineTab4Point;
    @BindView(R.id.mine_tab5_point)
    PointView mineTab5Point;
    /**
     * Clickable wrapper around the avatar. A tap opens the profile screen, but only once a
     * response with a profile has been cached.
     */
    @BindView(R.id.mine_user_img)
    RelativeLayout mineUserImg;
    @BindView(R.id.mine_user_imge)
    CircleImageView mineUserImge;
    @BindView(R.id.mine_user_name)
    TextView mineUserName;
    /**
     * Header points label. It shares its click destination with integralBtn, and getUserBaseInfo
     * rewrites it with the point count.
     */
    @BindView(R.id.mine_tag_jifen)
    TextView jifen_tag;
    @BindView(R.id.wallet_txt)
    TextView walletTxt;
    @BindView(R.id.score_txt)
    TextView scoreTxt;
    @BindView(R.id.wallet_btn)
    LinearLayout walletBtn;
    @BindView(R.id.integral_btn)
    LinearLayout integralBtn;
    @BindView(R.id.mine_order)
    RelativeLayout mine_order;
    @BindView(R.id.mine_tab1)
    LinearLayout tab1;
    @BindView(R.id.mine_tab2)
    LinearLayout tab2;
    @BindView(R.id.mine_tab3)
    LinearLayout tab3;
    @BindView(R.id.mine_tab4)
    LinearLayout tab4;
    @BindView(R.id.mine_tab5)
    LinearLayout tab5;
    /**
     * Card entry tab. getUserBaseInfo shows it for a Used card and hides it when the card is
     * Disabled or absent.
     */
    @BindView(R.id.mine_tab6)
    MineTabView tab6;
    @BindView(R.id.mine_tab7)
    MineTabView tab7;
    @BindView(R.id.mine_tab8)
    MineTabView tab8;
    @BindView(R.id.mine_tab9)
    MineTabView tab9;
    @BindView(R.id.mine_tab10)
    MineTabView tab10;
    @BindView(R.id.mine_tab11)
    MineTabView tab11;
    @BindView(R.id.mine_tab12)
    MineTabView tab12;
    /**
     * haveCardLayout and noCardLayout are alternative card panels. Used shows the first, Unused
     * shows the second, and Disabled or no card hides both.
     */
    @BindView(R.id.rl_have_card)
    RelativeLayout haveCardLayout;
    @BindView(R.id.ll_no_card)
    LinearLayout noCardLayout;
    @BindView(R.id.card_name)
    TextView tvCardName;
    @BindView(R.id.card_shanghu_name)
    TextView tvCardShangHuName;
    @BindView(R.id.card_phone)
    TextView tvCardPhone;
    @BindView(R.id.card_pionst)
    TextView tvCardLabels;
    @BindView(R.id.card_img)
    ImageView ivCard;
    /**
     * Divider that getUserBaseInfo hides together with tab6 when the card is Disabled or absent.
     */
    @BindView(R.id.card_xian)
    View cardXian;
    /**
     * Title bar whose alpha follows scrolling: 0 after onMoveToUp, 1 after onMoveToDown, and the
     * reported value while moving.
     */
    @BindView(R.id.mine_title)
    FrameLayout rlMine;
    @BindView(R.id.mine_tag_1)
    TextView userLabel_1;
    @BindView(R.id.mine_tag_2)
    TextView userLabel_2;
    @BindView(R.id.mine_tag_3)
    TextView userLabel_3;
    /**
     * Colors injected by ButterKnife. White and black are swapped onto mineRight as the scroll
     * direction changes.
     */
    @BindColor(android.R.color.white)
    int colorWhite;
    @BindColor(R.color.mall_black)
    int colorBlack;
    @BindColor(android.R.color.transparent)
    int colorTransparent;
    @BindView(R.id.title_content)
    TextView mineTitle;
    /**
     * Right-hand title action. It opens the message center and changes its text color with the
     * scroll direction.
     */
    @BindView(R.id.mine_tab11314)
    TextView mineRight;
    @BindView(R.id.mine_follwers_num)
    TextView mineFollwersNum;
    @BindView(R.id.mine_article_num)
    TextView mineArticleNum;
    @BindView(R.id.mine_apply_btn)
    TextView applyBtn;
    @BindView(R.id.mine_tab1_ic)
    YanweiTextView tab1Ic;
    @BindView(R.id.mine_tab2_ic)
    YanweiTextView tab2Ic;
    @BindView(R.id.mine_tab3_ic)
    YanweiTextView tab3Ic;
    @BindView(R.id.mine_tab4_ic)
    YanweiTextView tab4Ic;
    @BindView(R.id.mine_tab5_ic)
    YanweiTextView tab5Ic;
    @BindView(R.id.mine_home_ic)
    YanweiTextView homeIc;
    /**
     * Last user-info response, null until the first onNext in getUserBaseInfo. onClick checks each
     * level for null before reading it.
     */
    private SimpleUserInfoBean simpleUserInfoBean;

    @Override
    public void initView(View view) {
        // Must come first: every bound field is null until ButterKnife.bind runs, so each setText
        // and listener call below depends on this order.
        ButterKnife.bind(this, view);
        //订单的图标
        homeIc.setText("\ue69e");
        tab1Ic.setText("\ue7c8");
        tab2Ic.setText("\ue69c");
        tab3Ic.setText("\ue803");
        tab4Ic.setText("\ue701");
        tab5Ic.setText("\ue69d");
        // Each MineTabView receives a glyph string and a visible caption through setIc.
        tab6.setIc("\ue6b1","营销名片");
        tab7.setIc("\ue601","我的关注");
        tab8.setIc("\ue613","我的收藏");
        tab9.setIc("\ue663","意见反馈");
        tab10.setIc("\ue600","关于我们");
        tab11.setIc("\ue607","系统设置");
        tab12.setIc("\ue608","供应商推荐");

        // Putting the twelve tabs in one array lets a single loop register this fragment as their
        // listener.
        View[] views = new View[]{tab1, tab2, tab3, tab4, tab5, tab6, tab7, tab8, tab9, tab10, tab11, tab12};
        for (View tabView : views) {
            tabView.setOnClickListener(this);
        }

        // The non-tab views are registered one by one, and each of them has a matching case in
        // onClick.
        applyBtn.setOnClickListener(this);
        mineUserImg.setOnClickListener(this);
        mine_order.setOnClickListener(this);
        integralBtn.setOnClickListener(this);
        jifen_tag.setOnClickListener(this);
        walletBtn.setOnClickListener(this);
        haveCardLayout.setOnClickListener(this);
        noCardLayout.setOnClickListener(this);
        mineRight.setOnClickListener(this);

        // The scroll view reports three events. The two direction callbacks set fixed end states,
        // and onMoveIng passes an intermediate alpha.
        mScrollView.setCustomScrollChangeListner(new CustomScrollView.CustomScrollChangeListner() {
            @Override
            public void onMoveToUp() {
                // Scrolling up clears the title, turns mineRight white and makes the bar fully
                // transparent (alpha 0).
                mineTitle.setText("");
                mineRight.setTextColor(colorWhite);
                //change status bar color

                ((MainActivity) getActivity()).setStateBarBlack();
                rlMine.setAlpha(0);
                Logl.e("向上滑");
            }

            @Override
            public void onMoveToDown() {
                // Scrolling down restores the 我的 title, black action text and an opaque bar. The
                // status-bar calls require the host to be a MainActivity, or the cast throws
                // ClassCastException.
                mineTitle.setText("我的");
                mineRight.setTextColor(colorBlack);
                //change status bar color

                ((MainActivity) getActivity()).setStateBarWhite();
                rlMine.setAlpha(1);
                Logl.e("向下滑");
            }

            @Override
            public void onMoveIng(float alpha) {
                // Applies the alpha as reported, so the bar's opacity follows the scroll between
                // the two end states.
                rlMine.setAlpha(alpha);
            }
        });

    }

    /**
     * Left empty, because setup happens in initView and data loading in onResume.
     */
    @Override
    protected void initOperation() {

    }

    @Override
    public void onClick(View view) {
        // Picks the destination screen from the clicked view's id.
        switch (view.getId()) {
            case R.id.mine_tab1:
                // The first three order tabs open OrderActivity with currentitem 1, 2 or 3. The
                // bundle variable declared here is reused by the next two cases because all switch
                // cases share one scope.
                Bundle bundle = new Bundle();
                bundle.putInt("currentitem", 1);
                IntentUtil.startActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.mine_tab2:
                bundle = new Bundle();
                bundle.putInt("currentitem", 2);
                IntentUtil.startActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.mine_tab3:
                bundle = new Bundle();
                bundle.putInt("currentitem", 3);
                IntentUtil.startActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.mine_tab5:
                IntentUtil.startActivity(getActivity(), AfterSalesActivity.class);
                break;
            case R.id.mine_tab6:
                // The card tab needs the cached response all the way down to its card, and any
                // null level returns silently. State Unused opens CardEditActivity, and any other
                // state opens CardPicActivity; a null state goes there too, because the literal
                // sits on the left of equals.
                if (simpleUserInfoBean == null) {
                    return;
                }
                if (simpleUserInfoBean.getData() == null) {
                    return;
                }
                if (simpleUserInfoBean.getData().getCard() == null) {
                    return;
                }

                if ("Unused".equals(simpleUserInfoBean.getData().getCard().getState())) {
                    IntentUtil.startActivity(mContext, CardEditActivity.class);
                } else {
                    IntentUtil.startActivity(mContext, CardPicActivity.class);
                }
                break;
            case R.id.mine_tab7:
                IntentUtil.startActivity(mContext, MySubActivity.class);
                break;
            case R.id.mine_tab8:

                break;
            case R.id.mine_tab9:
                IntentUtil.startActivity(mContext, FeedbackActivity.class);
                break;
            case R.id.mine_tab10:
                IntentUtil.startActivity(mContext, AboutUsActivity.class);
                break;
            case R.id.mine_tab11:
                // Settings and the profile screen are the entries started for a result, with
                // request codes 1929 and 1110, so their results come back through this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(mContext, SettingActivity.class), 1929);
                break;
            case R.id.mine_tab12:
                IntentUtil.startActivity(mContext, TuijianShangjiaActivity.class);
                break;

            case R.id.mine_apply_btn:
                IntentUtil.startActivity(mContext, AuthorApproveActivity.class);
                break;

            // The order header opens OrderActivity through its launch helper, with no currentitem
            // bundle.
            case R.id.mine_order:
                OrderActivity.launch(mContext);
                break;
            case R.id.wallet_btn:
                IntentUtil.startActivity(mContext, WalletDetailActivity.class);
                break;

            // The points button and the header points label fall through to the same points
            // screen.
            case R.id.integral_btn:
            case R.id.mine_tag_jifen:
                IntentUtil.startActivity(mContext, MyPointsActivity.class);
                break;
            case R.id.rl_have_card:
                IntentUtil.startActivity(mContext, CardPicActivity.class);
                break;


            case R.id.ll_no_card:
                Intent intent = new Intent(getActivity(), CardEditActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.mine_tab11314:
                MessageCenterActivity.start(getContext());
                break;
            case R.id.mine_user_img:
                // Opening the profile also requires a cached profile. The profile object travels
                // as the user_profile extra.
                if (simpleUserInfoBean == null) {
                    return;
                }
                if (simpleUserInfoBean.getData() == null) {
                    return;
                }
                if (simpleUserInfoBean.getData().getProfile() == null) {
                    return;
                }
                Intent profileIntent = new Intent(mContext, UserInfoActivityNew.class);
                profileIntent.putExtra("user_profile", simpleUserInfoBean.getData().getProfile());
                startActivityForResult(profileIntent, 1110);
                // Called right after starting the activity, so the slide-in and slide-out
                // animations apply to this transition.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_fragment_mine;
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so coming back from the order, card, profile or
        // settings screens refreshes the badges and the header from the server.
        super.onResume();
        Logl.e("mineFragment:onResume");
        getUserBaseInfo();
        getOrderCount();

    }

    /**
     * Shows the order counts as badges only when the response code is 200; any other code leaves
     * the badges unchanged. Only onNext is overridden, so errors are left to ToastErrorObserver.
     */
    void getOrderCount() {
        HttpUtil.getInstance().getMuchInterface().getOrderCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ToastErrorObserver<OrderCountBean>() {
                    @Override
                    public void onNext(OrderCountBean data) {
                        if (data.getCode() == 200) {
                            mineTab1Point.show(data.getData().getWaitingPay());
                            mineTab2Point.show(data.getData().getWaitingDelivery());
                            mineTab3Point.show(data.getData().getWaitingReceive());
                            // The refund count is read as a string and parsed to an int before
                            // display, so "3" becomes 3, while the other counts are passed
                            // straight to show.
                            mineTab5Point.show(Integer.parseInt(data.getData().getRefund()));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /***
     * 获取用户基本资料
     */
    private void getUserBaseInfo() {
        // When nobody is logged in, the request is skipped and the shown values and
        // simpleUserInfoBean stay as they were.
        if (!TaipingApplication.getInstanse().getIsLogin()) {
            return;
        }
        // Subscribes on the io scheduler and observes on the Android main thread, so onNext can
        // update views directly.
        HttpUtil.getInstance().getMallInterface().getUserBaseInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the screen keeps its previous content and the
                        // cached bean is not cleared.
                        Logl.e("设置用户基本信息报错:" + e.getMessage());
                    }

                    @Override
                    public void onNext(SimpleUserInfoBean simpleUserInfoBean) {
                        // Cached first, so that onClick works from this response.
                        MineFragment.this.simpleUserInfoBean = simpleUserInfoBean;
                        // The card state selects the layout: Used shows and fills the card panel,
                        // Unused shows the empty-card prompt, and Disabled or a missing card hides
                        // the tab, the divider and both panels. Any other state string matches no
                        // branch and changes nothing.
                        if (simpleUserInfoBean.getData().getCard() != null) {
                            if (simpleUserInfoBean.getData().getCard().getState().equals("Used")) {
                                tab6.setVisibility(View.VISIBLE);
                                haveCardLayout.setVisibility(View.VISIBLE);
                                noCardLayout.setVisibility(View.GONE);
                                GlideHelper.loadMallAvator(getActivity(), simpleUserInfoBean.getData().getCard().getImagePath(), ivCard);
                                tvCardName.setText(simpleUserInfoBean.getData().getCard().getTitle());
                                tvCardPhone.setText(simpleUserInfoBean.getData().getCard().getMobile());
                                tvCardShangHuName.setText(simpleUserInfoBean.getData().getCard().getMerchantName());
                                if (simpleUserInfoBean.getData().getCard().getLabels() != null) {
                                    // The labels fill one text view joined by a newline, so [a, b]
                                    // shows a, a line break, then b. A list longer than two
                                    // matches no case, and the previous text stays.
                                    switch (simpleUserInfoBean.getData().getCard().getLabels().size()) {
                                        case 0:
                                            tvCardLabels.setText("");
                                            break;
                                        case 1:
                                            tvCardLabels.setText(simpleUserInfoBean.getData().getCard().getLabels().get(0));
                                            break;
                                        case 2:
                                            tvCardLabels.setText(simpleUserInfoBean.getData().getCard().getLabels().get(0) + "\n" + simpleUserInfoBean.getData().getCard().getLabels().get(1));
                                            break;
                                    }
                                } else {
                                    tvCardLabels.setText("");
                                }

                            } else if (simpleUserInfoBean.getData().getCard().getState().equals("Unused")) {
                                haveCardLayout.setVisibility(View.GONE);
                                noCardLayout.setVisibility(View.VISIBLE);

                            } else if (simpleUserInfoBean.getData().getCard().getState().equals("Disabled")) {
                                tab6.setVisibility(View.GONE);
                                cardXian.setVisibility(View.GONE);
                                haveCardLayout.setVisibility(View.GONE);
                                noCardLayout.setVisibility(View.GONE);
                            }
                        } else {
                            tab6.setVisibility(View.GONE);
                            cardXian.setVisibility(View.GONE);
                            haveCardLayout.setVisibility(View.GONE);
                            noCardLayout.setVisibility(View.GONE);
                        }

                        // The point count appears twice, once as a plain number and once after the
                        // 积分： prefix. The wallet value goes through RegularUtil.formatMoney with 2
                        // as its second argument.
                        if (simpleUserInfoBean.getData().getAccount() != null) {
                            scoreTxt.setText(String.valueOf(simpleUserInfoBean.getData().getAccount().getPoint()));
                            jifen_tag.setText("积分：" + String.valueOf(simpleUserInfoBean.getData().getAccount().getPoint()));
                            walletTxt.setText(RegularUtil.formatMoney(simpleUserInfoBean.getData().getAccount().getWallet(), 2));
                        }


                        // Avatar, merged name and labels update only when the response contains a
                        // profile.
                        if (simpleUserInfoBean.getData().getProfile() != null) {
                            GlideHelper.loadPicWithAvator(getActivity(), simpleUserInfoBean.getData().getProfile().getAvatar(), mineUserImge);
                            mineUserName.setText(simpleUserInfoBean.getData().getProfile().getMergeName());
                            initUserLabel(simpleUserInfoBean.getData().getProfile().getLabels());
                        }
                    }
                });
    }


    /**
     * Shows up to three header labels, chosen by list size. In the first two slots, Employee maps
     * to 太平员工 and any other value to 认证作者, while the third slot shows its raw string. For example,
     * [Employee, X] shows 太平员工 and 认证作者 and hides slot 3. Sizes above three match no case and
     * leave the labels as they were.
     */
    private void initUserLabel(List<String> labels) {
        switch (labels.size()) {
            case 0:
                userLabel_1.setVisibility(View.GONE);
                userLabel_2.setVisibility(View.GONE);
                userLabel_3.setVisibility(View.GONE);
                break;
            case 1:
                userLabel_1.setText(labels.get(0).equals("Employee") ? "太平员工" : "认证作者");
                userLabel_1.setVisibility(View.VISIBLE);
                userLabel_2.setVisibility(View.GONE);
                userLabel_3.setVisibility(View.GONE);
                break;
            case 2:
                userLabel_1.setText(labels.get(0).equals("Employee") ? "太平员工" : "认证作者");
                userLabel_2.setText(labels.get(1).equals("Employee") ? "太平员工" : "认证作者");
                userLabel_1.setVisibility(View.VISIBLE);
                userLabel_2.setVisibility(View.VISIBLE);
                userLabel_3.setVisibility(View.GONE);
                break;
            case 3:
                userLabel_1.setText(labels.get(0).equals("Employee") ? "太平员工" : "认证作者");
                userLabel_2.setText(labels.get(1).equals("Employee") ? "太平员工" : "认证作者");
                userLabel_3.setText(labels.get(2));
                userLabel_1.setVisibility(View.VISIBLE);
                userLabel_2.setVisibility(View.VISIBLE);
                userLabel_3.setVisibility(View.VISIBLE);
                break;
        }

    }


}
