/*
 * Shows the outcome screen after a claim: it reads the serialized InspireJsBean passed by start,
 * hides the back control and turns the right header text into a close action. Tapping tv_code_show
 * opens ExcitationDetailActivity for the bean's sid and then finishes this activity, so pressing
 * back from the detail screen skips this result page.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireJsBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

public class ExcitationReceiveResultActivity extends BaseWithEmptyActivity {
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_code_show)
    public TextView tvCodeShow;
    public InspireJsBean inspireJsBean;

    /**
     * Launch helper; the bean travels under the key jsBean, which initViews reads back, so both
     * places must use the same key and the bean must stay Serializable.
     */
    public static void start(Activity activity, InspireJsBean inspireJsBean) {
        Intent intent = new Intent(activity, ExcitationReceiveResultActivity.class);
        intent.putExtra("jsBean", inspireJsBean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_show_excitation_result;
    }

    @Override
    public void initViews() {
        setTitle("领取结果");
        tvBack.setVisibility(View.GONE);
        tvRight.setText("关闭");
        tvRight.setTextSize(14);
        inspireJsBean = (InspireJsBean) getIntent().getSerializableExtra("jsBean");

    }

    @Override
    public void loadData(boolean isLoadMore) {

    }

    @OnClick({R.id.tv_code_show, R.id.tv_right})
    public void onInspireCode(View view) {
        switch (view.getId()) {
            case R.id.tv_code_show:
                ExcitationDetailActivity.start(this, inspireJsBean.getSid());
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }
}
