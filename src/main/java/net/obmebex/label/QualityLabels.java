/*
 * Maps a numeric quality type to a lowercase label: 1 good, 2 bad, 4 defective, 5 offline; any
 * other value, including 3, keeps the initial "unknown" label.
 */
package net.obmebex.label;

import app.trace.TraceLogger;

public class QualityLabels {
    public static String getQualityLabel(int qualityType) {
        TraceLogger.mark("kglera0_1693364399006");
        String qualityLabel = "unknown";
        switch (qualityType) {
            case 1:
                qualityLabel = "good";
                break;
            case 2:
                qualityLabel = "bad";
                break;
            case 4:
                qualityLabel = "defective";
                break;
            case 5:
                qualityLabel = "offline";
                break;
            default:
                break;
        }
        TraceLogger.mark("kglera0_1693364399006");
        return qualityLabel;
    }

}
