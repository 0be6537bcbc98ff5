/*
 * Declares an activity that adds no members to BaseActivity.
 */
package com.pribenix.taipinghuihui.ui.mine;

import com.pribenix.taipinghuihui.ui.base.BaseActivity;

public class ShipAddressActivity extends BaseActivity {
}
