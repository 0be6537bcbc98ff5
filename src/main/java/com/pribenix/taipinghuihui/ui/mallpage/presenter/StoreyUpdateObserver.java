/*
 * On a 200 code, attaches a storey's image-text list to the presenter's storey with that id and
 * asks the view to update it at the returned index; errors are only logged.
 */
package com.pribenix.taipinghuihui.ui.mallpage.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import app.net.observer.ToastErrorObserver;

import java.util.List;

public class StoreyUpdateObserver extends ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>> {

    private final MallDetailPresenter presenter;
    private final String storeyId;


    public StoreyUpdateObserver(MallDetailPresenter presenter, String storeyId) {
        this.presenter = presenter;
        this.storeyId = storeyId;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(ResponseBean<List<StoreyImgTxtBean>> responseBean) {
        if (presenter.ref == null || presenter.ref.get() == null) {
            return;
        }
        if (responseBean.getCode() == 200) {
            List<StoreyImgTxtBean> model = responseBean.getData();
            // The data is attached even when null, and position 0 also covers an id that is not
            // found.
            int position = presenter.attachStoreyData(storeyId, model);
            presenter.ref.get().updateStoreyImgTxt(model, position);
        }
    }
}
