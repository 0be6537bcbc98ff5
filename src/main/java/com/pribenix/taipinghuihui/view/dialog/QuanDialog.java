/*
 * Shows a bottom-sheet list of coupons and lets the user claim them. onCreate inflates the layout,
 * wires the adapter and its click listener, loads couponEntities into it, and then sizes the
 * window to full width and half the screen height. Tapping a row whose coupon is not yet gained
 * sends a gainCoupon request. A reply with code 200 marks that coupon gained and redraws only that
 * row, so further taps on it send nothing.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.adapter.listener.OnRecyclerViewItemClickListener;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.DialogQuanAdapter;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;
import com.pribenix.taipinghuihui.util.Baseutils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;
import com.pribenix.taipinghuihui.util.ToastUtil;

import java.util.List;

public class QuanDialog extends Dialog {

    private Context context;
    /**
     * Null when the one-argument constructor is used; otherwise the list passed in, which initData
     * hands to the adapter.
     */
    private List<CouponEntity> couponEntities;


    RecyclerView recyclerView;
    DialogQuanAdapter adapter;
    TextView btX;


    public QuanDialog(@NonNull Context context) {
        super(context,R.style.Theme_dialog_with_up);
        this.context = context;
    }

    public QuanDialog(@NonNull Context context, List<CouponEntity> beanList) {
        super(context,R.style.Theme_dialog_with_up);
        this.context = context;
        this.couponEntities = beanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initWindow();
    }


    private void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_quan, null);
        setContentView(root);
        recyclerView = root.findViewById(R.id.dialog_quan_recycler);
        btX = root.findViewById(R.id.quan_dialog_x);

        btX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    private void initData() {
        adapter = new DialogQuanAdapter(context);
        RecyclerViewHelper.initRecyclerViewV(context, recyclerView, false, adapter);

        // Reads the entity from the adapter's own data, so the position matches the row that was
        // tapped. Taps on coupons already gained are ignored.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CouponEntity bean = adapter.getData().get(position);
                if (!bean.isGained()) {
                    gainCoupon(position, bean.getSid());
                }
            }
        });

        adapter.updateItems(couponEntities);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Height is half the screen height from Baseutils, e.g. DM_height 1600 gives an 800
            // pixel window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Baseutils.intance().DM_height*0.5));
        }
    }



    /**
     * Applies the same bottom, half-height placement as initWindow by writing the window
     * attributes directly, with the width set to the screen width from Baseutils rather than
     * MATCH_PARENT.
     */
    public void setProperty() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = Baseutils.intance().DM_width;
        lp.height = (int) (Baseutils.intance().DM_height*0.5);
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
    }


    /**
     * The request goes through the RxUtils scheduler helper, and only onNext is handled here. The
     * server message is toasted whatever the code, while only code 200 changes the stored coupon.
     * position is the row that was tapped, so the update lands on whatever entry the adapter holds
     * at that index when the reply arrives.
     */
    private void gainCoupon(int position, String sid) {
        HttpUtil.getInstance().getMallInterface().gainCoupon(sid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new SimpleSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtil.showToast(baseBean.getMsg());
                        if (baseBean.getCode() == 200) {
                            adapter.getData().get(position).setGained(true);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }
}
