/*
 * Screen for the group-buy list, built on BaseListActivity, which drives it through the hooks
 * overridden here. It supplies the layout, a CollageListPresenter that fetches pages and a
 * CollageListAdapter that shows them, and it switches the list into grid mode before the title is
 * set.
 */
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
        // Only the target class is set, so the screen starts with no extras.
        Intent intent = new Intent(context, CollageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // isGrid is a BaseListActivity field and is set here inside the initViews hook.
        isGrid = true;
        showTitle("特价限量团");
    }

    @Override
    public BaseListActivityPresenter createPresenter() {
        return new CollageListPresenter(this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts with no data, and the presenter fills it later through the activity's
        // list methods.
        return new CollageListAdapter(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.collage_list_layout;
    }

}
