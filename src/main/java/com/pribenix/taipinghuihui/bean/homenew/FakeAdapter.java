/*
 * Feeds a marquee widget. For each FakeBean it inflates one item_marquee_fake row and writes a
 * sentence built from the bean's fields into that row's tv_marquee TextView.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

public class FakeAdapter extends BaseMarqueeAdapter<RelativeLayout, FakeBean> {


    /**
     * Created once from the context in the constructor and reused for every row.
     */
    public LayoutInflater inflater;

    public FakeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(FakeBean dataObject, int position) {

        // With a null parent, the root's layout_* attributes are ignored at inflation.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_marquee_fake, null);
        TextView textView = layout.findViewById(R.id.tv_marquee);
        // Example: area "A", userName "B", number 3 and campaignName "C" give "AB3分钟前转发了C"; null
        // strings add nothing because the getters return "".
        textView.setText(dataObject.getArea() + dataObject.getUserName() + dataObject.getNumber() + "分钟前转发了" + dataObject.getCampaignName());   //这里是要显示的文本
        return layout;
    }
}
