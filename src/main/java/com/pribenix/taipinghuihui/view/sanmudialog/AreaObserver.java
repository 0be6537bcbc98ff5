/*
 * Receives the children of one area for AreaDialogNew and writes them straight into that dialog's
 * public lists: cities at level 2, districts at level 3. Each result replaces that level's list
 * and items, may preselect an entry by keyword, refreshes the adapter and scrolls to the top. An
 * error empties the same lists.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.area.AreaBean;

import app.net.observer.ToastErrorObserver;

public class AreaObserver extends ToastErrorObserver<AreaBean> {

    /**
     * The dialog whose lists, selection indexes, adapter and ListView this observer changes.
     */
    private final AreaDialogNew outer;
    private final LoadingDialog loadingDialog;
    /**
     * 2 targets cities and 3 targets districts. Any other value only refreshes the adapter, and on
     * a result also scrolls to the top.
     */
    private final int level;

    AreaObserver(AreaDialogNew outer, LoadingDialog loadingDialog, int level) {
        this.outer = outer;
        this.loadingDialog = loadingDialog;
        this.level = level;
    }

    /**
     * The loading dialog is dismissed on completion, and also on error.
     */
    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }

    /**
     * Does not call super, so ToastErrorObserver's own error handling is replaced. Emptying items
     * leaves the list blank for the failed level.
     */
    @Override
    public void onError(Throwable t) {
        loadingDialog.dismiss();
        if (level == 2) {
            outer.cities.clear();
            outer.items.clear();
            outer.items.addAll(outer.cities);
        } else {
            if (level == 3) {
                outer.districts.clear();
                outer.items.clear();
                outer.items.addAll(outer.districts);
            }
        }
        outer.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNext(AreaBean response) {
        if (level == 2) {
            outer.cities.clear();
            // Empty data or an entry with no children leaves cities empty, so the list shows
            // nothing.
            if (response.getData().size() > 0) {
                if (response.getData().get(0).getChildren().size() > 0) {
                    for (int i = 0; i < response.getData().get(0).getChildren().size(); i++) {
                        outer.cities.add(response.getData().get(0).getChildren().get(i));
                        // Every name containing the keyword overwrites selectedCity, so the last
                        // match wins. Example: with matches at indexes 1 and 4, selectedCity ends
                        // as 4. With no match it keeps its earlier value.
                        if (!TextUtils.isEmpty(AreaDialogNew.getCityKeyword(outer))) {
                            if (response.getData().get(0).getChildren().get(i).getName().contains(AreaDialogNew.getCityKeyword(outer))) {
                                outer.selectedCity = i;
                            }
                        }
                    }
                }
            }
            outer.items.clear();
            outer.items.addAll(outer.cities);
        } else if (level == 3) {
            // Follows the same steps as the city branch, updating districts and selectedDistrict.
            outer.districts.clear();
            if (response.getData().size() > 0) {
                if (response.getData().get(0).getChildren().size() > 0) {
                    for (int i = 0; i < response.getData().get(0).getChildren().size(); i++) {
                        outer.districts.add(response.getData().get(0).getChildren().get(i));
                        if (!TextUtils.isEmpty(AreaDialogNew.getDistrictKeyword(outer))) {
                            if (response.getData().get(0).getChildren().get(i).getName().contains(AreaDialogNew.getDistrictKeyword(outer))) {
                                outer.selectedDistrict = i;
                            }
                        }
                    }
                }
            }
            outer.items.clear();
            outer.items.addAll(outer.districts);
        }

        outer.adapter.notifyDataSetChanged();
        outer.listView.smoothScrollToPosition(0);
    }

}
