/*
 * Shows a pull-to-refresh list of articles that first displays at most two of them, with a footer
 * button that expands to the full list and collapses it again. initView creates the presenter,
 * registers this screen for its article callback, shows the loading state and requests articles.
 * The two result paths are articleData and onFailed, and each one ends the refresh animation.
 * articleData refills the shared lists and numbers each article's sort from 1, while toggleExpand
 * uses the expanded flag to switch the adapter between the full list and the preview. Page visits
 * are reported to Umeng in onResume and onPause, and share taps as an event.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.index.ArticleBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.GuestArticleAdapter;
import com.pribenix.taipinghuihui.ui.home.presenter.GuestPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * @describe: 获客文章列表界面
 */
public class GuestArticleSortActivity extends BaseCommActivity implements GuestPresenter.CallArticleList, GuestArticleAdapter.OnShareClick {
    @BindView(R.id.guest_article_surface)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.guestArticle_refreshView)
    public PtrClassicFrameLayout refreshView;
    @BindView(R.id.guestArticleRecyclerView)
    public RecyclerView guestArticleRecyclerView;
    public GuestArticleAdapter articleAdapter;
    public List<ArticleBean> allArticles;
    public List<ArticleBean> previewArticles;
    public View headerView;
    public View footerView;
    public TextView expandButton;
    /**
     * Holds whether the next toggleExpand call shows the full list, not whether it is shown now:
     * true means the next call shows allArticles and offers collapse.
     */
    public boolean expanded;
    public TextView shareTipView;
    public GuestPresenter guestPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, GuestArticleSortActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_guest_article_list;
    }

    @Override
    public void initView() {
        setPageTitle("文章展业");
        guestPresenter = new GuestPresenter(this);
        guestPresenter.setArticleCallback(this);
        multipleStatusView.showLoading();
        requestArticles();
        setupRetryListener();
        setupRefresh();
        // setupHeaderFooter must run before setupRecyclerView, which attaches headerView and
        // footerView to the adapter; articleData also depends on the lists and adapter created
        // there.
        setupHeaderFooter();
        setupRecyclerView();
    }

    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(GuestArticleSortActivity.this, this.getApplication());
    }

    public final void setupRecyclerView() {
        allArticles = new ArrayList<>();
        previewArticles = new ArrayList<>();

        articleAdapter = new GuestArticleAdapter(GuestArticleSortActivity.this, allArticles);

        guestArticleRecyclerView.setLayoutManager(new LinearLayoutManager(GuestArticleSortActivity.this));
        articleAdapter.addHeaderView(headerView);
        articleAdapter.addFooterView(footerView);
        articleAdapter.setOnShareClick(this);
        guestArticleRecyclerView.setAdapter(articleAdapter);
    }

    /**
     * 增加头部,尾部
     */
    public final void setupHeaderFooter() {
        headerView = LayoutInflater.from(GuestArticleSortActivity.this).inflate(R.layout.header_guest_article, null);
        footerView = LayoutInflater.from(GuestArticleSortActivity.this).inflate(R.layout.footer_guest_article, null);
        // The wish_earn view opens a fixed web page in WebViewActivity, passing an empty string as
        // the second argument.
        footerView.findViewById(R.id.wish_earn).setOnClickListener(v -> {
            WebViewActivity.startWebView(this, "https://m.shop.example/mall-channel/?specialId=159230004&from=singlemessage&isappinstalled=0#/", "");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        ((TextView) footerView.findViewById(R.id.tv_footer_title)).setText("查看更多好文章");
        shareTipView = footerView.findViewById(R.id.tv_footer_content);
        // An HTML font tag colors only the bracketed label.
        shareTipView.setText(Html.fromHtml("文章被阅读的情况可在 <font color ='#A90002'>[分享线索]</font>中查看"));
        expandButton = footerView.findViewById(R.id.tv_footer_title);
        expandButton.setOnClickListener(v -> {
            toggleExpand();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void articleData(List<ArticleBean> articles) {
        refreshView.refreshComplete();
        expanded = false;
        previewArticles.clear();
        allArticles.clear();
        allArticles.addAll(articles);
        if (allArticles.size() > 0) {
            for (int i = 0; i < allArticles.size(); i++) {
                allArticles.get(i).setSort(i + 1);
            }
        }
        if (allArticles.size() > 2) {
            previewArticles.add(allArticles.get(0));
            previewArticles.add(allArticles.get(1));
        } else {
            previewArticles.addAll(articles);
        }
        toggleExpand();
        articleAdapter.setNewData(previewArticles);
        multipleStatusView.showContent();
    }

    public final void setupRetryListener() {
        // Retry shows the loading state again before re-requesting; the result comes back through
        // articleData or onFailed.
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoading();
            requestArticles();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void setupRefresh() {
        // The header stays for at least 500 ms and takes 800 ms to close; a pull starts a refresh
        // only when the content can be pulled down.
        refreshView.setLoadingMinTime(500);
        refreshView.setDurationToCloseHeader(800);
        LoadingView header = new LoadingView(this);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh ends only when articleData or onFailed calls refreshComplete.
                requestArticles();
            }
        });
    }

    /**
     * 请求文章列表
     */
    public final void requestArticles() {
        guestPresenter.loadArticles();
    }

    /**
     * Reads expanded, shows the matching list, icon and label, then flips the flag. setBounds is
     * needed because setCompoundDrawables, unlike its intrinsic-bounds variant, uses the bounds
     * already set on the drawable.
     */
    public final void toggleExpand() {
        Drawable drawable;
        if (expanded) {
            articleAdapter.setNewData(allArticles);
            drawable = getResources().getDrawable(R.drawable.rte_collapse);
            expandButton.setText("收起");
        } else {
            articleAdapter.setNewData(previewArticles);
            drawable = getResources().getDrawable(R.drawable.rte_expand);
            expandButton.setText("查看更多好文章");
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expandButton.setCompoundDrawables(null, null, drawable, null);
        expanded = !expanded;
    }

    @Override
    public void onResume() {
        // Page start and page end use the same name so that Umeng can pair them.
        MobclickAgent.onPageStart("GuestArticleSortActivity");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GuestArticleSortActivity");
        super.onPause();
    }

    @Override
    public void onFailed(String msg) {
        // Ends any running refresh and switches to the error state, whose retry listener reloads
        // the articles.
        refreshView.refreshComplete();
        ToastShow.show(msg);
        multipleStatusView.showError();
    }

    @Override
    public void onShare() {
        // Only records the share event with Umeng.
        MobclickAgent.onEvent(this, "guest_article_share");

    }
}
