/*
 * Shows an author's profile page: a collapsing header with avatar, name, certification level,
 * follower counts and a follow button, above a ViewPager with the author's articles and, when the
 * author has a shop, a second page of recommended goods. initViews reads the author sid from the
 * launch Intent and creates the presenter. The presenter hands an AuthorInfoBean to
 * loadData(AuthorInfoBean), which refills the header on every call and builds the tab indicator
 * and pages only once, guarded by hasUpdate. appbarListener records the app bar state, and
 * doAttention reads it when coloring the follow button. The follow and unfollow requests update
 * the button, isAttention and careNum in place when the server answers with code 200.
 */
package com.pribenix.taipinghuihui.ui.home.cms.author;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorInfoBean;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.AuthorMorePresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.vu.base.ILoadView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.toast.ToastTools;
import com.pribenix.taipinghuihui.widget.AppBarStateChangeListener;
import com.pribenix.taipinghuihui.widget.RoundImageView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AuthorMoreActivity extends BaseWithEmptyActivity implements ILoadView<AuthorInfoBean>, AuthorGoodsFragment.AuthorCallback {
    /**
     * Author identifier from the launch Intent; addAttention and cancelAttention pass it through
     * Integer.parseInt, so it has to hold a decimal integer when the follow button is tapped.
     */
    private String authorSid;
    /**
     * Zero-based index of the selected page; showDes receives it plus one, so 0 selects the
     * article stats and 1 the goods count.
     */
    private int currentPage = 0;
    /**
     * Built once in initFragments with one entry (articles) or two (articles, goods).
     */
    private List<Fragment> fragments;
    private FragmentPagerAdapter mAdapter;
    /**
     * Set once the indicator and pages exist, so later loadData calls, such as the one after every
     * onResume, only refresh the header.
     */
    private boolean hasUpdate;
    private AuthorMorePresenter presenter;
    /**
     * When true and a goods page exists, the pager opens on the goods page instead of the
     * articles.
     */
    private boolean showShop;
    /**
     * Goods count reported by AuthorGoodsFragment through callback; stays 0 until that report
     * arrives.
     */
    private int goodsNum;
    /**
     * Last state reported by appbarListener; null before the first report, which doAttention
     * treats like any non-expanded state.
     */
    private AppBarStateChangeListener.State state;
    /**
     * Whether the viewer follows this author; decides between the follow and unfollow request on
     * the right button.
     */
    private boolean isAttention;
    /**
     * Latest presenter result; null until the first load, and onAuthorClick ignores the follow
     * button and both count views until then.
     */
    private AuthorInfoBean authorInfoBean;
    /**
     * Local follower count, seeded from the bean and moved by one after each successful follow or
     * unfollow, so the label changes without a reload.
     */
    private int careNum;

    @BindColor(R.color.mall_black)
    int colorBlack;
    @BindColor(R.color.mall_blue)
    int colorBlue;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mine_titlebar)
    RelativeLayout mineTitlebar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @BindView(R.id.riv)
    RoundImageView riv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_be_followed)
    TextView tvBeFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.follower_btn_left)
    YanweiTextView btnBack;
    @BindView(R.id.follower_btn_right)
    TextView btnRight;

    /**
     * Starts the page without the show_shop extra, so initData reads false and the pager stays on
     * the article page.
     */
    public static void launch(Context mContext, String authorSid) {
        Intent intent = new Intent(mContext, AuthorMoreActivity.class);
        intent.putExtra("authorSid", authorSid);
        mContext.startActivity(intent);
    }

    /**
     * Same as above, but with show_shop set, so that showShop == true opens the goods page when
     * the author has a shop.
     */
    public static void launch(Context mContext, String authorSid, boolean showShop) {
        Intent intent = new Intent(mContext, AuthorMoreActivity.class);
        intent.putExtra("authorSid", authorSid);
        intent.putExtra("show_shop", showShop);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_author_more;
    }

    @Override
    public void initViews() {
        // Turns off loading on creation; the presenter's requests come from onResume and
        // loadData(boolean) instead.
        loadOnCreate = false;
        // Pads the toolbar by the status bar height so it sits under the transparent status bar
        // that initData sets up.
        ImmersionBar.setTitleBar(this, findViewById(R.id.toolbar));
        btnBack.setText("\ue618");
        // initData has to run before initListener and before any load, because it creates the
        // presenter that loadData and onResume call.
        initData();
        initListener();
    }

    private void initData() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar()
                .statusBarDarkFont(true, 0.2f).init();
        authorSid = getIntent().getStringExtra("authorSid");
        showShop = getIntent().getBooleanExtra("show_shop", false);
        // The presenter keeps the sid and this activity as its view, and reports back through
        // loadData(AuthorInfoBean).
        presenter = new AuthorMorePresenter(authorSid, this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.getData(isRefresh);
    }

    /**
     * Adds the article page in every case and the goods page only when shopSid is not "0", then
     * sets the adapter; loadData calls it once, right after initIndicator.
     */
    private void initFragments(String shopSid) {
        fragments = new ArrayList<>();
        fragments.add(AuthorArticleFragment.newInstance(authorSid));
        if (!"0".equals(shopSid)) {
            fragments.add(AuthorGoodsFragment.newInstance(shopSid));
        }
        // The adapter reads the fragments list directly, so the list must not change after it is
        // set on the pager.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // FragmentPagerAdapter uses this id in the tag of each fragment it keeps, so a page is
            // found again by its position.
            @Override
            public long getItemId(int position) {
                //不要忽略
                return position;
            }
        };
        viewPager.setAdapter(mAdapter);
        // Jumps to index 1 only when the goods page exists; the page listener added in
        // initListener then updates currentPage and the description.
        if (showShop && fragments.size() == 2) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Both listeners are attached before any data arrives, so they already catch the page switch
     * made in initFragments.
     */
    private void initListener() {
        appBar.addOnOffsetChangedListener(appbarListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Hides the tab strip when shopSid is "0"; otherwise builds two equal-width tabs that switch
     * the pager when tapped, matching the two pages that initFragments creates for the same
     * shopSid.
     */
    private void initIndicator(final String shopSid) {
        final List<String> finalTitles = Arrays.asList("发布的文章","推荐的商品");
        if ("0".equals(shopSid)) {
            indicator.setVisibility(View.GONE);
        } else {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the tabs across the full width, sharing it by the weight 1 that
            // getTitleWeight returns for each tab.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return finalTitles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    // Each title fades between colorBlack and colorBlue as the pager scrolls,
                    // driven by the events onPageChangeListener forwards.
                    ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                    pagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    pagerTitleView.setNormalColor(colorBlack);
                    pagerTitleView.setTextSize(14);
                    pagerTitleView.setSelectedColor(colorBlue);
                    pagerTitleView.setText(finalTitles.get(index));
                    pagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return pagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returning null draws no underline under the selected tab; only the title
                    // color marks it.
                    return null;
                }

                @Override
                public float getTitleWeight(Context context, int index) {
                    return 1.f;
                }
            });
            indicator.setNavigator(commonNavigator);
        }

    }

    /**
     * Handles the four views bound in the ViewBinding class: back closes the page, the right
     * button toggles following, and the two count views open the attention list.
     */
    @OnClick({R.id.follower_btn_left, R.id.follower_btn_right, R.id.tv_be_followed, R.id.tv_follow})
    public void onAuthorClick(View v) {
        switch (v.getId()) {
            case R.id.follower_btn_left:
                finish();
                break;
            case R.id.follower_btn_right:
                // Ignored until the first AuthorInfoBean arrives, since both requests need its
                // cloud user id.
                if (authorInfoBean == null) {
                    break;
                }
                if (isAttention) {
                    cancelAttention();
                } else {
                    addAttention();
                }
                break;
            case R.id.tv_be_followed:
                if (authorInfoBean == null) {
                    break;
                }
                // Mode 1 for the followers view; the tv_follow case below passes mode 2, both with
                // the author sid and cloud user id.
                AuthorAttentionActivity.launch(this, 1, authorSid, authorInfoBean.getCloudUserId());
                break;
            case R.id.tv_follow:
                if (authorInfoBean == null) {
                    break;
                }
                AuthorAttentionActivity.launch(this, 2, authorSid, authorInfoBean.getCloudUserId());
                break;
        }
    }

    /**
     * Sets the button label and isAttention. In the expanded state a followed author gets
     * color_sub_title and an unfollowed one white; in every other state, null included, the text
     * is mall_black. Later state changes are repainted by appbarListener.
     */
    private void doAttention(boolean attetion) {
        btnRight.setText(attetion ? "已关注" : "+ 关注");
        if (state == AppBarStateChangeListener.State.EXPANDED) {
            btnRight.setTextColor(attetion ? getResources().getColor(R.color.color_sub_title) : getResources().getColor(R.color.white));
        } else {
            btnRight.setTextColor(getResources().getColor(R.color.mall_black));
        }
        isAttention = attetion;
    }

    private void showAuthorInfo(AuthorInfoBean bean) {
        GlideHelper.loadPicWithAvator(this, bean.getUserImg(), riv);
        // The title sits in the toolbar and stays invisible until appbarListener makes it opaque
        // in the collapsed state.
        title.setText(bean.getUserName() + "的专区");
        tvName.setText(TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName());
        tvSign.setVisibility(bean.isAuthenticated() ? View.VISIBLE : View.GONE);
        // Converts the zero-based page index into the 1-based pos that showDes expects.
        showDes(currentPage + 1, bean);
        doAttention(bean.isSubscripted());
        // careNum starts from the server count on each load, which undoes any local adjustment
        // made since the last fetch.
        careNum = bean.getSubscriptedCount();
        // Builds the label with HTML font tags: a count of 0 shows a gray placeholder, any other
        // count shows the number in white, so 12 becomes <font color ='#ffffff'>12.
        tvBeFollow.setText(Html.fromHtml("关注TA的：" + (bean.getSubscriptedCount() == 0 ? "<font color ='#646464'>"
                + "暂无</font>" : "<font color ='#ffffff'>" + bean.getSubscriptedCount()) + "</font>"));
        tvFollow.setText(Html.fromHtml("TA关注的：" + (bean.getSubscriptCount()
                == 0 ? "<font color ='#646464'>"
                + "暂无</font>" : "<font color ='#ffffff'>" + bean.getSubscriptCount()) + "</font>"));
        // The level text replaces tvSign only when authentication details are present; otherwise
        // tvSign keeps its layout text.
        if (null != bean.getJcAuthorAuthent()) {
            tvSign.setText(createSign(bean.getJcAuthorAuthent().getAuthorLevel()));
        }
    }

    /**
     * pos 1 shows the article count, read count and forward count; any other pos shows goodsNum,
     * with a placeholder for 0 and the number inside the sentence otherwise, so 3 gives the "3
     * goods" wording.
     */
    private void showDes(int pos, AuthorInfoBean bean) {
        if (pos == 1) {
            tvDes.setText("文章：" + bean.getContentCount() + "  阅读：" + bean.getContentReadCount() +
                    "  转发：" + bean.getContentRedirectCount());
        } else {
            tvDes.setText(goodsNum == 0 ? "暂无推荐商品" : "推荐了" + goodsNum + "个商品");
        }
    }

    @Override
    public void loadData(AuthorInfoBean data) {
        this.authorInfoBean = data;
        showAuthorInfo(data);
        // An empty shopSid skips the build and leaves hasUpdate false so a later load can try
        // again, while "0" still builds the single article page with the tab strip hidden.
        if (!hasUpdate && !TextUtils.isEmpty(data.getShopSid())) {
            initIndicator(data.getShopSid());
            initFragments(data.getShopSid());
            hasUpdate = true;
        }
    }

    /**
     * Repaints the toolbar for the app bar's three states and records the state for doAttention.
     */
    AppBarStateChangeListener appbarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                //展开状态
                AuthorMoreActivity.this.state = State.EXPANDED;
                // Expanded: transparent toolbar and title so the header image shows through, white
                // back button, and a gray follow button for a followed author or white otherwise.
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                title.setTextColor(Color.argb(0, 51, 51, 51));
                btnBack.setTextColor(Color.rgb(255, 255, 255));
                btnRight.setTextColor(isAttention ? Color.rgb(100, 100, 100) : Color.rgb(255, 255, 255));
            } else if (state == State.COLLAPSED) {
                //折叠状态
                AuthorMoreActivity.this.state = State.COLLAPSED;
                // Collapsed: opaque white toolbar with a dark title and dark buttons.
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                title.setTextColor(Color.argb(255, 51, 51, 51));
                btnBack.setTextColor(Color.rgb(51, 51, 51));
                btnRight.setTextColor(Color.rgb(51, 51, 51));
            } else if (state == State.IDLE) {
                //中间状态
                AuthorMoreActivity.this.state = State.IDLE;
                // In between: the toolbar and title stay transparent but the buttons turn dark.
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                title.setTextColor(Color.argb(0, 51, 51, 51));
                btnBack.setTextColor(Color.rgb(51, 51, 51));
                btnRight.setTextColor(Color.rgb(51, 51, 51));
            }
        }
    };

    /**
     * Forwards every pager event to the indicator so the tabs follow the swipe, and switches the
     * header description when a page is selected.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            indicator.onPageSelected(position);
            currentPage = position;
            showDes(position + 1, authorInfoBean);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.onPageScrollStateChanged(state);

        }
    };

    /**
     * Sends the follow request on the io scheduler and handles the answer on the main thread; only
     * code 200 changes the button and count, and other codes leave the screen unchanged.
     */
    private void addAttention() {
        HttpUtil.getInstance().getReadInterface()
                .addAttent(authorInfoBean.getCloudUserId(), Integer.parseInt(authorSid))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            doAttention(true);
                            // A count of 5 becomes 6 and the label shows 6 in white.
                            careNum += 1;
                            tvBeFollow.setText(Html.fromHtml("关注TA的：" + (careNum == 0 ? "<font color ='#646464'>"
                                    + "暂无</font>" : "<font color ='#ffffff'>" + careNum) + "</font>"));
                            ToastTools.showRightToast("关注成功");
                        }
                    }
                });
    }

    /**
     * Mirror of addAttention; here any count of 0 or below shows the placeholder, so going from 1
     * to 0 shows the placeholder.
     */
    private void cancelAttention() {
        HttpUtil.getInstance().getReadInterface()
                .cancelAttent(authorInfoBean.getCloudUserId(), Integer.parseInt(authorSid))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            doAttention(false);
                            careNum -= 1;
                            tvBeFollow.setText(Html.fromHtml("关注TA的：" + (careNum <= 0 ? "<font color ='#646464'>"
                                    + "暂无</font>" : "<font color ='#ffffff'>" + careNum) + "</font>"));
                            ToastTools.showRightToast("取消成功");
                        }
                    }
                });
    }

    @Override
    public void callback(int num) {
        this.goodsNum = num;
        showDes(currentPage + 1, authorInfoBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getData(false);
    }

    /**
     * Levels 1 to 3 map to the three graded writer titles; any other level, including 0 or a
     * negative, gets the generic certified-writer title.
     */
    private String createSign(int level) {
        String result;
        switch (level) {
            case 1:
                result = "一级作家";
                break;
            case 2:
                result = "二级作家";
                break;
            case 3:
                result = "三级作家";
                break;
            default:
                result = "认证作家";
                break;
        }
        return result;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void finishRefresh() {
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        setOnRetryListener(onRetryListener);
    }
}
