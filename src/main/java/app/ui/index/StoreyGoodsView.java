/*
 * Contract for a goods list that can be replaced, extended, updated at a position, or cleared.
 */
package app.ui.index;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

import java.util.List;

public interface StoreyGoodsView {

    void showGoods(List<StoreyGoodsBean> data);

    void showGoodsMore(List<StoreyGoodsBean> data);

    void showGoodsAt(List<StoreyGoodsBean> data, int pos);

    void clearGoods();
}
