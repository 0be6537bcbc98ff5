/*
 * RxJava 3 Function for Observable.map that turns a NewsBeanRoot into its clArticle list. RxJava 3
 * forbids null from map, so a missing clArticle ends the stream with a NullPointerException.
 */
package com.pribenix.taipinghuihui.util;

import androidx.annotation.NonNull;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBeanRoot;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class NewsArticlesMapper implements Function<NewsBeanRoot, List<NewsBean>> {

    private final HttpUtil httpUtil;

    public NewsArticlesMapper(@NonNull HttpUtil httpUtil) {
        this.httpUtil = httpUtil;
    }

    @Override
    public List<NewsBean> apply(@NonNull NewsBeanRoot newsBeanRoot) throws Throwable {
        return newsBeanRoot.clArticle;
    }


}
