/*
 * Shows goods search results for the text passed in the "search_text" intent extra, in a two-span
 * grid that the switcher toggles between two items per row and one per row. Tapping a sort tab
 * writes the sort field and direction into GoodsSearchPresenter, reloads with loadData(true) and
 * recolors the tab labels. The switcher retags the loaded items and updates the presenter's
 * itemType so later pages match. initRefresh sets the grid's span rules, starts the first load and
 * wires pull-to-refresh to reload.
 */
package com.pribenix.taipinghuihui.ui.mall.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.presenter.ActivityPresenter;
import app.util.LogUtils2;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodslist.GoodsListAdapter;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class MallSearchListActivity extends BaseListActivity<GoodsBean> {
   @BindView(R.id.tv_text)
   public TextView tvText;
   @BindView(R.id.tv_back)
   public TextView tvBack;
   @BindView(R.id.iv_switcher)
   public ImageView ivSwitcher;
   @BindView(R.id.popup_parent)
   public LinearLayout popupParent;
   /**
    * Indices 0 to 4 map to tv1 through tv5, and selectTab relies on this order.
    */
   @BindViews({R.id.tv1, R.id.tv2,R.id.tv3, R.id.tv4,R.id.tv5})
   public List<TextView> textViews ;
  @BindColor(R.color.color_grey) public int colorGrey;
  @BindColor(R.color.color_red) public int colorRed;
  //服务器端的搜索结果字段名是title
   public String searchText;
   /**
    * Direction of the last price sort, so the first price tap sorts ascending.
    */
   public boolean priceAscending = false;
   /**
    * 1 puts two items per row and 0 puts one per row; this value is also the item type handed to
    * the presenter.
    */
   public int layoutType = 1;
   public GoodsSearchPresenter presenter;
   public GoodsListAdapter goodsAdapter;

   @Override
   public int getLayoutId() {
      return R.layout.activity_mall_search_list;
   }

   @Override
   public void initViews() {
      loadSearchText();
      setEmptyContent("没有搜索结果","\ue6a2");
   }

   @Override
   public void initData() {

   }

   public final void loadSearchText(){
      // Without the extra, searchText stays null and the title keeps its layout text.
      searchText = getIntent().getStringExtra("search_text");
      if (searchText!=null){
         tvText.setText(searchText);
      }
   }

   @Override
   public ActivityPresenter createPresenter() {
      // The presenter takes searchText and layoutType as they are when this runs. Later layout
      // changes reach it only through presenter.itemType.
      return presenter = new GoodsSearchPresenter(this,layoutType,searchText);
   }

   @Override
   public BaseQuickAdapter createAdapter() {
      return goodsAdapter = new GoodsListAdapter(this);
   }

   @OnClick({R.id.iv_switcher,R.id.tv1,R.id.tv2,R.id.bt_price,R.id.tv_back,R.id.tv_text})
   public void onIconsClick(View view){
      switch (view.getId()){
         case R.id.tv_back:
         case R.id.tv_text:
            finish();
            break;
         case R.id.tv1:
            presenter.sortDirection = "DESC";
            presenter.orderBy = "Comprehensive";
            loadData(true);
            selectTab(0);
            break;
         case R.id.tv2:
            presenter.sortDirection = "DESC";
            presenter.orderBy = "Newest";
            loadData(true);
            selectTab(1);
            break;
         case R.id.bt_price:
            // Toggles the direction. From false it sets "ASCE" and highlights tv3 and tv4 (tab 3);
            // from true it sets "DESC" and highlights tv3 and tv5 (tab 2).
            if (priceAscending){
               presenter.sortDirection = "DESC";
               priceAscending = false;
               selectTab(2);
            }else{
               priceAscending = true;
               presenter.sortDirection = "ASCE";
               selectTab(3);
            }
            presenter.orderBy = "Price";
            loadData(true);
            break;
         case R.id.iv_switcher:
            // The new itemType always equals the new layoutType. Items of type 2 keep their type.
            layoutType = layoutType ==1? 0:1;
            int itemType = layoutType ==1?1:0;
            List<GoodsBean> goodsBeans = goodsAdapter.getData();
            for (GoodsBean goodsBean: goodsBeans){
               if (goodsBean.getItemType()!= 2){
                  goodsBean.setItemType(itemType);
               }
            }
            ivSwitcher.setImageResource(itemType !=0?R.drawable.ic_switcher_type_other: R.drawable.ic_switcher_type_zero);
            // Pages loaded later are tagged with the new layout.
            presenter.itemType = layoutType;
            goodsAdapter.notifyDataSetChanged();
            break;
      }
   }
   public final void selectTab(int tabPosition){
      // Every label turns grey first, so only the chosen tab's labels end up red.
      for(TextView textView:textViews){
         textView.setTextColor(colorGrey);
      }
      switch (tabPosition){
         case 1:
            textViews.get(1).setTextColor(colorRed);
            break;
         case 2:
            textViews.get(2).setTextColor(colorRed);
            textViews.get(4).setTextColor(colorRed);
            break;
         case 3:
            textViews.get(2).setTextColor(colorRed);
            textViews.get(3).setTextColor(colorRed);
            break;
         case 0:
            textViews.get(0).setTextColor(colorRed);
            break;
      }
   }


   @Override
   public void refreshData(List<GoodsBean> data) {
      super.refreshData(data);

   }

   @Override
   public void appendData(List<GoodsBean> data) {
      super.appendData(data);
   }


   @Override
   public void initRefresh() {
      LogUtils2.logDebug("initSwipeRefresh调用了的啊");
      RecyclerViewHelper.initGridRecyclerView(this, recyclerView, goodsAdapter, 2);
      final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
      manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public int getSpanSize(int position) {
            int type = goodsAdapter.getItemViewType(position);
            // View type 546 always takes both spans. Other items take one span (two per row) when
            // layoutType is 1 and both spans (one per row) when it is 0. layoutType is read on
            // each call, so the switcher's notifyDataSetChanged reflows the grid.
            if (type==546){
               return 2;
            }
            return layoutType ==1?1:2;
         }
      });
      // First load, passing false, unlike the pull-to-refresh reload.
      loadData(false);
      if (refreshableView!=null){
         // The header stays at least 500 ms and takes 800 ms to close.
         refreshableView.setLoadingMinTime(500);
         refreshableView.setDurationToCloseHeader(800);

         LoadingView header = new LoadingView(this);
         // The same LoadingView serves as both header and UI handler, so it follows the pull's
         // progress.
         refreshableView.setHeaderView(header);
         refreshableView.addPtrUIHandler(header);

         refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

               loadData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
               // A pull can start only when the content cannot scroll further up.
               return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
         });
      }
   }
}
