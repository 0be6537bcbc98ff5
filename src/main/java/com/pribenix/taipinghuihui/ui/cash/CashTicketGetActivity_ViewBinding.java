/*
 * Butter Knife binding for CashTicketGetActivity. The constructor fills its three view fields from
 * the source view, sends clicks on the close and action buttons to onViewClicked through
 * debouncing listeners, and loads the title string. unbind clears those fields and listeners once,
 * then lets the base binding release its own views.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class CashTicketGetActivity_ViewBinding extends BaseCommActivity_ViewBinding
{

    /**
     * Null after unbind; used to reject a second unbind.
     */
    private CashTicketGetActivity activity;
    private View closeView;
    private View actionView;


    @UiThread
    public CashTicketGetActivity_ViewBinding(CashTicketGetActivity activity, View source)
    {
        super(activity, source);

        this.activity = activity;


        activity.layoutTicketContent = Utils.findRequiredViewAsType(source, R.id.layout_ticket_content, "field 'layoutTicketContent'", RelativeLayout.class);
        activity.tvTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tvTicketCount'", TextView.class);
        activity.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);

        // The close and action views are bound only for clicks and are held here so unbind can
        // detach them.
        closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onViewClicked(v);
            }
        });
        actionView = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
        actionView.setOnClickListener(new DebouncingOnClickListener()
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
        CashTicketGetActivity target = activity;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call fails at the check above.
        activity = null;

        target.layoutTicketContent = null;
        target.tvTicketCount = null;
        target.tvUseTime = null;

        // Listeners are detached before the references are dropped, and the base binding is
        // released last.
        closeView.setOnClickListener(null);
        closeView = null;
        actionView.setOnClickListener(null);
        actionView = null;

        super.unbind();
    }


}
