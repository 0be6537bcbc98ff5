/*
 * Provides an order search screen: the user picks a tab, types a keyword and presses Enter. The
 * keyword is stored in Realm as an OrderSearchBean and passed with the selected tab index to
 * SearchResultActivity. Past keywords appear as clickable chips in the fluid layout, rebuilt from
 * Realm on every resume and after clearing. initView must run first, since it opens the Realm
 * instance every history method uses and fills the tab titles the navigator counts; onDestroy
 * closes that instance. saveKeyword relies on historyResults, which queryRecentSearches fills.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.OrderSearchBean;
import com.pribenix.taipinghuihui.util.KeyBoardUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.widget.BoldPagerTitleView;
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import app.util.ToastUtil2;
import app.util.DensityUtils;
import app.base.weakref.WeakRefHolder;
import widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * <p>
 * Description：搜索订单
 * </p>
 */
public class SearchOrderActivity extends MvpBaseActivity implements View.OnKeyListener {

    @BindView(R.id.et_contains_emoji)
    public ContainsEmojiEditText mContainsEmojiEditText;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.cancel)
    public TextView mCancelBtn;
    @BindView(R.id.clear_history)
    public TextView mClearHistoryBtn;
    @BindView(R.id.fluid_layout)
    public FluidLayout mFluidLayout;

    @BindColor(R.color.title_red)
    public int colorRed;
    @BindColor(R.color.descriptionV3)
    public int colorBlack;
    /**
     * Index of the tab last tapped; it starts at 0 and is sent along with every search.
     */
    public int selectedPosition = 0;
    public Realm realm;
    /**
     * Holds the full sorted result of the last history query, not capped at 20; saveKeyword scans
     * it for an existing keyword.
     */
    public RealmResults<OrderSearchBean> historyResults;
    /**
     * Holds the tab titles, not search history; its size sets the number of tabs in the navigator.
     */
    public List<String> historyKeywords = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Object getLayout() {
        return R.layout.activity_search_order;
    }


    /**
     * 删除所有的搜索历史
     */
    public final void deleteAllHistory() {
        try {
            // Removes every stored keyword in one transaction, then rebuilds the chips so the
            // empty list shows at once; a failure is only printed.
            realm.beginTransaction();
            realm.delete(OrderSearchBean.class);
            realm.commitTransaction();
            refreshHistoryViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按更新时间倒序查询最近的搜索历史，最多20条
     */
    public final List<OrderSearchBean> queryRecentSearches() {
        List<OrderSearchBean> history = new ArrayList<>();
        try {
            // Sorting by updateTime descending puts the most recently used keyword first; with 25
            // stored entries the first 20 are shown and the other 5 stay only in historyResults.
            historyResults = realm.where(OrderSearchBean.class).findAll();
            historyResults = historyResults.sort("updateTime", Sort.DESCENDING);
            if (historyResults.size() >= 20) {
                history.addAll(historyResults.subList(0, 20));
            } else {
                history.addAll(historyResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return history;
    }

    public final void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the one to three titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return historyKeywords.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(DensityUtils.dp2px(4.0F));
                // The line indicator is sized to the title's content, with 4 dp rounded ends and a
                // 10 dp offset on each side.
                indicator.setXOffset(DensityUtils.dp2px(10.0F));
                indicator.setColors(colorRed);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BoldPagerTitleView titleView = new BoldPagerTitleView(context);
                titleView.setNormalColor(colorBlack);
                titleView.setSelectedColor(colorRed);
                titleView.setText(historyKeywords.get(index));
                titleView.setTextSize(14);
                // No ViewPager is attached, so a tap moves the indicator by hand: onPageSelected
                // changes the highlighted title, and onPageScrolled with offset 0 places the line
                // fully under it.
                titleView.setOnClickListener(view -> {
                    selectedPosition = index;
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0.0F, 0);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    public final void refreshHistoryViews() {
        mFluidLayout.removeAllViews();
        List<OrderSearchBean> history = queryRecentSearches();
        for (OrderSearchBean bean : history) {
            View keywordView = LayoutInflater.from(this).inflate(R.layout.item_fluid_keyword, null, false);
            TextView mMainTextView = keywordView.findViewById(R.id.main_text);
            mMainTextView.setText(bean.getKeyWord());
            // Tapping a chip fills the search box and searches at once with the current tab,
            // without going through saveKeyword, so its updateTime is not bumped.
            keywordView.setOnClickListener(view -> {
                mContainsEmojiEditText.setText(mMainTextView.getText());
                SearchResultActivity.start(this, bean.getKeyWord(), selectedPosition);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT,
                    FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(12, 12, 12, 12);
            mFluidLayout.addView(keywordView, layoutParams);
        }
    }

    @Override
    public void initView() {
        realm = Realm.getDefaultInstance();
        mContainsEmojiEditText.setOnKeyListener(this);
        KeyBoardUtils.showSoftKeyboard(mContainsEmojiEditText, this);

        // Tab 0 always gets the first title, and the other two are added only under their
        // conditions, so tab index 1 can mean either of them or not exist.
        historyKeywords.add("自购订单");
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")){
            historyKeywords.add("征订订单");
        }

        if (TaipingApplication.instance.isGestureLocked())
        {
            historyKeywords.add("集采订单");
        }
        initNavigator();
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN keeps one Enter press from searching twice, once for the
        // press and once for the release.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            final String searchText = mContainsEmojiEditText.getText().toString().trim();
            final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!TextUtils.isEmpty(searchText)) {
                // Hides the keyboard, saves the keyword and starts the result screen; blank or
                // space-only input gets a prompt instead.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                saveKeyword(searchText);
                SearchResultActivity.start(this, searchText, selectedPosition);
            } else {
                ToastUtil2.showToastText("请输入搜索关键字");
            }
        }
        // Returning false leaves the key event to the edit box's own handling.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here also refreshes historyResults, so a keyword saved before opening the
        // result screen appears when the user comes back.
        refreshHistoryViews();
    }

    @Override
    public void onDestroy() {
        // The Realm is closed before the base teardown, and the null check covers destruction
        // before initView ran.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @OnClick({R.id.cancel, R.id.iv_delete_keyword, R.id.clear_history})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_keyword:
                mContainsEmojiEditText.setText("");
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.clear_history:
                // deleteAllHistory is passed as the dialog's callback, so clearing happens from
                // the dialog instead of directly on tap.
                MessageDialog dialog = new MessageDialog(this, () -> deleteAllHistory());
                dialog.setTitleText("确定清空历史记录");
                dialog.show();
                break;
        }
    }

    public final void saveKeyword(String keyword) {
        boolean isExist = false;
        // Every stored entry with the same text gets its updateTime set to now, each in its own
        // transaction, which moves it to the top of the history.
        for (OrderSearchBean mRealmHistory : historyResults) {
            if (keyword.equals(mRealmHistory.getKeyWord())) {
                isExist = true;
                try {
                    realm.beginTransaction();
                    mRealmHistory.setUpdateTime(System.currentTimeMillis());
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (isExist) {
            return;
        }

        try {
            OrderSearchBean mRealmHistory = new OrderSearchBean();
            mRealmHistory.setKeyWord(keyword);
            long currentTime = System.currentTimeMillis();
            mRealmHistory.setCreateTime(currentTime);
            mRealmHistory.setUpdateTime(currentTime);
            // mainId takes the count of entries from the last query, so with 5 stored keywords the
            // new one gets 5.
            mRealmHistory.setMainId(historyResults.size());
            realm.executeTransaction(realm -> realm.insert(mRealmHistory));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public WeakRefHolder createPresenter() {
        return null;
    }
}
