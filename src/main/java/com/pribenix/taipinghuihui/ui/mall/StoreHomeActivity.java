/*
 * Shows a store's home screen: a collapsing header with the store's logo, a blurred copy of the
 * logo, its name and its on-sale goods count, above three tabbed pages of goods. onCreate reads
 * the store id, two category ids and an ad-entry flag from the launching intent's "bundle" extra.
 * It then wires the views and starts two network requests whose results fill the header on the
 * main thread. Each tab page is a StoreHomeFragment given the store id, its tab index and a
 * category id, and a page change listener keeps the pager and tab indicator in step. Collapsing
 * the app bar fades the toolbar in to white and darkens the title and button text, and leaving a
 * screen opened from the ad start page first opens the main or login screen.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.store.GoodsNumsBean;
import com.pribenix.taipinghuihui.bean.mall.store.StoreInfoBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.store.StoreHomeFragment;
import app.util.DensityUtils;
import com.pribenix.taipinghuihui.util.FastBlurUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.ImageUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.widget.NoScrollViewPager;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreHomeActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.store_backbtn)
	YanweiTextView backbtn;
	@BindView(R.id.store_title)
	TextView       title;
	@BindView(R.id.store_set)
	YanweiTextView setbtn;
	@BindView(R.id.store_titlebar)
	RelativeLayout titlebar;
	@BindView(R.id.store_appbarlayout)
	AppBarLayout   appbarlayout;
	@BindView(R.id.store_tablayout)
	MagicIndicator tablayout;
	@BindView(R.id.store_viewpager)
	NoScrollViewPager viewpager;
	@BindView(R.id.toolbar)
	Toolbar       toolbar;
	@BindView(R.id.store_head_img)
	ImageView     headImg;
	@BindView(R.id.store_head_name)
	TextView      headName;
	@BindView(R.id.store_head_des)
	TextView      headDes;
	@BindView(R.id.head_bg)
	ImageView     headBg;
	/**
	 * Its layout height, read in dp in onResume, becomes x, the scroll distance over which the
	 * header colors change.
	 */
	@BindView(R.id.x)
	RelativeLayout xL;

	/*
	 * 传递数据方式
	 * */
	String merchantSid;//店铺id
	/**
	 * Category ids for the second and third tabs; like the store id, they stay null if the intent
	 * carries no bundle.
	 */
	String msCategorySid1;//店铺热销分类商品1
	String msCategorySid2;//店铺新品分类商品2
	/**
	 * Store details from the store info request; set only on a 200 response and read by setHeadUI.
	 */
	StoreInfoBean.DataBean info;
	/**
	 * One page per title in mDatas, filled once in initOperation in tab order.
	 */
	private List<StoreHomeFragment> mTabContents        = new ArrayList<StoreHomeFragment>();

	/*
 * 定义 tab_table title
 * */
	private List<String> mDatas = Arrays.asList("全部商品", "热销", "新品");
	private FragmentPagerAdapter mAdapter;
	/**
	 * Header height in dp, set in onResume; appbarListener divides by it and uses it as the full
	 * range of the color ramp.
	 */
	int x = 0;
	/**
	 * 是否是从广告页进入页面的标志
	 */
	private boolean isFromAdStart;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storehome);
		ButterKnife.bind(this);

		// With no "bundle" extra every field keeps its default, null for the ids and false for the
		// flag.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			merchantSid = bundle.getString("merchantSid");
			msCategorySid1 = bundle.getString("class1");
			msCategorySid2 = bundle.getString("class2");
			isFromAdStart = bundle.getBoolean("isAdStart", false);
		}

		// Both calls use views bound just above, and initOperation also needs the ids read from
		// the bundle.
		init();
		initOperation();
	}

	private void init() {
		// Fixed character codes set as the buttons' visible text.
		backbtn.setText("\ue618");
		setbtn.setText("\ue654");
		appbarlayout.addOnOffsetChangedListener(appbarListener);


		backbtn.setOnClickListener(this);
		setbtn.setOnClickListener(this);
	}

	protected void initOperation() {
		// Starts both header requests before the pages are built; their results arrive later on
		// the main thread.
		getStoreInfo();

		/*
	 * 添加 viewpager数据
	 * */
		for (int i = 0; i < mDatas.size(); i++) {
			Bundle bundle = new Bundle();
			bundle.putString("merchantSid",merchantSid);
			bundle.putInt("store_sort",i);
			if (i == 0) {
				StoreHomeFragment fragment = new StoreHomeFragment();
				bundle.putString("msCategorySid","");
				fragment.setArguments(bundle);
				mTabContents.add(fragment);
			} else if (i == 1) {
				StoreHomeFragment fragment = new StoreHomeFragment();
				bundle.putString("msCategorySid",msCategorySid1);
				fragment.setArguments(bundle);
				mTabContents.add(fragment);
			} else if (i == 2) {
				StoreHomeFragment fragment = new StoreHomeFragment();
				bundle.putString("msCategorySid",msCategorySid2);
				fragment.setArguments(bundle);
				mTabContents.add(fragment);
			}

		}

		/*
		 * 设置viewpager
		 * */
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mTabContents.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mTabContents.get(position);
			}

			// Using the position as the id ties each page's identity to its tab index.
			@Override
			public long getItemId(int position) {
				return position;
			}

		};
		viewpager.setAdapter(mAdapter);

		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode together with equal title weights spreads the three titles evenly across the
		// indicator's width.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setLayoutParams(new ViewGroup.LayoutParams
						(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(StoreHomeActivity.this, R.color.mall_black));
				colorTransitionPagerTitleView.setTextSize(14);
				colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(StoreHomeActivity.this, R.color.mall_red));
				colorTransitionPagerTitleView.setText(mDatas.get(index));
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a title moves the pager, and the pager's change listener then
						// moves the indicator.
						viewpager.setCurrentItem(index);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				indicator.setColors(ContextCompat.getColor(StoreHomeActivity.this, R.color.mall_red));
				return indicator;
			}

			@Override
			public float getTitleWeight(Context context, int index) {
				float EqualWeight=1.0f;
				return EqualWeight;
			}
		});

		tablayout.setNavigator(commonNavigator);

		// Without this listener the indicator would not follow swipes or page changes made in the
		// pager.
		viewpager.addOnPageChangeListener(onPageChangeListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Converted from px to dp so that it is in the same unit as the offsets handled in
		// appbarListener.
		x = DensityUtils.px2dip(this, xL.getLayoutParams().height);
	}

	private AppBarLayout.OnOffsetChangedListener appbarListener = new AppBarLayout.OnOffsetChangedListener() {
		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
			int dp_i = 0;
			// The app bar offset is zero when fully expanded and negative as it collapses, so
			// negating it gives the collapsed distance in dp.
			dp_i = -DensityUtils.px2dip(StoreHomeActivity.this, i);
			// Distances under 10 dp clamp to 1 and those within 10 dp of x clamp to x, so the
			// colors snap to their end states near either edge; with x = 100, 5 dp gives 1 and 95
			// dp gives 100.
			if (dp_i < 10) {
				dp_i = 1;
			} else if (dp_i > x - 10) {
				dp_i = x;
			}
			// Alpha rises linearly with the collapsed distance: with x = 100, dp_i = 50 gives 255
			// * 50 / 100 = 127.
			toolbar.setBackgroundColor(Color.argb(255 * dp_i / x, 255, 255, 255));
			// The step per dp is an integer quotient: with x = 100, 204 / x is 2, so at dp_i = 100
			// the title grey is 255 - 200 = 55.
			title.setTextColor(Color.rgb(255 - 204 / x * dp_i, 255 - 204 / x * dp_i, 255 - 204 / x * dp_i));
			// With x = 100, 115 / x is 1, so the button grey goes from 254 at dp_i = 1 to 155 at
			// dp_i = 100.
			backbtn.setTextColor(Color.rgb(255 - 115 / x * dp_i, 255 - 115 / x * dp_i, 255 - 115 / x * dp_i));
			setbtn.setTextColor(Color.rgb(255 - 115 / x * dp_i, 255 - 115 / x * dp_i, 255 - 115 / x * dp_i));
		}
	};

	/**
	 * Forwards every pager event to the tab indicator so its line and title colors follow the
	 * pages.
	 */
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			tablayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			tablayout.onPageSelected(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			tablayout.onPageScrollStateChanged(state);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.store_backbtn:
				// Before closing a screen reached from the ad start page, it opens the main screen
				// for a logged-in user and the login screen otherwise.
				if (isFromAdStart) {//如果是从广告页进入的页面，则返回需要跳转首页或登录页面
					if (TaipingApplication.tpApp.getIsLogin()) {//需要判断用户是否已经登录
						startActivity(new Intent(StoreHomeActivity.this, MainActivity.class));
					} else {
						startActivity(new Intent(StoreHomeActivity.this, LoginActivity.class));
					}
				}
				// Runs in every case, so the store screen closes whether or not another screen was
				// opened.
				finish();
				break;
			case R.id.store_set:
				// Opens the store's goods-class screen, passing only the store id.
				Bundle bundle = new Bundle();
				bundle.putString("merchantSid", merchantSid);
				IntentUtil.startActivity(this, StoreGoodsClassActivity.class, bundle);
				break;
		}
	}

	/**
	 * 获取商品店铺信息
	 */
	private void getStoreInfo() {
		//店铺信息
		HttpUtil.getInstance().getMallInterface().storeInfo(merchantSid)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<StoreInfoBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(StoreInfoBean storeInfoBean) {
						// Only a 200 code stores the details and updates the header; any other
						// code leaves the header unchanged.
						if (storeInfoBean.getCode() == 200) {
							info = storeInfoBean.getData();
							setHeadUI();
						}
					}

				});
		//商品数量
		HttpUtil.getInstance().getMallInterface().storegoodsnum(merchantSid)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GoodsNumsBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(GoodsNumsBean goodsNumsBean) {
						if (goodsNumsBean.getCode() == 200) {
							// On a non-200 code the label is still shown, with nothing after it.
							headDes.setText("在售商品："+goodsNumsBean.getData());
						}else {
							headDes.setText("在售商品："+"");
						}
					}

				});
	}

	/**
	 * 更新界面
	 */
	private void setHeadUI() {
		// Needs info to be set; it is called only from the store info success path.
		ImageUtil.getIntance().setUrlToView(this, headImg, info.getLogoPath());
		headName.setText(info.getNameFull());
		// The logo is fetched and blurred off the main thread, and the bitmap is posted back with
		// runOnUiThread because views may only be changed on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap blurBitmap = FastBlurUtil.GetUrlBitmap(info.getLogoPath(), 5);
				StoreHomeActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						headBg.setImageBitmap(blurBitmap);
					}
				});
			}
		}).start();
	}
	@Override
	public void onBackPressed() {
		// Applies the same ad-entry rule as the back button before the default back handling
		// closes the screen.
		if (isFromAdStart) {//如果是从广告页进入的页面，则返回需要跳转首页或登录页面
			if (TaipingApplication.tpApp.getIsLogin()) {//需要判断用户是否已经登录
				startActivity(new Intent(StoreHomeActivity.this, MainActivity.class));
			} else {
				startActivity(new Intent(StoreHomeActivity.this, LoginActivity.class));
			}
		}
		super.onBackPressed();
	}
}
