/*
 * Backs a CollageView with group listings, group detail and a countdown. refreshGroups and
 * loadMoreGroups page through groups of type GROUPING, 10 per page, and share the page field.
 * loadDetail fetches one group and then either starts the countdown or asks the view to load more.
 * The countdown is a single CountDownTimer kept in countDownTimer and reported to the view by
 * updateCountDown as day, hour, minute and second strings. startCountDown replaces any running
 * timer and cancelCountDown stops it.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.coins.CollageView;
import app.util.ToastUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsPresenter extends WeakRefHolder<CollageView> {
    /**
     * Page of the group list last requested; refreshGroups sets it to 1 and loadMoreGroups moves
     * it forward.
     */
    public int page = 1;

    /**
     * Held so that cancelCountDown can stop it; startCountDown cancels any earlier timer before
     * replacing it.
     */
    public CountDownTimer countDownTimer;


    public void loadMoreGroups() {
        // page is raised before the request is built and lowered in onError, so after a failure
        // the next load-more asks for the same page again.
        page++;
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance().createMallApi().getCollageList(paramMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> bean) {
                        // With no view attached there is nothing to update.
                        if (ref == null) {
                            return;
                        }
                        // A non-200 code or an empty page ends with onRefreshDone instead of
                        // appending.
                        if (bean.getCode() == 200) {
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                                ref.get().onRefreshDone();
                            } else {
                                ref.get().appendCollageList(bean.getData());
                            }
                        } else {
                            ref.get().onRefreshDone();
                        }
                    }
                });
    }


    public void refreshGroups() {
        // The dialog is shown before page is reset and the request is sent; the onError path and
        // each onNext path hide it again.
        if (ref != null) {
            ref.get().showLoadingDialog();
        }
        page = 1;
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance().createMallApi().getCollageList(paramMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // onError does not call super.onError; it only hides the loading dialog
                        // and the empty view.
                        if (ref != null) {
                            ref.get().hideLoadingDialog();
                            ref.get().hideEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> bean) {
                        // With a non-200 code the loading view is hidden and the message is
                        // toasted.
                        if (bean.getCode() == 200) {
                            if (ref != null) {
                                ref.get().hideLoadingDialog();
                                // An empty first page shows the error state rather than an empty
                                // list.
                                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                                    ref.get().showError();
                                } else {
                                    ref.get().showCollageList(bean.getData());
                                }
                            }
                        } else {
                            if (ref != null) {
                                ref.get().hideLoadingDialog();
                            }
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    public void loadDetail(String groupId) {
        // Schedulers are set here directly: the request runs on the io scheduler and the callbacks
        // run on the Android main thread, where the view is touched.
        HttpUtil.getInstance().getServiceApi().getCollageDetail(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<CollageDetailEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref != null) {
                            ref.get().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(CollageDetailEntity bean) {
                        if (ref == null)
                            return;
                        ref.get().hideLoadingDialog();
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                // A wxPriceState of 1 is rewritten to 2 before the view sees the
                                // detail; other values pass through unchanged.
                                if (bean.getData().getWxPriceState() == 1) {
                                    bean.getData().setWxPriceState(2);
                                }
                            }
                            ref.get().showCollageDetail(bean);
                            // getData is read here with the same null check used above.
                            Integer groupType = bean.getData() != null ? bean.getData().getGroupType() : null;
                            // Group type 5 with an opening countdown shows the timer
                            if (groupType != null && groupType == 5 && !TextUtils.isEmpty(bean.getData().getGroupCountDownOpen())) {
                                startCountDown(bean.getData().getGroupCountDownOpen());
                            } else {
                                ref.get().onLoadMore();
                            }

                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    public final void startCountDown(String limitTimeText) {
        // Long.valueOf throws NumberFormatException if the text is not a whole number; that
        // exception is not caught here.
        long limitTime = Long.valueOf(limitTimeText);
        // A limit of zero or less skips the timer and calls onLoadMore at once.
        if (limitTime > 0) {
            // The first value is pushed to the view right away, before the timer's first tick.
            updateCountDown(limitTime);
            long beforeTime = System.currentTimeMillis();
            // Any earlier timer is cancelled before the field is overwritten, so only one timer
            // runs at a time.
            cancelCountDown();
            countDownTimer = new CountDownTimer(limitTime, 1000) {
                @Override
                public void onFinish() {
                    if (ref != null) {
                        ref.get().onLoadMore();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining time is taken from the wall clock since beforeTime rather than
                    // from millisUntilFinished. For a limit of 10000 ms, a tick 4000 ms after the
                    // start gives 6000 ms, which updateCountDown turns into 0 days, 0 hours, 0
                    // minutes and 6 seconds.
                    long countDownMillis = limitTime - (System.currentTimeMillis() - beforeTime);
                    if (countDownMillis > 0) {
                        updateCountDown(countDownMillis);
                    } else {
                        if (ref != null) {
                            ref.get().onLoadMore();
                        }
                    }
                }
            }.start();
        } else {
            if (ref != null) {
                ref.get().onLoadMore();
            }
        }

    }

    // Splits the remaining time into days, hours, minutes and seconds
    public final void updateCountDown(long countDownMillis) {
        // Example: 90061000 ms gives 1 day (86400000), the remainder 3661000 gives 1 hour, then
        // 61000 gives 1 minute and 1000 gives 1 second. Any part below a full second is dropped.
        int day = (int) (countDownMillis / (24 * 60 * 60 * 1000));
        int hour = (int) ((countDownMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
        int minute = (int) ((countDownMillis % (60 * 60 * 1000)) / (60 * 1000));
        int second = (int) ((countDownMillis % (60 * 1000)) / 1000);
        if (ref != null && ref.get() != null) {
            ref.get().showCollageShare(day + "", hour + "", minute + "", second + "");
        }
    }

    public void cancelCountDown() {
        // Clearing the field after cancel means a second call does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
