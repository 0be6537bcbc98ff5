/*
 * List fragment for the not-purchased list: it hands its adapter, layout and presenter to
 * BaseListFragment and passes counts up to its host activity. onAttach requires the host to
 * implement OnNotPurchasedListener, and notifyNotPurchased forwards a count to it.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.app.Activity;

import app.base.presenter.FragmentPresenter;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.NotPurchasedAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.NotPurchasedPresenter;

//未购买
public class NotPurchasedFragment extends BaseListFragment {

    /**
     * Set in onAttach to the host activity; it stays null until then, so notifyNotPurchased does
     * nothing before attach.
     */
    public OnNotPurchasedListener listener;

    @Override
    public BaseQuickAdapter createAdapter() {
        return new NotPurchasedAdapter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_purchased;
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new NotPurchasedPresenter(this);
    }

    public interface OnNotPurchasedListener {
        void onNotPurchased(int count);
    }

    public void notifyNotPurchased(int count) {
        if (listener != null)
            listener.onNotPurchased(count);
    }

    @Override
    public void initViews() {
        // Shown when the list is empty: a two-line message and an icon-font glyph code.
        setEmptyContent("暂无客户，赶快将好商品分享出去，\n客户线索一手掌握", "\ue6b9");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with a message naming the activity, so a host that lacks
            // the interface fails at attach time.
            listener = (OnNotPurchasedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNotPurchasedListener");
        }
    }


}
