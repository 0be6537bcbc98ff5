/*
 * Shows a paged list of mall browse or purchase records. newInstance packs four values into the
 * fragment arguments, and onViewBound copies them into fields. createAdapter picks the row adapter
 * from type, and createPresenter hands openId, linkId and userId to the presenter that loads the
 * data. The hosting activity must implement OnMallRecordListener, and row positions are passed on
 * to it through dispatchMallRecord.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.app.Activity;
import android.os.Bundle;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.MallRecordAdapter;
import com.pribenix.taipinghuihui.ui.minenew.adpter.MallRecordPurAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.MallRecordPresenter;

import app.base.presenter.FragmentPresenter;

public class MallRecordFragment extends BaseListFragment{

    /**
     * Set from the host activity in onAttach; stays null until the fragment is attached.
     */
    public OnMallRecordListener listener;

    public String openId;

    public String linkId;


    public String userId;

    /**
     * Stays 0 until loadArguments reads the "type" argument; 0 also stands in when that argument
     * is absent.
     */
    public int type = 0;

    public interface OnMallRecordListener{
        void onMallRecord(int position);
    }

    /**
     * The fourth parameter is stored under the key "userId", which loadArguments later reads back
     * into the userId field.
     */
    public static MallRecordFragment newInstance(String openId, String linkId, int type, String inputlinkId){
        MallRecordFragment f = new MallRecordFragment();
        Bundle args = new Bundle();
        args.putString("openId", openId);
        args.putString("linkId",linkId);
        args.putInt("type",type);
        args.putString("userId",inputlinkId);
        f.setArguments(args);
        return f;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Type 0 selects the browse-record adapter; any other value, for example 1, selects the
        // purchase-record adapter.
        if(type == 0){
            return new MallRecordAdapter(getActivity(),type);
        }else{
            return new MallRecordPurAdapter(getActivity(),type);
        }
    }

    @Override
    public FragmentPresenter createPresenter() {

        // The presenter receives whatever the three id fields hold when this runs, so they are
        // null unless loadArguments has already run.
        MallRecordPresenter purchesRecordPresenter = new MallRecordPresenter(this,openId,linkId,userId);

        return purchesRecordPresenter;
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        setEmptyContent("没有浏览记录","\ue6b9");
        // Runs after the empty-state text is set; getArguments must be non-null here, which holds
        // for instances built by newInstance.
        loadArguments();
    }

    public final void loadArguments() {

        this.openId  = getArguments().getString("openId");
        this.linkId = getArguments().getString("linkId");
        this.type = getArguments().getInt("type",0);
        this.userId = getArguments().getString("userId");
    }



    public void dispatchMallRecord(int position) {
        // A call with no attached listener does nothing.
        if (listener != null) {
            listener.onMallRecord(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_browse_record;
    }
    @Override
    public void initViews() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails at attach time with a
        // ClassCastException that names the activity.
        try {
            listener = (OnMallRecordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnArticleRecordListener");
        }
    }
}
