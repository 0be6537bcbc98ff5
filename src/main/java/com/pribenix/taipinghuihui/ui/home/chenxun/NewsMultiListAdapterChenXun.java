/*
 * Binds news items to two row layouts and colours titles by whether their article id is in the
 * shared CircleLinkedList. registerItemTypes maps item type 1 to the normal row and type 2 to the
 * big-image row, and convert dispatches on that type. Each bind picks the title colour from
 * circleList. A completed ripple adds the id, opens NewsDetailActivity, bumps the read count and
 * calls notifyItemChanged. The row is then rebound and shows the new count and colour.
 */
package com.pribenix.taipinghuihui.ui.home.chenxun;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;

import app.util.LogUtils2;
import app.util.ScreenMetrics;
import app.util.UrlUtils;

/**
 * 晨讯适配器
 */
public class NewsMultiListAdapterChenXun extends BaseMultiItemQuickAdapter<NewsMultiItem> {
    public Context context;
    public int     unreadColor;
    public int     readColor;

    public CircleLinkedList          circleList;
    public int lanmuId;

    /**
     * Full width with a height of 5/9 of the screen width; for example, a screen 1080 px wide
     * gives posters 600 px tall.
     */
    public LinearLayout.LayoutParams imageParams;

    public NewsMultiListAdapterChenXun(Context context, CircleLinkedList circleList,int lanmuId) {
        super(context);
        this.context = context;
        unreadColor = ContextCompat.getColor(mContext, R.color.unread_news);
        readColor = ContextCompat.getColor(mContext, R.color.read_news);
        this.circleList = circleList;
        this.lanmuId = lanmuId;
        imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.getInstance().screenWidth * 5 / 9);
    }

    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.adapter_news_list);
        addItemType(2, R.layout.adapter_news_big_list);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsMultiItem item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                convertNormalItem(holder, item.getNewsBean());
                break;
            case 2:
                convertLargeItem(holder, item.getNewsBean());
                break;
            // Any other type binds nothing.
            default:
                break;
        }
    }

    public final void convertLargeItem(BaseViewHolder holder, final NewsBean newsBean) {
        holder.getView(R.id.ivNewsPoster).setLayoutParams(imageParams);
        // Big rows prefer article_img and fall back to article_thumb when it is null.
        if(newsBean.article_img!=null){
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(newsBean.article_img),
                    holder.getView(R.id.ivNewsPoster));
        }else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(newsBean.article_thumb),
                    holder.getView(R.id.ivNewsPoster));
        }
        holder.setText(R.id.tvNewsTitle, newsBean.title);
        holder.setText(R.id.tvNewsSource, newsBean.source);
        holder.setText(R.id.tvNewsReadNum, newsBean.read_num); //阅读数
        // Captured at bind time; true selects readColor, and the same value is passed on to the
        // detail screen.
        final boolean isFirst = circleList.isContain(newsBean.article_id); //是否已阅读过
        if (isFirst) {
            holder.setTextColor(R.id.tvNewsTitle, readColor);
        } else {
            holder.setTextColor(R.id.tvNewsTitle, unreadColor);
        }
        RippleViewLinearLayout rippleViewLayout = holder.getView(R.id.ripple_view_find);
        rippleViewLayout.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinearLayout v) {
                // Recolours at once only if the row was bound in the unread colour; the rebind
                // triggered below picks the colour again from circleList.
                if (!isFirst) {
                    holder.setTextColor(R.id.tvNewsTitle, readColor);
                }
                circleList.add(newsBean.article_id);
                NewsDetailActivity.startDetailWithSort(context, newsBean.article_id,
                        holder.getAdapterPosition(), newsBean.isad, lanmuId,isFirst);
                // Raises only the in-memory count; the rebind from notifyItemChanged shows it, so
                // 41 becomes 42.
                newsBean.read_num = ++newsBean.read_num;
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    public final void convertNormalItem(BaseViewHolder holder, final NewsBean newsBean) {
        holder.setText(R.id.tvNewsTitle, newsBean.title);
        holder.setText(R.id.tvNewsSource, newsBean.source);
        holder.setText(R.id.tvNewsReadNum, newsBean.read_num); //阅读数
        // Format 101 prefers article_thumb over article_img, the reverse of the big row; any other
        // format uses pic1.
        if(newsBean.format==101){
            if(newsBean.article_thumb!=null){
                GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(newsBean.article_thumb),
                        holder.getView(R.id.ivNewsPoster));
            }else {
                GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(newsBean.article_img),
                        holder.getView(R.id.ivNewsPoster));
            }
        }else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(newsBean.pic1),
                    holder.getView(R.id.ivNewsPoster));
        }
        final boolean isFirst = circleList.isContain(newsBean.article_id); //是否已阅读过
        if (isFirst) {
            holder.setTextColor(R.id.tvNewsTitle, readColor);
        } else {
            holder.setTextColor(R.id.tvNewsTitle, unreadColor);
        }
        RippleView rippleView = holder.getView(R.id.ripple_view_find);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                if (!isFirst) {
                    holder.setTextColor(R.id.tvNewsTitle, readColor);
                }
                circleList.add(newsBean.article_id);
                LogUtils2.logDebug("有点击事件了");
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in the adapter.
                NewsDetailActivity.startDetailWithSort(context, newsBean.article_id,
                        holder.getAdapterPosition(), newsBean.isad, lanmuId,isFirst);
                newsBean.read_num = ++newsBean.read_num;
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }


}
