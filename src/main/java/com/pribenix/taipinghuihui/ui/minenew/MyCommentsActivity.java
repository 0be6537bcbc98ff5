package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.coins.CommentCenterActivity;

/**
 * "My comments" from the Mine header: the comment centre (products waiting for a comment, service
 * ratings); when a coin reward for commenting is running, its tip is shown on top.
 */
public class MyCommentsActivity extends CommentCenterActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCommentsActivity.class));
    }

    public static void startWithCoinTips(Context context, String tips) {
        context.startActivity(new Intent(context, MyCommentsActivity.class).putExtra("coin_tips", tips));
    }

    @Override
    public void initViews() {
        super.initViews();
        String tips = getIntent().getStringExtra("coin_tips");
        View top = findViewById(R.id.tv_comment_top);
        if (!TextUtils.isEmpty(tips) && top instanceof TextView) {
            ((TextView) top).setText(tips);
        }
    }
}
