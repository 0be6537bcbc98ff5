/*
 * Shows the detail of one code identified by sid: initView sets up the list, pull-to-refresh and
 * status view, then asks InspireDetailPresenter for the detail. The presenter answers through the
 * contract methods, sending rows to showList, a summary to showRootDetail and failures to onError.
 * showRootDetail decides which bottom buttons appear, and each button opens a confirmation dialog
 * whose confirm button calls presenter.receiveInspire. The convert-cash flag is set only by the
 * cash button.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.excitation.adapter.InspireDetailAdapter;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.InspireDetailPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.excitation.view.InspireDetailContract;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class InspireDetailActivity extends MvpBaseActivity<InspireDetailContract, InspireDetailPresenter> implements InspireDetailContract, SimpleDialogFragment.DialogLeftOnClick {

    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_view)
    public PtrClassicFrameLayout refreshView;
    @BindView(R.id.inspire_recycler)
    public RecyclerView inspireRecycler;
    @BindView(R.id.bottom_btn)
    public LinearLayout bottomBtn;
    @BindView(R.id.tv_convertCash)
    public TextView tvConvertCash;
    @BindView(R.id.tv_accept_btn)
    public TextView tvAcceptBtn;
    public String sid;
    public InspireDetailAdapter adapter;

    @Override
    public InspireDetailPresenter createPresenter() {
        return new InspireDetailPresenter();
    }

    @Override
    public void onPullRefresh() {
        loadData();
    }

    /**
     * Resets the status view to its empty state before reloading, in the same order initView uses
     * on first load.
     */
    @Override
    public void onRetry() {
        showEmptyStatus();
        loadData();
    }

    public static void start(Context context, String sid) {
        Intent intent = new Intent(context, InspireDetailActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_inspire_detail;
    }

    /**
     * All loads go through here, using the sid read once in initView.
     */
    public final void loadData() {
        presenter.loadDetail(sid);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        setTitle("领用码");
        // All setup sits inside this check, so without an intent the adapter stays null and
        // nothing is loaded.
        if (intent != null) {
            adapter = new InspireDetailAdapter(new ArrayList<>());
            inspireRecycler.setLayoutManager(new LinearLayoutManager(this));
            inspireRecycler.setAdapter(adapter);
            sid = intent.getStringExtra("sid");
            // Hands the status view and refresh layout to the base class before the first
            // showEmptyStatus and loadData.
            statusView = multipleStatusView;
            setupPullRefresh(refreshView);
            showEmptyStatus();
            loadData();

        }

    }


    /**
     * Replaces the whole list, ends the refresh gesture and shows the list in place of the status
     * page.
     */
    @Override
    public void showList(List<InspireDetailBean> list) {
        adapter.setNewData(list);
        refreshView.refreshComplete();
        showContentStatus();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil2.showToastText(msg);
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh gesture so the header does not keep spinning after a failure, then
        // calls the base onRefreshDone.
        ToastUtil2.showToastText(msg);
        refreshView.refreshComplete();
        onRefreshDone();
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil2.showToastText(warning);
    }

    @Override
    public void showRootDetail(InspireDetailRootBean inspireDetailRootBean) {
        // Starts with the bar hidden and shows it if either button applies. For example,
        // isShowCash false with any state other than UnReceive leaves the whole bar hidden, while
        // isShowCash true with state UnReceive shows both buttons.
        bottomBtn.setVisibility(View.GONE);

        if (inspireDetailRootBean.isShowCash()) {
            tvConvertCash.setVisibility(View.VISIBLE);
            bottomBtn.setVisibility(View.VISIBLE);
            // Listeners are replaced on each call, so after a repeated showRootDetail the buttons
            // act on the newest bean.
            tvConvertCash.setOnClickListener(v -> {
                showConfirmDialog(inspireDetailRootBean, "是否折现？", true);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvConvertCash.setVisibility(View.GONE);
        }

        // The constant comes first, so a null state falls to the else branch instead of throwing.
        if ("UnReceive".equals(inspireDetailRootBean.getState())) {
            bottomBtn.setVisibility(View.VISIBLE);
            tvAcceptBtn.setVisibility(View.VISIBLE);

            tvAcceptBtn.setOnClickListener(v -> {
                showConfirmDialog(inspireDetailRootBean, "是否领取？", false);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });


        } else {
            tvAcceptBtn.setVisibility(View.GONE);

        }

    }

    /**
     * Builds a two-button dialog. Confirm dismisses it and sends the bean's inspireUserSid with
     * isConvertCash to the presenter, and cancel goes to onLeftClick. The cash button passes true
     * and the accept button passes false.
     */
    public final void showConfirmDialog(InspireDetailRootBean inspireDetailRootBean, String msg, boolean isConvertCash) {
        SimpleDialogFragment dialogFragment = SimpleDialogFragment.newInstance();
        dialogFragment.setTitle("提示");
        dialogFragment.setContent(msg);
        dialogFragment.setContentGravity(Gravity.CENTER);
        dialogFragment.setRightBtnName("确定");
        dialogFragment.setRightClickListener(apdialog -> {

            apdialog.dismiss();
            presenter.receiveInspire(inspireDetailRootBean.getInspireUserSid(), isConvertCash);

        });
        dialogFragment.setLeftBtnName("取消");

        dialogFragment.setLeftClickListener(this);
        dialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Cancel only dismisses the dialog; no request is made.
     */
    @Override
    public void onLeftClick(DialogFragment dialog) {
        dialog.dismiss();
    }

}
