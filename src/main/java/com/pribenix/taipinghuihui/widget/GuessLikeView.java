/*
 * A two-column product grid that fills itself from a "you may like" list request as soon as it is
 * built, with one inflated header row holding a title and an optional hint block. All three
 * constructors run the same setup through setContext, which stores the context and then calls
 * initView. That setup inflates the header, attaches the adapter and layout, starts the request
 * and wires item clicks to open a goods detail screen by sid. Callers then pick the header's hint
 * with setNextOrderHint or setAddItemHint.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.GuessLikeAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;

import java.util.List;

public class GuessLikeView extends RecyclerView {

    /**
     * Kept for the grid layout manager and for launching the detail screen from a click; set
     * before initView runs.
     */
    public Context context;

    public GuessLikeAdapter adapter;

    /**
     * These four header views are looked up once in initView, so the hint setters must only be
     * called after construction.
     */
    public View containerView;
    public TextView titleView;
    public TextView iconView;
    public TextView subtitleView;

    public GuessLikeView(Context context) {
        super(context);
        setContext(context);
    }


    public GuessLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public GuessLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    public final void setContext(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Runs once per instance from the constructor, so the data request is sent every time a view
     * is created.
     */
    public final void initView() {
        // Turns off nested scrolling so the grid can sit inside an outer scrolling parent.
        setNestedScrollingEnabled(false);
        setFocusableInTouchMode(false);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_guesslike_header, null);
        containerView = headerView.findViewById(R.id.rl_next_order_container);
        titleView = headerView.findViewById(R.id.tv_goodstitle);
        iconView = headerView.findViewById(R.id.itemAddCategoryFont);
        subtitleView = headerView.findViewById(R.id.itemAddCategoryTxt);

        adapter = new GuessLikeAdapter();
        // The header is added before the adapter is attached, so it is present from the first
        // layout pass.
        adapter.addHeaderView(headerView);
        setLayoutManager(new GridLayoutManager(context, 2));
        setAdapter(adapter);
        // The request starts before the click listener is set, and the listener is only needed
        // once the results arrive.
        getMaybeLikeData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().get(position) != null){
                    StoreyGoodsBean goodsBean = (StoreyGoodsBean) adapter.getData().get(position);
                    if (goodsBean != null) {
                        GoodsDetailNewActivity.launchWithSid(context, goodsBean.getSid());
                    }
                }
            }
        });

        // Paints the whole view white, header included.
        setBackgroundColor(getResources().getColor(R.color.white));
    }


    /**
     * Both branches set the same title. True shows the hint block with its own glyph and subtitle;
     * false hides the block and leaves the glyph and subtitle text as they were.
     */
    public void setNextOrderHint(boolean isFirst) {
        if (isFirst) {
            containerView.setVisibility(VISIBLE);
            iconView.setText("\ue642");
            subtitleView.setText("去下个单吧~");
            titleView.setText("精选推荐");
        } else {
            containerView.setVisibility(GONE);
            titleView.setText("精选推荐");
        }
    }

    /**
     * Same pattern as setNextOrderHint, with a different glyph and subtitle.
     */
    public void setAddItemHint(boolean isFirst) {
        if (isFirst) {
            containerView.setVisibility(VISIBLE);
            iconView.setText("\ue6c8");
            subtitleView.setText("去添加点什么吧~");
            titleView.setText("精选推荐");
        } else {
            containerView.setVisibility(GONE);
            titleView.setText("精选推荐");
        }
    }

    /**
     * 获取可能喜欢的数据
     */
    private void getMaybeLikeData() {

        HttpUtil.getInstance().createMallApi().getYouLikeList().compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                    // Overrides the error callback so a failed request only prints its stack
                    // trace.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyImgTxtBean>> bean) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message, and the list and title are left unchanged.
                        if (bean.getCode() == 200) {
                            // A null or empty list hides the title, so an empty grid shows no
                            // heading.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                adapter.setNewData(bean.getData());
                                getTitleView(GuessLikeView.this).setVisibility(VISIBLE);
                            } else {
                                getTitleView(GuessLikeView.this).setVisibility(GONE);
                            }
                        } else {
                            ToastShow.show(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Static accessors that give outside callers the adapter and the header title of a given
     * instance.
     */
    public static GuessLikeAdapter getGuessLikeAdapter(GuessLikeView view) {
        return view.adapter;
    }

    public static TextView getTitleView(GuessLikeView view) {
        return view.titleView;
    }

}
