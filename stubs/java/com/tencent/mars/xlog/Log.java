// Stand-in for the Mars xlog Log facade (com.tencent.mars:mars-xlog), which no registry serves and whose writer is
// native code. Messages go to the LogImp that is set, at or above its level; with none set, to android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
        void logV(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logF(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        int getLogLevel();

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp = null;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    private static void log(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp == null) {
            android.util.Log.println(android.util.Log.VERBOSE + Math.min(level, LEVEL_FATAL), tag, msg);
            return;
        }
        if (imp.getLogLevel() > level) {
            return;
        }
        int pid = android.os.Process.myPid();
        // The current thread's id is also passed as maintid, unlike the Mars xlog Log, which
        // passes the id of the main looper's thread there.
        long tid = Thread.currentThread().getId();
        switch (level) {
            case LEVEL_VERBOSE: imp.logV(tag, "", "", 0, pid, tid, tid, msg); break;
            case LEVEL_DEBUG: imp.logD(tag, "", "", 0, pid, tid, tid, msg); break;
            case LEVEL_INFO: imp.logI(tag, "", "", 0, pid, tid, tid, msg); break;
            case LEVEL_WARNING: imp.logW(tag, "", "", 0, pid, tid, tid, msg); break;
            case LEVEL_ERROR: imp.logE(tag, "", "", 0, pid, tid, tid, msg); break;
            default: imp.logF(tag, "", "", 0, pid, tid, tid, msg); break;
        }
    }

    public static void v(String tag, String msg) {
        log(LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }
}
