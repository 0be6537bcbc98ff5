/*
 * Lets the user pick which ad to promote and returns that choice to the caller. start launches the
 * screen for a result, passing the current rule id and ad id. initViews puts a fixed
 * random-display entry first, then fetches the ad list and appends one item per ad, marking the
 * caller's ad as checked unless the rule is Personal. The confirm button reads the adapter's
 * selection and, if there is one, returns it with result code 617; the screen closes either way.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdMultiItem;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;

public class ChooseAdActivity extends BaseWithEmptyActivity implements View.OnClickListener{

    @BindView(R.id.tv_back)
    public TextView titleBack;
    @BindView(R.id.tv_title)
    public TextView titleContent;
    public ArrayList <ChooseAdMultiItem> items =new ArrayList<>();

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public  String ruleId; // 是随机投放还是精准推送
    public  String adsId; // 广告id

    public  ChooseAdAdapter adapter;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_ad;
    }


    @Override
    public void initViews() {

        Intent intent = getIntent();
        ruleId = intent.getStringExtra("rule_id");
        adsId=intent.getStringExtra("adsid_id");

        LogUtils2.logDebug("传过来的sid："+adsId+"传入的Rule:"+ruleId);

        if(ruleId==null){
            ruleId="";
        }

        tvSure.setOnClickListener(this);

        // The random entry's id is the string Personal, and it starts checked only when the
        // incoming ruleId is Personal.
        ChooseAdMultiItem randomItem = new ChooseAdMultiItem(ChooseAdMultiItem.ITEM_TYPE_SHUIJI
                ,new ChooseAdBean("Personal","Personal".equals(ruleId) ,"随机展示"));
        items.add(randomItem);


        titleContent.setText("选择推广广告");
        titleBack.setOnClickListener(this);

        HttpUtil.getInstance().getServiceApi().getChooseAds()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ChooseAdBeanRoot>() {
                    // Replaces the observer's error handling entirely: it logs the message and
                    // shows a fixed toast without calling super.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("选择广告报错："+e.getMessage());
                        Toast.makeText(ChooseAdActivity.this, "广告列表加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ChooseAdBeanRoot adBeanRoot) {

                        // With rule Personal no ad is checked, because the random entry already
                        // is. Otherwise the ad whose sid equals adsId is checked; for example,
                        // adsId "A1" checks only the ad with sid A1, and a null adsId matches
                        // none.
                        boolean isPersonal = "Personal".equals(ruleId);

                        for (ChooseAdBean bean :adBeanRoot.data ) {
                            if(!isPersonal &&(bean.sid.equals(adsId)) ){
                                bean.isChecked=true;
                            }
                            ChooseAdMultiItem item = new ChooseAdMultiItem(ChooseAdMultiItem.ITEM_TYPE_SHANGHU,bean);
                            items.add(item);
                        }


                        // The adapter exists only after the list arrives, so before then
                        // confirmSelection finds it null, sets no result and just closes.
                        adapter = new ChooseAdAdapter(ChooseAdActivity.this, items);
                        RecyclerViewHelper.initRecyclerView(ChooseAdActivity.this, recyclerView,false,adapter);
                    }
                });
    }

    public static  void start(Activity context, String ruleId , String adid) {
        Intent it = new Intent(context, ChooseAdActivity.class);
        it.putExtra("rule_id", ruleId);
        it.putExtra("adsid_id", adid);
        // Uses request code 616. The caller gets result code 617 with rule_id_return and
        // rule_name_return, or the default canceled result if nothing was selected.
        context.startActivityForResult(it, 616);
    }

    @Override
    public void loadData(boolean needLoadMsg) {

    }

    /**
     * 返回选中的广告
     */
    public final void confirmSelection(){
        Intent data =new Intent();
        if(adapter!=null && !TextUtils.isEmpty(adapter.selectedSid)){
            // ruleId is overwritten with the adapter's selected sid before it is returned
            // alongside the selected title.
            ruleId = adapter.selectedSid;
            data.putExtra("rule_id_return",ruleId);
            data.putExtra("rule_name_return",adapter.selectedTitle);
            ChooseAdActivity.this.setResult(617,data);
        }
        finish();
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_sure:
                confirmSelection();
                break;

        }
        // Tracking runs after the switch for both the back and confirm buttons.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
