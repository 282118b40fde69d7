/*
 * Supplies tracker identifiers, upload settings and a debug flag; TrackerAtomManager copies the
 * identifiers into event maps.
 */
package com.quavatro.ingkee.tracker;

public interface TrackerConfig {
    String getBiz();

    String getCv();

    String getDevi();

    String getNdid();

    String getOaid();

    int getRetryInterval();

    String getSmid();

    String getUid();

    String getUploadUrl();

    boolean isDebuggable();
}
