/*
 * Converts raw collected NewsBean records into typed NewsMultiItem rows for a multi-type list, and
 * serves as the map step that MyCollectTransformer applies.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.bean.home_bean.NewsUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MyCollectNewsMapper implements Function<List<NewsBean>, List<NewsMultiItem>> {
    public final MyCollectTransformer transformer;

    public MyCollectNewsMapper(MyCollectTransformer myCollectTransformer) {
        this.transformer = myCollectTransformer;
    }

    @Override
    public List<NewsMultiItem> apply(List<NewsBean> newsBeans) throws Throwable {
        // The order is kept one to one. Items whose format NewsUtils.isXiaoTuArticle accepts get
        // type 1, and all others get type 2, so an empty input gives an empty list.
        List<NewsMultiItem> items = new ArrayList<>();
        for (NewsBean newsBean : newsBeans) {
            if (NewsUtils.isXiaoTuArticle(newsBean.format)) {
                items.add(new NewsMultiItem(1, newsBean));
            } else {
                items.add(new NewsMultiItem(2, newsBean));
            }
        }
        return items;
    }
}
