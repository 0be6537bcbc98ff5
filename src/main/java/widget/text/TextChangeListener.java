/*
 * TextWatcher that calls onChanged only when an edit leaves the text different from before. It
 * compares full string snapshots taken in beforeTextChanged and onTextChanged, so replacing "ab"
 * with "ab" calls nothing.
 */
package widget.text;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangeListener implements TextWatcher {

    public String beforeS;
    public String afterS;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeS = s.toString();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        afterS = s.toString();
    }

    public void afterTextChanged(Editable s) {
        if (beforeS.equals(afterS)) {
            return;
        }
        onChanged();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public abstract void onChanged();
}
