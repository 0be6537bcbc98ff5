/*
 * Static logging facade that sends every tagged call through one ILogger held in impl, creating
 * the default IMPL on first print or configuration call. The d, i, e, v and w shorthands all end
 * in the three-argument forms, which map to an android Log priority and call println. IMPL starts
 * with logging off, so nothing is written until enableLog(true). impl is a public static field, so
 * other code may assign its own ILogger; checkLogger only fills it when it is null.
 */
package com.galretix.sdk;

import android.util.Log;

public class BeidouLog {

    public static final String TAG = "Beidou";
    public static ILogger impl;

    /**
     * 当前是否可输出日志
     *
     * @return true: 表示可输出日志；false：不可输出日志
     */
    public static boolean isLoggable() {
        // Does not create a logger, so this returns false until one exists.
        return impl != null && impl.isLoggable();
    }

    /**
     * 打印异常日志
     */
    public static void printStackTrace(Exception e) {
        // Writes the trace through Throwable.printStackTrace, not through impl, so tag and minimum
        // level do not apply.
        if (isLoggable()) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否开启日志标志
     *
     * @param enableLog true : 开启日志  ， false: 关闭日志
     */
    public static void enableLog(boolean enableLog) {
        // Creating the logger first lets logging be switched on before anything has been printed.
        checkLogger();
        impl.setLoggable(enableLog);
    }

    public static ILogger getLogger() {
        return impl;
    }

    /**
     * The unlocked test skips the lock once impl is set; the second test inside the lock stops two
     * threads that both saw null from each building an IMPL.
     */
    public static void checkLogger() {
        if (impl == null) {
            synchronized (BeidouLog.class) {
                if (impl == null) {
                    impl = new IMPL();
                }
            }
        }
    }


    /**
     * 自定义Log打印
     *
     * @param priority 打印级别
     * @param tag      Tag标志
     * @param msg      打印内容
     */
    public static void println(int priority, String tag, Object msg, Throwable tr) {
        checkLogger();
        impl.println(priority, tag, msg, tr);
    }

    /**
     * 设置日志输出最小级别，如：INFO，低于该级别的日志按该级别输出
     *
     * @param minLevel Log日志级别
     */
    public static void setMinLevel(int minLevel) {
        checkLogger();
        impl.setMinLevel(minLevel);
    }

    /**
     * 设置日志Tag
     *
     * @param tag 打印的Log Tag标签
     */
    public static void setTag(String tag) {
        checkLogger();
        impl.setTag(tag);
    }


    public static void d(Object msg) {
        // Casting null to String selects the String-tag overload over the Class one; a null tag
        // later yields the main tag alone.
        d((String) null, msg);
    }

    public static void i(Object msg) {
        i((String) null, msg);
    }

    public static void e(Object msg) {
        e((String) null, msg);
    }

    public static void v(Object msg) {
        v((String) null, msg);
    }

    public static void w(Object msg) {
        w((String) null, msg);
    }

    public static void d(Class<?> cls, Object msg) {
        // The class's simple name becomes the sub-tag; cls must not be null.
        d(cls.getSimpleName(), msg);
    }

    public static void i(Class<?> cls, Object msg) {
        i(cls.getSimpleName(), msg);
    }

    public static void e(Class<?> cls, Object msg) {
        e(cls.getSimpleName(), msg);
    }

    public static void v(Class<?> cls, Object msg) {
        v(cls.getSimpleName(), msg);
    }

    public static void w(Class<?> cls, Object msg) {
        w(cls.getSimpleName(), msg);
    }

    public static void d(String tag, Object msg) {
        d(tag, msg, null);
    }

    public static void i(String tag, Object msg) {
        i(tag, msg, null);
    }

    public static void e(String tag, Object msg) {
        e(tag, msg, null);
    }

    public static void v(String tag, Object msg) {
        v(tag, msg, null);
    }

    public static void w(String tag, Object msg) {
        w(tag, msg, null);
    }

    public static void d(String tag, Object msg, Throwable tr) {
        println(Log.DEBUG, tag, msg, tr);
    }

    public static void i(String tag, Object msg, Throwable tr) {
        println(Log.INFO, tag, msg, tr);
    }

    public static void e(String tag, Object msg, Throwable tr) {
        println(Log.ERROR, tag, msg, tr);
    }

    public static void v(String tag, Object msg, Throwable tr) {
        println(Log.VERBOSE, tag, msg, tr);
    }

    public static void w(String tag, Object msg, Throwable tr) {
        println(Log.WARN, tag, msg, tr);
    }


    public interface ILogger {
        boolean isLoggable();

        void setLoggable(boolean loggable);

        void setTag(String tag);

        void setMinLevel(int minLevel);

        void println(int priority, String tag, Object msg, Throwable tr);

    }

    /**
     * Defaults: minimum level VERBOSE, logging disabled, main tag "Beidou".
     */
    public static final class IMPL implements ILogger {
        public int minLevel = Log.VERBOSE;
        public boolean mLoggable = false;
        public String mMainTag = TAG;


        @Override
        public boolean isLoggable() {
            return mLoggable;
        }

        @Override
        public void setLoggable(boolean loggable) {
            mLoggable = loggable;
        }

        @Override
        public void setTag(String tag) {
            mMainTag = tag;
        }

        @Override
        public void setMinLevel(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public void println(int priority, String tag, Object msg, Throwable tr) {
            // Lower priorities are raised rather than dropped: with minLevel INFO (4), a DEBUG (3)
            // message is printed at INFO.
            priority = priority >= minLevel ? priority : minLevel;
            if (isLoggable()) {
                // String.valueOf turns a null message into the text "null" instead of failing.
                String log = String.valueOf(msg);
                if (tr != null) {
                    log += "\n" + Log.getStackTraceString(tr);
                }
                // With tag "Net" the output tag is "Beidou.Net"; a null or empty tag gives just
                // "Beidou".
                tag = (tag != null && tag.length() > 0) ? mMainTag + "." + tag : mMainTag;
                android.util.Log.println(priority, tag, log);

            }
        }
    }
}
