/*
 * Lists purchases with PurchasedAdapter and PurchasedPresenter inside the shared list-fragment
 * base. The count is forwarded to the hosting activity through OnPurchasedListener. The host must
 * implement that interface, because onAttach casts it and otherwise fails.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.app.Activity;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.PurchasedAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.PurchasedPresenter;

import app.base.presenter.FragmentPresenter;

public class PurchasedFragment extends BaseListFragment {

    public interface OnPurchasedListener {
        void onPurchased(int cnt);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PurchasedAdapter(getActivity());
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new PurchasedPresenter(this);
    }

    /**
     * Called with a count, which is relayed to the host. It does nothing if the fragment has not
     * been attached yet, because listener is still null then.
     */
    public void notifyPurchased(int cnt) {
        if (listener != null)
            listener.onPurchased(cnt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchased;
    }

    @Override
    public void initViews() {
        // Sets the text and icon argument shown when the list is empty.
        setEmptyContent("暂无客户，赶快将好商品分享出去，\n客户线索一手掌握", "\ue6b9");
    }
    
    public OnPurchasedListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming it, rather than on the first notifyPurchased call.
            listener = (OnPurchasedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnPurchasedListener");
        }
    }
}
