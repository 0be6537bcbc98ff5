/*
 * Shows a centered dialog listing the shops for one spu id, which it fetches from the mall API
 * while the dialog is being built. The constructor stores the id. initView then inflates the
 * layout, wires the close button and calls loadShops, so the request starts before show is called.
 * On a 200 response with a non-null shop list, the RecyclerView is set up and given the shops. An
 * error, a non-200 code or missing data dismisses the dialog instead.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.pribenix.taipinghuihui.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsDetailMendianAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.SyLinearLayoutManager;

import app.net.observer.ToastErrorObserver;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogCheckSpuShop extends BaseDialog implements View.OnClickListener {
    public Context context;
    public ImageView closeButton;
    public String spuId;
    public RecyclerView recyclerView;
    /**
     * Payload of the last successful response; stays null until onNext sees code 200.
     */
    public CheckSpuInfo spuInfo;
    /**
     * Created only when shops arrive, so it stays null if the request fails or returns no shops.
     */
    public GoodsDetailMendianAdapter shopAdapter;


    public DialogCheckSpuShop(Context context, String spuId) {
        super(context, R.style.UsbTipDialog);
        this.context = context;
        this.spuId = spuId;
        // Runs inside the constructor, so the request goes out as soon as the dialog object
        // exists, whether or not it is ever shown.
        initView();
    }

    public final void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_check_spu_shop, null);
        setContentView(content);
        recyclerView =  content.findViewById(R.id.recycler_view);
        closeButton = content.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        loadShops(spuId);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Width is four fifths of the screen; for example 1080 px gives 1080 * 4 / 5 = 864.
        // Multiplying before the integer divide keeps truncation to the last step.
        setWidth(ScreenMetrics.getInstance().screenWidth * 4 / 5, 0);
    }


    public final void loadShops(String spuId){
        // A null id skips the request entirely, leaving the list empty and the dialog open.
        if(spuId != null) {
            HttpUtil.getInstance().createMallApi().getCheckSpuShopList(spuId).compose(RxUtils.rxSchedulerHelper()).subscribe(new ToastErrorObserver<ResponseBean<CheckSpuInfo>>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Closing on failure means the user never sees an empty shop list.
                    dismiss();
                }

                @Override
                public void onNext(ResponseBean<CheckSpuInfo> checkSpuInfoResponseBean) {
                    String log = "获取门店返回信息" + new Gson().toJson(checkSpuInfoResponseBean);
                    if (checkSpuInfoResponseBean.getCode() == 200) {
                        spuInfo = checkSpuInfoResponseBean.getData();
                        if (spuInfo != null && spuInfo.getShops() != null) {
                            shopAdapter = new GoodsDetailMendianAdapter(context);
                            // Layout manager, adapter and divider are attached here rather than in
                            // initView, so they are set up only once shops exist. For
                            // DividerItemDecoration the argument 1 is its VERTICAL orientation.
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new SyLinearLayoutManager(context, 1, false));
                            recyclerView.setAdapter(shopAdapter);
                            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
                            shopAdapter.setNewData(spuInfo.getShops());
                        } else {
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }
}
