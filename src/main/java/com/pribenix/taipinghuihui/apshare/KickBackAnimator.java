/*
 * Back-out easing evaluator that maps a fraction onto a curve that overshoots the end value
 * slightly and settles back (s = 1.70158). At t = 0 it returns the start value and at t = d the
 * end value. setDuration needs a non-zero value first, or t/d becomes 0/0 and the result is NaN.
 */
package com.pribenix.taipinghuihui.apshare;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float>
{
    private final float s = 1.70158f;
	float mDuration = 0;
	
	public void setDuration(float dur) {
		this.mDuration = dur;
	}

	@Override
	public Float evaluate(float fraction, Float startValue, Float endValue)
	{
		float startFloat = startValue;
		return calculate(fraction * mDuration, startFloat, endValue - startFloat, mDuration);
	}

	public Float calculate(float t, float b, float c, float d)
	{
		return c * ((t = t / d - 1) * t * ((s + 1) * t + s) + 1) + b;
	}
}
