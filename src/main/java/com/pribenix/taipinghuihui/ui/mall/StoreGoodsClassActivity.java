/*
 * Fetches a shop's goods classes and shows them in a RecyclerView built in code, with a fixed
 * all-goods row first. items is shared with StoreGoodsClassAdapter: loadClasses rebuilds it, and
 * openGoodsList reads it back at the position the adapter reports. The request runs on the io
 * scheduler and delivers on the main thread, and its subscription is kept so onDestroy can cancel
 * it.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.bean.mall.store.StoreGoodsClassBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.StoreGoodsClassAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodslist.StoreGoodsListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺商品分类: an "all goods" row over the shop's goods classes; a tap opens the shop's goods list
 * for that class (an empty class id for all goods). The shop comes as "merchantSid" in the "bundle"
 * extra.
 */
public class StoreGoodsClassActivity extends BaseActivity {

    /**
     * Null when the intent has no "bundle" extra; it is then passed on unchanged to the request
     * and to the goods list.
     */
    public String merchantSid;
    /**
     * Row 0 holds the title row with a String object; each later row holds one class bean, in the
     * order the server sent them.
     */
    public List<StoreGoodsClassAdapter.Bean> items = new ArrayList<>();
    public StoreGoodsClassAdapter adapter;
    /**
     * Kept so onDestroy can cancel a request still in flight, which stops onNext from touching the
     * adapter after the screen is gone.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            merchantSid = bundle.getString("merchantSid");
        }
        adapter = new StoreGoodsClassAdapter(this, items, this::openGoodsList);
        recyclerView.setAdapter(adapter);
        loadClasses();
    }

    public final void loadClasses() {
        subscription = HttpUtil.getInstance().getMallInterface().goodsClass("mall", merchantSid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreGoodsClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the list stays as it was (empty on the first
                        // load).
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                        // A failed or empty answer leaves items untouched, so not even the
                        // all-goods row appears.
                        if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData() == null) {
                            return;
                        }
                        // Cleared first so that a repeated load does not duplicate rows.
                        items.clear();
                        StoreGoodsClassAdapter.Bean all = new StoreGoodsClassAdapter.Bean();
                        all.setType(StoreGoodsClassAdapter.TYPE_TITLE);
                        all.setObject("全部商品");
                        items.add(all);
                        for (StoreGoodsClassBean.DataBean classBean : storeGoodsClassBean.getData()) {
                            StoreGoodsClassAdapter.Bean item = new StoreGoodsClassAdapter.Bean();
                            item.setType(StoreGoodsClassAdapter.TYPE_CATEGORY);
                            item.setObject(classBean);
                            items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public final void openGoodsList(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantSid", merchantSid);
        Object object = items.get(position).getObject();
        // The row kind is decided by the object the row carries, not by its adapter type. A tap on
        // row 0 opens the list titled "全部商品" with msCategorySid "", and a tap on row 2 opens the
        // second class by its short name and sid.
        if (object instanceof StoreGoodsClassBean.DataBean) {
            StoreGoodsClassBean.DataBean classBean = (StoreGoodsClassBean.DataBean) object;
            bundle.putString("title", classBean.getNameAbbr());
            bundle.putString("msCategorySid", classBean.getSid());
        } else {
            bundle.putString("title", (String) object);
            bundle.putString("msCategorySid", "");
        }
        IntentUtil.startActivity(this, StoreGoodsListActivity.class, bundle);
    }
}
