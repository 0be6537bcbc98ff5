/*
 * Feeds a list of DateBean items to a wheel picker, giving each item's list text by index.
 */
package app.mall.order.date;

import com.pribenix.taipinghuihui.ui.mall.order.bean.DateBean;

import java.util.ArrayList;

public class DateListAdapter implements com.contrarywind.adapter.WheelAdapter {

    public ArrayList<DateBean> dates;

    /**
     * selectedPosition is accepted but not kept; the list reference itself is stored, not copied.
     */
    public DateListAdapter(ArrayList<DateBean> dates,int selectedPosition) {
       this.dates = dates;
    }

    @Override
    public int getItemsCount() {
        return dates.size();
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if(index >=0 && index < dates.size()){
            return dates.get(index).getListItem();
        }
        return null;
    }

}
