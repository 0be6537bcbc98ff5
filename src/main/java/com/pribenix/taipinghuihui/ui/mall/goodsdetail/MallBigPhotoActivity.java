/*
 * Full-screen image browser that reads either a list of image URLs or a list of image resource
 * IDs, plus a start index, from the launching Intent, and shows them in a swipeable pager.
 * startWithUrls and startWithIds write the same extra keys that initViews reads back. initViews
 * builds a PhotoPagerAdapter over whichever list is present. A tap on a page closes the screen,
 * and the adapter's URL callback opens the save-to-album dialog. Each page change goes through
 * selectPage, which rewrites the "NN/total" indicator and records currentPosition.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.newsdetail.PhotoPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.view.dialog.SavePhotoAlbumDialog;
import com.pribenix.taipinghuihui.widget.PhotoViewPager;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.util.ArrayList;

/**
 * 大图浏览
 * */
public class MallBigPhotoActivity extends BaseWithEmptyActivity implements View.OnClickListener {

    @BindView(R.id.viewPager) public PhotoViewPager viewPager;

    @BindView(R.id.tv_indicator) public TextView tvIndicator;

    public ArrayList<String> imageUrls; // 参数1：图片地址字符串的数组
    public ArrayList<Integer> imageIds; // 参数2：图片资源ID的数组

    public int startPosition; // 开始页坐标
    public int currentPosition; // 记录结束页坐标

    public int imageCount; //图片的个数
    public boolean needLoadMore = false; // 是否需要加载更多

    @BindView(R.id.title_back) public YanweiTextView titleBack;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_big_portrait;
    }

    public PhotoPagerAdapter pagerAdapter;
    @Override
    public void loadData(boolean isFirst) {

    }

    @Override
    public void initViews() {
        // Callers must supply either list_str or list_int: when list_str is missing, the item
        // count is read from imageIds, which then must not be null.
        Intent intent = getIntent();
        // 字符串URL
        imageUrls = intent.getStringArrayListExtra("list_str");

        // 图片资源ID，与URL类似
        imageIds = intent.getIntegerArrayListExtra("list_int");

        // 开始页
        startPosition = intent.getIntExtra("position", 0);

        // Only startWithIds sets this flag; activities started by startWithUrls keep the default
        // false.
        needLoadMore = intent.getBooleanExtra("is_need_load_more", false);

        // The back control is shown without text; it still closes the screen through onClick.
        titleBack.setText("");

        // 个数
        imageCount = (imageUrls != null) ? imageUrls.size() : imageIds.size();

        // 适配器
        if (imageUrls != null) {
            // 图片URL字符串
            pagerAdapter = new PhotoPagerAdapter(this, imageUrls);
        } else {
            // 图片资源id
            pagerAdapter = new PhotoPagerAdapter(this, imageIds);
        }
        // The adapter is attached before setCurrentItem below, so the start index refers to pages
        // that already exist.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setOnTapListener(() -> {
            finish();
        });
        // The adapter hands back the URL of the chosen image, and the dialog is shown over this
        // activity.
        pagerAdapter.setOnCallUrlListener((url) -> {
            SavePhotoAlbumDialog.newInstance(url).showFromActivity(MallBigPhotoActivity.this);
        });
        // currentPosition is updated after the indicator, so it always holds the last page the
        // user settled on.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
                currentPosition = position;
            }
        });
        // ViewPager does not fire onPageSelected when the requested item is already current, for
        // example a start index of 0. The explicit selectPage call below sets the first indicator
        // in that case.
        viewPager.setCurrentItem(startPosition);

        selectPage(startPosition);

        titleBack.setOnClickListener(this);
    }

    /**
     *
     * 切换图片，更新指示文字
     * */
    private void selectPage(int index) {
       updateIndicator(index);
    }

    /**
     * 更新指示文字
     * */
    public final void updateIndicator(int index) {
        // This also moves the pager, so calling updateIndicator with an index changes both the
        // visible page and the text.
        viewPager.setCurrentItem(index);

        final StringBuilder builder = new StringBuilder();

        // Single-digit page numbers get a leading zero. For example, index 2 of 12 images gives
        // "03/12", while index 9 gives "10/12".
        if (index < 9) {
            builder.append("0");
        }
        builder.append(index + 1);
        builder.append("/");
        builder.append(imageCount);
        tvIndicator.setText(builder.toString());
        if(needLoadMore){
        }
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only the back control closes the screen; every click is then reported to the analytics
        // helper after the switch.
        switch (v.getId()) {
            case R.id.title_back :
                finish();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * curr becomes the start page; the load-more flag is not set, so it stays false.
     */
    public static void startWithUrls(Context context, ArrayList<String> list, int curr) {
        Intent intent = new Intent(context, MallBigPhotoActivity.class);
        intent.putStringArrayListExtra("list_str", list);
        intent.putExtra("position", curr);
        context.startActivity(intent);
    }

    /**
     * amount is stored under "position", so it is the start page, not a count.
     */
    public static void startWithIds(Context context, int amount, boolean needLoadMore, ArrayList<Integer> list) {
        Intent intent = new Intent(context, MallBigPhotoActivity.class);
        intent.putIntegerArrayListExtra("list_int", list);
        intent.putExtra("position", amount);
        intent.putExtra("is_need_load_more", needLoadMore);
        context.startActivity(intent);
    }
}
