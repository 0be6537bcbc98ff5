/*
 * Shows the user's points screen: three totals loaded by the presenter, and three fragment pages
 * under a tab strip. initView starts the fetch, and the result returns through showCoinStatus,
 * which fills the totals and shows a default for empty values. The fragment list and the tab
 * titles share one order, so title i opens page i, and ViewPagerHelper keeps the indicator and the
 * pager in step. Tapping the rules row asks the mall API for a topic and opens a web page only if
 * the topic has items and a positive code.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.dialog.HuiDianIntroDialog;
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.mine.presenter.ServantPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.config.UrlConfig;
import app.mine.coin.CoinStatusView;
import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 *
 *  我的惠点
 */
public class MyServantActivity extends MvpBaseActivity<CoinStatusView, ServantPresenter> implements CoinStatusView {
    @BindView(R.id.tv_rebate_in)
    public TextView tvRebateIn;
    @BindView(R.id.tv_rebate_out)
    public TextView tvRebateOut;
    @BindView(R.id.tv_rebate)
    public TextView tvRebate;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_right)
    public YanweiTextView rightText;
    @BindColor(R.color.color_EB3A50)
    public int tabSelectColor;
    @BindColor(R.color.color_333333)
    public int tabNormalColor;
    /**
     * The three pages in tab order. FragmentAdapter reads them by position, so the titles in
     * initTabs must stay in the same order.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.activity_my_servant;
    }

    @Override
    public void initView() {
        setPageTitle("\u6211\u7684\u60e0\u70b9");
        AnalysysLifecycler.create().bind(this,"\u6211\u7684\u60e0\u70b9");
        rightText.setText("\ue656");
        // Tapping the right title-bar text opens the points intro dialog and then records the
        // click for analytics.
        rightText.setOnClickListener(view -> {
            new HuiDianIntroDialog().showDialog(getSupportFragmentManager());
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        // The request starts before the pager is built; its result reaches the totals through
        // showCoinStatus.
        presenter.fetchCoinStatus();
        fragments.add(new ServantSettlementFragment());
        fragments.add(new ServantSettledFragment());
        fragments.add(new ServantInvalidFragment());
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps all three pages alive once they are created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        initTabs();
    }

    public final void initTabs() {
        String[] titles = new String[]{"\u5f85\u7ed3\u7b97", "\u5df2\u7ed3\u7b97", "\u5df2\u5931\u6548"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(tabSelectColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(tabNormalColor);
                titleView.setSelectedColor(tabSelectColor);
                titleView.setText(titles[index]);
                titleView.setTextSize(14);

                // Tapping title index moves the pager to that page, and the binding below then
                // moves the indicator to match.
                titleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager, so swipes move the indicator and the title colors.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    @Override
    public ServantPresenter createPresenter() {
        return new ServantPresenter();
    }

    @OnClick({R.id.rel_detail, R.id.rebate_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_detail:
                GoldCoinDetailActivity.startGoldCoinDetail(this);
                MobclickHelper.getInstance().trackHuidianDetailFromHuidian(this);
                break;
            case R.id.rebate_rules:
                MobclickHelper.getInstance().trackHuidianTopicFromHuidian(this);
                loadRebateData();
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyServantActivity.class));
    }

    @Override
    public void showCoinStatus(CoinStatusBean result) {
        // An empty or null value shows "0.00"; a balance of "12.50" is shown as given. Any
        // exception, such as a null result, is logged, and totals already set stay as they are.
        try {
            if (TextUtils.isEmpty(result.getTotalIncome())){
                tvRebate.setText("0.00");
            }else {
                tvRebate.setText(result.getTotalIncome());
            }
            if (TextUtils.isEmpty(result.getBalance())){
                tvRebateIn.setText("0.00");
            }else {
                tvRebateIn.setText(result.getBalance());
            }
            if (TextUtils.isEmpty(result.getPreSettlementBalance())){
                tvRebateOut.setText("0.00");
            }else {
                tvRebateOut.setText(result.getPreSettlementBalance());
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * 加载专题数据，有内容时打开专题页
     */
    public void loadRebateData() {
        HttpUtil.getInstance().createMallApi().getLimitRebate("ooo_PJ").compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<LimitRebateBean>>() {
                    @Override
                    public void onNext(ResponseBean<LimitRebateBean> webUrlBeanResponseBean) {
                        // Responses other than 200 are ignored here and show no notice.
                        if (webUrlBeanResponseBean.getCode() == 200) {
                            LimitRebateBean limitRebateBean = webUrlBeanResponseBean.getData();
                            // Null data, a null item list or an empty one all give the same notice
                            // as a non-positive topic code below.
                            if (limitRebateBean == null || limitRebateBean.getSpus() == null || limitRebateBean.getSpus().size() <= 0) {
                                ToastShow.show("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u5185\u5bb9");
                            } else {
                                // Only a positive topic code opens a page. With code 15 and
                                // identity 1, the URL is the special-channel base plus
                                // "15&isEmployee=1"; any other identity gets "&isEmployee=0".
                                if (webUrlBeanResponseBean.getData().getCode()>0) {
                                    String url;
                                    //员工身份
                                    if (TaipingApplication.getInstance().getUserIdentity() == 1) {
                                        url = UrlConfig.mallChannelSpecialUrl + webUrlBeanResponseBean.getData().getCode()+"&isEmployee=1";
                                    } else { //非员工身份
                                        url = UrlConfig.mallChannelSpecialUrl + webUrlBeanResponseBean.getData().getCode()+"&isEmployee=0";
                                    }
                                    WebViewActivity.startWebView(MyServantActivity.this, url, "");
                                } else {
                                    ToastShow.show("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u5185\u5bb9");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Hands out the activity's existing fragments instead of creating new ones, so the page count
     * and order follow the fragments list.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
