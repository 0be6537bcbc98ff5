package com.pribenix.taipinghuihui.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.taipinghuihui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The conversation tab of MainActivity (employees' third tab): two pages, the IM conversation list
 * (MessageFragment, page 0) and the contacts (ContactFragment, page 1), switched by the two titles
 * on top or by swiping.
 */
public class ConversationFragment extends Fragment {

    public ViewPager viewPager;
    public TextView[] titles;
    public int pendingPage = 0;

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.conversation_pager);
        titles = new TextView[]{view.findViewById(R.id.conversation_tab_message), view.findViewById(R.id.conversation_tab_contact)};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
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
            int page = i;
            titles[i].setOnClickListener(v -> selectPage(page));
        }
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
        return new JSONObject().put("spm_b_code", "tphh_app_message").put("spm_b_name", "会话");
    }
}
