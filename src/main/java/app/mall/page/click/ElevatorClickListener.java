/*
 * Click handler that captures a set of elevator-tab state when it is built and, on each click,
 * hands all of it plus the clicked view to MallDetailAdapter.onElevatorTabClick. It adds no logic
 * of its own; every field is final and set once in the constructor, so each instance stands for
 * one tab's fixed snapshot. The list and the AtomicInteger are held by reference, so any change
 * made through them is seen by every listener built with the same objects.
 */
package app.mall.page.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mallpage.adapter.CacheElevatorBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.MallDetailAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ElevatorClickListener implements View.OnClickListener {
    private final MallDetailAdapter adapter;
    private final TextView firstTab;
    private final TextView secondTab;
    private final TextView thirdTab;
    private final int tabIndex;
    private final int tabCount;
    private final List elevatorList;
    private final AtomicInteger clickCounter;
    private final CacheElevatorBean elevatorBean;
    private final StoreyBean storeyBean;
    private final MagicIndicator indicator;
    private final LinearLayout indicatorContainer;
    /**
     * Fixed at construction, so it reflects the state when the listener was made, not at click
     * time.
     */
    private final boolean scrolled;

    public ElevatorClickListener(MallDetailAdapter adapter, TextView firstTab, TextView secondTab, TextView thirdTab, int tabIndex, int tabCount, List elevatorList, AtomicInteger clickCounter, CacheElevatorBean elevatorBean, StoreyBean storeyBean, MagicIndicator indicator, LinearLayout indicatorContainer, boolean scrolled) {
        this.adapter = adapter;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.tabIndex = tabIndex;
        this.tabCount = tabCount;
        this.elevatorList = elevatorList;
        this.clickCounter = clickCounter;
        this.elevatorBean = elevatorBean;
        this.storeyBean = storeyBean;
        this.indicator = indicator;
        this.indicatorContainer = indicatorContainer;
        this.scrolled = scrolled;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match onElevatorTabClick's parameter list, with the clicked view
        // passed last.
        this.adapter.onElevatorTabClick(this.firstTab, this.secondTab, this.thirdTab, this.tabIndex, this.tabCount, this.elevatorList, this.clickCounter, this.elevatorBean, this.storeyBean, this.indicator, this.indicatorContainer, this.scrolled, view);
    }
}
