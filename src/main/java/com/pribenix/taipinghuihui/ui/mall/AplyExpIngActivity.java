/*
 * Shows one price-difference compensation claim for a purchased item and lets the user withdraw it
 * while it is still pending. start packs the claim bean into the launching Intent, and initView
 * unpacks it and hands it to bindGoods. bindGoods fills the item views, builds the two screenshot
 * grids and styles the page by the claim's state. Tapping the submit view asks for confirmation,
 * then cancelApply asks the server to delete the claim; on success loadApplyDetail fetches the
 * claim again and rebinds the page with the refreshed copy. goodsBean is the shared state: each of
 * these steps reads it, and bindGoods replaces it.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpDetailBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ExpPicAdapter;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AplyExpIngActivity extends BaseCommActivity implements View.OnClickListener {
    @BindView(R.id.iv_goods_pic)
    public RoundImageView ivGoodsPic;
    @BindView(R.id.tv_goods_title)
    public TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_num)
    public TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_apply_time)
    public TextView tvApplyTime;
    @BindView(R.id.tv_url)
    public EditText tvUrl;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.ll_reason)
    public LinearLayout llReason;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.tv_reason_name)
    public TextView tvReasonName;
    @BindView(R.id.ry_pics)
    public RecyclerView ryPics;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_guiGe)
    public TextView tvGuiGe;
    @BindView(R.id.ry_screen)
    public RecyclerView ryScreen;
    @BindView(R.id.tv_screen)
    public LinearLayout tvScreen;
    /**
     * The claim currently on screen. It is null when the Intent carried no bundle, and then
     * cancelApply does nothing. bindGoods replaces it on every rebind.
     */
    public ExpIngGoodsBean.DataBean goodsBean;

    @Override
    public Object getLayout() {
        return R.layout.activity_applying;
    }

    @Override
    public void initView() {
        setPageTitle("买贵补差申请详情");
        // Reads the nested Bundle under the same "bundle" and "data" keys that start writes.
        // Without that bundle, no item views are filled.
        Bundle bundle = new Bundle();
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            goodsBean = (ExpIngGoodsBean.DataBean) bundle.getSerializable("data");
            bindGoods(goodsBean);
        }
        tvSubmit.setOnClickListener(this);
        tvUrl.setOnClickListener(this);
        ivGoodsPic.setType(1);
        // Rounds the image corners by 5 dp, converted to pixels for the current screen density.
        ivGoodsPic.setBorderRadius(DensityUtils.dp2px(this, 5.0F));
    }

    /**
     * Wraps the bean in a Bundle stored under the extra "bundle", which is exactly the shape
     * initView expects. putSerializable requires the bean type to be Serializable.
     */
    public static void start(Context context, ExpIngGoodsBean.DataBean goodsBean) {
        Intent intent = new Intent(context, AplyExpIngActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goodsBean);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Renders the claim and also redraws the page after a withdrawal. For that reason each state
     * branch sets llReason and tvSubmit visibility explicitly instead of relying on layout
     * defaults.
     */
    private void bindGoods(ExpIngGoodsBean.DataBean bean) {
        this.goodsBean = bean;
        if (goodsBean != null) {
            GlideHelper.loadIfActivityAlive(this, goodsBean.getImagePath(), ivGoodsPic);
            tvGoodsTitle.setText(goodsBean.getTitle());
            tvGoodsNum.setText("x " + goodsBean.getNumber());
            tvGoodsPrice.setText(Util.getAppName() + goodsBean.getAmount());
            tvUrl.setText(goodsBean.getThirdUrl());
            tvApplyTime.setText(goodsBean.getApplyTime());
            tvGuiGe.setText("规格：" + goodsBean.getAttrName());
            // Content is only overwritten when non-empty, so an empty value leaves whatever text
            // the view already shows.
            if (!TextUtils.isEmpty(goodsBean.getApplyContent())) {
                tvContent.setText(goodsBean.getApplyContent());
            }
            // showAuditPics runs for every state, while showApplyPics runs for applying,
            // applySuccess and applyFail but not for applyBack.
            showAuditPics();
            // applying申请中 applyBack已撤销 applySuccess申请成功 applyFail申请未通过
            switch (goodsBean.getState()) {
                // Only a pending claim keeps the withdraw button visible. A state outside these
                // four cases leaves the status views as they were.
                case "applying":
                    llReason.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvState.setText("申请中");
                    tvState.setTextColor(Color.parseColor("#FF9E17"));
                    showApplyPics();

                    break;
                case "applyBack":
                    llReason.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    tvState.setText("已撤销");
                    tvState.setTextColor(Color.parseColor("#666666"));

                    break;
                case "applySuccess":
                    llReason.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    tvState.setText("申请成功");
                    tvState.setTextColor(Color.parseColor("#329746"));
                    tvReasonName.setText("状         态：");
                    // The label text is set but the label is hidden, so the row shows only the
                    // credited amount. For example, an audit amount of 12 reads
                    // 已补差价12惠点至您的账户（1惠点=1元）.
                    tvReasonName.setVisibility(View.GONE);
                    tvReason.setText("已补差价" + goodsBean.getAuditAmount() + "惠点至您的账户（1惠点=1元）");
                    showApplyPics();

                    break;
                case "applyFail":
                    llReason.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    tvState.setText("申请未通过");
                    tvState.setTextColor(Color.parseColor("#E40000"));
                    tvReasonName.setText("原         因：");
                    tvReason.setText(goodsBean.getAuditContent());
                    showApplyPics();
                    break;
            }
        }
    }

    /**
     * Collects the non-empty URLs from getImageUrlOne, Two and Three in that order, up to three,
     * and shows them three per grid row. When none are set it returns before touching ryPics.
     */
    private void showApplyPics() {
        if (goodsBean == null) {
            return;
        }
        List<String> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsBean.getImageUrlOne()))
            datas.add(goodsBean.getImageUrlOne());
        if (!TextUtils.isEmpty(goodsBean.getImageUrlTwo()))
            datas.add(goodsBean.getImageUrlTwo());
        if (!TextUtils.isEmpty(goodsBean.getImageUrlThree()))
            datas.add(goodsBean.getImageUrlThree());
        if (datas.size() == 0)
            return;
        ExpPicAdapter expPicAdapter = new ExpPicAdapter(this, datas);
        ryPics.setLayoutManager(new GridLayoutManager(this, 3));
        ryPics.setAdapter(expPicAdapter);
    }

    /**
     * Gathers images the same way as showApplyPics, but from the getApplyImageUrl fields, and
     * hides the whole tvScreen block when none are set. It is called only from bindGoods after its
     * null check, so goodsBean is non-null here.
     */
    private void showAuditPics() {
        List<String> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsBean.getApplyImageUrlOne()))
            datas.add(goodsBean.getApplyImageUrlOne());
        if (!TextUtils.isEmpty(goodsBean.getApplyImageUrlTwo()))
            datas.add(goodsBean.getApplyImageUrlTwo());
        if (!TextUtils.isEmpty(goodsBean.getApplyImageUrlThree()))
            datas.add(goodsBean.getApplyImageUrlThree());
        if (datas.size() == 0) {
            tvScreen.setVisibility(View.GONE);
            return;
        }
        tvScreen.setVisibility(View.VISIBLE);

        ExpPicAdapter expPicAdapter = new ExpPicAdapter(this, datas);
        ryScreen.setLayoutManager(new GridLayoutManager(this, 3));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(9, 5);
        // Adds the spacing decoration only once. bindGoods can run again after a withdrawal, and
        // adding the decoration each time would stack the spacing.
        if (ryScreen.getItemDecorationCount() == 0)
            ryScreen.addItemDecoration(spacesItemDecoration);
        ryScreen.setAdapter(expPicAdapter);
    }

    /**
     * Handles the two views registered in initView. The tracking call after the switch runs for
     * every click.
     */
    @Override
    @BeidouInstrumented
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Withdrawal goes through a confirm dialog. Only the right button (确认) dismisses
                // it and starts cancelApply.
                DialogUtil.showSimpleDialogColored(this, "", "确认撤销申请?", "取消", "确认", new SimpleDialog.DialogRightBtnClick() {

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        cancelApply();
                    }
                });
                break;
            case R.id.tv_url:
                // tvUrl holds the getThirdUrl text, and a tap opens that text as-is in the in-app
                // web view.
                WebViewActivity.startWebView(this, tvUrl.getText().toString(), "");
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 撤销申请
     */
    private void cancelApply() {
        // Does nothing when the page was opened without a claim.
        if (goodsBean == null) {
            return;
        }
        // Deletes the claim by its sid. A 200 code shows the server message and reloads the claim
        // so the page reflects the new state. Other codes only show the message, and a null body
        // is ignored.
        HttpUtil.getInstance().createMallApi().deleteExpCompensate(goodsBean.getSid()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        ToastShow.show(bean.message);
                        loadApplyDetail(goodsBean.getSid());
                    } else {
                        ToastShow.show(bean.message);
                    }
                }
            }
        });
    }

    /**
     * Refetches a claim by sid and rebinds the page with it. An empty sid skips the request.
     */
    private void loadApplyDetail(String sid) {
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        HttpUtil.getInstance().createMallApi().getExpDetail(sid).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ExpDetailBean>() {
            // This path is reached only after a successful withdrawal, so the page is closed
            // rather than left showing the stale pending state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastShow.show("撤销成功，获取详情失败");
                finish();
            }


            // Has an empty body, so nothing of this observer's own runs when the stream completes.
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ExpDetailBean bean) {
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            ExpDetailBean.DataBean expDetailBean = bean.getData();
                            // Copies the detail response field by field into the list bean type so
                            // bindGoods can render it unchanged. orderId, payTime, skuSid and
                            // spuSid are carried along even though bindGoods does not display
                            // them.
                            ExpIngGoodsBean.DataBean result = new ExpIngGoodsBean.DataBean();
                            result.setAmount(expDetailBean.getAmount());
                            result.setApplyContent(expDetailBean.getApplyContent());
                            result.setApplyTime(expDetailBean.getApplyTime());
                            result.setAttrName(expDetailBean.getAttrName());
                            result.setAuditAmount(expDetailBean.getAuditAmount());
                            result.setAuditContent(expDetailBean.getAuditContent());
                            result.setImagePath(expDetailBean.getImagePath());
                            result.setImageUrlOne(expDetailBean.getImageUrlOne());
                            result.setImageUrlThree(expDetailBean.getImageUrlThree());
                            result.setImageUrlTwo(expDetailBean.getImageUrlTwo());
                            result.setNumber(expDetailBean.getNumber());
                            result.setOrderId(expDetailBean.getOrderId());
                            result.setPayTime(expDetailBean.getPayTime());
                            result.setSid(expDetailBean.getSid());
                            result.setSkuSid(expDetailBean.getSkuSid());
                            result.setSpuSid(expDetailBean.getSpuSid());
                            result.setState(expDetailBean.getState());
                            result.setTitle(expDetailBean.getTitle());
                            result.setThirdUrl(expDetailBean.getThirdUrl());
                            result.setApplyImageUrlOne(expDetailBean.getApplyImageUrlOne());
                            result.setApplyImageUrlTwo(expDetailBean.getApplyImageUrlTwo());
                            result.setApplyImageUrlThree(expDetailBean.getApplyImageUrlThree());
                            // Replaces goodsBean, so a later withdrawal uses the refreshed copy.
                            bindGoods(result);
                        }
                    } else {
                        // A non-200 code shows the server message and keeps the old page.
                        ToastShow.show(bean.getMessage());
                    }
                }
            }

        });
    }
}
