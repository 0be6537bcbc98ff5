/*
 * Text-menu popup with a pointer arrow, shown above an anchor view. setUp inflates the content,
 * measures it once unconstrained to get popupWidth and popupHeight, and finds the arrow image.
 * toggleAtRight and showAtCenter then set the arrow's position inside the content. They also
 * compute screen coordinates so the popup sits just above the anchor, either right-aligned with it
 * or centered over it. The size is measured before any arrow change, so later layout changes are
 * not reflected in it.
 */
package widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.app.base.R;
import app.util.DensityUtils;

public class ArrowPopupWindow extends PopupWindow {

    public View contentView;

    public ImageView arrowView;

    public LinearLayout.LayoutParams arrowParams;

    /**
     * 内容View的宽与高
     */
    public int popupWidth, popupHeight;

    public Context context;

    public ArrowPopupWindow(Context context) {
        super(context);
        setUp(context);
    }

    public final View inflateContent(Context context) {
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_popup_text_menu, null);
        return contentView;
    }

    public final void setUp(Context context) {
        this.context = context;
        setContentView(inflateContent(context));
        // Setting a background drawable together with setOutsideTouchable lets touches outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // UNSPECIFIED specs give the content's natural size. popupWidth and popupHeight feed the
        // position math in both show methods.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        arrowView = contentView.findViewById(R.id.iv_arrow);
        // One LayoutParams object is shared by both show methods, so a margin set by one
        // (rightMargin or leftMargin) stays in place when the other runs.
        arrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Acts as a toggle: a call while the popup is showing dismisses it instead of repositioning
     * it.
     */
    public void toggleAtRight(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            arrowParams.gravity = Gravity.RIGHT;
            arrowParams.rightMargin = DensityUtils.dipToPx(context, 4);
            arrowView.setLayoutParams(arrowParams);
            int[] local = new int[2];
            anchor.getLocationOnScreen(local);
            // x lines up the popup's right edge with the anchor's right edge, and y places its
            // bottom 3 dp above the anchor's top. For example, an anchor at x=500 with width 100
            // and a popupWidth of 200 gives x=400.
            showAtLocation(anchor, Gravity.NO_GRAVITY, local[0] + anchor.getWidth() - popupWidth, local[1] - popupHeight - DensityUtils.dipToPx(context, 3));
        }
    }


    /**
     * Unlike toggleAtRight, this method does not check isShowing first.
     */
    public void showAtCenter(View anchor) {
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        arrowParams.leftMargin = DensityUtils.dipToPx(context, 10);
        arrowView.setLayoutParams(arrowParams);
        int[] local = new int[2];
        anchor.getLocationOnScreen(local);
        // Centers the popup over the anchor, then shifts it 10 dp left. For example, anchor x=300,
        // width 100, popupWidth 160 and 10 dp = 30 px gives 300 + 50 - 80 - 30 = 240.
        showAtLocation(anchor, Gravity.NO_GRAVITY, local[0] + anchor.getWidth() / 2 - popupWidth / 2 - DensityUtils.dipToPx(context, 10), local[1] - popupHeight - DensityUtils.dipToPx(context, 3));
    }

}
