/*
 * Hosts the mall home: a pager with one child page per channel, a channel indicator bound to it,
 * and shortcuts for search, cart and a guest hint. onViewCreated wires the views, registers with
 * EventBus and asks the presenter for channels, which answers through showChannels, hideLoading or
 * showEmpty. The channels list is the shared state: the pager adapter reads it directly, and a
 * requested channel code waits in pendingChannel until a load completes. The cart red point is
 * refreshed when the view is created and each time the fragment is shown again; onDestroyView
 * undoes the registration, presenter link and binding.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.event.PersonEvent;
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerMainInfoBean;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.ShopMallNavigatorAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;
import com.pribenix.taipinghuihui.ui.mallpage.presenter.MallHomePresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.RedPointView;

import app.mall.page.channel.ChannelView;
import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mall tab of MainActivity (employees' second tab, customers' first): a search bar with the
 * message and cart shortcuts, the channel indicator and one MallDetailFragment page per channel
 * (md/v1/guide/mobile/list/1). A sticky PersonEvent carrying a channel code (MainActivity's
 * "mall_code" extra) opens that channel; the bottom bar shows the new-guest hint MainActivity
 * hands in.
 */
public class ShopMallFragment extends Fragment implements ChannelView {

    public FrameLayout mContainer;
    public MultipleStatusView mMultipleStatusView;
    public LinearLayout toolbar;
    public MagicIndicator mMagicIndicator;
    public RelativeLayout moreCategoryBtn;
    public ViewPager mViewPager;
    public View mCartLayout;
    public TextView btShoppingCar;
    public RedPointView shopCarPoint;
    public View tvSearch;
    public View mMessageLayout;
    public View mBtoGuestLayout;
    public TextView mTvGuestNo;
    public TextView mTvGuestNoUpDown;
    public ImageView mIvGuestUpDown;
    public ImageView mIvHeadBg;
    public TextView mTvStatusBar;
    public LinearLayout mSearchBarLayout;
    public AppBarLayout mAppBarLayout;
    public TextView mIvArrow;
    public TextView tvShoppingCart;
    public TextView tvMessage;
    public TextView tvMessageMark;
    public View ivMessageRed;
    public int tabSelectColor;
    public int tabNormalColor;
    public int colorWhite;
    public int colorWhite70;
    public int colorBlack;
    public int colorTranslate;

    public Unbinder unbinder;
    /**
     * Attached to this fragment in onViewCreated and released in onDestroyView; its results come
     * back through the ChannelView methods below.
     */
    public MallHomePresenter presenter = new MallHomePresenter();
    /**
     * Filled in place by showChannels; ChannelPagerAdapter, indexOf, showChannel and
     * getCurrentChannel all read this one list, so its order is the page order.
     */
    public List<MallChannel> channels = new ArrayList<>();
    public ChannelPagerAdapter pagerAdapter;
    /** A channel to open once the channels are loaded (from selectChannel or a PersonEvent). */
    public String pendingChannel;
    /**
     * Set by the host through setGuestClickListener and read only at click time, so it may be set
     * before or after the view exists.
     */
    public View.OnClickListener guestClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_mall, container, false);
        // Binds the view fields and keeps the Unbinder, which onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new ChannelPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        // Links indicator and pager so swiping moves the indicator; the navigator itself is only
        // set once channels arrive.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        tvSearch.setOnClickListener(v -> SearchActivity.launch(getActivity()));
        mCartLayout.setOnClickListener(v -> ShoppingCartMuchActivity.start(getActivity()));
        mBtoGuestLayout.setOnClickListener(v -> {
            if (guestClickListener != null) {
                guestClickListener.onClick(v);
            }
        });
        // Keeps the guest hint hidden until the host calls showGuestInfo with data.
        showGuestInfo(null, false);
        // EventBus throws when a subscriber registers twice, so registration is checked first;
        // registering delivers any sticky PersonEvent at once, possibly before channels exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must know its view before loadChannels, whose result is delivered back
        // through showChannels.
        presenter.set(this);
        mMultipleStatusView.showLoadingDefault();
        presenter.loadChannels(false);
        loadCartCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each switch from hidden to shown asks the server for the cart count again.
        if (!hidden) {
            loadCartCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration and presenter link from onViewCreated before the bound fields
        // are released.
        EventBus.getDefault().unregister(this);
        presenter.release();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // ---- channels ----

    @Override
    public void showChannels(List<MallChannel> datas, boolean success) {
        // Skips a result that arrives while the pager field is null.
        if (mViewPager == null) {
            return;
        }
        mMultipleStatusView.showContentView();
        channels.clear();
        channels.addAll(datas);
        // Because getItemPosition returns POSITION_NONE, this notify rebuilds every page from the
        // new list.
        pagerAdapter.notifyDataSetChanged();
        // A new navigator and adapter are built per load, so the titles follow the current list.
        CommonNavigator navigator = new CommonNavigator(getContext());
        ShopMallNavigatorAdapter navigatorAdapter = new ShopMallNavigatorAdapter(channels, mMagicIndicator, null);
        // a tapped channel title opens that channel's page
        navigatorAdapter.setOnIndicatorChangeListener((index, sortOrder) -> mViewPager.setCurrentItem(index, false));
        navigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setNavigator(navigator);
        // Picks the page: the pending code if it is in the list, else the first channel flagged
        // defaultShow, else page 0. For codes [a, b, c] with c flagged: pending b gives 1, no
        // pending gives 2, and with no flag the -1 becomes 0 through Math.max.
        int index = indexOf(pendingChannel);
        if (index < 0) {
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).isDefaultShow()) {
                    index = i;
                    break;
                }
            }
        }
        // The pending code is used once, whether or not it matched.
        pendingChannel = null;
        // With an empty list, index 0 is out of range and showChannel returns without changes.
        showChannel(Math.max(index, 0));
    }

    @Override
    public void hideLoading() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showContentView();
        }
    }

    @Override
    public void showEmpty() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showEmptyDefault();
        }
    }

    /** Reloads the channels and opens the one with this code (a channel page's pull-to-refresh). */
    public void selectChannel(String channelCode) {
        // Remembered so showChannels opens it after the reload.
        pendingChannel = channelCode;
        presenter.loadChannels(true);
    }

    /** Opens the channel with this code, as a storey's channel link asks. */
    public void postSelectedChannel(String channelCode) {
        // An unknown or null code changes nothing.
        int index = indexOf(channelCode);
        if (index >= 0) {
            showChannel(index);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonEvent event) {
        // Removing the sticky event keeps it from being delivered again on a later registration,
        // such as when the view is rebuilt.
        EventBus.getDefault().removeStickyEvent(event);
        if (TextUtils.isEmpty(event.getMessage())) {
            return;
        }
        // Before channels load, the code is parked for showChannels; afterwards it is opened at
        // once.
        if (channels.isEmpty()) {
            pendingChannel = event.getMessage();
        } else {
            postSelectedChannel(event.getMessage());
        }
    }

    /**
     * Returns the first channel whose code equals the given one, or -1 for null or no match.
     */
    public final int indexOf(String channelCode) {
        if (channelCode != null) {
            for (int i = 0; i < channels.size(); i++) {
                if (channelCode.equals(channels.get(i).getCode())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void showChannel(int index) {
        // Callers pass only 0 or an index found by indexOf, so only the upper bound is checked.
        if (index >= channels.size()) {
            return;
        }
        // Leaves exactly one channel flagged as selected.
        for (int i = 0; i < channels.size(); i++) {
            channels.get(i).setSelect(i == index);
        }
        mViewPager.setCurrentItem(index, false);
        // Feeding the indicator directly keeps it on this tab even when the pager is already on
        // this page and reports no change.
        mMagicIndicator.onPageSelected(index);
        mMagicIndicator.onPageScrolled(index, 0.0F, 0);
    }

    public MallChannel getCurrentChannel() {
        // Null when the pager field is null or no channels are loaded.
        return mViewPager == null || channels.isEmpty() ? null : channels.get(mViewPager.getCurrentItem());
    }

    // ---- cart and guest hint ----

    public final void loadCartCount() {
        // Logged-out users get no request and no red point.
        if (!TaipingApplication.getInstance().hasLogin()) {
            shopCarPoint.setVisibility(View.GONE);
            return;
        }
        HttpUtil.getInstance().createMallApi().getShoppingCartCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
                    @Override
                    public void onNext(ShoppingCartTotalNum bean) {
                        // The response can arrive after the view is torn down, when the point
                        // field is null.
                        if (shopCarPoint == null) {
                            return;
                        }
                        // Only code 200 counts: code 200 with data 3 shows 3, data 0 hides the
                        // point, and any other code sets 0 and hides it.
                        shopCarPoint.setCount(bean.code == 200 ? bean.data : 0);
                        shopCarPoint.setVisibility(bean.code == 200 && bean.data > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /** Shows (show = true) the count of this period's guest consultations and the change to the last period. */
    public void showGuestInfo(CustomerMainInfoBean bean, boolean show) {
        // Calls made while the hint layout field is null are dropped.
        if (mBtoGuestLayout == null) {
            return;
        }
        if (!show || bean == null) {
            mBtoGuestLayout.setVisibility(View.GONE);
            return;
        }
        // For this period 5 and last 8, change is -3: the count shows 5, the difference shows 3
        // and the arrow is unselected; equal counts give 0 and a selected arrow.
        int change = bean.getThisCounsel() - bean.getLastCounsel();
        mTvGuestNo.setText(String.valueOf(bean.getThisCounsel()));
        mTvGuestNoUpDown.setText(String.valueOf(Math.abs(change)));
        mIvGuestUpDown.setSelected(change >= 0);
        mBtoGuestLayout.setVisibility(View.VISIBLE);
    }

    public void setGuestClickListener(View.OnClickListener listener) {
        this.guestClickListener = listener;
    }

    public JSONObject getProperties() throws JSONException {
        // Builds a JSON object holding a fixed page code and name.
        return new JSONObject().put("spm_b_code", "tphh_app_store").put("spm_b_name", "商城");
    }

    /** One MallDetailFragment per channel; pages are children of this fragment. */
    public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
        public ChannelPagerAdapter() {
            // Pages are child fragments, so they live and die with this fragment;
            // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page visibility through
            // setUserVisibleHint.
            super(getChildFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            MallChannel channel = channels.get(position);
            // Each page receives its channel's code, colour, spacing, position and default flag
            // when it is created.
            return MallDetailFragment.newInstance(channel.getCode(), channel.getColor(), channel.getSpacing(), position, channel.isDefaultShow());
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged recreate all pages from the
            // current list.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).getName();
        }
    }
}
