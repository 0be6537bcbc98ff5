/*
 * Contract for a fans screen: show first- or second-level fan lists, empty and error states, and
 * paging completion.
 */
package app.ui.index;

import com.pribenix.taipinghuihui.ui.index.bean.FansBean;

import java.util.List;

public interface FansView {

    void showFansFirst(List<FansBean> data);

    void showFansSecond(List<FansBean> data);

    void showEmpty();

    void hideEmpty();

    void showError();

    void onLoadMore();

    void onRefreshDone();
}
