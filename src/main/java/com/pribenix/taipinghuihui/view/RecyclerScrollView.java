/*
 * A ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically more than the system touch slop since the press; until then it leaves interception to
 * ScrollView's own logic.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 类描述： 解决 RecyclerView 嵌套在 ScrollView 中滚动不灵敏的问题<br>
 */
public class RecyclerScrollView extends ScrollView
{
	//记录上次触发的Y坐标
	public int downY;
	//判定为拖动的最小移动像素
	public int touchSlop;

	public RecyclerScrollView(Context context)
	{
		super(context);
		setSlop(context);
	}

	public RecyclerScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setSlop(context);
	}

	public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setSlop(context);
	}

	private void setSlop(Context context)
	{
		ViewConfiguration vc = ViewConfiguration.get(context);
		// The slop is scaled to the screen density, so the threshold is the same physical distance
		// on every device.
		touchSlop = vc.getScaledTouchSlop();
	}

	@Override public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		int action = ev.getAction();
		//这里没有用e.getY(),而是e.getRawY(),避免如果父布局也发生移动无法判断位移
		switch (action){
			case MotionEvent.ACTION_DOWN:
			{
				downY = (int) ev.getRawY();
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				int moveY = (int) ev.getRawY();
				//判定机制
				if (Math.abs(moveY - downY) > touchSlop){
					// Only vertical travel is compared here; returning true hands the rest of the
					// gesture to this ScrollView.
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
