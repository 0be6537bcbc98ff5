/*
 * Shows a list of articles fetched once, during view setup. initView wires the back button and
 * title and builds a CommAdapter whose rows show a title and read count and open the article
 * detail when tapped. It then calls hotInquiry on an io thread and hands the result to the adapter
 * on the main thread. A server code other than 200, or a null or empty list, shows the empty text.
 * A network error only shows a toast and leaves the list and the empty text as they were.
 */
package com.pribenix.taipinghuihui.ui.rehome;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;

import java.util.List;

import app.home.view.NetworkInfoUtils;
import app.util.ToastUtil2;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hot inquiries: the most read contents of the home page (app/homePage/hotCotents); a tap opens
 * the article.
 */
public class HotInquiryActivity extends BaseCommActivity {

    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public CommAdapter<ArticleBean> adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HotInquiryActivity.class));
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_hot_inquiry;
    }

    @Override
    protected void initView() {
        // tvBack and tvTitle are not declared here, so they are fields inherited from
        // BaseCommActivity and are filled before the title is set.
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvBack.setOnClickListener(v -> finish());
        setPageTitle("热门咨询");
        recyclerView = findViewById(R.id.rv_hot_inquiry);
        tvEmpty = findViewById(R.id.tv_hot_inquiry_empty);
        adapter = new CommAdapter<ArticleBean>(R.layout.item_hot_inquiry) {
            @Override
            public void convert(BaseViewHolder helper, ArticleBean item) {
                helper.setText(R.id.tv_hot_inquiry_title, item.title);
                // The read count is joined as it is, e.g. 1520 gives "1520阅读".
                helper.setText(R.id.tv_hot_inquiry_read, item.readCount + "阅读");
                // Each bind captures its own item, so a recycled row opens the article it shows at
                // that moment.
                helper.itemView.setOnClickListener(v -> NewsDetailActivity.startDetail(HotInquiryActivity.this, item.contentId));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Work happens on an io thread and results arrive on the main thread, the only thread
        // where the adapter and tvEmpty may be touched.
        HttpUtil.getInstance().getIndexService().hotInquiry(NetworkInfoUtils.buildNetworkParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBean<List<ArticleBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.showToastText("网络异常");
                    }

                    @Override
                    public void onNext(ResponseBean<List<ArticleBean>> bean) {
                        // Any other code, e.g. 500, passes null to setNewData and shows the empty
                        // text even if the server sent data.
                        List<ArticleBean> list = bean.getCode() == 200 ? bean.getData() : null;
                        adapter.setNewData(list);
                        tvEmpty.setVisibility(list == null || list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                    }
                });
    }
}
