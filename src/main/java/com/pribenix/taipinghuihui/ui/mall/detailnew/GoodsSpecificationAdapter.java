/*
 * Lists the specification groups of a goods item, one row per group, each with a flow of option
 * tags. Clicks keep at most one option selected per group. Every click clears the group's other
 * options, marks the tapped one, redraws the tags and passes a combined specification code to
 * OnUpdateChooseListener. The code is built from the selected option of every group in data,
 * ordered by the rank copied onto each option when its tag is drawn.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.GoodsSpecificationViewHolder;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsSpecificationAdapter extends BaseQuickAdapter<GoodsDetailSkuBean.DataBean.SpuSpecificsBean, GoodsSpecificationViewHolder> {

    public Context context;
    public OnUpdateChooseListener onUpdateChooseListener;
    /**
     * The same list handed to the base adapter; getSpecificCode walks all of it, not just the row
     * that was clicked.
     */
    public List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> data;

    public OnUpdateChooseListener getOnUpdateChooseListener() {
        return onUpdateChooseListener;
    }

    public void setOnUpdateChooseListener(OnUpdateChooseListener onUpdateChooseListener) {
        this.onUpdateChooseListener = onUpdateChooseListener;
    }

    public GoodsSpecificationAdapter(Context context, @Nullable List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> data) {
        super(R.layout.item_specification, data);
        this.context = context;
        this.data = data;
    }


    @Override
    public void convert(GoodsSpecificationViewHolder helper, GoodsDetailSkuBean.DataBean.SpuSpecificsBean item) {
        helper.setText(R.id.tv_name, item.getValue());


        TagFlowLayout flowLayout =  helper.itemView.findViewById(R.id.flowlayout);

        // A new TagAdapter is made on each bind. The click listener below captures it and this
        // row's item, so a click redraws and reads the group it belongs to.
        TagAdapter tagAdapter =   new TagAdapter(item.getChildren()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                CheckedTextView tv = (CheckedTextView) LayoutInflater.from(context).inflate(R.layout.item_child_specification, null);
                if(position<item.getChildren().size()){
                    tv.setText(item.getChildren().get(position).getValue());
                }
                // Selected options get the red background and white text; the others get the grey
                // background and light text.
                if (item.getChildren().get(position).isSelect()) {
                    tv.setChecked(true);
                    tv.setBackgroundResource(R.drawable.bg_red_ed4241_cornor);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tv.setChecked(false);
                    tv.setBackgroundResource(R.drawable.bg_grey_cornor);
                    tv.setTextColor(context.getResources().getColor(R.color.text_color_light));
                }
                // Copies the group's rank onto the option, which sortByRank relies on; an option
                // gets this rank only once its tag has been drawn.
                item.getChildren().get(position).setParentRank(item.getRank());
                return tv;
            }
        };


        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clearing the group's options first keeps the selection single within the group,
                // and selections in other groups stay as they are.
                setAllUnCheck(item.getChildren());
                item.getChildren().get(position).setSelect(true);
                tagAdapter.notifyDataChanged();


                if (onUpdateChooseListener != null) {
                    onUpdateChooseListener.onChoose(getSpecificCode(item));
                }
                return false;
            }
        });
        flowLayout.setAdapter(tagAdapter);

    }

    /**
     * Takes the first selected option of each group, sorts them by parent rank and joins their
     * sids with "|". For example, if the rank 2 group has option "b" selected and the rank 1 group
     * has "a", the result is "a|b". A group with nothing selected adds no part, and with no
     * selection at all the result is empty.
     */
    private String getSpecificCode(GoodsDetailSkuBean.DataBean.SpuSpecificsBean current) {
        List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean.ChildrenBean> childrenBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                if (data.get(i).getChildren().get(j).isSelect()) {
                    childrenBeans.add(data.get(i).getChildren().get(j));
                    break;
                }
            }
        }
        sortByRank(childrenBeans);
        StringBuilder specificCodeBuilder = new StringBuilder();
        for (int j = 0; j < childrenBeans.size(); j++) {
            specificCodeBuilder.append(childrenBeans.get(j).getSid());
            if (j < childrenBeans.size() - 1)
                specificCodeBuilder.append("|");
        }
        return specificCodeBuilder.toString();
    }

    private void setAllUnCheck(List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean.ChildrenBean> list) {
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setSelect(false);
        }
    }


    public interface OnUpdateChooseListener {
        void onChoose(String specificCode);
    }

    private void sortByRank(List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean.ChildrenBean> childrenBeans) {
        // Sorts by parentRank in ascending order; Collections.sort is stable, so options with
        // equal ranks keep their group order.
        Collections.sort(childrenBeans, (o1, o2) -> {
            if (o1.getParentRank() < o2.getParentRank()) {
                return -1;
            } else if (o1.getParentRank() > o2.getParentRank()) {
                return 1;
            }
            return 0;
        });
    }

}
