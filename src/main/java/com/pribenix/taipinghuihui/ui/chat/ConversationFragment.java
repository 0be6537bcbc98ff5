/*
 * Builds the tab's pager and keeps the two title views' selected state in step with the current
 * page, whether the page changes by a tap or by a swipe. A page requested before the view exists
 * is held in pendingPage and applied at the end of initViews. View references are dropped in
 * onDestroyView. No presenter is created.
 */
package com.pribenix.taipinghuihui.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.mvp.base.DestroyAware;

/**
 * The conversation tab of MainActivity (employees' third tab): two pages, the IM conversation list
 * (MessageFragment, page 0) and the contacts (ContactFragment, page 1), switched by the two titles
 * on top or by swiping. A lazy fragment itself, so that its two lazy pages load when shown.
 */
public class ConversationFragment extends BaseLazyMvpFragment<DestroyAware> {

    public ViewPager viewPager;
    public TextView[] titles;
    /**
     * A fragment field, so it outlives view recreation; the next initViews reopens the last
     * selected page.
     */
    public int pendingPage = 0;

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public DestroyAware createPresenter() {
        return null;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initViews(@NonNull View view) {
        viewPager = view.findViewById(R.id.conversation_pager);
        titles = new TextView[]{view.findViewById(R.id.conversation_tab_message), view.findViewById(R.id.conversation_tab_contact)};
        // With this behaviour the pager calls setUserVisibleHint on its child pages as they come
        // and go, which the lazy pages use to load when shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so a new instance here does not replace an existing page.
                return position == 0 ? MessageFragment.Companion.newInstance() : ContactFragment.Companion.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTitle(position);
            }
        });
        for (int i = 0; i < titles.length; i++) {
            // A fresh copy for each loop step, so each lambda selects its own page.
            int page = i;
            titles[i].setOnClickListener(v -> selectPage(page));
        }
        // Applies a page chosen earlier, or page 0 by default.
        selectPage(pendingPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager = null;
        titles = null;
    }

    /** 0 = conversations, 1 = contacts; kept until the view exists. */
    public void selectPage(int page) {
        pendingPage = page;
        if (viewPager != null) {
            // Without animation; markTitle is called directly as well, because setting the item
            // that is already current does not fire onPageSelected.
            viewPager.setCurrentItem(page, false);
            markTitle(page);
        }
    }

    public final void markTitle(int page) {
        for (int i = 0; i < titles.length; i++) {
            titles[i].setSelected(i == page);
        }
    }

    public JSONObject getProperties() throws JSONException {
        // Built fresh on each call, so callers may add keys to it freely.
        return new JSONObject().put("spm_b_code", "tphh_app_message").put("spm_b_name", "会话");
    }
}
