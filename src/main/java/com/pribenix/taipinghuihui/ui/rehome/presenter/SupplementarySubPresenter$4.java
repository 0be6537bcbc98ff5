package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Maps each server response into flat rows of header and item types, grouping through the
 * presenter's shop list.
 */
public class SupplementarySubPresenter$4 implements ObservableTransformer<GoodSubBeanRoot,List<GoodSubMultiBean>> {
    public final SupplementarySubPresenter presenter;

    public SupplementarySubPresenter$4(SupplementarySubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<List<GoodSubMultiBean>> apply(Observable<GoodSubBeanRoot> upstream) {
        return upstream.map(new SupplementarySubPresenter$4$1(this));
    }

}
