/*
 * Binds the index page's mixed list. Type 1 rows are goods windows with a title, subtitle, a more
 * button and a horizontal list of goods. Type 2 rows are single banner images that open a
 * destination when tapped. attachItemType maps each type to a layout, and convert sends each bound
 * row to the matching handler.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.index.IndexMultiBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.MallGalleryAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.util.Baseutils;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class IndexAdapter extends BaseMultiItemQuickAdapter<IndexMultiBean> {

    /**
     * Built once in the constructor and shared by every banner image: full width, and a height of
     * 15/34 of the screen width. For example, 1080 * 15 / 34 = 476px with integer division.
     */
    private LinearLayout.LayoutParams layoutParams;

    public IndexAdapter(Context context) {
        super(context);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Baseutils.intance().DM_width * 15 / 34);
    }

    @Override
    protected void attachItemType() {
        addItemType(1, R.layout.index_goods_item);
        addItemType(2, R.layout.index_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMultiBean item) {
        switch (item.getItemType()) {
            case 1:
                handleGoods(helper, item);
                break;
            case 2:
                handlePic(helper, item);
                break;
            default:
        }
    }


    private void handleGoods(BaseViewHolder helper, IndexMultiBean item) {
        Logl.e("handleGoods 不停在运行");
        helper.setText(R.id.goods_title, item.windowAndBanner.title);
        helper.setText(R.id.sub_title, item.windowAndBanner.subTitle);
        // The more button opens the full goods list for this window, passing its title and sid to
        // ZhuantiGoodsListActivity.
        helper.setOnClickListener(R.id.bt_more_window, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuantiGoodsListActivity.launch(mContext, item.windowAndBanner.title, item.windowAndBanner.sid, true);
            }
        });
        // Without a goods list the more button is hidden and the inner list is emptied.
        if (item.goodsList != null) {
            helper.setVisible(R.id.bt_more_window, true);
            RecyclerView recycler = helper.getView(R.id.goods_recyclerview);
            // A new gallery adapter and horizontal layout manager are created on every bind, so a
            // recycled row never keeps the previous window's goods. The window's sid and title are
            // passed on to the adapter, and nested scrolling is turned off for the inner list.
            MallGalleryAdapter adapter = new MallGalleryAdapter(mContext, item.goodsList);
            adapter.subtitle = item.windowAndBanner.sid;
            adapter.caption = item.windowAndBanner.title;
            adapter.isHuiXuan = true;
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(adapter);
            recycler.setNestedScrollingEnabled(false);
        } else {
            helper.setVisible(R.id.bt_more_window, false);
            RecyclerView emptyRecycler = helper.getView(R.id.goods_recyclerview);
            // Removing the adapter drops any goods that a recycled view could still show from an
            // earlier row.
            emptyRecycler.setAdapter(null);
        }


    }

    private void handlePic(BaseViewHolder helper, IndexMultiBean item) {
        ImageView singleIcon = helper.getView(R.id.single_icon);
        // The banner is loaded through the 1080p helper into the single icon view. The shared
        // layoutParams then fix that view's height to the banner ratio.
        GlideHelper.load1080p(mContext, item.singleBanner.imagePath, helper.getView(R.id.single_icon));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the row passes the whole banner to IntentUtil, which decides
                // which screen to open.
                IntentUtil.startActivityFromAdpic(mContext, item.singleBanner);
            }
        });
        singleIcon.setLayoutParams(layoutParams);
    }


}
