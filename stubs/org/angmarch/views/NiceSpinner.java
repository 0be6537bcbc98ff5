// Stand-in for NiceSpinner (library not served): a text view showing the selected entry with a drop-down arrow; a tap
// opens a list of the attached entries below it, and picking one selects it and calls the item-click listeners with the
// list as parent (the list carries the spinner's id, so callers can tell spinners apart).
package org.angmarch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected entry as text next to a drawn triangle arrow, and a tap opens or closes a
 * popup list of the attached entries below the view. Picking a row sets the selection, closes the
 * popup and calls every added item-click listener with the list as parent. The list's id is copied
 * from the spinner each time the popup opens.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> clickListeners = new ArrayList<>();
    private final ListView listView;
    private final PopupWindow popupWindow;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        listView = new ListView(context);
        listView.setId(getId());
        listView.setItemsCanFocus(true);
        popupWindow = new PopupWindow(context);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popupWindow.dismiss();
            for (AdapterView.OnItemClickListener listener : clickListeners) {
                listener.onItemClick(parent, view, position, id);
            }
        });
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (!items.isEmpty()) {
                listView.setId(getId());
                popupWindow.setWidth(getWidth());
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAsDropDown(this);
            }
        });
        showArrow();
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        setSelectedIndex(0);
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        clickListeners.add(onItemClickListener);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        setText(position >= 0 && position < items.size() ? String.valueOf(items.get(position)) : "");
    }

    public void hideArrow() {
        setCompoundDrawablesRelative(null, null, null, null);
    }

    public void showArrow() {
        Drawable arrow = new ArrowDrawable(getCurrentTextColor());
        int size = (int) (10 * getResources().getDisplayMetrics().density);
        arrow.setBounds(0, 0, size, size);
        setCompoundDrawablesRelative(null, null, arrow, null);
    }

    private static final class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ArrowDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Path path = new Path();
            path.moveTo(getBounds().left, getBounds().top + getBounds().height() / 4f);
            path.lineTo(getBounds().right, getBounds().top + getBounds().height() / 4f);
            path.lineTo(getBounds().centerX(), getBounds().bottom - getBounds().height() / 4f);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
