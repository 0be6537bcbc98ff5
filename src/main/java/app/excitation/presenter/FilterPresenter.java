/*
 * Gives filter values to a ResultCallback: load hands view.onSuccess a fixed list of "1" to "4"
 * right away, whatever force is.
 */
package app.excitation.presenter;

import app.ui.callback.rx.ResultCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 模拟加载某数据
 */
public class FilterPresenter {
    public ResultCallback view;

    public FilterPresenter(ResultCallback view) {
        this.view = view;

    }

    public void load(boolean force) {
        List<String> filters = Arrays.asList("1", "2", "3", "4");
        view.onSuccess(filters);
    }
}
