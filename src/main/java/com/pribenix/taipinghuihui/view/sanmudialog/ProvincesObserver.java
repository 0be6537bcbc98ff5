/*
 * Fills AreaDialogNew's province list from a response and marks the last province whose name
 * contains the province keyword as selected. It then copies the provinces into items and refreshes
 * the adapter.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.area.ProvincesBean;

import app.net.observer.ToastErrorObserver;

public class ProvincesObserver extends ToastErrorObserver<ProvincesBean> {

    private final AreaDialogNew outer;

    ProvincesObserver(AreaDialogNew outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(ProvincesBean response) {
        outer.provinces.clear();
        // Empty data leaves provinces and items empty. When no name matches, selectedProvince
        // keeps its earlier value.
        if (response.getData().size() > 0) {
            for (int i = 0; i < response.getData().size(); i++) {
                outer.provinces.add(response.getData().get(i));

                if (!TextUtils.isEmpty(AreaDialogNew.getProvinceKeyword(outer))) {
                    if (response.getData().get(i).getName().contains(AreaDialogNew.getProvinceKeyword(outer))) {
                        outer.selectedProvince = i;
                    }
                }
            }
        }

        outer.items.clear();
        outer.items.addAll(outer.provinces);
        outer.adapter.notifyDataSetChanged();
    }

}
