/*
 * Checks whether an activity class is the root activity of any of at most ten running tasks
 * reported by ActivityManager. It returns false when the class resolves to no activity, when no
 * task matches, or when any step throws.
 */
package app.util.device;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ActivityUtil {
    public static boolean isActivityRunning(Context context, Class<?> activityClass) {
        boolean result = false;
        try {
            Intent intent = new Intent(context, activityClass);
            ComponentName cn = intent.resolveActivity(context.getPackageManager());
            // If the intent resolves to no component, there is nothing to compare, so it returns
            // false early.
            if (cn == null)
                return false;
            ActivityManager am = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(
                    10);
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                // Only each task's base (root) activity is compared, not the activity currently on
                // top of the task.
                if (taskInfo.baseActivity.equals(cn)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
