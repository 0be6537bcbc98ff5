/*
 * Shows the cash share page: the base activity inflates the layout returned here, and initView
 * then sets the page title from the bound string before running the two setup steps.
 */
package com.pribenix.taipinghuihui.ui.cash;

import butterknife.BindString;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

public class CashShareActivity extends BaseCommActivity {

    /**
     * Filled by the generated binding from the cash_title string resource.
     */
    @BindString(R.string.cash_title)
    public String title;

    @Override
    public Object getLayout() {
        return R.layout.activity_cash_share;
    }

    @Override
    public void initView() {
        setPageTitle(title);
        setupData();
        setupListeners();
    }

    public final void setupListeners() {

    }

    public final void setupData() {
    }
}
