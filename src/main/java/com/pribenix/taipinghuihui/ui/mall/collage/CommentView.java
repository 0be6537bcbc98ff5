/*
 * Inflates the goods comment widget into a given parent, binds its views with ButterKnife, and
 * fills them from one network request per loadComments call. The request fetches a summary for a
 * goods id on the schedulers RxUtils supplies. The response then sets the rate, the first
 * commenter's name and the count. It also picks one of two layouts: a short row of avatars when
 * the data is marked default, or the comment list with a footer that leads to all comments. A
 * non-200 code, null data or a zero count falls back to showEmptyState. The header area and the
 * footer button share the same see-all listener.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentHeadAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsBottomCommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentView {
    public Context context;
    public View contentView;
    @BindView(R.id.comment_count_tv)
    public TextView commentCountTv;
    @BindView(R.id.comment_right_layout)
    public LinearLayout commentRightLayout;
    @BindView(R.id.no_comment_hint_tv)
    public TextView noCommentHintTv;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.see_all_btn)
    public TextView seeAllBtn;
    /**
     * Created with no data; loadComments fills it.
     */
    public GoodsCommentAdapter commentAdapter;
    //商品评价率
    @BindView(R.id.tv_good_comment_rate)
    public TextView tvGoodCommentRate;
    //商品百分比
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    //首条评价的名字
    @BindView(R.id.tv_first_name)
    public TextView tvFirstName;
    //评论数量
    @BindView(R.id.tv_comments_number)
    public TextView tvCommentsNumber;
    @BindView(R.id.layout_head)
    public RelativeLayout layoutHead;
    @BindView(R.id.ry_head)
    public RecyclerView ryHead;
    @BindView(R.id.tv_go_arrow)
    public ImageView tvGoArrow;

    /**
     * Optional. Both see-all entry points check it for null, so taps before it is set do nothing
     * beyond analytics.
     */
    public OnSeeAllClickListener seeAllListener;

    public CommentView(Context context, ViewGroup rootView) {
        this.context = context;
        // Inflating with rootView as the parent attaches the layout to it and returns rootView.
        // That is why ButterKnife binds against contentView. With a null rootView, the layout's
        // own root is returned instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.shop_layout_goods_comment_widget, rootView);
        ButterKnife.bind(this, contentView);
        commentAdapter = new GoodsCommentAdapter(context, null);
        RecyclerViewHelper.setupRecyclerView(context, mRecyclerView, commentAdapter);
    }

    @OnClick(R.id.comment_right_layout)
    public void seeAllComment() {
        if (seeAllListener != null) {
            seeAllListener.onSeeAllClick();
        }
    }

    public void setSeeAllListener(OnSeeAllClickListener seeAllListener) {
        this.seeAllListener = seeAllListener;
    }

    /**
     * Each call starts a new request and rebuilds the widget from its result. onNext handles only
     * delivered responses; errors go to ToastErrorObserver.
     */
    public void loadComments(String goodsId) {
        HttpUtil.getInstance().getServiceApi().getGoodsBottomComment(goodsId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsBottomCommentBean>() {
                    @Override
                    public void onNext(GoodsBottomCommentBean response) {
                        // Success means code 200 with non-null data; any other response shows the
                        // empty state.
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (!TextUtils.isEmpty(response.getData().getCommentRate())) {
                                tvGoodCommentRate.setVisibility(View.VISIBLE);
                                tvPercent.setText(response.getData().getCommentRate());
                            } else {
                                // With no rate, both labels are hidden but keep their space,
                                // because INVISIBLE is used rather than GONE.
                                tvGoodCommentRate.setVisibility(View.INVISIBLE);
                                tvPercent.setVisibility(View.INVISIBLE);
                            }
                            if (response.getData().getCommentList() != null && response.getData().getCommentList().size() > 0 &&
                                    !TextUtils.isEmpty(response.getData().getCommentList().get(0).getUserName())) {
                                // Names shorter than 8 characters get "..." appended to the whole
                                // name; longer ones keep only the first 8. For example,
                                // "abcdefghij" becomes "abcdefgh...". If the list or first name is
                                // empty, tvFirstName keeps whatever text it had.
                                if (response.getData().getCommentList().get(0).getUserName().length() < 8) {
                                    tvFirstName.setText(response.getData().getCommentList().get(0).getUserName() + "...");
                                } else {
                                    tvFirstName.setText(response.getData().getCommentList().get(0).getUserName().substring(0, 8) + "...");
                                }
                            }
                            tvCommentsNumber.setText(response.getData().getCommentCount() + "");
                            // Above 10 comments the heading includes the count, so 25 puts (25)
                            // after the label. From 1 to 10 the plain label shows. A count of 0
                            // takes the empty state, yet the layout choice below still runs.
                            if (response.getData().getCommentCount() > 0) {
                                if (response.getData().getCommentCount() > 10) {
                                    commentCountTv.setText("用户评价（" + response.getData().getCommentCount() + "）");
                                } else {
                                    commentCountTv.setText("用户评价");
                                }

                            } else {
                                showEmptyState();
                            }
                            // Default comments are shown only as a row of up to 6 avatars. An
                            // empty avatar becomes the placeholder "empty". A null
                            // getCommentList() gives an empty avatar row.
                            if (response.getData().isIsDefault()) {
                                mRecyclerView.setVisibility(View.GONE);
                                layoutHead.setVisibility(View.VISIBLE);
                                List<String> data = new ArrayList<>();
                                // The loop condition rechecks for a null list on each pass and
                                // stops at 6 entries even when more comments arrive.
                                for (int i = 0; response.getData().getCommentList() != null && i < response.getData().getCommentList().size() && i < 6; i++) {
                                    if (!TextUtils.isEmpty(response.getData().getCommentList().get(i).getUserAvatar())) {
                                        data.add(response.getData().getCommentList().get(i).getUserAvatar());
                                    } else {
                                        data.add("empty");
                                    }
                                }
                                GoodsCommentHeadAdapter commentHeadAdapter = new GoodsCommentHeadAdapter(context, data);
                                // A left offset of -2 dp pulls each avatar over its neighbour so
                                // the row overlaps.
                                ryHead.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        outRect.left = DensityUtils.dip2px(context, -2);
                                    }
                                });
                                RecyclerViewHelper.setupRecyclerView(context, ryHead, commentHeadAdapter);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                layoutHead.setVisibility(View.GONE);
                                if (response.getData().getCommentList() != null && response.getData().getCommentList().size() > 0) {
                                    // The footer is inflated with no parent, so its LayoutParams
                                    // are set by hand: wrap size, 15 dp side margins and centred.
                                    View viewSeeAll = LayoutInflater.from(context).inflate(R.layout.layout_goods_buy_again, null);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.leftMargin = DensityUtils.dip2px(context, 15);
                                    layoutParams.rightMargin = DensityUtils.dip2px(context, 15);
                                    layoutParams.gravity = Gravity.CENTER;
                                    viewSeeAll.setLayoutParams(layoutParams);


                                    LinearLayout buyAgain = viewSeeAll.findViewById(R.id.layout_comment_buy_again);
                                    // The footer's tap goes to the same see-all listener as the
                                    // header area.
                                    buyAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @BeidouInstrumented
                                        public void onClick(View view) {
                                            if (seeAllListener != null) {
                                                seeAllListener.onSeeAllClick();
                                            }
                                            BeidouAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                    commentAdapter.addFooterView(viewSeeAll, -1);
                                }
                                // The list is handed over as received, even when null or empty,
                                // and then redrawn.
                                commentAdapter.setNewData(response.getData().getCommentList());
                                commentAdapter.notifyDataSetChanged();
                            }

                        } else {
                            showEmptyState();
                        }

                    }

                });
    }

    /**
     * Shows the no-comment hint, hides the right-hand area that opens all comments, and resets the
     * heading to its plain label. It leaves the list and the avatar row as they are.
     */
    public final void showEmptyState() {
        noCommentHintTv.setVisibility(View.VISIBLE);
        commentRightLayout.setVisibility(View.GONE);
        commentCountTv.setText("用户评价");
    }


    /**
     * Receives taps from both the header area and the list footer.
     */
    public interface OnSeeAllClickListener {
        void onSeeAllClick();
    }

}
