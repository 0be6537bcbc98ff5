/*
 * Binds a multi-type home news list: convert dispatches each NewsMultiItem by its item type to one
 * of four bind methods, which fill in title, source, read count and an image loaded through
 * GlideHelper. The shared readList holds ids of opened articles. Article binders grey the title of
 * any id it holds, and add the id on tap before starting NewsDetailActivity. Column rows open
 * ChenXunActivity instead. Live rows fetch a path over the network and open it in a web view.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.bean.home_bean.ZhiboData;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.home.chenxun.ChenXunActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;
import app.util.UrlUtils;
import app.util.LogUtils2;
import app.util.ScreenMetrics;

public class NewsMultiListAdapterTaiPing extends BaseMultiItemQuickAdapter<NewsMultiItem> {
    /**
     * Full width, with height screenWidth*26/75 taken once in the constructor; for a width of 1080
     * that is 28080/75, which integer division makes 374. Every live banner shares this one
     * instance.
     */
    public ViewGroup.LayoutParams topImageLayoutParams;
    /**
     * Created on the first live-banner click and reused after that, so a single dialog serves
     * every row.
     */
    public LoadingDialog loadingDialog;
    /**
     * Ids of articles already opened. Each bind reads it to pick the title colour, each article
     * tap adds to it, and column taps pass it on to ChenXunActivity.
     */
    public CircleLinkedList readList;
    /**
     * Passed unchanged to NewsDetailActivity on each article tap.
     */
    public int pageType;
    public int readTextColor;
    public int normalTextColor;
    /**
     * Full width, with height 5/9 of screenWidth (1080*5/9 = 600). Single-image rows and column
     * rows share it.
     */
    public LinearLayout.LayoutParams imageLayoutParams;
    /**
     * Article taps start NewsDetailActivity with this context, while image loads and the other
     * screens use the base class's mContext.
     */
    public Context context;

    public NewsMultiListAdapterTaiPing(Context context, CircleLinkedList readList, int pageType) {
        super(context);
        this.context = context;
        // Both colours are resolved once so that binding does no resource lookups. This relies on
        // mContext, which super(context) sets.
        normalTextColor = ContextCompat.getColor(mContext, R.color.color_black);
        readTextColor = ContextCompat.getColor(mContext, R.color.color_grey_read);
        this.readList = readList;
        this.pageType = pageType;
        // Both heights are computed once from the screen width at construction, so a later width
        // change does not resize rows.
        imageLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenWidth * 5 / 9);
        topImageLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenWidth * 26 / 75);
    }

    @Override
    public void addItemTypes() {
        // Each key must match what getItemType returns and the numbers in convert's switch. Types
        // 4 and 5 share the same layout.
        addItemType(1, R.layout.item_news_type1);
        addItemType(2, R.layout.item_news_type2);
        addItemType(3, R.layout.item_news_type3);
        addItemType(4, R.layout.item_news_type4);
        addItemType(5, R.layout.item_news_type4);

    }


    /**
     * Binds a type-1 row. For format 101 the image is article_thumb, or article_img when the thumb
     * is null; any other format uses pic1.
     */
    public final void bindNewsItem(final BaseViewHolder holder, final NewsBean item) {
        holder.setText(R.id.tv_news_title, item.title);
        holder.setText(R.id.tv_source, item.source);
        holder.setText(R.id.tv_read_num, item.read_num);
//        format 为 101 时优先使用缩略图
        if (item.format == 101) {
            if (item.article_thumb != null) {
                GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_thumb), holder.getView(R.id.imgBanner));
            } else {
                GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_img), holder.getView(R.id.imgBanner));
            }
        } else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.pic1), holder.getView(R.id.imgBanner));
        }
        // isFirst is true when readList already holds this id. The click handler captures it at
        // bind time, so it reflects the state when the row was bound, not when it was tapped.
        final boolean isFirst = readList.isContain(item.article_id);
        if (isFirst) {
            holder.setTextColor(R.id.tv_news_title, readTextColor);
        } else {
            holder.setTextColor(R.id.tv_news_title, normalTextColor);
        }
        RippleView rippleView = holder.getView(R.id.newRipperLearLayout);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Only an unread title needs greying; a read one is already grey.
                if (!isFirst) {
                    holder.setTextColor(R.id.tv_news_title, readTextColor);
                }
                readList.add(item.article_id);
                LogUtils2.logDebug("有点击事件了");
                // The last argument tells the detail screen whether the article was already in
                // readList before this tap.
                NewsDetailActivity.startDetailWithSort(context, item.article_id, holder.getAdapterPosition(), item.isad, pageType, isFirst);
                // The count is raised locally and the row is rebound. The rebind shows the new
                // number, and because readList now holds the id, it also keeps the title grey.
                item.read_num++;
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Binds a type-2 row. imgBanner is forced to the 5/9-height params, and unlike type 1 it
     * prefers article_img over article_thumb. Tap handling matches bindNewsItem, except that the
     * count is raised and the row rebound before the detail screen starts.
     */
    public final void bindSingleImageItem(final BaseViewHolder holder, final NewsBean item) {
        holder.getView(R.id.imgBanner).setLayoutParams(imageLayoutParams);
        if (item.article_img != null) {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_img), holder.getView(R.id.imgBanner));
        } else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_thumb), holder.getView(R.id.imgBanner));
        }
        holder.setText(R.id.tv_news_title, item.title);
        holder.setText(R.id.tv_source, item.source);
        holder.setText(R.id.tv_read_num, item.read_num);
        final boolean isFirst = readList.isContain(item.article_id);
        if (isFirst) {
            holder.setTextColor(R.id.tv_news_title, readTextColor);
        } else {
            holder.setTextColor(R.id.tv_news_title, normalTextColor);
        }

        RippleViewLinearLayout linearLayout = holder.getView(R.id.newRipperLearLayout);
        linearLayout.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinearLayout rippleViewLinearLayout) {
                if (!isFirst) {
                    holder.setTextColor(R.id.tv_news_title, readTextColor);
                }
                readList.add(item.article_id);
                item.read_num++;
                notifyItemChanged(holder.getAdapterPosition());
                NewsDetailActivity.startDetailWithSort(context, item.article_id, holder.getAdapterPosition(), item.isad, pageType, isFirst);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewsMultiItem newsMultiItem) {
        // Only item types 1 to 4 are bound here.
        switch (newsMultiItem.getItemType()) {
            case 1:
                bindNewsItem(baseViewHolder, newsMultiItem.getNewsBean());
                break;
            case 2:
                bindSingleImageItem(baseViewHolder, newsMultiItem.getNewsBean());
                break;
            case 3:
                bindColumnItem(baseViewHolder, newsMultiItem.getNewsBean());
                break;
            case 4:
                bindLiveItem(baseViewHolder, newsMultiItem.getNewsBean());
                break;
        }
    }

    /**
     * Binds a type-3 column row. The image's enclosing frame is resized, not imgBanner itself. A
     * tap opens ChenXunActivity with column_id and the shared readList, and changes no read state
     * or count.
     */
    public final void bindColumnItem(final BaseViewHolder holder, final NewsBean item) {
        holder.getView(R.id.frame_big_img).setLayoutParams(imageLayoutParams);
        if (item.article_img != null) {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_img), holder.getView(R.id.imgBanner));
        } else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_thumb), holder.getView(R.id.imgBanner));
        }
        holder.setText(R.id.tv_news_title, item.title);
        RippleViewLinearLayout linearLayout = holder.getView(R.id.newRipperLearLayout);
        linearLayout.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinearLayout rippleViewLinearLayout) {
                ChenXunActivity.start(mContext, readList, item.column_id);
            }
        });
    }

    /**
     * Binds a type-4 live banner. top_img is loaded as given, without UrlUtils.withBaseUrl. A
     * click requests a path keyed by actionType and shows the loading dialog while the request is
     * in flight.
     */
    public final void bindLiveItem(final BaseViewHolder mHolder, final NewsBean item) {
        ImageView liveLayout = mHolder.getView(R.id.id_live_layout_image);
        liveLayout.setLayoutParams(topImageLayoutParams);
        GlideHelper.loadImage(mContext, item.top_img, liveLayout);
        liveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // A second click while a request is pending shows the same dialog again instead of
                // creating another.
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(mContext);
                loadingDialog.show();
                HttpUtil.getInstance().getMainApi().getLiveTopPath(item.actionType).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ZhiboData>() {
                    @Override
                    public void onError(Throwable e) {
                        // Each callback dismisses the dialog before it toasts or navigates, so the
                        // dialog does not stay up over the next screen.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastShow.show("网络异常，请稍后再试！");
                    }

                    @Override
                    public void onNext(ZhiboData dataList) {
                        // A null or empty path means there is nothing to open, so the reply's msg
                        // is shown as a toast instead.
                        if (TextUtils.isEmpty(dataList.path)) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastShow.show(dataList.msg);
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            WebViewActivity.startWebView(mContext, dataList.path, item.title);
                        }
                    }
                });
                // Tracking runs straight after subscribing, whatever the request later returns.
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
