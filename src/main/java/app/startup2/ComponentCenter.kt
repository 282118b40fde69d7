/*
 * Drives app startup by collecting StartupTasks from a fixed, ordered list of components for each
 * lifecycle phase. Each phase builds its own StartupManager, and each manager has a ReportCallback
 * that logs when the phase finishes. Attach and create run on every call, while ready, startup and
 * permission are guarded by AtomicBooleans so only the first call runs. The startup flag is
 * cleared on logout so that phase can run again. The create-phase manager is kept so onAppReady
 * can call awaitTasks on it. Once the ready phase reports, components are registered for system
 * callbacks and the permission phase may start.
 */
package app.startup2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Log
import app.login2.LoginListener
import app.eldalix.EldaLix
import app.login.LoginInfo
import app.startup.ReportCallback
import app.startup.StartupManager
import app.banner.BannerHelper
import app.startup.stats.CostTimeModel
import app.trace.TraceLogger
import com.blankj.utilcode.util.Utils
import com.solbeno.favread.BookApp
import com.solbeno.favread.component.ApmComponent
import com.solbeno.favread.component.AtomComponent
import com.solbeno.favread.component.DeepLinkComponent
import com.solbeno.favread.component.FrescoComponent
import com.solbeno.favread.component.LogComponent
import com.solbeno.favread.component.NetworkComponent
import com.solbeno.favread.component.OtherComponent
import com.solbeno.favread.component.ReadBookComponent
import com.solbeno.favread.component.RouterComponent
import com.solbeno.favread.component.StartupComponent
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.SystemUtil
import java.util.concurrent.atomic.AtomicBoolean

object ComponentCenter {
    /**
     * Each phase adds tasks to its builder in this array order, and dispatchShutdown releases
     * components in the same order.
     */
    private val components = arrayOf<ComponentBase>(
        StartupComponent(),
        AtomComponent(),
        LogComponent(),
        NetworkComponent(),
        StartupTasks(),
        ApmComponent(),
        FrescoComponent(),
        OtherComponent(),
        RouterComponent(),
        ReadBookComponent(),
        DeepLinkComponent()
    )

    private val appStartupStarted = AtomicBoolean(false)
    /**
     * Returns the flag object itself, so a caller can reset it. The logout listener does this so
     * that onAppStartup can run again.
     */
    fun getAppStartupFlag(): AtomicBoolean {
        TraceLogger.note("vjcwnc2_1693364400982")
        return appStartupStarted
    }

    private val permissionStarted = AtomicBoolean(false)
    private val readyStarted = AtomicBoolean(false)

    /**
     * Read once when the object is initialised, so later changes to the environment setting do not
     * affect the phase logging.
     */
    private val logEnabled = ReadomConfig.instance.isDevEnvironment()

    /**
     * Uses EldaLix once its config exists; before that, falls back to logcat and drops null
     * messages.
     */
    fun log(message: String?) {
        val config = EldaLix.config
        if (config != null) {
            EldaLix.info(message)
        } else {
            message?.let { Log.d("ComponentCenter", it) }
        }
    }

    /**
     * Holds the create-phase manager from onAppCreate until CreateCallback clears it. onAppReady
     * reads it in between.
     */
    @SuppressLint("StaticFieldLeak")
    private var startupManager: StartupManager? = null

    class StartupCallback : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            TraceLogger.mark("oumgid3_1693364400982")
            EldaLix.info("ComponentCenter-appStartup-ikStartup-accomplished")
            TraceLogger.mark("oumgid3_1693364400982")
        }
    }

    class AttachCallback : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            TraceLogger.record("kehbtb1_1693364401047")
            EldaLix.info("ComponentCenter-onAppAttach-ikStartup-accomplished")
        }
    }

    /**
     * Clears startupManager when the create phase reports. If that happens before onAppReady, the
     * later awaitTasks call is skipped.
     */
    class CreateCallback : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            TraceLogger.mark("odjnnd3_1693364401012")
            EldaLix.info("ComponentCenter-onAppCreate-real-ikStartup-accomplished")
            startupManager = null
            TraceLogger.mark("odjnnd3_1693364401012")
        }
    }

    /**
     * Keeps the Application so that components can be registered on it once the ready tasks
     * report.
     */
    class ReadyCallback(private val app: Application) : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            EldaLix.info("ComponentCenter-onAppReady-ikStartup-accomplished")
            registerComponents(app)
            TraceLogger.mark("lumbjd3_1693364400985")
            TraceLogger.trace("mnjsoa0_1693364400985")
        }
    }

    class LoginCallback : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            EldaLix.info("ComponentCenter-login-ikStartup-accomplished")
            TraceLogger.mark("fauwfd3_1693364400979")
            TraceLogger.record("gstbxb1_1693364400979")
        }
    }

    class LogoutCallback : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            EldaLix.info("ComponentCenter-logout-ikStartup-accomplished")
            TraceLogger.record("tcnzkb1_1693364400982")
            TraceLogger.note("tzhakc2_1693364400982")
        }
    }

    class PermissionCallback : ReportCallback {
        override fun onReport(costTime: Long, costTimeModels: MutableList<CostTimeModel>) {
            TraceLogger.mark("fakihd3_1693364401013")
            TraceLogger.note("qzszgc2_1693364401013")
            EldaLix.info("ComponentCenter-permission-ikStartup-accomplished")
        }
    }

    /**
     * Has no guard, so each call builds and starts a fresh manager with the tasks from all enabled
     * components.
     */
    internal fun onAppAttach(context: Context) {
        if (logEnabled) Log.i("ComponentCenter", "onAppAttach-ikStartup")
        val builder = StartupManager.Builder()
            .setProjectCallback(AttachCallback())
        components.forEach {
            if (it.isEnabled()) {
                it.createAttachTask()?.let { builder.addTask(it) }
            }
        }
        builder.build(context)
            .start()
    }

    /**
     * Stores the started manager so that onAppReady can call awaitTasks on it later.
     */
    internal fun onAppCreate(application: Application) {
        if (logEnabled) Log.i("ComponentCenter", "onAppCreate-ikStartup")
        val builder = StartupManager.Builder().setProjectCallback(CreateCallback())
        components.forEach {
            if (it.isEnabled()) {
                it.createCreateTask()?.let { builder.addTask(it) }
            }
        }
        startupManager = builder
            .build(application)
            .start()
    }

    /**
     * Only the first call runs, and later calls reach only the trace lines. The login listener is
     * registered before the ready tasks start. The ready manager is started before awaitTasks is
     * called on the create-phase manager, if that manager has not already been cleared.
     */
    fun onAppReady() {
        if (readyStarted.compareAndSet(false, true)) {
            if (logEnabled) Log.i("ComponentCenter", "onAppReady-ikStartup")
            registerLoginListener()
            val app = Utils.getApp()
            val readyBuilder =
                StartupManager.Builder().setProjectCallback(ReadyCallback(app))
            components.forEach {
                if (it.isEnabled()) {
                    it.createReadyTask()?.let { readyBuilder.addTask(it) }
                }
            }
            readyBuilder.build(app.applicationContext)
                .start()
            startupManager?.awaitTasks()
        }
        TraceLogger.record("bbgfdb1_1693364400982")
        TraceLogger.trace("kgayca0_1693364400982")
    }

    /**
     * Runs once until the logout listener resets appStartupStarted to false.
     */
    fun onAppStartup() {
        if (appStartupStarted.compareAndSet(false, true)) {
            if (logEnabled) Log.i("ComponentCenter", "appStartup-ikStartup")
            val builder = StartupManager.Builder()
                .setProjectCallback(StartupCallback())
            components.forEach {
                if (it.isEnabled()) {
                    it.createStartupTask()?.let { builder.addTask(it) }
                }
            }
            builder.build(Utils.getApp().applicationContext)
                .start()
        }
    }

    /**
     * The permission phase starts here only if storage permission is already held; otherwise
     * requestPermissionStartup has to be called separately. Registration lets ComponentCallbacks2
     * events reach each enabled component.
     */
    private fun registerComponents(application: Application) {
        if (BannerHelper.hasStoragePermission()) {
            requestPermissionStartup()
        }
        components.forEach {
            if (it.isEnabled()) {
                application.registerComponentCallbacks(it)
            }
        }
    }

    /**
     * Nothing here resets permissionStarted, so the permission phase runs at most once.
     */
    fun requestPermissionStartup() {
        if (permissionStarted.compareAndSet(false, true)) {
            if (logEnabled) Log.i("ComponentCenter", "permission-ikStartup")
            val builder = StartupManager.Builder()
                .setProjectCallback(PermissionCallback())
            components.forEach {
                if (it.isEnabled()) {
                    it.createPermissionTask()?.let { builder.addTask(it) }
                }
            }
            builder.build(Utils.getApp())
                .start()
        }
    }

    /**
     * Calls release on every component, including those whose isEnabled returns false.
     */
    fun dispatchShutdown() {
        components.forEach {
            it.release()
        }
    }

    /**
     * Adds the listener only in the main process. It is added once, because its only caller runs
     * inside onAppReady's one-time guard.
     */
    private fun registerLoginListener() {
        if (SystemUtil.isMainProcess()) {
            LoginController.instance.addListener(object : LoginListener {
                override fun onLoginFailed(code: Int?, message: String?, extra: String?) {
                    super.onLoginFailed(code, message, extra)
                    TraceLogger.note("ixoixc2_1693364400979")
                    TraceLogger.record("bvwuvb1_1693364400979")
                }

                override fun onLoginSuccess(type: Int, isNew: Boolean, loginInfo: LoginInfo) {
                    TraceLogger.mark("ksxand3_1693364400979")
                    onLogin(loginInfo)
                    TraceLogger.mark("ksxand3_1693364400979")
                }

                // Runs the logout phase first and then clears the startup flag, so the next
                // onAppStartup call builds its tasks again.
                override fun onLogout() {
                    TraceLogger.mark("dqpgud3_1693364400979")
                    TraceLogger.mark("szfsnd3_1693364400979")
                    this@ComponentCenter.onLogout()
                    getAppStartupFlag().set(false)
                }
            })
        }
    }

    /**
     * Unlike the other phases, every component is asked for a task whatever isEnabled returns. The
     * builder is filled on the calling thread, but build and start always happen on the main
     * thread; off it, they are posted through BookApp.mainHandler.
     */
    private fun onLogin(loginInfo: LoginInfo) {
        if (logEnabled) Log.i("ComponentCenter", "login-ikStartup")
        val builder = StartupManager.Builder()
            .setProjectCallback(LoginCallback())
        components.forEach {
            it.createLoginTask(loginInfo)?.let { builder.addTask(it) }
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val app = Utils.getApp()
            builder.build(app)
                .start()
        } else {
            BookApp.mainHandler.post {
                val app = Utils.getApp()
                builder.build(app)
                    .start()
            }
        }
    }

    /**
     * Also skips the isEnabled check. Unlike onLogin, it builds and starts on the calling thread
     * with no switch to the main thread.
     */
    private fun onLogout() {
        if (logEnabled) Log.i("ComponentCenter", "permission-logout")
        val builder = StartupManager.Builder()
            .setProjectCallback(LogoutCallback())
        components.forEach {
            it.createLogoutTask()?.let { builder.addTask(it) }
        }
        builder.build(Utils.getApp())
            .start()
        TraceLogger.mark("eemzed3_1693364400982")
    }
}
