/*
 * Shows a bottom sheet listing the campaigns of a YouhuiBean, one row per campaign with its
 * promotion type name and its rule names joined into one line. onCreate runs initViews, initData
 * and initWindow in that order. The views must exist before the adapter is attached to the
 * RecyclerView, and the window is sized last to full width and half the screen height. The close
 * button only dismisses the dialog.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.bean.mine_bean.quan.HuoDongMultiBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.HuoDongAdapter;
import com.pribenix.taipinghuihui.util.Baseutils;

import java.util.ArrayList;
import java.util.List;

public class HuoDongDialog extends Dialog  {

    private Context context;

    /**
     * Source of campaignList, which is read once in initData when onCreate runs.
     */
    YouhuiBean beanRoot;
    RecyclerView recyclerView;
    HuoDongAdapter adapter;
    TextView btX;

    public HuoDongDialog(@NonNull Context context, YouhuiBean bean) {
        super(context,R.style.Theme_dialog_with_up);
        this.context = context;

        this.beanRoot = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initWindow();
    }


    private void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_quan, null);
        setContentView(root);
        recyclerView = root.findViewById(R.id.dialog_quan_recycler);
        btX = root.findViewById(R.id.quan_dialog_x);

        btX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Builds one type-0 HuoDongMultiBean per campaign, in list order, and hands the whole list to
     * the adapter at once; an empty campaignList gives an empty sheet.
     */
    private void initData() {
        adapter = new HuoDongAdapter(context);
        RecyclerViewHelper.initRecyclerViewV(context, recyclerView, false, adapter);

        List<HuoDongMultiBean>list = new ArrayList<>();
        for (int i = 0; i < beanRoot.campaignList.size(); i++) {
            HuoDongMultiBean item = new HuoDongMultiBean(0);

            // The emptiness check also keeps equals from being called on a null name. The
            // replacement is written back into the bean itself, so other readers of it see "折";
            // running this again changes nothing because "折" no longer matches.
            if (!TextUtils.isEmpty(beanRoot.campaignList.get(i).promoteTypeName)){
                if (beanRoot.campaignList.get(i).promoteTypeName.equals("折扣")){
                    beanRoot.campaignList.get(i).promoteTypeName="折";
                }
            }
            item.name = beanRoot.campaignList.get(i).promoteTypeName;
            // Joins the rule names with a full-width comma and no trailing separator, e.g. rules
            // A, B, C give "A，B，C", one rule gives just its name and no rules give "".
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < beanRoot.campaignList.get(i).rules.size(); j++) {
                stringBuilder.append(beanRoot.campaignList.get(i).rules.get(j).name);
                if (j != beanRoot.campaignList.get(i).rules.size() - 1) {
                    stringBuilder.append("，");
                }
            }
            item.content = stringBuilder.toString();
            list.add(item);
        }

        adapter.updateItems(list);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Height is half of Baseutils DM_height, truncated by the cast, e.g. 1921 gives 960.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Baseutils.intance().DM_height*0.5));
        }
    }


}
