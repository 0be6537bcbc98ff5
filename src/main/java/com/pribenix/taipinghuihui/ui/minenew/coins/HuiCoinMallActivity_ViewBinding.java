/*
 * Binds HuiCoinMallActivity's annotated fields to views in the inflated layout and routes clicks
 * on the layout switcher and the two sort tabs to its handler methods; unbind undoes every
 * assignment. The constructor has to run before the activity's handlers touch ivSwitcher,
 * iconViews or textViews. The order of ids in each list fixes the indices that the activity's
 * onSelected arithmetic depends on.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class HuiCoinMallActivity_ViewBinding<T extends HuiCoinMallActivity> extends BaseListActivity_ViewBinding {
    private View ivSwitcherView;
    private View llCoinView;
    private View llNewsView;

    @UiThread
    public HuiCoinMallActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // A missing id makes findRequiredView fail; the quoted text only names the field and
        // method in that failure message.
        view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onSwitcher'");
        target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
        ivSwitcherView = view;
        // The debouncing listener swallows rapid repeated clicks, so one tap triggers at most one
        // layout switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitcher();
            }
        });
        target.llHuiCoin = Utils.findRequiredViewAsType(source, R.id.ll_huicoin, "field 'llHuiCoin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onIconsClick'");
        llCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_news, "method 'onIconsClick'");
        llNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconsClick(p0);
            }
        });
        // List order matters: index 0 coin up, 1 coin down, 2 news up, 3 news down.
        target.iconViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ytv_coin_up, "field 'iconViews'", YanweiTextView.class),
                Utils.findRequiredViewAsType(source, R.id.ytv_coin_down, "field 'iconViews'", YanweiTextView.class),
                Utils.findRequiredViewAsType(source, R.id.ytv_news_up, "field 'iconViews'", YanweiTextView.class),
                Utils.findRequiredViewAsType(source, R.id.ytv_news_down, "field 'iconViews'", YanweiTextView.class));
        // Index 0 is the coin label and 1 the news label, matching position - 1 in onSelected.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.btv_coin, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.btv_news, "field 'textViews'", TextView.class));
    }

    @Override
    public void unbind() {
        // The target is captured in a local first, so the fields below are still cleared whatever
        // super.unbind() does to the inherited reference.
        T target = (T) this.target;
        super.unbind();
        target.ivSwitcher = null;
        target.llHuiCoin = null;
        target.iconViews = null;
        target.textViews = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding
        // the activity after unbinding.
        ivSwitcherView.setOnClickListener(null);
        ivSwitcherView = null;
        llCoinView.setOnClickListener(null);
        llCoinView = null;
        llNewsView.setOnClickListener(null);
        llNewsView = null;
    }
}
