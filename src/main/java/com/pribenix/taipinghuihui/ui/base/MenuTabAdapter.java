package com.pribenix.taipinghuihui.ui.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * The bottom tab bar of MainActivity: forwards taps on the menu views to the listener (a second
 * tap within 300 ms also reports a double click) and shows one of the fragments in the container,
 * adding it on first use under the tag "frag_tag_" + index and hiding the others.
 */
public class MenuTabAdapter {

    public interface OnMenuClickListener {
        void onClick(View v);

        void onDoubleClick(View v);
    }

    public static final long DOUBLE_CLICK_MILLIS = 300L;

    public FragmentActivity activity;
    public List<View> menus;
    public List<Fragment> fragments;
    public int containerId;
    public int currentIndex = -1;
    public OnMenuClickListener onMenuClickListener;
    public View lastClicked;
    public long lastClickTime;

    public MenuTabAdapter(FragmentActivity activity, List<View> menus, List<Fragment> fragments, int containerId) {
        this.activity = activity;
        this.menus = menus;
        this.fragments = fragments;
        this.containerId = containerId;
        for (View menu : menus) {
            menu.setOnClickListener(this::onMenuClick);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.onMenuClickListener = listener;
    }

    public final void onMenuClick(View v) {
        if (onMenuClickListener == null) {
            return;
        }
        long now = System.currentTimeMillis();
        boolean twice = v == lastClicked && now - lastClickTime < DOUBLE_CLICK_MILLIS;
        lastClicked = v;
        lastClickTime = now;
        onMenuClickListener.onClick(v);
        if (twice) {
            onMenuClickListener.onDoubleClick(v);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        return currentIndex < 0 ? null : fragments.get(currentIndex);
    }

    /** Shows fragments[index] (an index past the list is ignored). */
    public void switchFragment(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(containerId, fragment, "frag_tag_" + i);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // at once, so a quick second switch sees the fragment added
        transaction.commitNowAllowingStateLoss();
        currentIndex = index;
    }
}
