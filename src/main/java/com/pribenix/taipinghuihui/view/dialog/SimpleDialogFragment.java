/*
 * The same two-button alert as SimpleDialog, built as a dialog fragment and configured through
 * chained setters on the fragment's own fields. initView finds the views and binds title, content
 * and buttons in one pass. bindButtons also applies the touch-outside setting to the fragment's
 * dialog. Taps go to the optional callbacks with this fragment, or dismiss it when no callback is
 * set.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

public class SimpleDialogFragment extends BaseDialogFragment {

    /**
     * Applied to the fragment's dialog at the end of bindButtons.
     */
    public boolean cancelOnTouchOutside = true;

    public int titleGravity = Gravity.TOP | Gravity.START;
    public int contentGravity = Gravity.TOP | Gravity.START;
    public int leftBtnGravity = Gravity.CENTER;
    public int rightBtnGravity = Gravity.CENTER;

    public int titleColor = R.color.color_black;
    public int contentColor = R.color.color_grey;
    public int leftBtnColor = R.color.color_grey;
    public int rightBtnColor = R.color.color_dialog_right_button;

    public String title;
    public String content;
    public String leftBtnName;
    public String rightBtnName;

    public TextView titleView;
    public TextView contentView;
    public TextView leftButton;
    public TextView rightButton;
    public View divider;

    public DialogRightBtnClick rightClickListener;
    public DialogLeftOnClick leftClickListener;


    /**
     * Settings live in fields set by the chained setters, not in arguments. An instance the system
     * re-creates through this constructor therefore starts from the defaults.
     */
    public SimpleDialogFragment() {

    }

    /**
     * The arguments bundle stays empty; every option comes from the setters.
     */
    public static SimpleDialogFragment newInstance() {
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        Bundle bundle = new Bundle();
        simpleDialogFragment.setArguments(bundle);
        return simpleDialogFragment;
    }

    @Override
    public int getDisplayMode() { return 1; }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_simple;
    }

    /**
     * Binding happens only here, so setters must run before the view is created. Later changes
     * reach the views only if initView runs again.
     */
    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.dialogTitle);
        contentView = view.findViewById(R.id.dialogDesc);
        leftButton = view.findViewById(R.id.dialogDisagreeButton);
        rightButton = view.findViewById(R.id.dialogAgreeButton);
        divider = view.findViewById(R.id.line);
        bindTitle();
        bindContent();
        bindButtons();
    }


    /**
     * Empty content leaves the text, gravity and colour defined by the layout untouched.
     */
    public final void bindContent() {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setGravity(contentGravity);
            setTextColorRes(contentView, contentColor);
        }
    }

    /**
     * A missing title hides the view, while colour and gravity are still applied to it.
     */
    public final void bindTitle() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
            titleView.setText("提醒");
        }
        setTextColorRes(titleView, titleColor);
        titleView.setGravity(titleGravity);
    }

    /**
     * The visibility and fallback-dismiss rules match SimpleDialog.bindButtons, but the callbacks
     * receive this fragment.
     */
    public final void bindButtons() {
        if (!TextUtils.isEmpty(leftBtnName)) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftBtnName);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        leftButton.setGravity(leftBtnGravity);
        setTextColorRes(leftButton, leftBtnColor);
        if (leftClickListener != null) {
            leftButton.setOnClickListener(view -> {
                leftClickListener.onLeftClick(this);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            leftButton.setOnClickListener(view -> {
                dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
        }

        if (!TextUtils.isEmpty(rightBtnName)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightBtnName);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        setTextColorRes(rightButton, rightBtnColor);
        rightButton.setGravity(rightBtnGravity);
        if (rightClickListener != null) {
            rightButton.setOnClickListener(view -> {
                rightClickListener.onRightClick(this);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            rightButton.setOnClickListener(view -> {
                dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // The divider separates the buttons, so it shows only when both names are non-empty.
        if (!TextUtils.isEmpty(leftBtnName) && !TextUtils.isEmpty(rightBtnName)) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        // getDialog can be null when the fragment is not shown as a dialog; the touch-outside
        // setting is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }

    }

    /**
     * Resolves colours through the hosting activity, so nothing is coloured while the fragment is
     * detached. API 23 and later use the theme-taking getColor with a null theme.
     */
    public final void setTextColorRes(TextView textView, int contentColor) {
        if (textView == null || getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(getActivity().getResources().getColor(contentColor, null));
        } else {
            textView.setTextColor(getActivity().getResources().getColor(contentColor));
        }
    }

    /**
     * Callbacks receive this fragment so they can dismiss it.
     */
    public interface DialogRightBtnClick {
        void onRightClick(DialogFragment dialog);
    }

    public interface DialogLeftOnClick {
        void onLeftClick(DialogFragment dialog);

    }

    public SimpleDialogFragment setRightClickListener(DialogRightBtnClick rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    public SimpleDialogFragment setLeftClickListener(DialogLeftOnClick leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public SimpleDialogFragment setRightBtnName(String rightBtnName) {
        this.rightBtnName = rightBtnName;
        return this;
    }

    public SimpleDialogFragment setLeftBtnName(String leftBtnName) {
        this.leftBtnName = leftBtnName;
        return this;
    }

    public SimpleDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public SimpleDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Takes a colour resource id rather than an ARGB value, since setTextColorRes passes it to
     * getColor; the same holds for the other colour setters.
     */
    public SimpleDialogFragment setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public SimpleDialogFragment setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    /**
     * Must be called before the view is built, because bindButtons reads it only once.
     */
    public SimpleDialogFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public SimpleDialogFragment setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public SimpleDialogFragment setLeftColor(int color) {
        this.leftBtnColor = color;
        return this;
    }

    public SimpleDialogFragment setRightColor(int color) {
        this.rightBtnColor = color;
        return this;
    }
}
