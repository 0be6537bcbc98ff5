/*
 * TextWatcher base that leaves the before- and after-change callbacks empty, so subclasses handle
 * only the during-change event.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {


    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Arguments pass through unchanged: count characters starting at start replaced before old
        // characters.
        onSimpleTextChanged(sequence, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public abstract void onSimpleTextChanged(CharSequence sequence, int start, int before, int count);

}
