/*
 * Fills the home tab's daily-task card from the server and wires its buttons. onViewCreated sets
 * the click handlers and pull-to-refresh, then loads the tasks, and loadDailyTasks runs again
 * whenever the fragment is shown after being hidden. Each load stops the refresh spinner whatever
 * the outcome and drops replies that arrive after the view is gone. A 200 reply with data goes to
 * showDailyTasks, which counts the finished tasks and picks the first unfinished one.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.homenew.TaskBean;
import com.pribenix.taipinghuihui.databinding.FragmentHomeNewBinding;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.dialog.DialogHomeMore;

import app.net.observer.ToastErrorObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The employees' home tab of MainActivity: the daily task card (campaign/v1/points/daily-task-list:
 * how many of today's tasks are done and the next one to do; tapping it opens the task list, the
 * exchange link the points page) and the "more" menu. Pull to refresh reloads the tasks.
 */
public class HomeNewFragment extends Fragment {

    /**
     * Binding for the current view; it is null from onDestroyView until the next onCreateView, and
     * the network callbacks check for that.
     */
    public FragmentHomeNewBinding binding;
    /** Set by MainActivity once the start-up popups are done: the page may show its guide now. */
    public boolean guideEnabled;
    /**
     * The last list shown; it is replaced on each successful load.
     */
    public List<TaskBean> tasks;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivHomeMore.setOnClickListener(v -> new DialogHomeMore(getContext()).show());
        binding.llTask.setOnClickListener(v -> startActivity(new Intent(getContext(), TaskListActivity.class)));
        binding.tvDailyTaskExchange.setOnClickListener(v -> startActivity(new Intent(getContext(), MyPointsActivity.class)));
        // A pull runs the same load; the callbacks below stop the spinner.
        binding.refreshView.setOnRefreshListener(layout -> loadDailyTasks());
        loadDailyTasks();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding does nothing.
        if (!hidden) {
            loadDailyTasks();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void loadDailyTasks() {
        // A logged-out user sends no request, but the spinner is still stopped so a pull does not
        // hang.
        if (!TaipingApplication.getInstance().hasLogin()) {
            binding.refreshView.finishRefresh();
            return;
        }
        HttpUtil.getInstance().createMallApi().getDailyTaskList()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<TaskBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<TaskBean>> bean) {
                        // A reply that arrives after onDestroyView has no view to fill and is
                        // dropped.
                        if (binding == null) {
                            return;
                        }
                        binding.refreshView.finishRefresh();
                        // A non-200 code or null data leaves the card as it was, and no message
                        // shows here.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showDailyTasks(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base observer's error handling, then stops the spinner if the
                        // view still exists.
                        super.onError(e);
                        if (binding != null) {
                            binding.refreshView.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Expects a non-null list and a live binding, which the only caller checks. An empty list
     * shows 0 of 0 and a blank next task; a list with every task finished also blanks the next
     * task.
     */
    public final void showDailyTasks(List<TaskBean> list) {
        tasks = list;
        int done = 0;
        TaskBean next = null;
        for (TaskBean task : list) {
            // A task counts as done once its completions reach the required number; 3 of 3 is
            // done, 2 of 3 is not.
            if (task.getCompletedTimes() >= task.getRequiredTimes()) {
                done++;
            } else if (next == null) {
                next = task;
            }
        }
        // For example, with required counts 1, 1, 2 and completions 1, 0, 2, done is 2 and size is
        // 3, and the second task becomes the next one shown.
        binding.tvDailyTaskComplete.setText(getString(R.string.home_daily_task_progress, done, list.size()));
        ((TextView) binding.getRoot().findViewById(R.id.tv_daily_task_content)).setText(next == null ? "" : next.getTitle());
    }

    public void enableGuide() {
        guideEnabled = true;
    }

    public JSONObject getProperties() throws JSONException {
        // Builds a new object on each call with the page code tphh_app_home and the page's display
        // name.
        return new JSONObject().put("spm_b_code", "tphh_app_home").put("spm_b_name", "首页");
    }
}
