/*
 * Fetches the poster classes through PosterPresenter, builds one text tab per class in a
 * horizontal container, and swaps in a PosterTypeFragment for the tapped class. The classes list
 * and the selected index are the shared state: tab i stands for classes.get(i), so the tabs are
 * rebuilt whenever classes changes. select uses the same index both to recolour the tabs and to
 * pick the class id.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.index.bean.PosterClassBean;
import com.pribenix.taipinghuihui.ui.index.presenter.PosterPresenter;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil2;

/**
 * My posters: one tab a poster class (poster/mobile/classify/list); the selected class's posters
 * show below it.
 */
public class PosterActivity extends BaseCommActivity implements PosterPresenter.PosterListListener {

    public LinearLayout llPosterTabs;
    public PosterPresenter presenter;
    public final List<PosterClassBean> classes = new ArrayList<>();
    /**
     * -1 means no tab is chosen yet, so the first select(0) is never skipped.
     */
    public int selected = -1;

    public static void luanch(Context context) {
        context.startActivity(new Intent(context, PosterActivity.class));
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        // The inherited header fields are looked up here before the back click is attached to
        // tvBack.
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        llPosterTabs = findViewById(R.id.ll_poster_tabs);
        tvBack.setOnClickListener(v -> finish());
        setPageTitle("我的海报");
        presenter = new PosterPresenter();
        presenter.setListListener(this);
        presenter.loadPosterClasses();
    }

    @Override
    public void onPosterList(List<PosterClassBean> body) {
        // The list is replaced and all old tabs are removed, so tab positions and list indices
        // stay aligned after a reload.
        classes.clear();
        classes.addAll(body);
        llPosterTabs.removeAllViews();
        for (int i = 0; i < classes.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(classes.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            // A final copy of i, because the click lambda needs an effectively final value.
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            llPosterTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // An empty answer leaves the container without tabs and shows no fragment.
        if (!classes.isEmpty()) {
            select(0);
        }
    }

    @Override
    public void onPosterListError(String e) {
        ToastUtil2.showToastText(e);
    }

    public void select(int index) {
        // Tapping the tab already shown keeps the current fragment and skips the transaction.
        if (index == selected) {
            return;
        }
        selected = index;
        // The cast holds because onPosterList adds only TextViews; the chosen tab turns #FF6A00
        // and every other tab #333333.
        for (int i = 0; i < llPosterTabs.getChildCount(); i++) {
            ((TextView) llPosterTabs.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        }
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, though such a change may be lost when the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_poster_container, PosterTypeFragment.newInstance(classes.get(index).getId()))
                .commitAllowingStateLoss();
    }
}
