/*
 * Builds a product image carousel. The constructor inflates the layout into the given parent,
 * binds the pager and page indicator, and attaches a GoodsViewPagerAdapter. setBannerImages merges
 * product image urls with extra banner urls, feeds them to the adapter, and wires taps: a product
 * image opens the full-size viewer at its index, any other image is matched against popBeans by ad
 * image and routed through openLink. updatePath hands a video url to the adapter, and page changes
 * then pause or stop that video. popBeans is read at tap time, so setPopBeans only has to run
 * before the user taps.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.net.observer.ToastErrorObserver;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerView {
    public GoodsViewPagerAdapter adapter;
    public List<String> imageUrls = new ArrayList<>();//多个banner

    public Context context;
    @BindView(R.id.vp)
    public ViewPager mViewPager;
    @BindView(R.id.tv_indicator)
    public TextView mIndicator;

    public View rootView;


    /**
     * banner关联的视频
     */
    public String currentPath;

    /**
     * 弹窗广告返回
     */
    public List<IndexPopBean.DataBean> popBeans;

    /**
     * With a non-null root, inflate attaches the layout to root and returns root itself. The
     * binding must run before setAdapter, because mViewPager is null until ButterKnife fills it.
     */
    public BannerView(Context context, ViewGroup root) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_shop_banner_view, root);
        ButterKnife.bind(this, rootView);
        adapter = new GoodsViewPagerAdapter(BannerView.this.context);
        mViewPager.setAdapter(adapter);
    }

    /**
     * An empty or null path makes onPageSelected skip all video handling.
     */
    public void updatePath(String currentPath, String activityImage) {
        this.currentPath = currentPath;
        if (adapter != null) {
            adapter.setVideoUrl(currentPath);
            adapter.setActivityImage(activityImage);
        }
    }

    public void setPopBeans(List<IndexPopBean.DataBean> popBeans) {
        this.popBeans = popBeans;
    }

    /**
     * Rebuilds imageUrls from scratch on each call. Example: urls [a, b, c] and banners [x, y]
     * give [a, x, y, b, c], so banners sit right after the first product image; urls null with
     * banners [x] gives [x].
     */
    public void setBannerImages(List<String> urls, List<String> banners) {

        imageUrls.clear();
        if (urls != null && urls.size() > 0) {
            imageUrls.addAll(urls);
        }
        if (banners != null && banners.size() > 0) {
            // When urls is null or empty, the banners are added at index 0 instead, because
            // addAll(1, ...) needs at least one element already in the list.
            imageUrls.addAll(Math.min(1, imageUrls.size()), banners);
        }
        adapter.setItems(imageUrls);
        // Sets the offscreen limit to the page count, so every page stays built and swiping back
        // does not recreate images or the video page.
        mViewPager.setOffscreenPageLimit(imageUrls.size());
        adapter.setItemClickListener((view, curpos) -> {
            // These checks use the urls captured from this call, so with no product urls a tap
            // does nothing, banner taps included.
            if (urls == null) return;
            if (urls.size() == 0) return;
            //点击商品图片查看大图
            String url = adapter.getItem(curpos);
            // The index comes from urls, not imageUrls, so spliced-in banners do not shift the
            // viewer's start position; duplicates resolve to the first match.
            for (int i = 0; i < urls.size(); i++) {
                if (!TextUtils.isEmpty(url) && url.equals(urls.get(i))) {
                    MallBigPhotoActivity.startWithUrls(context, (ArrayList) urls, i);
                    return;
                }
            }
            // 点击banner图片跳转对应链接
            if (popBeans != null && popBeans.size() > 0) {
                // Every popBean whose ad image equals the tapped url calls openLink, and a tapped
                // url matching no product image and no popBean does nothing.
                Observable.fromIterable(popBeans)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ToastErrorObserver<IndexPopBean.DataBean>() {
                            @Override
                            public void onNext(IndexPopBean.DataBean indexPopBean) {
                                if (url.equals(indexPopBean.getAdImage()))
                                    openLink(indexPopBean);

                            }
                        });
            }
        });

        // The indicator starts at "1/n" and is shown only when there is more than one page.
        if (imageUrls.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setText("1/" + imageUrls.size());
        }
        if (imageUrls.size() <= 1) {
            mIndicator.setVisibility(View.GONE);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When a video is set, landing on page 0 calls pauseVideo and any other page calls
                // stopVideo. Example: with 3 pages, selecting index 2 stops the video and shows
                // "3/3".
                if (!TextUtils.isEmpty(currentPath)) { // 在此次轮播中（一组商品图）有视频
                    if (position == 0) { // 第一页轮播视频
                        adapter.pauseVideo();
                    } else {
                        adapter.stopVideo();
                    }
                }
                // The pager's position is zero-based, hence the +1 for display.
                mIndicator.setText(position + 1 + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only link types 1, 2 and 3 are handled; any other type, or an empty link address, does
     * nothing.
     */
    public final void openLink(IndexPopBean.DataBean dataBean) {
        // 1: 商品详情, 2: 店铺, 3: H5
        switch (dataBean.getLinkType()) {
            case 1:
                String linkAddress = dataBean.getLinkAddress();
                if (!TextUtils.isEmpty(linkAddress)) {
                    GoodsDetailActivity.startNewTask(context, linkAddress, true);
                }
                break;
            case 2:
                linkAddress = dataBean.getLinkAddress();
                if (!TextUtils.isEmpty(linkAddress)) {
                    NavigatorUtils.openShopDetail(context, linkAddress);
                }
                break;
            case 3:
                linkAddress = dataBean.getLinkAddress();
                if (!TextUtils.isEmpty(linkAddress)) {
                    WebViewActivity.startWebView(context, linkAddress, "");
                }
                break;
        }
    }

}
