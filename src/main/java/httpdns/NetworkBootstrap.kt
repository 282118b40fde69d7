/*
 * Sets up network quality tracking at startup. init stores the application, initialises
 * NetQualityManager, installs a ping listener on AppPingHelper and loads AppPingHelper's cache. It
 * then gives HttpEventListener a filter that allows DNS optimisation only for host and IP pairs
 * AppPingHelper reports usable. application is lateinit, so init must run before anything reads
 * it. Each ping result feeds NetQualityManager's RTT history and is kept together with the quality
 * labels and scores that follow from it.
 */
package httpdns

import android.app.Application
import com.galleza.bradanex.httpdns.core.AppPingHelper
import com.galleza.bradanex.httpdns.track.TrackPingResult
import com.quavatro.ingkee.network.quality.HttpEventListener
import dns.DnsStrategyController
import dns.PingListener
import net.obmebex.NetQualityManager
import net.obmebex.report.PingRttReport
import net.obmebex.report.NetQualityReport
import java.util.concurrent.CopyOnWriteArrayList

object NetworkBootstrap {

    val instance: NetworkBootstrap
        get() = this

    private lateinit var application: Application

    fun init(app: Application) {
        application = app
        // region 初始化NetQuality 的能力
        setupPing(app)
        // 加载当前节点可用信息
        AppPingHelper.loadCache()
        HttpEventListener.setDnsOptimizeFilter { host, ip -> shouldOptimizeDns(host, ip) }
        // endregion
    }

    private fun shouldOptimizeDns(host: String, ip: String): Boolean =
        AppPingHelper.isUsableIp(host, ip)

    private fun setupPing(app: Application) {
        NetQualityManager.getInstance().init(app)
        AppPingHelper.setOnPingListener(PingResultCollector())
    }

    fun setDnsStrategy(strategy: Int) {
        DnsStrategyController.setStrategy(strategy)
    }

    private class PingResultCollector : PingListener {
        // it will record the ping info when any check request called
        val pingResults = CopyOnWriteArrayList<TrackPingResult.Info>()
        override fun onPing(host: String?, ip: String?, cost: Int) {
            val info = TrackPingResult.Info(host ?: "", ip ?: "", cost.toString())

            // A cost of -1 is fed in as an RTT of 10000, so it weighs as a very slow sample
            // instead of a negative one.
            if (cost == -1) {
                NetQualityManager.getInstance()
                    .addRttReport(PingRttReport(10000.0))
            } else {
                NetQualityManager.getInstance().addRttReport(PingRttReport(cost.toDouble()))
            }

            // The report is read after adding this sample, so the stored label and scores already
            // reflect this ping.
            val rttQualityReport: NetQualityReport = NetQualityManager.getInstance().qualityReport
            val netQuality: String = rttQualityReport.netQualityLabel
            info.netStatus = netQuality
            info.delayScore = rttQualityReport.lossEvaluation.toString()
            info.stabilityScore = rttQualityReport.throughputEvaluation.toString()
            info.waitScore = NetQualityManager.getInstance().qualityScore.toString()

            pingResults.add(info)
        }
    }
}
