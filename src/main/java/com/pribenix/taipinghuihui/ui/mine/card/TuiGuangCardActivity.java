package com.pribenix.taipinghuihui.ui.mine.card;

import android.os.Bundle;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;

/**
 * 推广名片: asks the user to confirm promoting the card; confirming answers RESULT_OK to the card
 * screen, backing out answers nothing.
 */
public class TuiGuangCardActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuiguang_card);
        ((TextView) findViewById(R.id.tv_title)).setText("推广名片");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_tuiguang_sure).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
