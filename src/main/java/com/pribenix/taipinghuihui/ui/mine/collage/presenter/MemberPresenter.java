/*
 * Loads the members of one group twenty at a time and reports them to a CollageJoinUserView
 * through the inherited ref. refreshMembers resets to page 1 and either replaces the member list
 * or shows the empty state. loadMoreMembers requests the next page and appends it, or ends the
 * load-more state. Both methods share pageIndex, and loadMoreMembers rolls the counter back when
 * its request fails.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.presenter;

import android.text.TextUtils;

import app.base.weakref.WeakRefHolder;
import app.mine.collage.view.CollageJoinUserView;
import app.net.observer.ToastErrorObserver;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.List;

public class MemberPresenter extends WeakRefHolder<CollageJoinUserView> {
    /**
     * Page counter shared by both methods; refreshMembers sets it to 1, and loadMoreMembers adds
     * one per call.
     */
    public int pageIndex = 1;
    /**
     * 刷新成员列表
     *
     * @param id Id
     * @param isLoadMore 为 true 时不显示加载视图
     */
    public void refreshMembers(String id, final boolean isLoadMore) {
        // An empty or null id returns before anything changes, so pageIndex and the view stay as
        // they were.
        if (TextUtils.isEmpty(id)) return;

        if (!isLoadMore) {
            ref.get().showLoading();
        }

        // Reset happens after the id check and loading view, so later loadMoreMembers calls
        // continue from page 2.
        pageIndex =1;
        HttpUtil.getInstance()
                .createMallApi()
                .getGroupUserInfoPage(id, pageIndex,20,1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<JoinUser>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Skips view work when no reference is held.
                        if (ref == null)
                            return;
                        // On failure the view gets onLoadMoreStart followed by
                        // hideJoinUsersLoading.
                        ref.get().onLoadMoreStart();
                        ref.get().hideJoinUsersLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<List<JoinUser>> result) {
                        if(ref == null)return;
                        // Called for every response, whatever its code, before the result is
                        // examined.
                        ref.get().onLoadMoreStart();
                        if(result.getCode()==200){
                            List<JoinUser> joinUsers = result.getData();
                            // A null or empty member list shows the empty state and returns
                            // without calling showJoinUsers.
                            if (joinUsers == null || joinUsers.size() == 0) {
                                ref.get().showEmptyJoinUsers();
                                return;
                            }
                            ref.get().showJoinUsers(joinUsers);
                        }else {
                            // Any code other than 200 only hides the loading view.
                            ref.get().hideJoinUsersLoading();
                        }
                    }
                });
    }
    public void loadMoreMembers(String id) {
        // Returns without advancing the page when the id is empty.
        if (TextUtils.isEmpty(id)) return;

        // Advanced before sending; the onError below undoes this.
        pageIndex++;
        HttpUtil.getInstance()
                .createMallApi()
                .getGroupUserInfoPage(id, pageIndex,20,1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<JoinUser>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Runs ToastErrorObserver's own error handling before the page rollback.
                        super.onError(e);
                        // Rolled back before the ref check, so the counter is corrected even with
                        // no view attached: a failed page 3 leaves pageIndex at 2, and the next
                        // call requests page 3 again.
                        pageIndex--;
                        if (ref == null)
                            return;
                        ref.get().onLoadMoreEnd();
                    }

                    @Override
                    public void onNext(ResponseBean<List<JoinUser>> listResponseBean) {
                        if (ref == null)return;
                        if(listResponseBean.getCode()==200){
                            List<JoinUser> joinUsers = listResponseBean.getData();
                            // An empty next page ends the load-more state instead of appending,
                            // and pageIndex stays on the page just requested.
                            if (joinUsers == null || joinUsers.size() == 0) {
                                ref.get().onLoadMoreEnd();
                                return;
                            }
                            ref.get().appendJoinUsers(joinUsers);
                        }else {
                            // A non-200 response also ends the load-more state.
                            ref.get().onLoadMoreEnd();
                        }

                    }
                });
    }
}
