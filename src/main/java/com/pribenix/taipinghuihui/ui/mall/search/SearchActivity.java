/*
 * Runs a product search screen with a text box, the local search history shown as tags, and a
 * hot-search ranking fetched from the mall API. Every way to start a search ends in
 * saveSearchHistory, which records the keyword in Realm, and then openSearchResult, which opens
 * the result screen with the keyword as the "searchStr" extra. These ways are the Enter key, the
 * search button, a history tag and a hot item. The Realm opened in onCreate serves all history
 * methods and is closed in onDestroy. init must run before the adapters are built, because they
 * use the views it looks up. History is reloaded from Realm on each onResume, so keywords saved
 * before leaving the screen show up on return.
 */
package com.pribenix.taipinghuihui.ui.mall.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.bean.homenew.HotSearchData;
import com.pribenix.taipinghuihui.bean.homenew.SearchKeyBean;
import com.pribenix.taipinghuihui.bean.mall_bean.SearchHistory;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.MallSearchResultActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.KeyBoardUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.flowlayout.FlowLayout;
import com.pribenix.taipinghuihui.widget.flowlayout.TagAdapter;
import com.pribenix.taipinghuihui.widget.flowlayout.TagFlowLayout;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Sort;

public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnKeyListener {
    public ContainsEmojiEditText searchEdit;
    public ImageView backButton, clearButton;
    public TextView searchButton, hotSearchHeader;
    public RelativeLayout historyLayout;
    public YanweiTextView deleteHistoryIcon;
    public TagFlowLayout historyFlowLayout;
    public RecyclerView hotSearchList;
    /**
     * Backs the history tag layout. refreshHistory refills it with at most 20 entries, and
     * saveSearchHistory scans it for duplicates.
     */
    public List<SearchHistory> historyList = new ArrayList<>();
    /**
     * loadHotSearch refills this list in place and then notifies the adapter, which received it
     * through setNewData in onCreate.
     */
    public List<HotSearchData> hotSearchData = new ArrayList<>();
    /**
     * Optional. Its describe text becomes the edit box hint, and any search text equal to that
     * describe text is swapped for its keyword.
     */
    public SearchKeyBean defaultSearchKey;
    /**
     * Read from the "searchStr" extra. When it is non-empty, the back button opens the result
     * screen instead of finishing.
     */
    public String initialKeyword;

    public TagAdapter tagAdapter;
    public CommAdapter<HotSearchData> hotSearchAdapter;

    public Realm realm;
    /**
     * Holds the full result of the last history query, before the 20-entry cut.
     */
    public RealmResults<SearchHistory> searchHistoryResults;

    /**
     * Starts the screen without extras, so there is no initial keyword and no default hint.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before init and the adapters, because refreshHistory in onResume queries it.
        realm = Realm.getDefaultInstance();
        setContentView(R.layout.activity_search);

        defaultSearchKey = (SearchKeyBean) getIntent().getSerializableExtra("SearchKeyBean");
        initialKeyword = getIntent().getStringExtra("searchStr");

        init();

        // A passed-in keyword wins over the default key. The text is filled in and the hint is
        // left as the layout sets it.
        if (!TextUtils.isEmpty(initialKeyword)) {
            searchEdit.setText(initialKeyword);
        } else if (defaultSearchKey!=null){
            searchEdit.setHint(defaultSearchKey.getDescribeText());
        }

        tagAdapter = new TagAdapter<SearchHistory>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.search_flow_item, historyFlowLayout, false);
                tv.setText(searchHistory.getContent());
                return tv;
            }
        };
        historyFlowLayout.setMaxLine(2);
        historyFlowLayout.setAdapter(tagAdapter);
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearchHistory(historyList.get(position).getContent());
                openSearchResult(historyList.get(position).getContent());
                setSearchText(historyList.get(position).getContent());
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hotSearchAdapter = new CommAdapter<HotSearchData>(R.layout.mall_item_search_hot) {
            @Override
            public void convert(BaseViewHolder helper, HotSearchData item) {
                TextView tv_ic = helper.getView(R.id.tv_ic);
                TextView tv_text = helper.getView(R.id.tv_text);
                // Positions 0 to 2 get a colored badge with no number. From position 3 on, the
                // badge shows the 1-based rank, so layout position 3 shows "4".
                if (helper.getLayoutPosition() == 0) {
                    tv_ic.setBackgroundResource(R.drawable.search_hot_red);
                    tv_ic.setText("");
                } else if (helper.getLayoutPosition() == 1) {
                    tv_ic.setBackgroundResource(R.drawable.search_hot_orange);
                    tv_ic.setText("");
                } else if (helper.getLayoutPosition() == 2) {
                    tv_ic.setBackgroundResource(R.drawable.search_hot_yellow);
                    tv_ic.setText("");
                } else {
                    tv_ic.setBackgroundResource(R.drawable.search_hot_normal);
                    // Java evaluates left to right, so the int sum comes before the string
                    // concatenation. Position 3 gives "4"; written as "" + position + 1 it would
                    // give "31".
                    tv_ic.setText(helper.getLayoutPosition() + 1 + "");
                }
                tv_text.setText(item.getDescribeText());

                // The row displays the describe text, but a click searches, saves and fills the
                // box with the item's keyword.
                helper.itemView.setOnClickListener(v -> {
                    saveSearchHistory(item.getKeyWord());
                    openSearchResult(item.getKeyWord());
                    setSearchText(item.getKeyWord());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        hotSearchList.setLayoutManager(linearLayoutManager);
        hotSearchList.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setNewData(hotSearchData);

        KeyBoardUtils.openKeyboard(searchEdit, this);
        AnalysysLifecycler.create().bind(this, "商品搜索");
        // Called after the adapter is attached, so onNext always has an adapter to notify.
        loadHotSearch();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the next refreshHistory, run from onResume, reads the
        // new "searchStr" into initialKeyword. onCreate does not run again, so the box text and
        // hint keep their earlier values.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) realm.close();
    }

    public final void init() {
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setOnKeyListener(this);

        backButton = findViewById(R.id.backButton);
        searchButton = findViewById(R.id.searchButton);
        hotSearchHeader = findViewById(R.id.hot_search_header);
        historyLayout = findViewById(R.id.history_layout);
        ImageView searchIcon = findViewById(R.id.search_icon);
        deleteHistoryIcon = findViewById(R.id.delete_histroy_ic);
        deleteHistoryIcon.setText("\ue68c");
        clearButton = findViewById(R.id.clearButton);
        historyFlowLayout = findViewById(R.id.history_flow_layout);
        hotSearchList = findViewById(R.id.hot_search_list);
        // All four views share one listener, and onClick tells them apart by comparing view
        // identity.
        backButton.setOnClickListener(this::onClick);
        clearButton.setOnClickListener(this::onClick);
        deleteHistoryIcon.setOnClickListener(this::onClick);
        searchButton.setOnClickListener(this::onClick);
    }

    /**
     * Fetches the ranking once per onCreate. The header is shown only when the code is 200 and the
     * data is non-empty. Empty data hides it, and any other code also toasts the server message.
     */
    public void loadHotSearch() {
        HttpUtil.getInstance().createMallApi().getHotSearchRank().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<HotSearchData>>>() {

            @Override
            public void onError(Throwable e) {
                // Only the stack trace is printed, and the header and list are left untouched.
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBean<List<HotSearchData>> bean) {
                if (bean != null && bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        hotSearchHeader.setVisibility(View.VISIBLE);
                        // Clearing first makes a repeated load replace the old entries instead of
                        // adding to them.
                        if (hotSearchData != null && hotSearchData.size() > 0) {
                            hotSearchData.clear();
                        }
                        hotSearchData.addAll(bean.getData());
                        hotSearchAdapter.notifyDataSetChanged();
                    } else {
                        hotSearchHeader.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil2.showToastText(bean.getMessage());
                    hotSearchHeader.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rereads "searchStr", which may have changed through onNewIntent since onCreate. It then
     * reloads history from Realm and shows or hides both history views together based on whether
     * any entries came back.
     */
    public final void refreshHistory() {
        initialKeyword = getIntent().getStringExtra("searchStr");
        historyList.clear();
        historyList.addAll(queryHistory());

        if (historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyFlowLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
            historyFlowLayout.setVisibility(View.GONE);
        }
        tagAdapter.notifyDataChanged();
    }

    public final List<SearchHistory> queryHistory() {
        List<SearchHistory> localHistoryList = new ArrayList<>();
        try {
            // Any exception thrown here leaves the returned list empty, and refreshHistory treats
            // that the same as having no history.
            RealmQuery<SearchHistory> realmQuery = realm.where(SearchHistory.class);
            realmQuery.sort("updateTime", Sort.DESCENDING);

            searchHistoryResults = realmQuery.findAll();
            // Keeps only the first 20 results of the query sorted by updateTime, descending. With
            // 25 stored entries, subList(0, 20) returns indexes 0 to 19; with 5 entries, all 5 are
            // kept.
            if (searchHistoryResults.size() > 20) {
                localHistoryList.addAll(searchHistoryResults.subList(0, 20));
            } else {
                localHistoryList.addAll(searchHistoryResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return localHistoryList;
    }

    /**
     * Checks only the entries in historyList, which hold at most 20 from the last refresh. A
     * keyword that matches one of them gets a new update time; otherwise a new row is inserted
     * whose create and update times are equal.
     */
    public final void saveSearchHistory(String keyword) {
        boolean isSave = true;
        for (SearchHistory searchHistory : historyList) {
            if (keyword.equals(searchHistory.getContent())) {
                isSave = false;
                try {
                    // A field on a managed Realm object can only be changed inside a write
                    // transaction, so the setter is wrapped in begin and commit.
                    realm.beginTransaction();
                    searchHistory.setUpdateTime(System.currentTimeMillis());
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                }
            }
        }

        if (isSave) {
            try {
                final SearchHistory searchHistory=new SearchHistory();
                searchHistory.setContent(keyword);
                long currentTimeMillis = System.currentTimeMillis();
                searchHistory.setCreateTime(currentTimeMillis);
                searchHistory.setUpdateTime(currentTimeMillis);
                searchHistory.setId(searchHistory.hashCode());

                // executeTransaction commits when execute returns normally. An exception cancels
                // the transaction and reaches the catch below.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insert(searchHistory);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            }
        }
    }

    /**
     * The in-memory list and tag layout are emptied before the Realm delete, so the screen clears
     * even when the delete fails. The delete removes every SearchHistory row, not just the 20
     * shown.
     */
    public final void clearHistory() {
        try {
            historyList.clear();
            tagAdapter.notifyDataChanged();
            realm.beginTransaction();
            realm.delete(SearchHistory.class);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }

        // These lines sit after the try block, so both history views are hidden whether or not the
        // delete threw.
        historyLayout.setVisibility(View.GONE);
        historyFlowLayout.setVisibility(View.GONE);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        if (v == clearButton) {
            searchEdit.setText("");
        } else if (v == backButton) {
            // Opens the result screen with the current box text instead of finishing. If the box
            // is empty, nothing happens, because openSearchResult ignores empty keywords.
            if (!TextUtils.isEmpty(initialKeyword)) {
                openSearchResult(searchEdit.getText().toString());
            } else {
                finish();
            }
        } else if (v == deleteHistoryIcon) {
            // clearHistory runs only through the dialog's callback, never directly on the tap.
            MessageDialog dialog = new MessageDialog(this, new VoidCallback() {
                @Override
                public void callback() {
                    clearHistory();
                }
            });
            dialog.setTitleText("确定清空历史记录");
            dialog.show();
        } else if (v == searchButton) {
            // Typed text comes first, then the hint. With an empty box and a hint equal to the
            // default key's describe text, the search uses that key's keyword.
            String currentKeyword = "";
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                currentKeyword = searchEdit.getText().toString();
            } else if (!TextUtils.isEmpty(searchEdit.getHint().toString())) {
                currentKeyword = searchEdit.getHint().toString();
            }
            // 判断当前搜索词条, 是否为搜索框的提示关键词, 如果是则用关键词
            if (defaultSearchKey != null && currentKeyword.equals(defaultSearchKey.getDescribeText())) {
                currentKeyword = defaultSearchKey.getKeyWord();
            }

            // Text equal to the mall_search_keyword string is never saved. openSearchResult("")
            // returns at once, so that case neither records a keyword nor navigates.
            if (!currentKeyword.equals(getString(R.string.mall_search_keyword))) {
                saveSearchHistory(currentKeyword);
                openSearchResult(currentKeyword);
            } else {
                openSearchResult("");
            }
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to the key-down half of Enter, so one press starts one search. Returning
        // false leaves the event unconsumed for the edit box.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Trimming sends whitespace-only input to the hint branch.
            String searchKeyword = searchEdit.getText().toString().trim();
            if (!searchKeyword.equals("")) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                saveSearchHistory(searchKeyword);
                openSearchResult(searchKeyword);
            } else if (!TextUtils.isEmpty(searchEdit.getHint().toString())) {
                // The raw hint is passed on, and openSearchResult swaps the default describe text
                // for its keyword.
                searchKeyword = searchEdit.getHint().toString();
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                saveSearchHistory(searchKeyword);
                openSearchResult(searchKeyword);
            }
        }
        return false;
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike a tag click, this sets the text before opening the results and does not touch the
        // stored history.
        setSearchText(historyList.get(position).getContent());
        openSearchResult(historyList.get(position).getContent());
        BeidouAutoTrackHelper.trackListView(parent, view, position);
    }


    /**
     * Empty keywords stop here, so callers can pass "" to mean no search. The describe-to-keyword
     * swap repeats here so that paths which skip the check in onClick still search by keyword.
     */
    public final void openSearchResult(String searchKeyword) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        if (defaultSearchKey != null && searchKeyword.equals(defaultSearchKey.getDescribeText())) {
            searchKeyword = defaultSearchKey.getKeyWord();
        }
        Intent intent = new Intent(this, MallSearchResultActivity.class);
        // REORDER_TO_FRONT brings an existing result activity in this task to the front instead of
        // starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("searchStr", searchKeyword);
        startActivity(intent);
    }

    /**
     * Moves the cursor to the end of the new text so that further typing appends to it.
     */
    public final void setSearchText(String keyword) {
        searchEdit.setText(keyword);
        Selection.setSelection(searchEdit.getText(), searchEdit.length());
    }

    /**
     * A ListView adapter for history rows, using a view holder kept in each row's tag.
     */
    public class SearchHistroyAdapter extends BaseListAdapter<SearchHistory> {
        public SearchHistroyAdapter(List<SearchHistory> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HolderView holderView = null;
            // Views are inflated and looked up only for new rows. Recycled rows reuse the cached
            // holder, so the text must be set on every call.
            if (convertView == null) {
                holderView = new HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.search_history_item, null);
                holderView.ic = convertView.findViewById(R.id.tv_ic);
                holderView.txt = convertView.findViewById(R.id.tv_text);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            holderView.ic.setText("\ue60c");
            holderView.txt.setText(datas.get(position).getContent());
            return convertView;
        }

        public class HolderView {
            public YanweiTextView ic;
            public TextView txt;
        }
    }

    /**
     * Gives the same rank badges as the RecyclerView adapter, but uses the adapter position, so
     * position 5 shows "6".
     */
    public class HotSearchAdapter extends BaseListAdapter<HotSearchData> {
        public HotSearchAdapter(List<HotSearchData> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HolderView holderView = null;
            if (convertView == null) {
                holderView = new HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_search_hot, null);
                holderView.ic = convertView.findViewById(R.id.tv_ic);
                holderView.txt = convertView.findViewById(R.id.tv_text);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            if (position == 0) {
                holderView.ic.setBackgroundResource(R.drawable.search_hot_red);
                holderView.ic.setText("");
            } else if (position == 1) {
                holderView.ic.setBackgroundResource(R.drawable.search_hot_orange);
                holderView.ic.setText("");
            } else if (position == 2) {
                holderView.ic.setBackgroundResource(R.drawable.search_hot_yellow);
                holderView.ic.setText("");
            } else {
                holderView.ic.setBackgroundResource(R.drawable.search_hot_normal);
                holderView.ic.setText(position + 1 + "");
            }
            holderView.txt.setText(datas.get(position).getDescribeText());
            // A new listener is set on each call so that a recycled row searches its current item.
            // Unlike the RecyclerView version, it does not fill the search box.
            convertView.setOnClickListener(v -> {
                saveSearchHistory(datas.get(position).getKeyWord());
                openSearchResult(datas.get(position).getKeyWord());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            return convertView;
        }

        public class HolderView {
            public TextView ic;
            public TextView txt;
        }
    }
}
