package com.galleza.common.apm.apmcore.baseplugins.anr.module;

/**
 * The stacks of one ANR: the main thread's slow messages and the native trace.
 */
public class AnrData {
    public final String stackInfo;
    public final String nativeInfo;

    public AnrData(String stackInfo, String nativeInfo) {
        this.stackInfo = stackInfo;
        this.nativeInfo = nativeInfo;
    }
}
