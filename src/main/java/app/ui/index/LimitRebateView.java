/*
 * Contract for showing rebate data, a message, and ending progress.
 */
package app.ui.index;

import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;

public interface LimitRebateView {

    void showRebates(LimitRebateBean data);

    void showMessage(String msg);

    void hideProgress();


}
