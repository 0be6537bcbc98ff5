/*
 * View that displays one coin status object.
 */
package app.mine.coin;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;

public interface CoinStatusView {

    void showCoinStatus(CoinStatusBean cd);
}
