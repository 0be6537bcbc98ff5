/*
 * Shows the comment list for one piece of content, named by the content id that start() puts in
 * the launching intent, and opens the publish screen when the rl_buy view is tapped. The list base
 * class loads data through the presenter and adapter this class creates. Loading at start is
 * switched off here, and a reload runs on every resume instead, so the list is fetched again each
 * time the screen comes back, for example after publishing a comment.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import app.base.presenter.ActivityPresenter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.ArticleCommentAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.ArticleCommentsPresenter;

public class ArticleCommentsActivity extends BaseListActivity {
    public String contentId;

    public static void start(Context context, String contentId) {
        Intent intent = new Intent(context, ArticleCommentsActivity.class);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_buy)
    public void onArticleComment(View view){
        switch (view.getId()){
            case R.id.rl_buy:
                PublishArticleCommentActivity.start(this,contentId);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume as well, so this call covers the initial load too; refresh is
        // passed as false each time.
        loadData(false);
    }

    @Override
    public void initViews() {
        showTitle("评论");
        setEmptyContent("暂时还没有评论，快去发表一个吧","\ue704");
        // The id is kept in a field because createPresenter hands it to the presenter and the
        // rl_buy click passes it on to the publish screen.
        contentId = getIntent().getStringExtra("contentId");
        // Cleared so that loading is left to onResume rather than also happening at start.
        loadOnStart = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_comment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ArticleCommentAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ArticleCommentsPresenter(this,contentId);
    }

}
