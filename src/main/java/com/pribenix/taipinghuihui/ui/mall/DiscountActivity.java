/*
 * Shows a discount goods grid for one section id, with a rotating image banner added as a list
 * header when the server returns banners. onCreate binds views, builds the banner and grid, then
 * starts the banner request and a first load. Refresh and load-more gestures go through
 * refreshData and loadMoreData, which share the loading flag and page counter with loadGoods.
 * Results are written into the goods list that the adapter was built on, followed by
 * notifyDataChanged. Banner clicks map the pager position back into the banners list.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.banner.BannersBean;
import com.pribenix.taipinghuihui.bean.mall.banner.MallBannerBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.OtherMallApadater;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.TitleBarOrdinary;
import com.pribenix.taipinghuihui.widget.MallConvenientBanner;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.manager.AnimRFGridLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.util.BitmapUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.ScreenMetrics;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BaseActivity {
	@BindView(R.id.recycler)
	public AnimRFRecyclerView recycler;
	@BindView(R.id.titlebar)
	public TitleBarOrdinary titlebar;

	/**
	 * The adapter is constructed on this same list, so clearing or adding here followed by
	 * notifyDataChanged is how the grid updates.
	 */
	public List<GoodsBean> goods = new ArrayList<>();
	public OtherMallApadater mallAdapter;
	public MallConvenientBanner banner;
	/**
	 * Kept in the same order as the banner image URLs so a click position indexes the matching
	 * BannersBean.
	 */
	public List<BannersBean> banners = new ArrayList<>();
	public String sid;
	/**
	 * Set while a goods request is in flight so refresh and load-more calls are ignored until it
	 * finishes.
	 */
	public boolean loading;
	public int page = 1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		titlebar.settitle(intent.getStringExtra("title"));
		sid = intent.getStringExtra("sid");

		banner = new MallConvenientBanner(this);
		// Height keeps a 427:226 width-to-height ratio; on a 1080-pixel-wide screen it is 1080 *
		// 226 / 427 = 571 with integer division.
		banner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenWidth * 226 / 427));
		banner.setOnItemClickListener(bannerClickListener);

		recycler.setLayoutManager(new AnimRFGridLayoutManager(this, 2));
		mallAdapter = new OtherMallApadater(this, goods, recycler);
		recycler.setAdapter(mallAdapter);

		recycler.setLoadDataListener(new AnimRFRecyclerView.LoadDataListener() {
			@Override
			public void onRefresh() {
				refreshData();
			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});
		recycler.setRefreshEnable(true);
		// Starts the banner request and calls loadMoreData for the first page.
		loadBanners();
		loadMoreData();
	}

	/**
	 * Adds the banner header only when the response code is 200 and the banner list is non-empty.
	 * onError has an empty body that does not call super, so a banner failure shows nothing.
	 */
	public final void loadBanners() {
		HttpUtil.getInstance().getServiceApi()
				.getBanner(sid)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ToastErrorObserver<MallBannerBean>() {
					@Override
					public void onNext(final MallBannerBean listBean) {
						if (listBean.getCode() == 200) {
							if (listBean.getData().getBanners().size() > 0) {
								recycler.addHeaderView(banner);
								List<String> list = new ArrayList<>();

								// The banners list is replaced, not merged, so its positions stay
								// aligned with the URL list built from it below.
								banners.clear();
								banners.addAll(listBean.getData().getBanners());
								if (banner.getmDatas() != null) {
									banner.getmDatas().clear();
								}
								for (BannersBean b : banners) {
									list.add(b.getImagePath());
								}
								// Several images rotate at the server's interval times 1000 for a
								// millisecond delay. A single image has turning disabled and a 5 *
								// 60 * 1000 = 300000 ms delay.
								if (list.size() > 1) {
									banner.setCanTurn(true);
									banner.startTurning(listBean.getData().getIntervalTime() * 1000);
								} else {
									banner.setCanTurn(false);
									banner.startTurning(5 * 60 * 1000);
								}
								banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
									@Override
									public NetworkImageHolderView createHolder() {
										return new NetworkImageHolderView();
									}
								}, list);
								//设置指示器
								banner.setPageIndicator(new int[]{R.drawable.page_indicator_selected, R.drawable.page_indicator_unselected});
								banner.setIndicatorAlign(MallConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * An empty goods list resets the page to 1, so the first load asks for page 1 even if the
	 * counter had moved.
	 */
	public final void loadMoreData() {
		if (loading) {
			return;
		}
		if (goods.size() == 0) {
			page = 1;
		}
		loadGoods(false);
	}

	/**
	 * Always restarts from page 1, and the refresh flag makes onNext clear the old goods.
	 */
	public final void refreshData() {
		if (loading) {
			return;
		}
		page = 1;
		loadGoods(true);
	}

	/**
	 * Opens whatever NavigatorUtils decides for the clicked banner, looked up by position in
	 * banners.
	 */
	public OnItemClickListener bannerClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(int position) {
			NavigatorUtils.handleBanner(DiscountActivity.this, banners.get(position));
		}
	};

	/**
	 * Inner class so UpdateUI can use the activity for image loading; createView makes one
	 * stretched ImageView per page.
	 */
	public class NetworkImageHolderView implements Holder<String> {
		public ImageView imageView;

		private NetworkImageHolderView() {}

		@Override
		public View createView(Context context) {
			imageView = new ImageView(context);
			// 图片加载时的缩放类型
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, String URL) {
			Glide.with(DiscountActivity.this).load(URL).into(imageView);
			BitmapUtils.getCache().load(DiscountActivity.this, imageView, URL);
		}

	}

	/**
	 * A non-refresh call logs and returns before loading is set, so only a refresh sends the
	 * request for the current page with two empty-string arguments.
	 */
	public final void loadGoods(final boolean isRefresh) {
		if (!isRefresh) {
			LogUtils2.logDebug("这是加载猜你");
			return;
		}
		loading = true;
		HttpUtil.getInstance().getServiceApi()
				.getNavGoodsByOrder(sid, page, "", "")
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {

					@Override
					public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
						loading = false;
						if (isRefresh) {
							// Clearing happens only after a successful response, so a failed
							// refresh keeps the goods already shown.
							goods.clear();
						}

						goods.addAll(goodsListBeanRoot.getData());
						recycler.notifyDataChanged();
						// The page advances only when data came back, so an empty page is asked
						// for again next time.
						if (goodsListBeanRoot.getData().size() != 0) {
							page++;
						}
						// The list ends when a page is empty or pageIndex has reached pageCount.
						// If the adapter's goods count is odd, for example 7, one GoodsBean(3) is
						// added to make it 8 in the two-column grid.
						if (goodsListBeanRoot.getData().size() == 0 || goodsListBeanRoot.pagination.pageIndex >= goodsListBeanRoot.pagination.pageCount) {
							if (mallAdapter.getGoodsCount() % 2 == 1) {
								goods.add(new GoodsBean(3));
								recycler.notifyDataChanged();
							}
							LogUtils2.logDebug("这是末尾猜你");
						}

					}

					@Override
					public void onError(Throwable e) {
						// Clears the flag so the next gesture can request again, lets the base
						// observer report the error, adds its own toast, and stops whichever
						// animation this call started.
						loading = false;
						super.onError(e);
						ToastUtil2.showToastText("网络异常");
						if (isRefresh) {
							recycler.refreshComplete();
						} else {
							recycler.loadMoreComplete();
						}
					}

					@Override
					public void onComplete() {
						// onComplete does not run after onError, so onError also ends the refresh
						// animation.
						loading = false;
						if (isRefresh) {
							recycler.refreshComplete();
						} else {
							recycler.loadMoreComplete();
						}
					}
				});

	}
}
