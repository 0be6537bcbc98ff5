// Stand-in for MagicIndicator's SimplePagerTitleView (library not served): a centred one-line text tab that shows the
// selected colour when selected and the normal colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private int textWidth() {
        Rect bound = new Rect();
        String text = getText() == null ? "" : getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return Math.min(bound.width(), getWidth());
    }

    @Override
    public int getContentLeft() {
        // This is measured from this view's own left edge; the library adds getLeft(), so its
        // value is in the parent's coordinates, and it measures the longest line of multi-line
        // text.
        return getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        android.graphics.Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        android.graphics.Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
