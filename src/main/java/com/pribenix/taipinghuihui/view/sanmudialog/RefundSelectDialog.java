/*
 * Bottom chooser with up to two text items and a cancel button. The constructor inflates the
 * layout, wires all three views to onClick and fills the item views from items through bindItems.
 * A click on an item reports the dialog's type and that item's text to itemSelectListener, if one
 * is set. Any of the three clicks closes the dialog with cancel.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class RefundSelectDialog extends BaseDialog implements View.OnClickListener {
    public String[] items;
    public LayoutInflater inflater;
    public TextView firstItemView;
    public TextView secondItemView;
    public TextView cancelView;
    /**
     * Only 1 and 2 fill the items in bindItems. Any other value leaves both item views as they
     * were inflated.
     */
    public int type = 1;
    public ItemSelectClickListener itemSelectListener;

    public RefundSelectDialog(Context context, String[] items, int type) {
        super(context);
        this.type = type;
        this.items = items;
        inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_refund_select, null);
        firstItemView = contentView.findViewById(R.id.firstItem);
        firstItemView.setOnClickListener(this);
        secondItemView = contentView.findViewById(R.id.secondItem);
        secondItemView.setOnClickListener(this);
        cancelView = contentView.findViewById(R.id.cancelBtn);
        cancelView.setOnClickListener(this);
        bindItems();
        setContentView(contentView);
        // The animation is set on the window before show. show then pins the dialog to the bottom
        // at full screen width.
        getWindow().setWindowAnimations(R.style.PopAnimFromBottom);
    }

    public void setItemSelectClickListener(ItemSelectClickListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // The reported text is read from the clicked view, not from items, so it matches what was
        // shown.
        switch (v.getId()) {
            case R.id.firstItem:
                if (itemSelectListener != null)
                    itemSelectListener.onItemSelect(type, firstItemView.getText().toString());
                cancel();
                break;
            case R.id.secondItem:
                if (itemSelectListener != null)
                    itemSelectListener.onItemSelect(type, secondItemView.getText().toString());
                cancel();
                break;
            case R.id.cancelBtn:
                cancel();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }

    /**
     * items must hold at least one entry, because items[0] is read for types 1 and 2. One entry
     * fills only the first view. Two or more also make the second view visible and fill it, and
     * entries past index 1 are ignored.
     */
    public final void bindItems() {
        if (type == 1) {
            if (items.length == 1) {
                firstItemView.setText(items[0]);
            } else {
                secondItemView.setVisibility(View.VISIBLE);
                firstItemView.setText(items[0]);
                secondItemView.setText(items[1]);
            }
        } else if (type == 2) {
            if (items.length == 1) {
                firstItemView.setText(items[0]);
            } else {
                secondItemView.setVisibility(View.VISIBLE);
                firstItemView.setText(items[0]);
                secondItemView.setText(items[1]);
            }

        }
    }

    public interface ItemSelectClickListener {
        void onItemSelect(int type, String text);
    }
}
