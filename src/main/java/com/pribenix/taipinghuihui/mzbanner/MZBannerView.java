/*
 * Holds a pager child, a private copy of the page data and a holder creator. setPages fills the
 * data and installs a fresh adapter, which builds each page through a new holder. A self-reposting
 * Runnable advances the page while the playing flag is set. start, pause and window detach all
 * cancel any pending turn first, so at most one turn is queued at a time.
 */
package com.pribenix.taipinghuihui.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pribenix.taipinghuihui.mzbanner.holder.MZHolderCreator;
import com.pribenix.taipinghuihui.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages made by holders, shown in the app's CustomViewPager; start() turns the pages
 * on a timer (wrapping round at the end), pause() stops it.
 */
public class MZBannerView<T> extends RelativeLayout {

    private final CustomViewPager viewPager;
    /**
     * A private copy, so later changes to the caller's list do not reach the pager until setPages
     * runs again.
     */
    private final List<T> datas = new ArrayList<>();
    private MZHolderCreator holderCreator;
    /**
     * Milliseconds between turns. The task reads it on each repost, so a change applies from the
     * next post.
     */
    private int delayedTime = 3000;
    private boolean playing;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one page the task stops without reposting, so start on such a banner
            // has no further effect.
            if (playing && datas.size() > 1) {
                // Wraps to the first page after the last; with 3 pages, item 2 goes to (2+1)%3 =
                // 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                // Reposts itself, so turning continues until pause removes it or playing turns
                // false.
                postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CustomViewPager(context);
        // A generated id keeps the pager's id unique inside the window's view tree.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> pages, MZHolderCreator creator) {
        datas.clear();
        if (pages != null) {
            datas.addAll(pages);
        }
        holderCreator = creator;
        // A new adapter each time makes the pager rebuild its pages from the new data.
        viewPager.setAdapter(new BannerAdapter());
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void start() {
        // Cancels any pending turn first, so repeated start calls never stack timers.
        pause();
        playing = true;
        postDelayed(turnTask, delayedTime);
    }

    public void pause() {
        playing = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so the posted task does not keep running once the view has left the
        // window.
        pause();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // holderCreator must already be set by setPages. Each page gets a fresh holder.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // The holder receives the position and the matching item from datas.
            holder.onBind(container.getContext(), position, datas.get(position));
            container.addView(view);
            // The view itself is the key object, which is why isViewFromObject compares it with
            // ==.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
