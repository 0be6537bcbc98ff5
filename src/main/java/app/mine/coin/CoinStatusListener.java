/*
 * Receives either a coin status result or an error message.
 */
package app.mine.coin;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;

public interface CoinStatusListener {

    void onCoinStatus(CoinStatusBean data);

    void onCoinStatusError(String msg);
}
