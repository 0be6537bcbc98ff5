/*
 * start puts the prize sid and ticket code into the intent. onCreate passes both to
 * CollarCodePresenter and asks for the code once. The InspireView callback onInspireData then
 * fills in the QR picture, the code text and a state line. showEmpty and setOnRetryListener are
 * empty, so a failed or empty lookup leaves the layout as it was inflated, and no retry is
 * offered.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireCodeRootBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.CollarCodePresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.excitation.view.InspireView;

/**
 * A prize's redemption code (领用码): its QR picture and code, shown to whoever hands the prize out.
 */
public class CollarCodeActivity extends BaseActivity implements InspireView<InspireCodeRootBean> {

    /**
     * Both values travel as plain intent extras, "sid" and "ticket_code". Either may be null, and
     * it is passed on to the presenter as it is.
     */
    public static void start(Context context, String inspireUserGoodSid, String ticketCode) {
        Intent intent = new Intent(context, CollarCodeActivity.class);
        intent.putExtra("sid", inspireUserGoodSid);
        intent.putExtra("ticket_code", ticketCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collar_code);
        ((TextView) findViewById(R.id.tv_title)).setText("领用码");
        // No field keeps the presenter, and the lookup runs only once, when the screen is created.
        new CollarCodePresenter(this, getIntent().getStringExtra("sid"), getIntent().getStringExtra("ticket_code"))
                .fetchCollarCode(false);
    }

    @Override
    public void onInspireData(InspireCodeRootBean data) {
        GlideHelper.loadWithFallback(this, data.getQrCodePath(), findViewById(R.id.iv_collar_qr));
        ((TextView) findViewById(R.id.tv_collar_code)).setText(data.getTicketCode());
        ((TextView) findViewById(R.id.tv_collar_info)).setText("Used".equals(data.getState()) ? "已领用" : "出示领用码领取奖品");
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
