/*
 * Floating coupon badge that shows the user's total coupon amount fetched from the mall API and
 * animates its gift graphic in endless loops. Tapping it opens the discount screen when it is in
 * place, or slides it back when it has been pushed aside with slideOut. The close icon hides it
 * and writes a cache entry that lives until 23:59 of the server's day. loadCouponPrice checks that
 * entry before any request, so the badge stays hidden while the entry exists. The server time from
 * the last successful response is kept in a field, and recordClose reads it to size that entry.
 */
package com.pribenix.taipinghuihui.widget.mallhome;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mallpage.MallDetailFragment;
import com.pribenix.taipinghuihui.ui.minenew.lock.ACache;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;

public class MallFloatButton extends FrameLayout {

    public View contentView;
    public ImageView closeButton;
    public TextView priceText;
    public Context context;
    /**
     * Position state: 1 means resting in place, and 2 means rotated and pushed aside by slideOut.
     * The click handler reads it to decide between opening the screen and restoring the position.
     */
    public int viewStatus = 1;

    public ObjectAnimator upperAnimator;
    public ObjectAnimator lowerAnimator;
    public AnimatorSet scaleAnimatorSet;
    public AnimatorSet leftAnimatorSet;
    public AnimatorSet rightAnimatorSet;

    /**
     * Set only by a non-empty successful response; until then it is null and recordClose stores a
     * zero-second interval.
     */
    public String serverTime;

    public void resetPosition() {
        viewStatus = 1;
        if (contentView != null) {
            // The rotation and the translation are started as two separate 200 ms animations on
            // the same view, and they run together.
            contentView.animate().rotation(0).setDuration(200).start();
            contentView.animate().translationX(0).setDuration(200).start();
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void slideOut() {
        if (contentView != null) {
            viewStatus = 2;
            contentView.animate().rotation(-90).setDuration(200).start();
            // Rotates a quarter turn anticlockwise and shifts 155 px to the right, moving the
            // badge partly off its edge.
            contentView.animate().translationX(155).setDuration(200).start();
        }
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setCouponPrice(String price) {
        // Empty prices are ignored, so a blank value leaves the previous text showing.
        if (!TextUtils.isEmpty(price) && priceText != null) {
            priceText.setText(price);
        }
    }

    public void loadCouponPrice(MallDetailFragment mallDetailFragment) {
        // Any cached value counts as closed; the value written by recordClose only has to exist
        // until its interval runs out.
        String closeTime = ACache.get(context).getAsString("coupon_expiration_time");
        if (!TextUtils.isEmpty(closeTime)) {
            hide();
            return;
        }
        HttpUtil.getInstance()
                .createMallApi()
                .getCouponTotalAmount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network or parse failure hides the badge instead of showing a stale
                        // amount.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onNext(ResponseBean<String> responseBean) {
                        // A null body or an empty amount means there is nothing to offer, so the
                        // badge is hidden.
                        if (responseBean == null || TextUtils.isEmpty(responseBean.getData())) {
                            setVisibility(GONE);
                        } else {
                            setVisibility(VISIBLE);
                            setCouponPrice(responseBean.getData());
                            // Kept for recordClose so the close interval is measured from server
                            // time, not from the device clock.
                            serverTime = responseBean.getServerTime();
                        }
                    }
                });
    }

    public MallFloatButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MallFloatButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MallFloatButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Final so a subclass cannot override it while the constructors are calling it.
     */
    public final void initView(Context context) {
        this.context = context;
        // With a root passed, inflate attaches the layout to this frame and returns the frame
        // itself, so contentView and its animations act on the whole badge.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_mall_float_button, this);
        if (contentView != null) {
            contentView.setOnClickListener(v -> {
                if (viewStatus == 1) {
                    MineDiscountActivity.launch(context);
                } else {
                    resetPosition();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            priceText = contentView.findViewById(R.id.coupon_price_text);
            View leftCircle = contentView.findViewById(R.id.gift_left_circle);
            leftAnimatorSet = new AnimatorSet();
            // The left circle loops up 15 px and left 10 px and then returns, once every 600 ms;
            // the right circle mirrors it to the right.
            ObjectAnimator leftY = ObjectAnimator.ofFloat(leftCircle, View.TRANSLATION_Y, 1, -15, 1);
            leftY.setDuration(600).setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator leftX = ObjectAnimator.ofFloat(leftCircle, View.TRANSLATION_X, 1, -10, 1);
            leftX.setDuration(600).setRepeatCount(ValueAnimator.INFINITE);
            leftAnimatorSet.playTogether(leftX, leftY);
            leftAnimatorSet.start();
            View rightCircle = contentView.findViewById(R.id.gift_right_circle);
            rightAnimatorSet = new AnimatorSet();
            ObjectAnimator rightY = ObjectAnimator.ofFloat(rightCircle, View.TRANSLATION_Y, 1, -15, 1);
            rightY.setDuration(600).setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator rightX = ObjectAnimator.ofFloat(rightCircle, View.TRANSLATION_X, 1, 10, 1);
            rightX.setDuration(600).setRepeatCount(ValueAnimator.INFINITE);
            rightAnimatorSet.playTogether(rightX, rightY);
            rightAnimatorSet.start();
            // The upper and lower gift parts bob up 10 px on the same 600 ms cycle, so they stay
            // in step with the circles.
            upperAnimator = ObjectAnimator.ofFloat(contentView.findViewById(R.id.gift_upper), View.TRANSLATION_Y, 1, -10, 1);
            upperAnimator.setDuration(600).setRepeatCount(ObjectAnimator.INFINITE);
            upperAnimator.start();
            lowerAnimator = ObjectAnimator.ofFloat(contentView.findViewById(R.id.gift_lower), View.TRANSLATION_Y, 1, -10, 1);
            lowerAnimator.setDuration(600).setRepeatCount(ObjectAnimator.INFINITE);
            lowerAnimator.start();
            View center = contentView.findViewById(R.id.gift_center);
            scaleAnimatorSet = new AnimatorSet();
            // The centre pulses to 110% size and back, again in 600 ms loops that run until the
            // view is gone.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(center, View.SCALE_Y, 1, 1.1f, 1);
            scaleY.setDuration(600).setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(center, View.SCALE_X, 1, 1.1f, 1);
            scaleX.setDuration(600).setRepeatCount(ValueAnimator.INFINITE);
            scaleAnimatorSet.playTogether(scaleX, scaleY);
            scaleAnimatorSet.start();
            closeButton = contentView.findViewById(R.id.couponCloseImage);
            closeButton.setOnClickListener(v -> {
                // The badge is hidden before the close is recorded, so it disappears at once even
                // if the interval is zero.
                setVisibility(GONE);
                recordClose();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    // Keeps the button closed until the end of the server's current day
    public final void recordClose() {
        // A null or unparsable serverTime gives 0 seconds here.
        int interval = calculateRemainingSeconds(serverTime);
        ACache.get(context).put("coupon_expiration_time", "close", interval);
    }

    /**
     * Parses the server timestamp to milliseconds, rebuilds the same day at 23:59 from its date
     * part, and returns the gap in whole seconds. For example, a server time of 22:30:00 gives 89
     * minutes, which is 5340 seconds.
     */
    public final int calculateRemainingSeconds(String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return 0;
        }

        try {
            long st = DateFormatter.parseMillis(serverTime);
            String dataString = DateFormatter.formatDate(serverTime, "yyyy-MM-dd");
            // The minute-only "23:59" sets the target at the start of the last minute, so a time
            // such as 23:59:30 gives -30.
            String natureDay = dataString + " 23:59";
            long nt = DateFormatter.parseMillis(natureDay);
            return (int) ((nt - st) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
