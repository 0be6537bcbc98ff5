/*
 * Collects a receiver's name, phone, area and detail, checks them in order, and posts them as JSON
 * to the address service. Whether it adds or updates depends on whether an existing address came
 * in the "info" extra. onCreate fills the form and areaSid from that address, and pickArea is the
 * only shown place that changes areaSid afterwards, so a new address needs a picked area before
 * save can succeed. On a 200 answer the screen closes with RESULT_OK; any other code keeps the
 * form open and shows the server message.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.CopyAddrBean;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.dialog.DialogAddressFragment;

import app.net.observer.ToastErrorObserver;
import io.reactivex.rxjava3.core.Observable;

/**
 * Adds a shipping address, or edits the one passed as "info". Name, phone (11 digits), area and
 * detail are required; the answer is RESULT_OK. The recent-address list and the clipboard dialog
 * fill the form through AddrCallBack, CopyCallBack and onTextPasted.
 */
public class AddressAddActivity extends BaseActivity {

    /** A picked recent address: the area text and the detail text. */
    public interface AddrCallBack {
        void getAddr(String area, String address);
    }

    /** An address recognised in the clipboard. */
    public interface CopyCallBack {
        void getCopyAddr(CopyAddrBean bean);
    }

    public EditText nameEdit;
    public EditText phoneEdit;
    public TextView areaText;
    public EditText detailEdit;
    public CheckBox defaultBox;
    /**
     * The address being edited, or null when adding; it picks the title, prefills the form and
     * makes save call putAddress instead of addAddress.
     */
    public AddressSingleBean editing;
    /**
     * District id sent as areaSid; empty until an area is picked or an edited address supplies
     * one, and save stops while it is empty.
     */
    public String areaSid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        editing = getIntent().getParcelableExtra("info");
        TextView title = findViewById(R.id.tv_title);
        title.setText(editing == null ? "新增收货地址" : "编辑收货地址");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        nameEdit = findViewById(R.id.et_addr_name);
        phoneEdit = findViewById(R.id.et_addr_phone);
        areaText = findViewById(R.id.tv_addr_area);
        detailEdit = findViewById(R.id.et_addr_detail);
        defaultBox = findViewById(R.id.cb_addr_default);
        if (editing != null) {
            nameEdit.setText(editing.getName());
            phoneEdit.setText(editing.getPhone());
            areaText.setText(editing.getAreaName());
            detailEdit.setText(editing.getAddress());
            defaultBox.setChecked(editing.isAddressDefault());
            // Keeps the stored district id so an edited address can be saved without picking the
            // area again.
            areaSid = editing.getAreaSid();
        }
        areaText.setOnClickListener(v -> pickArea());
        findViewById(R.id.tv_addr_save).setOnClickListener(v -> save());
    }

    public final void pickArea() {
        DialogAddressFragment dialog = new DialogAddressFragment();
        dialog.setAddressView(areaText);
        dialog.setCallBack((districtId, provinceName, cityName, districtName) -> {
            // Only the district id is sent as areaSid; the shown text is the three names joined
            // with no separator, and save sends that text as areaName.
            areaSid = districtId;
            areaText.setText(provinceName + cityName + districtName);
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /** Text pasted from a recent address goes to the detail field. */
    public void onTextPasted(String text) {
        detailEdit.setText(text);
    }

    /**
     * Checks the fields in a fixed order (name, phone, area, detail) and stops at the first
     * failure with one toast. Only the phone's length is tested, so "1380013800" (10 characters)
     * is rejected while any 11-character text passes.
     */
    public final void save() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastShow.show("请填写收货人");
            return;
        }
        if (phone.length() != 11) {
            ToastShow.show("请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(areaSid)) {
            ToastShow.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastShow.show("请填写详细地址");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("phone", phone);
        body.addProperty("areaSid", areaSid);
        body.addProperty("areaName", areaText.getText().toString());
        body.addProperty("address", detail);
        body.addProperty("addressDefault", defaultBox.isChecked());
        // An edit sends the same body to putAddress together with the edited address's sid; a new
        // address goes to addAddress.
        Observable<BaseBean> call = editing == null
                ? HttpUtil.getInstance().getServiceApi().addAddress(HttpUtil.toJsonBody(body))
                : HttpUtil.getInstance().getServiceApi().putAddress(editing.getSid(), HttpUtil.toJsonBody(body));
        call.compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                if (bean.getCode() == 200) {
                    // RESULT_OK is the code the address list checks before it reloads.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastShow.show(bean.getMessage());
                }
            }
        });
    }
}
