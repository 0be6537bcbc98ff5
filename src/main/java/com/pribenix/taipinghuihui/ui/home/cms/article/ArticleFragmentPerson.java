/*
 * Same grid channel list as ArticleFragment but with no factory: the channel is read from the
 * "NewsTypeKey" argument inside createPresenter rather than in onCreate, so a caller must set that
 * argument before the presenter is created. createAdapter chooses the adapter from this class's
 * own static circleType, and onCreate only switches on grid layout.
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

public class ArticleFragmentPerson extends BaseListFragment {

    /**
     * Separate from ArticleFragment.circleType; static, so one value serves every instance, and 0
     * means the adapter without a type.
     */
    public static int circleType;
    public ChannelBean channel;


    @Override
    public BaseQuickAdapter createAdapter() {
        if (circleType == 0)
        {
            return new ArticleAdapter(this, new CircleLinkedList());
        }
        else
        {
            CircleLinkedList circleList = new CircleLinkedList();
            try
            {
                // Each stored CircleInt adds its circleNum to circleList; any exception here is
                // dropped without a trace and the adapter gets the list as it stands.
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
                ;
            }

            return new ArticleAdapter(this, circleList, circleType);
        }
    }


    @Override
    public FragmentPresenter createPresenter() {
        // getArguments must be non-null here and the channel in it too, since ArticlePresenter
        // reads it in its constructor.
        channel = getArguments().getParcelable("NewsTypeKey");
        return new ArticlePresenter(this, channel);
    }

    @Override
    public void initViews() {
        if (recyclerView != null) {
            refreshableView.disableWhenHorizontalMove(true);
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGrid = true;   //使用网格布局
    }
}
