/*
 * onCreate sets up the list and asks ExcitationDetailPresenter for the plan named by the "sid"
 * extra. The result comes back through onSuccess, which writes the header and hands the prizes to
 * ExcitationDetailAdapter. Item type 1 marks a prize row, and a single item built with 0 stands in
 * for no prizes, so the adapter gets at least one item whenever a non-null result arrives.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.excitation.adapter.ExcitationDetailAdapter;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.UserGoodListBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.ExcitationDetailPresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import app.ui.callback.rx.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One of my incentives in detail (激励详情): the plan, its state and validity, and the prizes it
 * gives, each leading to its redemption code or goods details.
 */
public class ExcitationDetailActivity extends BaseActivity implements ResultCallback<InspireDetailRootBean> {

    public ExcitationDetailAdapter adapter;

    public static void start(Context context, String sid) {
        Intent intent = new Intent(context, ExcitationDetailActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excitation_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("激励详情");
        RecyclerView rv = findViewById(R.id.rv_excitation_detail);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExcitationDetailAdapter(this);
        rv.setAdapter(adapter);
        // This class dismisses the indicator only in onSuccess. showEmpty is empty, so the
        // indicator stays up until a success callback arrives.
        showLoading();
        new ExcitationDetailPresenter(this, getIntent().getStringExtra("sid")).loadDetail(false);
    }

    @Override
    public void onSuccess(InspireDetailRootBean result) {
        dismissLoading();
        // A null result only hides the indicator. Otherwise the header has three parts: the title,
        // then "start - end", then 领用码 with the code, and that last line is added only when a code
        // exists.
        if (result == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_excitation_detail_head)).setText(result.getTitle()
                + "\n" + result.getStartTime() + " - " + result.getEndTime()
                + (result.getTicketCode() == null ? "" : "\n领用码：" + result.getTicketCode()));
        List<UserGoodListBean> goods = new ArrayList<>();
        if (result.getUserGoodList() != null) {
            for (UserGoodListBean good : result.getUserGoodList()) {
                // The type is written onto the received objects themselves, so the adapter treats
                // each of them as a prize row.
                good.setItemType(1);
                goods.add(good);
            }
        }
        if (goods.isEmpty()) {
            // With no prizes, a single item built with 0 is shown instead, so the list is never
            // blank.
            goods.add(new UserGoodListBean(0));
        }
        adapter.setData(goods);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
