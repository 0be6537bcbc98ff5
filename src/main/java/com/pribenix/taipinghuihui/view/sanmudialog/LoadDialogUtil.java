/*
 * Process-wide holder of LoadingDialog instances. Showing a dialog first dismisses any tracked
 * ones, so at most one is tracked at a time. The shared lifeObserver is registered on the host
 * activity's lifecycle, so destroying that activity dismisses and forgets every tracked dialog.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadDialogUtil {

    public List<LoadingDialog> dialogs = new ArrayList<>();

    public LoadingLife lifeObserver = new LoadingLife();

    private LoadDialogUtil() {

    }

    public static class LoadDialogHelper {
        /**
         * The nested holder class creates the single instance when getInstance first touches it.
         */
        public static LoadDialogUtil mInstance = new LoadDialogUtil();
    }

    public static LoadDialogUtil getInstance() {
        return LoadDialogHelper.mInstance;
    }

    public class LoadingLife implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void loadingDestroy() {
            dismissAllLoadingDialogs();
        }

    }

    public void dismissAllLoadingDialogs() {
        if (dialogs != null && dialogs.size() > 0) {
            for (LoadingDialog dialog:dialogs) {
                dialog.dismiss();
            }
            // Clearing after the loop drops the references, so a later call finds an empty list
            // and does nothing.
            dialogs.clear();
        }
    }
    public void showLoadingDialog(FragmentActivity context) {
        // Runs even when context is null, so a null activity just closes any current loading
        // dialog.
        dismissAllLoadingDialogs();
        if (context != null) {
            LoadingDialog dialog = new LoadingDialog(context);
            dialogs.add(dialog);
            dialog.show();
            // The same observer instance is registered on each activity that shows a dialog.
            context.getLifecycle().addObserver(lifeObserver);
        }
    }

    public void showLoadingDialogForTopActivity() {
        // The top activity must be a FragmentActivity for this cast; a null top activity passes
        // through to showLoadingDialog, which then shows nothing.
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        showLoadingDialog(activity);
    }

}
