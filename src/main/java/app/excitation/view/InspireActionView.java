/*
 * LoadView that also gets a typed result through onResult.
 */
package app.excitation.view;

import app.home.view.LoadView;

public interface InspireActionView<T> extends LoadView {
    void onResult(T v);
}
