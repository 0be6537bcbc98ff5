/*
 * Supplies the article detail layout to its base class; initView sets up nothing else.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

public class ArticleDetailActivity extends BaseCommActivity {
    @Override
    public Object getLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {

    }
}
