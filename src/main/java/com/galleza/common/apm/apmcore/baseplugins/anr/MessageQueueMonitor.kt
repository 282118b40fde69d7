/*
 * Times each main-thread message: a caller brackets it with startMonitor and endMonitor, and a
 * delayed runnable on a background HandlerThread snapshots the main-thread stack if the message is
 * still running 300 ms after it started. That snapshot is queued at once as an unfinished record.
 * endMonitor turns it into a finished record when the total time exceeds 300 ms. The time and info
 * fields are shared between the caller's thread and the background thread. getBlockInfo merges
 * both queues without duplicates, newest first, and getMainThreadStack formats them with the live
 * stack.
 */
package com.galleza.common.apm.apmcore.baseplugins.anr

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper.getMainLooper
import android.os.Message
import android.os.SystemClock
import androidx.annotation.Keep
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.utils.formatDateTimeMs
import app.trace.TraceLogger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 *  APM的卡顿监控，监控主线程消息处理耗时时间
 *  1.对当前记录过的消息处理超过300ms的消息，记录其堆栈，并保存
 *  2.对当前正在处理的消息，耗时超过300ms的保存其堆栈，并记录等待时间
 */
@Keep
internal object MessageQueueMonitor {
    //需要记录的消息耗时下限
    private const val TIME_BLOCK = 300L

    //只保存30秒以内产生的blockInfo
    private const val SAVE_LAST_BLOCK_TIME = 30 * 1000L

    private val mLogThread = HandlerThread("AnrCanaryThread")

    /**
     * Finished messages that took over 300 ms, newest at the head.
     */
    private val messageInfoList = LinkedBlockingDeque<MessageInfo>()

    /**
     * Snapshots taken while a message was still running, which hold the snapshot time as end time
     * and an empty endInfo.
     */
    private val waitingMessageInfoList = LinkedBlockingDeque<MessageInfo>()

    private var startTime = 0L
    private var endTime = 0L

    private var startInfo = ""
    private var endInfo = ""


    //堆栈
    private val stackTrace = LinkedBlockingDeque<String>()

    /**
     * Set by lagCatchRunnable and read by addStackTrace, so a finished record carries the wait
     * time measured during its own snapshot.
     */
    private val messageWaitTime = AtomicLong(0)

    private val startUptimeMillis = AtomicLong(0)

    /**
     * Must stay above the mIoHandler initialiser: Kotlin runs initialisers in declaration order,
     * and the thread needs to be started before its looper is used.
     */
    init {
        mLogThread.start()
    }

    private var mIoHandler: Handler? = Handler(mLogThread.looper)

    /**
     * Cancels any snapshot still pending from the previous message and clears its stack before
     * posting a new one. Each message therefore gets at most one snapshot, 300 ms after its start,
     * and uptime is recorded as the baseline for the wait time.
     */
    fun startMonitor(
        start: Long,
        startInfo: String
    ) {
        this.startTime = start
        this.startInfo = startInfo
        startUptimeMillis.set(SystemClock.uptimeMillis())
        mIoHandler?.removeCallbacks(lagCatchRunnable)
        stackTrace.clear()
        mIoHandler?.postDelayed(lagCatchRunnable, TIME_BLOCK)
    }

    fun endMonitor(
        end: Long,
        endInfo: String
    ) {
        mIoHandler?.removeCallbacks(lagCatchRunnable)
        this.endTime = end
        this.endInfo = endInfo
        val time = end - startTime
        // stackTrace is non-empty only if the snapshot ran for this message, because startMonitor
        // cleared it. Example: start 1000, end 1450 gives time 450, which is recorded with the
        // stack taken at 300 ms.
        if (time > TIME_BLOCK) {
            ApmLog.instance.logInfo("InkeAnrTrace", "耗时时间为:$time")
            if (stackTrace.isNotEmpty()) {
                com.galleza.common.apm.apmcore.baseplugins.anr.MessageQueueMonitor.addStackTrace(stackTrace.toList())
            }
        }
        TraceLogger.mark("eatuaa0_1693364399334")
        TraceLogger.note("gegoed3_1693364399334")
    }



    private fun addStackTrace(stack: List<String>) {
        TraceLogger.note("wlkaxd3_1693364399334")
        val messageInfo = MessageInfo(startTime,endTime,messageWaitTime.get(),startTime.formatDateTimeMs(),endTime.formatDateTimeMs(),startInfo, endInfo,stack)
        ApmLog.instance.logInfo("InkeAnrTrace", "添加耗时超过${TIME_BLOCK}毫秒的信息，耗时时间为:${endTime-startTime},对应的堆栈为:$stack,方法调用开始时间为:${startTime.formatDateTimeMs()},方法调用结束时间为:${endTime.formatDateTimeMs()}")
        pushWithTimeCheck(messageInfoList, messageInfo)
    }

    /**
     * push inserts at the head, so peekLast is the oldest entry. At most one entry older than
     * maxDuration is dropped per insert, so stale entries stay until enough new ones arrive.
     */
    private fun pushWithTimeCheck(
        blockList: LinkedBlockingDeque<MessageInfo>,
        info: MessageInfo,
        maxDuration: Long = SAVE_LAST_BLOCK_TIME
    ) {
        val lastBlockInfo = blockList.peekLast()
        if (lastBlockInfo != null) {
            if (abs(System.currentTimeMillis() - lastBlockInfo.startTime) > maxDuration) {
                blockList.pollLast()
            }
        }
        blockList.push(info)
    }

    /**
     * Runs on AnrCanaryThread while the main thread is still inside the message, so the stack
     * shows where it is stuck. The end time is the snapshot time.
     */
    private val lagCatchRunnable = Runnable {
        val stackList = getMainThreadCurrentStack()
        stackTrace.clear()
        stackTrace.addAll(stackList) //刷新handler方法执行过程中的堆栈
        ApmLog.instance.logInfo("InkeAnrTrace", "耗时超过${TIME_BLOCK}ms,此时当前堆栈为:${stackTrace}")
        // Looper.getQueue exists only from API 23, so older devices record a wait of 0.
        val currentWaitingTime = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getCurrentMessageWaitingTime()
        }else 0L
        messageWaitTime.set(currentWaitingTime)
        val messageInfo = MessageInfo(startTime,System.currentTimeMillis(),messageWaitTime.get(),startTime.formatDateTimeMs(),System.currentTimeMillis().formatDateTimeMs(), startInfo,"",stackTrace.toList())
        pushWithTimeCheck(waitingMessageInfoList, messageInfo)
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun getCurrentMessageWaitingTime(): Long {
        var result :Long = 0L
        try {
            // 反射 MessageQueue 的全局变量mMessages 来寻找当前排在最前的 Message
            // 用Message的when域值（根据系统启动时间计算）与开始监控时的启动时间对比，得到等待时间
            val mainMessageQueue = getMainLooper().queue

            val queueField = mainMessageQueue.javaClass.getDeclaredField("mMessages")
            queueField.isAccessible = true
            val headMessage = queueField.get(mainMessageQueue) as Message?
            if (headMessage != null) {
                val time = headMessage.getWhen()
                if (time == 0L) {
                    ApmLog.instance.logInfo("InkeAnrTrace", "whenTime==0L")
                    result = 0L
                    return result
                }
                // when is uptime-based, like the baseline. Example: baseline 50000 and head when
                // 49600 give 400. abs keeps a head scheduled after the baseline positive too.
                result = abs(startUptimeMillis.get() - time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = 0L
            ApmLog.instance.logInfo("InkeAnrTrace", "获取消息等待时间错误，为0")
        }
        return result
    }

    //主线程当前堆栈
    private fun getMainThreadCurrentStack(): List<String> {
        val stackTrace = getMainLooper().thread.stackTrace ?: arrayOf()
        val stackList = ArrayList<String>(stackTrace.size)
        for (stackTraceElement in stackTrace) {
            stackList.add(stackTraceElement.toString())
        }
        return stackList
    }

    //这里设置为返回全部的数据（PS:超过30秒的blocInfo只要没被新的BlockInfo冲掉，还是会输出的）
    internal fun getBlockInfo(): List<MessageInfo> {
        val allMessageInfos =
            com.galleza.common.apm.apmcore.baseplugins.anr.MessageQueueMonitor.messageInfoList + com.galleza.common.apm.apmcore.baseplugins.anr.MessageQueueMonitor.waitingMessageInfoList
        // messageInfoList comes first in the concatenation, so when a finished record and its
        // snapshot share a startTime, the finished one is kept.
        val seenStartTimes = HashSet<Long>()
        val noDuplicationList = ArrayList<MessageInfo>()
        //对集合去重
        for (item in allMessageInfos) {
            if (seenStartTimes.add(item.startTime)) {
                noDuplicationList.add(item)
            }
        }
        return noDuplicationList.sortedWith(com.galleza.common.apm.apmcore.baseplugins.anr.MessageQueueMonitor.StartTimeDescendingComparator())
    }

    fun getMainThreadStack(): String {
        TraceLogger.record("vzwwsc2_1693364399334")
        val builder = StringBuilder()
        val mainThread = getMainLooper().thread
        val mainStackTrace = mainThread.stackTrace
        builder.append("下面是主线程的当前堆栈:").append('\n')
        for (stackTraceElement in mainStackTrace) {
            builder.append(stackTraceElement.toString()).append('\n')
        }
        builder.append('\n')
        val blockList = com.galleza.common.apm.apmcore.baseplugins.anr.MessageQueueMonitor.getBlockInfo()
        for (item in blockList) {
            // For snapshot records the end time is the snapshot moment, so their duration shows
            // roughly 300 ms rather than the message's full cost.
            builder.append(" 开始时间为:${item.startTimeString},结束时间为:${item.endTimeString}, 消息等待时间为:${item.waitTime} 毫秒")
                .append("\n")
                .append(" 此次堆栈耗时:${item.endTime - item.startTime} 毫秒")
                .append('\n')
            for (stackInfo in item.stackTraceList) {
                builder.append(stackInfo).append('\n')
            }
            builder.append('\n')
        }
        return builder.toString()
    }

    private class StartTimeDescendingComparator : Comparator<MessageInfo> {
        override fun compare(o1: MessageInfo, o2: MessageInfo): Int {
            // Swapping the arguments makes the sort run from the latest startTime to the earliest.
            val result = compareValues(o2.startTime, o1.startTime)
            TraceLogger.note("eufpnd3_1693364399334")
            return result
        }
    }

}
