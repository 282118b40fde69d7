/*
 * Collects per-request NetworkLogModel entries in a singleton and sends them in batches to
 * Trackers under "moni_network" and "quality". addNetworkLogModel stamps the batch start time on
 * the first entry, and on reaching 30 entries it reports and then clears.
 * startForeBackgroundReport installs a one-time listener that flushes the batch each time the app
 * goes to the background. Adding, clearing and reporting all lock the manager, and one
 * TrackMoniNetwork payload object is refilled for every report.
 */
package com.quavatro.ingkee.network.quality.track;

import android.text.TextUtils;

import com.quavatro.ingkee.tracker.Trackers;

import app.eldalix.EldaLix;
import app.core.base.util.NetInfoFormatter;
import app.lifecycle3.ForegroundDetector;
import app.lifecycle3.LifecycleListener;
import app.trace.TraceLogger;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkLogManager {
    
    private static final NetworkLogManager sInstance = new NetworkLogManager();
    
    /**
     * Batch size: the add that brings the list to this count triggers an immediate report and
     * clear.
     */
    private static final int mLimit = 30;
    
    private final AtomicBoolean backgroundReportFlag = new AtomicBoolean(false);
    
    /**
     * A copy-on-write list, so a caller of getNetworkLogList can iterate it without holding the
     * manager's lock.
     */
    private final CopyOnWriteArrayList<NetworkLogModel> networkLogList = new CopyOnWriteArrayList<>();
    
    /**
     * A single payload object that is refilled for every report, so its fields carry over until
     * overwritten.
     */
    private final TrackMoniNetwork trackMoniNetworkStub = new TrackMoniNetwork();
    
    private NetworkLogManager() {
    }
    
    public static NetworkLogManager getInstance() {
        NetworkLogManager networkLogManager = sInstance;
        TraceLogger.markThird("ttzvyc2_1693364400078");
        return networkLogManager;
    }
    
    public synchronized void addNetworkLogModel(NetworkLogModel networkLogModel) {
        TraceLogger.markThird("cauwec2_1693364400079");
        networkLogList.add(networkLogModel);
        // The size is 1 right after the first entry goes into an empty batch, so start_time marks
        // when the batch began.
        if (networkLogList.size() <= 1) {
            trackMoniNetworkStub.start_time = String.valueOf(System.currentTimeMillis());
        }
        // For example, the 30th add reports all 30 entries and then empties the list. Reporting
        // comes first so no entry is dropped unsent.
        if (networkLogList.size() >= mLimit) {
            reportNetworkLog();
            clearNetworkLogModel();
        }
    }
    
    public synchronized void clearNetworkLogModel() {
        networkLogList.clear();
        TraceLogger.markFirst("kxkxna0_1693364400078");
        TraceLogger.markThird("urxjmc2_1693364400078");
    }
    
    public CopyOnWriteArrayList<NetworkLogModel> getNetworkLogList() {
        return networkLogList;
    }
    
    public synchronized void reportNetworkLog() {
        CopyOnWriteArrayList<NetworkLogModel> logModels = getNetworkLogList();
        if (logModels != null) {
            int logSize = logModels.size();
            if (logSize > 0) {
                // If no add has stamped a start time, the report time is used, which gives a
                // zero-length window.
                if (TextUtils.isEmpty(trackMoniNetworkStub.start_time)) {
                    trackMoniNetworkStub.start_time = String.valueOf(System.currentTimeMillis());
                }
                trackMoniNetworkStub.net_infos = NetInfoFormatter.format(logModels);
                trackMoniNetworkStub.end_time = String.valueOf(System.currentTimeMillis());
                
                // A missing tracker config only produces a warning; the send below is still
                // attempted.
                if (Trackers.getInstance().getTrackerConfig() == null) {
                    EldaLix.warnWithTag("NetworkQuality", "Please init Trackers first!!!");
                }
                Trackers.getInstance().sendTrackData(trackMoniNetworkStub, "moni_network", "quality");
                EldaLix.debugWithTag("NetworkQuality", "report network log, count = " + logSize);
            }
        }
    }
    
    public void startForeBackgroundReport() {
        //只能初始化一次, 避免重复初始化
        if (backgroundReportFlag.compareAndSet(false, true)) {
            ForegroundDetector.getInstance().addListener(new LifecycleListener() {
                @Override
                public void onBackground() {
                    // Holding the lock across both steps stops an add from landing between report
                    // and clear and then being cleared unsent.
                    synchronized (NetworkLogManager.this) {
                        reportNetworkLog();
                        clearNetworkLogModel();
                    }
                    TraceLogger.markFourth("qyjufd3_1693364400078");
                    TraceLogger.markFourth("psqznd3_1693364400078");
                }
    
                @Override
                public void onForeground() {
                    TraceLogger.markSecond("fouppb1_1693364400078");
                }
            });
        }
    }
}
