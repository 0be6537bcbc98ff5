/*
 * Holds one private ResultCallback reference and has no accessors.
 */
package app.ui.author;

import app.ui.callback.rx.ResultCallback;

public class ContentHolder {

    private ResultCallback content;

}
