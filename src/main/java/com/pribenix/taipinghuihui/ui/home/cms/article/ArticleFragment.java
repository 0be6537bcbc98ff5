/*
 * Shows one content channel as a grid list with pull-to-refresh. newInstance stores the channel in
 * the arguments, onCreate reads it back and turns on grid layout, and createPresenter hands it to
 * ArticlePresenter, which loads the pages. createAdapter picks the adapter from the shared static
 * circleType, filling a CircleLinkedList from stored CircleInt rows when that value is non-zero.
 */
package com.pribenix.taipinghuihui.ui.home.cms.article;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.bean.home_bean.CircleInt;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.ArticleAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import app.base.presenter.FragmentPresenter;

import io.reactivex.functions.Consumer;

/**
 * 文章列表界面
 */

public class ArticleFragment extends BaseListFragment
{

    public ChannelBean channel;
    /**
     * Static, so one value applies to every instance of this fragment; 0 selects the adapter built
     * without a type.
     */
    public static int circleType;


    public static ArticleFragment newInstance(ChannelBean param) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putParcelable("NewsTypeKey", param);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BaseQuickAdapter createAdapter()
    {

        if (circleType == 0)
        {
            return new ArticleAdapter(this, new CircleLinkedList());
        } else
        {
            // Each stored CircleInt row adds its circleNum to this list, which the adapter
            // receives; a failing query is only printed and the adapter gets whatever the list
            // holds.
            CircleLinkedList circleList = new CircleLinkedList();
            try
            {
                Realm.getDefaultInstance().where(CircleInt.class).findAll().asFlowable().subscribe(new Consumer<RealmResults<CircleInt>>() {
                    @Override
                    public void accept(RealmResults<CircleInt> circleInts) throws Exception {
                        for (CircleInt ci : circleInts)
                        {
                            circleList.add(ci.realmGet$circleNum());
                        }
                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            return new ArticleAdapter(this, circleList, circleType);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // Without arguments channel stays null, and ArticlePresenter's constructor calls
            // getViewSetup on it, so the arguments must be set, as newInstance does.
            channel = getArguments().getParcelable("NewsTypeKey");
        }
        isGrid = true;   //使用网格布局
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_refresh;
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new ArticlePresenter(this, channel);
    }


    public void autoRefreshDelayed() {
        if (refreshableView != null) {
            refreshableView.autoRefresh(true, 500);
            return;
        }
    }




    @Override
    public void initViews() {
        if (recyclerView != null) {
            refreshableView.disableWhenHorizontalMove(true);
            return;
        }
    }
}
