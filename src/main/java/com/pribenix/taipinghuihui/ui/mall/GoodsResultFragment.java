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
 * sort and filter state live on presenter3, which loadData(true) then re-queries with.
 */
public class GoodsResultFragment extends BaseListFragment implements View.OnClickListener {


    @BindColor(2131100052)
    public int colorGrey;
    @BindColor(2131100060)
    public int colorBlue;


    @BindView(2131298040)
    public TextView ivSwitcher;
    @BindView(2131301142)
    public View viewBlack;
    @BindView(2131297796)
    public ImageView ivArrow;
    @BindView(2131299375)
    public TextView etSearch;
    @BindView(2131299616)
    public ImageView switcher;
    @BindView(2131298443)
    public LinearLayout llRoot;
    @BindView(2131297817)
    public YanweiTextView tvClose;
    @BindView(2131299036)
    public ImageView ivPriceUp;
    @BindView(2131299033)
    public ImageView ivPriceDown;
    @BindViews({2131296600, 2131296607, 2131296624, 2131300604, 2131296615})
    public List<TextView> textViews;

    public GoodsChangeableAdapter adapter2;
    public GoodsResultPresenter presenter3;
    /**
     * 1 means one span per item, so two goods per row; 0 makes every item fill both spans, one per
     * row. toggleSpanMode flips it and getSpanSize reads it.
     */
    public int spanMode = 1;
    public PopupWindow sortPopup;
    public String searchKeyword;
    /**
     * Flips on each tap of the price tab: true sends "ASC", false sends "DESC".
     */
    public boolean priceAscending = false;
    /**
     * Ends up false whenever showSortPopup or its dismiss calls toggleArrow, because both set it
     * to true or false first and toggleArrow then inverts it.
     */
    public boolean arrowUp = false;
    /**
     * True while the composite tab reads "综合", false after "新品" is picked in the sort popup. Every
     * other sort tab resets it to true.
     */
    public boolean defaultSort = true;

    /**
     * The keyword goes under "searchStr"; onViewBound reads it back from the arguments.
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
        // Adapter and presenter are made here, so adapter2 and presenter3 stay null until the base
        // class calls this. Code that runs earlier must not use them.
        adapter2 = new GoodsChangeableAdapter(new ArrayList<>());
        presenter3 = new GoodsResultPresenter(this, adapter2);
        // This copies searchKeyword as it is right now. If onViewBound has not run yet, the
        // presenter gets null, and later changes to searchKeyword do not reach it.
        presenter3.keyword = searchKeyword;
        // Scrolling to the end calls start() again for the next page with the same sort and filter
        // values.
        adapter2.setOnLoadMoreListener(() -> presenter3.start(), recyclerView);

        return presenter3;
    }

    @Override
    public void onViewBound() {
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("searchStr");
            etSearch.setText(searchKeyword);
        }
    }

    /**
     * Returning true tells the base list that the recycler is set up here, as a two-span grid.
     */
    @Override
    public boolean isCustomRecycler() {
        RecyclerViewHelper.initGridRecyclerView(getContext(), recyclerView, adapter2, 2);

        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //以视图类型判断是否设置为充满span
                if (getAdapter(GoodsResultFragment.this).getItemViewType(position) == 546) {
                    return 2;
                } else {
                    // spanMode 1 gives one span of two, so two items per row; otherwise each item
                    // fills the row.
                    return getSpanMode(GoodsResultFragment.this) == 1 ? 1 : 2;
                }
            }
        });

        return true;
    }

    /**
     * The filter popup is inflated again on every call. The fields start from the presenter's
     * current minPrice and maxPrice, so an applied range shows again when reopened.
     */
    public final void showFilterPopup() {
        View popupContent = LayoutInflater.from(getActivity()).inflate(
                2131494403, null);

        PopupWindow popup = new PopupWindow(popupContent,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // Without a background drawable, setOutsideTouchable alone would not let a tap outside
        // dismiss the popup on older platform versions.
        popup.setBackgroundDrawable(new ColorDrawable(0x0));

        // Hides the dim overlay however the popup closes.
        popup.setOnDismissListener(() -> viewBlack.setVisibility(View.GONE));

        TextView tvSubmit = popupContent.findViewById(2131300869);
        TextView tvReset = popupContent.findViewById(2131299939);
        final EditText etStart = popupContent.findViewById(2131300485);
        final EditText etEnd = popupContent.findViewById(2131300472);

        etStart.setText(presenter3.minPrice);

        etEnd.setText(presenter3.maxPrice);
        tvSubmit.setOnClickListener(v -> {
            // A blank field becomes an empty string, so that bound is sent as unset rather than
            // left at its old value.
            if (TextUtils.isEmpty(etStart.getText().toString())) {
                presenter3.minPrice = "";
            } else {
                presenter3.minPrice = etStart.getText().toString();
            }

            if (TextUtils.isEmpty(etEnd.getText().toString())) {
                presenter3.maxPrice = "";
            } else {
                presenter3.maxPrice = etEnd.getText().toString();
            }

            if (popup.isShowing()) {
                popup.dismiss();
            }
            // Only Submit applies the range. Reset clears the fields but does not reload.
            presenter3.loadGoods(false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        tvReset.setOnClickListener((v) -> {
            etStart.setText("");
            etEnd.setText("");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        popup.showAsDropDown(ivSwitcher);
        viewBlack.setVisibility(View.VISIBLE);


    }

    /**
     * ButterKnife sends every tab and header click here; the bindings also attach
     * DebouncingOnClickListener, so fast double taps are dropped.
     */
    @OnClick({2131296600, 2131298040, 2131296607, 2131296624, 2131296631, 2131296615, 2131297817, 2131299375,
            2131299616})
    public void onIconsClick(View view) {
        // If nothing has focus, requireNonNull throws inside hideKeyboard, and the catch there
        // swallows it, so the click still runs.
        hideKeyboard();
        switch (view.getId()) {
            // The composite tab opens the sort popup instead of sorting at once.
            case 2131296600:
                showSortPopup();
                break;
            case 2131296607:
                defaultSort = true;
                textViews.get(0).setText("综合");
                presenter3.orderDir = "DESC";
                presenter3.orderField = "SALE_NUMBER";
                loadData(true);
                // The tab index for highlightSortTab: 1 sales, 2 newest, 3 price down, 4 price up,
                // 5 commission, 0 composite tab.
                highlightSortTab(1);

                break;
            case 2131296624:
                defaultSort = true;
                textViews.get(0).setText("综合");
                presenter3.orderDir = "DESC";
                presenter3.orderField = "NEWEST";
                loadData(true);
                highlightSortTab(2);
                break;
            // The price click id differs from textViews.get(3), which is bound separately;
            // highlighting still uses index 3.
            case 2131296631:
                defaultSort = true;
                textViews.get(0).setText("综合");
                if (priceAscending) {
                    priceAscending = false;
                    presenter3.orderDir = "DESC";
                    highlightSortTab(3);
                } else {
                    priceAscending = true;
                    presenter3.orderDir = "ASC";
                    highlightSortTab(4);
                }
                presenter3.orderField = "PRICE";
                loadData(true);
                break;
            case 2131296615:
                defaultSort = true;
                textViews.get(0).setText("综合");
                // Commission sort always goes highest first.
                highlightSortTab(5);
                presenter3.orderDir = "DESC";
                presenter3.orderField = "MAX_COMMISSON_PERCENT";
                loadData(true);
                break;
            case 2131298040:
                showFilterPopup();
                break;
            case 2131297817:
                MainActivity.start(getActivity());
                ((MallSearchResultActivity) getActivity()).closePage();

                break;
            case 2131299375:
                ((MallSearchResultActivity) getActivity()).openSearch();
                break;
            case 2131299616:
                toggleSpanMode(switcher);
                break;
        }
    }

    /**
     * Inverts arrowUp and shows the icon for the new state.
     */
    public final void toggleArrow() {
        if (arrowUp) {
            arrowUp = false;
            ivArrow.setImageResource(2131624292);
        } else {
            arrowUp = true;
            ivArrow.setImageResource(2131624142);
        }
    }

    public final void showSortPopup() {
        // Setting true and then toggling always leaves arrowUp false with its icon, whatever the
        // state was. The dismiss listener does the same.
        arrowUp = true;
        toggleArrow();
        View popupContent = LayoutInflater.from(getActivity()).inflate(
                2131494412, null);

        sortPopup = new PopupWindow(popupContent,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable(0x0));

        sortPopup.setOnDismissListener(() -> {
            viewBlack.setVisibility(View.GONE);
            arrowUp = false;
            toggleArrow();
        });

        LinearLayout llDefault = popupContent.findViewById(2131298526);
        final ImageView ivDefaultCheck = popupContent.findViewById(2131298079);
        final TextView tvDefault = popupContent.findViewById(2131301027);

        LinearLayout llNewest = popupContent.findViewById(2131298395);
        final ImageView ivNewestCheck = popupContent.findViewById(2131297978);
        final TextView tvNewest = popupContent.findViewById(2131300515);

        // Marks the row that defaultSort says is current. The popup is rebuilt on each open, so it
        // keeps no state of its own.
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
            // Composite sort sends an empty direction.
            presenter3.orderDir = "";
            presenter3.orderField = "COMPOSITE";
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
            presenter3.orderDir = "DESC";
            presenter3.orderField = "NEWEST";
            loadData(true);
            // Both popup choices highlight tab 0, the composite tab, whose label now names the
            // choice.
            highlightSortTab(0);
            if (sortPopup != null) {
                sortPopup.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        sortPopup.showAsDropDown(textViews.get(0));
        viewBlack.setVisibility(View.VISIBLE);
    }

    public static GoodsChangeableAdapter getAdapter(GoodsResultFragment fragment) {
        return fragment.adapter2;
    }

    public static int getSpanMode(GoodsResultFragment fragment) {
        return fragment.spanMode;
    }

    /**
     * Greys all tabs and resets both price arrows, then marks one. A value outside 0..5 leaves
     * everything grey.
     */
    public void highlightSortTab(int judge) {
        for (TextView textView : textViews) {
            textView.setTextColor(colorGrey);
        }

        ivPriceUp.setImageResource(2131624254);
        ivPriceDown.setImageResource(2131624251);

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
                ivPriceDown.setImageResource(2131624252);
                break;
            case 4:
                textViews.get(3).setTextColor(colorBlue);
                ivPriceUp.setImageResource(2131624255);
                break;
            case 5:
                textViews.get(4).setTextColor(colorBlue);
                break;
        }
    }

    /**
     * Returns null because adapter2 is made in createPresenter and handed to the grid in
     * isCustomRecycler.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131493541;
    }

    @Override
    public void initViews() {
        if (adapter2 != null) {
            ItemData itemData = new ItemData();
            // Tags the adapter's orders with "Search" as their source. It is skipped if the
            // adapter does not exist yet.
            itemData.setAuthor("Search");
            adapter2.setOrderSource(itemData);
        }
        // The commission tab, index 4, is shown here; its layout state is not shown.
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
        // Set right after super.onCreate so the base list knows before its views are built.
        isGrid = true;
    }

    /**
     * Flips between one and two columns. Items of type 2 keep their type; all others get 1 for
     * grid or 0 for list.
     */
    public void toggleSpanMode(ImageView sw) {
        if (spanMode == 1) {
            spanMode = 0;
        } else {
            spanMode = 1;
        }
        int itemType = spanMode == 1 ? 1 : 0;
        for (ShopGoodsListNewBean.DataBean.ContentBean ci : adapter2.getData()) {
            if (ci.getItemType() == 2) {
                continue;
            }
            ci.setItemType(itemType);
        }

        // The icon shows the mode a tap would switch to, not the current one.
        sw.setImageResource(itemType == 0 ? 2131231825 : 2131231824);

        // The presenter keeps spanMode, so pages loaded later use the same item type.
        presenter3.itemType = spanMode;
        // A full refresh is needed because the item types changed for the whole list.
        adapter2.notifyDataSetChanged();
    }

    public final void hideKeyboard() {
        try {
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
