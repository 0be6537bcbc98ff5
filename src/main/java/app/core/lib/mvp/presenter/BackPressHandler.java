package app.core.lib.mvp.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pribenix.taipinghuihui.callback.FragmentBackInterface;

import java.util.List;

/**
 * Offers a back press to the activity's visible fragments first: true when one of them that
 * implements FragmentBackInterface handled it.
 */
public class BackPressHandler {

    public static boolean handle(FragmentActivity activity) {
        return handle(activity.getSupportFragmentManager().getFragments());
    }

    private static boolean handle(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment == null || !fragment.isAdded() || !fragment.isVisible()) {
                continue;
            }
            if (fragment instanceof FragmentBackInterface && ((FragmentBackInterface) fragment).onBackPressed()) {
                return true;
            }
            if (handle(fragment.getChildFragmentManager().getFragments())) {
                return true;
            }
        }
        return false;
    }
}
