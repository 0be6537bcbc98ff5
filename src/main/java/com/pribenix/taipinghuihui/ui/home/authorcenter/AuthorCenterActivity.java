/*
 * Screen that shows an author's picture, name and introduction taken from the launching intent,
 * with two tabs that swap the fragment in fl_author_center. launch packs every value as an extra,
 * and initView reads them back, wires the back button and tab labels, and opens the tab given by
 * type. select colours the chosen label and puts a new fragment instance in place.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

/**
 * An author's centre: picture, name and introduction, then the author's articles or the authors
 * they follow (two tabs).
 */
public class AuthorCenterActivity extends BaseCommActivity {

    public int type;
    public int authorId;
    public String name;
    public TextView tvArticles;
    public TextView tvFollows;

    /** type: the tab to open first, 0 = articles, 1 = followed authors. */
    public static void launch(Context context, int type, int authorId, String name, String pic, String intro) {
        Intent intent = new Intent(context, AuthorCenterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("authorId", authorId);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("intro", intro);
        context.startActivity(intent);
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_author_center;
    }

    @Override
    protected void initView() {
        // A missing extra opens the articles tab with author id 0.
        type = getIntent().getIntExtra("type", 0);
        authorId = getIntent().getIntExtra("authorId", 0);
        name = getIntent().getStringExtra("name");
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvBack.setOnClickListener(v -> finish());
        setPageTitle(name);
        ((TextView) findViewById(R.id.tv_author_intro)).setText(getIntent().getStringExtra("intro"));
        Glide.with(this).load(getIntent().getStringExtra("pic")).into((ImageView) findViewById(R.id.iv_author_pic));
        tvArticles = findViewById(R.id.tv_author_articles);
        tvFollows = findViewById(R.id.tv_author_follows);
        tvArticles.setOnClickListener(v -> select(0));
        tvFollows.setOnClickListener(v -> select(1));
        // Only type 0 picks articles, so any other value shows the followed-authors fragment; a
        // value other than 0 or 1 also leaves both labels grey.
        select(type);
    }

    public void select(int tab) {
        type = tab;
        tvArticles.setTextColor(tab == 0 ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        tvFollows.setTextColor(tab == 1 ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        // A new fragment replaces the current one on every tap, even on the tab already shown, so
        // that tab's list starts over. commitAllowingStateLoss lets a switch go through after
        // state is saved, though such a switch can be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_author_center, tab == 0 ? AuthorCenterArticleFragment.newInstance(authorId, name)
                        : AuthorCenterUserFragment.newInstance(authorId))
                .commitAllowingStateLoss();
    }
}
