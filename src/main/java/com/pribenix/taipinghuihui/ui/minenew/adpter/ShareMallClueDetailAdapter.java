package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueDetailBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareMallClueDetailAdapter extends BaseQuickAdapter<GoodsClueDetailBean> {
    public ShareMallClueDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_mall_clue_detail;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsClueDetailBean item) {
        // Binds one row per customer who viewed a shared product: avatar, nickname or a fixed
        // label, time, their own view and share counts, a bought or not-bought icon and label, and
        // how often they were viewed, shared and bought from. These rows have no click handler.
        GlideHelper.loadHeadImage(context, item.getHeadImgUrl(),
                helper.getView(R.id.iv_ShareMallCluePurchased_rectHead));
        helper.setText(R.id.tv_ShareMallCluePurchased_name,
                TextUtils.isEmpty(item.getNickName()) ? "未授权" : item.getNickName());
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = DateFormatter.parse(item.getCreatedTime(), formatTo);
        String formatDate = DateFormatter.format(date, formatFrom);
        helper.setText(R.id.time, formatDate);

        helper.setText(R.id.tv_item_shareMallClueDetail_viewCount, "查看" + item.getCountView() + "次");
        helper.setText(R.id.tv_item_ShareArticleDetail_stareCount, "转发" + item.getCountShare() + "次");
        // Any buy count above zero counts as bought, and zero or below shows not bought. The icon
        // and the label are chosen from the same flag, so they always match.
        boolean isBought = item.getCountBuy() > 0;
        helper.setImageDrawable(R.id.iv_item_shareMallClueDetail_buyFlag, isBought ?
                context.getResources().getDrawable(R.mipmap.clue_purchased)
                : context.getResources().getDrawable(R.mipmap.clue_not_purchase));
        helper.setText(R.id.tv_item_shareMallClueDetail_buyFlag, isBought ? "已购买" : "未购买");
        helper.setText(R.id.tv_clue_viewCount, "被查看" + item.getCountViewd() + "次");
        helper.setText(R.id.tv_item_ShareArticleCLue_viewCount, "被转发" + item.getCountShared() + "次");
        helper.setText(R.id.tv_item_shareMallClueDetail_userBuyCount, "被购买" + item.getCountBought() + "次");
        // This is true only on the last row, where the divider is hidden. With 3 items, positions
        // 0 and 1 show it and position 2 does not. A row bound as last before an append keeps its
        // divider hidden until it is rebound.
        boolean showBottomDivider = helper.getAdapterPosition() == (getData().size() - 1);
        helper.setVisible(R.id.v_item_ShareArticleDetail, !showBottomDivider);
    }
}
