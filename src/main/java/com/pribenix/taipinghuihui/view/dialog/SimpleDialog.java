/*
 * Builds a two-button alert as a plain Dialog. The constructor inflates the layout, and the
 * Builder overload copies chosen options over the field defaults. Nothing is bound to the views
 * until show(), which sets the window size, title, content and buttons in turn before displaying.
 * Button taps go to the optional left and right callbacks, or dismiss the dialog when a callback
 * is absent.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.evletix.cntplogin.R;

import app.util.DensityUtils;

public class SimpleDialog extends Dialog {

    /**
     * Defaults kept whenever the Builder leaves a value at 0. The colour fields hold resource ids
     * that setTextColorRes resolves.
     */
    public int titleGravity = Gravity.TOP | Gravity.START;
    public int contentGravity = Gravity.TOP | Gravity.START;
    public int leftBtnGravity = Gravity.CENTER;
    public int rightBtnGravity = Gravity.CENTER;

    public int titleColor = R.color.color_black;
    public int contentColor = R.color.color_grey;
    public int leftBtnColor = R.color.color_grey;
    public int rightBtnColor = R.color.color_dialog_right_button;

    /**
     * Sizes in dp; 0 means applySize picks the 282 by 191 default.
     */
    public int width;
    public int height;

    public String title;
    public String content;
    public String leftBtnName;
    public String rightBtnName;

    public Context context;
    public View contentView;
    public TextView titleView;
    public TextView contentText;
    public TextView leftButton;
    public TextView rightButton;
    public View divider;

    public DialogRightBtnClick rightClickListener;
    public DialogLeftOnClick leftClickListener;

    /**
     * Inflates and attaches the layout at once, so the view fields exist before the Builder
     * overload copies values in.
     */
    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.SimpleDialogStyle);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated with a null parent because setContentView places it in the dialog window.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        titleView = contentView.findViewById(R.id.dialogTitle);
        contentText = contentView.findViewById(R.id.dialogDesc);
        leftButton = contentView.findViewById(R.id.dialogDisagreeButton);
        rightButton = contentView.findViewById(R.id.dialogAgreeButton);
        divider = contentView.findViewById(R.id.line);
        setContentView(contentView);
    }

    /**
     * Empty content leaves the text, gravity and colour defined by the layout untouched.
     */
    public final void bindContent() {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
            contentText.setGravity(contentGravity);
            setTextColorRes(contentText, contentColor);
        }
    }

    /**
     * A missing title hides the view. The "提醒" text is then set but not seen, and title colour and
     * gravity are still applied.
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
     * Defaults are written back into the fields, so they persist across later shows. For example,
     * width 0 becomes 282 dp, which DensityUtils converts to pixels for the window.
     */
    public final void applySize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (height==0){
            height = 191;
        }
        if (width==0){
            width = 282;
        }

        layoutParams.height = DensityUtils.dp2px(context, height);
        layoutParams.width = DensityUtils.dp2px(context, width);
        window.setAttributes(layoutParams);
    }

    /**
     * Binding runs on every show, so fields changed between shows take effect. The size is set on
     * the window before super.show displays it.
     */
    @Override
    public void show() {
        applySize();
        bindTitle();
        bindContent();
        bindButtons();
        super.show();
    }

    /**
     * Each button appears only with a non-empty name. A button without a listener just dismisses;
     * a listener receives this dialog and must dismiss it itself if that is wanted.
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

        // The divider sits between the two buttons, so it shows only when both names are set.
        if (!TextUtils.isEmpty(leftBtnName) && !TextUtils.isEmpty(rightBtnName)) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Copies only values the Builder set to non-zero or non-empty. A gravity or colour of 0, or an
     * empty string, therefore can never replace a default.
     */
    public SimpleDialog(Context context, Builder builder) {
        this(context);

        if (builder.titleGravity != 0) {
            this.titleGravity = builder.titleGravity;
        }
        if (builder.contentGravity != 0) {
            this.contentGravity = builder.contentGravity;
        }
        if (builder.leftBtnGravity != 0) {
            this.leftBtnGravity = builder.leftBtnGravity;
        }
        if (builder.rightBtnGravity != 0) {
            this.rightBtnGravity = builder.rightBtnGravity;
        }


        if (builder.titleColor != 0) {
            this.titleColor = builder.titleColor;
        }
        if (builder.contentColor != 0) {
            this.contentColor = builder.contentColor;
        }
        if (builder.leftBtnColor != 0) {
            this.leftBtnColor = builder.leftBtnColor;
        }
        if (builder.rightBtnColor != 0) {
            this.rightBtnColor = builder.rightBtnColor;
        }

        if (builder.leftBtnOnClick != null) {
            this.leftClickListener = builder.leftBtnOnClick;
        }

        if (builder.rightBtnOnClick != null) {
            this.rightClickListener = builder.rightBtnOnClick;
        }

        if (!TextUtils.isEmpty(builder.title)) {
            this.title = builder.title;
        }
        if (!TextUtils.isEmpty(builder.content)) {
            this.content = builder.content;
        }
        if (!TextUtils.isEmpty(builder.btnLeftName)) {
            this.leftBtnName = builder.btnLeftName;
        }
        if (!TextUtils.isEmpty(builder.btnRightName)) {
            this.rightBtnName = builder.btnRightName;
        }

        if (builder.width!=0) {
            this.width = builder.width;
        }
        if (builder.height!=0) {
            this.height = builder.height;
        }
    }

    /**
     * Does nothing without a view or context. On API 23 and later it uses the getColor overload
     * that takes a theme, passing null; older versions use the one-argument form.
     */
    public final void setTextColorRes(TextView textView, int contentColor) {
        if (textView == null || context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(context.getResources().getColor(contentColor, null));
        } else {
            textView.setTextColor(context.getResources().getColor(contentColor));
        }
    }

    /**
     * Callbacks receive the dialog so they can close it.
     */
    public interface DialogRightBtnClick {
        void onRightClick(Dialog dialog);
    }

    public interface DialogLeftOnClick {
        void onLeftClick(Dialog dialog);
    }


    /**
     * Holds options only; build hands it to the two-argument constructor, which does the copying.
     * No value is checked before show.
     */
    public static class Builder {

        public int width;
        public int height;
        public int titleGravity;
        public int contentGravity;
        public int leftBtnGravity;
        public int rightBtnGravity;

        public int titleColor;
        public int contentColor;
        public int leftBtnColor;
        public int rightBtnColor;

        public DialogRightBtnClick rightBtnOnClick;
        public DialogLeftOnClick leftBtnOnClick;

        public String title;
        public String content;
        public String btnLeftName;
        public String btnRightName;

        public Builder() {

        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }


        public Builder titleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder contentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder leftBtnGravity(int gravity) {
            this.leftBtnGravity = gravity;
            return this;
        }

        public Builder rightBtnGravity(int gravity) {
            this.rightBtnGravity = gravity;
            return this;
        }

        /**
         * The parameter is a colour resource id; the same holds for the next three setters.
         */
        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder leftBtnColor(int color) {
            this.leftBtnColor = color;
            return this;
        }

        public Builder rightBtnColor(int color) {
            this.rightBtnColor = color;
            return this;
        }


        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder btnLeftName(String name) {
            this.btnLeftName = name;
            return this;
        }

        public Builder btnRightName(String name) {
            this.btnRightName = name;
            return this;
        }


        public Builder leftBtnOnClick(DialogLeftOnClick leftOnClick) {
            this.leftBtnOnClick = leftOnClick;
            return this;
        }

        public Builder rightBtnOnClick(DialogRightBtnClick rightBtnClick) {
            this.rightBtnOnClick = rightBtnClick;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public SimpleDialog build(Context context) {
            SimpleDialog simpleDialog = new SimpleDialog(context, this);
            return simpleDialog;
        }
    }
}
