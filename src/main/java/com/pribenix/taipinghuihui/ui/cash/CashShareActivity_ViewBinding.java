/*
 * Binds the share activity: super binds the base activity's fields first, then the title is loaded
 * from the cash_title string resource through the source view's context.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.view.View;

import androidx.annotation.UiThread;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class CashShareActivity_ViewBinding extends BaseCommActivity_ViewBinding {

    @UiThread
    public CashShareActivity_ViewBinding(CashShareActivity target, View source) {
        super(target, source);

        target.title = source.getContext().getResources().getString(R.string.cash_title);
    }
}
