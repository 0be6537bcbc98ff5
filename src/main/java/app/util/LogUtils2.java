/*
 * Four log entry points, each taking one string and ignoring it, so callers such as
 * GsonUtils.toJson produce no output.
 */
package app.util;

// 日志输出已关闭，以下方法均为空实现
public class LogUtils2 {

    public static void logVerbose(String string) {
    }

    public static void logWarn(String string) {
    }

    public static void logInfo(String string) {
    }

    public static void logDebug(String string) {
    }
}
