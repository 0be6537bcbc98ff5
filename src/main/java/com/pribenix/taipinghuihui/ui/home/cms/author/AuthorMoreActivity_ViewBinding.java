/*
 * Binds AuthorMoreActivity's view and color fields from the inflated layout and sends taps on four
 * views to onAuthorClick, in the ButterKnife binding style. The constructor lets the base binding
 * run first, then looks up each required view by id and casts it to its field type. It keeps the
 * four clickable views in its own fields so that unbind can remove their listeners. unbind runs
 * the base unbind, nulls each view field it set on the activity, and detaches those listeners.
 */
package com.pribenix.taipinghuihui.ui.home.cms.author;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.RoundImageView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorMoreActivity_ViewBinding<T extends AuthorMoreActivity> extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View viewBtnLeft;
    private View viewBtnRight;
    private View viewBeFollowed;
    private View viewFollow;

    @UiThread
    public AuthorMoreActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Clickable views are looked up as a plain View and cast in a second step, so the same
        // reference can go into viewBtnLeft for unbinding.
        View view = Utils.findRequiredView(source, R.id.follower_btn_left, "field 'btnBack' and method 'onAuthorClick'");
        target.btnBack = Utils.castView(view, R.id.follower_btn_left, "field 'btnBack'", YanweiTextView.class);
        viewBtnLeft = view;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
        // being handled, so a double tap calls onAuthorClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthorClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follower_btn_right, "field 'btnRight' and method 'onAuthorClick'");
        target.btnRight = Utils.castView(view, R.id.follower_btn_right, "field 'btnRight'", TextView.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthorClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mineTitlebar = Utils.findRequiredViewAsType(source, R.id.mine_titlebar, "field 'mineTitlebar'", RelativeLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_be_followed, "field 'tvBeFollow' and method 'onAuthorClick'");
        target.tvBeFollow = Utils.castView(view, R.id.tv_be_followed, "field 'tvBeFollow'", TextView.class);
        viewBeFollowed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthorClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onAuthorClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthorClick(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Resolved once with ContextCompat against the layout's context; the indicator tabs read
        // them later as normal and selected title colors.
        target.colorBlack = ContextCompat.getColor(context, R.color.mall_black);
        target.colorBlue = ContextCompat.getColor(context, R.color.mall_blue);
    }

    @Override
    public void unbind() {
        AuthorMoreActivity target = (AuthorMoreActivity) this.target;
        super.unbind();
        target.appBar = null;
        target.collapsingToolbar = null;
        target.toolbar = null;
        target.viewPager = null;
        target.btnBack = null;
        target.btnRight = null;
        target.title = null;
        target.mineTitlebar = null;
        target.indicator = null;
        target.riv = null;
        target.tvName = null;
        target.tvSign = null;
        target.tvDes = null;
        target.tvBeFollow = null;
        target.tvFollow = null;
        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewBeFollowed.setOnClickListener(null);
        viewBeFollowed = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
    }
}
