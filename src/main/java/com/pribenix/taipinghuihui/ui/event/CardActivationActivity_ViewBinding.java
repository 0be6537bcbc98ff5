/*
 * Connects CardActivationActivity's view fields and its activate button to the inflated layout, in
 * the usual Butter Knife binding pattern. The constructor first lets the superclass bind its own
 * views. It then looks up each field by id and installs a debounced click listener that forwards
 * to onCardActivate. unbind reverses this: it clears the target's fields and the listener, then
 * calls the superclass, and it may run only once per binding.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class CardActivationActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Kept apart from the superclass's own target so this class can clear its fields; it becomes
     * null after unbind.
     */
    public CardActivationActivity target2;

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    public View btnActivateView;

    @UiThread
    public CardActivationActivity_ViewBinding(CardActivationActivity target, View source) {
        super(target, source);

        this.target2 = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ivMeeting = Utils.findRequiredViewAsType(source, R.id.iv_meeting, "field 'ivMeeting'", ImageView.class);
        target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
        target.tvMeetingAddress = Utils.findRequiredViewAsType(source, R.id.tv_meeting_address, "field 'tvMeetingAddress'", TextView.class);
        target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
        target.etActiviteName = Utils.findRequiredViewAsType(source, R.id.et_activite_name, "field 'etActiviteName'", EditText.class);
        target.etActivateMobile = Utils.findRequiredViewAsType(source, R.id.et_activate_mobile, "field 'etActivateMobile'", EditText.class);
        target.etActivateIdCard = Utils.findRequiredViewAsType(source, R.id.et_activate_id_card, "field 'etActivateIdCard'", EditText.class);
        target.llActivateContainer = Utils.findRequiredViewAsType(source, R.id.ll_activate_container, "field 'llActivateContainer'", LinearLayout.class);
        target.llVisibleArea = Utils.findRequiredViewAsType(source, R.id.ll_visible_area, "field 'llVisibleArea'", LinearLayout.class);
        // The button is looked up once as a plain View, so the same instance receives both the
        // typed field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onCardActivate'");
        target.btnActivate = Utils.castView(view, R.id.btn_activate, "field 'btnActivate'", Button.class);
        btnActivateView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled on the main thread, which guards against rapid double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCardActivate(clicked);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tv_meeting_code, "field 'tvMeetingCode'", TextView.class);

    }

    @Override
    public void unbind() {
        CardActivationActivity target = this.target2;

        // A second unbind fails because target2 was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;

        target.rv = null;
        target.ivMeeting = null;
        target.tvMeetingName = null;
        target.tvMeetingAddress = null;
        target.tvMeetingTime = null;
        target.etActiviteName = null;
        target.etActivateMobile = null;
        target.etActivateIdCard = null;
        target.llActivateContainer = null;
        target.llVisibleArea = null;
        target.btnActivate = null;
        target.llContainer = null;
        target.scrollView = null;
        target.tvMark = null;
        target.tvMeetingCode = null;

        // Removing the listener drops the reference to target that the anonymous listener holds.
        btnActivateView.setOnClickListener(null);
        this.btnActivateView = null;

        // The superclass is unbound last, after this class's own fields have been cleared.
        super.unbind();
    }
}
