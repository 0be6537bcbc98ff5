/*
 * Hosts the news search screen: it opens the default Realm, hands it to a NewsSearchPresenter, and
 * shows whatever item list the presenter pushes back through showData in one RecyclerView driven
 * by NewsSearchAdapter. loadData asks the presenter for saved history. Pressing the keyboard's
 * search action with non-blank text saves that text as history and then starts a search. The Realm
 * lives as long as the activity and is closed in onDestroy, so the presenter must not touch it
 * after that.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchMultiItem;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText;

import io.realm.Realm;

import app.home.view.PagedListView;

import java.util.List;

public class NewsSearchActivity extends BaseWithEmptyActivity implements PagedListView<List<SearchMultiItem>>,View.OnClickListener {
    public ContainsEmojiEditText searchInput;
    public RecyclerView resultRecycler;
    public TextView cancelButton;
    public ImageView clearButton;
    public NewsSearchAdapter searchAdapter;
    public NewsSearchPresenter presenter;
    /**
     * Its only use is in init, to delay showing the soft keyboard.
     */
    public Handler handler = new Handler();
    /**
     * Opened in initViews and shared with the presenter, which reads and writes search history
     * through it.
     */
    public Realm realm;


    @Override
    public int getLayoutId() {
        return R.layout.layout_search_activity;
    }

    @Override
    public void initViews() {
        // The Realm is opened before the presenter is built, because the presenter keeps this
        // instance for all of its history reads and writes.
        realm = Realm.getDefaultInstance();
        presenter = new NewsSearchPresenter(this, realm);
        searchAdapter = new NewsSearchAdapter(this, presenter);
        // init looks up resultRecycler, so it has to run before initRecyclerView receives that
        // view.
        init();
        RecyclerViewHelper.initRecyclerView(this, resultRecycler, false, searchAdapter);
    }

    //隐藏软键盘
    public final void hideKeyboardQuietly() {
        try {
            // Any exception here is swallowed, including the one raised when getCurrentFocus
            // returns null because no view has focus.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored and this path only loads history. It also fills the presenter's
        // historyResults, which saveHistory iterates, so it has to run before the first search is
        // saved.
        presenter.loadHistory();
    }

    public final void init() {
        searchInput = findViewById(R.id.xes_button_chat_input);
        searchInput.setTypeface(Typeface.createFromAsset(getAssets(), "yanweiapp.ttf"));
        searchInput.setFocusable(true);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Surrounding spaces are trimmed, so "  news " is searched as "news", and
                    // input made only of spaces gives "" and shows the toast instead.
                    String query = searchInput.getText().toString().trim();
                    if (!query.equals("")) {
                        //隐藏软键盘
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(NewsSearchActivity.this.getCurrentFocus()
                                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The query is stored before the request is sent, so it stays in history
                        // even if the search then fails.
                        presenter.saveHistory(query);
                        doSearch(query);
                    } else {
                        ToastShow.show("搜索不能为空");
                    }
                }
                // Returning false leaves the editor action unconsumed, so the widget's default
                // handling still runs.
                return false;
            }
        });

        // The keyboard is requested 200 ms later rather than right away, giving the input field
        // time to be ready to receive it.
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchInput, 0);
            }
        }, 200);

        cancelButton = findViewById(R.id.cancel_button);
        clearButton = findViewById(R.id.clear_button);

        resultRecycler = findViewById(R.id.search_recycler);
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void showData(List<SearchMultiItem> data) {
        // History and search results share this one adapter, and each call replaces the whole
        // list.
        searchAdapter.setNewData(data);
    }

    @Override
    public void showMore(List<SearchMultiItem> data) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Clearing only empties the text field; the list keeps showing whatever it last showed.
        if (v==clearButton){
            searchInput.setText("");

        }else if (v==cancelButton){
            hideKeyboardQuietly();
            finish();
        }
        // The click is tracked after either branch runs, and also for any other view routed here.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    public final void doSearch(String query) {
        // The keyword is set on the adapter before the request, so the "more articles" and "more
        // authors" rows open with this query.
        searchAdapter.setKeyword(query);
        presenter.searchArticles(query);
    }
}
