/*
 * Shows ranked articles for guests and handles taps on each row. convert fills a row with picture,
 * rank, title, column with release date, share count, and a read count raised by 100. The adapter
 * registers itself as its own child-click listener. A tap on the row body opens the article's H5
 * page. A tap on the share icon builds a share URL and hands it to MainCenterClick, and an
 * optional OnShareClick hears about each share that starts without an exception.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.MainCenterClick;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.index.ArticleBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils;
import com.pribenix.taipinghuihui.ui.home.adapter.viewHolder.ArticleGuestViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import j.m0.b.config.UrlConfig;
import app.util.UrlUtils;
import app.util.DecimalCalc;

import java.util.List;

public class GuestArticleAdapter extends BaseQuickAdapter<ArticleBean, ArticleGuestViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Told after startFromContext returns without throwing; when null, nobody is told.
     */
    public OnShareClick onShareClick;


    /**
     * Used for image loading, starting the share and opening pages; a row-body tap casts it to
     * RxAppCompatActivity, so it must be one for that tap to do anything.
     */
    public Context context;


    public GuestArticleAdapter(Context context, @Nullable List<ArticleBean> data) {
        super(R.layout.item_guest_article, data);
        this.context = context;
        // Without this registration the cl_item and iv_share clicks added in convert would not
        // reach onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    public void convert(ArticleGuestViewHolder helper, ArticleBean item) {
        helper.addOnClickListener(R.id.cl_item);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_view_url);
        GlideHelper.loadIfActivityAlive(context, item.getArticlePicUrl(), imageView);
        helper.setText(R.id.tv_top, "TOP " + item.getSort());
        helper.setText(R.id.item_article_title_tv, item.getArticleName());

        StringBuilder builder = new StringBuilder();
        builder.append(item.getColumnName())
                .append(" ")
                .append(item.getReleaseDate())
                .append("发布");
        helper.setText(R.id.item_article_info_tv, builder.toString());
        helper.addOnClickListener(R.id.iv_share);
        TextView shareCountText = helper.itemView.findViewById(R.id.share_count_text);
        shareCountText.setText(Html.fromHtml("已分享：" + "<font color=#E40000>" + item.getShareCount() + "</font>   " + "次"));
        TextView readCountText = helper.itemView.findViewById(R.id.read_count_text);
        // The displayed read count is the stored count plus 100. Example: a stored 9950 gives
        // 10050, which is above 10000, so it is divided by 10000 through DecimalCalc.divideUp and
        // labelled 万人. A stored 9900 gives exactly 10000, which is not above the limit and shows
        // as a plain count.
        int readCount = item.getReadCount() + 100;
        if (readCount > 10000) {
            double readCountfloat = readCount;
            double w = 10000.0;
            String readDou = "" + DecimalCalc.divideUp(readCountfloat, w);
            readCountText.setText(Html.fromHtml("已阅读：" + "<font color=#E40000>" + readDou + "</font>   " + "万人"));
        } else {
            readCountText.setText(Html.fromHtml("已阅读：" + "<font color=#E40000>" + readCount + "</font>   " + "人"));
        }

    }

    private void shareArticle(ArticleBean item) {
        try {
            // The article id is passed as text here and parsed back to int for two arguments of
            // startFromContext; onShareClick fires only if that call returns, since any exception
            // jumps to the catch.
            String desc = composeShareData(item.getArticleId() + "", true);
            MainCenterClick.startFromContext(context, desc, item.getArticleName(), item.getArticleName(), UrlUtils.withBaseUrl(item.getArticlePicUrl()), Integer.parseInt(item.getArticleId() + ""), item.getColumnName(), Integer.parseInt(item.getArticleId() + ""));
            if (onShareClick != null) {
                onShareClick.onShare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the id and query parameters to UrlConfig.articleShareUrl. The user sid is added
     * twice, as usid and shareUserId, and isSec prints as true or false. For id 42 and isSec true,
     * the tail reads
     * 42&channel=...&usid=<sid>&isShow=true&shareUserId=<sid>&cardSourceEnum=ARTICLE_SHARE&cardTypeEnum=ANNUAL_CARD.
     */
    private String composeShareData(String data, boolean isSec) {
        String shareusersId = "&shareUserId=" + TaipingApplication.instance.getUserSid();
        String shareUsid = "&usid=" + TaipingApplication.instance.getUserSid() + "";
        String api = UrlConfig.articleShareUrl + data + "&channel=ooo_PJ" + shareUsid + "&isShow=" + isSec + shareusersId + "&cardSourceEnum=ARTICLE_SHARE&cardTypeEnum=ANNUAL_CARD";
        return api;
    }

    public OnShareClick getOnShareClick() {
        return onShareClick;
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Any exception is caught and only printed, so the tap then does nothing. This
            // includes a position outside the data or a failed cast of context.
            ArticleBean articleBean = getData().get(position);
            switch (view.getId()) {
                case R.id.cl_item:
                    // The callback receives an H5 URL template. Its #{articleId} and #{categoryId}
                    // placeholders are replaced with this row's ids before WebViewActivity opens
                    // it.
                    TpH5Utils.openH5PageWithCallback((RxAppCompatActivity) context, str -> {
                        int articleId = articleBean.getArticleId();
                        int categoryId = articleBean.getCategoryId();
                        String H5Url = ((String) str).replace("#{articleId}", articleId + "");
                        H5Url = H5Url.replace("#{categoryId}", categoryId + "");
                        WebViewActivity.startWebView(context, H5Url, ":");
                    });
                    break;
                case R.id.iv_share:
                    shareArticle(articleBean);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    public interface OnShareClick {
        void onShare();
    }
}
