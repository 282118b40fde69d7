/*
 * Collects analytics events, tags them with session, user and tracker id data, and uploads them as
 * gzipped newline-separated JSON to the configured upload URL through a shared OkHttpClient. Each
 * event is first kept either in an in-memory queue or in TrackStorage, is posted at once when
 * real-time is requested and the uid is not "0", and is dropped from its holder only after a
 * successful post. A Timer started by init re-sends whatever is still held every retryInterval
 * seconds and sends a heartbeat while in the foreground. ActivityCallbacks counts started
 * activities to flip isBackground and emit start and end events. init must run, and
 * setOkhttpClient must be called, before anything is sent.
 */
package com.quavatro.ingkee.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.wellara.core.network.http.RequestBodyConvert
import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.TrackerData
import com.quavatro.ingkee.tracker.sign.TrackerSigner
import com.quavatro.ingkee.tracker.utils.SafeGzip
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.storage.ReadomConfig

import com.galleza.common.apm.apmcore.baseplugins.behavior.IoExecutorProvider

import app.eldalix.EldaLix as AppLog
import app.net.util2.NetworkUtils2

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 指标埋点类
 */
object Trackers {
    const val TAG = "Trackers"

    private val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME"
    private val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"

    /**
     * Has only the low 32 bits set, so getId keeps just the low half of System.nanoTime().
     */
    private val MASK = (1L shl 32) - 1L
    // trackId 使用，避免id重复
    private val trackerId: String

    /**
     * Keeps a second concurrent call of startFailTrackCheck from building another Timer while one
     * is being set up.
     */
    private val starting = AtomicBoolean(false)

    /**
     * Read once when the object is first touched; a missing key counts as a first launch, and
     * setFirstLaunch does not change this value afterwards.
     */
    val isFirstLaunch: Boolean = ReadomConfig.instance.mmkv.value.getBoolean(
            IS_FIRST_LAUNCH, true)

    /**
     * Consumed by sendStart so that only the first start event of a process can report "1".
     */
    private var innerFirstLaunch = isFirstLaunch

    // 最后一次定时重试时间
    private var lastTimer: Long = 0

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    /**
     * Stays null until init; every sending path returns early while it is null, and a non-null
     * value makes later init calls no-ops.
     */
    var trackerConfig: TrackerConfig? = null
        private set

    /**
     * Number of started but not stopped activities; the 0 to 1 and 1 to 0 edges drive the
     * foreground and background events.
     */
    private var foregroundCount = 0

    // 是否是debug环境
    private var isDebug = false

    // 缓存数据汇报源
    private val cacheTrackList = CopyOnWriteArrayList<TrackerData>()

    // 记录的track存储类
    var trackStorage: TrackStorage? = null

    /**
     * Nothing is uploaded while this is null, but events are still queued or stored and go out on
     * a later retry once it is set.
     */
    internal var okHttpClient: OkHttpClient? = null

    // 是否请求失败
    var requestFailed = false

    /**
     * trackerId must be ready before any event is built, so it is computed in the object
     * initializer rather than in init.
     */
    init {
        val currentTimeMillis = System.currentTimeMillis()
        val randomUUID = UUID.randomUUID().toString()
        val bytes = randomUUID.toByteArray()
        val uuidHex = Hex.encodeHexString(bytes)
        val uuidPart = uuidHex.substring(8, 20)
        trackerId = "$currentTimeMillis$uuidPart"
    }

    @JvmStatic
    fun getInstance(): Trackers = this

    val INSTANCE: Trackers
        get() = this

    // 高32位为毫秒时间戳，低32位为纳秒时间
    internal fun getId(): Long {
        // The millisecond time fills the upper half and nanoTime the lower half, so two ids made
        // in the same millisecond still differ in their low bits.
        return (System.currentTimeMillis() shl 32) or (MASK and System.nanoTime())
    }

    // 距上次定时检查超过 1.5 倍重试间隔时重新开启定时检查
    internal fun checkTimer() {
        val passed = System.currentTimeMillis() - lastTimer
        val config = trackerConfig
        // With retryInterval 30 the limit is 30 * 1000 * 1.5 = 45000 ms, so a timer that has not
        // ticked for over 45 s is rebuilt; lastTimer is 0 until the first tick, so no restart
        // happens before that.
        if (lastTimer > 0 && config != null && passed > config.retryInterval * 1000 * 1.5) {
            startFailTrackCheck()
        }
    }

    // 是否处于后台
    var isBackground = true
        private set
    private val callbacks = ArrayList<ForegroundCallback>()

    /**
     * activityCount is the number of activities already started when this runs, which lets the
     * counter stay balanced when those activities later stop.
     */
    fun init(config: TrackerConfig, activityCount: Int) {
        if (trackerConfig != null) {
            AppLog.error("[Trackers] Trackers has already been inited!")
            return
        }

        AppLog.info("[Trackers] Trackers init")
        trackerConfig = config
        foregroundCount = activityCount
        isDebug = config.isDebuggable

        val callbacks = ActivityCallbacks()
        // Activities started before registration never reach onActivityStarted, so the start event
        // is sent here instead and the foreground flag is set by hand.
        if (activityCount > 0) {
            isBackground = false
            val app = Utils.getApp()
            callbacks.sendStart(app)
        }

        Utils.getApp().registerActivityLifecycleCallbacks(callbacks)
        // The atom parameters set up here are appended to every upload URL by post.
        TrackerAtomManager.getInstance().init()

        // 每隔 retryInterval 秒尝试重新发送缓存的数据
        startFailTrackCheck()

        val currentTimeMillis = System.currentTimeMillis()
        val randomUUID = UUID.randomUUID().toString()
        val bytes = randomUUID.toByteArray()
        val uuidHex = Hex.encodeHexString(bytes)
        val uuidPart = uuidHex.substring(8, 20)
        AppLog.info("[Trackers]  randomUUID:$currentTimeMillis$uuidPart")
    }

    private fun startFailTrackCheck() {
        // compareAndSet lets exactly one caller pass; the others return without touching the
        // current timer.
        if (!starting.compareAndSet(false, true)) {
            return
        }
        // An earlier timer is cancelled first, so a restart from checkTimer never leaves two
        // timers running.
        cancelTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                // Recorded on each tick so checkTimer can tell whether the timer has stalled.
                lastTimer = System.currentTimeMillis()
                if (!isBackground) {
                    AppLog.infoWithTag(TAG, "heart beat")
                    // 定时在前台发送服务心跳
                    sendTrackData(AppHeartBeat(), false)
                }

                // 在 requestFailed = true 中如果有网络则继续，没有则不再调用
                if (!requestFailed || NetworkUtils2.getNetworkName(Utils.getApp()) != "no_network") {
                    // When requestFailed is false this always runs; when it is true it runs only
                    // if a network is reported.
                    sendFailedTrackData()
                }
            }
        }
        // Falls back to TrackerConstants.DEFAULT_RETRY_INTERVAL when no config exists or
        // retryInterval is 0 or below.
        val interval = if (trackerConfig != null && trackerConfig!!.retryInterval > 0) trackerConfig!!.retryInterval else TrackerConstants.DEFAULT_RETRY_INTERVAL
        timer = Timer()
        // First tick after 1 s, then every interval seconds; with interval 30 the period is 30000
        // ms.
        timer?.schedule(timerTask, 1000, (interval * 1000).toLong())
        starting.set(false)
    }

    private fun cancelTimer() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer?.purge()
        timer = null
    }


    /**
     * 发送缓存及存储中未发送成功的数据
     */
    @Synchronized
    internal fun sendFailedTrackData() {
        // Shares the timer, flush and real-time paths, so @Synchronized keeps two retries from
        // posting the same queued items at once.
        val config = trackerConfig ?: return
        if (TextUtils.isEmpty(config.uploadUrl)) {
            return
        }
        if (cacheTrackList.size > 0) {
            // 队列超过上限时删除最早的数据
            if (cacheTrackList.size > TrackerConstants.MAX_COUNT_RETAIN_IN_QUEUE) {
                // Removing from index 0 drops the oldest queued events until the size equals
                // MAX_COUNT_RETAIN_IN_QUEUE.
                while (cacheTrackList.size > TrackerConstants.MAX_COUNT_RETAIN_IN_QUEUE) {
                    cacheTrackList.removeAt(0)
                }
            }

            // This return leaves the whole method, so while the uid is "0" the stored events are
            // not sent either; queued events keep their "0" user id until a later retry.
            if (config.uid == "0") {
                // 未登录时不发送
                return
            }

            // sendArray is the exact set that was encoded, so success removes only those items and
            // events queued while the request is in flight stay for the next round.
            okHttpClient?.let { okHttpClient ->
                val (data, sendArray) = makeExtInfo(config, cacheTrackList)

                if (data != null) {
                    post(okHttpClient, data, success = { model ->
                        cacheTrackList.removeAll(sendArray.toList())
                    }, {
                        // 什么都不做，会自动重新发
                    })
                }
            }
        }

        // 存储的数据处理
        trackStorage?.let { storage ->
            var count = storage.count()
            if (count <= 0) {
                return
            }
            // 存储超过80条时只保留30条
            if (count > 80) {
                count -= 30
                storage.removeLastN(count)
            }

            val okHttpClient = okHttpClient ?: return
            // Each callback gives a batch of row ids with their JSON; the rows are removed only
            // after that batch posts successfully, so a failed batch is retried on the next tick.
            storage.getAllJson { ids, json ->
                val byteArray = json.toByteArray()
                // A batch whose gzip result is null is skipped and stays stored.
                val data = SafeGzip.gzip(byteArray) ?: return@getAllJson
                AppLog.error("[Trackers] zip storage data count: ${ids.size}")

                post(okHttpClient, data, success = { model ->
                    if (ids.isNotEmpty()) {
                        storage.removeAll(ids)
                    }
                }, {
                    // 什么都不做，会自动重新发
                })
            }
        }
    }

    private fun getTrackInfo(any: Any): Track? {
        val clazz: Class<*> = any.javaClass
        // require throws IllegalArgumentException for a class without @Track, so the callers' "?:
        // return" only covers a null annotation.
        require(clazz.isAnnotationPresent(Track::class.java)) { "对象没有标注@Track, 不能作为埋点发送" }
        return clazz.getAnnotation(Track::class.java)
    }

    /**
     * Builds one JSON line per event; an event still carrying user id "0" is changed in place to
     * the current config uid, so the queued object keeps the new id.
     */
    private fun makeExtInfo(config: TrackerConfig, list: List<TrackerData>): Pair<ByteArray?, List<TrackerData>> {
        val result = StringBuilder()
        val keyList = StringBuilder()
        val sendArray = mutableListOf<TrackerData>()
        for (data in list) {
            sendArray.add(data)
            if ("0" == data.md_userid) {
                data.md_userid = config.uid
            }

            result.append(GsonUtils.toJson(data))
            result.append("\n")
            keyList.append(data.md_eid)
            keyList.append(", ")
        }
        if (isDebug) {
            AppLog.debug("[Trackers] ~~> $keyList")
        }

        val byteArray = result.toString().toByteArray()
        // The gzip result may be null, in which case the caller posts nothing and the queue stays
        // as it is.
        return SafeGzip.gzip(byteArray) to sendArray
    }

    /**
     * Throws IllegalAccessError on an empty URL; post checks for empty before calling, so that
     * branch is only reached by other callers.
     */
    private fun makeUrl(url: String, paramsMap: Map<String, String?>?): String {
        if (url.isEmpty()) {
            throw IllegalAccessError("URL为空")
        }

        val content = StringBuilder()
        val uri = Uri.parse(url)
        val nameSet = uri.queryParameterNames
        // For base "/up" with no query the text becomes "/up?" and then "/up?k=v&k2=v2"; null
        // values are skipped without adding a separator.
        if (nameSet.size != 0) {
            content.append(url).append("&")
        } else if (url[url.length - 1] != '?') {
            content.append(url).append("?")
        } else {
            content.append(url)
        }

        if (paramsMap != null && paramsMap.isNotEmpty()) {
            for ((key, value) in paramsMap) {
                if (value == null) {
                    continue
                }
                try {
                    if (content.lastIndexOf("?") != content.length - 1) {
                        content.append("&")
                    }
                    // Only values are URL-encoded as UTF-8; keys are appended as they are.
                    content.append(key).append("=").append(URLEncoder.encode(value, "UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }
        }

        return content.toString()
    }


    /**
     * Writes the flag and the launch time to the MMKV store, which takes effect for isFirstLaunch
     * on the next process start only.
     */
    fun setFirstLaunch() {
        ReadomConfig.instance.mmkv.value.putBoolean(IS_FIRST_LAUNCH, false)
        ReadomConfig.instance.mmkv.value.putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis())
    }

    fun setOkhttpClient(client: OkHttpClient) {
        okHttpClient = client
    }

    /**
     * 从标注@Track的对象抽取信息汇报打点
     */
    fun sendTrackData(any: Any) {
        val track = getTrackInfo(any) ?: return
        // Event id, type, real-time and storage flags all come from the @Track annotation of the
        // object's class.
        sendTrackData(any, track.md_eid, track.md_etype.type, track.isRealTime, track.isStorage)
    }

    /**
     * 从标注@Track的对象抽取信息汇报打点
     */
    fun sendTrackData(any: Any, isRealTime: Boolean) {
        val track = getTrackInfo(any) ?: return
        // Same as the overload above, but isRealTime given here replaces the annotation's value.
        sendTrackData(any, track.md_eid, track.md_etype.type, isRealTime, track.isStorage)
    }

    /**
     * 记录打点事件
     */
    fun sendTrackData(any: Any, eid: String, type: String) {
        // Kept only in the memory queue and left for the retry timer to send.
        sendTrackData(any, eid, type, false, false)
    }

    /**
     * 记录打点事件
     */
    fun sendTrackData(any: Any, eid: String, type: String, isRealTime: Boolean) {
        sendTrackData(any, eid, type, isRealTime, false)
    }

    /**
     * 记录打点事件，按需存储并实时上报
     */
    fun sendTrackData(any: Any, eid: String, type: String, isRealTime: Boolean, isStorage: Boolean) {
        // Without init the event is dropped rather than queued.
        val config = trackerConfig ?: return
        // Built as a lambda so the same work can run either on an IO executor or on the calling
        // thread.
        val task = task@{
            val now = System.currentTimeMillis()
            val sessionId = SessionManager.sessionId
            val uid = config.uid
            val data = TrackerData()
            data.md_einfo = object2Map(any)
            data.md_eid = eid
            data.md_etype = type
            data.md_etime = now.toString()
            data.md_userid = uid
            // "0" marks events made while in the background and "1" those made in the foreground,
            // read at the moment the task runs.
            data.md_mod = if (isBackground) "0" else "1"
            data.md_session = sessionId
            // The check value is derived from the same time, uid and session id placed in the
            // event, so they must not change between these lines.
            data.md_chk = TrackerSigner.sign(now, uid, sessionId)
            data.md_trackerid = trackerId

            data.md_appname = "favread"
            data.md_gaid = ReadomConfig.instance.channel
            data.md_brand = android.os.Build.BRAND

            val json = GsonUtils.toJson(data)
            // An empty or null serialisation leaves the event unrecorded.
            if (json == null || json.isEmpty()) {
                return@task
            }
            if (isDebug) {
                AppLog.debug("[Trackers] json--> $json")
            }

            var id = 0L
            // Stored events get a non-zero id from getId, while queued ones keep id 0; the success
            // callback uses that to decide where to delete from.
            if (isStorage && trackStorage != null) {
                id = getId()
                // 进入磁盘缓存
                trackStorage!!.saveOneJson(id, json)
            } else {
                cacheTrackList.add(data)
            }
            // A uid of "0" means the event waits in the queue or store until a retry after login.
            if (isRealTime && uid != "0") {
                // 实时上报前检查定时重试是否仍在运行
                checkTimer()

                // Without a client the event stays held and is sent later by sendFailedTrackData.
                val okHttpClient = okHttpClient ?: return@task
                val byteArray = json.toByteArray()
                val zipData = SafeGzip.gzip(byteArray)
                if (zipData != null) {
                    // Only this single event is posted; a failure leaves it where it was saved for
                    // the retry timer.
                    post(okHttpClient, zipData, success = { model ->
                        if (id != 0L) { // storage 存储处理
                            trackStorage?.remove(id)
                        } else {
                            // 上报执行成功之后将其从缓存队列中移除
                            cacheTrackList.remove(data)
                        }
                    }, {
                        // 什么都不做，会自动重新发
                    })
                }
            }
        }
        // On the main thread the work moves to an IO executor so reflection, JSON and disk writes
        // stay off the UI thread; on any other thread it runs at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            IoExecutorProvider().execute(task)
        } else {
            task.invoke()
        }
    }

    /**
     * 刷出所有缓存的数据
     */
    fun flush() {
        // Same thread rule as sendTrackData: a main-thread caller gets an asynchronous flush,
        // others block until the send has been started.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            IoExecutorProvider().execute { sendFailedTrackData() }
        } else {
            sendFailedTrackData()
        }
    }

    fun addForegroundCallback(callback: ForegroundCallback) {
        callbacks.add(callback)
    }

    /**
     * Without a config neither callback runs; with an empty URL failed runs at once; otherwise
     * both run later on the OkHttp callback thread.
     */
    internal fun post(client: OkHttpClient, payload: ByteArray, success: (model: BaseModelNoData?) -> Unit, failed: () -> Unit) {
        val config = trackerConfig ?: return
        val url = config.uploadUrl
        if (TextUtils.isEmpty(url)) {
            failed()
            return
        }
        //附加自定义的原子参数
        val requestUrl = makeUrl(url, TrackerAtomManager.getInstance().atomMap)
        // The gzipped payload is sent with the RequestBodyConvert.TEXT media type.
        val postBody = payload.toRequestBody(RequestBodyConvert.TEXT)

        val postRequest = Request.Builder()
                .url(requestUrl)
                .post(postBody)
                .build()

        val call = client.newCall(postRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                failed()
                AppLog.error("[Trackers] upload track failed: $e")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Any code other than 200 counts as failure, including other 2xx codes.
                if (response.code == 200) {
                    val json = getResponseBody(response)
                    response.close()
                    // A body that parses as JSON reaches success with the model, while a parse
                    // exception calls failed and keeps the data for a retry.
                    if (json != null && json.startsWith("{")) {
                        try {
                            val model = GsonUtils.fromJson(json, BaseModelNoData::class.java)
                            success(model)
                            if (isDebug) {
                                AppLog.debug("[Trackers] upload track success")
                            }
                        } catch (e: Exception) {
                            failed()
                            AppLog.error("[Trackers] upload track failed: $e")
                        }
                    } else {
                        // A 200 response whose body is null or does not start with "{" still
                        // counts as success, so the sent data is removed.
                        success(null)
                        if (isDebug) {
                            AppLog.debug("[Trackers] upload track: $json")
                        }
                    }
                } else {
                    response.close()
                    failed()
                    AppLog.error("[Trackers] upload track failed: ${response.message}, ${response.code}")
                }
            }
        })
    }

    /**
     * Returns null for a null response or body; otherwise the text decoded with the content type's
     * charset, or UTF-8 when none is given or it is unsupported.
     */
    internal fun getResponseBody(response: Response?): String? {
        if (response == null) {
            return null
        }
        // 设置默认编码
        var charset: Charset = Charsets.UTF_8
        val responseBody = response.body ?: return null
        val source = responseBody.source()
        try {
            // Asks for Long.MAX_VALUE bytes so the whole body is in the buffer; an IOException is
            // only printed and whatever was buffered is decoded.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val buffer = source.buffer

        // 获取编码格式
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(charset)?:charset
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }

        }

        // Reading from a clone leaves the source buffer itself unread.
        return buffer.clone().readString(charset)
    }

    /**
     * 应用在前后台的监听配置类
     */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppLog.warnWithTag(TAG, "onActivityCreated: ${activity.javaClass.name}")
        }

        /**
         * Only the 0 to 1 step sends the start event and notifies the foreground callbacks, so
         * moving between activities sends nothing.
         */
        override fun onActivityStarted(activity: Activity) {
            // 防止多个页面 start 的时候发送统计消息
            if (foregroundCount <= 0) {
                // 至少有一个页面是显示着的
                isBackground = false

                // 发送打开app
                sendStart(activity)

                for (callback in callbacks) {
                    callback.onMoveToForeground(activity)
                }

                AppLog.warnWithTag(TAG, "AppForeground: ${activity.javaClass.name}")
            }

            foregroundCount++
        }

        /**
         * Reports whether notifications are enabled as 1 or 0 and whether this is the first start
         * of this process as "1" or "0".
         */
        fun sendStart(context: Context) {
            val isEnable = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 1 else 0

            var fromWhere = "other"

            // The flag is cleared on first use, so later starts in the same process report "0".
            val firstLaunch = if (innerFirstLaunch) {
                innerFirstLaunch = false
                "1"
            } else {
                "0"
            }

            sendTrackData(AppStart(firstLaunch, isEnable, fromWhere))
        }

        override fun onActivityPaused(activity: Activity) {
            SessionManager.onPageHide(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            SessionManager.onPageShow(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            // Only the step down to 0 or below sends the end event and notifies the background
            // callbacks.
            foregroundCount--
            if (foregroundCount <= 0) {
                // 设置为后台
                isBackground = true

                // 发送 app 退到后台事件
                sendTrackData(AppEnd())

                for (callback in callbacks) {
                    callback.onMoveToBackground()
                }

                AppLog.warnWithTag(TAG, "AppBackground: ${activity.javaClass.name}")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            AppLog.warnWithTag(TAG, "onActivityDestroyed: ${activity.javaClass.name}")
        }
    }

    /**
     * Reads only the fields declared on the object's own class, not inherited ones, and an
     * exception partway leaves the entries read so far; a null object gives an empty map.
     */
    internal fun object2Map(obj: Any?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (obj == null) {
            return map
        }
        val declaredFields = obj.javaClass.declaredFields
        try {
            for (field in declaredFields) {
                // Needed so private fields can be read by reflection.
                field.isAccessible = true
                if (field.name != "serialVersionUID") {
                    val name = field.name
                    // null 的字段用 "" 代替
                    val value = field.get(obj) ?: ""
                    map[name] = value
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return map
    }

}
