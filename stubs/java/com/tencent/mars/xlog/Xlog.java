// Stand-in for the Mars xlog writer (com.tencent.mars:mars-xlog), whose appender is native code that no registry
// serves for a desktop JVM. It appends plain text lines to <logDir>/<prefix>_<yyyyMMdd>.xlog (no compression or
// encryption, so the public key is not used) and echoes them to android.util.Log while the console log is open.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static int level = Log.LEVEL_NONE;
    private static String logDir = null;
    private static String namePrefix = "";
    private static boolean consoleLogOpen = false;

    public static synchronized void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                                         String namePrefix, String pubKey) {
        Xlog.level = level;
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix == null ? "" : namePrefix;
        if (logDir != null) {
            new File(logDir).mkdirs();
        }
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    private static synchronized void write(int lvl, String tag, String log) {
        if (consoleLogOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + Math.min(lvl, Log.LEVEL_FATAL), tag, log);
        }
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (Writer out = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true)) {
            out.write("[" + "VDIWEF".charAt(Math.min(lvl, Log.LEVEL_FATAL)) + "][" + time + "][" + tag + "] " + log + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }

    @Override
    public void logV(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(Log.LEVEL_VERBOSE, tag, log);
    }

    @Override
    public void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(Log.LEVEL_INFO, tag, log);
    }

    @Override
    public void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(Log.LEVEL_DEBUG, tag, log);
    }

    @Override
    public void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(Log.LEVEL_WARNING, tag, log);
    }

    @Override
    public void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(Log.LEVEL_ERROR, tag, log);
    }

    @Override
    public void logF(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(Log.LEVEL_FATAL, tag, log);
    }

    @Override
    public int getLogLevel() {
        return level;
    }

    /** Lines are written as they come, so closing and flushing have nothing left to do. */
    @Override
    public void appenderClose() {
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }
}
