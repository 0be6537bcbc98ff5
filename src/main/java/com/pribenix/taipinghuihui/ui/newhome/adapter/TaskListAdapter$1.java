package com.pribenix.taipinghuihui.ui.newhome.adapter;

import com.pribenix.taipinghuihui.bean.homenew.HomeNewBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;

import app.net.observer.ToastErrorObserver;

import java.util.Iterator;
import java.util.List;

/**
 * Chooses where to send the user after the home layout loads: home when a hot-goods section has
 * items, otherwise the mall.
 */
public class TaskListAdapter$1 extends ToastErrorObserver<ResponseBean<List<HomeNewBean>>> {
    public final TaskListAdapter taskListAdapter;

    public TaskListAdapter$1(TaskListAdapter adapter) {
        this.taskListAdapter = adapter;
    }

    @Override
    public void onError(Throwable e) {
        // Any load failure falls back to the mall before the usual error toast.
        MainActivity.startMall(TaskListAdapter.getContext(taskListAdapter));
        super.onError(e);
    }

    @Override
    public void onNext(ResponseBean<List<HomeNewBean>> bean) {
        boolean isHavaTopGoods = false;
        // A null response or data list counts as no hot goods.
        if (bean != null && bean.getData() != null) {
            Iterator<HomeNewBean> it = bean.getData().iterator();
            while (true) {
                if (it.hasNext()) {
                    HomeNewBean homeBean = it.next();
                    // only the first DAILY_HOT_CAKES entry decides
                    if (homeBean.getStyleEnum().equals("DAILY_HOT_CAKES")) {
                        isHavaTopGoods = homeBean.getDetailVos() != null && homeBean.getDetailVos().size() > 0;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (isHavaTopGoods) {
            MainActivity.startHome(TaskListAdapter.getContext(this.taskListAdapter));
        } else {
            MainActivity.startMall(TaskListAdapter.getContext(this.taskListAdapter));
        }
    }
}
