/*
 * Marquee adapter that builds one row view per ad-guest entry, inflating holder_marquee and
 * putting the entry's text into its title view.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;

import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

//用于初始化滚动播放条目
public class AdGuestMarqueeAdapter extends BaseMarqueeAdapter<RelativeLayout, AdGuestBean.DataBean> {

    public LayoutInflater inflater;

    public AdGuestMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(AdGuestBean.DataBean bean, int index) {

        // The view is inflated with no parent, so the root's layout_* attributes are not applied.
        // The layout root must be a RelativeLayout, or the cast throws.
        RelativeLayout player = (RelativeLayout) inflater.inflate(R.layout.holder_marquee, null);

        TextView titleText = player.findViewById(R.id.marqueeTitle);
        titleText.setText(bean.getText());
        return player;

    }

}
