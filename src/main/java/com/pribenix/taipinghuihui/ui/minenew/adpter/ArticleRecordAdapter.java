/*
 * Fills item_article_record rows from ClientReadDetailBean: the title, the share time reformatted
 * from dashes to dots, the cover image and the reading seconds. The share icon and label depend on
 * the user's own share count. Tapping the content area opens NewsDetailActivity for the row's
 * article.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientReadDetailBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文章浏览记录
 */
public class ArticleRecordAdapter extends BaseQuickAdapter<ClientReadDetailBean> {
  public ArticleRecordAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_article_record;
  }


  @Override
  public void convert(BaseViewHolder holder, ClientReadDetailBean item) {
    holder.setText(R.id.tv_hold_record_title, item.getArticleName());
    // Fresh formatters on each bind; parsing and formatting go through DateFormatter with these
    // two patterns.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat newSdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    Date date = DateFormatter.parse(item.getShareTime(), sdf);
    String newtime = DateFormatter.format(date, newSdf);
    holder.setText(R.id.tv_card_time, newtime);
    ImageView ivShare = holder.getView(R.id.iv_share);
    GlideHelper
        .loadIfNotNull(
            mContext,
            item.getArticleImgUrl(),
            holder.getView(R.id.iv_icon));
    // Matches only when the count equals the string "0": the browse icon and a view-only label are
    // shown. Any other value gets the share icon and a count label; for example, "3" gives 分享3次.
    if ("0".equals(item.getSelfShareCount())) {
      ivShare.setImageResource(R.mipmap.ic_browse_record);
      holder.setText(R.id.tv_bottom_2_2, "仅查看");
    } else {
      ivShare.setImageResource(R.mipmap.ic_share_record);
      holder.setText(R.id.tv_bottom_2_2, "分享" + item.getSelfShareCount() + "次");
    }
    holder.setText(R.id.tv_read_time, "阅读" + item.getReadTime() + "s");
    //详情
    holder.getView(R.id.ll_content_detail).setOnClickListener(new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        NewsDetailActivity.startDetail(mContext, item.getArticleId());
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }
}
