/*
 * Registers the app's route handlers with RouterController during the attach stage. The attach
 * task first registers HostCheckModule under the key "host" through registerCheckModule. It then
 * adds one router instance for each route name through registerRoute.
 */
package com.solbeno.favread.component

import com.wellara.ikstartup.IKStartupTask
import com.solbeno.favread.router.AuthorDetailRouter
import com.solbeno.favread.router.AuthorFollowRouter
import com.solbeno.favread.router.BindMailRouter
import com.solbeno.favread.router.BookDetailRouter
import com.solbeno.favread.router.BooksMoreRouter
import com.solbeno.favread.router.BrowserRouter
import com.solbeno.favread.router.ChargeRouter
import com.solbeno.favread.router.DelayUnlockRouter
import com.solbeno.favread.router.GenresClassifyRouter
import com.solbeno.favread.router.HostCheckModule
import com.solbeno.favread.router.LanguageRouter
import com.solbeno.favread.router.LoginRouter
import com.solbeno.favread.router.MissionRouter
import com.solbeno.favread.router.MsgBoxRouter
import com.solbeno.favread.router.RankingMoreRouter
import com.solbeno.favread.router.ReadRecordRouter
import com.solbeno.favread.router.ReaderRouter
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.router.WalletDetailRouter
import com.solbeno.favread.router.WalletRouter
import com.solbeno.favread.router.WebRouter
import app.startup.StartupTask
import app.startup2.ComponentBase
import app.trace.TraceLogger

class RouterComponent : ComponentBase() {

    /**
     * Only the task is built here. Its body runs later, when the startup framework executes it.
     * The trace calls around create run at build time, not when the task runs.
     */
    override fun createAttachTask(): StartupTask<Unit> {
        TraceLogger.enter("fqtxud3_1693364401011")
        val task = IKStartupTask.create<Unit>(
            RouterComponent::class.java.canonicalName + ":attach",
            run = {
                TraceLogger.trace("miwdpb1_1693364401009")
                registerHostRouter()
                registerRouters()
                TraceLogger.trace("fhanyb1_1693364401011")
                TraceLogger.checkpoint("ubglcc2_1693364401009")
            })
        TraceLogger.enter("fqtxud3_1693364401011")
        return task
    }

    /**
     * Within one run of the attach task, the check module is registered before any route.
     */
    private fun registerHostRouter() {
        TraceLogger.trace("bowmdb1_1693364401011")
        TraceLogger.exit("fbuaia0_1693364401011")
        RouterController.registerCheckModule("host", HostCheckModule())
    }

    /**
     * Nineteen routes are registered, each under the string key passed to registerRoute. Several
     * keys differ from their class names: "task" maps to MissionRouter, "box" to MsgBoxRouter and
     * "bindEmail" to BindMailRouter. A lookup must therefore use the key, not the class name. Each
     * call creates a new router instance.
     */
    private fun registerRouters() {
        RouterController.registerRoute(name = "wallet", WalletRouter())
        RouterController.registerRoute(name = "login", LoginRouter())
        RouterController.registerRoute(name = "box", MsgBoxRouter())
        RouterController.registerRoute(name = "task", MissionRouter())
        RouterController.registerRoute(name = "readRecord", ReadRecordRouter())
        RouterController.registerRoute(name = "charge", ChargeRouter())
        RouterController.registerRoute(name = "bookClassify", BooksMoreRouter())
        RouterController.registerRoute(name = "reader", ReaderRouter())
        RouterController.registerRoute(name = "bookDetail", BookDetailRouter())
        RouterController.registerRoute(name = "web", WebRouter())
        RouterController.registerRoute(name = "browser", BrowserRouter())
        RouterController.registerRoute(name = "walletDetail", WalletDetailRouter())
        RouterController.registerRoute(name = "authorDetail", AuthorDetailRouter())
        RouterController.registerRoute(name = "authorFollow", AuthorFollowRouter())
        RouterController.registerRoute(name = "bindEmail", BindMailRouter())
        RouterController.registerRoute(name = "delayUnlock", DelayUnlockRouter())
        RouterController.registerRoute(name = "language", LanguageRouter())
        RouterController.registerRoute(name = "genresClassify", GenresClassifyRouter())
        RouterController.registerRoute(name = "rankingMore", RankingMoreRouter())
    }
}
