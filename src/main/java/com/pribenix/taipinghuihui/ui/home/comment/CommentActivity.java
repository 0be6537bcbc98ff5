/*
 * Shows the comment list for one article and lets the user post a new comment. initViews reads the
 * article id and count from the intent and builds the list. It then hands the id to a
 * CommentPresenter, which fetches comments and pushes them back through showData. Posting goes
 * straight to the API from the edit dialog. On success the presenter reloads in refresh mode and
 * the title counter goes up by one.
 */
package com.pribenix.taipinghuihui.ui.home.comment;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.base_bean.RootBase;
import com.pribenix.taipinghuihui.bean.home_bean.comment.CommentBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialog;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * 文章评论页
 */
public class CommentActivity extends BaseWithEmptyActivity implements PagedListView<List<CommentBean>> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_comment)
    public TextView etComment;
    public BaseQuickAdapter adapter;
    //文章id
    public int articleId;
    //评论数
    public int commentCount;

    public CommentPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_need;
    }

    @Override
    public void initViews() {
        // Must run before the presenter is built, because the presenter copies articleId.
        readIntentExtras();
        setTitle(commentCount + "条评论");
        adapter = new CommentAdapter(this);
        RecyclerViewHelper.setupVerticalList(this, recyclerView, false, adapter);
        presenter = new CommentPresenter(this, articleId);
        // false marks a first load, so the presenter shows loading and sets a retry on error.
        presenter.loadComments(false);
    }

    public final void readIntentExtras() {
        Intent extras = getIntent();
        // A missing extra falls back to a fixed default id instead of failing.
        articleId = getIntent().getIntExtra("article_id_need", 208015);
        commentCount = extras.getIntExtra("news_comment_num", 0);
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showData(List<CommentBean> datas) {
        adapter.setData(datas);
        // Replaces the counter-based title with the size of the delivered list. For example, a
        // counter of 5 and a 7-item list shows 7.
        setTitle(datas.size() + "条评论");
    }

    @Override
    public void showMore(List<CommentBean> datas) {

    }

    @Override
    public void loadData(boolean isRefresh) {
    }

    @OnClick(R.id.et_comment)
    public void onEditClick() {
        EditDialog editDialog = new EditDialog(this, 4);
        editDialog.bindTextView(etComment, "我来说两句...");
        editDialog.setMaxLength(true, 60);
        editDialog.setClickInterface(new EditDialog.EditDialogClickInterface() {
            @Override
            public void doConfirm(String content) {
                HttpUtil.getInstance().getSecondApi()
                        .publishComment(articleId, 0, content)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<RootBase>() {

                            @Override
                            public void onNext(RootBase result) {
                                presenter.loadComments(true);
                                commentCount++;
                                setTitle( commentCount + "条评论");
                            }
                        });
            }
        });
        editDialog.show();
    }
}
