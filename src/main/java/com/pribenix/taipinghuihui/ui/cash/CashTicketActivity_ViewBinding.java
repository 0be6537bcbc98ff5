/*
 * Butter Knife binding for CashTicketActivity. The constructor looks up each required view in the
 * inflated source and assigns it to the activity's fields. It then routes the four button clicks
 * to onViewClicked through debouncing listeners and fills the title string. unbind reverses this
 * and may run only once, and the super calls let the base binding bind and release its own views.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public class CashTicketActivity_ViewBinding extends BaseCommActivity_ViewBinding
{

    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private CashTicketActivity activity;
    /**
     * Kept so unbind can detach the listeners. The discard and receive views have no activity
     * field, so these are their only references.
     */
    private View minusView;
    private View addView;
    private View submitView;
    private View abandonView;


    @UiThread
    public CashTicketActivity_ViewBinding(CashTicketActivity activity, View source)
    {
        super(activity, source);

        this.activity = activity;


        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view has another type.
        activity.layoutTicketContent = Utils.findRequiredViewAsType(source, R.id.layout_ticket_content, "field 'layoutTicketContent'", RelativeLayout.class);
        activity.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        activity.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        activity.tvChooseTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_ticket_count, "field 'tvChooseTicketCount'", EditText.class);
        // The minus view is both stored on the activity and given a click listener, so it is found
        // once and then cast to ImageView.
        minusView = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
        activity.tvMinus = Utils.castView(minusView, R.id.tv_minus, "field 'tvMinus'", ImageView.class);
        // Butter Knife's debouncing listener collapses rapid repeated taps, so one double tap does
        // not run onViewClicked twice.
        minusView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onViewClicked(v);
            }
        });

        addView = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        activity.tvAdd = Utils.castView(addView, R.id.tv_add, "field 'tvAdd'", ImageView.class);
        addView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onViewClicked(v);
            }
        });

        activity.tvTicketInfo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info, "field 'tvTicketInfo'", TextView.class);

        // The receive and discard buttons are bound only for clicks.
        submitView = Utils.findRequiredView(source, R.id.tv_electron_receive, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onViewClicked(v);
            }
        });
        abandonView = Utils.findRequiredView(source, R.id.tv_discard, "method 'onViewClicked'");
        abandonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onViewClicked(v);
            }
        });

        // Matches @BindString by reading the title from the resources of the source view's
        // context.
        Resources res = source.getContext().getResources();
        activity.title = res.getString(R.string.receive_cash_ticket_title);

    }

    @Override
    public void unbind()
    {
        CashTicketActivity target = activity;
        if (target == null)
        {
            // A second unbind is an error.
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.layoutTicketContent = null;
        target.multipleStatusView = null;
        target.tvUseTime = null;
        target.tvChooseTicketCount = null;
        target.tvMinus = null;
        target.tvAdd = null;
        target.tvTicketInfo = null;

        // Listeners are detached before the view references are dropped.
        minusView.setOnClickListener(null);
        minusView = null;
        addView.setOnClickListener(null);
        addView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        abandonView.setOnClickListener(null);
        abandonView = null;

        // The base binding is released last.
        super.unbind();
    }


}
