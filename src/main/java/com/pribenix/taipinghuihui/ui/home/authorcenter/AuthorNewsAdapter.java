/*
 * Renders author articles as two row types: type 1 uses the single-image list layout, and type 2
 * uses the photo-set layout. These match the types AuthorNewsPresenter assigns. Each row fills the
 * title, a "source | author" line and the read count. It loads an image through GlideHelper after
 * HttpUrl.checkUrl. When a ripple finishes, the row greys its title and opens NewsDetailActivity
 * for the article id. The title is set back to black on every bind, because holders are reused and
 * a clicked row may have left it grey.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.HttpUrl;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;

import java.util.List;

public class AuthorNewsAdapter extends BaseMultiItemQuickAdapter<NewsMultiItem> {
  private Context context;
  private int colorBlack;
  private int colorGrey;

  public AuthorNewsAdapter(Context context, List<NewsMultiItem> data) {
    super(context, data);
    this.context = context;
  }

  public AuthorNewsAdapter(Context context) {
    super(context);
    this.context = context;
    // Resolved once here; the click handlers apply colorGrey without a lookup per click.
    colorBlack = ContextCompat.getColor(mContext, R.color.mall_black);
    colorGrey = ContextCompat.getColor(mContext, R.color.mall_grey_2);
  }

  /**
   * Type numbers must match those passed to NewsMultiItem by AuthorNewsPresenter. Type 1 is for
   * formats that NewsUtils.isXiaoTuArticle accepts, and type 2 is for the rest.
   */
  @Override protected void attachItemType() {
    addItemType(1, R.layout.adapter_news_list_copy);
    addItemType(2, R.layout.adapter_news_photo_set_copy);
  }

  @Override protected void convert(BaseViewHolder holder, NewsMultiItem item) {
    // Any other item type binds nothing, so a recycled view keeps its previous content.
    switch (item.getItemType()) {
      case 1:
        handleNewsNormal(holder, item.getNewsBean());
        break;
      case 2:
        handleNewsPhotoSet(holder, item.getNewsBean());
        break;
    }
  }

  private void handleNewsNormal(final BaseViewHolder holder, final NewsBean item) {
    holder.setText(R.id.tv_title, item.title);
    // Reset on every bind because a reused holder may still carry the grey set by an earlier
    // click.
    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.mall_black));
    holder.setText(R.id.dantu_source, item.source_name + " | " + item.author);
    holder.setText(R.id.dantu_read_num, item.read_num);
    // Format 101 uses article_thumb and falls back to article_img only when the thumb is null.
    // Every other format uses pic1. For example, a format-101 item with a null thumb loads
    // article_img.
    if (item.format == 101) {
      if (item.article_thumb!=null){
        GlideHelper.loadListPicWithDefault(mContext, HttpUrl.checkUrl(item.article_thumb), holder.getView(R.id.iv_icon));
      }else{
        GlideHelper.loadListPicWithDefault(mContext, HttpUrl.checkUrl(item.article_img), holder.getView(R.id.iv_icon));
      }
    } else {
      GlideHelper.loadListPicWithDefault(mContext, HttpUrl.checkUrl(item.pic1), holder.getView(R.id.iv_icon));
    }
    RippleView itemRipple = holder.getView(R.id.item_ripple);
    // The listener is replaced on every bind, so a recycled row opens the article it currently
    // shows, captured through the final item.
    itemRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override public void onComplete(RippleView rippleView) {
        holder.setTextColor(R.id.tv_title, colorGrey);
        NewsDetailActivity.startDetail(context, item.article_id);

        Logl.e("有点击事件了");
      }
    });

  }

  private void handleNewsPhotoSet(final BaseViewHolder holder, final NewsBean item) {
    // Photo-set rows use the opposite preference: article_img first, and article_thumb only when
    // the image is null.
    if (item.article_img!=null){
      GlideHelper.loadListPicWithDefault(mContext, HttpUrl.checkUrl(item.article_img), holder.getView(R.id.iv_icon));
    }else{
      GlideHelper.loadListPicWithDefault(mContext, HttpUrl.checkUrl(item.article_thumb), holder.getView(R.id.iv_icon));
    }
    holder.setText(R.id.tv_title, item.title);
    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.mall_black));
    holder.setText(R.id.dantu_source, item.source_name + " | " + item.author);
    holder.setText(R.id.dantu_read_num, item.read_num);
    RippleViewLinearLayout itemRipple = holder.getView(R.id.item_ripple);
    itemRipple.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
      @Override public void onComplete(RippleViewLinearLayout rippleViewLinearLayout) {
        holder.setTextColor(R.id.tv_title, colorGrey);
        NewsDetailActivity.startDetail(context, item.article_id);
      }
    });
  }
}
