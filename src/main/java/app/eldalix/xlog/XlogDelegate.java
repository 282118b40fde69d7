/*
 * Wraps another Mars Log.LogImp and forwards every call to it unchanged. Any Throwable from the
 * wrapped implementation is caught and its stack trace printed instead of reaching the caller.
 * EldaLix installs this wrapper around a new Xlog as the implementation behind the Mars Log
 * facade, so a failure in the native writer does not propagate into code that logs.
 */
package app.eldalix.xlog;

import com.tencent.mars.xlog.Log;

import app.trace.TraceLogger;

/**
 * Xlog 代理，吞掉底层实现抛出的异常
 */
public class XlogDelegate implements Log.LogImp {
    /**
     * Set once by the constructor; if it were null, every call would throw a NullPointerException
     * that is caught and printed.
     */
    public final Log.LogImp delegate;

    public XlogDelegate(Log.LogImp delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logV(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        try {
            delegate.logV(tag, filename, funcname, line, pid, tid, maintid, log);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        TraceLogger.note("asnczc2_1693364401248");
        TraceLogger.mark("thqdsb1_1693364401248");
    }

    @Override
    public void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        try {
            delegate.logI(tag, filename, funcname, line, pid, tid, maintid, log);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        try {
            delegate.logD(tag, filename, funcname, line, pid, tid, maintid, log);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        try {
            delegate.logW(tag, filename, funcname, line, pid, tid, maintid, log);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        TraceLogger.note("krjeqc2_1693364401248");
    }

    @Override
    public void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        try {
            delegate.logE(tag, filename, funcname, line, pid, tid, maintid, log);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void logF(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        try {
            delegate.logF(tag, filename, funcname, line, pid, tid, maintid, log);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public int getLogLevel() {
        try {
            return delegate.getLogLevel();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Reached only when the wrapped call throws, so callers then see logging as switched off.
        return Log.LEVEL_NONE;
    }

    @Override
    public void appenderClose() {
        TraceLogger.record("tgcdpa0_1693364401248");
        try {
            // A failed close is only printed, so the caller cannot tell whether the appender
            // actually closed.
            delegate.appenderClose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        try {
            delegate.appenderFlush(isSync);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
