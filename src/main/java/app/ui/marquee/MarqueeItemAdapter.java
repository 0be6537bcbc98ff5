/*
 * Supplies marquee rows. Each string becomes a freshly inflated item_marquee layout whose title
 * TextView shows that string.
 */
package app.ui.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

public class MarqueeItemAdapter extends BaseMarqueeAdapter<RelativeLayout, String> {

    public LayoutInflater inflater;

    public MarqueeItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(String s, int pos) {
        // Inflating with a null parent means the root's layout_ attributes are not applied, and a
        // new view is built on every call rather than reused.
        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.item_marquee, null);
        TextView textView = item.findViewById(R.id.tv_marquee_title);
        textView.setText(s);
        return item;
    }
}
