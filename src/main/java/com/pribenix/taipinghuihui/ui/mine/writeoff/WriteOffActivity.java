/*
 * Shows a paged list of prize write-off records for the id passed in the "SID" extra, with
 * pull-to-refresh and load-more. onCreate sets up the title bar, starts the first fetch and
 * attaches the adapter, which renders the shared items list. Both refresh listeners go through
 * fetchWriteOffList, steered by the page and loadingMore fields. Each successful non-empty page is
 * appended to items or replaces it, advances page, and finishes the refresh layout's pending
 * state. Every response also switches between the list and the no-data image.
 */
package com.pribenix.taipinghuihui.ui.mine.writeoff;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.databinding.ActivityWriteOffBinding;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.ui.mine.bean.WriteOffDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.List;

public class WriteOffActivity extends AppCompatActivity {

    public ActivityWriteOffBinding binding;
    /**
     * Set from the "SID" extra in onCreate; getStringExtra yields null when the extra is absent,
     * and that value goes to the request as it is.
     */
    public String sid = "";
    public CommAdapter<WriteOffDetailBean> adapter;
    public List<WriteOffDetailBean> items;

    /**
     * Next page to request, starting at 1. It advances only after a page arrives with rows, so a
     * failed or empty page is asked for again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * True while the latest request came from load-more; the observer uses it to decide whether to
     * finish the load-more state.
     */
    public boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWriteOffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sid = getIntent().getStringExtra("SID");
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarColor(com.tencent.qcloud.tim.uikit.R.color.white);
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();

        binding.titleContent.setText("活动核销记录");
        binding.titleBack.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // items must exist before fetchWriteOffList and initAdapter, since the observer and the
        // adapter both work on it.
        items = new ArrayList<>();
        // The fetch starts before the adapter is built; onNext uses adapter, so it must be
        // assigned by the time a response is delivered.
        fetchWriteOffList();
        initAdapter();

        binding.refreshView.setEnableRefresh(true);
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh restarts at page 1; the observer's page 1 branch then clears items
                // before adding the new rows.
                loadingMore = false;
                page = 1;
                fetchWriteOffList();
            }
        });
        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more keeps page as it is, because page already points past the last page
                // received. Example: after page 1 has loaded, page is 2, so page 2 is requested.
                loadingMore = true;
                fetchWriteOffList();
            }
        });
    }

    /**
     * Builds the adapter that binds one record per row, then attaches it with a vertical layout
     * manager to the recycler view and gives it items.
     */
    public final void initAdapter() {
        adapter = new CommAdapter<WriteOffDetailBean>(R.layout.home_item_prize_wite_off) {

            @Override
            public void convert(BaseViewHolder helper, WriteOffDetailBean item) {
                ImageView ivEventPrize = helper.getView(R.id.iv_event_prize);
                TextView tvPrizeTitle = helper.getView(R.id.tv_prize_title);
                TextView tvCompetitor = helper.getView(R.id.tv_competitor);
                ImageView iv_competitor_phone_close = helper.getView(R.id.iv_competitor_phone_close);
                TextView tv_competitor_phone = helper.getView(R.id.tv_competitor_phone);
                ImageView iv_competitor_phone = helper.getView(R.id.iv_competitor_phone);
                TextView tvWelfare = helper.getView(R.id.tv_welfare);
                ImageView iv_welfare_phone_close = helper.getView(R.id.iv_welfare_phone_close);
                TextView tv_welfare_phone = helper.getView(R.id.tv_welfare_phone);
                ImageView iv_welfare_phone = helper.getView(R.id.iv_welfare_phone);
                TextView tvCreateDate = helper.getView(R.id.tv_create_date);
                TextView tvPrizeState = helper.getView(R.id.tv_prize_state);
                TextView tvChecker = helper.getView(R.id.tv_checker);
                TextView line = helper.getView(R.id.line);
                // Only the row at the last index of items hides its divider; the else branch
                // restores the divider on recycled rows.
                if (helper.getLayoutPosition() == items.size()-1){
                    line.setVisibility(View.GONE);
                }else {
                    line.setVisibility(View.VISIBLE);
                }
                // 2131624134: placeholder image resource
                Glide.with(WriteOffActivity.this).load(item.getPrizeImagePath())
                        .error(R.mipmap.default_image)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5)))
                        .into(ivEventPrize);
                tvPrizeTitle.setText(item.getPrizeName());
                tvCompetitor.setText("获奖人：" + item.getName());
                tv_competitor_phone.setText(item.getMobile());
                // Phone views are hidden for an empty number; otherwise the row starts with the
                // number concealed behind the close icon.
                if (TextUtils.isEmpty(item.getMobile())) {
                    iv_competitor_phone_close.setVisibility(View.GONE);
                    tv_competitor_phone.setVisibility(View.GONE);
                    iv_competitor_phone.setVisibility(View.GONE);

                } else {
                    iv_competitor_phone_close.setVisibility(View.VISIBLE);
                    tv_competitor_phone.setVisibility(View.GONE);
                    iv_competitor_phone.setVisibility(View.GONE);
                }
                tvWelfare.setText("福利官：" + item.getStewardName());
                tv_welfare_phone.setText(item.getStewardMobile());
                if (TextUtils.isEmpty(item.getStewardMobile())) {
                    iv_welfare_phone_close.setVisibility(View.GONE);
                    tv_welfare_phone.setVisibility(View.GONE);
                    iv_welfare_phone.setVisibility(View.GONE);

                } else {
                    iv_welfare_phone_close.setVisibility(View.VISIBLE);
                    tv_welfare_phone.setVisibility(View.GONE);
                    iv_welfare_phone.setVisibility(View.GONE);
                }
                tvCreateDate.setText(item.getCreatedTime());

                // Only WRITTEN_OFF sets a label; other states, including a null state, show no
                // label.
                tvPrizeState.setText("");
                // String.valueOf turns a null state into the text "null", so the switch gets a
                // non-null string and no case matches.
                switch (String.valueOf(item.getVerificationState())) {
                    case "NOT_WRITTEN_OFF":
                        break;
                    case "WRITTEN_OFF":
                        tvPrizeState.setText("核销成功");
                        break;
                }

                // The checker label is only filled when a name exists and cleared otherwise.
                if (!TextUtils.isEmpty(item.getCheckName())){
                    tvChecker.setText(", 核销人：" + item.getCheckName());
                } else {
                    tvChecker.setText("");
                }

                // The listeners are set on every bind so a recycled row acts on the current item's
                // numbers. Tapping the close icon reveals the number and its icon; tapping that
                // icon hides them again; tapping the number itself starts a call.
                iv_competitor_phone_close.setOnClickListener(v -> {
                    iv_competitor_phone_close.setVisibility(View.GONE);
                    tv_competitor_phone.setVisibility(View.VISIBLE);
                    iv_competitor_phone.setVisibility(View.VISIBLE);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                iv_competitor_phone.setOnClickListener(v -> {
                    iv_competitor_phone_close.setVisibility(View.VISIBLE);
                    tv_competitor_phone.setVisibility(View.GONE);
                    iv_competitor_phone.setVisibility(View.GONE);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                tv_competitor_phone.setOnClickListener(v -> {
                    NavigatorUtils.callPhone(WriteOffActivity.this, item.getMobile());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

                // The steward's number follows the same reveal, hide and call cycle as the
                // winner's number above.
                iv_welfare_phone_close.setOnClickListener(v -> {
                    iv_welfare_phone_close.setVisibility(View.GONE);
                    tv_welfare_phone.setVisibility(View.VISIBLE);
                    iv_welfare_phone.setVisibility(View.VISIBLE);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                iv_welfare_phone.setOnClickListener(v -> {
                    iv_welfare_phone_close.setVisibility(View.VISIBLE);
                    tv_welfare_phone.setVisibility(View.GONE);
                    iv_welfare_phone.setVisibility(View.GONE);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                tv_welfare_phone.setOnClickListener(v -> {
                    NavigatorUtils.callPhone(WriteOffActivity.this, item.getStewardMobile());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rlWriteOff.setLayoutManager(layoutManager);
        binding.rlWriteOff.setAdapter(adapter);
        adapter.setNewData(items);

    }

    /**
     * Requests page number page, of size pageSize, for sid. Every callback returns early once the
     * activity is destroyed, so no views are touched afterwards.
     */
    public final void fetchWriteOffList() {
        HttpUtil.getInstance().createMallApi().getWriteOffDetails(sid, page, pageSize)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<WriteOffDetailBean>>>() {
            @Override
            public void onComplete() {
                if (isDestroyed()) return;
                if (binding.refreshView != null) {
                    // This only covers what onNext left open. Example: after a successful first
                    // page, page is already 2, so only a pending load-more would be finished here.
                    if (page == 1) {
                        binding.refreshView.finishRefresh();
                    }
                    if (loadingMore) {
                        binding.refreshView.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                e.printStackTrace();
                if (binding.refreshView != null) {
                    // On failure page is unchanged, so a following load-more asks for the same
                    // page again.
                    if (page == 1) {
                        binding.refreshView.finishRefresh();
                    }
                    if (loadingMore) {
                        binding.refreshView.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(ResponseBean<List<WriteOffDetailBean>> mallaBeanResponseBean) {
                if (isDestroyed()) return;
                // Rows are applied only for code 200 with a non-empty list; anything else just
                // ends the pending refresh or load-more.
                if (mallaBeanResponseBean != null && mallaBeanResponseBean.getCode() == 200) {
                    if (mallaBeanResponseBean.getData() != null && mallaBeanResponseBean.getData().size() > 0) {
                        // oldSize is taken before any clear so the range insert below starts at
                        // the first appended row. Example: with 10 rows held and 10 arriving on
                        // page 2, the inserted range covers positions 10 to 19.
                        int oldSize = items.size();

                        if (page == 1 && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(mallaBeanResponseBean.getData());
                        // Later pages are appended and notified as a range. Page 1 takes the else
                        // branch and redraws all rows; this includes a load-more fired before any
                        // page arrived.
                        if (page > 1) {
                            // Example: with pageCount 3 and page 3, 3 <= 3 holds and load-more is
                            // shut off; with page 2 it is only finished, as it is when pagination
                            // is missing.
                            if (mallaBeanResponseBean != null && mallaBeanResponseBean.getPagination() != null && mallaBeanResponseBean.getPagination().getPageCount() <= page) {
                                binding.refreshView.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshView.finishLoadMore();
                            }
                            // Notifies from the first new row with the count added; the former
                            // last row is rebound so its divider shows again.
                            adapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
                            if (oldSize > 0) {
                                adapter.notifyItemChanged(oldSize - 1);
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        if (page == 1) {
                            binding.refreshView.finishRefresh();
                        }
                        if (loadingMore) {
                            binding.refreshView.finishLoadMore();
                        }
                        // page moves on only after rows were added. The finish calls above read it
                        // first, so they see the page that was just loaded.
                        page++;
                    } else {
                        // An empty list leaves items and page unchanged, so the next load-more
                        // repeats this page.
                        if (page == 1) {
                            binding.refreshView.finishRefresh();
                        } else {
                            binding.refreshView.finishLoadMore();
                        }
                    }
                } else {
                    if (page == 1) {
                        binding.refreshView.finishRefresh();
                    } else {
                        binding.refreshView.finishLoadMore();
                    }
                }

                // The list and the no-data image switch after every delivered response, including
                // rejected ones, based only on whether items holds rows.
                if (items == null || items.size() == 0) {
                    binding.rlWriteOff.setVisibility(View.GONE);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.rlWriteOff.setVisibility(View.VISIBLE);
                    binding.ivNoData.setVisibility(View.GONE);
                }

            }
        });
    }
}
