/*
 * Model layer for the clue list. getCluesList passes the user sid and page number to the mall
 * API's tracked-customer-clues request. It returns that Observable with no mapping or scheduling
 * added, so the caller subscribes and chooses threads.
 */
package com.pribenix.taipinghuihui.ui.guest.clues;

import com.pribenix.taipinghuihui.basic.mvp.BaseModel;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.core.Observable;

import app.mvp.base.ServiceProvider;

import java.util.List;

public class CluesModel extends BaseModel implements CluesContact.Model {


    public CluesModel(ServiceProvider sp) {
        super(sp);
    }

    @Override
    public Observable<ResponseBean<List<CustomerCluesBean>>> getCluesList(String userSid,int page) {

        return HttpUtil.getInstance().createMallApi().getTrackedCustomerClues(userSid, page);

    }

}
