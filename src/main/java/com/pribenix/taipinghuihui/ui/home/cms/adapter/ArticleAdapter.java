/*
 * Binds a mixed list of article rows to five layouts, chosen by each bean's item type: a
 * home-style article, a plain article, a topic row holding a nested horizontal list, an
 * advertisement and an empty-search placeholder. Article rows gray their title when the content id
 * is already in readIds. A click adds the id there before opening the detail screen, so the shared
 * readIds collection carries read state across rebinds and is handed to the nested topic adapter.
 * listType decides which detail-screen entry point a click uses and whether the home tip icon is
 * toggled.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleTopicActivity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.news.NewsAdShowGroup;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.TopicRecyclerView;

import app.util.DateFormatter;
import app.util.LogUtils2;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 文章，活动列表
 */
public class ArticleAdapter extends BaseMultiItemQuickAdapter<ArticleBean> {
    /**
     * Read only by bindTopicItem, as the owner of the parent list when fragment is null.
     */
    public BaseListActivity activity;
    public BaseListFragment fragment;

    /**
     * Title colors resolved in every constructor: normalColor for unread rows, readColor for rows
     * whose contentId is already in readIds.
     */
    public int normalColor;
    public int readColor;

    /**
     * Read history queried with isContain and extended with add. The first constructor creates its
     * own instance; the other two take the caller's, so several adapters can share one read state.
     */
    public CircleLinkedList readIds;

    /**
     * Set only by the three-argument constructor. When it is 1, clicks use startDetailWithType and
     * the home tip icon follows isHomeUser.
     */
    public int listType = 0;//列表类型，1 为首页文章列表

    /**
     * The context used to resolve the colors is the one the base class stores from
     * fragment.getContext(), so the super call must come first.
     */
    public ArticleAdapter(BaseListFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        normalColor = ContextCompat.getColor(context, R.color.color000000);
        readColor = ContextCompat.getColor(context, R.color.color999999);
        readIds = new CircleLinkedList();
    }

    /**
     * Maps item-type codes to layouts, and convert must switch on the same codes. Registering 4
     * before 3 has no effect on the mapping.
     */
    @Override
    public void registerItemTypes() {
        addItemType(0, R.layout.item_home_article);
        addItemType(1, R.layout.item_article);
        addItemType(2, R.layout.item_list_topic);
        addItemType(4, R.layout.item_empty_view);
        addItemType(3, R.layout.news_item_ad_show);
    }

    @Override
    public void convert(BaseViewHolder holder, ArticleBean bean) {
        // A type outside 0 to 4 matches no case and binds nothing.
        switch (bean.getItemType()) {
            case 0:
                bindHomeArticleItem(holder, bean);
                break;
            case 1:
                bindArticleItem(holder, bean);
                break;
            case 2:
                bindTopicItem(holder, bean);
                break;
            case 3:
                bindAdItem(holder, bean);
                break;
            case 4:
                showEmptyView(holder);
                break;
        }
    }

    public final void bindAdItem(BaseViewHolder holder, ArticleBean bean) {

        NewsAdShowGroup adShowGroup = holder.getView(R.id.ad_show_group);
        adShowGroup.setVideoVisible(bean.typeId);
        LogUtils2.logDebug("adTitle:" + bean.adTitle);
        // source starts at 1 and becomes 2 only when advType equals "7"; a null or empty advType
        // keeps 1.
        int source = 1;
        String advType = bean.advType;
        if (!TextUtils.isEmpty(advType)) {
            if (advType.equals("7")) {
                source = 2;
            } else {
                source = 1;
            }
        }
        // The date prefix comes from the device clock at bind time, as eight digits for year,
        // month and day.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String data = dateFormat.format(date);
        String ramId = String.valueOf(bean.id);
        String templateId = String.valueOf(bean.channelId);
        String templateVersion = "1";
        String netWorkAddress = Util.getNetworkAddress(fragment.getActivity());
        // Example: source 2, id 15, channelId 8 and network address A give click-2-15-8-1-A, and
        // tracking is the date digits followed directly by that text, with no separator.
        String ext = "click-" + source + "-" + ramId + "-" + templateId + "-" + templateVersion + "-" + netWorkAddress;
        String tracking = data + ext;
        adShowGroup.bind(bean.adTitle, bean.adImage, bean.linkAddress, bean.phoneNumber, bean.linkType, bean.advName, 0, tracking);
        // The label is shown only when showAdLabel equals 1, and its visibility is set after bind.
        adShowGroup.setLabelVisible(bean.showAdLabel == 1);
    }

    public final void bindArticleItem(final BaseViewHolder holder, final ArticleBean item) {
        // isFirst is true when the id is already in readIds; the click listener below uses this
        // bind-time value.
        final boolean isFirst = readIds.isContain(item.contentId);
        //已读不已读的颜色显示
        if (isFirst) {
            holder.setTextColor(R.id.title, readColor);
        } else {
            holder.setTextColor(R.id.title, normalColor);
        }
        holder.setText(R.id.title, item.title);
        if (item.copyright == 0) {
            holder.setText(R.id.user_name,
                    item.userName + " " + item.readCount + "阅读 " + DateFormatter.formatDate(item.releaseDate, "MM月dd日", "yyyy年MM月dd日"));

        } else {
            holder.setText(R.id.user_name, item.origin + " " + item.readCount + "阅读 " + DateFormatter.formatDate(item.releaseDate, "MM月dd日", "yyyy年MM月dd日"));
        }
        ImageView imageView = holder.getView(R.id.iv_article_topic);
        GlideHelper.loadFullSize(context, item.titleImg, imageView);
        ImageView playImage = holder.getView(R.id.item_news_play_icon);

        // The play icon may be absent from the layout, hence the null check. It is shown only for
        // typeId 3.
        if (playImage != null) {
            if (3 == item.typeId) {
                playImage.setVisibility(View.VISIBLE);
            } else {
                playImage.setVisibility(View.GONE);
            }
        }

        // Each bind sets a new listener over the old one, so a recycled view opens the item it
        // currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @BeidouInstrumented
            @Override
            public void onClick(View v) {
                if (!isFirst) {
                    holder.setTextColor(R.id.title, readColor);
                }
                // The id is added on every click, even when it is already present.
                readIds.add(item.contentId);
                if (listType == 1) {
                    NewsDetailActivity.startDetailWithType(context, item.contentId, item.isShare, listType);
                } else {
                    NewsDetailActivity.startDetailWithShare(context, item.contentId, item.isShare);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 绑定首页文章列表item
     */
    public final void bindHomeArticleItem(final BaseViewHolder holder, final ArticleBean bean) {

        ImageView ivTip = holder.getView(R.id.iv_tip);
        // bringToFront draws the tip icon above its sibling views.
        ivTip.bringToFront();
        // Outside listType 1 the tip visibility is not set here, so it keeps whatever state the
        // view already had.
        if (listType == 1) {
            if (bean.isHomeUser == 1) {
                ivTip.setVisibility(View.VISIBLE);
            } else {
                ivTip.setVisibility(View.INVISIBLE);
            }
        }

        final boolean isFirst = readIds.isContain(bean.contentId);
        //已读不已读的颜色显示
        if (isFirst) {
            holder.setTextColor(R.id.title, readColor);
        } else {
            holder.setTextColor(R.id.title, normalColor);
        }

        holder.setText(R.id.title, bean.title);

        if (bean.copyright == 0) {
            // Names of 8 or more characters become the first 6 plus "...", so a 9-character name
            // turns into 6 characters and an ellipsis, while 7 characters stay whole. The bean
            // field itself is overwritten, and on later binds the 9-character result is cut again
            // to the same value.
            if (bean.userName != null && bean.userName.length() >= 8) {
                bean.userName = bean.userName.substring(0, 6) + "...";
            }
            holder.setText(R.id.user_name_home,
                    bean.userName + " " + bean.readCount + "阅读 " + DateFormatter.formatDate(bean.releaseDate, "MM月dd日", "yyyy年MM月dd日"));
        } else {
            holder.setText(R.id.user_name_home, bean.origin + " " + bean.readCount + "阅读 " + DateFormatter.formatDate(bean.releaseDate, "MM月dd日", "yyyy年MM月dd日"));
        }

        ImageView imageView = holder.getView(R.id.iv_article_topic);
        // CENTER scaling is set before the 360 thumbnail loads.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadThumbnail360(context, bean.titleImg, imageView);

        ImageView playImage = holder.getView(R.id.item_news_play_icon);
        if (playImage != null) {
            if (3 == bean.typeId) {
                playImage.setVisibility(View.VISIBLE);
            } else {
                playImage.setVisibility(View.GONE);
            }
        }

        LogUtils2.logDebug("typeId:" + bean.typeId);

        // The read marking and navigation are the same as in bindArticleItem.
        holder.getConvertView().setOnClickListener((v) -> {
            if (!isFirst) {
                holder.setTextColor(R.id.title, readColor);
            }
            readIds.add(bean.contentId);
            if (listType == 1) {
                NewsDetailActivity.startDetailWithType(context, bean.contentId, bean.isShare, listType);
            } else {
                NewsDetailActivity.startDetailWithShare(context, bean.contentId, bean.isShare);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 绑定专题上的文章
     */
    public final void bindTopicItem(final BaseViewHolder holder, final ArticleBean bean) {
        holder.setText(R.id.title, bean.topicName);
        TopicRecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The nested list gets the outer list of the fragment, or of the activity when no fragment
        // is set.
        if (fragment != null) {
            recyclerView.setParent(fragment.recyclerView);
        } else {
            recyclerView.setParent(activity.recyclerView);
        }
        if (recyclerView == null) return;
        // Before returning early the horizontal list and the header click listener are cleared,
        // so a recycled row keeps nothing from an earlier topic.
        if (bean.contentListVo == null) {
            recyclerView.setAdapter(null);
            holder.getView(R.id.tv_article_topic).setOnClickListener(null);
            return;
        }
        // Each bind creates a fresh horizontal layout manager and a TopicAdapter that receives
        // this same readIds instance.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter<ArticleBean.ContentListVoBean> adapter = new TopicAdapter(context, readIds);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off for the inner list.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setData(bean.contentListVo);

        // The header click copies topic fields into a request bean, converting the numeric ids
        // with String.valueOf, and then opens the topic screen.
        holder.setOnClickListener(R.id.tv_article_topic, new View.OnClickListener() {
            @BeidouInstrumented
            @Override
            public void onClick(View v) {
                ArticleTopicRequestBean articleTopicRequestBean = new ArticleTopicRequestBean();
                articleTopicRequestBean.title = bean.topicName;
                articleTopicRequestBean.desc = bean.description;
                articleTopicRequestBean.titleImage = bean.titleImg;
                articleTopicRequestBean.channelId = String.valueOf(bean.channelId);
                articleTopicRequestBean.topicId = String.valueOf(bean.topicId);
                articleTopicRequestBean.authorId = String.valueOf(bean.userId);
                articleTopicRequestBean.termEnd = bean.termEnd;
                articleTopicRequestBean.channelPerms = bean.channelPerms;
                articleTopicRequestBean.channelFixed = bean.channelFixed;
                ArticleTopicActivity.start(context, articleTopicRequestBean);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Uses the caller's readIds; listType stays 0.
     */
    public ArticleAdapter(BaseListFragment fragment, CircleLinkedList readIds) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.readIds = readIds;
        normalColor = ContextCompat.getColor(context, R.color.color000000);
        readColor = ContextCompat.getColor(context, R.color.color999999);
    }

    /**
     * Like the constructor above, but also sets listType.
     */
    public ArticleAdapter(BaseListFragment fragment, CircleLinkedList readIds, int listType) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.readIds = readIds;
        normalColor = ContextCompat.getColor(context, R.color.color000000);
        readColor = ContextCompat.getColor(context, R.color.color999999);
        this.listType = listType;
    }

    /**
     * Shown for item type 4: it sets an icon glyph and a tip for a search with no results.
     */
    public final void showEmptyView(BaseViewHolder holder) {
        holder.setText(R.id.empty_icon, "\ue6c6");
        holder.setText(R.id.empty_tip, "没有搜索到相关文章\n您可以试试换下搜索词");
    }
}
