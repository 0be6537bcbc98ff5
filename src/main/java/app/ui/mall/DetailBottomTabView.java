/*
 * Contract for receiving the list of bottom tabs to display.
 */
package app.ui.mall;

import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;

import java.util.List;

public interface DetailBottomTabView {

    void showBottomTabs(List<DetailBottomTabBean> data);
}
