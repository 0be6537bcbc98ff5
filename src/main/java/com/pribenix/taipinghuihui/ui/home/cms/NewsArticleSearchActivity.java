/*
 * Article search entry screen. The presenter loads the saved search keywords as a list of beans
 * and reports back through onSuccess, which fills both the recycler adapter and a fluid layout of
 * tappable keyword tags. A search can start from the keyboard search action, the search button or
 * a tag. It first records the keyword on the server with addSearchHistory, and on a 200 response
 * it reloads the list and opens NewsArticleResultActivity. The cancel button deletes every listed
 * entry in one call, with their ids joined by commas, and then reloads.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.NewsArticleSearchAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.bean.NewsArticleSearchBean;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.NewsArticleSearchPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText;

import java.util.List;

/**
 * Implements ResultCallback so the search presenter can hand its loaded list to onSuccess.
 */
public class NewsArticleSearchActivity extends BaseWithEmptyActivity implements ResultCallback<List<NewsArticleSearchBean>> {

    @BindView(R.id.et_search)
    public ContainsEmojiEditText etEmoji;

    @BindView(R.id.fluid)
    public FluidLayout fluid;

    @BindView(R.id.rv)
    public RecyclerView rv;

    public NewsArticleSearchAdapter searchAdapter;

    public NewsArticleSearchPresenter searchPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewsArticleSearchActivity.class);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_article_search;
    }

    @Override
    public void initViews() {
        setupEditorAction();
        initAdapter();

    }

    /**
     * The presenter is given this activity as its callback. loadData calls into searchPresenter,
     * so it needs this method to have run.
     */
    public final void initAdapter() {
        searchAdapter = new NewsArticleSearchAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, rv, false, searchAdapter);
        searchPresenter = new NewsArticleSearchPresenter(this);
    }

    public final void setupEditorAction() {
        etEmoji.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFromInput();
                }
                return false;
            }
        });
    }

    public final void searchFromInput() {
        // The text is trimmed, so input made only of spaces counts as empty and shows the toast
        // instead of searching.
        String searchWord = etEmoji.getText().toString().trim();
        if (!searchWord.equals("")) {

            //触发搜索,隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            searchByKeyword(searchWord);

        } else {
            ToastShow.show("搜索不能为空");
        }
    }


    @Override
    public void loadData(boolean refresh) {
        // Every reload, whatever the refresh flag, goes through the presenter and comes back in
        // onSuccess.
        searchPresenter.loadArticles(refresh);
    }

    public final void showHistoryTags(List<NewsArticleSearchBean> data) {
        // Cleared first so that each reload replaces the tags instead of adding a second set.
        fluid.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            NewsArticleSearchBean bean = data.get(i);
            // One tag view is inflated per bean, in list order.
            View view = LayoutInflater.from(this).inflate(R.layout.view_target_new, null, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(bean.getKeyword());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    // Tapping a tag copies its text into the search box and then runs the same
                    // path as a typed search.
                    etEmoji.setText(tvName.getText());
                    searchFromInput();
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ViewGroup.MarginLayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 12-pixel gap changes in size with screen density.
            params.setMargins(12, 12, 12, 12);
            fluid.addView(view, params);
        }
    }

    @Override
    public void onSuccess(List<NewsArticleSearchBean> data) {
        // The same list feeds both the recycler adapter and the tag layout, so the two always show
        // the same entries.
        searchAdapter.setNewData(data);
        showHistoryTags(data);
    }

    @OnClick({R.id.iv_search_back, R.id.btn_cancel, R.id.btn_search})
    public void onNewsArticle(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.btn_cancel:
                // The ids are joined by commas. For example, ids 3 and 7 build "3,7,", and the
                // substring below drops the last comma to give "3,7".
                StringBuilder historyIds = new StringBuilder();
                if (searchAdapter.getData().size() > 0) {
                    for (int i = 0; i < searchAdapter.getData().size(); i++) {
                        historyIds.append(searchAdapter.getData().get(i).getHistoryId() + ",");
                    }
                }
                // With no entries nothing is built, so no delete request is sent.
                if (historyIds.length() == 0) return;
                deleteHistory(historyIds.toString().substring(0, historyIds.toString().length() - 1));
                break;
            case R.id.btn_search:
                searchFromInput();
                break;
        }
    }

    public void searchByKeyword(String keyWord) {
        HttpUtil.getInstance().getSecondApi().addSearchHistory(NetworkInfoUtils.buildNetworkParams(), keyWord)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        // Only a 200 code goes on to reload and open results; any other code does
                        // nothing in this method.
                        if (response.getCode() == 200) {
                            // The list is reloaded so the new keyword is there when the user
                            // returns from the result screen.
                            searchPresenter.loadArticles(false);
                            NewsArticleResultActivity.start(NewsArticleSearchActivity.this, keyWord);
                        }
                    }
                });
    }

    /**
     * historyIds is the comma-joined string built in the cancel case.
     */
    public void deleteHistory(String historyIds) {
        HttpUtil.getInstance().getSecondApi().deleteSearchHistory(NetworkInfoUtils.buildNetworkParams(), historyIds)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        if (response.getCode() == 200) {
                            // Reloads after a 200 so the list and the tags show what is left on
                            // the server.
                            searchPresenter.loadArticles(false);
                        }
                    }
                });
    }

}
