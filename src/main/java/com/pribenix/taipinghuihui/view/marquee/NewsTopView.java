/*
 * Shows a vertically flipping strip of recommended article titles, and hides the strip when there
 * is nothing to show. The constructor inflates the layout holding the MarqueeView, tags it for
 * tracking and calls loadTopNews at once, so every instance sends one request when it is built.
 * The response is mapped into MarqueeBean items. onNext then builds a MarqueeViewAdapter, starts
 * flipping and wires taps to open an H5 page, filling the tapped item's ids into that page's URL
 * template.
 */
package com.pribenix.taipinghuihui.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.marquee.MarqueeView;

import io.reactivex.rxjava3.core.Observable;

import app.net.observer.ToastErrorObserver;
import app.util.TrackUtil;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTopView extends LinearLayout {

    public MarqueeView marqueeView;

    public NewsTopView(Context context) {
        this(context,null);
    }

    public NewsTopView(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All constructors end here, so views built in code and views inflated from XML both get the
     * layout, the tracking tag and the article request.
     */
    public NewsTopView(final Context context, @Nullable AttributeSet attrs,int defStyleAttrs) {
        super(context, attrs,defStyleAttrs);
        // The layout is inflated without a parent and then added as the only child, so its size
        // comes from addView's default layout params, not from the root attributes in the layout.
        View containerView = LayoutInflater.from(context).inflate(R.layout.view_news_top_marquee,null);
        marqueeView = containerView.findViewById(R.id.marqueeView);
        TrackUtil.trackSpmC(marqueeView,"tphh_app_store_news","资讯区");
        this.setOrientation(VERTICAL);
        this.addView(containerView);

        loadTopNews(context);

    }


    /**
     * Each call builds a fresh adapter and hands it to the same marqueeView, replacing the one set
     * before.
     */
    public final void loadTopNews(final Context context) {
        HttpUtil.getInstance().createTptbApi()
                .getArticleRecommend()
                .flatMap(topBeans -> {
                    List<MarqueeBean> marqueeViews = new ArrayList<>();
                    // A code other than 200, or null data, gives an empty list rather than an
                    // error; onNext then sets the view to GONE.
                    if(topBeans.getCode() == 200 && topBeans.getData() != null) {
                        for (int i = 0; i < topBeans.getData().size(); i++) {
                            MarqueeBean marqueeBean = new MarqueeBean();
                            // The ids are turned into strings by concatenation, so they can later
                            // replace the #{articleId} and #{categoryId} placeholders.
                            marqueeBean.setMarId(topBeans.getData().get(i).getContentId() + "");
                            marqueeBean.setMarText(topBeans.getData().get(i).getTitle());
                            marqueeBean.setCategoryId(topBeans.getData().get(i).getCategoryId() + "");
                            marqueeViews.add(marqueeBean);
                        }
                    }
                    return Observable.just(marqueeViews);
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<List<MarqueeBean>>(){
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request hides the whole view, which is the same result as an
                        // empty list.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onNext(List<MarqueeBean> marqueeViews) {
                        //没有数据--则隐藏这个布局
                        if(marqueeViews.size()>0){//列表数据
                            setVisibility(VISIBLE);
                        } else {
                            setVisibility(GONE);
                        }

                        MarqueeViewAdapter marqueeViewAdapter = new MarqueeViewAdapter(context);
                        marqueeViewAdapter.setData(marqueeViews);
                        // A tap on a row's text asks TpH5Utils for a URL template, then fills in
                        // this item's ids. The cast requires the top activity to be an
                        // RxAppCompatActivity.
                        marqueeViewAdapter.setItemClickListener((data, position) ->
                                TpH5Utils.openH5PageWithCallback((RxAppCompatActivity) ActivityUtils.getTopActivity(),s -> {
                                    // Example: the template "page?a=#{articleId}&c=#{categoryId}",
                                    // with marId "42" and categoryId "7", becomes "page?a=42&c=7".
                                    String newUrl = ((String) s).replace("#{articleId}", data.getMarId())
                                            .replace("#{categoryId}", data.getCategoryId());
                                    WebViewActivity.startWebView(context,newUrl,":");
                                })
                        );
                        //设置适配器
                        if(marqueeView!=null) {
                            marqueeView.setMarqueeFactory(marqueeViewAdapter);
                            marqueeView.setFlipAnimations(R.anim.slide_in_top, R.anim.slide_out_top);
                            marqueeView.startFlipping();
                            //条目点击
                            marqueeView.setOnItemClickListener((itemView, item, position) -> {
                                MarqueeBean data = marqueeViews.get(position);
                                TpH5Utils.openH5PageWithCallback((RxAppCompatActivity) ActivityUtils.getTopActivity(),s -> {
                                    String newUrl = ((String) s).replace("#{articleId}", data.getMarId())
                                            .replace("#{categoryId}", data.getCategoryId());
                                    WebViewActivity.startWebView(context,newUrl,":");
                                });

                            });
                        }
                    }
                });
    }
}
