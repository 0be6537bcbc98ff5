/*
 * Binds the list on an author's page using four row layouts, picked by each bean's item type:
 * topic rows with a nested horizontal list of articles, single article rows, ad rows and an
 * empty-state row. convert sends each item to one bind method. The article and topic binders
 * attach click listeners that open the detail or topic screen and then report the click to
 * BeidouAutoTrackHelper. bindAd builds a tracking tag from today's date, the item's ids and a
 * value read through the fragment's activity. The fragment field must therefore be set by the
 * two-argument constructor before any ad row is bound.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleTopicActivity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.news.NewsAdShowGroup;

import app.util.DateFormatter;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class AuthorArticleAdapter extends BaseMultiItemQuickAdapter<AuthorArticleBean> {

    /**
     * Used only in bindAd, to reach an activity for Util.getNetworkAddress. It stays null when the
     * protected constructor is used.
     */
    public Fragment fragment;

    @Override
    public void initItemTypes() {
        // Type codes map to layouts: 2 is a topic, 1 an article, 9 an ad and 0 the empty row.
        // convert must test for the same codes.
        addItemType(2, R.layout.item_author_topic);
        addItemType(1, R.layout.item_article);
        addItemType(9,R.layout.item_news_ad);
        addItemType(0, R.layout.empty_common_home);
    }

    @Override
    public void convert(BaseViewHolder holder, AuthorArticleBean item) {
        if (item.getItemType() == 1) {
            bindArticle(holder, item);
        } else if (item.getItemType() == 2) {
            bindTopic(holder, item);
        } else if(item.getItemType() == 9){
            bindAd(holder,item);
        }else {
            // Any type other than 1, 2 or 9 falls through to the empty-state binding.
            bindEmpty(holder);
        }
    }

    public final void bindAd(BaseViewHolder holder, AuthorArticleBean item) {
        NewsAdShowGroup newsAdView = holder.getView(R.id.vg_list_ad);
        // Whether the ad's video area is shown depends on the item's typeId.
        newsAdView.setVideoVisible(item.typeId);


        String uniqueID;  //唯一标识
        String count;  //事件ID
        String eventType;
        String bulkyEventNumber;  //事件具体编号

        //广告类型为7时事件类型为2，否则为1
        String advType = item.advType;
        if (!TextUtils.isEmpty(advType) && advType.equals("7")){
            eventType = "2";
        }else {
            eventType = "1";
        }


        //yyyyMMdd
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        // Example: eventType "1", id 5 and channelId 3 give "<yyyyMMdd>click-1-5-3". The date part
        // comes from the device clock in the default time zone.
        uniqueID = simpleDateFormat.format(date)+"click-"+eventType+"-"+item.id+"-"+item.channelId;
        //事件ID固定为1
        count = "1";
        String client = Util.getNetworkAddress(fragment.getActivity());
        // For the example above, the full tag is "<yyyyMMdd>click-1-5-3-1-" followed by the client
        // value.
        bulkyEventNumber = uniqueID+"-"+count+"-"+client;

        String trackTag = bulkyEventNumber;


        newsAdView.bind(item.adTitle, item.adImage, item.linkAddress, item.phoneNumber, item.linkType, item.advName, 0, trackTag);
    }

    public final void bindEmpty(BaseViewHolder holder) {
        holder.setText(R.id.empty_common_home_hint, "暂无文章");
        holder.setText(R.id.empty_common_home_icon, "\ue6af");
    }

    public final void bindTopic(final BaseViewHolder holder, final AuthorArticleBean item) {
        // The handler copies the topic fields into a request bean, turning the user and topic ids
        // into strings with String.valueOf, before it opens ArticleTopicActivity.
        holder.getView(R.id.linear_topic).setOnClickListener(v -> {
            ArticleTopicRequestBean articleTopicRequestBean = new ArticleTopicRequestBean();
            articleTopicRequestBean.title = item.getTopicName();
            articleTopicRequestBean.desc = item.getDescription();
            articleTopicRequestBean.titleImage = item.getTitleImg();
            articleTopicRequestBean.authorId = String.valueOf(item.getUserId());
            articleTopicRequestBean.termEnd = item.getTermEnd();
            articleTopicRequestBean.topicId = String.valueOf(item.getTopicId());
            ArticleTopicActivity.start(mContext, articleTopicRequestBean);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        holder.setText(R.id.tv_topic_title, item.getTopicName());
        RecyclerView rv = holder.getView(R.id.rv);
        // Turning nested scrolling off keeps the inner horizontal list out of nested scrolling
        // with the outer vertical list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // item's articles.
        AuthorTopicHeaderAdapter headerAdapter = new AuthorTopicHeaderAdapter(mContext);
        rv.setAdapter(headerAdapter);
        headerAdapter.setData(item.getContentListVo());
    }

    public final void bindArticle(final BaseViewHolder holder, final AuthorArticleBean item) {
        GlideHelper.loadImage(mContext, item.getTitleImg(), holder.getView(R.id.item_iv));
        //解决复用问题
        ImageView iv_tag = holder.getView(R.id.iv_tag);
        if (iv_tag != null) {
            // Both branches set the visibility, so a recycled view that showed the tag for a
            // typeId 3 item is hidden again for any other item.
            if (3 == item.typeId) {
                iv_tag.setVisibility(View.VISIBLE);
            } else {
                iv_tag.setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_title, item.getTitle());
        if (item.copyright == 0) {
            String username = item.userName;
            // Names of 8 or more characters are cut to their first 6 plus "...", so "abcdefghij"
            // becomes "abcdef...". The result is written back to the bean. Rebinding gives the
            // same text, because the cut string starts with the same 6 characters.
            if (username != null && username.length() >= 8) {
                username = username.substring(0, 6) + "...";
                item.userName = username;
            }
            holder.setText(R.id.item_brief, item.userName + " " + item.readCount + "阅读 " + DateFormatter.formatDate(item.releaseDate, "MM月dd日", "yyyy年MM月dd日"));
        } else {
            holder.setText(R.id.item_brief, item.origin + " " + item.readCount + "阅读 " + DateFormatter.formatDate(item.releaseDate, "MM月dd日", "yyyy年MM月dd日"));
        }
        holder.getConvertView().setOnClickListener(v -> {
            // The whole row is clickable, and the detail screen receives the content id and the
            // share flag.
            NewsDetailActivity.startDetailWithShare(mContext, item.contentId, item.isShare);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Passes null to the base, and fragment stays null.
     */
    protected AuthorArticleAdapter() {
        super(null);
    }

    public AuthorArticleAdapter(Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
    }


}
