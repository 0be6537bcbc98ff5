/*
 * Declares the views of the pay-type page as fields, with no logic of its own; RxAppCompatActivity
 * supplies the activity lifecycle and its RxLifecycle support.
 */
package com.pribenix.taipinghuihui.ui.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

/**
 * 支付方式选择页（支付宝、微信、钱包）；视图由 PayTypeActivity_ViewBinding 绑定。
 */
public class PayTypeActivity extends RxAppCompatActivity {

    /**
     * These fields are package-private and not set anywhere in this class, so each one stays null
     * until code outside the class assigns it.
     */
    View zfbBtn;
    LinearLayout zfb;
    View wxBtn;
    LinearLayout wx;
    TextView submitBtn;
    YanweiTextView titleBack;
    View walletBtn;
    TextView walletTxt;
    LinearLayout wallet;
    TextView tvPrice;
    YanweiTextView walletImg;
}
