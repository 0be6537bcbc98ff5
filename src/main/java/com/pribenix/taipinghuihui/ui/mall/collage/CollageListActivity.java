package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.content.Intent;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.mall.collage.presenter.CollageListPresenter;

/**
 * 拼团列表
 *
 */
public class CollageListActivity extends BaseListActivity {

    /**
     * 启动当前Activity
     * @param context
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CollageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        isNeedDevide = true;
        initTitle("特价限量团");
    }

    @Override
    protected BaseListActivityPresenter attachPresenter() {
        return new CollageListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter attachAdapter() {
        return new CollageListAdapter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.collage_list_layout;
    }

}
