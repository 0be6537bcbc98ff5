/*
 * Turns an upstream of NewsBean lists into NewsMultiItem lists by passing each emitted list
 * through MyCollectNewsMapper, so a stream can take it with compose.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.List;

public class MyCollectTransformer implements ObservableTransformer<List<NewsBean>, List<NewsMultiItem>> {
    public final MyCollectPresenter presenter;

    public MyCollectTransformer(MyCollectPresenter myCollectPresenter) {
        this.presenter = myCollectPresenter;
    }

    @Override
    public ObservableSource<List<NewsMultiItem>> apply(Observable<List<NewsBean>> upstream) {
        // Each emitted list is converted as a whole, and errors and completion pass through map
        // unchanged.
        return upstream.map(new MyCollectNewsMapper(this));
    }
}
