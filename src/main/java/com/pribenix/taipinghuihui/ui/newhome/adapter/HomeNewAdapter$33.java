package com.pribenix.taipinghuihui.ui.newhome.adapter;

import com.google.gson.reflect.TypeToken;
import com.pribenix.taipinghuihui.bean.homenew.LastTimeBean;

import java.util.List;

/**
 * Gson type token that keeps the generic List<LastTimeBean> type at runtime, so JSON can be read
 * as a typed list.
 */
public class HomeNewAdapter$33 extends TypeToken<List<LastTimeBean>> {
    public final HomeNewAdapter homeNewAdapter;

    public HomeNewAdapter$33(HomeNewAdapter homeNewAdapter) {
        super();
        this.homeNewAdapter = homeNewAdapter;
    }
}
