/*
 * Shows a points-goods page in three tabs and loads its data in two chained calls. onCreate builds
 * the tab fragments before the first request so that the callbacks can hand data to mainFragment.
 * loadData fetches the goods details and passes them to mainFragment; only then does it ask for
 * the SKU dictionary, which is stored with the spu id and shown by mainFragment. The fragments
 * reach back into this activity through public fields and methods such as changeTitle, gotoComment
 * and isNeedBackTop. Both requests are bound to the activity lifecycle.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.ScoreGoodsCommentFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.ScoreGoodsFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.ScoreGoodsWebFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.goods_detail.NoScrollViewPager;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.ui.toast.DialogHelper;

import java.util.Arrays;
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
 * 积分商品详情: tabs goods, detail and comments, as in GoodsDetailActivity.
 */
public class ScoreGoodslActivity extends BaseActivity implements View.OnClickListener {
    public NoScrollViewPager viewPager;
    public MagicIndicator titleIndicator;
    public YanweiTextView backbtn;
    public TextView titleDetail;
    /**
     * Holds the mall_blue colour, used for the selected tab title and for the indicator line.
     */
    public int colorRed;
    /**
     * Colour for the tab titles that are not selected.
     */
    public int colorBlack;

    public String spuSid;//商品id
    /**
     * Set only after a successful details answer; null before that or after a failed one.
     */
    public GoodsDetailsBean goodsDetailsBean;
    /**
     * Filled by loadSkuDicts with supSid set to spuSid; stays null if that request fails or
     * returns no data.
     */
    public SkuDictsBean skuDictsBean;
    /** True while the goods tab shows its slid-open detail; back first scrolls it to the top. */
    public boolean isNeedBackTop;

    public ScoreGoodsFragment mainFragment;
    public ScoreGoodsWebFragment webFragment;
    public ScoreGoodsCommentFragment commentFragment;

    public static void launch(Context context, String spuSid) {
        Intent intent = new Intent(context, ScoreGoodslActivity.class);
        intent.putExtra("goods_sid", spuSid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_score_detail);
        viewPager = findViewById(R.id.view_pager);
        titleIndicator = findViewById(R.id.magic_indicator);
        backbtn = findViewById(R.id.title_back);
        titleDetail = findViewById(R.id.title_detail);
        colorRed = ContextCompat.getColor(this, R.color.mall_blue);
        colorBlack = ContextCompat.getColor(this, R.color.mall_black);
        // Read before initViewPager because the comment fragment is created with this id.
        spuSid = getIntent().getStringExtra("goods_sid");
        backbtn.setOnClickListener(this);
        // The fragments must exist before loadData, whose callback calls mainFragment directly.
        initViewPager();
        loadData();
    }

    /**
     * Tab order is goods, detail, comments; gotoComment opens index 2.
     */
    public final void initViewPager() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        mainFragment = new ScoreGoodsFragment();
        webFragment = new ScoreGoodsWebFragment();
        // Only the comment tab gets the goods id when it is created; the other two get their data
        // later from this activity.
        commentFragment = ScoreGoodsCommentFragment.newInstance(spuSid);

        List<String> listTitle = Arrays.asList("商品", "详情", "评价");
        // Fragments and titles are matched by position, so both lists must keep the same order and
        // length.
        pagerAdapter.setFragmentsAndTitles(Arrays.asList(mainFragment, webFragment, commentFragment), listTitle);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(colorBlack);
                titleView.setSelectedColor(colorRed);
                titleView.setText(listTitle.get(index));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // A title click moves the pager first; the indicator then follows through
                        // the binding set up at the end of initViewPager.
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                return indicator;
            }
        });
        titleIndicator.setNavigator(navigator);
        // Keeps the indicator's selection and scroll in step with the pager, including when the
        // user swipes.
        ViewPagerHelper.bind(titleIndicator, viewPager);
    }

    /**
     * Loads the goods, then its SKU dictionary for the spec row.
     */
    public void loadData() {
        HttpUtil.getInstance().getServiceApi().getGoodsDetails(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean bean) {
                        // On a non-200 code or empty data a dialog shows the message and the SKU
                        // request is never made, so skuDictsBean stays null.
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            DialogHelper.showDialog(1, bean.getMessage(), 0);
                            return;
                        }
                        goodsDetailsBean = bean;
                        mainFragment.initGoodsVeiw(bean);
                        // Chained here so the SKU dictionary is only requested after the goods
                        // details have reached mainFragment.
                        loadSkuDicts();
                    }
                });
    }

    public final void loadSkuDicts() {
        HttpUtil.getInstance().getServiceApi().getSkuDicts(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                    @Override
                    public void onNext(ResponseBean<SkuDictsBean> response) {
                        // A failed answer is dropped without a message, and the spec row stays
                        // without a group name.
                        if (response.getCode() == 200 && response.getData() != null) {
                            skuDictsBean = response.getData();
                            // Stores the spu id in the dictionary bean, so code that holds only
                            // the bean also has the goods id.
                            skuDictsBean.supSid = spuSid;
                            mainFragment.showSkuGroupName();
                        }
                    }
                });
    }

    /**
     * Switches the bar between the tab indicator and the plain "details" title.
     */
    public void changeTitle(boolean isExpand) {
        // Exactly one of the two is visible: the expanded state shows the detail title, the
        // collapsed state shows the tabs.
        titleIndicator.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        titleDetail.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    public void gotoComment() {
        viewPager.setCurrentItem(2);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only the back button is handled, but every click is still reported to the tracking
        // helper afterwards.
        if (v == backbtn) {
            onBackPressed();
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        if (isNeedBackTop) {
            // Consumes the back press and the activity stays open; a press only closes it when
            // isNeedBackTop is false.
            mainFragment.scrollTop();
            return;
        }
        super.onBackPressed();
    }
}
