/*
 * Lists the user's addresses from the service, either all of them or those matching the search
 * box, and keeps them in one list shared with AddressListAdapter. The adapter reports taps back
 * through the AdapterInterFace methods: a plain tap returns the address, edit opens
 * AddressAddActivity, and delete calls the service. A search action, a successful delete and a
 * RESULT_OK from the add screen each end in loadAddresses, which rebuilds the list from the
 * answer.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.AddressListAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shipping addresses (crm/address). Picking one returns it to the caller under "info"
 * with result code 1; the caller's current address ("sid") is marked. Addresses can be searched,
 * added, edited and deleted.
 */
public class AddressManagerOneActivity extends BaseActivity implements AddressListAdapter.AdapterInterFace {

    /**
     * Request code shared by the add button and the edit action, so a successful return from
     * either one reloads the list.
     */
    public static final int REQUEST_EDIT = 1002;

    public RecyclerView recyclerView;
    public EditText searchEdit;
    public TextView emptyView;
    public AddressListAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter; it is cleared and refilled in place, then
     * the adapter is notified.
     */
    public final List<AddressSingleBean> addresses = new ArrayList<>();
    /**
     * Sid of the caller's current address; on each load the entry with an equal sid is marked as
     * chosen.
     */
    public String selectedSid;
    public boolean fromSureOrder;

    public static void start(Activity activity, String sid, boolean fromSureOrder) {
        Intent intent = new Intent(activity, AddressManagerOneActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("is_from_sure_order", fromSureOrder);
        // The caller receives the picked address under request code 1001.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager_one);
        selectedSid = getIntent().getStringExtra("sid");
        fromSureOrder = getIntent().getBooleanExtra("is_from_sure_order", false);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_address_empty);
        searchEdit = findViewById(R.id.et_address_search);
        // Only the keyboard's search action reloads the list; returning true consumes it, and
        // other actions fall through to the default handling.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadAddresses();
                return true;
            }
            return false;
        });
        recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(addresses, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_address_add).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddressAddActivity.class), REQUEST_EDIT));
        loadAddresses();
    }

    /** All addresses, or those matching the search word. */
    public final void loadAddresses() {
        // The keyword is read once and used both to choose the query and as each row's matchWord,
        // so rows always carry the word they were fetched with.
        String keyword = searchEdit.getText().toString().trim();
        (TextUtils.isEmpty(keyword)
                ? HttpUtil.getInstance().getServiceApi().getAllUserAddresses()
                : HttpUtil.getInstance().getServiceApi().searchUserAddresses(keyword))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<AllAddressBean>() {
                    @Override
                    public void onNext(@NonNull AllAddressBean bean) {
                        // A failed answer keeps the previous rows and only shows the message.
                        if (bean.getCode() != 200) {
                            ToastShow.show(bean.getMessage());
                            return;
                        }
                        addresses.clear();
                        if (bean.getData() != null) {
                            for (AddressSingleBean address : bean.getData()) {
                                // An address with a null sid is never marked, and a null
                                // selectedSid marks none.
                                address.setChoice(address.getSid() != null && address.getSid().equals(selectedSid));
                                address.matchWord = keyword;
                                addresses.add(address);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The empty hint also appears when a search matches nothing.
                        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onClickItemAddress(@NonNull AddressSingleBean item) {
        Intent data = new Intent();
        data.putExtra("info", item);
        setResult(1, data);
        finish();
    }

    @Override
    public void onEditAddress(@NonNull AddressSingleBean item) {
        Intent intent = new Intent(this, AddressAddActivity.class);
        intent.putExtra("info", item);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void onDeleteAddress(@NonNull AddressSingleBean item) {
        HttpUtil.getInstance().getServiceApi().deleteAddress(item.getSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // After a successful delete the list is fetched again rather than the
                            // row being removed locally, so the current search stays applied.
                            loadAddresses();
                        } else {
                            ToastShow.show(bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add or edit screens that finish without RESULT_OK leave the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            loadAddresses();
        }
    }
}
