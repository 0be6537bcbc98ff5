/*
 * Pages through a list of code strings in a ViewPager and shows a position counter such as 2/5.
 * FilterPresenter loads the list and returns it through onSuccess, which fills CollarPagerAdapter
 * and refreshes the counter.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.excitation.adapter.CollarPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import app.excitation.presenter.FilterPresenter;
import app.ui.callback.rx.ResultCallback;

import java.util.List;

/**
 * 连续领用码
 */
public class MoreCollarCodesActivity extends BaseWithEmptyActivity implements ViewPager.OnPageChangeListener, ResultCallback<List<String>> {
    @BindView(R.id.tv_card_index)
    public TextView tvCardIndex;

    @BindView(R.id.vp)
    public ViewPager viewPager;
    public FilterPresenter presenter;

    public CollarPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.filter_inspire;
    }

    @Override
    public void initViews() {
        setTitle("领用码");
        presenter = new FilterPresenter(this);
        adapter = new CollarPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Keeps up to ten pages on each side of the current one alive, so swiping back and forth
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void loadData(boolean isLoadMore) {
        presenter.load(isLoadMore);
    }


    @Override
    public void onSuccess(List<String> codes) {
        adapter.setItems(codes);
        // ViewPager does not fire onPageSelected for the page already shown, so the counter is set
        // here directly; with three codes on page 0 it reads 1/3. An empty list leaves the
        // previous counter text.
        if (adapter.getCount() > 0) {
            onPageSelected(viewPager.getCurrentItem());
        }
    }



    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        tvCardIndex.setText((i + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
