/*
 * View for a special-agency page: the agency list, a list of storey goods, empty and loading
 * states, and start and end of load-more.
 */
package app.mall.page.channel;

import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgencyList;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

import java.util.List;

public interface SpecialAgencyView {
    void onRefresh();

    void showLoading();

    void showSpecialAgency(SpecialAgencyList agencyList);

    void showStoreyGoods(List<StoreyGoodsBean> result);

    void showEmpty();

    void onLoadMoreEnd();

    void onLoadMoreStart();
}
