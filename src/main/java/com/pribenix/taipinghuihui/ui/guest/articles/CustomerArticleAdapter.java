/*
 * List adapter that renders guest article rows and handles taps on them. convert fills each row
 * from an ArticleBean with image, rank, title, column and date, share count and a read count, the
 * numbers shown in red through HTML. Taps on the whole row or its share button reach
 * onItemChildClick. A row tap opens the article page through an H5 URL callback. A share tap
 * builds a share link, starts sharing, then notifies the optional OnShareClick listener. The
 * constructor's Context is used for image loading, page starts and sharing.
 */
package com.pribenix.taipinghuihui.ui.guest.articles;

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

import app.util.DecimalCalc;
import app.util.UrlUtils;
import j.m0.b.config.UrlConfig;

import java.util.List;

public class CustomerArticleAdapter extends BaseQuickAdapter<ArticleBean, ArticleGuestViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    public Context context;
    /**
     * Optional listener; while it is null a share still runs, just without notification.
     */
    public OnShareClick onShareClick;


    public OnShareClick getOnShareClick() {
        return onShareClick;
    }

    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    public CustomerArticleAdapter(Context context, @Nullable List<ArticleBean> data) {
        super(R.layout.item_clues_articles, data);
        this.context=context;
        // The adapter handles its own child clicks; each id must also be registered per row in
        // convert for its taps to arrive here.
        setOnItemChildClickListener(this);
    }

    @Override
    public void convert(ArticleGuestViewHolder helper, final ArticleBean item) {
        helper.addOnClickListener(R.id.acticle_detail_all);
        GlideHelper.loadIfActivityAlive(context, item.getArticlePicUrl(), (ImageView) helper.itemView.findViewById(R.id.iv_article_photo));
        helper.setText(R.id.tv_article_sort,"TOP "+item.getSort());
        helper.setText(R.id.tv_article_name,item.getArticleName());
        helper.setText(R.id.tv_article_colunms_name, item.getColumnName()+" "+ item.getReleaseDate()+"发布");
        helper.addOnClickListener(R.id.tv_share);
        TextView tv_share_count = helper.itemView.findViewById(R.id.tv_share_count);
        tv_share_count.setText(Html.fromHtml("已分享：<font color=#E40000>"+ item.getShareCount()+ "</font>   次"));
        // Displayed reads are the stored count plus 100. Example: 9900 becomes 10000, which is not
        // above 10000, so the row shows "10000 人". 9901 becomes 10001, which switches to the
        // ten-thousand unit through DecimalCalc.divideUp.
        int readCount = item.getReadCount() + 100;
        TextView tv_click_num = helper.itemView.findViewById(R.id.tv_click_num);
        if(readCount>10000){
            final double subCouuntD = Double.parseDouble(readCount+"");
            double divid = 10000;
            tv_click_num.setText(Html.fromHtml("已阅读："+"<font color=#E40000>"+ DecimalCalc.divideUp(subCouuntD,divid)+ "</font>   万人"));
        }else{
            tv_click_num.setText(Html.fromHtml("已阅读："+"<font color=#E40000>"+ readCount + "</font>   人"));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            ArticleBean item = getData().get(position);
            switch (view.getId()) {
                case R.id.acticle_detail_all:
                    // The page URL arrives later as the callback result. The #{articleId} and
                    // #{categoryId} placeholders are then filled with this row's ids before the
                    // page opens. A context that is not an RxAppCompatActivity makes the cast
                    // throw; the catch below absorbs it, so the tap does nothing.
                    TpH5Utils.openH5PageWithCallback((RxAppCompatActivity) context, (result) -> {
                        String url = (String) result;
                        int articleId = item.getArticleId();
                        int categoryId = item.getCategoryId();
                        url = url.replace("#{articleId}", "" + articleId);
                        url = url.replace("#{categoryId}", "" + categoryId);
                        WebViewActivity.startWebView(context, url, ":");
                    });
                    break;
                case R.id.tv_share:
                    shareArticle(item);
                    break;
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    private void shareArticle(ArticleBean item){
        try {
            String url = composeShareData(item.getArticleId()+"",true);
        MainCenterClick.startFromContext(context,
                url, item.getArticleName(),
                item.getArticleName(), UrlUtils.withBaseUrl(item.getArticlePicUrl()),
                Integer.parseInt(item.getArticleId() + ""),
                item.getColumnName(), Integer.parseInt(item.getArticleId() + ""));
            // Reached only if building the link and starting the share screen threw no exception.
            if(onShareClick!=null){
                onShareClick.onShare();
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    public interface OnShareClick{
        void onShare();
    }

    private String composeShareData(String content,boolean showPhone){
        String baseWebUrl = UrlConfig.articleShareUrl;
        String userSid = TaipingApplication.instance.getUserSid();
        String vipUidParams = "&shareUserId=" +TaipingApplication.instance.getUserSid();
        // Link shape: base URL, article id, a fixed channel, the user sid as both usid and
        // shareUserId, isShow as true or false, then fixed card source and card type values.
        String shareUrl = baseWebUrl + content + "&channel=" + "ooo_PJ" + "&usid=" + userSid+"&isShow="+showPhone+vipUidParams+"&cardSourceEnum=ARTICLE_SHARE&cardTypeEnum=ANNUAL_CARD";
        return shareUrl;
    }
}
