/*
 * Shows search results for one keyword as a two-span grid that the user can re-sort, limit by
 * price and switch between one and two items per row. Each sort tab writes orderField and orderDir
 * onto goodsPresenter, reloads with loadData(true) and recolours the tab row through
 * highlightSortTab. The price popup writes minPrice and maxPrice and calls loadGoods(false).
 * createPresenter builds the adapter and presenter together, and the grid, the load-more listener
 * and the column switch all share them. The column mode lives in spanMode, which the span lookup
 * reads on each layout and which is copied to goodsPresenter.itemType.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mall.goodslist.GoodsChangeableAdapter;
import com.pribenix.taipinghuihui.ui.mall.presenter.GoodsResultPresenter;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.model.ItemData;
import app.base.presenter.FragmentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Search-result grid of goods with sort tabs, a price filter popup and a one/two column switch;
 * sort and filter state live on goodsPresenter, which loadData(true) then re-queries with.
 */
public class GoodsResultFragment extends BaseListFragment implements View.OnClickListener {


    /**
     * colorGrey is the idle colour for every sort tab label, and colorBlue marks the selected one.
     * Both are resolved from resources when the views are bound.
     */
    @BindColor(R.color.color_grey)
    public int colorGrey;
    @BindColor(R.color.color_red)
    public int colorBlue;


    /**
     * Although it is typed as a TextView, this view opens the price filter popup and is also the
     * anchor that popup drops below.
     */
    @BindView(R.id.iv_switcher)
    public TextView ivSwitcher;
    /**
     * Shown while either popup is open and hidden again by each popup's dismiss listener.
     */
    @BindView(R.id.view_black)
    public View viewBlack;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.et_search_2)
    public TextView etSearch;
    @BindView(R.id.switcher)
    public ImageView switcher;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.tv_close)
    public YanweiTextView tvClose;
    @BindView(R.id.iv_price_up)
    public ImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    public ImageView ivPriceDown;
    /**
     * The order fixes the indexes used elsewhere: 0 is the composite tab whose label switches
     * between the two sort names, 1 is sales, 2 newest, 3 the price label and 4 commission.
     */
    @BindViews({R.id.bt_comprehensive, R.id.bt_gener, R.id.bt_new, R.id.sort_last, R.id.bt_high_coin})
    public List<TextView> textViews;

    public GoodsChangeableAdapter goodsAdapter;
    public GoodsResultPresenter goodsPresenter;
    /**
     * 1 gives half-width cells, so two fit per row on the two-span grid. 0 gives one full-width
     * cell per row. toggleSpanMode flips between the two.
     */
    public int spanMode = 1;
    /**
     * Kept as a field so the row listeners inside the popup can dismiss it.
     */
    public PopupWindow sortPopup;
    public String searchKeyword;
    /**
     * Flipped on every price tab tap; while false, the next tap sorts ascending.
     */
    public boolean priceAscending = false;
    /**
     * Says which arrow image ivArrow shows; toggleArrow flips it and swaps the image with it.
     */
    public boolean arrowUp = false;
    /**
     * True after any header tab or the composite row, and false only after the newest row in the
     * sort popup. showSortPopup reads it to mark the checked row and set the composite label.
     */
    public boolean defaultSort = true;

    /**
     * The keyword is stored under "searchStr", the same key onViewBound reads back.
     */
    public static GoodsResultFragment newInstance(String content) {
        GoodsResultFragment fragment = new GoodsResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchStr", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentPresenter createPresenter() {
        // Adapter and presenter are made here, so goodsAdapter and goodsPresenter stay null until the base
        // class calls this. Code that runs earlier must not use them.
        goodsAdapter = new GoodsChangeableAdapter(new ArrayList<>());
        goodsPresenter = new GoodsResultPresenter(this, goodsAdapter);
        // keyword takes the value searchKeyword holds at this moment, and a later change to
        // searchKeyword is not passed on.
        goodsPresenter.keyword = searchKeyword;
        // Reaching the end of the list asks for more items by calling start on the presenter.
        goodsAdapter.setOnLoadMoreListener(() -> goodsPresenter.start(), recyclerView);

        return goodsPresenter;
    }

    @Override
    public void onViewBound() {
        // Without arguments the keyword stays null and the search text is left as the layout set
        // it.
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("searchStr");
            etSearch.setText(searchKeyword);
        }
    }

    @Override
    public boolean isCustomRecycler() {
        // The grid always has two spans, and the lookup below decides whether an item takes one of
        // them or both.
        RecyclerViewHelper.initGridRecyclerView(getContext(), recyclerView, goodsAdapter, 2);

        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //以视图类型判断是否设置为充满span
                if (getAdapter(GoodsResultFragment.this).getItemViewType(position) == 546) {
                    return 2;
                } else {
                    // Other items take span 1 in mode 1 (two per row) and span 2 in mode 0 (one
                    // per row). spanMode is read on every layout, so a mode change shows once the
                    // adapter is notified.
                    return getSpanMode(GoodsResultFragment.this) == 1 ? 1 : 2;
                }
            }
        });

        return true;
    }

    public final void showFilterPopup() {
        // Each call inflates a fresh popup whose boxes start from the presenter's current minPrice
        // and maxPrice, so the last filter shows again.
        View popupContent = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_goods_result_filter, null);

        // The popup is focusable and has a transparent background, so a touch outside closes it
        // and runs the dismiss listener.
        PopupWindow popup = new PopupWindow(popupContent,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popup.setOnDismissListener(() -> viewBlack.setVisibility(View.GONE));

        TextView tvSubmit = popupContent.findViewById(R.id.tv_submit);
        TextView tvReset = popupContent.findViewById(R.id.tv_reset);
        final EditText etStart = popupContent.findViewById(R.id.et_start);
        final EditText etEnd = popupContent.findViewById(R.id.et_end);

        etStart.setText(goodsPresenter.minPrice);

        etEnd.setText(goodsPresenter.maxPrice);
        tvSubmit.setOnClickListener(v -> {
            // A blank box is stored as "" on the presenter rather than keeping the previous value.
            if (TextUtils.isEmpty(etStart.getText().toString())) {
                goodsPresenter.minPrice = "";
            } else {
                goodsPresenter.minPrice = etStart.getText().toString();
            }

            if (TextUtils.isEmpty(etEnd.getText().toString())) {
                goodsPresenter.maxPrice = "";
            } else {
                goodsPresenter.maxPrice = etEnd.getText().toString();
            }

            // The popup is dismissed before the load, so its listener hides the dim overlay while
            // results arrive.
            if (popup.isShowing()) {
                popup.dismiss();
            }
            goodsPresenter.loadGoods(false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Reset only clears the two boxes. The presenter's range changes only when submit is
        // tapped.
        tvReset.setOnClickListener((v) -> {
            etStart.setText("");
            etEnd.setText("");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // The overlay is shown after the popup opens and is hidden by the dismiss listener.
        popup.showAsDropDown(ivSwitcher);
        viewBlack.setVisibility(View.VISIBLE);


    }

    @OnClick({R.id.bt_comprehensive, R.id.iv_switcher, R.id.bt_gener, R.id.bt_new, R.id.bt_price, R.id.bt_high_coin, R.id.tv_close, R.id.et_search_2,
            R.id.switcher})
    public void onIconsClick(View view) {
        // Any tap on these header views closes the soft keyboard before acting.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.bt_comprehensive:
                showSortPopup();
                break;
            case R.id.bt_gener:
                // Each header tab resets defaultSort and the composite label, so reopening the
                // sort popup checks the composite row again.
                defaultSort = true;
                textViews.get(0).setText("综合");
                goodsPresenter.orderDir = "DESC";
                goodsPresenter.orderField = "SALE_NUMBER";
                loadData(true);
                highlightSortTab(1);

                break;
            case R.id.bt_new:
                defaultSort = true;
                textViews.get(0).setText("综合");
                goodsPresenter.orderDir = "DESC";
                goodsPresenter.orderField = "NEWEST";
                loadData(true);
                highlightSortTab(2);
                break;
            case R.id.bt_price:
                defaultSort = true;
                textViews.get(0).setText("综合");
                // Example: priceAscending starts false, so the first tap sorts ASC with the up
                // arrow lit (highlight 4). The second sorts DESC with the down arrow (highlight
                // 3), and later taps keep alternating.
                if (priceAscending) {
                    priceAscending = false;
                    goodsPresenter.orderDir = "DESC";
                    highlightSortTab(3);
                } else {
                    priceAscending = true;
                    goodsPresenter.orderDir = "ASC";
                    highlightSortTab(4);
                }
                // Set after the branch but before loadData, so both directions query on PRICE.
                goodsPresenter.orderField = "PRICE";
                loadData(true);
                break;
            case R.id.bt_high_coin:
                defaultSort = true;
                textViews.get(0).setText("综合");
                // Commission sort always goes highest first.
                highlightSortTab(5);
                goodsPresenter.orderDir = "DESC";
                goodsPresenter.orderField = "MAX_COMMISSON_PERCENT";
                loadData(true);
                break;
            case R.id.iv_switcher:
                showFilterPopup();
                break;
            case R.id.tv_close:
                // Opens the main screen and then closes this page through the host. The cast needs
                // the fragment to sit in a MallSearchResultActivity.
                MainActivity.start(getActivity());
                ((MallSearchResultActivity) getActivity()).closePage();

                break;
            case R.id.et_search_2:
                ((MallSearchResultActivity) getActivity()).openSearch();
                break;
            case R.id.switcher:
                toggleSpanMode(switcher);
                break;
        }
    }

    /**
     * The image follows the new value: a flip from false to true shows the up arrow.
     */
    public final void toggleArrow() {
        if (arrowUp) {
            arrowUp = false;
            ivArrow.setImageResource(R.mipmap.ic_sort_popup_arrow_down);
        } else {
            arrowUp = true;
            ivArrow.setImageResource(R.mipmap.ic_sort_popup_arrow_up);
        }
    }

    public final void showSortPopup() {
        // Forcing true before the toggle always leaves arrowUp false with the down image, whatever
        // it was before.
        arrowUp = true;
        toggleArrow();
        View popupContent = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_goods_result_sort, null);

        sortPopup = new PopupWindow(popupContent,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Forcing false before the toggle always ends with arrowUp true and the up image.
        sortPopup.setOnDismissListener(() -> {
            viewBlack.setVisibility(View.GONE);
            arrowUp = false;
            toggleArrow();
        });

        LinearLayout llDefault = popupContent.findViewById(R.id.ll_zonghe);
        final ImageView ivDefaultCheck = popupContent.findViewById(R.id.iv_default_check);
        final TextView tvDefault = popupContent.findViewById(R.id.tv_default);

        LinearLayout llNewest = popupContent.findViewById(R.id.ll_new);
        final ImageView ivNewestCheck = popupContent.findViewById(R.id.iv_newest_check);
        final TextView tvNewest = popupContent.findViewById(R.id.tv_newest);

        // The checked row and the composite tab label are set from defaultSort before any row is
        // tapped.
        if (defaultSort) {
            ivDefaultCheck.setVisibility(View.VISIBLE);
            tvDefault.setTextColor(Color.parseColor("#333333"));
            tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivNewestCheck.setVisibility(View.INVISIBLE);
            tvNewest.setTextColor(Color.parseColor("#666666"));
            tvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews.get(0).setText("综合");
        } else {
            ivDefaultCheck.setVisibility(View.INVISIBLE);
            tvDefault.setTextColor(Color.parseColor("#666666"));
            tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivNewestCheck.setVisibility(View.VISIBLE);
            tvNewest.setTextColor(Color.parseColor("#333333"));
            tvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViews.get(0).setText("新品");
        }

        llDefault.setOnClickListener(v -> {
            defaultSort = true;
            ivDefaultCheck.setVisibility(View.VISIBLE);
            tvDefault.setTextColor(Color.parseColor("#333333"));
            tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivNewestCheck.setVisibility(View.INVISIBLE);
            tvNewest.setTextColor(Color.parseColor("#666666"));
            tvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews.get(0).setText("综合");
            // The composite sort sends an empty direction together with the COMPOSITE field.
            goodsPresenter.orderDir = "";
            goodsPresenter.orderField = "COMPOSITE";
            loadData(true);
            highlightSortTab(0);
            if (sortPopup != null) {
                sortPopup.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        llNewest.setOnClickListener(v -> {
            defaultSort = false;
            ivDefaultCheck.setVisibility(View.INVISIBLE);
            tvDefault.setTextColor(Color.parseColor("#666666"));
            tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivNewestCheck.setVisibility(View.VISIBLE);
            tvNewest.setTextColor(Color.parseColor("#333333"));
            tvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViews.get(0).setText("新品");
            goodsPresenter.orderDir = "DESC";
            goodsPresenter.orderField = "NEWEST";
            loadData(true);
            // Both popup rows light tab 0, since either choice shows through the composite tab's
            // label.
            highlightSortTab(0);
            if (sortPopup != null) {
                sortPopup.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        sortPopup.showAsDropDown(textViews.get(0));
        viewBlack.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors that the anonymous span lookup uses to read this fragment's adapter and
     * mode.
     */
    public static GoodsChangeableAdapter getAdapter(GoodsResultFragment fragment) {
        return fragment.goodsAdapter;
    }

    public static int getSpanMode(GoodsResultFragment fragment) {
        return fragment.spanMode;
    }

    /**
     * Greys every label and resets both price arrows, then lights one choice. 0 to 2 and 5 colour
     * a single tab, and 3 and 4 both colour the price label with the down or up arrow selected.
     * Any other value leaves all tabs idle.
     */
    public void highlightSortTab(int judge) {
        for (TextView textView : textViews) {
            textView.setTextColor(colorGrey);
        }

        ivPriceUp.setImageResource(R.mipmap.ic_price_up_normal);
        ivPriceDown.setImageResource(R.mipmap.ic_price_down_normal);

        switch (judge) {
            case 0:
                textViews.get(0).setTextColor(colorBlue);
                break;
            case 1:
                textViews.get(1).setTextColor(colorBlue);
                break;
            case 2:
                textViews.get(2).setTextColor(colorBlue);
                break;
            case 3:
                textViews.get(3).setTextColor(colorBlue);
                ivPriceDown.setImageResource(R.mipmap.ic_price_down_selected);
                break;
            case 4:
                textViews.get(3).setTextColor(colorBlue);
                ivPriceUp.setImageResource(R.mipmap.ic_price_up_selected);
                break;
            case 5:
                textViews.get(4).setTextColor(colorBlue);
                break;
        }
    }

    /**
     * Returns null because goodsAdapter is made in createPresenter and handed to the grid in
     * isCustomRecycler.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_result;
    }

    @Override
    public void initViews() {
        // goodsAdapter is null here if createPresenter has not run yet, and the order source is
        // then skipped.
        if (goodsAdapter != null) {
            ItemData itemData = new ItemData();
            itemData.setAuthor("Search");
            goodsAdapter.setOrderSource(itemData);
        }
        // Index 4 is the commission tab.
        textViews.get(4).setVisibility(View.VISIBLE);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGrid = true;
    }

    public void toggleSpanMode(ImageView sw) {
        // Example: from mode 1 the mode becomes 0, so every item except type 2 gets itemType 0 and
        // fills a whole row.
        if (spanMode == 1) {
            spanMode = 0;
        } else {
            spanMode = 1;
        }
        // The item type matches the mode: 1 for two per row, 0 for one.
        int itemType = spanMode == 1 ? 1 : 0;
        for (ShopGoodsListNewBean.DataBean.ContentBean ci : goodsAdapter.getData()) {
            // Items of item type 2 keep their type in both modes.
            if (ci.getItemType() == 2) {
                continue;
            }
            ci.setItemType(itemType);
        }

        sw.setImageResource(itemType == 0 ? R.drawable.ic_switcher_type_zero : R.drawable.ic_switcher_type_other);

        // Copied to the presenter so it also holds the current mode.
        goodsPresenter.itemType = spanMode;
        // Rebinds every row and reruns the span lookup with the new spanMode.
        goodsAdapter.notifyDataSetChanged();
    }

    public final void hideKeyboard() {
        try {
            // requireNonNull throws when there is no activity or no focused view. The catch then
            // only prints the trace, and the keyboard is left as it was.
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus())
                        .getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
