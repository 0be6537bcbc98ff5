/*
 * Shows the category screen by placing a CategoryFragment in the activity's container. The
 * fragment is built from the optional "type" Intent extra (0 when absent) and a second argument of
 * 1. R here is the material library's class, so the layout is named through the app's fully
 * qualified R, while R.id.container comes from the imported one.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mallpage.CategoryFragment;

import app.base.weakref.WeakRefHolder;

public class CategoriesActivity extends MvpBaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, CategoriesActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CategoriesActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public int categoryType = 0;

    @Override
    public Object getLayout() {
        return com.pribenix.taipinghuihui.R.layout.activity_categories;
    }

    @Override
    public void initView() {
        setPageTitle("分类");
        categoryType = getIntent().getIntExtra("type", 0);
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, CategoryFragment.newInstance(categoryType, 1)).commitAllowingStateLoss();
    }

    @Override
    public WeakRefHolder createPresenter() {
        return null;
    }
}
