/*
 * Builds a like button from an inflated icon and a ScrollTextView count, laid out horizontally
 * with equal padding on every side. A click, while the enabled field is true, flips the liked
 * flag, bounces the icon, moves likeCount by one, calls the listener and rolls the count view to
 * the new number. It then starts a ring that grows from the centre and fades out. dispatchDraw
 * paints that ring from ringRadius and ringPaint, which the ring animator changes on each frame.
 * initView must inflate the layout before loadResources runs, because loadResources writes to the
 * child views it finds.
 */
package com.pribenix.taipinghuihui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import app.util.ScreenUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞按钮
 */

public class PraiseView extends LinearLayout implements View.OnClickListener {

    // 监听点赞回调接口
    public IPraiseListener listener;

    // 样式参数
    public Drawable likedDrawable; // 点赞状态的图标
    public Drawable unlikedDrawable; // 未点赞状态的图标
    public int countTextSize; // 点赞数字的大小
    public int countTextColor; // 点赞数字的颜色

    public boolean liked; // 是否已点赞
    /**
     * Writing this field directly does not update countView; only toggleLike passes the count on.
     */
    public int likeCount; // 点赞数

    public ImageView icon; // 图标视图
    public ScrollTextView countView; // 点赞数视图

    /**
     * Built on the first toggle and reused afterwards, so every toggle plays the same 1 → 1.3 →
     * 0.9 → 1 bounce.
     */
    public AnimatorSet scaleAnimator; // ImageView更换点击状态时使用的缩放动画

    /**
     * Separate from View.isEnabled: when false, onClick only records the click and leaves the
     * state unchanged.
     */
    public boolean enabled = true;

    public int ringColor = Color.parseColor("#E73256");
    public Paint ringPaint = new Paint();
    /**
     * Radius in px that dispatchDraw uses; it starts at 0, and the ring animator sets it back to 0
     * on its last frame.
     */
    public int ringRadius = 0;
    public int maxRadius; // 波纹圆的最大半径

    public ValueAnimator ringAnimator;

    /**
     * Serves both as the padding on every side and as the gap kept between the ring's largest
     * circle and the nearer edges of the view.
     */
    public static final int CIRCLE_INSET = ScreenUtil2.dpToPx(8.0F);
    public static final int PADDING = CIRCLE_INSET;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children, so the ring sits on top of the icon and the count and is
        // centred on the whole view.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, ringRadius, ringPaint);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        // The layout is inflated into this view itself, so iv_icon and scroll_text_view become
        // direct children that the lookups below can find.
        inflate(context, R.layout.praise_view, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(PADDING, PADDING, PADDING, PADDING);
        setOnClickListener(this);

        icon = findViewById(R.id.iv_icon);
        countView = findViewById(R.id.scroll_text_view);

        // Attributes are read by raw index, so these numbers must follow the order the PraiseView
        // styleable declares; drawables that are not set stay null here and loadResources fills
        // them in.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PraiseView);
        countTextSize = typedArray.getDimensionPixelSize(3, ScreenUtil2.spToPx(12.0F));
        countTextColor = typedArray.getColor(2, Color.parseColor("#8C8C8C"));
        likedDrawable = typedArray.getDrawable(1);
        unlikedDrawable = typedArray.getDrawable(4);
        typedArray.recycle();

        loadResources();
    }

    public final void loadResources() {
        if (likedDrawable == null) {
            likedDrawable = getResources().getDrawable(R.drawable.icon_likes);
        }
        if (unlikedDrawable == null) {
            unlikedDrawable = getResources().getDrawable(R.drawable.icon_unlike);
        }

        // liked is still false during construction, so the unliked icon shows until setLiked or a
        // click changes it.
        icon.setImageDrawable(liked ? likedDrawable : unlikedDrawable);

        countView.setStyle(countTextColor, countTextSize);

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ScreenUtil2.dpToPx(2.0F));
    }

    /**
     * The click is recorded with the analytics helper in both branches, so a disabled button still
     * reports taps.
     */
    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        if (!enabled) {
            BeidouAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        toggleLike();
        startRingAnimation();
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Swaps the icon only, with no animation; likeCount, the count view and the listener are not
     * touched.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        icon.setImageDrawable(liked ? likedDrawable : unlikedDrawable);
    }

    public void toggleLike() {
        setLiked(!liked);

        // Cancelling a running bounce before start() makes a quick second tap restart from scale 1
        // rather than run two sets at once.
        if (scaleAnimator == null) {
            scaleAnimator = createScaleAnimator(icon, 1F, 1.3F, 0.9F, 1F);
        } else {
            scaleAnimator.cancel();
        }
        scaleAnimator.start();

        if (liked) {
            likeCount++;
        } else {
            // Unliking at a count of 0 keeps it at 0, so this path never passes a negative count
            // to the listener.
            if (likeCount > 0) {
                likeCount--;
            }
        }

        listener.like(liked, likeCount);
        // The count view shows likeCount, animating the last step from its own value.
        countView.animateToValue(likeCount);
    }

    /**
     * Animates scaleX and scaleY through the same keyframes in parallel, 600 ms each; the caller
     * has to start the returned set.
     */
    public static AnimatorSet createScaleAnimator(View view, float... values) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, values);
        scaleXAnimator.setDuration(600);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, values);
        scaleYAnimator.setDuration(600);
        List<Animator> animators = new ArrayList<>(2);
        animators.add(scaleXAnimator);
        animators.add(scaleYAnimator);
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    public final void startRingAnimation() {
        // maxRadius = min(width, height) / 2 - CIRCLE_INSET; for example, a 120×80 px view with a
        // 16 px inset gives 40 - 16 = 24 px.
        updateMaxRadius();

        // A fast repeat tap cancels the old ring, so two animators never write ringRadius at the
        // same time.
        if (ringAnimator != null && ringAnimator.isRunning()) {
            ringAnimator.cancel();
        }

        ringAnimator = ValueAnimator.ofInt(0, maxRadius);
        ringAnimator.setDuration(400);
        ringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringRadius = (int) animation.getAnimatedValue();
                // On the last frame the radius drops back to 0, so the ring does not stay drawn at
                // full size.
                if (ringRadius >= maxRadius) {
                    ringRadius = 0;
                }
                // Alpha falls linearly as the radius grows, (maxRadius - ringRadius) / maxRadius ×
                // 255; for example, radius 12 of 24 gives 127.
                ringPaint.setColor(ColorUtils.setAlphaComponent(
                        ringColor, (int) ((maxRadius - ringRadius) * 1.0F / maxRadius * 255.0F)));
                invalidate();
            }
        });
        ringAnimator.start();
    }

    public final void updateMaxRadius() {
        maxRadius = Math.min(getWidth(), getHeight()) / 2 - CIRCLE_INSET;
    }

    /**
     * Called after each enabled click with the new liked state and the count already changed by
     * one.
     */
    public interface IPraiseListener {
        void like(boolean result, int likeCount);
    }

}
