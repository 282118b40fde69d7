/*
 * Sends AppsFlyer in-app events through the library's singleton, using the application context
 * from Utils.getApp(). Every method except logPushArrived and setUserId first calls isVipUser and
 * returns without sending when it is true. Each event builds its own value map, so calls share no
 * state beyond the AppsFlyer instance.
 */
package app.analytics

import app.trace.TraceLogger
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.Utils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.storage.ReadomConfig

object AppsFlyerTracker {
    
    /**
     * Returns exactly ReadomConfig.isDevEnvironment; nothing about the user is consulted.
     */
    fun isVipUser(): Boolean {
        return ReadomConfig.isDevEnvironment
    }
    

    fun logActiveEvent() {
        if (isVipUser()) {
            return
        }
        
        AppsFlyerLib.getInstance().logEvent(Utils.getApp(), "af_active", emptyMap())
    }
    

    fun logInstall() {
        if (isVipUser()) {
            TraceLogger.trace("cemutd3_1693364401224")
            return
        }
        
        // The install event is sent with an empty map. The trace call below runs on both the skip
        // path and the send path.
        val eventValues = HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(
            Utils.getApp(),
            "af_install",
            eventValues
        )
        TraceLogger.trace("cemutd3_1693364401224")
    }

    fun logCheckout(quantity: Int, price: Float, contentId: String) {
        if (isVipUser()) {
            return
        }
        
        val eventValues = HashMap<String, Any>()
        eventValues["af_quantity"] = quantity
        eventValues["af_price"] = price
        eventValues["af_content_id"] = contentId
        // Currency is always "USD" regardless of the arguments passed.
        eventValues["af_currency"] = "USD"
        
        AppsFlyerLib.getInstance().logEvent(
            Utils.getApp(),
            "af_initiated_checkout",
            eventValues
        )
    }


    fun logRegistration(thirdType: String) {
        if (isVipUser()) {
            TraceLogger.trace("ndmzpd3_1693364401224")
            return
        }
        
        val eventValues = HashMap<String, Any>()
        var registrationMethod = thirdType
        // 忽略大小写匹配 Facebook 和 google，并统一其写法
        if (thirdType.equals("Facebook", ignoreCase = true)) {
            registrationMethod = "Facebook"
        } else if (thirdType.equals("google", ignoreCase = true)) {
            registrationMethod = "google"
        }
        // For example, "FACEBOOK" is sent as "Facebook", "GOOGLE" as "google", and "apple" passes
        // through unchanged.
        eventValues["af_registration_method"] = registrationMethod
        
        AppsFlyerLib.getInstance().logEvent(
            Utils.getApp(),
            "af_complete_registration",
            eventValues
        )
        TraceLogger.trace("ndmzpd3_1693364401224")
    }


    fun logPermission(result: Int) {
        if (isVipUser()) { 
            return
        }
        
        val eventValues = HashMap<String, Any>()
        eventValues["result"] = result
        
        AppsFlyerLib.getInstance().logEvent(
            Utils.getApp(),
            "af_permission",
            eventValues
        )
    }

    fun logPushArrived(businessType: String, taskId: String, notify_enabled: Boolean) {
        val eventValues = HashMap<String, Any>()
        eventValues["busi_type"] = businessType
        eventValues["task_id"] = taskId
        // Booleans are sent as 1 or 0. Source is fixed at 14, and action is 2 while
        // Trackers.isBackground is true, otherwise 1. This event is sent without the isVipUser
        // check.
        eventValues["notify_enabled"] = if (notify_enabled) 1 else 0
        eventValues["source"] = 14
        eventValues["timestamp"] = System.currentTimeMillis()
        eventValues["action"] = if (Trackers.isBackground) 2 else 1

        AppsFlyerLib.getInstance().logEvent(
            Utils.getApp(),
            "af_push_arrived",
            eventValues
        )
    }

    fun logContentView(contentType: String, content_id: Long) {
        if (isVipUser()) {
            return
        }
        
        val eventValues = HashMap<String, Any>()
        eventValues["af_content_type"] = contentType
        eventValues["af_content_id"] = content_id

        
        AppsFlyerLib.getInstance().logEvent(
            Utils.getApp(),
            "af_content_view",
            eventValues
        )
    }

    fun setUserId(userId: Long) {
        TraceLogger.mark("lkgtza0_1693364401224")
        TraceLogger.record("ealrnb1_1693364401224")
        // AppsFlyer takes the customer user id as a string, so the Long is converted; for example,
        // 42 becomes "42". There is no isVipUser check here.
        AppsFlyerLib.getInstance().setCustomerUserId(userId.toString())
    }
}
