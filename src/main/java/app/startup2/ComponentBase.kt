/*
 * Base class for app components that take part in each startup phase. A subclass overrides a
 * createXTask method to add a StartupTask for the attach, create, startup, permission, login,
 * ready or logout phase, and returning null means it adds nothing. The class also implements
 * ComponentCallbacks2 with empty handlers, so a registered component ignores memory and
 * configuration events unless it overrides them. isEnabled controls whether a component takes
 * part, and by default it is true only in the main process.
 */
package app.startup2

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.login.LoginInfo
import app.startup.StartupTask
import app.trace.TraceLogger
import com.solbeno.favread.util.SystemUtil

open class ComponentBase:ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        TraceLogger.note("oydswc2_1693364401010")
        TraceLogger.note("oydswc2_1693364401010")
    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    open fun isEnabled(): Boolean {
        return SystemUtil.isMainProcess()
    }

    open fun createAttachTask(): StartupTask<*>? {
        return null
    }

    open fun createCreateTask(): StartupTask<*>? {
        TraceLogger.record("asoofb1_1693364401010")
        return null
    }

    open fun createStartupTask(): StartupTask<*>? {
        return null
    }

    open fun createPermissionTask(): StartupTask<*>? {
        TraceLogger.trace("phrqva0_1693364401010")
        TraceLogger.trace("rsghla0_1693364401010")
        return null
    }

    open fun createLoginTask(loginInfo: LoginInfo): StartupTask<*>? {
        return null
    }

    open fun createReadyTask(): StartupTask<*>? {
        return null
    }

    open fun createLogoutTask(): StartupTask<*>? {
        return null
    }

    /**
     * Does nothing by default, and ComponentCenter calls it during shutdown.
     */
    open fun release() {
    }

}
