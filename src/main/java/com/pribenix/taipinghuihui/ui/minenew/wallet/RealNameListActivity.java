/*
 * Manages the user's real-name records through RealNamePrensenter and the list base class. Add and
 * edit open IncreaseRealNameActivity with REQUEST_EDIT, and the list reloads when the form answers
 * 200. Delete passes the record id to the presenter; set-default sends the id as JSON through the
 * presenter's edit call. Row taps matter only when the intent's flag is 1: the record is then
 * posted on the default EventBus and the page closes.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.RealNameListAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.RealNamePrensenter;

import org.greenrobot.eventbus.EventBus;

import app.base.presenter.ActivityPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名信息列表: the user's real-name records, each with set-default, edit and delete. Opened with
 * flag 1 (from the order's real-name form) a tapped record is handed back through EventBus, the
 * same way the form hands back a saved one.
 */
public class RealNameListActivity extends BaseListActivity<RealName> implements RealNameListAdapter.OnItemClickListener {

    /**
     * One request code serves both create and edit, so onActivityResult handles both the same way.
     */
    public static final int REQUEST_EDIT = 100;

    public TextView tvRight;

    /**
     * Read from the intent in initViews; it is 0 when absent, and then row taps do nothing.
     */
    public int flag;
    public RealNameListAdapter listAdapter;
    /**
     * Kept from createPresenter so the click callbacks can reach it.
     */
    public RealNamePrensenter realNamePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_list;
    }

    @Override
    public void initViews() {
        showTitle("实名信息");
        flag = getIntent().getIntExtra("flag", 0);
        setEmptyContent("暂无实名信息", null);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText("添加");
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(this, IncreaseRealNameActivity.class);
            intent.putExtra("flag", IncreaseRealNameActivity.FLAG_CREATE);
            startActivityForResult(intent, REQUEST_EDIT);
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        listAdapter = new RealNameListAdapter(this);
        listAdapter.setOnItemClickListener(this);
        return listAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // Assigns and returns in one step, so the base class gets the same instance the callbacks
        // use.
        return realNamePresenter = new RealNamePrensenter(this);
    }

    @Override
    public void onDeleteClickListener(int id) {
        realNamePresenter.deleteRealName(id);
    }

    @Override
    public void onEditClicklistener(RealName item) {
        Intent intent = new Intent(this, IncreaseRealNameActivity.class);
        intent.putExtra("flag", IncreaseRealNameActivity.FLAG_EDIT);
        intent.putExtra("modelBean", item);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void onSetDefaultClickListener(RealName item) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        // Only the id is sent, as JSON, through the presenter's edit call.
        realNamePresenter.editRealName(JsonParse.crateMapJson(map));
    }

    @Override
    public void onSelectListener(RealName item) {
        if (flag == 1) {
            // Posts the RealName object itself, so subscribers registered for that type receive
            // it.
            EventBus.getDefault().post(item);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form answers 200 after a record was added or changed.
        if (requestCode == REQUEST_EDIT && resultCode == 200) {
            // Other results, such as a cancelled form, leave the list as it is.
            loadData(false);
        }
    }
}
