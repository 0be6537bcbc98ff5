/*
 * Pages through the coin score records for a BaseListActivity. setLoading always requests page 1,
 * appends the records and sets page to 2; start then requests the page held in page and passes the
 * records to refreshData, advancing page on success. Both share coinListRoot, which keeps the last
 * successful response.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBean;
import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivitySubscriber;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 辉币明细
 */
public class HuiCoinDetailPresenter extends ActivityPresenter
{
    /**
     * Last response with code 200 and non-null data, from either loading path.
     */
    public CoinListBeanRoot coinListRoot;
    public int page;
    
    public HuiCoinDetailPresenter(BaseListActivity activity)
    {
        super(activity);
    }
    
    @Override
    public void setLoading(final boolean hasLoading)
    {
        // The page is fixed at 1 here rather than read from page, so a reload always restarts the
        // list.
        HttpUtil.getInstance().getMainApi().getMyCoinScore(1).compose(RxUtils.applySchedulers()).subscribe(new BaseListActivitySubscriber<CoinListBeanRoot>(hasLoading, activity)
        {
            @Override
            public void onNext(CoinListBeanRoot o)
            {
                if (o.getCode() == 200 && o.getData() != null) // 如果请求成功
                {
                    coinListRoot = o;
                    if (coinListRoot.getData().getScoreRecords().size() != 0)
                    {
                        activity.appendData(coinListRoot.getData().getScoreRecords());
                    }
                    else
                    {
                        // With no records, a one-item list holding CoinListBean(1) is appended, so
                        // the activity gets one entry instead of an empty list.
                        List<CoinListBean> beans = new ArrayList<>();
                        beans.add(new CoinListBean(1));
                        activity.appendData(beans);
                    }
                    // Set rather than incremented: after page 1 the next start call asks for page
                    // 2.
                    page = 2;
                }
            }
        });
    }
    
    @Override
    public void start()
    {
        // Loads the page held in the page field and advances it only after a successful response, so
        // two quick calls request the same page.
        HttpUtil.getInstance().getMainApi().getMyCoinScore(page).compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<CoinListBeanRoot>()
        {
            
            @Override
            public void onNext(CoinListBeanRoot coinListBeanRoot)
            {
                // As on the first load, a failed or data-less response leaves the list and page unchanged.
                if (coinListBeanRoot.getCode() == 200 && coinListBeanRoot.getData() != null)
                {
                    coinListRoot = coinListBeanRoot;
                    activity.refreshData(coinListRoot.getData().getScoreRecords());
                    page++;
                }
            }
        });
    }
}
