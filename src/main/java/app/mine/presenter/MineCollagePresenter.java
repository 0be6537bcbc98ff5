/*
 * Empty subclass of WeakRefHolder, typed to hold a CoinStatusListener.
 */
package app.mine.presenter;

import app.base.weakref.WeakRefHolder;
import app.mine.coin.CoinStatusListener;

public class MineCollagePresenter extends WeakRefHolder<CoinStatusListener> {
}
