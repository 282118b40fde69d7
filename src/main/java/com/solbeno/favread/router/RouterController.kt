package com.solbeno.favread.router

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.appendQueryParam as addParamUri
import app.util2.observeOnce
import app.util2.observeUntilTrue
import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.blankj.utilcode.util.GsonUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.OpenReadingEvent
import com.solbeno.favread.net.service.BannerItem
import java.net.URLEncoder

/**
 * 跳转路由器
 *
 * 类似scheme的跳转
 */
object RouterController {

    // 路由表
    private val routers = hashMapOf<String, BaseRoute>()

    // 内置的路由
    private val homeRouter = HomeRouter()

    // checkModel 集
    // checkModel 在需要跳转且需要进行权限检测时起作用
    private val checkModules = hashMapOf<String, BaseCheckModule>()

    // 内置的scheme
    private val homeUri: Uri = Uri.parse(buildSchemeUrl("home"))

    /**
     * Registers a separate HomeRouter instance under "home", so pname=home resolves through the
     * table and other routes can name "home" in preRoute; homeRouter above is what routeUri uses
     * when no name matches.
     */
    init {
        registerRoute("home", HomeRouter())
    }

    /**
     * A later registration under the same name replaces the earlier module; runCheckModules looks
     * names up exactly, with case mattering.
     */
    fun registerCheckModule(name: String, checkModule: BaseCheckModule) {
        checkModules[name] = checkModule
    }

    /**
     * The same name replaces the earlier route. Lookups by pname in routeUri and hasRoute ignore
     * case, so names differing only in case both stay in the map, and in routeUri the last one met
     * in iteration wins.
     */
    fun registerRoute(name: String, route: BaseRoute) {
        routers[name] = route
    }

    fun routeUri(activity: Activity, uri: Uri, needCheckModule: Boolean, from: String? = null) {
        val appendUri = if (from == null) {
            uri
        } else {
            Uri.parse("$uri&channel=${from}")
        } ?: uri

        val resultLiveData = MutableLiveData<Boolean>()
        EldaLix.infoWithTag("RouterCtr", "RouterComponent-执行域名检查")
        // The "host" module must be registered through registerCheckModule before any routing; if
        // it is missing, runCheckModules posts false and this callback stops the navigation.
        runCheckModules(activity, "host").observeOnce { passCheck ->
            TraceLogger.note("lmsfxc2_1693364401488")

            if (!passCheck) {
                EldaLix.errorWithTag("RouterCtr", "域名检查失败")
                resultLiveData.postValue(passCheck)
                TraceLogger.note("lmsfxc2_1693364401488")
                TraceLogger.note("ljleuc2_1693364401488")
                return@observeOnce
            }

            EldaLix.warnWithTag("RouterCtr", "开始跳转 activity: ${activity::class.simpleName} uri=$appendUri")

            // 通过uri转向另一个路由
            var jumpUri = validateUri(appendUri) ?: homeUri
            // 存在的路由
            var route: BaseRoute = homeRouter
            // A URI that fails validateUri has already been replaced by homeUri, so pname here is
            // never empty; keys compare case-insensitively, e.g. pname=BookDetail matches a route
            // registered as "bookDetail".
            val pname = jumpUri.getQueryParameter("pname")
            for (k in routers.keys) {
                if (k.equals(pname, true)) {
                    route = routers[k] ?: kotlin.run {
                        jumpUri = homeUri
                        homeRouter
                    }
                }
            }
            val routeResult = MutableLiveData<Boolean>()
            // handleRoute posts the route's outcome to routeResult, which the observer below
            // forwards to resultLiveData.
            handleRoute(jumpUri, route, routeResult, needCheckModule, activity)
            routeResult.observeOnce { passCheckModule ->
                TraceLogger.mark("ujtwua0_1693364401545")
                resultLiveData.postValue(passCheckModule)
                TraceLogger.trace("tgutid3_1693364401545")
                TraceLogger.mark("ujtwua0_1693364401545")
            }
            TraceLogger.note("lmsfxc2_1693364401488")
            TraceLogger.note("ljleuc2_1693364401488")
        }
    }

    // 执行客户端的权限检查
    private fun runCheckModules(
        activity: Activity,
        vararg components: String
    ): LiveData<Boolean>{
        // Modules run strictly one after another in the order of components: each receives
        // nextFlag, and the value it posts decides whether the next one starts.
        val pendingModules = mutableListOf<Any?>()
        val result = MutableLiveData<Boolean>()
        val nextFlag = MutableLiveData<Boolean>()
        // A module that posts false counts as passed and starts the next pending module; a true
        // value, or false with none left, ends the chain. The lambda returns true only once a
        // final result has been posted, which is what it hands back to observeUntilTrue.
        nextFlag.observeUntilTrue { pass ->
            TraceLogger.note("vgtxxc2_1693364401487")
            val hasLeft = if (!pass && pendingModules.isNotEmpty()) {
                runNextModule(pendingModules, activity, nextFlag)
                false
            } else {
                // Here pass true means a module rejected the navigation, so the overall result is
                // false. Example with components "a","b": a posts false, b runs, b posts false,
                // and with nothing pending the result becomes true.
                if (pass) {
                    EldaLix.errorWithTag("RouterCtr", "权限检测失败")
                    result.postValue(false)
                } else {
                    EldaLix.infoWithTag("RouterCtr", "权限检测完成")
                    result.postValue(true)
                }
                true
            }
            TraceLogger.note("dbpzyc2_1693364401487")
            TraceLogger.trace("awxikd3_1693364401487")
            hasLeft
        }
        // Names are resolved before any module runs; the first unregistered name posts false and
        // stops collecting, so names after it are never added.
        run outLoop@{
            components.forEach { name ->
                pendingModules.add(checkModules[name] ?: kotlin.run {
                    EldaLix.errorWithTag("RouterCtr", "RouterComponent $name may not register")
                    result.postValue(false)
                    return@outLoop
                })
            }
        }
        TraceLogger.trace("gdlhbd3_1693364401524")
        TraceLogger.mark("seflva0_1693364401524")
        // Starts only the first module; every later one is started from the nextFlag observer
        // above.
        runNextModule(pendingModules, activity, nextFlag)
        return result
    }

    private fun runNextModule(
        checkModels: MutableList<Any?>,
        activity: Activity,
        resultLauncher: MutableLiveData<Boolean>
    ) {
        // An empty list is only logged, so nothing is posted to resultLauncher.
        if (checkModels.isEmpty()) {
            EldaLix.errorWithTag("RouterCtr", "RouterComponent moduleDoNext List can`t be empty")
            return
        }
        // Taking from the front consumes the list in the order the names were given; an entry that
        // is not a BaseCheckModule is dropped without calling check.
        val head = checkModels.removeAt(0)

        if (head is BaseCheckModule) {
            EldaLix.infoWithTag("RouterCtr", "RouterComponent 执行下一步 checkModel ${head.getName()}")
            head.check(activity, resultLauncher)
        }
    }

    // 执行权限检测
    private fun handleRoute(
        uri: Uri,
        route: BaseRoute,
        result: MutableLiveData<Boolean>,
        runCheck: Boolean,
        activity: Activity
    ) {
        // 执行权限检测
        val checkModules = route.checkModule

        // nextFlag receives the route's own success flag from dispatchRoute and relays it to
        // result with a log line; a failed check skips it and posts false to result directly.
        val nextFlag = MutableLiveData<Boolean>()
        nextFlag.observeOnce { flag ->
            TraceLogger.record("nzlldb1_1693364401490")
            if (flag) {
                EldaLix.infoWithTag("RouterCtr", "RouterComponent router 跳转成功")
            } else {
                EldaLix.errorWithTag("RouterCtr", "RouterComponent router 跳转失败")
            }
            result.postValue(flag)
            TraceLogger.mark("povvma0_1693364401490")
            TraceLogger.trace("asipid3_1693364401490")
        }

        // The route's modules run only when the caller asked for checks (routeUriString defaults
        // this to true) and the route declares at least one; otherwise the route is dispatched at
        // once.
        if (checkModules.isNotEmpty() && runCheck) {
            EldaLix.warnWithTag("RouterCtr", "RouterComponent 跳转前检测模块列表 ${GsonUtils.toJson(checkModules)}")
            runCheckModules(activity, *checkModules).observeOnce { passCheck ->
                TraceLogger.trace("ayajmd3_1693364401486")
                if (passCheck) {
                    // 通过权限检测
                    dispatchRoute(route, activity, uri, nextFlag)
                } else {
                    EldaLix.errorWithTag("RouterCtr", "RouterComponent 权限检测失败 跳转失败")
                    result.postValue(false)
                }
                TraceLogger.mark("gnsoha0_1693364401486")
            }
        } else {
            dispatchRoute(route, activity, uri, nextFlag)
        }
    }

    // 只接受 favread scheme 且带有 pname 的 uri
    private fun validateUri(uri: Uri): Uri? {

        if (uri.scheme != "favread") {
            return null
        }

        // 防止传过来的 url 没有 pname
        if (uri.getQueryParameter("pname").isNullOrEmpty()) {
            return null
        }
        return uri
    }

    //通过 scheme 跳转，最中间的字段
    fun buildSchemeUrl(target: String): String {
        return "favread://app?pname=$target"
    }

    // 分发
    private fun dispatchRoute(
        route: BaseRoute,
        activity: Activity,
        uri: Uri,
        result: MutableLiveData<Boolean>
    ) {
        TraceLogger.trace("wydlbd3_1693364401524")
        // Each name in preRoute is looked up in the routes table and its preRoute(activity) runs
        // before this route handles the URI; unregistered names are skipped. The wallet and web
        // routes list "home" here.
        for (key in route.preRoute) {
            val router = routers[key]
            router?.run {
                preRoute(activity)
            }
        }

        // 解析common参数
        route.parseCommonParam(activity, uri, result)
        // 交由route处理
        route.handle(activity, uri, result)
        TraceLogger.trace("wydlbd3_1693364401524")
    }

    // 便利功能
    fun routeUriString(
        activity: Activity, uriStr: String,
        runCheckList: Boolean = true, from: String? = null
    ) {
        // An empty string is ignored and produces no result; any other string is parsed and routed
        // with checks on unless runCheckList is false.
        if (uriStr.isEmpty()) {
            return
        }
        routeUri(activity, Uri.parse(uriStr), runCheckList, from)
    }

    //region 跳转
    /**
     * 路由到任意页面
     * 主要以页面分类场景跳转
     */
    fun openBookClassify(activity: Activity, bookType: Int) {
        routeUriString(activity, buildSchemeUrl("bookClassify") + "&novelType=${bookType}")
    }

    /**
     * 打开网页
     */
    fun openWeb(activity: Activity, url: String) {
        // Encoding keeps the target's own query inside one url parameter, turning ":" into %3A,
        // "/" into %2F, "?" into %3F and "=" into %3D; WebRouter gets the original back, decoded,
        // through getQueryParameter.
        val utf8Url = URLEncoder.encode(url, "UTF-8")
        routeUriString(activity, buildSchemeUrl(WebRouter.NAME) + "&${WebRouter.URL}=${utf8Url}")
    }

    /**
     * 按 Banner 的内容类型跳转
     */
    fun routeBanner(data: BannerItem, activity: Activity, pagePos: String) {
        // Content types: 1 is a web or in-app URI, 2 book detail, 3 book category, 4 the reader,
        // and any other value does nothing. pagePos travels as page_pos on URLs, as from for book
        // detail and as source for the reader.
        when (data.contentType) {
            1 -> {
                // 打开网页
                val url = data.url ?: return

                // 在地址追加统计参数
                val append = try {
                    url.addParamUri("page_pos", pagePos)
                } catch (e: Exception) {
                    null
                }
                append?.run {
                    if (scheme != "http" && scheme != "https") {
                        routeUri(activity, append, true, "Banner")
                    } else {
                        openWeb(activity, append.toString())
                    }
                }
            }
            2 -> {
                // 打开书籍详情页
                if (data.novelId > 0) {
                    openBookDetail(activity, data.novelId, pagePos)
                }
            }
            3 -> {
                // 打开书籍分类列表
                if (data.novelType >= 0) {
                    openBookClassify(activity, data.novelType)
                }
            }
            4 -> {
                // 打开书籍阅读页
                if (data.novelId > 0) {
                    openReader(activity, data.novelId, pagePos)
                }
            }
        }
    }

    /**
     * 判断是否存在路由
     */
    fun hasRoute(uri: Uri): Boolean {
        val safeUri = validateUri(uri) ?: return false

        val pnameQueryParam = safeUri.getQueryParameter("pname")
        if (pnameQueryParam.isNullOrEmpty()) {
            return false
        }

        routers.forEach { (name, _) ->
            if (name.equals(pnameQueryParam, true)) {
                return true
            }
        }
        return false
    }

    /**
     * 打开作者详情页
     */
    fun openAuthorDetail(activity: Activity,authorId: Long) {
        routeUriString(activity, buildSchemeUrl("authorDetail") + "&authorId=${authorId}")
    }

    /**
     * 打开阅读器
     */
    fun openReader(
        activity: Activity,
        novelId: Long,
        source: String = "other",
        chapterId: Long = -1,
        moduleName: String? = null,
        modulePos: String? = null,
        showInter: Boolean = false
    ) {
        val srcIdStr = novelId.toString()
        val posInfo = HashMap<String, String>()
        // posInfo is filled only when both module values are given, keyed by modulePos.
        if (moduleName != null && modulePos != null) {
            posInfo[modulePos] = moduleName
        }

        // The reading event is tracked before navigation starts, whatever the routing outcome.
        Trackers.sendTrackData(
            OpenReadingEvent(srcIdStr, source, posInfo)
        )

        var path = "${buildSchemeUrl("reader")}" +
                "&novelId=${novelId}" +
                "&chapterId=${chapterId}" +
                "&source=${source}" +
                "&show_inter=$showInter"
        routeUriString(activity, path)
    }

    /**
     * 打开书籍详情
     */
    fun openBookDetail(activity: Activity, novelId: Long, from: String? = null) {
        TraceLogger.record("usppbb1_1693364401524")
        val uri = "${buildSchemeUrl("bookDetail")}" +
                "&novelId=${novelId}"
        // from is added only when given, e.g. novelId 7 with from "home_banner" ends in
        // &novelId=7&from=home_banner.
        routeUriString(activity, if (from == null) {
            uri
        } else {
            "$uri&from=${from}"
        })
    }

    /**
     * 打开卡包
     */
    fun openBox(activity: Activity) {
        routeUriString(activity, buildSchemeUrl("box"))
    }

    fun openReadRecord(activity: Activity) {
        routeUriString(activity, buildSchemeUrl("readRecord"))
    }
    //endregion
}
