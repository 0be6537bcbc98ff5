package com.pribenix.taipinghuihui.view.mall;

import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsFormatlMultiListAdapter;

/**
 * Adapter callback; any change of quantity or spec marks the dialog dirty.
 */
public class SelectFormatDialog$5 implements GoodsFormatlMultiListAdapter.SkuSelectInterface {
    public final SelectFormatDialog  dialog;

    public SelectFormatDialog$5(SelectFormatDialog  dialog){
        this.dialog=dialog;
    }


    @Override
    public void changeNum(int num) {
        dialog.buyNum=num;
        dialog.dirty=true;
    }

    @Override
    public void updateSelect(String selected) {
        // Rewrites the label as "请选择： " plus the selected text.
        SelectFormatDialog.updateSelection(dialog, selected);
        dialog.dirty=true;
    }
}
