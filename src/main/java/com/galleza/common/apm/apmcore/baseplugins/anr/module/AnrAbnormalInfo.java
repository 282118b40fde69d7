package com.galleza.common.apm.apmcore.baseplugins.anr.module;

/**
 * The abnormal info of an ANR report.
 */
public class AnrAbnormalInfo {
    public final AnrData anrData;

    public AnrAbnormalInfo(AnrData anrData) {
        this.anrData = anrData;
    }
}
