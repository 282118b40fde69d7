/*
 * Holds one BtOperateManager, created when InstanceHolder is first loaded, and hands it out with a
 * trace call on every access.
 */
package com.mbridge.msdk.video.bt.operate;

import app.trace.TraceLogger;

public final class BtOperateManager {
    public static final class InstanceHolder {
        private static BtOperateManager INSTANCE = new BtOperateManager();

        public static BtOperateManager getInstance() {
            BtOperateManager btOperateManager = INSTANCE;
            TraceLogger.trace("ckdkqd3_1693364401393");
            return btOperateManager;
        }
    }
}
