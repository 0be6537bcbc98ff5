/*
 * Shows a full-screen, swipeable gallery of a news item's pictures with a "n/total" page indicator
 * and a download button. The picture bean arrives as a Parcelable extra set by start; initViews
 * opens the pager on the bean's active picture, or on the first one when that picture is not in
 * the list. A page-change listener keeps currentPosition and the indicator in step with the page
 * shown, and the download click saves the picture at currentPosition. Tapping a photo closes the
 * activity.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.LogUtils2;
import app.util.ToastUtil2;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsPicListBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.widget.PhotoViewPager;

import java.util.List;

public class BigPhotoActivity extends BaseWithEmptyActivity implements View.OnClickListener{
    @BindView(R.id.viewPager)
    public PhotoViewPager viewPager;
    @BindView(R.id.tv_indicator)
    public TextView tvIndicator;
    @BindView(R.id.bt_download)
    public TextView btDowland;
    public PhotoPagerAdapter adapter;
    /**
     * Index of the page shown, updated only through the page-change listener and read by the
     * download click.
     */
    public int currentPosition;
    public NewsPicListBean picBean;
    public int pageCount;

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void initViews() {
        // The extra must be present with a non-null image list, as both are used at once without
        // checks.
        picBean = getIntent().getParcelableExtra("news_pic_key");
        List<String> imgUrls = picBean.imgSrcSet;
        // indexOf returns -1 when the active picture is not in the list, and Math.max turns that
        // into page 0.
        int defaultUrl = Math.max(imgUrls.indexOf(picBean.activeSrc), 0);
        pageCount=imgUrls.size();
        adapter = new PhotoPagerAdapter(this,imgUrls);
        viewPager.setAdapter(adapter);
        adapter.setOnTapListener(new PhotoPagerAdapter.OnTapListener() {
            @Override
            public void onPhotoClick() {
                BigPhotoActivity.this.finish();
            }

        });
        // Registered before the jump below, so a move away from page 0 also reaches this listener
        // and updates currentPosition.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                currentPosition = position;
            }
        });
        viewPager.setCurrentItem(defaultUrl);
        updateIndicator(defaultUrl);
        btDowland.setOnClickListener(this);
        LogUtils2.logDebug("bigphtot:"+picBean.name);
    }
    /**
     * Pads only positions 0 to 8, which show as 01 to 09; for 12 pictures, position 0 gives
     * "01/12" and position 9 gives "10/12".
     */
    public final void updateIndicator(int position){
        viewPager.setCurrentItem(position);
        StringBuilder builder = new StringBuilder();
        if(position<9){
            builder.append("0");
        }
        builder.append(position+1).append("/").append(pageCount);
        tvIndicator.setText(builder.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_photo;
    }

    /**
     * The context must be an Activity, because it is cast to one to set the fade transition after
     * starting.
     */
    public static void start(Context context, NewsPicListBean pic, boolean isOnlyPic){
        Intent intent = new Intent(context, BigPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_pic_key", pic);
        bundle.putBoolean("isOnlyPic", isOnlyPic);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.bt_download) {
                // Shows "该图片不存在" when splitting the URL on "/" leaves no pieces, such as a string
                // made only of slashes; otherwise the picture is saved.
                if(picBean.imgSrcSet.get(currentPosition).split("/").length==0){
                    ToastUtil2.showToastText("该图片不存在");
                }else{
                    ShareUtil.getInstance().saveImageFromUrl(BigPhotoActivity.this,picBean.imgSrcSet.get(currentPosition));
                }
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
