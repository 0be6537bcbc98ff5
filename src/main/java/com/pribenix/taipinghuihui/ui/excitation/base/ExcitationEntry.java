/*
 * Asks the server whether the user is an incentive user and keeps the application's inspire flag
 * in step with the answer, delivering the result as a Boolean on the main thread.
 */
package com.pribenix.taipinghuihui.ui.excitation.base;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import rx.Subscriber;

public class ExcitationEntry {


    /**
     * @description 激励登录
     *  <p>
     *  <br/>
     */
    public static void loginInspire(Subscriber<Boolean> subscriber){
        HttpUtil.getInstance().getApiService().inspireLogin()
                .map(bean ->{
                    // Only a response with state "SUCCESS" and code 200 counts; data 0 yields
                    // false and clears the flag, any other value yields true and sets it. A failed
                    // response yields false and leaves the flag alone.
                    if("SUCCESS".equals(bean.getState())&&bean.getCode()==200){
                        if(bean.getData()==0){
                            if(TaipingApplication.tpApp.isInspire()){
                                TaipingApplication.getInstanse().setInspire(false);
                            }

                            return false;
                        }

                    if(!TaipingApplication.tpApp.isInspire()){
                            TaipingApplication.getInstanse().setInspire(true);
                        }
                        return true;
                    }else{
                        return false;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
