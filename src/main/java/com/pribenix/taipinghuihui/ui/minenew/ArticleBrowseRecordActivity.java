/*
 * Lists the article browse records of one user, identified by the unionId and display name that
 * launch puts in the intent. initViews reads both extras, then sets the empty-state text and the
 * title. createPresenter passes unionId as it stands at that call, and the field is filled only in
 * initViews.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ArticleBrowseRecordAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ArticleBrowseRecordPresenter;

import app.base.presenter.ActivityPresenter;

/**
 * 文章浏览记录列表
 */
public class ArticleBrowseRecordActivity extends BaseListActivity {

    public String unionId;
    public String name;

    /**
     * The extras are stored under the keys "unionId" and "name", and initViews reads them back
     * under those keys.
     */
    public static void launch(Context context,String name, String unionId) {
        Intent intent = new Intent(context, ArticleBrowseRecordActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_browse_record;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ArticleBrowseRecordPresenter(this, unionId);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ArticleBrowseRecordAdapter(this);
    }

    @Override
    public void initViews() {
        String title;
        setEmptyContent("没有浏览记录", "\ue704");
        unionId = getIntent().getStringExtra("unionId");
        name = getIntent().getStringExtra("name");
        // A null or empty name gives the plain title "浏览记录". Any other name is put in front of
        // "的浏览记录".
        if (TextUtils.isEmpty(name)) {
            title = "浏览记录";
        } else {
            title = name + "的浏览记录";
        }
        showTitle(title);
    }
}
