/*
 * Shows a ranked list of customers, fetched from the mall API once when the screen opens. onCreate
 * sets up the status bar and title, binds an adapter to customerList and calls loadCustomers.
 * loadCustomers replaces that list's contents with the response and notifies the adapter. Each row
 * shows a medal image for the top three positions and a number otherwise. The row's info link
 * opens SharedRecordActivity for that customer, and the avatar opens a full-size photo when it has
 * a path.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.homenew.CustomerBean;
import com.pribenix.taipinghuihui.databinding.ActivityCustomerBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends BaseActivity {
    public ActivityCustomerBinding binding;
    public List<CustomerBean> customerList;
    public CommAdapter<CustomerBean> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerBinding.inflate(getLayoutInflater());
        View viewRoot = binding.getRoot();
        setContentView(viewRoot);
        ImmersionBar immersionBar =ImmersionBar.with(this);
        immersionBar.init();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        // init is called again after the settings so the white status bar and dark font take
        // effect.
        immersionBar.init();
        binding.titleContent.setText("经营客户榜");
        binding.titleBack.setOnClickListener(view -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        // This same list goes to setNewData below, and loadCustomers later refills it in place.
        customerList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CommAdapter<CustomerBean>(R.layout.customer_rank_recycler_item) {
            @Override
            public void convert(BaseViewHolder helper, CustomerBean data) {
                ImageView rankImg = helper.getView(R.id.iv_rank);
                TextView rankText = helper.getView(R.id.tv_rank);
                ImageView itemImg = helper.getView(R.id.item_img);
                TextView itemNamme = helper.getView(R.id.item_name);
                TextView itemCompany = helper.getView(R.id.item_company);
                TextView itemNum = helper.getView(R.id.item_num);
                TextView itemGetInfo = helper.getView(R.id.item_get_info);
                itemGetInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Positions 0 to 2 show a medal image instead of text. Every branch sets both
                // visibilities, so a recycled row never shows both. Example: position 3 hides the
                // image and shows "4".
                if (helper.getAdapterPosition() == 0) {
                    rankImg.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankImg.setImageResource(R.drawable.one_pic);
                } else if (helper.getAdapterPosition() == 1) {
                    rankImg.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankImg.setImageResource(R.drawable.two_pic);
                } else if (helper.getAdapterPosition() == 2) {
                    rankImg.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankImg.setImageResource(R.drawable.three_pic);
                } else {
                    rankImg.setVisibility(View.GONE);
                    rankText.setVisibility(View.VISIBLE);
                    rankText.setText("" + (helper.getAdapterPosition() + 1));
                }

                // A failed load shows the default user photo; a loaded avatar is cropped to a
                // circle.
                Glide.with(mContext).load(data.getImagePath())
                        .error(R.drawable.default_user_photo)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(itemImg);
                itemNamme.setText(data.getName());
                // When the organ name is empty the company text is cleared, so a recycled row does
                // not keep the previous item's company.
                if (!TextUtils.isEmpty(data.getOrganName())) {
                    itemCompany.setText("(" + data.getOrganName() + ")");
                } else {
                    itemCompany.setText("");
                }
                itemNum.setText(data.getCounselNum());
                // The position is read when the link is tapped, not when the row is bound. The
                // bound CustomerBean is passed as the "CustomerData" extra.
                itemGetInfo.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, SharedRecordActivity.class);
                    intent.putExtra("position", helper.getAdapterPosition());
                    intent.putExtra("CustomerData", data);
                    mContext.startActivity(intent);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                itemImg.setOnClickListener(v -> {
                    // An avatar without a path opens nothing, but the click is still tracked.
                    if (!TextUtils.isEmpty(data.getImagePath())) {
                        ArrayList<String> photoList = new ArrayList<>();
                        photoList.add(data.getImagePath());
                        MallBigPhotoActivity.startWithUrls(mContext, photoList, 0);
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(customerList);
        loadCustomers();

    }

    public final void loadCustomers() {
        // onNext and onError both dismiss this loading indicator.
        showLoading();
        HttpUtil.getInstance().createMallApi().getHomeRunCustomers(30)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CustomerBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CustomerBean>> baseBeanResponseBean) {
                        dismissLoading();
                        // A null response or null data leaves the current rows in place. Otherwise
                        // the list is cleared before adding, so repeated loads do not duplicate
                        // rows.
                        if (baseBeanResponseBean != null && baseBeanResponseBean.getData() != null) {
                            customerList.clear();
                            customerList.addAll(baseBeanResponseBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
}
