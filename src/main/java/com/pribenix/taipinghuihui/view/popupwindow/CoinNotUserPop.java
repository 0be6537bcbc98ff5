/*
 * Shows a small popup built from coin_not_user_layout, with an arrow image, placed just above an
 * anchor view on the screen. initUI measures the content once, so popupWidth and popupHeight are
 * known before the first show. Each show method then works out absolute screen coordinates from
 * those sizes and the anchor's position. Both show methods reposition the arrow through a single
 * shared LayoutParams object.
 */
package com.pribenix.taipinghuihui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pribenix.taipinghuihui.R;
import app.util.DensityUtils;

public class CoinNotUserPop extends PopupWindow {
    private Context context;
    private int popupWidth; //窗口宽度
    /**
     * This one instance is reused by both show methods. Margins set by one method stay in place
     * when the other is called later.
     */
    private LinearLayout.LayoutParams params;
    private ImageView ivArrow;

    private int popupHeight;//弹窗总高度

    private View mRootView;

    public CoinNotUserPop(Context context) {
        super(context);
        initUI(context);
    }

    public CoinNotUserPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public CoinNotUserPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI(context);

    }

    private void initUI(Context context) {

        this.context = context;
        setContentView(getLayout(context));
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Measuring with 0 for both specs (UNSPECIFIED) gives the natural content size before
        // anything is attached to a window. The placement arithmetic below depends on that size.
        mRootView.measure(0, 0);

        popupHeight = mRootView.getMeasuredHeight();// 弹窗总高度 getHeight获取的是测量前的高度
        popupWidth = mRootView.getMeasuredWidth();// 弹窗总宽度

        ivArrow = mRootView.findViewById(R.id.iv_arrow);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
    }

    private View getLayout(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.coin_not_user_layout, null);
        return mRootView;
    }

    /**
     * Works as a toggle. If the popup is already showing, this call only dismisses it.
     */
    public void showUp(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            params.gravity = Gravity.RIGHT;
            params.rightMargin = DensityUtils.dip2px(context, 4);
            ivArrow.setLayoutParams(params);


            int[] location = new int[2];
            anchor.getLocationOnScreen(location);//获取该view在整个屏幕中的绝对位置的X和Y值,location[0]是X轴，location[1]是Y轴
            // Right-aligns the popup with the anchor and lifts it 3dp above the anchor's top. For
            // example, with anchor x=500, width=100 and popupWidth=200, x = 400. With anchor y=800
            // and popupHeight=120, y = 680 minus 3dp.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - popupWidth, location[1] - popupHeight - DensityUtils.dip2px(context, 3));//设置弹窗在屏幕中的x和y轴位置
        }
    }

    /**
     * Unlike showUp, this does not check isShowing, so it never dismisses.
     */
    public void showUpCentered(View anchor) {
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.leftMargin = DensityUtils.dip2px(context, 10);
        ivArrow.setLayoutParams(params);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);//获取该view在整个屏幕中的绝对位置的X和Y值,location[0]是X轴，location[1]是Y轴
        // Centers the popup over the anchor, then shifts it 10dp left. For example, with anchor
        // x=500, width=100 and popupWidth=200, x = 450 − 100 − 10dp. The vertical position matches
        // showUp.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2 - DensityUtils.dip2px(context, 10), location[1] - popupHeight - DensityUtils.dip2px(context, 3));//设置弹窗在屏幕中的x和y轴位置
    }

}
