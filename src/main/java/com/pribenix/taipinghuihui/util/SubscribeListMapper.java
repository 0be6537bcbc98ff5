/*
 * RxJava 3 Function for Observable.map that turns a MySubBean into its subscribeList. RxJava 3
 * forbids null from map, so a missing subscribeList ends the stream with a NullPointerException.
 */
package com.pribenix.taipinghuihui.util;

import androidx.annotation.NonNull;

import com.pribenix.taipinghuihui.bean.mine_bean.MySubBean;
import com.pribenix.taipinghuihui.bean.mine_bean.SubscribeList;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class SubscribeListMapper implements Function<MySubBean, List<SubscribeList>> {
    private final HttpUtil httpUtil;

    public SubscribeListMapper(@NonNull HttpUtil httpUtil) {
        this.httpUtil = httpUtil;
    }

    @Override
    public List<SubscribeList> apply(@NonNull MySubBean mySubBean) throws Throwable {
        return mySubBean.subscribeList;
    }
}
