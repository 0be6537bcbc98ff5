/*
 * Marquee adapter that turns each search word into a row inflated from holder_search_marquee, with
 * the word as the title text.
 */
package app.ui.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

//用于初始化滚动播放条目
public class SearchWordMarqueeAdapter extends BaseMarqueeAdapter<RelativeLayout, String> {

    public LayoutInflater inflater;

    public SearchWordMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(String bean, int index) {

        // The view is inflated without a parent, so the root's layout_* attributes are dropped.
        // The layout root must be a RelativeLayout, or the cast fails.
        RelativeLayout player = (RelativeLayout) inflater.inflate(R.layout.holder_search_marquee, null);

        TextView titleText = player.findViewById(R.id.marqueeTitle);
        titleText.setText(bean);
        return player;

    }

}
