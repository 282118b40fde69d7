package apm.printer

import android.app.Activity
import com.galleza.common.apm.apmcore.managers.ActivityLifecycle

/**
 * Activity生命周期监听器
 */
public interface ActivityListener {
    /**
     * Activity生命周期事件回调
     *
     * @param activity  activity管理组件
     * @param lifecycle 生命周期事件
     */
    public fun onActivityEvent(activity: Activity, lifecycle: ActivityLifecycle?)
}
