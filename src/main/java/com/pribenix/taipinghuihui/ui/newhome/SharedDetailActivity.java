/*
 * Shows the details of one share passed in through the intent as a LookMeBean: a header with the
 * shared image, title and date, price or remark, and the viewers' avatars, plus a paged list of
 * viewer records underneath. onCreate fills the header, wires the adapter and the refresh and
 * load-more listeners, then calls loadData for page 1. loadData asks the mall API for the current
 * page and either replaces detailList (page 1) or appends to it (later pages). The fields page and
 * loading are shared by the listeners and the response callbacks, so a listener must set page
 * before it calls loadData.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.graphics.Paint;
import app.net.observer.ToastErrorObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.bean.homenew.LookMeBean;
import com.pribenix.taipinghuihui.bean.homenew.LookMeDetailBean;
import com.pribenix.taipinghuihui.databinding.ActivitySharedDetailBinding;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.newhome.adapter.SharedDetailAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything here depends on the LookMeBean extra; when it is missing, the header is left unfilled
 * and loadData sends no request.
 */
public class SharedDetailActivity extends BaseActivity {

    public ActivitySharedDetailBinding binding;
    public LookMeBean lookMe;
    public List<LookMeDetailBean.ShareBrowseDetailVOSBean> detailList;
    public SharedDetailAdapter adapter;

    /**
     * Page number to request next; 1 means a fresh load that replaces the list, and each load-more
     * raises it by one.
     */
    public int page = 1;
    /**
     * True only until the first response or error arrives, so the blocking loading dialog appears
     * on the first load and not on later refreshes or load-more calls.
     */
    public boolean loading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySharedDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Callers must put a serializable LookMeBean under the key "LookMeBean"; any other key
        // leaves lookMe null.
        lookMe = (LookMeBean) getIntent().getSerializableExtra("LookMeBean");

        //状态栏设置
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();

        //返回按钮监听
        binding.titleContent.setText("分享数据");
        binding.titleBack.setOnClickListener(v -> {
            //返回上一个页面
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // The header and its click listener are set up only when lookMe is present, because every
        // value shown comes from it.
        if (lookMe != null) {
            //加载分享文字图片
            Glide.with(this).load(lookMe.getShareImage()).error(R.drawable.ic_avatar_placeholder).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(DensityUtils.dp2px(this, 4)))).into(binding.lyHeader.ivSharedDetail);
            //加载分享商品名称
            binding.lyHeader.recentlySharedContent.setText(lookMe.getShareTitle());
            //加载分享时间
            binding.lyHeader.shareDetailTime.setText(lookMe.getShareDate() + "分享");

            // The clue type picks the header layout: "SPU" shows the price row with a
            // struck-through original price, "ARTICLE" shows the remark text instead, and any
            // other value changes neither view's visibility.
            if (lookMe.getUserClueTypeEnum().equals("SPU")) {//商品
                binding.lyHeader.shareDetailPriceLayout.setVisibility(View.VISIBLE);
                binding.lyHeader.shareDetailRemark.setVisibility(View.GONE);


                //加载分享商品yongjin
                binding.lyHeader.shareDetailPrice.setText(lookMe.getRolePrice());


                //加载原价
                binding.lyHeader.shareDetailSellingPrice.setText(lookMe.getSalePrice());
                // Strike-through is added to the existing paint flags, keeping them.
                binding.lyHeader.shareDetailSellingPrice.getPaint().setFlags(binding.lyHeader.shareDetailSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (lookMe.getUserClueTypeEnum().equals("ARTICLE")) {//文章
                binding.lyHeader.shareDetailPriceLayout.setVisibility(View.GONE);
                binding.lyHeader.shareDetailRemark.setVisibility(View.VISIBLE);
                binding.lyHeader.shareDetailRemark.setText(lookMe.getShareRemark());
            }


            //加载查看分享人头像列表
            List<ImageView> imageViews = new ArrayList<>();
            // Six avatar slots in display order; the loops below index into this list, so at most
            // six avatars can be shown.
            imageViews.add(binding.lyHeader.ivLooker1);
            imageViews.add(binding.lyHeader.ivLooker2);
            imageViews.add(binding.lyHeader.ivLooker3);
            imageViews.add(binding.lyHeader.ivLooker4);
            imageViews.add(binding.lyHeader.ivLooker5);
            imageViews.add(binding.lyHeader.ivLooker6);

            // With no avatar URLs, every slot keeps its layout visibility and the viewer count
            // text is not set. Example: 4 URLs take the second branch and fill ivLooker1 to
            // ivLooker4; 9 URLs take the last branch, fill all six slots and prefix the count with
            // "等".
            if (lookMe.getHeadImageUrls() != null && lookMe.getHeadImageUrls().size() > 0) {
                if (lookMe.getHeadImageUrls().size() == 1) {
                    binding.lyHeader.ivLooker1.setVisibility(View.VISIBLE);
                    if (lookMe.getHeadImageUrls() != null && lookMe.getHeadImageUrls().size() > 0) {
                        Glide.with(this).load(lookMe.getHeadImageUrls().get(0)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.lyHeader.ivLooker1);
                    }

                    //加载查看人数
                    binding.lyHeader.shareDetailLookerNum.setText(lookMe.getLookNum() + "人查看");
                } else if (lookMe.getHeadImageUrls().size() <= 6) {
                    if (lookMe.getHeadImageUrls() != null && lookMe.getHeadImageUrls().size() > 0) {
                        for (int i = 0; i < lookMe.getHeadImageUrls().size(); i++) {
                            String url = lookMe.getHeadImageUrls().get(i);
                            ImageView imageView = imageViews.get(i);
                            imageView.setVisibility(View.VISIBLE);
                            Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                        }
                    }

                    //加载查看人数
                    binding.lyHeader.shareDetailLookerNum.setText(lookMe.getLookNum() + "人查看");
                } else {//显示前六个
                    // Only the first six URLs are loaded; the count comes from getLookNum, not
                    // from the number of URLs.
                    for (int i = 0; i < 6; i++) {
                        String url = lookMe.getHeadImageUrls().get(i);
                        ImageView imageView = imageViews.get(i);
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                    }


                    binding.lyHeader.shareDetailLookerNum.setText("等" + lookMe.getLookNum() + "人查看");
                }

            }

            //内部监听
            binding.lyHeader.getRoot().setOnClickListener(v -> {

                //商品详情
                if (lookMe.getUserClueTypeEnum().equals("SPU")) {
                    // Tapping the header opens the goods detail page by clue sid for "SPU", or the
                    // H5 detail URL in a web view for "ARTICLE"; other types only record the
                    // click.
                    GoodsDetailNewActivity.launchWithSid(SharedDetailActivity.this, lookMe.getClueSid());
                } else if (lookMe.getUserClueTypeEnum().equals("ARTICLE")) {//文章
                    //文章
                    WebViewActivity.start(SharedDetailActivity.this, lookMe.getH5DetailUrl(), "");
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

        }


        //分享详情集合
        detailList = new ArrayList<>();

        //配置分享详情适配器
        adapter = new SharedDetailAdapter(detailList, lookMe, this);
        // With no item animator, the notifyDataSetChanged calls in loadData redraw the list
        // without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setHasFixedSize(true);


        // canScrollVertically returns false, so the RecyclerView never scrolls on its own;
        // together with nested scrolling turned off, vertical drags are left to refreshView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SharedDetailActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        binding.recyclerView.setAdapter(adapter);

        // Load-more must be enabled here; loadData later turns it off through
        // finishLoadMoreWithNoMoreData once the last page has arrived.
        binding.refreshView.setEnableLoadMore(true);

        //刷新
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            // Resetting page to 1 makes onNext clear detailList before it adds the returned
            // records, so a refresh replaces the list instead of appending to it.
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                //刷新数据
                loadData();
            }
        });

        //加载更多
        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // page goes up before the request is made. A failed load-more rolls it back, so
                // the next load-more asks for that page again.
                page++;
                loadData();
            }
        });

        // First request: page is 1 and loading is true, so the dialog shows and the result fills
        // the empty list.
        loadData();

    }

    /**
     * 加载数据
     */
    public final void loadData() {

        if (loading) {
            showLoading();
        }


        if (lookMe != null) {

            // Apart from page, every query argument comes from lookMe and stays the same between
            // calls; only page picks which slice comes back.
            HttpUtil.getInstance().createMallApi().getLookMeDetails(page, lookMe.getLookNum(), lookMe.getBeginTimeQuery(), lookMe.getEndTimeQuery(), lookMe.getUserClueTypeEnum(), lookMe.getClueId(), lookMe.getShareDate()).compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<LookMeDetailBean>>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An error closes the first-load dialog and finishes the refresh or
                            // load-more indicator of refreshView.
                            if (loading) {
                                dismissLoading();
                                loading = false;
                            }
                            // page 1 means a first load or a refresh, so only the refresh
                            // indicator is closed; otherwise the page number is put back and the
                            // load-more indicator is closed.
                            if (page == 1) {
                                binding.refreshView.finishRefresh();
                            } else {
                                page--;
                                binding.refreshView.finishLoadMore();
                            }
                        }

                        @Override
                        public void onNext(ResponseBean<LookMeDetailBean> lookMeDetailBeanResponseBean) {
                            String message = "onNext: getBusinessData = " + lookMeDetailBeanResponseBean.toString();

                            //成功后取消加载窗口
                            if (loading) {
                                dismissLoading();
                                loading = false;
                            }
                            // A response without data leaves the list and both indicators as they
                            // are.
                            if (lookMeDetailBeanResponseBean != null && lookMeDetailBeanResponseBean.getData() != null) {

                                // A null record list leaves detailList unchanged, but the page
                                // check below still runs.
                                if (lookMeDetailBeanResponseBean.getData().getShareBrowseDetailVOS() != null) {
                                    //如果是下拉刷新操作，需要清空原有的数据
                                    if (page == 1) {
                                        binding.refreshView.finishRefresh();
                                        detailList.clear();
                                    }
                                    detailList.addAll(lookMeDetailBeanResponseBean.getData().getShareBrowseDetailVOS());
                                    adapter.notifyDataSetChanged();
                                }


                                //上拉加载操作
                                if (lookMeDetailBeanResponseBean.getData().getDetailPage() == page) {
                                    // getDetailPage is compared with the page just loaded; for
                                    // example, with detailPage 3 and page 3, load-more is closed
                                    // with no more data, while with page 2 it only finishes, so
                                    // another load-more can ask for page 3.
                                    binding.refreshView.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshView.finishLoadMore();
                                }
                            }

                        }
                    });
        }

    }
}
