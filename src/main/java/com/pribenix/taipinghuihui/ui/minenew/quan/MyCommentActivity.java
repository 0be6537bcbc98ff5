/*
 * Lists the user's own reviews on a BaseListActivity typed to CommentBodyBean. It provides only
 * the layout, the title, an adapter and a presenter. The loading and list handling sit in the base
 * class, which this file does not show.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.MyCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.quan.presenter.MyCommentPresenter;

import app.base.presenter.ActivityPresenter;

public class MyCommentActivity extends BaseListActivity<CommentBodyBean> {


    @Override
    public int getLayoutId() {
        return R.layout.a_mine_comment;
    }

    @Override
    public void initViews() {
        showTitle("我的评价");
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter and the presenter are both built with this activity as their context.
        return new MyCommentAdapter(MyCommentActivity.this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new MyCommentPresenter(MyCommentActivity.this);
    }
}
