/*
 * Lists meetings available for verification and, once the user taps one and camera permission is
 * granted, opens ScanCardCodeActivity with that meeting's sid. VerificationSessionPresenter fills
 * the first page through onData and appends later pages through onMore. Load-more is wired at most
 * once, on the first data set with more than eight items. selectedPosition carries the tapped row
 * across the asynchronous permission request to onSuccess.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.event.adapter.VerificationSessionAdapter;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.event.bean.MeetingCheckBean;
import com.pribenix.taipinghuihui.ui.event.bean.MeetingCheckRootBean;
import com.pribenix.taipinghuihui.ui.event.presenter.VerificationSessionPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import app.mvp.view.ActionDataView;
import j.m0.b.a.adapter.OnLoadMoreListener;

import java.util.List;
import java.util.Map;

public class VerificationSessionActivity extends BaseWithEmptyActivity implements ActionDataView<MeetingCheckRootBean>, PermissionDispose.OnPermissionListener {
    @BindView(R.id.rv)
    public RecyclerView rv;

    public VerificationSessionAdapter adapter;
    public VerificationSessionPresenter presenter;
    public PermissionDispose permissionDispose;
    /**
     * One-shot flag: after load-more is wired it stays false, so later refreshes do not wire it
     * again.
     */
    public boolean loadMoreEnabled = true;
    /**
     * Set on each tap and read in onSuccess after the permission result arrives.
     */
    public int selectedPosition;

    @Override
    public void loadData(boolean refresh) {
        presenter.loadSessions(refresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_session;
    }

    @Override
    public void initViews() {
        setTitle("选择验证会议");

        presenter = new VerificationSessionPresenter(this);

        adapter = new VerificationSessionAdapter(this);
        adapter.setOnItemClickListener((v, position) -> {
            selectedPosition = position;
            // From API 23 the camera permission is requested at runtime with request code 17; on
            // older versions the scanner opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionDispose.requestPermission(17, Manifest.permission.CAMERA);
            } else {
                ScanCardCodeActivity.start(VerificationSessionActivity.this, adapter.getItem(position).getSid());
            }
        });
        RecyclerViewHelper.setupVerticalList(this, rv, false, adapter);
        rv.setAdapter(adapter);

        // The click listener uses this field only on a tap, which comes after initViews has
        // assigned it.
        permissionDispose = PermissionDispose.with(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required, because PermissionDispose only learns the outcome from this
        // callback.
        permissionDispose.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> grantedMap) {
        ScanCardCodeActivity.start(this, adapter.getItem(selectedPosition).getSid());
    }

    @Override
    public void onFinal(int requestCode, Map<String, Integer> deniedMap) {

    }

    @Override
    public void onRefresh() {
        // A refresh marks the list as having no more data.
        adapter.noMoreData();
    }

    @Override
    public void onData(MeetingCheckRootBean data) {
        List<MeetingCheckBean> meetingList = data.getData();
        // A null or empty list keeps whatever the adapter already shows.
        if (meetingList != null && meetingList.size() > 0) {
            adapter.setData(meetingList);
            // For example, a first page of 9 items wires load-more and clears the flag; a page of
            // 8 items never wires it.
            if (meetingList.size() > 8 && loadMoreEnabled) {
                adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadNextPage();
                    }
                });
                loadMoreEnabled = false;
            }
        }
    }

    @Override
    public void onMore(MeetingCheckRootBean data) {
        // Null data is ignored; an empty page ends paging, and otherwise the load state is
        // completed before the new items are appended.
        if (data != null) {
            List<MeetingCheckBean> meetingList = data.getData();
            if (meetingList == null || meetingList.size() == 0) {
                adapter.noMoreData();
            } else {
                adapter.loadComplete();
                adapter.addData(meetingList);
            }
        }
    }
}
