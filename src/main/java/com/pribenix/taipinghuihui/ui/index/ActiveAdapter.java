/*
 * Binds a mixed list of activity entries. Type 1 rows get an icon, title and content text plus a
 * click that opens a screen. Type 2 rows inflate a placeholder layout and have nothing bound. The
 * base adapter calls attachItemType to map each item type to a layout, then calls convert for
 * every row, which dispatches on that type.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.index.active.ActiveMultiBean;
import com.pribenix.taipinghuihui.ui.event.GoodSubActivity;
import com.pribenix.taipinghuihui.ui.event.MeetingActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationsActivity;

public class ActiveAdapter extends BaseMultiItemQuickAdapter<ActiveMultiBean> {

    public ActiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected void attachItemType() {
        addItemType(1, R.layout.index_active_item);
        addItemType(2, R.layout.index_no_active_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveMultiBean active) {
        switch (active.getItemType()) {
            case 1:
                handleActive(helper, active);
                break;
            case 2:
                break;
            default:
        }

    }

    private void handleActive(BaseViewHolder helper, ActiveMultiBean item) {
        ((ImageView)helper.getView(R.id.icon)).setImageResource(item.drawableResource);
        ((TextView)helper.getView(R.id.content)).setText(item.content);
        helper.setText(R.id.title,item.title);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen to open is chosen by item.type, which is separate from the item type
                // used for layouts: 1 opens MeetingActivity, 2 ExcitationsActivity and 3
                // GoodSubActivity. Any other value makes the click do nothing.
                switch (item.type){
                    case  1:
                        MeetingActivity.launch(mContext);
                        break;
                    case  2:
                        ExcitationsActivity.launch(mContext);
                        break;
                    case  3:
                        GoodSubActivity.launch(mContext);
                        break;
                }
            }
        });

    }
}
