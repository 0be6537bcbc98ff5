/*
 * Title bar view built from layout_view_titlebar. initView looks up the background container and
 * the title and subtitle views from the root view, and the setters write text or a background
 * color resource to them. context2 holds the constructor's context for resolving colors.
 */
package widget.text;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.base.R;
import app.popup.BaseInflatedView;

public class TitleBarView extends BaseInflatedView {

    public TextView titleView;

    public TextView subtitleView;

    public LinearLayout bg;

    public TitleBarView(Context context) {
        super(context);
        // context2 is assigned only after super(context) returns, so it is still null in anything
        // the base constructor calls.
        context2 = context;
    }


    public Context context2;

    public void setBgColorRes(int res) {
        bg.setBackgroundColor(ContextCompat.getColor(context2, res));
    }

    public void setSubtitle(String msg) {
        subtitleView.setText(msg);
    }

    @Override
    public void initView() {
        bg = getRootView().findViewById(R.id.title_bar_def);
        titleView = getRootView().findViewById(R.id.title_bar_title);
        subtitleView = getRootView().findViewById(R.id.title_bar_subtitle);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_view_titlebar;
    }
}
