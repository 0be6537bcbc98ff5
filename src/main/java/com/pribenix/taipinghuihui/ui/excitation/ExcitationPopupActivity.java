/*
 * onCreate wires the close and go buttons and at once requests the first page of plans. The reply
 * handler keeps only plans in the "UnReceive" state, finishes when there are none, and otherwise
 * shows their count and titles. A failed request also finishes the screen. The pop-up therefore
 * stays open only while the request is outstanding or when something is waiting to be received.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The incentive pop-up MainActivity opens at start when the incentive switch is on for an agent:
 * it lists the plans still to be received and leads to the plans list. With nothing to receive it
 * closes itself.
 */
public class ExcitationPopupActivity extends BaseActivity {

    /**
     * Compared with equals, so the state must match this exact case; "unreceive" would not count.
     */
    public static final String UNRECEIVED = "UnReceive";

    public TextView tvTitle;
    public TextView tvPlans;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExcitationPopupActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excitation_popup_other);
        tvTitle = findViewById(R.id.tv_excitation_popup_title);
        tvPlans = findViewById(R.id.tv_excitation_popup_plans);
        findViewById(R.id.tv_excitation_popup_close).setOnClickListener(v -> finish());
        // Go opens the plans list and closes the pop-up, so going back from the list does not show
        // it again.
        findViewById(R.id.tv_excitation_popup_go).setOnClickListener(v -> {
            ExcitationsActivity.launch(this);
            finish();
        });
        // Only the ten plans of the first page are examined, so an unreceived plan beyond them is
        // not counted.
        HttpUtil.getInstance().getMainApi().listInspires(1, 10, 0)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<InspireBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // After the parent's error handling, the pop-up closes rather than stay
                        // open with no content.
                        super.onError(e);
                        finish();
                    }

                    @Override
                    public void onNext(ResponseBean<List<InspireBean>> data) {
                        List<InspireBean> unreceived = new ArrayList<>();
                        // A non-200 code or null data is treated like an empty list, and the
                        // pop-up closes.
                        if (data.getCode() == 200 && data.getData() != null) {
                            for (InspireBean bean : data.getData()) {
                                if (UNRECEIVED.equals(bean.getState())) unreceived.add(bean);
                            }
                        }
                        if (unreceived.isEmpty()) {
                            finish();
                            return;
                        }
                        // With 3 unreceived plans the title reads "您有3个激励待领取".
                        tvTitle.setText("您有" + unreceived.size() + "个激励待领取");
                        StringBuilder sb = new StringBuilder();
                        for (InspireBean bean : unreceived) {
                            if (sb.length() > 0) sb.append('\n');
                            sb.append(bean.getTitle());
                        }
                        tvPlans.setText(sb.toString());
                        // The plans text is made visible only here, once it has been filled.
                        tvPlans.setVisibility(View.VISIBLE);
                    }
                });
    }
}
