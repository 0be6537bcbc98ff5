package app.ui.callback2;

import app.home.view.LoadView;

public interface DataCallback<T> extends LoadView {
    void onData(T data);
}
