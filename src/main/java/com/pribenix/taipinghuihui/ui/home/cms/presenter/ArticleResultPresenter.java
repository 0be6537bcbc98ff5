/*
 * Loads articles for a channel id through the second API's searchArticlesByName, ten per page,
 * into a BaseListFragment. setLoading restarts from page 1 and appends, with loading and refresh
 * handling, while start fetches the current page and hands the list to setData. In both, each
 * item's type comes from ResultCodeResolver.resolveStatusWithName over its topicId, picSize and
 * adImage. setLoading advances the shared page counter only on a non-empty result, while start
 * advances it after any delivery.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentSubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ResultCodeResolver;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ArticleResultPresenter extends FragmentPresenter {
    /**
     * Starts at 0, so a start call before any setLoading asks for page 0; setLoading always forces
     * it to 1.
     */
    public int page = 0;
    public String channelId;

    public ArticleResultPresenter(BaseListFragment fragment, String channelId) {
        super(fragment);
        this.channelId = channelId;
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        // The reset comes before the request is built, because the page value is read when
        // searchArticlesByName is called.
        page = 1;
        HttpUtil.getInstance().getSecondApi()
                .searchArticlesByName(NetworkInfoUtils.buildNetworkParams(), channelId, page, 10)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(subscription -> {
                    if (!isPullRefresh) {
                        fragment.showLoading();
                    }
                })
                .map(new Function<ResponseBean<List<ArticleBean>>, List<ArticleBean>>() {
                    @Override
                    public List<ArticleBean> apply(ResponseBean<List<ArticleBean>> http_ResultBean) {
                        // A non-200 code or null data turns into an empty list, which onNext then
                        // renders as the placeholder.
                        if (http_ResultBean.getCode() == 200 && http_ResultBean.getData() != null) {
                            return http_ResultBean.getData();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new BaseListFragmentSubscriber<List<ArticleBean>>(isPullRefresh, fragment) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged; finishRefresh ends the pull indicator, and a
                        // loading view shown for a non-pull load is hidden here.
                        throwable.printStackTrace();
                        fragment.finishRefresh();
                        if (!isPullRefresh) {
                            fragment.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(List<ArticleBean> object) {
                        // An empty list gets one ArticleBean(4) placeholder and page is not
                        // advanced, so the next load asks for the same page again.
                        if (object.size() == 0) {
                            object.add(new ArticleBean(4));
                            fragment.appendData(object);
                        } else {
                            for (ArticleBean bean : object) {
                                // The type is derived per item from three of its fields rather
                                // than fixed, so items on one page can carry different types.
                                bean.setItemType(ResultCodeResolver.resolveStatusWithName(bean.topicId, bean.picSize, bean.adImage));
                            }
                            fragment.appendData(object);
                            page++;
                        }
                        // Exactly one indicator is closed: the pull indicator for refreshes and
                        // the loading view otherwise, matching the choice made in doOnSubscribe.
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else {
                            fragment.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void start() {
        HttpUtil.getInstance().getSecondApi()
                .searchArticlesByName(NetworkInfoUtils.buildNetworkParams(), channelId, page, 10)
                .map(http_ResultBean -> {
                    // As in setLoading, a 200 response with null data yields an empty list.
                    if (http_ResultBean.getCode() == 200 && http_ResultBean.getData() != null) {
                        return http_ResultBean.getData();
                    } else {
                        return new ArrayList<ArticleBean>();
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<List<ArticleBean>>() {
                    @Override
                    public void onNext(List<ArticleBean> object) {
                        // Unlike setLoading, an empty list here gets no placeholder and still
                        // advances page, for example from 1 to 2.
                        for (ArticleBean bean : object) {
                            bean.setItemType(ResultCodeResolver.resolveStatusWithName(bean.topicId, bean.picSize, bean.adImage));
                        }
                        fragment.setData(object);
                        page++;
                    }
                });
    }
}
