/*
 * Shows a product's comments with a header row of filter tags (all, good, medium, bad, with
 * pictures), each tag labelled with its count. initViews, and the first time the fragment becomes
 * visible, fetch the counts; dealTop rebuilds the tags and then simulates a click on the first
 * one. A tag click marks it selected and has the presenter load the first page of that comment
 * type, which returns through loadData; later pages arrive through loadMoreData once the load-more
 * listener is attached. selectedPos is shared between the click handlers to clear the previous
 * selection.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.CommentBodyAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentInnerTopBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentTopBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.GoodsCommentPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品评论
 */

public class ScoreGoodsCommentFragment extends BaseListFragment {

    private CommentBodyAdapter adapter;
    private GoodsCommentPresenter presenter;
    private String goodsSid;
    private boolean isCommentCreate;
    private FluidLayout flFlag;
    /**
     * Index of the selected tag; -1 means no tag has been selected yet.
     */
    private int selectedPos = -1;

    public static ScoreGoodsCommentFragment newInstance(String sid) {
        ScoreGoodsCommentFragment fragment = new ScoreGoodsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_sid",sid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On the first visible call after the view is bound, the counts are fetched again and the
        // tags rebuilt.
        if (isVisibleToUser && isCommentCreate) {
            isCommentCreate = false;
            getTopCommentItems(goodsSid);
        }
    }

    @Override
    public void onViewBound() {
        loadOnCreate = false;
        isCommentCreate = true;
        if (TextUtils.isEmpty(goodsSid))
            goodsSid = getArguments().getString("goods_sid");
        presenter = new GoodsCommentPresenter(this);
        presenter.setProductId(goodsSid);
        presenter.setType(0);
        adapter = new CommentBodyAdapter(getActivity());
        // The header carries the FluidLayout that dealTop fills with tags; adding it as an adapter
        // header keeps it scrolling with the comments.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_comment_flow_top, null);
        flFlag = header.findViewById(R.id.fl_flag);
        adapter.addHeaderView(header);
    }

    @Override
    public void loadData(List list) {
        if (adapter ==null)
            return;
        adapter.updateItems(list);
        // Listener attached once, only when the first page holds at least 8 items; canLoadMore is
        // then cleared.
        if (canLoadMore&&list.size()>=8) {
            adapter.setRequestDataListener(new OnRequestDataListener() {
                @Override
                public void onLoadMore() {
                    presenter.getMoreData();
                }
            });
            canLoadMore = false;
        }
    }

    @Override
    public void loadMoreData(List list) {
        Logl.e("===>>>>>>MORE");
        if (list.size()==0) {
            adapter.noMoreData();
        }else {
            adapter.addItems(list);
            adapter.loadComplete();
        }
    }

    @Override
    public void initViews() {
        // Only the counts are requested here; the first comment page is loaded by the simulated
        // click on the first tag inside dealTop.
        getTopCommentItems(goodsSid);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return adapter;
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        return presenter;
    }

    private void getTopCommentItems(String sid) {
        HttpUtil.getInstance().getApiService().commentTopItems(sid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ResponseBean<CommentTopBean>>(){

                    @Override
                    public void onNext(ResponseBean<CommentTopBean> responseBean) {
                        // Any code other than 200 leaves the existing tags untouched.
                        if (responseBean.getCode()==200) {
                            CommentTopBean data = responseBean.getData();
                            List<CommentInnerTopBean> list = new ArrayList<>();
                            // Tags are added in id order 0 to 4, so a tag's position in the list
                            // equals the type that requestComments sends.
                            list.add(new CommentInnerTopBean(0,"全部",data.getProductCommentCount(),true));
                            list.add(new CommentInnerTopBean(1,"好评",data.getGoodCommentCount(),false));
                            list.add(new CommentInnerTopBean(2,"中评",data.getMiddleCommentCount(),false));
                            list.add(new CommentInnerTopBean(3,"差评",data.getBadCommentCount(),false));
                            list.add(new CommentInnerTopBean(4,"有图",data.getPicCommentCount(),false));
                            dealTop(list);
                        }
                    }
                });
    }

    /**
     * Switching type restarts from the first page of that type.
     */
    private void requestComments(int type) {
        presenter.setType(type);
        presenter.getData(false);
    }

    private void dealTop(List<CommentInnerTopBean> topTags) {
        final List<TextView> tvs = new ArrayList<>();
        // Clearing first keeps repeated fetches from stacking duplicate tags; each call also gets
        // a fresh tvs list.
        flFlag.removeAllViews();
        for(int i=0;i<topTags.size();i++) {
            CommentInnerTopBean bean = topTags.get(i);
            String show = "";
            // Counts display as "0" for zero, the number itself for 1 to 999, and "999+" from 1000
            // up, e.g. 1500 shows "999+".
            if (bean.getCount()==0) {
                show = "0";
            }else if (bean.getCount()>0&&bean.getCount()<1000) {
                show = bean.getCount()+"";
            }else {
                show = "999+";
            }
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment_top, null, false);
            TextView tv = view.findViewById(R.id.tv_top);
            // The first tag, all comments, shows its name alone without a count.
            if (i==0)
                tv.setText(bean.getName());
            else
                tv.setText(TextUtils.isEmpty(show)?bean.getName():bean.getName()+"("+show+")");
            tvs.add(tv);
            final int index = i;
            view.findViewById(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselects the previously chosen tag before selecting this one, so at most
                    // one tag looks selected.
                    if (selectedPos != -1)
                        tvs.get(selectedPos).setSelected(false);
                    selectedPos = index;
                    tvs.get(selectedPos).setSelected(true);
                    requestComments(index);
                }
            });
            // 默认选中第一个标签
            if (i==0) {
                // Posted so the click runs only after this loop has finished adding the tag views;
                // it selects the first tag and loads comment type 0.
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        view.findViewById(R.id.ll_top).performClick();
                    }
                });
            }

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT,FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(12,12,12,12);
            flFlag.addView(view,params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

}
