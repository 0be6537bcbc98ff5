/*
 * Hosts a two-page pager with MyIndicator as its tab strip: the first page is
 * PurchaseOrderFragment and the second is OrderApprovalFragment. newInstance stores the isCurrent
 * flag in the fragment arguments, and onCreate copies it back into the field. initView builds the
 * pager, then opens page 1 when the flag is true or page 0 otherwise. No presenter is created.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseFragment;
import com.pribenix.taipinghuihui.view.indicator.MyIndicator;

import app.base.weakref.WeakRefHolder;
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderParentFragment extends MvpBaseFragment {


    @BindView(R.id.indicator)
    public MyIndicator indicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public boolean isCurrent;

    /**
     * Passing the flag through arguments instead of a constructor keeps it available when the
     * system recreates the fragment from saved state.
     */
    public static PurchaseOrderParentFragment newInstance(boolean isCurrent) {
        PurchaseOrderParentFragment purchaseOrderParentFragment = new PurchaseOrderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCurrent", isCurrent);
        purchaseOrderParentFragment.setArguments(bundle);
        return purchaseOrderParentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_order_parent;
    }

    @Override
    public void initView(View view) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PurchaseOrderFragment.newInstance());
        fragments.add(OrderApprovalFragment.newInstance());
        // Fragments and titles are matched by position, so the first title labels
        // PurchaseOrderFragment and the second labels OrderApprovalFragment; adding a page needs a
        // title at the same index.
        indicator.withViewpage(viewPager)
                .withActivity(getActivity())
                .withFragments(fragments)
                .withArgs("直购/跟标订单", "竞价订单")
                .withConfig(new MyAdapterConfig() {
                    // Only isHideLine and titleNormalColor change the inherited config; textSize
                    // returns the inherited value unchanged.
                    @Override
                    public float textSize() {
                        return super.textSize();
                    }

                    @Override
                    public boolean isHideLine() {
                        return true;
                    }
                    @Override
                    public String titleNormalColor() {
                        return "#999999";
                    }

                })
                .initWithFragment(this);
        selectTab(isCurrent ? 1 : 0);
    }
    @Override
    public WeakRefHolder createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isCurrent = getArguments().getBoolean("isCurrent");
        }
    }
    /**
     * Indexes other than 0 and 1 are ignored, and nothing happens while the pager field is still
     * null.
     */
    public final void selectTab(int index) {
        if (viewPager != null) {
            switch (index) {
                case 0:
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }
}
