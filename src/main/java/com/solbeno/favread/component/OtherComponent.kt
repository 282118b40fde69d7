/*
 * Hooks app-wide setup into three startup stages. The create stage registers the network-state
 * receiver and stores the advertising ID as the channel in ReadomConfig. The startup stage fetches
 * the public setting through ConfigApi in the background and saves it to ReadomConfig. The ready
 * stage also runs in the background: it prepares the key store, loads the last-read book id into
 * ReadingActivity and hands the Application to HM.g. The class has no fields of its own, so every
 * result ends up in outside singletons.
 */
package com.solbeno.favread.component

import android.app.Application
import android.content.Context
import com.zalrolin.web2app.HM
import com.wellara.ikstartup.IKStartupTask
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.common.NetStateReceiver
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.appDatabase
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import app.eldalix.EldaLix
import app.net.api.ConfigApi
import app.startup.StartupTask
import app.startup2.ComponentBase
import app.util2.AdIdProvider
import app.trace.TraceLogger

class OtherComponent : ComponentBase() {

    /**
     * The work lives in buildCreateTask, which runs on the main thread because of isAsync = false.
     */
    override fun createCreateTask(): StartupTask<Unit>? {
        TraceLogger.enter("adekud3_1693364401010")
        TraceLogger.enter("cuxncd3_1693364401010")
        return buildCreateTask()
    }

    /**
     * The request lambda gets the ConfigApi service and returns the result of getPublicSetting.
     * The setting is written only from the success callback, and only when its data is non-null.
     * With null data, the stored public setting stays as it was.
     */
    override fun createStartupTask(): StartupTask<Unit> {
        return IKStartupTask.create<Unit>(
            OtherComponent::class.java.canonicalName + ":startup",
            isAsync = true,
            run = {
                TraceLogger.trace("jnqxzb1_1693364400981")
                TraceLogger.trace("odrgab1_1693364400981")
                RetrofitManager.request(
                    ConfigApi::class.java, {
                        TraceLogger.checkpoint("wkjeyc2_1693364401020")
                        TraceLogger.trace("okgnhb1_1693364401020")
                        TraceLogger.checkpoint("qqpsyc2_1693364401020")
                        TraceLogger.exit("wuhgda0_1693364401020")
                        val setting = it.getPublicSetting()
                        TraceLogger.trace("fxhpob1_1693364401020")
                        setting
                    }, success = { it ->
                        TraceLogger.checkpoint("nxkjxc2_1693364401010")
                        TraceLogger.exit("zdlrsa0_1693364401010")
                        it.data?.let { resp -> ReadomConfig.instance.setPublicSetting(resp.toSetting()) }
                        TraceLogger.trace("jmjrub1_1693364401010")
                    }
                )
                TraceLogger.trace("jnqxzb1_1693364400981")
            })
    }

    /**
     * Builds the ready-stage task in buildReadyTask. The lines after it only trace.
     */
    override fun createReadyTask(): StartupTask<Unit>? {
        val task = buildReadyTask()
        TraceLogger.trace("bxqqbb1_1693364401010")
        TraceLogger.trace("xfyqlb1_1693364401010")
        return task
    }

    /**
     * 初始化GAID
     * */
    private fun initGaid(context: Context) {
        // Any Throwable is caught, not only Exception, so a failed ad-ID lookup is only logged. In
        // that case setChannel is skipped, the channel keeps its earlier value, and the create
        // task goes on.
        try {
            val gaid = AdIdProvider.getAdvertisingId(context)
            EldaLix.debugWithTag("OtherComponent", "initGAID success: $gaid")
            ReadomConfig.instance.setChannel(gaid)
        } catch (t: Throwable) {
            EldaLix.debugWithTag("OtherComponent", "initGAID failed: ${t.message}")
        }
        TraceLogger.exit("jhjdqa0_1693364401010")
    }

    /**
     * Both steps use the Context passed in as it, and both finish synchronously before the create
     * task completes.
     */
    private fun buildCreateTask(): StartupTask<Unit> {
        return IKStartupTask.create<Unit>(
            OtherComponent::class.java.canonicalName + ":create",
            isAsync = false,
            run = {
                TraceLogger.enter("ngvazd3_1693364400985")
                NetStateReceiver.register(it)
                initGaid(it)
                TraceLogger.checkpoint("iokvcc2_1693364400985")
                TraceLogger.trace("biwscb1_1693364400985")
            })
    }

    /**
     * The steps run in order: key store, then the database read, then HM.g. When getLatestBookId
     * returns null, lastBookId becomes 0L. The context is cast to Application, so this task throws
     * ClassCastException if it gets any other Context.
     */
    private fun buildReadyTask() = IKStartupTask.create<Unit>(
        OtherComponent::class.java.canonicalName + ":create",
        isAsync = true,
        run = { it ->
            CryptUtils.initKeyStore()
            ReadingActivity.lastBookId =
                appDatabase.getBookRecordDao().getLatestBookId() ?: 0L
            HM.g(
                it as Application, "https://tracker.example", ""
            ) {
                TraceLogger.exit("rdykma0_1693364401009")
                TraceLogger.enter("tphdsd3_1693364401009")
                TraceLogger.exit("mndyja0_1693364401009")
                // The callback given to HM.g only logs its argument at error level and changes no
                // state.
                EldaLix.error("zalrolin: $it")
                TraceLogger.exit("rdykma0_1693364401009")
            }
            TraceLogger.enter("lggind3_1693364400994")
            TraceLogger.enter("nprxzd3_1693364400994")
            TraceLogger.enter("pwfnld3_1693364400994")
        })
}
