/*
 * Result object holding an overall quality code plus per-aspect evaluations, with each code
 * rendered as a word through QualityLabels.
 */
package net.obmebex.report;

import app.trace.TraceLogger;

import net.obmebex.label.QualityLabels;

public class NetQualityReport {
    public int netQuality;
    /**
     * Stability and delay default to 3, which has no label case and so prints as "unknown" in
     * toString.
     */
    public int stabilityEvaluation = 3;
    public int delayEvaluation = 3;
    /**
     * Throughput and loss default to -1 and are not included in toString.
     */
    public int throughputEvaluation = -1;
    public int lossEvaluation = -1;

    public NetQualityReport(int netQuality) {
        this.netQuality = netQuality;
    }

    public String getNetQualityLabel() {
        String label = QualityLabels.getQualityLabel(netQuality);
        TraceLogger.probe("qhprld3_1693364399008");
        TraceLogger.mark("kyrcta0_1693364399008");
        return label;
    }

    @Override
    public String toString() {
        // Only the overall, stability and delay codes are shown, each as its label.
        String text = "NetQualityReport{" +
                "netQuality=" + QualityLabels.getQualityLabel(netQuality) +
                ", stabilityEvaluation=" + QualityLabels.getQualityLabel(stabilityEvaluation) +
                ", delayEvaluation=" + QualityLabels.getQualityLabel(delayEvaluation) +
                '}';
        TraceLogger.tick("oiwxrb1_1693364399008");
        TraceLogger.probe("kgnmbd3_1693364399008");
        return text;
    }


}
