/*
 * Shows one material item. initViews reads sid from the intent and builds a
 * MaterialDetailPresenter with this activity as its result callback. loadData forwards to the
 * presenter, whose onSuccess result fills the image, title and description.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.excitation.bean.GoodInfoDetailBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.MaterialDetailPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.ui.callback.rx.ResultCallback;

public class MaterialDetailActivity extends BaseWithEmptyActivity implements ResultCallback<GoodInfoDetailBean> {
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    public String sid;
    public MaterialDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.ticket_detail;
    }

    @Override
    public void initViews() {
        setTitle("物品详情");
        // The presenter must exist before loadData is called, since loadData uses it without a
        // check.
        initPresenter();
    }

    public final void initPresenter() {
        // sid is captured once here and handed to the presenter; start is the launcher that puts
        // it under the key sid.
        sid = getIntent().getStringExtra("sid");
        presenter = new MaterialDetailPresenter(this, sid);
    }

    public final void showDetail(GoodInfoDetailBean bean) {
        GlideHelper.loadWithNullPlaceholder(this, bean.getLogoPath(), iv);
        tvTitle.setText(bean.getGoodsTitle());
        tvDes.setText(bean.getGoodsInfo());
    }

    @Override
    public void loadData(boolean isLoadMore) {
        presenter.loadMaterialDetail(isLoadMore);
    }

    public static void start(Context context, String sid) {
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    /**
     * Delivered by the presenter through ResultCallback and rendered directly.
     */
    @Override
    public void onSuccess(GoodInfoDetailBean bean) {
        showDetail(bean);
    }
}
