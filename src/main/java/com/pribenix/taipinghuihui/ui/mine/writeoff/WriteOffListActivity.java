/*
 * Shows the campaign write-off records from the mall API as a paged list, ten rows per request,
 * with pull-to-refresh and load-more. onCreate builds the screen, fires the first request, then
 * attaches the adapter and the refresh listeners. The listeners and requestWriteOffList share the
 * page, loading and data fields. A refresh resets page to 1 and a load-more sets loading. onNext
 * replaces or extends data, notifies the adapter and advances page. Tapping a row opens
 * WriteOffActivity for that campaign's sid.
 */
package com.pribenix.taipinghuihui.ui.mine.writeoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.evletix.cntplogin.R;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.databinding.ActivityWriteOffListBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.ui.mine.bean.WriteOffListBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WriteOffListActivity extends BaseActivity {
    /**
     * Set true by a load-more gesture and false only by a refresh, so the callbacks can tell which
     * indicator they must end.
     */
    public boolean loading = false;
    public ActivityWriteOffListBinding binding;
    public CommAdapter<WriteOffListBean> adapter;
    /**
     * Page to request next; it starts at 1 and goes up in onNext only when a response carries
     * rows, so an empty or failed page is asked for again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The same list object is given to the adapter in setupAdapter, and onNext later clears and
     * extends it in place.
     */
    public List<WriteOffListBean> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWriteOffListBinding.inflate(getLayoutInflater());

        View mview = binding.getRoot();
        setContentView(mview);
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
        data = new ArrayList<>();
        // The request is issued before setupAdapter runs; its callbacks use adapter only when rows
        // arrive, and data already exists at this point.
        requestWriteOffList();
        setupAdapter();

        //下拉刷新与加载更多
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes onNext clear the old rows instead of appending to them.
                loading = false;
                page = 1;
                requestWriteOffList();
            }
        });
        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is left as is, because onNext has already advanced it past the last page it
                // loaded.
                loading = true;
                requestWriteOffList();
            }
        });
    }

    public final void setupAdapter() {
        adapter = new CommAdapter<WriteOffListBean>(R.layout.item_write_off_list) {
            @Override
            public void convert(BaseViewHolder helper, WriteOffListBean item) {
                TextView content = helper.getView(R.id.content);
                TextView tv_num = helper.getView(R.id.tv_num);
                TextView line = helper.getView(R.id.line);
                // Hides the divider on the last row only; with 20 rows, position 19 has no line.
                if (helper.getLayoutPosition() == data.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                content.setText(item.getCampaignName());
                // A checkNum of 5 shows as "5人核销".
                tv_num.setText(item.getCheckNum() + "人核销");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WriteOffListActivity.this, WriteOffActivity.class);
                        // WriteOffActivity receives the campaign sid under the extra key "SID".
                        intent.putExtra("SID", item.getCampaignSid());
                        startActivity(intent);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rlWriteOff.setLayoutManager(linearLayoutManager);
        binding.rlWriteOff.setAdapter(adapter);
        // Hands the shared list to the adapter; on the first call it may still be empty while the
        // request is in flight.
        adapter.setNewData(data);
    }

    public final void requestWriteOffList() {
        HttpUtil.getInstance().createMallApi().
                getWriteOffRecords(page, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<WriteOffListBean>>>() {
                    @Override
                    public void onComplete() {
                        // Each callback stops here once the activity is destroyed, so the
                        // binding's views are not touched after teardown.
                        if (isDestroyed()) return;
                        if (binding.refreshView != null) {
                            if (page == 1)
                                binding.refreshView.finishRefresh();
                            if (loading) {
                                binding.refreshView.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyed()) return;
                        e.printStackTrace();
                        if (binding.refreshView != null) {
                            if (page == 1)
                                binding.refreshView.finishRefresh();
                            if (loading) {
                                binding.refreshView.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<WriteOffListBean>> data) {
                        if (isDestroyed()) return;
                        // Only a response with code 200 is used; any other code only ends the
                        // active indicator below.
                        if (data != null && data.getCode() == 200) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Size before appending, used as the start of the inserted range;
                                // on page 1 it is irrelevant because a full notify follows.
                                int oldposition = WriteOffListActivity.this.data.size();
                                // The clear happens after oldposition is read, so on page 1 the
                                // new rows replace the old list.
                                if (page == 1 && WriteOffListActivity.this.data.size() > 0) {
                                    WriteOffListActivity.this.data.clear();
                                }
                                WriteOffListActivity.this.data.addAll(data.getData());
                                // Pages after the first append rows and update only the inserted
                                // range; page 1 rebinds everything.
                                if (page > 1) {
                                    if (data != null && data.getPagination() != null) {
                                        // With a pageCount of 3, loading page 3 ends load-more
                                        // with the no-more-data state, and page 3 or lower never
                                        // triggers it on page 2.
                                        if (data.getPagination().getPageCount() <= page) {
                                            binding.refreshView.finishLoadMoreWithNoMoreData();
                                        } else {
                                            binding.refreshView.finishLoadMore();
                                        }
                                    } else {
                                        binding.refreshView.finishLoadMore();
                                    }
                                    // Range starts at the old size, e.g. 10 old rows plus 10 new
                                    // gives start 10, count 10; the former last row is rebound
                                    // so its divider shows again.
                                    adapter.notifyItemRangeInserted(oldposition, data.getData().size());
                                    if (oldposition > 0) {
                                        adapter.notifyItemChanged(oldposition - 1);
                                    }
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // This ends the indicator that matches the gesture, even when the
                                // page branch above has already ended one.
                                if (page == 1)
                                    binding.refreshView.finishRefresh();
                                if (loading) {
                                    binding.refreshView.finishLoadMore();
                                }
                                // Advances only after rows arrive, so the next load-more asks for
                                // the following page.
                                page++;
                            } else {
                                // An empty page leaves page and the list unchanged and only stops
                                // the spinner for the current gesture.
                                if (page == 1)
                                    binding.refreshView.finishRefresh();
                                else {
                                    binding.refreshView.finishLoadMore();
                                }
                            }
                        } else {
                            if (page == 1)
                                binding.refreshView.finishRefresh();
                            else {
                                binding.refreshView.finishLoadMore();
                            }
                        }
                        // Runs for every response, including non-200 ones, so the empty image
                        // reflects whatever rows the list still holds.
                        if (WriteOffListActivity.this.data == null || WriteOffListActivity.this.data.size() == 0) {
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
