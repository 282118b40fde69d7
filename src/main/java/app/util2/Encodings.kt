package app.util2

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.solbeno.favread.start.SplashActivity

object Encodings {

    /**
     * An activity resumed while no version is cached was restored by the system into a process that did
     * not start at SplashActivity. The app is brought in again through SplashActivity, and the restored
     * activities are closed.
     */
    @JvmStatic
    fun restartFromSplash(activity: Activity) {
        val intent = Intent()
        intent.setClassName(activity, SplashActivity::class.java.name)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        ActivityUtils.finishAllActivities()
    }
}
