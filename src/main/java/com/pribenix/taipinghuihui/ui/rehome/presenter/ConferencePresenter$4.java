package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingListBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups meetings by shop into one flat list: a type-1 shop header followed by that shop's type-2
 * meeting rows.
 */
public class ConferencePresenter$4 implements ObservableTransformer<MeetingBeanRoot, List<MeetingMultiBean>> {
    public final ConferencePresenter this$0;

    public ConferencePresenter$4(ConferencePresenter presenter) {
        this$0 = presenter;
    }

    @Override
    public ObservableSource<List<MeetingMultiBean>> apply(Observable<MeetingBeanRoot> observable) {
        return observable.map(new Function<MeetingBeanRoot, List<MeetingMultiBean>>() {
            @Override
            public List<MeetingMultiBean> apply(MeetingBeanRoot meetingBeanRoot) throws Throwable {
                List<MeetingMultiBean> listBean = new ArrayList<>();

                // Any code other than 200 gives only the type-3 "no data" item.
                if (meetingBeanRoot.getCode() != 200) {
                    listBean.add(new MeetingMultiBean(3, new MeetingBean()));
                    return listBean;
                }

                for (MeetingBean bean : meetingBeanRoot.getData()) {
                    boolean findAHome = true;
                    // groups is kept across calls, so later pages are merged into existing shops.
                    // Each call re-emits every group seen so far, not only the new ones.
                    for (MeetingListBean listBean1 : this$0.groups) {
                        if (listBean1.shopSid.equals(bean.getShopSid())) {
                            listBean1.listB.add(bean);
                            findAHome = false;
                        }
                    }
                    if (findAHome) {
                        MeetingListBean listBean1 = new MeetingListBean(bean.getShopSid(), bean.getShopName(), new ArrayList<>());
                        listBean1.listB.add(bean);
                        this$0.groups.add(listBean1);
                    }
                }
                for (MeetingListBean groupBean : this$0.groups) {
                    listBean.add(new MeetingMultiBean(1, new MeetingBean(groupBean.shopName)));
                    for (MeetingBean bean : groupBean.listB) {
                        listBean.add(new MeetingMultiBean(2, bean));
                    }
                }
                return listBean;
            }
        });
    }
}
