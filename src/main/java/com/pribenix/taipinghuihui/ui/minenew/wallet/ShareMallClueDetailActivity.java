/*
 * Shows one shared product from the GoodsClueBean passed in, then its share count and a list fed
 * through ShareMallClueDetailPresenter. initViews reads the bean and fills the cover and title.
 * createPresenter builds the presenter for the product's spuId. initData asks it for the share
 * count, and the presenter reports back through showShareCount or showEmpty.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ShareMallClueDetailAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareCountBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ShareMallClueDetailPresenter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.base.presenter.ActivityPresenter;

/**
 * 商品线索: one shared product at the top, with how often it was shared, and below it the visitors
 * of the share.
 */
public class ShareMallClueDetailActivity extends BaseListActivity {

    public ImageView ivCover;
    public TextView tvGoodsTitle;
    public TextView tvShareCount;
    /**
     * The empty-state view; showEmpty swaps it in for the list.
     */
    public FrameLayout noRead;

    /**
     * Read from the intent in initViews; it is required, because its spuId is what the presenter
     * is built with.
     */
    public GoodsClueBean clueBean;
    public ShareMallClueDetailPresenter clueDetailPresenter;

    public static void launch(Context context, GoodsClueBean goodsClueBean) {
        Intent it = new Intent(context, ShareMallClueDetailActivity.class);
        it.putExtra("goodsClueBean", goodsClueBean);
        context.startActivity(it);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ShareMallClueDetailAdapter(this);
    }

    /**
     * The clue is read in initViews, which runs before the presenter is made.
     */
    @Override
    public ActivityPresenter createPresenter() {
        // Needs clueBean to be set already; launch always supplies the extra.
        return clueDetailPresenter = new ShareMallClueDetailPresenter(this, clueBean.getSpuId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_mall_clue_detail;
    }

    @Override
    public void initViews() {
        showTitle("商品线索");
        ivCover = findViewById(R.id.iv_cover);
        tvGoodsTitle = findViewById(R.id.tv_goods_title);
        tvShareCount = findViewById(R.id.tv_share_count);
        noRead = findViewById(R.id.no_read);
        // Cast back from the serializable extra that launch wrote under "goodsClueBean".
        clueBean = (GoodsClueBean) getIntent().getSerializableExtra("goodsClueBean");
        tvGoodsTitle.setText(clueBean.getGoodsTitle());
        GlideHelper.loadIfNotNull(this, clueBean.getMainimage(), ivCover);
    }

    @Override
    public void initData() {
        // Only the share count is requested here.
        clueDetailPresenter.loadShareCount();
    }

    /**
     * 转发次数
     */
    public void showShareCount(ShareCountBean bean) {
        // A null bean shows zero; for example, a count of 5 shows the number 5 between the label
        // and the unit.
        tvShareCount.setText("转发次数：" + (bean == null ? 0 : bean.getShareCount()) + "次");
    }

    /**
     * 空白页
     */
    public void showEmpty() {
        noRead.setVisibility(View.VISIBLE);
        // Hides the list so the empty view takes its place; nothing in this class shows the list
        // again.
        recyclerView.setVisibility(View.GONE);
    }
}
