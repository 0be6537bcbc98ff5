/*
 * Shows the user's collected articles in a grid list, with an edit mode for selecting and deleting
 * several rows. initViews creates the adapter, and both initData and createAdapter use it, so
 * initViews must have run first or those calls fail on a null adapter. The editing and
 * wholeChecked flags are shared state: refreshData and appendData apply them to newly loaded
 * items, the title-bar button and the back key flip editing, and the select-all row flips
 * wholeChecked. A long press deletes one row and the delete button deletes every checked row. Both
 * use the same server call and change the list only after a code of 200.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsCollectMultiItem;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.mine.adapter.MyCollectAdapter;
import com.pribenix.taipinghuihui.ui.mine.presenter.MyCollectPresenterTest;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;
import app.util.LogUtils2;
import widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 文章收藏
 *
 */

public class MyArticleCollectActivity extends BaseListActivity<NewsCollectMultiItem> {
    @BindView(R.id.ll_bottom_container)
    public LinearLayout llBottomContainer;
    @BindView(R.id.iv_whole_checked)
    public ImageView ivWholeChecked;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_back)
    public YanweiTextView tvBack;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    /**
     * True while the list is in multi-select mode; every refresh, append and toggle passes it to
     * the adapter.
     */
    public boolean editing = false;
    /**
     * Select-all state. refreshData copies it onto every incoming item and appendData onto each
     * item that is not type 3.
     */
    public boolean wholeChecked;
    public MyCollectAdapter collectAdapter;

    @Override
    public void initData() {
        super.initData();
        // The adapter reports how many rows are checked. The select-all icon shows selected only
        // when that count equals getItemCount, and delete is enabled for any count above zero;
        // with 3 of 5 rows checked, the icon stays plain and delete is enabled.
        collectAdapter.setActionListener(new MyCollectAdapter.OnActionListener() {

            @Override
            public void goArticleHome() {
                // Passes result code 531 back to the screen that opened this one through launch
                // with request code 801.
                setResult(531);
                finish();
            }

            @Override
            public void wholeChecked(int checked) {
                ivWholeChecked.setImageResource(checked == getItemCount() ? R.drawable.check_small_select : R.drawable.check_small);
                tvDelete.setEnabled(checked != 0);
            }
        });

        // The long-pressed position is captured here and used only when the confirmation dialog's
        // callback runs, so the row is deleted only if the user confirms.
        collectAdapter.setOnItemLongClickListener((view, position) -> {
            MessageDialog dialog = new MessageDialog(MyArticleCollectActivity.this, new VoidCallback() {
                @Override
                public void callback() {
                    NewsCollectMultiItem item = collectAdapter.getItem(position);
                    // The row's content id is turned into a string because cancelCollect takes the
                    // id as text and matches rows against it.
                    cancelCollect(item.getNewsBean().contentId + "", position);
                }
            });
            dialog.setTitleText("\u786e\u5b9a\u5220\u9664\u5f53\u524d\u6536\u85cf\uff1f");
            dialog.show();
            return false;
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return collectAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new MyCollectPresenterTest(this);

    }

    @Override
    public void initViews() {
        // The grid flag is set while the adapter is created, before initData attaches listeners to
        // that adapter.
        isGrid = true;
        tvContent.setText("\u6587\u7ae0\u6536\u85cf");
        tvRight.setText("\u7f16\u8f91");
        tvRight.setTextSize(14);
        collectAdapter = new MyCollectAdapter(MyArticleCollectActivity.this);

    }


    /**
     * Counts every row in the adapter data, whatever its type, by walking the list once; a list of
     * 5 rows gives 5.
     */
    public final int getItemCount() {
        int total = 0;
        List<NewsCollectMultiItem> list = collectAdapter.getData();
        Iterator<NewsCollectMultiItem> iterator = list.iterator();

        while (iterator.hasNext()) {
            NewsCollectMultiItem next = iterator.next();
            total++;
        }
        return total;
    }

    /**
     * 删除选中的收藏
     */
    public final void deleteChecked() {
        // Checked items are collected here and removed from the list only after the server
        // confirms the deletion.
        List<NewsCollectMultiItem> list = collectAdapter.getData();
        // Holds the item objects themselves, so the later removal does not depend on positions
        // that may shift while the request is pending.
        List<NewsCollectMultiItem> removed = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            NewsCollectMultiItem item = list.get(i);
            if (item.isCheck) {
                ids.append(item.getNewsBean().contentId).append(",");
                removed.add(item);
            }
        }

        // When no row is checked, no request is sent.
        if (ids.length() == 0) return;

        // Drops the trailing comma, so collected ids "12,34," become "12,34" for the single
        // comma-separated request.
        String idListStr = ids.substring(0, ids.length() - 1);
        HttpUtil.getInstance().getSecondApi()
                .deleteCollection(idListStr)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Any code other than 200 leaves the list unchanged.
                        if (bean.code == 200) {
                            collectAdapter.getData().removeAll(removed);
                            collectAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store_collect;
    }

    @Override
    public void appendData(List<NewsCollectMultiItem> datas) {
        // The base class appends first, and then the edit mode is reapplied so the new rows match
        // the current state.
        super.appendData(datas);

        collectAdapter.setEditMode(editing);
        LogUtils2.logVerbose("editing :" + editing + ", whole:" + wholeChecked);
        // The count covers the whole adapter list, not just the appended page, because it decides
        // whether delete stays enabled.
        int checked = 0;
        // With select-all on, every appended item except type 3 is checked and counted. With it
        // off, items checked individually are counted.
        if (wholeChecked) {
            for (NewsCollectMultiItem item : collectAdapter.getData()) {
                // 类型为 3 的条目不参与全选
                if (item.getItemType() != 3){
                    item.setCheck(wholeChecked);
                    checked++;
                }
            }
        } else {
            for (NewsCollectMultiItem item : collectAdapter.getData()) {
                if (item.isCheck) checked++;
            }
        }
        tvDelete.setEnabled(checked > 0);
    }

    @Override
    public void refreshData(List<NewsCollectMultiItem> data) {
        // Each incoming item takes the current select-all state before the base class shows it, so
        // a refresh during select-all keeps the new rows checked.
        for (NewsCollectMultiItem shopListBeanRoot : data) {
            shopListBeanRoot.setCheck(wholeChecked);
        }
        super.refreshData(data);
        collectAdapter.setEditMode(editing);
    }

    @Override
    public void onBackPressed() {
        // In edit mode the back key only leaves edit mode and keeps the screen open.
        if (editing) {
            toggleEditMode();
            return;
        }

        super.onBackPressed();
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.ll_whole_container, R.id.tv_delete})
    public void onShopClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                toggleEditMode();
                break;
            case R.id.ll_whole_container:
                toggleWholeChecked();
                break;
            case R.id.tv_delete:
                LogUtils2.logDebug("delete ====>>>>");
                deleteChecked();
                break;
            default:
                break;
        }
    }

    /**
     * The button text and the bottom bar are set from the old value of editing: leaving edit mode
     * hides the bar, and entering it shows the bar. The flag flips only afterwards and is then
     * passed to the adapter.
     */
    public final void toggleEditMode() {
        tvRight.setText(editing ? "\u7f16\u8f91" : "\u5b8c\u6210");
        llBottomContainer.setVisibility(editing ? View.GONE : View.VISIBLE);
        collectAdapter.notifyDataSetChanged();
        editing = !editing;
        collectAdapter.setEditMode(editing);
    }


    /**
     * Every row, type 3 included, gets the opposite of the current state. The icon, the flag and
     * the delete button then follow, so turning select-all on enables delete and turning it off
     * disables it.
     */
    public final void toggleWholeChecked() {
        List<NewsCollectMultiItem> list = collectAdapter.getData();
        for (NewsCollectMultiItem item : list) {
            item.isCheck =  !wholeChecked;
        }
        ivWholeChecked.setImageResource(wholeChecked ? R.drawable.check_small : R.drawable.check_small_select);
        collectAdapter.notifyDataSetChanged();
        wholeChecked = !wholeChecked;
        tvDelete.setEnabled(wholeChecked);
    }


    /**
     * 启动文章收藏页
     */
    public static void launch(Context context) {
        // The context must be an Activity because the cast is unchecked; request code 801 lets the
        // caller match the 531 result from goArticleHome.
        Intent intent = new Intent(context, MyArticleCollectActivity.class);
        ((Activity) context).startActivityForResult(intent, 801);
    }


    /**
     * s is a content id in text form; an empty or null id is logged and no request is sent.
     */
    public void cancelCollect(String s, int position) {
        if (TextUtils.isEmpty(s)) {
            LogUtils2.logDebug("the shop id is null");
            return;
        }
        HttpUtil.getInstance().getSecondApi().deleteCollection(s).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean collectBeanRoot) {
                if (200 == collectBeanRoot.code) {
                    LogUtils2.logDebug("collectBeanRoot");

                    // The row with this id is removed only after the server confirms with code 200.
                    List<NewsCollectMultiItem> list = collectAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        NewsCollectMultiItem item = list.get(i);
                        // Rows without a news bean are skipped. The first row whose content id
                        // matches is removed by position, and the loop stops there, so any
                        // duplicates remain.
                        if (item.getNewsBean() != null && s.equals(item.getNewsBean().contentId + "")) {
                            collectAdapter.removeItem(i);
                            break;
                        }
                    }

                }
            }
        });

    }


}
