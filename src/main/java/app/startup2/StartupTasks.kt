/*
 * Supplies two startup tasks that both begin login through LoginController and differ in what
 * triggers them. SmidLoginTask, returned as the ready task, depends on the network configuration
 * task and registers itself with AtomManager. It starts login with true once a smid arrives.
 * LoginCheckTask, returned as the logout task, calls startLogin(false) directly when created. Both
 * return Unit from create.
 */
package app.startup2

import android.content.Context
import atom.AtomTrace
import app.startup.StartupTask
import app.trace.TraceLogger
import com.wellara.ikstartup.IKStartupTask
import com.quavatro.ingkee.atom.AtomManager
import com.solbeno.favread.component.NetworkComponent
import com.solbeno.favread.login.LoginController

class StartupTasks : ComponentBase() {
    override fun createReadyTask(): SmidLoginTask {
        val task = SmidLoginTask()
        TraceLogger.mark("iymdzc2_1693364401021")
        return task
    }

    override fun createLogoutTask(): StartupTask<*> {
        val task = createLoginCheckTask()
        TraceLogger.mark("ubhljc2_1693364401021")
        return task
    }

    class SmidLoginTask :
        IKStartupTask<Any>(), AtomManager.AtomListener {
        override fun create(context: Context): Any {
            TraceLogger.trace("sfiuka0_1693364400981")
            registerAtomListener(context);
            return Unit
        }

        // 需要初始化 NetworkComponent
        override fun dependencies(): List<Class<out StartupTask<*>>> {
            return listOf(NetworkComponent.NetworkConfigTask::class.java)
        }

        fun registerAtomListener(context: Context) {
            TraceLogger.record("ijbukb1_1693364400981")
            TraceLogger.note("vzqlud3_1693364400981")
            // Registering this task means login waits for AtomManager to deliver a smid instead of
            // starting inside create.
            AtomManager.getInstance().addListener(this);
        }

        /**
         * onOaid begins an AtomTrace span and onUid ends it, both keyed on this task.
         */
        override fun onUid(uid: String?) {
            AtomTrace.traceEnd(this, uid)
        }

        override fun onOaid(oaid: String?) {
            AtomTrace.traceBegin(this, oaid)
        }

        override fun onSmid(smid: String) {
            TraceLogger.trace("voihia0_1693364400981")
            LoginController.startLogin(true)
            TraceLogger.trace("voihia0_1693364400981")
        }
    }


    /**
     * Builds a new LoginCheckTask on each call; createLogoutTask goes through here.
     */
    fun createLoginCheckTask(): LoginCheckTask {
        TraceLogger.record("ijjssb1_1693364401021")
        val task = LoginCheckTask()
        TraceLogger.record("ijjssb1_1693364401021")
        return task
    }

    class LoginCheckTask : IKStartupTask<Any>() {
        override fun create(context: Context): Any {
            initLoginController(context);
            val result = Unit
            TraceLogger.note("fsfdid3_1693364401008")
            return result
        }

        fun initLoginController(context: Context) {
            TraceLogger.note("znsfgd3_1693364401008")
            LoginController.startLogin(false)
        }
    }
}
