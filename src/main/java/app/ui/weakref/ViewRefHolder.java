/*
 * WeakRefHolder with its type fixed to LimitRebateView.
 */
package app.ui.weakref;

import app.base.weakref.WeakRefHolder;
import app.ui.index.LimitRebateView;

public class ViewRefHolder extends WeakRefHolder<LimitRebateView> {
}
