/*
 * Chooses which fragment from a fixed list fills one container in a FragmentActivity, using
 * replace transactions. currentIndex remembers the shown position and starts at -1 for none.
 * select uses it to skip a repeated choice. When animationEnabled is set, beginTransaction
 * compares it with the new index to pick the slide direction. The nested gesture detector and
 * click interface only declare types.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.pribenix.taipinghuihui.R;

import java.util.List;

public class CategoryMenuAdapter {

    public FragmentActivity activity;
    public int containerId;
    public List<Fragment> fragments;
    /**
     * -1 means nothing is shown yet, so the first select always goes through; with animations on
     * it takes the push-left pair, since any valid index is greater.
     */
    public int currentIndex = -1;

    public CategoryMenuAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId) {
        this.fragments = fragments;
        this.activity = activity;
        this.containerId = containerId;
    }

    public void select(int position) {
        // Choosing the position already shown returns without replacing the fragment with itself.
        if (currentIndex == position) {
            return;
        }
        showFragment(position);
    }

    public void showFragment(int fragmentIndex) {
        // fragmentIndex must be a valid index into fragments.
        Fragment fragment = fragments.get(fragmentIndex);
        FragmentTransaction ft = beginTransaction(fragmentIndex);
        // The tag carries the index, e.g. position 2 is tagged "frag_tag_2".
        ft.replace(containerId, fragment, "frag_tag_" + fragmentIndex);
        // currentIndex is set before the commit; beginTransaction has already used the old value
        // to choose the animation direction.
        currentIndex = fragmentIndex;
        ft.commit();
    }

    /**
     * Off by default, so transactions use no custom animation unless a caller turns this on.
     */
    public boolean animationEnabled = false;

    public final FragmentTransaction beginTransaction(int newIndex) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (animationEnabled) {
            // A higher index, e.g. moving from 1 to 3, uses the push-left pair; an equal or lower
            // index uses the push-right pair.
            if (newIndex > currentIndex) {
                ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
            }
        }

        return ft;
    }

    /**
     * Adds a settable View field to a plain GestureDetector; no code in this class sets or reads
     * it.
     */
    public class MyGestureDetector extends GestureDetector {
        public View view;

        public MyGestureDetector(Context context, OnGestureListener listener) {
            super(context, listener);
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    public interface OnMenuClickListener extends View.OnClickListener {
        void onDoubleClick(View v);
    }

}
