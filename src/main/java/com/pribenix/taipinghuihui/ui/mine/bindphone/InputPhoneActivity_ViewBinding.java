/*
 * Connects InputPhoneActivity to its layout through ButterKnife. It stores the phone input, next
 * button and clear button in the target's fields, and makes debounced clicks call onBtNextClick
 * and onClearClick. It also resolves nextGrey from a colour resource. unbind clears all of this
 * and may run only once.
 */
package com.pribenix.taipinghuihui.ui.mine.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class InputPhoneActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public InputPhoneActivity target;

    public View nextBtnView;

    public View clearBtnView;

    @UiThread
    public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or is not an EditText; the quoted text names the field in
        // that error.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        // One lookup serves as both the field and the click source. castView throws if the view is
        // not a TextView.
        View view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onBtNextClick'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        nextBtnView = view;
        // Debouncing drops a click that follows right after another, so a quick double tap does
        // not start two registration checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onClearClick'");
        target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", YanweiTextView.class);
        clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        // Resolved from the view's context at bind time; onChanged uses it whenever the text is
        // not 13 characters.
        target.nextGrey = ContextCompat.getColor(source.getContext(), R.color.new_grey);
    }

    @Override
    public void unbind() {
        // A second call throws. Otherwise the target, its three view fields and both listeners are
        // cleared before the base class unbinds its own views.
        InputPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.editPhone = null;
            target.nextBtn = null;
            target.clearBtn = null;
            this.nextBtnView.setOnClickListener(null);
            this.nextBtnView = null;
            this.clearBtnView.setOnClickListener(null);
            this.clearBtnView = null;
            super.unbind();
        }
    }
}
