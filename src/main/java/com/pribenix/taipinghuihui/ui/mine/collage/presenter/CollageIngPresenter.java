/*
 * Fetches the user's group-buy orders with status "Active" in pages of ten and reports them to a
 * MineOrderStatusView held by the inherited ref. refresh starts over at page 1 and ends in
 * showStatus, showEmpty or the view's onRefresh. loadMore moves pageIndex forward one page and
 * hands a non-empty page to showStatusChange. Both methods share pageIndex, so the page sequence
 * depends on the order of calls.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.presenter;

import app.base.weakref.WeakRefHolder;
import app.mine.collage.view.MineOrderStatusView;
import app.net.observer.ToastErrorObserver;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

public class CollageIngPresenter extends WeakRefHolder<MineOrderStatusView> {

    /**
     * Status value sent to getGroupUserList; public, so a caller may switch it before refreshing.
     */
    public String status = "Active";
    /**
     * Current one-based page; refresh sets it to 1, and each loadMore adds one, giving pages 1, 2,
     * 3 and so on.
     */
    public int pageIndex=1;

    public void refresh(final boolean isRefresh){
        pageIndex = 1;
        // Without isRefresh the loading dialog is shown, which requires ref.get() to return a live
        // view at call time.
        if (!isRefresh){
            ref.get().showLoadingDialog();
        }
        HttpUtil.getInstance().createMallApi()
                .getGroupUserList(status, pageIndex,10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MineOrderList>() {
                    @Override
                    public void onError(Throwable e) {
                        // Returns early if the reference is gone, so no view method is reached
                        // after detachment.
                        if (ref==null){
                            return;
                        }
                        // Error path: hides the dialog and calls onRefresh, the same action a
                        // non-200 code triggers.
                        ref.get().hideLoadingDialog();
                        ref.get().onRefresh();
                    }

                    @Override
                    public void onNext(MineOrderList mineOrderList) {
                        if (ref==null){
                            return;
                        }
                        ref.get().hideLoadingDialog();
                        // A 200 with one or more orders shows them; a 200 with null or empty data
                        // shows the empty state.
                        if (mineOrderList.getCode()==200){
                            if (mineOrderList.getData()!=null&&mineOrderList.getData().size()>0){
                                ref.get().showStatus(mineOrderList);
                            }else {
                                ref.get().showEmpty();
                            }
                         }else{
                            ref.get().onRefresh();
                        }
                    }
                });
    }
    public void loadMore(){
        // Bumped first, so the request targets the page after the last one requested.
        pageIndex++;
        // Errors are left to ToastErrorObserver's own onError, because only onNext is overridden.
        HttpUtil.getInstance().createMallApi()
        .getGroupUserList(status, pageIndex,10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MineOrderList>() {
                    @Override
                    public void onNext(MineOrderList mineOrderList) {
                        // Both the reference and the object it refers to are checked before use.
                        if (ref==null||ref.get()==null){
                            return;
                        }
                        // A non-empty page goes to showStatusChange; an empty page or a non-200
                        // code calls showLoading.
                        if (mineOrderList.getCode()==200){
                            if (mineOrderList.getData()!=null&&mineOrderList.getData().size()>0){
                                ref.get().showStatusChange(mineOrderList);
                            }else {
                                ref.get().showLoading();
                            }
                        }else{
                            ref.get().showLoading();
                        }
                    }
                });
    }
}
