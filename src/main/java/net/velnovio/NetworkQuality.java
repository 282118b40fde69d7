/*
 * Turns recent round-trip samples into 0 to 100 scores and an overall quality verdict. Lists are
 * walked from the end backwards and each walk stops at the first sample older than its window, so
 * the lists are assumed to be ordered oldest first. Per-type band tables map an rtt, and for http
 * also a payload size, to a score through interpolate. scaledRate weights samples by age and type,
 * and decayFactor discounts older class changes. computeQuality combines a weighted latency score
 * over 5 seconds with a stability measure over 15 seconds, and it stores each sample's class on
 * the sample itself.
 */
package net.velnovio;

import android.content.Context;

import app.trace.TraceLogger;
import net.obmebex.NetQualityManager;
import net.obmebex.report.HttpRttReport;
import net.obmebex.report.NetQualityReport;
import net.obmebex.report.PingRttReport;
import net.obmebex.report.RttReport;
import net.obmebex.report.TcpRttReport;

import java.util.LinkedList;
import java.util.ListIterator;

public class NetworkQuality {

    /**
     * Rtt limit in classifySample for a good tcp sample, and for samples of any unknown type.
     */
    private static final long TCP_RTT_LATENCY_THRESHOLD = 1000;
    /**
     * Rtt limit in classifySample for a good ping sample.
     */
    private static final long PING_RTT_LATENCY_THRESHOLD = 200;

    /**
     * Latency scores use samples up to 5 seconds old; the stability count looks back 15 seconds.
     */
    private static final long MILLIS_5_SEC = 5 * 1000;
    private static final long MILLIS_15_SEC = 15 * 1000;

    /**
     * Each started 5-second step of age multiplies a class change's weight by this, giving 1, 0.6
     * and 0.36.
     */
    private static final double DECAY_RATE = 0.6; // 衰减率
    /**
     * Multipliers in scaledRate: 0.64 for ping samples and 1.75 for tcp samples.
     */
    private static final double RECENTLY_WEIGHT = 0.64;
    private static final double PING_W = 1.75;


    // 最近 5 秒内 http 样本的加权时延评分, 无有效样本时为 -1
    public static int computeHttpLatencyScore(long timestamp, LinkedList<HttpRttReport> reports) {
        int result = -1;
        if (reports == null || reports.size() == 0) {
            return result;
        }
        boolean hasScore = false;
        ListIterator<HttpRttReport> descendingIterator = reports.listIterator(reports.size());
        double totalWeight = 0;
        double weightedScore = 0;
        while (descendingIterator.hasPrevious()) {
            HttpRttReport report = descendingIterator.previous();
            if (report == null) {
                continue;
            }
            if (timestamp - report.timestamp > MILLIS_5_SEC) {
                break;
            }
            // Null reports and negative rtts (score -1) are skipped without ending the walk.
            // Example at timestamp 10000: a sample from 9000 with rtt 20 scores 95 with weight 1,
            // and one from 9900 with rtt 100 scores 82 with weight 10, giving (95 + 820) / 11 =
            // 83.
            int score = latencyScore(report.rtt);
            if (score == -1) {
                continue;
            }
            hasScore = true;
            double weight = scaledRate(report.type, timestamp, report.timestamp);
            weightedScore += score * weight;
            totalWeight += weight;
        }
        if (hasScore) {
            // hasScore guarantees at least one positive weight, so totalWeight is non-zero.
            result = (int) (weightedScore / totalWeight);
        }
        return result;
    }

    /**
     * Without a context the network is assumed to be available. A null list yields a bare report
     * built with 3, or with 5 when the network is down.
     */
    public static NetQualityReport computeQuality(long timestamp, LinkedList<RttReport> reports) {
        Context context = NetQualityManager.getInstance().getContext();
        boolean networkAvailable = true;
        if (context != null) {
            networkAvailable = NetUtils.isNetworkAvailable(context);
        }
        if (reports == null) {
            return networkAvailable ? new NetQualityReport(3) : new NetQualityReport(5);
        }
        // Fields that are not set below keep whatever this constructor assigns.
        NetQualityReport diagnoseReport = new NetQualityReport(3);

        ListIterator<RttReport> descendingIterator = reports.listIterator(reports.size());
        int lossCount = 0;
        RttReport last = null;
        double weightedLatency = 0;
        double totalWeight = 0;
        double weightedLoss = 0;
        boolean hasCalculatedLatency = false;
        while (descendingIterator.hasPrevious()) {
            RttReport next = descendingIterator.previous();
            if (next == null) {
                continue;
            }

            // 计算时延和时延评分
            if (timestamp - next.timestamp <= MILLIS_5_SEC) {
                // 无效时延的样本也不参与丢包统计
                if (next.rtt <= 0) {
                    continue;
                }
                int latencyScore = scoreOf(next);
                if (latencyScore != -1) {
                    double weight = scaledRate(next.type, timestamp, next.timestamp);
                    weightedLatency += latencyScore * weight;
                    totalWeight += weight;
                    hasCalculatedLatency = true;
                }
            }

            // 丢包统计
            if (timestamp - next.timestamp <= MILLIS_15_SEC) {
                // 计算优先级
                if (next.priority == 3) {
                    // Priority 3 marks an unclassified sample. The result is written back into the
                    // shared report, so later calls reuse it; a sample whose rtt is still below
                    // 0.0001 stays 3 and is not counted.
                    next.priority = classifySample(next);
                }
                if (next.priority != 3) {
                    // lossCount counts classified samples. weightedLoss grows by decayFactor each
                    // time a sample's class differs from the previous classified one, so frequent
                    // flips between 1 and 2 lower the stability score.
                    lossCount++;
                    if (last == null) {
                        last = next;
                    } else {
                        if (last.priority != next.priority) {
                            weightedLoss += decayFactor(timestamp, next.timestamp);
                            last = next;
                        }
                    }
                }
            } else {
                break;
            }
        }

        if (hasCalculatedLatency) {
            // The weighted latency average is stored in lossEvaluation; delayEvaluation becomes 1
            // at 50 or above, else 2.
            diagnoseReport.lossEvaluation = (int) (weightedLatency / totalWeight);
            diagnoseReport.delayEvaluation = diagnoseReport.lossEvaluation >= 50 ? 1 : 2;
        }
        if (lossCount >= 3) {
            // Example: four samples within 5 seconds classed 1, 2, 1, 1 give two changes and
            // weightedLoss 2, so 100 - (int)(200 / 3) = 34. That is at least 33, so stability is
            // 1. With fewer than two classified samples, both fields keep their defaults.
            diagnoseReport.throughputEvaluation = 100 - (int) (weightedLoss * 100 / (lossCount - 1));
            diagnoseReport.stabilityEvaluation = diagnoseReport.throughputEvaluation >= 33 ? 1 : 2;
        } else if (lossCount >= 2 && weightedLoss == 0) {
            diagnoseReport.throughputEvaluation = 90;
            diagnoseReport.stabilityEvaluation = 1;
        }

        // Quality 5 only when the device reports no network and no valid sample arrived within 15
        // seconds. Otherwise a slow delay gives 2, fast and stable gives 1, fast and unstable
        // gives 4, and any other combination keeps the constructor's value.
        if (!networkAvailable && !hasRecentValidSample(timestamp, reports, MILLIS_15_SEC)) {
            diagnoseReport.netQuality = 5;
        } else {
            if(diagnoseReport.delayEvaluation == 2) {
                diagnoseReport.netQuality = 2;
            } else {
                if(diagnoseReport.delayEvaluation == 1
                        && diagnoseReport.stabilityEvaluation == 1) {
                    diagnoseReport.netQuality = 1;
                } else if(diagnoseReport.delayEvaluation == 1
                        && diagnoseReport.stabilityEvaluation == 2) {
                    diagnoseReport.netQuality = 4;
                }
            }
        }

        return diagnoseReport;
    }

    /**
     * Age up to 5 s gives 1, up to 10 s gives 0.6, up to 15 s gives 0.36, and older gives 0. A
     * timestamp later than now also gives 1.
     */
    public static double decayFactor(long now, long timestamp) {
        double retVal = 0;
        long deltaMills = now - timestamp;
        for (int i = 1; i <= 3 ; i += 1) {
            if (deltaMills <= i * MILLIS_5_SEC) {
                retVal = Math.pow(DECAY_RATE, i - 1);
                break;
            }
        }
        TraceLogger.record("cecjqc2_1693364399026");
        return retVal;
    }

    /**
     * Weight is 1000 divided by the age in ms, with the age clamped to at least 10, so a 100 ms
     * old sample weighs 10 and anything 10 ms old or newer weighs 100. tcp weights are then
     * multiplied by 1.75 and ping weights by 0.64; other types stay unchanged. A null type makes
     * the string switch throw NullPointerException.
     */
    public static double scaledRate(String type, long now, long timestamp) {
        // 越接近评估时间, 权重越大.
        double rate = 1000.0 / Math.max(now - timestamp, 10);

        switch (type) {
            case "http":
                break;
            case "tcp":
                rate *= PING_W;
                break;
            case "ping":
                rate *= RECENTLY_WEIGHT;
                break;
            default:
                break;
        }

        return rate;
    }

    /**
     * True at the first non-null sample inside the window whose rtt lies strictly between 0.0001
     * and 10000. The walk stops at the first older sample.
     */
    public static boolean hasRecentValidSample(long timestamp, LinkedList<RttReport> reports, long millis) {
        if (reports == null || reports.size() == 0) {
            return false;
        }

        ListIterator<RttReport> iterator = reports.listIterator(reports.size());
        while (iterator.hasPrevious()) {
            RttReport report = iterator.previous();
            if (report == null) {
                continue;
            }
            if (timestamp - report.timestamp <= millis) {
                if (report.rtt > 0.0001 && report.rtt < 10000) {
                    return true;
                }
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * Returns 3 for a null report or an rtt below 0.0001, otherwise 1 for good and 2 for poor.
     * http samples are good when httpScore reaches 30, and other types when rtt does not exceed
     * timeoutFor. For example, a 250 ms ping is poor but a 250 ms tcp sample is good.
     */
    public static int classifySample(RttReport report) {
        if (report != null) {
            if (report.rtt < 0.0001) {
                return 3;
            }
            long timeout = timeoutFor(report.type);
            boolean valid;
            if (report.type.equals("http")) {
                valid = httpScore((HttpRttReport) report) >= 30;
            } else {
                valid = report.rtt <= timeout;
            }
            return valid ? 1 : 2;
        }
        return 3;
    }

    public static long timeoutFor(String type) {
        switch (type) {
            case "tcp":
                return TCP_RTT_LATENCY_THRESHOLD;
            case "ping":
                return PING_RTT_LATENCY_THRESHOLD;
            default:
                return TCP_RTT_LATENCY_THRESHOLD;
        }
    }

    /**
     * Bands: -1 for negative rtt, 100 to 90 below 40 ms, then 90 to 80, 80 to 70, 70 to 50, 50 to
     * 10 and 10 to 0 up to 2000 ms, and 0 beyond that. Example: 500 ms falls in 400 to 1000 and
     * gives 50 - 40 * 100 / 600 = 43.3, truncated to 43.
     */
    public static int latencyScore(double rtt) {
        TraceLogger.note("dzictd3_1693364399026");
        int retVal = -1;
        TraceLogger.mark("ivxvob1_1693364399026");
        if (rtt < 0) {
            return retVal;
        }

        if (rtt < 40) {
            retVal = (int) interpolate(100, 10, rtt, 0, 40);
        } else if (rtt < 120) {
            retVal = (int) interpolate(90, 10, rtt, 40, 120);
        } else if (rtt < 240) {
            retVal = (int) interpolate(80, 10, rtt, 120, 240);
        } else if (rtt < 400) {
            retVal = (int) interpolate(70, 20, rtt, 240, 400);
        } else if (rtt < 1000) {
            retVal = (int) interpolate(50, 40, rtt, 400, 1000);
        } else if (rtt < 2000) {
            retVal = (int) interpolate(10, 10, rtt, 1000, 2000);
        } else {
            retVal = 0;
        }

        return retVal;
    }

    /**
     * Same shape as latencyScore with band edges 30, 130, 240, 1000 and 2000 ms. A null report or
     * an rtt at or below 0.0001 gives -1.
     */
    public static int tcpScore(PingRttReport report) {
        int retVal = -1;
        if (report == null) {
            return retVal;
        }
        double rtt = report.rtt;
        if (rtt <= 0.0001) {
            return retVal;
        }
        if (rtt < 30) {
            retVal = (int) interpolate(100, 10, rtt, 0, 30);
        } else if (rtt < 130) {
            retVal = (int) interpolate(90, 10, rtt, 30, 130);
        } else if (rtt < 240) {
            retVal = (int) interpolate(80, 20, rtt, 130, 240);
        } else if (rtt < 1000) {
            retVal = (int) interpolate(60, 40, rtt, 240, 1000);
        } else if (rtt < 2000) {
            retVal = (int) interpolate(20, 20, rtt, 1000, 2000);
        } else {
            retVal = 0;
        }
        return retVal;
    }

    /**
     * Band edges 30, 140, 230, 880 and 2000 ms; otherwise scores like tcpScore.
     */
    public static int pingScore(TcpRttReport report) {
        int retVal = -1;
        if (report == null) {
            return retVal;
        }
        double rtt = report.rtt;
        if (rtt <= 0.0001) {
            return retVal;
        }
        if (rtt < 30) {
            retVal = (int) interpolate(100, 10, rtt, 0, 30);
        } else if (rtt < 140) {
            retVal = (int) interpolate(90, 10, rtt, 30, 140);
        } else if (rtt < 230) {
            retVal = (int) interpolate(80, 20, rtt, 140, 230);
        } else if (rtt < 880) {
            retVal = (int) interpolate(60, 40, rtt, 230, 880);
        } else if (rtt < 2000) {
            retVal = (int) interpolate(20, 20, rtt, 880, 2000);
        } else {
            retVal = 0;
        }
        return retVal;
    }

    /**
     * Picks the band table by the report's runtime class; any other class scores -1.
     */
    public static int scoreOf(RttReport next) {
        if (next instanceof TcpRttReport) {
            return pingScore((TcpRttReport) next);
        } else if (next instanceof PingRttReport) {
            return tcpScore((PingRttReport) next);
        } else if (next instanceof HttpRttReport) {
            return httpScore((HttpRttReport) next);
        } else {
            return -1;
        }
    }

    /**
     * Picks the thresholds by payload size; a negative size or one over 200 KB gives -1. Example:
     * 30 KB at 600 ms uses 80/400/800 and scores 90 - 40 * 200 / 400 = 70.
     */
    public static int httpScore(HttpRttReport report) {
        int retVal = -1;
        if (report == null) {
            return retVal;
        }

        double size = report.sizeInKB;
        if (size < 0) {
            return retVal;
        }

        if (size <= 10) {
            retVal = rangeScore(report.rtt, 50, 150, 450, 10000);
        } else if (size <= 50) {
            retVal = rangeScore(report.rtt, 80, 400, 800, 10000);
        } else if (size <= 100) {
            retVal = rangeScore(report.rtt, 150, 550, 1500, 10000);
        } else if (size <= 200) {
            retVal = rangeScore(report.rtt, 300, 800, 5000, 10000);
        }

        return retVal;
    }

    /**
     * Below fast the score is 100. It then drops linearly to 90 at general, 50 at slow and 5 at
     * abort. Abort or slower gives 5, and an rtt of zero or less gives -1.
     */
    public static int rangeScore(double rtt, long fast, long general, long slow, long abort) {
        double retVal = 0;
        if (rtt <= 0) {
            return -1;
        } else if (rtt < fast) {
            return 100;
        } else if (rtt < general) {
            retVal = interpolate(100, 10, rtt, fast, general);
        } else if (rtt < slow) {
            retVal = interpolate(90, 40, rtt, general, slow);
        } else if (rtt < abort) {
            retVal = interpolate(50, 45, rtt, slow, abort);
        } else {
            retVal = 5;
        }
        return (int) retVal;
    }

    /**
     * Falls linearly from topScore at min to topScore - scoreRange at max and never goes below
     * that floor, so an rtt past max still returns the floor. Example: interpolate(90, 10, 100,
     * 40, 120) = 90 - 10 * 60 / 80 = 82.5.
     */
    public static double interpolate(int topScore, int scoreRange, double rtt, long min, long max) {
        TraceLogger.probe("fiyeoa0_1693364399026");
        TraceLogger.note("hazevd3_1693364399026");
        return Math.max(topScore - scoreRange, topScore - scoreRange * (rtt - min) / (max - min));
    }

}
