/*
 * Keeps the reader app's settings and daily counters in one MMKV store, opened lazily through
 * mmkvLazy so that initConfig, or else the first accessor to run, sets it up. Most settings are
 * read from or written to the store on each call, while appVersion, channel, isDevEnv, userTag and
 * cachedVersion live only in memory. A day index from WindowHelper drives refreshToday, which
 * zeroes the reading time and ad counter when the index changes, and the
 * isNotShownToday/markShownToday pair, which lets a prompt appear once per index. Many settings
 * have both a property and get/set functions, with JvmName keeping their JVM signatures apart.
 */
package com.solbeno.favread.storage

import android.graphics.Typeface

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.solbeno.favread.common.AtomDelegate
import com.tencent.mmkv.MMKV

import app.trace.TraceLogger
import app.util2.WindowHelper

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object ReadomConfig {

    /** The object itself, for callers written against a singleton accessor. */
    val instance: ReadomConfig
        get() = this

    /**
     * Built on first access: it initializes MMKV in the app's files directory, then takes the
     * default instance, and the !! throws if that instance is null. Every accessor below goes
     * through mmkvLazy.value, so whichever runs first pays for this setup.
     */
    val mmkvLazy = lazy {
        TraceLogger.verbose("czvjpa0_1693364403180")
        MMKV.initialize(Utils.getApp().filesDir.absolutePath)
        val mmkv = MMKV.defaultMMKV()!!
        TraceLogger.debug("nablzb1_1693364403180")
        TraceLogger.verbose("fvzwsa0_1693364403180")
        TraceLogger.verbose("czvjpa0_1693364403180")
        mmkv
    }

    val mmkv: Lazy<MMKV>
        get() = mmkvLazy

    /** Sets up the store at start, and starts the day's counters afresh when the day has changed. */
    fun initConfig() {
        // Read only for its side effect of opening the store now rather than on the first setting
        // access; refreshToday then compares the stored day index.
        mmkvLazy.value
        refreshToday()
    }

    /**
     * In memory only: setVersionInfo sets it, true just for the flavor name "dev", and it is false
     * again in every new process.
     */
    private var isDevEnv = false
    var appVersion = ""
        /**
         * JvmName renames the JVM getter so it does not clash with the function getAppVersion();
         * channel does the same for getChannel().
         */
        @JvmName("appVersionValue") get
        private set
    var channel = ""
        @JvmName("channelValue") get
        private set
    var extraInfo = ""
        private set

    val extraInfoValue: String
        get() {
            return extraInfo
        }

    /**
     * Suffix of the teenager key, so each tag keeps its own flag. It is held in memory only and is
     * "0" after a restart until setUserTag runs, so setTeenager and isTeenager must follow
     * setUserTag to reach the right key.
     */
    private var userTag = "0"

    /**
     * In memory only, -1 until set; the renamed accessors avoid a clash with the
     * getCachedVersion() and setCachedVersion() functions.
     */
    @get:JvmName("cachedVersionValue") @set:JvmName("cachedVersionValue")
    var cachedVersion = -1

    // Package name of a payment app -> payment type reported when that app is installed
    private val paymentAppPriority = mapOf(
        "com.globe.gcash.android" to 5,
        "com.paypal.android.p2pmobile" to 3,
        "com.grabtaxi.passenger" to 4,
    )

    fun setIsReadingShow(show: Boolean) {
        mmkvLazy.value.putBoolean("isReadingShow",show)
    }

    fun isReadingShow(): Boolean {
        return mmkvLazy.value.getBoolean("isReadingShow",false)
    }

    fun setUserTag(tag: String) {
        userTag = tag
    }


    /**
     * Updates AtomDelegate before persisting; the stored key includes the current userTag, so tag
     * "7" writes IS_TEENAGER7.
     */
    fun setTeenager(teenager: Boolean) {
        AtomDelegate.setTeenager(teenager)
        mmkvLazy.value.putBoolean("IS_TEENAGER$userTag", teenager)
    }

    fun setThemeModel(model: Int) {
        mmkvLazy.value.putInt("THEME_MODEL", model)
    }

    fun setLastThemeModel(model: Int) {
        mmkvLazy.value.putInt("LAST_THEME_MODEL", model)
    }

    /**
     * Day and night brightness are kept apart: with theme model 2 the value goes to
     * BRIGHTNESSNIGHT and with any other model to BRIGHTNESSDAY, so switching theme switches which
     * value getBrightness returns.
     */
    fun setBrightness(progress: Int) {
        if (getThemeModel() == 2) {
            mmkvLazy.value.putInt("BRIGHTNESSNIGHT", progress)
        } else {
            mmkvLazy.value.putInt("BRIGHTNESSDAY", progress)
        }
    }

    fun setPageModel(model: Int) {
        mmkvLazy.value.putInt("PAGE_MODEL", model)
    }

    fun setFontSize(progress: Int) {
        mmkvLazy.value.putInt("FONT_SIZE", progress)
    }

    fun setFontStyle(position: Int) {
        mmkvLazy.value.putInt("FONT_STYLE", position)
    }

    /**
     * Empty string when nothing is stored; the elvis also turns a null from decodeString into an
     * empty string.
     */
    val cryptIv: String
        get() = mmkvLazy.value.decodeString("CRYPT_IV", "") ?: ""

    fun isUseTestEnv(): Boolean {
        return mmkvLazy.value.getBoolean("USE_TEST_ENV", true)
    }

    fun getCachedVersion(): Int {
        return cachedVersion
    }

    fun setCachedVersion(version: Int) {
        cachedVersion = version
    }

    fun setUseTestEnv(useTestEnv: Boolean) {
        mmkvLazy.value.putBoolean("USE_TEST_ENV", useTestEnv)
    }

    fun setChapterListOrder(order: String) {
        mmkvLazy.value.putString("CHAPTER_LIST_ORDER", order)
    }

    fun setCryptIv(cryptIv: String) {
        mmkvLazy.value.encode("CRYPT_IV", cryptIv)
    }

    /**
     * Day stamps for isFirstInstall, written as two-digit year, month and day in GMT+8 whatever
     * the device's own zone.
     */
    private val dateFormat = SimpleDateFormat("yyMMdd", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("GMT+8")
    }

    /**
     * Holds the last setting stored or parsed; while it is null, getPublicSetting reads the store
     * again.
     */
    private var publicSettingCache: PublicSetting? = null

    /**
     * Uses the cache when present; otherwise it parses the JSON stored under publicSetting and
     * caches the result. When nothing is stored, a new PublicSetting with its constructor defaults
     * is returned but not cached, so the next call reads the store again.
     */
    fun getPublicSetting(): PublicSetting {
        var cache = publicSettingCache
        if (cache == null) {
            mmkvLazy.value.getString("publicSetting", null)?.let {
                publicSettingCache = GsonUtils.fromJson(it, PublicSetting::class.java)
            }
            cache = publicSettingCache
            if (cache == null) {
                cache = PublicSetting()
            }
        }
        return cache
    }

    /**
     * refreshToday runs first, so a time stored under an earlier day index reads as 0.
     */
    fun getReadingTime():Int {
        refreshToday()
        return mmkvLazy.value.getInt("readingTime", 0)
    }

    fun setReadingTime(readingTime:Int) {
        mmkvLazy.value.putInt("readingTime", readingTime)
    }

    /**
     * Cache and store are both updated, so later getPublicSetting calls return this object without
     * parsing.
     */
    fun setPublicSetting(setting: PublicSetting) {
        publicSettingCache = setting
        mmkvLazy.value.putString("publicSetting", GsonUtils.toJson(setting))
    }

    /**
     * getPackageInfo throws when the package is not found, and the catch turns that into false; a
     * null name or a null application also gives false.
     */
    fun isAppInstalled(pkgName: String?): Boolean {
        if (pkgName == null || Utils.getApp() == null) {
            return false
        }
        return try {
            Utils.getApp().packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // "2" is always listed; the type of each installed payment app is appended
    fun getInstalledPaymentTypes(): String {
        // mapOf keeps insertion order, so the types follow the map: with the first and third
        // packages installed the result is "2,5,4".
        var types = "2"
        for ((pkgName, type) in paymentAppPriority) {
            if (isAppInstalled(pkgName)) {
                types = "$types,$type"
            }
        }
        return types
    }

    fun setOAdTimes(times:Int) {
        mmkvLazy.value.putInt("oAdTimes",times)
    }

    /**
     * Like getReadingTime, it refreshes first so a count from an earlier day index reads as 0.
     */
    fun getOAdTimes(): Int {
        refreshToday()
        return mmkvLazy.value.getInt("oAdTimes",0)
    }

    /**
     * Each check tests one bit. flags = 3 sets flags one and two, but not four or eight.
     */
    fun isFlagTwoSet(flags: Int) : Boolean {
        return (flags and 2) > 0
    }

    fun isFlagOneSet(flags: Int) : Boolean {
        return (flags and 1) > 0
    }

    fun isFlagEightSet(flags: Int) : Boolean {
        return (flags and 8) > 0
    }

    fun isFlagFourSet(flags: Int) : Boolean {
        return (flags and 4) > 0
    }

    fun getWrt1(): Long {
        return mmkvLazy.value.getLong("wrt1",0)
    }

    fun getWrt2(): Long {
        return mmkvLazy.value.getLong("wrt2",0)
    }

    fun getWrt3(): Long {
        return mmkvLazy.value.getLong("wrt3",0)
    }

    fun setWrt1(time:Long) {
        mmkvLazy.value.putLong("wrt1", time)
    }

    fun setWrt2(time:Long) {
        mmkvLazy.value.putLong("wrt2", time)
    }

    fun setWrt3(time:Long) {
        TraceLogger.debug("npbdhb1_1693364403181")
        TraceLogger.info("zlolkc2_1693364403181")
        mmkvLazy.value.putLong("wrt3", time)
    }

    fun setVersionShowType(showType:Int) {
        mmkvLazy.value.putInt("versionShowType", showType)
    }

    /**
     * The default 0b0001 sets only flag one, so with a new version isWaitUnlockBookShow can be
     * true while isWaitUnlockChapterShow stays false.
     */
    fun getVersionShowType(): Int {
        return mmkvLazy.value.getInt("versionShowType", 0b0001)
    }

    /**
     * Index 0 is always the system default and index 1 is the bundled asset font, or the default
     * again if loading throws, so both indices stay valid for getFontStyle.
     */
    private val fontListLazy: Lazy<List<Typeface>> = lazy {
        val assets = Utils.getApp().assets
        val list = try {
            listOf<Typeface>(Typeface.DEFAULT, Typeface.createFromAsset(assets, "Merriweather-Regular.ttf"))
        } catch (th: Throwable) {
            listOf(Typeface.DEFAULT, Typeface.DEFAULT)
        }
        TraceLogger.verbose("ebodra0_1693364403179")
        TraceLogger.info("qcmbpc2_1693364403179")
        TraceLogger.debug("jcihdb1_1693364403179")
        TraceLogger.warn("ucztgd3_1693364403179")
        list
    }

    fun setVersionInfo(version: String, flavorName: String) {
        appVersion = version
        isDevEnv = flavorName == "dev"
    }

    fun getAppVersion(): String {
        return appVersion
    }

    fun getFontList(): List<Typeface> {
        return fontListLazy.value
    }

    val isNightTheme: Boolean
        get() = getThemeModel() == 2

    val isPageModelDefault: Boolean
        get() = getPageModel() == 0

    /**
     * Reads the brightness stored for the current theme model, 100 when that one was never set.
     */
    fun getBrightness(): Int {
        return if (getThemeModel() == 2) {
            mmkvLazy.value.getInt("BRIGHTNESSNIGHT", 100)
        } else {
            mmkvLazy.value.getInt("BRIGHTNESSDAY", 100)
        }
    }

    fun setChannel(gaid: String) {
        channel = gaid
    }

    fun getChannel(): String {
        return channel
    }

    fun setHasNewVersion(has: Boolean) {
        mmkvLazy.value.putBoolean("hasNewVersion", has)
    }

    fun getHasNewVersion(): Boolean {
        return mmkvLazy.value.getBoolean("hasNewVersion", false)
    }

    fun isGuideModeShown(): Boolean {
        return mmkvLazy.value.getBoolean("IS_ALREADY_SHOW_GUIDE_MODE", false)
    }

    fun setGuideModeShown(shown: Boolean) {
        mmkvLazy.value.putBoolean("IS_ALREADY_SHOW_GUIDE_MODE", shown)
    }

    /**
     * Returns the stored flag and sets it when it was unset: the first call gives false and every
     * later call gives true.
     */
    fun consumeHasShowGuide(): Boolean {
        mmkvLazy.value.let {
            val showed = it.getBoolean("HAS_SHOW_GUIDE", false)
            if (!showed) {
                it.putBoolean("HAS_SHOW_GUIDE", true)
            }
            return showed
        }

    }

    fun setHasShowPageGuide(has: Boolean) {
        mmkvLazy.value.putBoolean("HAS_SHOW_PAGE_GUIDE", has)
    }

    val hasShowPageGuide: Boolean
        get() = mmkvLazy.value.getBoolean("HAS_SHOW_PAGE_GUIDE", false)

    /**
     * getOrNull guards the style index: the default style 1 picks the asset font, and an index
     * outside the list falls back to the system default.
     */
    fun getTypeface(): Typeface {
        return getFontList().getOrNull(getFontStyle()) ?: Typeface.DEFAULT
    }

    fun setLastBoolId(id: Long) {
        mmkvLazy.value.putLong("lastBoolId",id)
    }

    val lastBoolId:Long
        get() = mmkvLazy.value.getLong("lastBoolId",0)

    fun setWaitUnlockChapterIds(value: String) {
        mmkvLazy.value.putString("wait_unlock_chapter_ids",value)
    }

    /**
     * The setter is renamed on the JVM because the function setWaitUnlockChapterIds(String)
     * already exists; it delegates to that function.
     */
    var waitUnlockChapterIds: String
        get() = mmkvLazy.value.getString("wait_unlock_chapter_ids","") ?: ""
        @JvmName("waitUnlockChapterIdsValue") set(value) = setWaitUnlockChapterIds(value)

    fun setWaitUnlockBookId(value: Long) {
        mmkvLazy.value.putLong("wait_unlock_book_id",value)
    }

    var waitUnlockBookId: Long
        get() = mmkvLazy.value.getLong("wait_unlock_book_id", 0)
        @JvmName("waitUnlockBookIdValue") set(value) = setWaitUnlockBookId(value)

    val pendingLink: String?
        get() = mmkvLazy.value.getString("pendinglink", null)

    fun setPaymentType(type: String?) {
        mmkvLazy.value.putString("paymentType", type)
    }

    /**
     * Empty string, not null, when no type was ever stored.
     */
    val paymentType:String?
        get() = mmkvLazy.value.getString("paymentType", "")

    /**
     * True only when flag two of the version show type is set and a new version is known; show
     * type 3 with a new version gives true.
     */
    val isWaitUnlockChapterShow: Boolean
        get() {
            return isFlagTwoSet(getVersionShowType()) && getHasNewVersion()
        }

    val isWaitUnlockBookShow: Boolean
        get() {
            return isFlagOneSet(getVersionShowType()) && getHasNewVersion()
        }

    /**
     * Reading this has a side effect: the first read ever stores today's stamp and returns true.
     * Later reads return true only while the GMT+8 date still equals that stamp, so it stays true
     * for the rest of the install day.
     */
    val isFirstInstall: Boolean
        get() {
            var isFirst = false
            mmkvLazy.value.getString("install", null)?.let {
                val today = dateFormat.format(System.currentTimeMillis())
                if (it == today) {
                    isFirst = true
                }
            } ?: kotlin.run {
                isFirst = true
                mmkvLazy.value.putString("install", dateFormat.format(System.currentTimeMillis()))
            }
            return isFirst
        }

    val isDevEnvironment: Boolean
        get() {
            return isDevEnv
        }

    val isTeenager: Boolean
        get() {
            return mmkvLazy.value.getBoolean("IS_TEENAGER$userTag", false)
        }

    fun getThemeModel(): Int {
        return mmkvLazy.value.getInt("THEME_MODEL", 0)
    }

    fun getLastThemeModel(): Int {
        return mmkvLazy.value.getInt("LAST_THEME_MODEL", 0)
    }

    fun getFontSize(): Int {
        return mmkvLazy.value.getInt("FONT_SIZE", 2)
    }

    fun getPageModel(): Int {
        val model = mmkvLazy.value.getInt("PAGE_MODEL", 0)
        TraceLogger.warn("degsyd3_1693364403181")
        return model
    }

    /**
     * Grows by 2 per font size step from 12: the default size 2 gives 16.
     */
    val fontPadding: Int
        get() = getFontSize() * 2 + 12

    fun getFontStyle(): Int {
        return mmkvLazy.value.getInt("FONT_STYLE", 1)
    }

    /**
     * Models 0 and 1 have their own names; every other value, night model 2 included, maps to the
     * third.
     */
    fun getThemeName(): String {
        return when (getThemeModel()) {
            0 -> "白底"
            1 -> "木色"
            else -> "黑色"
        }
    }

    val isHomeBannerNeeded: Boolean
        get() {
            return isNotShownToday("HomeBanner")
        }

    val isHomeSignTaskNeeded: Boolean
        get() {
            return isNotShownToday("HomeSignTask")
        }

    val isDayReadFirstNeeded: Boolean
        get() {
            return isNotShownToday("dayReadFirst")
        }

    val isQuitDialogNeeded: Boolean
        get() {
            return isNotShownToday("quitDialogKey")
        }

    fun isRegisterTagNeeded(): Boolean {
        return isNotShownToday("REGISTER_TAG")
    }

    /**
     * A key never marked reads 0; after markShownToday it matches the current day index, so this
     * is false until WindowHelper reports a different index.
     */
    fun isNotShownToday(key: String): Boolean {
        return mmkvLazy.value.getLong(key, 0) != WindowHelper.currentDayIndex()
    }

    fun markShownToday(key: String) {
        mmkvLazy.value.putLong(key, WindowHelper.currentDayIndex())
    }

    // On a new day the daily reading time and ad counters start again from zero
    fun refreshToday() {
        val currentDay = WindowHelper.currentDayIndex()
        // Runs at most once per index change: TODAY is updated before the counters reset, so later
        // calls under the same index leave them alone. Writing today directly skips this reset.
        if (today != currentDay) {
            today = currentDay
            setReadingTime(0)
            setOAdTimes(0)
        }
    }

    fun markDayReadFirstShown() {
        markShownToday("dayReadFirst")
    }

    fun markQuitDialogShown() {
        markShownToday("quitDialogKey")
    }

    fun markHomeBannerShown() {
        markShownToday("HomeBanner")
    }

    fun markHomeSignTaskShown() {
        markShownToday("HomeSignTask")
    }

    fun markRegisterTagShown() {
        markShownToday("REGISTER_TAG")
    }

    var today:Long
        get() = mmkvLazy.value.getLong("TODAY", 0)
        set(today) {
            TraceLogger.debug("egzwmb1_1693364403181")
            TraceLogger.verbose("hqegza0_1693364403181")
            mmkvLazy.value.putLong("TODAY",today)
        }

    // The settings above under the other call style that callers use: property or function.
    var themeModel: Int
        /**
         * JvmName gives the property accessors other JVM names, because getThemeModel() and
         * setThemeModel(Int) already exist as functions; the same holds for each pair below.
         */
        @JvmName("themeModelValue") get() = getThemeModel()
        @JvmName("themeModelValue") set(value) = setThemeModel(value)

    var lastThemeModel: Int
        @JvmName("lastThemeModelValue") get() = getLastThemeModel()
        @JvmName("lastThemeModelValue") set(value) = setLastThemeModel(value)

    var fontStyle: Int
        @JvmName("fontStyleValue") get() = getFontStyle()
        @JvmName("fontStyleValue") set(value) = setFontStyle(value)

    var fontSize: Int
        @JvmName("fontSizeValue") get() = getFontSize()
        @JvmName("fontSizeValue") set(value) = setFontSize(value)

    var pageModel: Int
        @JvmName("pageModelValue") get() = getPageModel()
        @JvmName("pageModelValue") set(value) = setPageModel(value)

    var brightness: Int
        @JvmName("brightnessValue") get() = getBrightness()
        @JvmName("brightnessValue") set(value) = setBrightness(value)

    var publicSetting: PublicSetting
        @JvmName("publicSettingValue") get() = getPublicSetting()
        @JvmName("publicSettingValue") set(value) = setPublicSetting(value)

    val themeName: String
        @JvmName("themeNameValue") get() = getThemeName()

    val fontList: List<Typeface>
        @JvmName("fontListValue") get() = getFontList()

    val typeface: Typeface
        @JvmName("typefaceValue") get() = getTypeface()

    /** The red point beside the version: flag two of the version show type, with a new version. */
    val isWaitUnlockCharge: Boolean
        get() = isWaitUnlockChapterShow

    /** The "new version" text: flag one of the version show type, with a new version. */
    val isWaitUnlockShow: Boolean
        get() = isWaitUnlockBookShow

    /**
     * The property isWaitUnlockCharge already compiles to a JVM method of this name, so this
     * function is renamed; the functions below follow the same scheme.
     */
    @JvmName("isWaitUnlockChargeValue")
    fun isWaitUnlockCharge(): Boolean = isWaitUnlockCharge

    @JvmName("isWaitUnlockShowValue")
    fun isWaitUnlockShow(): Boolean = isWaitUnlockShow

    @JvmName("isDevEnvironmentValue")
    fun isDevEnvironment(): Boolean = isDevEnvironment

    @JvmName("isTeenagerValue")
    fun isTeenager(): Boolean = isTeenager

    @JvmName("isNightThemeValue")
    fun isNightTheme(): Boolean = isNightTheme

    @JvmName("isHomeBannerNeededValue")
    fun isHomeBannerNeeded(): Boolean = isHomeBannerNeeded

    @JvmName("isHomeSignTaskNeededValue")
    fun isHomeSignTaskNeeded(): Boolean = isHomeSignTaskNeeded

    @JvmName("lastBoolIdValue")
    fun getLastBoolId(): Long = lastBoolId

    @JvmName("paymentTypeValue")
    fun getPaymentType(): String? = paymentType

    fun hasNewVersion(): Boolean = getHasNewVersion()
}
