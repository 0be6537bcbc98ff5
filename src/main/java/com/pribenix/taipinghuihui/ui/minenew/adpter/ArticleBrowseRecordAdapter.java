/*
 * Fills item_hold_record rows from ClientReadDetailBean: the article title, the share time in
 * dotted format, the cover image, the reading seconds and four view/share counters. Tapping the
 * content area opens NewsDetailActivity for the row's article. Tapping the arrow icon expands or
 * collapses a detail section through updateDetailVisibility.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.view.View;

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
public class ArticleBrowseRecordAdapter extends BaseQuickAdapter<ClientReadDetailBean> {
  public ArticleBrowseRecordAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_hold_record;
  }


  @Override
  public void convert(BaseViewHolder holder, ClientReadDetailBean item) {
    holder.setText(R.id.tv_hold_record_title, item.getArticleName());
    // Reformats the share time from dashes to dots, e.g. pattern yyyy-MM-dd HH:mm becomes
    // yyyy.MM.dd HH:mm. Both formatters are built fresh on each bind.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat newSdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    Date date = DateFormatter.parse(item.getShareTime(), sdf);
    String newtime = DateFormatter.format(date, newSdf);
    holder.setText(R.id.tv_card_time, newtime);
    GlideHelper
        .loadIfNotNull(
            mContext,
            item.getArticleImgUrl(),
            holder.getView(R.id.iv_hold_record));
    holder.setText(R.id.tv_read_time, "阅读" + item.getReadTime() + "s");
    // "Self" counters are the current user's own shares and views. The other two are how often the
    // article was viewed or forwarded by others.
    holder.setText(R.id.tv_bottom_3, "转发" + item.getSelfShareCount() + "次");
    holder.setText(R.id.tv_bottom_2, "查看" + item.getSelfReadCount() + "次");
    holder.setText(R.id.tv_bottom_1_1, "被查看" + item.getReadCount() + "次");
    holder.setText(R.id.tv_bottom_2_2, "被转发" + item.getShareCount() + "次");
    //详情
    holder.getView(R.id.ll_article_content).setOnClickListener(new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        NewsDetailActivity.startDetail(mContext, item.getArticleId());
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
    //展开收起
    updateDetailVisibility(holder, false);
    holder.getView(R.id.iv_show_detail).setOnClickListener(new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        // Toggles from the row's current visibility rather than stored state; each bound row
        // starts collapsed.
        int visible = holder.getView(R.id.ll_detail).getVisibility();
        updateDetailVisibility(holder, visible != View.VISIBLE);
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  /**
   * Keeps the arrow and the section in step: an up arrow with the section shown, a down arrow with
   * it hidden.
   */
  public final void updateDetailVisibility(BaseViewHolder holder, boolean show) {
    holder.setImageResource(R.id.iv_icon, show ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
    holder.setVisible(R.id.ll_detail, show);
  }
}
