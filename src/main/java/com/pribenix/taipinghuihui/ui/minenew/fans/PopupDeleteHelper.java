package com.pribenix.taipinghuihui.ui.minenew.fans;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

/**
 * A small "delete" popup shown over a long-pressed row; the listener hears the delete tap and the
 * popup closing. The listener is read when those happen, so it may be set after showPopup.
 */
public class PopupDeleteHelper {

    public interface OnPopupListener {
        void onDelete();

        void onDismiss();
    }

    public final Context context;
    public OnPopupListener listener;
    public PopupWindow popupWindow;

    public PopupDeleteHelper(Context context) {
        this.context = context;
    }

    public void setOnPopupListener(OnPopupListener listener) {
        this.listener = listener;
    }

    public void showPopup(View anchor) {
        TextView delete = new TextView(context);
        delete.setText(R.string.mine_delete);
        delete.setPadding(32, 16, 32, 16);
        popupWindow = new PopupWindow(delete, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onDelete();
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) listener.onDismiss();
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
