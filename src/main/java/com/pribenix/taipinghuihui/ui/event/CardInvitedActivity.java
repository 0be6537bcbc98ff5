package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;

/**
 * How inviting members to a ticket order works (邀请成员), opened from the card-voucher screen
 * before the WeChat invitation is sent.
 */
public class CardInvitedActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardInvitedActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_invited_other);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请成员");
        findViewById(R.id.tv_card_invited_ok).setOnClickListener(v -> finish());
    }
}
