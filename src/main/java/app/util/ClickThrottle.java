/*
 * Flags repeated taps: a call within 500 ms of the previous one counts as fast, and every call
 * restarts the timer.
 */
package app.util;

/**
 * 点击操作的有效性控制
 *
 */


public class ClickThrottle {
    public static long lastClickTime;

    /**
     * 判断两次点击的间隔，如果小于等于500毫秒，则认为是多次无效点击
     *
     * @return
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // For example, calls at 1000 ms and 1400 ms differ by 400, so the second returns true; the
        // first call after start compares against 0 and returns false.
        boolean isFast = timeD <= 500;
        lastClickTime = time;
        return isFast;
    }

}
