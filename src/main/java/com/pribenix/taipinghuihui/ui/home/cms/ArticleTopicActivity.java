/*
 * Shows one article topic: a header with the title, description and cover image taken from the
 * ArticleTopicRequestBean in the intent, above a list filled by the topic presenter. A listener on
 * the collapsing app bar recolours the toolbar, title and back button as the bar becomes expanded,
 * collapsed or idle. initViews must read the bean before the title and showTopic use it, so the
 * intent has to carry the "topic_request" extra.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import app.base.presenter.ActivityPresenter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.ArticleTopicAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.ArticleTopicPresenter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.AppBarStateChangeListener;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

@SuppressLint("Registered")
public class ArticleTopicActivity extends BaseListActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    public boolean expanded = true;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_back)
    public YanweiTextView btnBack;

    @BindView(R.id.btn_right)
    public TextView btnRight;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.coverImage)
    public ImageView iv;
    public ArticleTopicRequestBean topicRequest;
    /**
     * AppBarStateChangeListener supplies the state changes, and this subclass turns them into
     * colours for the toolbar, title and back button.
     */
    public AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {


        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            super.onOffsetChanged(appBarLayout, offset);
            // The offset runs from 0 when the bar is fully expanded down to minus the total scroll
            // range when it is collapsed, so for example an offset of -150 with a range of 300
            // gives a ratio of -0.5.
            float ratio = (offset * 1f) / appBarLayout.getTotalScrollRange();
            if (Math.abs(ratio) == 0 && !expanded) {
                expanded = true;

            } else {
                expanded = false;


            }


        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Expanded: the toolbar and title are drawn with alpha 0, so only the header shows,
            // and the back button is white.
            if (state == State.EXPANDED) {
//展开状态
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                title.setTextColor(Color.argb(0, 51, 51, 51));
                btnBack.setTextColor(Color.rgb(255, 255, 255));

            } else if (state == State.COLLAPSED) {
                //折叠状态
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                title.setTextColor(Color.argb(255, 51, 51, 51));
                btnBack.setTextColor(Color.argb(255, 51, 51, 51));

            } else if (state == State.IDLE) {
                // Idle (between the two ends): the toolbar and title stay transparent as when
                // expanded, but the back button is already gray.
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                title.setTextColor(Color.argb(0, 51, 51, 51));

                btnBack.setTextColor(Color.rgb(51, 51, 51));
            }


        }

    };

    public static void start(Context context, ArticleTopicRequestBean topicRequest) {
        Intent intent = new Intent(context, ArticleTopicActivity.class);
        intent.putExtra("topic_request", topicRequest);
        context.startActivity(intent);
    }

    /**
     * Fills the header views from the bean. initViews passes the same bean that came in the
     * intent.
     */
    public final void showTopic(ArticleTopicRequestBean bean) {
        tvTitle.setText(bean.getTitle());
        tvDes.setText(bean.getDesc());
        GlideHelper.loadWithNullPlaceholder(this, bean.getTitleImage(), iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_topic;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ArticleTopicAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ArticleTopicPresenter(this, topicRequest);
    }

    @Override
    public void initViews() {
        // The status bar is made transparent with dark icons, and windows are not fitted, so the
        // header draws under the status bar. setTitleBar lets ImmersionBar make room for the
        // status bar above the toolbar.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(false);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();
        ImmersionBar.setTitleBar(this, toolbar);
        // Read before the title and showTopic, both of which use it directly.
        topicRequest = (ArticleTopicRequestBean) getIntent().getSerializableExtra("topic_request");
        // A null or empty topic title is shown as an empty string.
        title.setText(TextUtils.isEmpty(topicRequest.getTitle()) ? "" : topicRequest.getTitle());

        bindAppBarListener();
        showTopic(topicRequest);
    }


    public final void bindAppBarListener() {
        appBar.addOnOffsetChangedListener(appBarListener);
    }

    /**
     * btn_right is bound to this handler too, but there is no case for it, so tapping it does
     * nothing.
     */
    @OnClick({R.id.btn_right, R.id.btn_back})
    public void onThemeClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


}
