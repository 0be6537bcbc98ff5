/*
 * Lists the articles one reader has viewed, titled with that reader's name. ShareDetailAdapter
 * opens it through start(), which packs a UseScanPost into the "use_scan" extra. initViews reads
 * the post back and createPresenter hands it to UseScanPresenter, and UseScanAdapter draws the
 * rows.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import android.content.Context;
import android.content.Intent;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanPost;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;

import app.base.presenter.ActivityPresenter;

public class UseScanActivity extends BaseListActivity<ShareArticleBean> {

    public UseScanPost post;

    public static void start(Context context, UseScanPost post) {
        Intent intent = new Intent(context, UseScanActivity.class);
        intent.putExtra("use_scan", post);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new UseScanAdapter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_article_detail;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new UseScanPresenter(this, post);
    }

    @Override
    public void initViews() {
        post = (UseScanPost) getIntent().getSerializableExtra("use_scan");
        // A missing extra leaves post null and skips setting the title.
        if (post == null)
            return;
        showTitle(post.useName + "的浏览记录");
    }
}
