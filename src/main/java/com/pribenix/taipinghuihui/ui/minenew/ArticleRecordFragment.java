/*
 * Lists the article records of one user in a fragment built by newInstance. The unionId argument
 * is copied into a field in onViewBound and passed to the presenter in createPresenter. The host
 * activity must implement OnArticleRecordListener, and onAttach enforces this.
 * dispatchArticleRecord forwards an int value to that host.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.app.Activity;
import android.os.Bundle;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ArticleRecordAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ArticleRecordPresenter;

import app.base.presenter.FragmentPresenter;

/**
 * 文章Fragment
 */
public class ArticleRecordFragment extends BaseListFragment {

    public String unionId;

    public static ArticleRecordFragment newInstance(String unionId) {
        ArticleRecordFragment fragment = new ArticleRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("unionId", unionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Host callback for the int record value that dispatchArticleRecord passes on.
     */
    public interface OnArticleRecordListener {
        void onArticleRecord(int record);
    }

    public OnArticleRecordListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_record;
    }

    @Override
    public void initViews() {
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new ArticleRecordPresenter(this, unionId);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ArticleRecordAdapter(getActivity());
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        // The arguments are set only by newInstance; if the fragment is created any other way,
        // getArguments returns null and this line throws.
        unionId = getArguments().getString("unionId");
        setEmptyContent("没有浏览记录", "\ue704");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnArticleRecordListener) activity;
        } catch (ClassCastException e) {
            // The cast is checked at attach time, and the new exception names the host activity
            // that lacks the interface.
            throw new ClassCastException(activity.toString() + " must implement OnArticleRecordListener");
        }
    }

    public void dispatchArticleRecord(int value){
        // listener is null until onAttach runs, and the value is dropped in that case.
        if (listener != null) {
            listener.onArticleRecord(value);
        }
    }

}
