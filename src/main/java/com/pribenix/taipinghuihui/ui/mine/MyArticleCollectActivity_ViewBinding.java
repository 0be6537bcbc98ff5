/*
 * Connects the article collection layout to its activity. It looks up the back, title, edit,
 * bottom bar, select-all icon and delete views, and sends clicks on back, edit, delete and the
 * select-all row to the one onShopClick handler, which switches on the view id. The clicked views
 * are also kept in this binding's own fields, because unbind needs them to detach listeners after
 * the activity fields are nulled. The parent binding runs first in the constructor and last in
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class MyArticleCollectActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public MyArticleCollectActivity target;
    public View tvBackView;
    public View tvRightView;
    public View wholeCheckedView;
    public View tvDeleteView;

    @UiThread
    public MyArticleCollectActivity_ViewBinding(MyArticleCollectActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onShopClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", YanweiTextView.class);
        tvBackView = view;
        // ButterKnife's debouncing listener ignores another click that arrives before the current
        // one has been handled, so a fast double tap calls onShopClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onShopClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.ivWholeChecked = Utils.findRequiredViewAsType(source, R.id.iv_whole_checked, "field 'ivWholeChecked'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onShopClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
        // The select-all row has no field on the activity; only its click is bound, and the view
        // is kept here just so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.ll_whole_container, "method 'onShopClick'");
        wholeCheckedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyArticleCollectActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvContent = null;
        target.tvRight = null;
        target.llBottomContainer = null;
        target.ivWholeChecked = null;
        target.tvDelete = null;

        // Listeners are removed through this binding's own view fields, because the matching
        // activity fields were nulled above.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        wholeCheckedView.setOnClickListener(null);
        wholeCheckedView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;

        super.unbind();
    }
}
