package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.SubListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class SupplementarySubPresenter$4$1 implements Function<GoodSubBeanRoot, List<GoodSubMultiBean>> {
    public final SupplementarySubPresenter$4 this$1;

    public SupplementarySubPresenter$4$1(SupplementarySubPresenter$4 transformer) {
        this.this$1 = transformer;
    }

    // Groups the received items by shop and flattens them into header (0) and item (1) rows.
    @Override
    public List<GoodSubMultiBean> apply(GoodSubBeanRoot goodSubBeanRoot) throws Throwable {
        List<GoodSubMultiBean> goodSubMultiBeanList = new ArrayList<>();
        // Any code other than 200 yields a single type 3 placeholder row and leaves the shop list
        // untouched.
        if (goodSubBeanRoot.getCode() != 200) {
            goodSubMultiBeanList.add(new GoodSubMultiBean(3, new GoodSubBean()));
        } else {
            Iterator iterator = goodSubBeanRoot.getData().iterator();

            // First loop merges each received item into the presenter's shop list; once the data
            // is exhausted, the whole list is flattened and the loop exits.
            while(true) {
                if (!iterator.hasNext()) {
                    // Only the items of this response are emitted, since rows of earlier pages are
                    // already in the list; grouping still uses the presenter's accumulated list.
                    iterator = SupplementarySubPresenter.getSubList(this.this$1.presenter).iterator();

                    while(iterator.hasNext()) {
                        SubListBean subListBean = (SubListBean)iterator.next();
                        // One header row per shop with items in this response, followed by those
                        // items, keeping the order in which shops were first seen.
                        boolean headerAdded = false;
                        Iterator beanIterator = subListBean.listSub.iterator();

                        while(beanIterator.hasNext()) {
                            GoodSubBean goodSubBean = (GoodSubBean)beanIterator.next();
                            if (!goodSubBeanRoot.getData().contains(goodSubBean)) {
                                continue;
                            }
                            if (!headerAdded) {
                                goodSubMultiBeanList.add(new GoodSubMultiBean(0, new GoodSubBean(subListBean.shopName)));
                                headerAdded = true;
                            }
                            goodSubMultiBeanList.add(new GoodSubMultiBean(1, goodSubBean));
                        }
                    }
                    break;
                }

                GoodSubBean goodSubBean = (GoodSubBean)iterator.next();
                boolean isNewItem = true;
                Iterator subIterator = SupplementarySubPresenter.getSubList(this.this$1.presenter).iterator();

                while(subIterator.hasNext()) {
                    SubListBean subListBean = (SubListBean)subIterator.next();
                    // Items match on shop sid; every matching entry gets the item, so duplicate
                    // sids would each receive it.
                    if (subListBean.shopSid.equals(goodSubBean.getShopSid())) {
                        subListBean.listSub.add(goodSubBean);
                        isNewItem = false;
                    }
                }

                // An unseen shop sid starts a new group named after this item's shop.
                if (isNewItem) {
                    SubListBean subListBean = new SubListBean(goodSubBean.getShopSid(), goodSubBean.getShopName(), new ArrayList());
                    subListBean.listSub.add(goodSubBean);
                    SupplementarySubPresenter.getSubList(this.this$1.presenter).add(subListBean);
                }
            }
        }

        return goodSubMultiBeanList;
    }
}
