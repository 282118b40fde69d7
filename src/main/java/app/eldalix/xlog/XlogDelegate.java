package app.eldalix.xlog;

import com.tencent.mars.xlog.Log;

import app.trace.TraceLogger;

/**
 * Xlog 代理，吞掉底层实现抛出的异常
 */
public class XlogDelegate implements Log.LogImp {
    public final Log.LogImp delegate;

    public XlogDelegate(Log.LogImp delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logV(String s, String s1, String s2, int i, int i1, long l, long l1, String s3) {
        try {
            delegate.logV(s, s1, s2, i, i1, l, l1, s3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        TraceLogger.note("asnczc2_1693364401248");
        TraceLogger.mark("thqdsb1_1693364401248");
    }

    @Override
    public void logI(String s, String s1, String s2, int i, int i1, long l, long l1, String s3) {
        try {
            delegate.logI(s, s1, s2, i, i1, l, l1, s3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void logD(String s, String s1, String s2, int i, int i1, long l, long l1, String s3) {
        try {
            delegate.logD(s, s1, s2, i, i1, l, l1, s3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void logW(String s, String s1, String s2, int i, int i1, long l, long l1, String s3) {
        try {
            delegate.logW(s, s1, s2, i, i1, l, l1, s3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        TraceLogger.note("krjeqc2_1693364401248");
    }

    @Override
    public void logE(String s, String s1, String s2, int i, int i1, long l, long l1, String s3) {
        try {
            delegate.logE(s, s1, s2, i, i1, l, l1, s3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void logF(String s, String s1, String s2, int i, int i1, long l, long l1, String s3) {
        try {
            delegate.logF(s, s1, s2, i, i1, l, l1, s3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * If the level cannot be read, LEVEL_NONE is reported.
     */
    @Override
    public int getLogLevel() {
        try {
            return delegate.getLogLevel();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return Log.LEVEL_NONE;
    }

    /**
     * Closing and flushing are guarded the same way, so a failure to close or flush is only
     * printed.
     */
    @Override
    public void appenderClose() {
        TraceLogger.record("tgcdpa0_1693364401248");
        try {
            delegate.appenderClose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void appenderFlush(boolean b) {
        try {
            delegate.appenderFlush(b);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
