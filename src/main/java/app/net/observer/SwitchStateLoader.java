/*
 * Fetches a switch state from the loginInspire call and delivers it as a Boolean to the given
 * observer on the RxUtils schedulers. Along the way it matches the application's user-inspired
 * flag to the data value in the response.
 */
package app.net.observer;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observer;

public class SwitchStateLoader {
    public static void loadSwitchState(Observer<Boolean> stateObserver) {
        HttpUtil.getInstance()
                .getMainApi()
                .loginInspire()
                .map(response -> {
                    // Both state "SUCCESS" and code 200 are needed; any other response emits false
                    // and leaves the flag as it is.
                    if ("SUCCESS".equals(response.getState()) && (response.getCode() == 200)) {
                        // Data 0 emits false and clears the flag; any other value, such as 1,
                        // emits true and sets it. The flag is written only when it differs.
                        if (response.getData() == 0) {
                                if (TaipingApplication.instance.isUserInspired()) {
                                    TaipingApplication.getInstance().setUserInspired(false);
                                }
                                return false;
                            } else {
                                if (!TaipingApplication.instance.isUserInspired()) {
                                    TaipingApplication.getInstance().setUserInspired(true);
                                }
                                return true;
                            }
                    } else {
                        return false;
                    }
                }
                )
                .compose(RxUtils.applySchedulers())
                .subscribe(stateObserver);
    }
}
