/*
 * Loads an inspire detail and turns it into the ordered row list that a detail screen shows, and
 * also lets the user receive the inspire goods. The view is reached through the ref inherited from
 * WeakRefHolder, so the callbacks check ref before using it. receiveInspire posts a RequestInspire
 * and, on code 200, calls loadDetail again so the screen is rebuilt from fresh data.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.excitation.view.InspireDetailContract;
import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

public class InspireDetailPresenter extends WeakRefHolder<InspireDetailContract> {




    public void loadDetail(String sid){
        HttpUtil.getInstance().getMainApi()
                .getInspireDetail(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireDetailRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<InspireDetailRootBean> inspireDetailRootBeanResponseBean) {

                        // Both the ref and the view it holds are checked, since ref.get() returns
                        // null once the view is collected.
                        if(ref == null || ref.get() == null) return;
                        // showError is called on each response that gets past the ref check,
                        // before the code is examined. The calls that follow then update the view
                        // according to the result.
                        ref.get().showError();
                        if (inspireDetailRootBeanResponseBean != null){

                            // Both a 200 code and non-null data are required. A 200 reply with
                            // null data takes the else branch and shows the server message.
                            if(inspireDetailRootBeanResponseBean.getCode() == 200 && inspireDetailRootBeanResponseBean.getData() != null){
                                ref.get().showRootDetail(inspireDetailRootBeanResponseBean.getData());

                                List<InspireDetailBean> list = new ArrayList<>();

                                // The list is built in a fixed order of item types: one title
                                // row, one goods row for each user good, then the QR and time
                                // rows, then two bottom rows.
                                list.add(new InspireDetailBean(InspireDetailBean.TYPE_TITLE,inspireDetailRootBeanResponseBean.getData()));

                                if(inspireDetailRootBeanResponseBean.getData().getUserGoodList() != null && inspireDetailRootBeanResponseBean.getData().getUserGoodList().size() > 0){

                                    // Example: a detail with three user goods yields eight rows
                                    // (title, three goods, QR, time and two bottom rows), and one
                                    // with no goods yields five.
                                    for(int i = 0;i<inspireDetailRootBeanResponseBean.getData().getUserGoodList().size();i++){
                                        InspireDetailBean bean = new InspireDetailBean(InspireDetailBean.TYPE_GOODS,inspireDetailRootBeanResponseBean.getData(),inspireDetailRootBeanResponseBean.getData().getUserGoodList().get(i));
                                        list.add(bean);
                                    }

                                }

                                    // The QR, time and bottom rows are added even when the good list
                                    // is null or empty.
                                    list.add(new InspireDetailBean(InspireDetailBean.TYPE_QR,inspireDetailRootBeanResponseBean.getData()));
                                    list.add(new InspireDetailBean(InspireDetailBean.TYPE_TIME,inspireDetailRootBeanResponseBean.getData()));
                                    // The bottom rows carry only their type and no detail data,
                                    // and two separate instances are added.
                                    InspireDetailBean otherBean = new InspireDetailBean(InspireDetailBean.TYPE_BOTTON);
                                    InspireDetailBean otherBean2 = new InspireDetailBean(InspireDetailBean.TYPE_BOTTON);
                                    list.add(otherBean);
                                    list.add(otherBean2);

                                // showList also switches the status view to the list.
                                ref.get().showList(list);


                            }else {
                                ref.get().onError(inspireDetailRootBeanResponseBean.getMessage());
                            }

                        }else{
                            ref.get().onError("数据异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ref != null){
                            // On a transport error the view gets showError and then a fixed
                            // data-error message. super.onError is not called here, so
                            // ToastErrorObserver's own handling does not run.
                            ref.get().showError();
                            ref.get().onError("数据异常");
                        }
                    }


                });
    }

    /**
     * Request body for affirmInspireGoods, turned into JSON by HttpUtil.toJsonBody. It holds the
     * sid and the isDiscount flag passed to receiveInspire.
     */
    public class RequestInspire{
        public String inspireUserSid;
        public boolean isDiscount;

        public RequestInspire(String inspireUserSid,boolean isDiscount) {
            this.inspireUserSid = inspireUserSid;
            this.isDiscount = isDiscount;
        }

        public String getInspireUserSid() {
            return inspireUserSid;
        }

        public boolean isDiscount() {
            return isDiscount;
        }

        public void setDiscount(boolean discount) {
            isDiscount = discount;
        }

        public void setInspireUserSid(String inspireUserSid) {
            this.inspireUserSid = inspireUserSid;
        }


    }

    public void receiveInspire(String sid,boolean isDiscount){

        // showContent is called once before the request is sent and again after a 200 reply.
        if(ref != null) ref.get().showContent();
        InspireDetailPresenter.RequestInspire requestInspire = new RequestInspire(sid,isDiscount);

        HttpUtil.getInstance().getMainApi()
                .affirmInspireGoods(HttpUtil.toJsonBody(requestInspire))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(ref != null){
                            ref.get().showError();
                            // On code 200 the server message is shown as a warning and the detail
                            // is reloaded with the same sid, which runs the loadDetail flow above
                            // and rebuilds the row list. Any other code shows the message without
                            // reloading.
                            if (baseBean.getCode() == 200){
                                ref.get().showWarning(baseBean.message);
                                ref.get().showContent();
                                //刷新页面
                                loadDetail(sid);
                            }else{
                                ref.get().showMessage(baseBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed, and the view gets a fixed retry message
                        // followed by showError. super.onError is not called.
                        e.printStackTrace();
                        if(ref != null){

                            ref.get().showMessage("领取失败，请稍后再试");
                            ref.get().showError();

                        }
                    }
                });
    }

}
