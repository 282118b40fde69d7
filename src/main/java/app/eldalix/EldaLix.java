/*
 * Static logging facade over the Mars xlog library. init stores a LogConfig and listener, loads
 * two native libraries, fills blank config fields with defaults, deletes the oldest log files
 * while the log directory is over its limit, then opens Xlog and routes the Mars Log facade
 * through XlogDelegate. Until that finishes, the debug, info, warn and error methods (but not
 * errorWithThrowable) format the message and write it to Android logcat under "BadEldaLix" without
 * calling the listener. Afterwards the listener's beforeLog and afterLog bracket a LogcatPrinter
 * write. All state lives in static fields, so init must run once before messages reach Xlog.
 */
package app.eldalix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;

import app.eldalix.config.LogConfig;
import app.eldalix.config.LogConstants;
import app.eldalix.logcat.LogcatPrinter;
import app.util.FileUtils2;
import app.util.PlaceholderFormatter;
import app.eldalix.xlog.XlogDelegate;
import app.trace.TraceLogger;

/**
 * 可复用的日志组件
 * 默认：日志目录为 getFilesDir + "/iklogger"
 */
@SuppressWarnings("unused")
public class EldaLix {
    /**
     * Fallback tag used when config.tag is empty; getLogTag starts from this value.
     */
    public static String tag = "a";
    /**
     * Both directories stay null until setupLogger fills them, and openXlog passes them to
     * Xlog.open.
     */
    public static String logDir = null;
    public static String recorderDir = null;
    public static String namePrefix = "a";

    /**
     * Becomes non-null as soon as init accepts a config, even if setupLogger then gives up, and
     * init treats non-null as already initialized.
     */
    public static LogConfig config = null;
    public static LogListener listener = null;

    /**
     * 是否已经初始化
     */
    public static boolean initialized = false;

    /**
     * Deletes entries in logDir oldest first, measuring the directory again after each delete.
     * Trimming starts only above maxLogFileSize and stops once the size is below it. Example:
     * limit 50 MiB, directory 60 MiB, oldest files 8 MiB and 5 MiB; the first delete leaves 52
     * MiB, the second leaves 47 MiB, and the loop stops.
     */
    public static void trimLogs(final LogConfig logConfig) {
        if (!TextUtils.isEmpty(logConfig.logDir)) {
            final File file = new File(logConfig.logDir);
            final long dirSize = FileUtils2.directorySize(file);
            if (dirSize > logConfig.maxLogFileSize) {
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    Arrays.sort(children, new FileTimeComparator());
                    int len = children.length;

                    if (len > 0) {
                        for (int i = 0; i < len; i++) {
                            FileUtils2.deleteIfExists(children[i].getAbsolutePath());
                            if (FileUtils2.directorySize(file) < logConfig.maxLogFileSize) {
                                break;
                            }
                        }
                    }
                }
            } else {
                Log.d(getLogTag(), "no need to clear logs");
            }
        }
    }

    /**
     * Turns a frame's qualified class name into a short tag suffix. Example: "com.example.Foo$1$2"
     * loses "$1$2" through suffixPattern and then everything up to the last dot, giving "Foo".
     */
    public static String simpleClassName(final StackTraceElement element) {
        String clsName = element.getClassName();
        final Matcher suffixMatcher = LogConstants.suffixPattern.matcher(clsName);
        if (suffixMatcher.find()) {
            clsName = suffixMatcher.replaceAll("");
        }

        clsName = clsName.substring(clsName.lastIndexOf('.') + 1);
        // Before API 24 (N), Android logcat rejects tags longer than 23 characters, so the name is
        // cut there.
        if (clsName.length() > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            clsName = clsName.substring(0, 23);
        }
        return clsName;
    }

    /**
     * Before init sets config this is just the static tag. With includeCallerInfo it becomes tag +
     * ":" + the simple class name of a deeper stack frame.
     */
    public static String getLogTag() {
        String tagName = tag;
        if (config == null) {
            return tagName;
        }

        if (config.includeCallerInfo) {
            final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            final int len = stackTrace.length;
            // 取调用栈第 5 层的类名作为标签后缀
            if (len > 5) {
                // Index 0 is this method's own frame, since the Throwable is created here. Which
                // caller index 5 names therefore depends on how many wrapper calls sit between the
                // call site and getLogTag. With six or fewer frames no suffix is added.
                final StackTraceElement traceElement = stackTrace[5];
                tagName = tagName + ":" + simpleClassName(traceElement);
            }
        }
        return tagName;
    }

    /**
     * config and listener are stored before setupLogger runs. If a library fails to load,
     * initialized stays false, yet any later init call is still refused. A null argument throws
     * before anything is stored.
     */
    public static void init(Context context, LogConfig config,
                            LogListener listener) throws IllegalStateException, IllegalArgumentException {
        // A repeated call only logs and leaves the first config and listener in place. Before
        // initialization that message goes to "BadEldaLix".
        if (EldaLix.config != null) {
            errorWithTag("EldaLix", "EldaLix has been initialized already!");
            return;
        }

        if (context != null && config != null) {
            EldaLix.config = config;
            EldaLix.listener = listener;

            setupLogger(context, config);
        } else {
            throw new IllegalArgumentException("Context or config can not be null!");
        }
    }

    /**
     * 使用 xlog 实现
     */
    public static void setupLogger(Context context, LogConfig config) {
        // Load so libs
        try {
            // The libraries load in array order. A failure logs and returns before any config
            // field is filled, before trimming and before Xlog is opened.
            System.loadLibrary(LogConstants.libraryNames[0]);
        } catch (Throwable t) {
            Log.e(getLogTag(),
                    String.format("EldaLix Init Failed: load %s failed!  %s", LogConstants.libraryNames[0],t));
            return;
        }

        try {
            System.loadLibrary(LogConstants.libraryNames[1]);
        } catch (Throwable t) {
            Log.e(getLogTag(),
                    String.format("EldaLix Init Failed: load %s failed!  %s", LogConstants.libraryNames[1],t));
            return;
        }

        // 如果库加载成功，尝试补齐配置
        if (!TextUtils.isEmpty(config.tag)) {
            // For each of the four settings, a non-empty config value overwrites the static field.
            // An empty one is filled from the static value or from a path under
            // context.getFilesDir(), so config and statics agree when trimLogs and openXlog read
            // them.
            tag = config.tag;
        } else {
            config.tag = tag;
        }
        if (!TextUtils.isEmpty(config.logDir)) {
            logDir = config.logDir;
        } else {
            config.logDir = logDir = context.getFilesDir() + "/iklogger";
        }
        if (!TextUtils.isEmpty(config.recorderDir)) {
            recorderDir = config.recorderDir;
        } else {
            config.recorderDir = recorderDir = context.getFilesDir() + "/recorder_log";
        }
        if (!TextUtils.isEmpty(config.namePrefix)) {
            namePrefix = config.namePrefix;
        } else {
            config.namePrefix = namePrefix;
        }


        // 首先清理历史日志文件以防日志过度占用存储空间
        trimLogs(config);

        // 初始化 Xlog 日志库
        openXlog(config);
    }


    /**
     * A Throwable from open or setConsoleLogOpen is only printed, and the delegate is installed
     * anyway. initialized becomes true only after the first message is written without an Error;
     * if that write throws an Error, every level method stays on the logcat fallback.
     */
    public static void openXlog(LogConfig config) {
        try {
            // pubKey comes from EldaLix.config, which init sets to the same object passed here.
            Xlog.open(false, config.level, Xlog.AppednerModeAsync, recorderDir, logDir, namePrefix, EldaLix.config.pubKey);
            Xlog.setConsoleLogOpen(config.consoleLogOpen);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        com.tencent.mars.xlog.Log.setLogImp(new XlogDelegate(new Xlog()));
        try {
            com.tencent.mars.xlog.Log.i(tag, "-- " + tag + " Logger Recorder Init --");
            initialized = true;
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static void debug(String message, Object... args) {
        debugWithTag(getLogTag(), message, args);
    }

    public static void debugWithTag(String tag, String message, Object... args) {
        // Before initialization, the listener is skipped. The message is formatted and sent to
        // logcat under "BadEldaLix".
        if (!initialized) {
            Log.d("BadEldaLix", PlaceholderFormatter.format(message, args));
            return;
        }

        //beforeLog
        if (listener != null) {
            // The listener receives the Mars level constant and the raw template with its
            // arguments, not the formatted text. Exceptions from the listener are not caught here,
            // so one thrown by beforeLog stops the write.
            listener.beforeLog(com.tencent.mars.xlog.Log.LEVEL_DEBUG, message, args);
        }

        LogcatPrinter.logDebug(tag, message, args);

        if (listener != null) {
            listener.afterLog(com.tencent.mars.xlog.Log.LEVEL_DEBUG, message, args);
        }
    }


    public static void info(String message, Object... args) {
        infoWithTag(getLogTag(), message, args);
    }

    public static void infoWithTag(String tag, String message, Object... args) {
        if (!initialized) {
            Log.i("BadEldaLix", PlaceholderFormatter.format(message, args));
            return;
        }

        //beforeLog
        if (listener != null) {
            listener.beforeLog(com.tencent.mars.xlog.Log.LEVEL_INFO, message, args);
        }

        LogcatPrinter.logInfo(tag, message, args);

        if (listener != null) {
            listener.afterLog(com.tencent.mars.xlog.Log.LEVEL_INFO, message, args);
        }
    }

    public static void warn(String message, Object... args) {
        warnWithTag(getLogTag(), message, args);
    }

    public static void warnWithTag(String tag, String message, Object... args) {
        if (!initialized) {
            Log.w("BadEldaLix", PlaceholderFormatter.format(message, args));
            return;
        }

        //beforeLog
        if (listener != null) {
            listener.beforeLog(com.tencent.mars.xlog.Log.LEVEL_WARNING, message, args);
        }

        LogcatPrinter.logWarn(tag, message, args);

        if (listener != null) {
            listener.afterLog(com.tencent.mars.xlog.Log.LEVEL_WARNING, message, args);
        }
    }

    /**
     * Unlike debug, info and warn, error computes the tag only after the initialized check, so the
     * fallback path walks no stack.
     */
    public static void error(String message, Object... args) {
        if (!initialized) {
            Log.e("BadEldaLix", PlaceholderFormatter.format(message, args));
            return;
        }

        if (listener != null) {
            listener.beforeLog(com.tencent.mars.xlog.Log.LEVEL_ERROR, message, args);
        }

        LogcatPrinter.logError(getLogTag(), message, args);

        if (EldaLix.listener != null) {
            listener.afterLog(com.tencent.mars.xlog.Log.LEVEL_ERROR, message, args);
        }
    }

    public static void errorWithTag(String tag, String message, Object... args) {
        if (!initialized) {
            Log.e("BadEldaLix", PlaceholderFormatter.format(message, args));
            return;
        }

        if (listener != null) {
            listener.beforeLog(com.tencent.mars.xlog.Log.LEVEL_ERROR, message, args);
        }

        LogcatPrinter.logError(tag, message, args);

        if (listener != null) {
            listener.afterLog(com.tencent.mars.xlog.Log.LEVEL_ERROR, message, args);
        }
    }

    // Short forms that callers use: a tag, then the message.
    public static void i(String tag, String message) {
        infoWithTag(tag, message);
    }

    public static void w(String tag, String message) {
        warnWithTag(tag, message);
    }

    public static void e(String tag, String message) {
        errorWithTag(tag, message);
    }

    public static void e(String message) {
        error(message);
    }

    public static void de(String tag, String message) {
        debugWithTag(tag, message);
    }

    /**
     * Skips the initialized check, the listener and Xlog, and writes straight to Android logcat
     * with the throwable's stack trace attached.
     */
    public static void errorWithThrowable(Throwable t, String message, Object... args) {
        Log.e(getLogTag(), PlaceholderFormatter.format(message, args), t);
    }

    public static LogConfig getConfig() {
        return config;
    }

    /**
     * Called around each write once initialized, with the template left unformatted.
     */
    public interface LogListener {
        void beforeLog(int level, String msgTemplate, Object... args);

        void afterLog(int level, String msgTemplate, Object... args);

    }

    public static class FileTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            TraceLogger.record("ippvaa0_1693364401243");
            TraceLogger.touch("ffevod3_1693364401243");
            return compareModifiedTime((File) o1, (File) o2);
        }

        public int compareModifiedTime(File f1, File f2) {
            TraceLogger.record("cyoawa0_1693364401243");
            TraceLogger.record("mxista0_1693364401243");
            // Only the sign of the long difference is returned. Casting the difference to int
            // could truncate it and flip the order for timestamps far apart.
            final long deltaMod = f1.lastModified() - f2.lastModified();
            if (deltaMod > 0) {
                return 1;
            } else if (deltaMod == 0) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public boolean equals(Object obj) {
            TraceLogger.note("ofmmgc2_1693364401243");
            return true;
        }
    }
}
