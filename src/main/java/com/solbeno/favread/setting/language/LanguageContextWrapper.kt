/*
 * Stores the app's chosen language code in MMKV under KEY and turns it into a Locale for wrapping
 * contexts. wrapContext reads it through getSetLocale, which on first use derives a code from the
 * system locale and saves it, so later reads take the stored branch. The language screen reads the
 * code with getLocaleStr and writes a new one with restartAppWithChangeLanguage. That method then
 * relaunches SplashActivity and kills the process, so the new code is applied the next time a
 * context is wrapped. The mmkv handle is shared state, set up lazily by whichever read runs first.
 */
package com.solbeno.favread.setting.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.os.Process
import android.text.TextUtils
import android.util.ArrayMap
import com.blankj.utilcode.util.ActivityUtils
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.storage.ReadomConfig
import com.tencent.mmkv.MMKV
import app.trace.TraceLogger
import java.util.Locale

object LanguageContextWrapper {

    /**
     * Both the reads below and the write in restartAppWithChangeLanguage use this key.
     */
    const val KEY = "LANGUAGE"

    /**
     * Maps fixed integer keys to the language codes defined on LanguageActivity.
     */
    val wrapperMap =
        ArrayMap<Int, String>().apply {
            put(1, LanguageActivity.EN)
            put(5, LanguageActivity.ES)
            put(6, LanguageActivity.PT)
            put(17, LanguageActivity.ZH_HANT)
            put(18, LanguageActivity.TH)
            put(19, LanguageActivity.ZH_HANS)
        }
    /**
     * Null until the first getSetLocale or getLocaleStr call; either one initializes MMKV at
     * filesDir and keeps the default instance. There is no locking around this check.
     */
    private var mmkv: MMKV? = null

    //获取最新获取的Code 无默认值
    private fun getSetLocale(context :Context): Locale {
        // Returns the Locale for the stored code. If nothing is stored yet, it picks one from the
        // system locale, stores the matching code and returns that locale.
        TraceLogger.log("hdtvtd3_1693364401215")
        if (mmkv == null) {
            MMKV.initialize(context.filesDir.absolutePath)
            mmkv = MMKV.defaultMMKV()
        }
        val result: String? = mmkv?.getString(KEY, null)
        // A stored "zh-Hans" gives Locale("zh") and "zh-Hant" gives Locale("zh","TW"); any other
        // code is used as a bare language, e.g. "pt" gives Locale("pt").
        val setLocale = when{
            null == result -> {
                //build.prop java language
                var newResult : String
                var locale: Locale = getSystemLocale()
                when{
                    TextUtils.equals(locale.language, "zh") -> {
                        // Traditional script or Cantonese tags, e.g. "zh-Hant-HK", become zh_TW
                        // with code zh-Hant; any other Chinese tag, e.g. "zh-CN", becomes plain zh
                        // with code zh-Hans.
                        if (locale.toLanguageTag()
                                .contains("zh-Hant") || locale.toLanguageTag().contains("zh-yue")
                        ) {
                            locale = Locale("zh", "TW")
                            newResult = LanguageActivity.ZH_HANT
                        } else {
                            locale = Locale("zh")
                            newResult = LanguageActivity.ZH_HANS
                        }
                    }
                    // Spanish and Portuguese are stored as the bare language code, Thai as TH;
                    // every other language is stored as EN.
                    TextUtils.equals(locale.language, "es") || TextUtils.equals(locale.language, "pt") -> {
                        newResult = locale.language
                    }
                    TextUtils.equals(locale.language, "th") -> {
                        newResult = LanguageActivity.TH
                    }
                    else -> {
                        newResult = LanguageActivity.EN
                    }
                }
                // On this first pass the system locale itself is returned for non-Chinese
                // languages. With a French system, this call returns fr_FR and stores "en", while
                // later calls return Locale("en").
                mmkv?.putString(KEY, newResult)
                locale
            }
            result.contains(LanguageActivity.ZH_HANS) -> Locale("zh")
            result.contains(LanguageActivity.ZH_HANT) -> Locale("zh", "TW")
            else -> Locale(result)
        }
        TraceLogger.log("hdtvtd3_1693364401215")
        return setLocale
    }

    private fun getSystemLocale(): Locale {
        // Reads the system configuration rather than the app's, so locales set on wrapped contexts
        // do not feed back into detection.
        val configuration = Resources.getSystem().configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }

    /**
     * Returns the native display name, matching the titles in LanguageActivity; null or an unknown
     * code gives "English".
     */
    fun getLanguageString(language : String?) : String  {
        return when(language) {
            //中文(简)
            LanguageActivity.ZH_HANS -> "中文-简体"
            //中文(繁)
            LanguageActivity.ZH_HANT -> "中文-繁體"
            //葡文
            LanguageActivity.PT -> "Português"
            //西文
            LanguageActivity.ES -> "Español"
            //泰文
            LanguageActivity.TH -> "ภาษาไทย"
            else -> "English"
        }
    }

    /**
     * Returns the name used for tracking: the Chinese codes pass through unchanged, the others
     * become lowercase English names, and null or an unknown code gives "english".
     */
    fun getLanguageStringForTrack(language : String?) : String  {
        TraceLogger.mark("ugvdsb1_1693364401215")
        TraceLogger.note("nubzpc2_1693364401215")
        return when(language) {
            //中文(简)
            LanguageActivity.ZH_HANS -> LanguageActivity.ZH_HANS
            //中文(繁)
            LanguageActivity.ZH_HANT -> LanguageActivity.ZH_HANT
            //葡文
            LanguageActivity.PT -> "portuguese"
            //西文
            LanguageActivity.ES -> "spanish"
            //泰文
            LanguageActivity.TH -> "thai"
            else -> "english"
        }
    }

    /**
     * Returns the stored code, or EN when none is stored. Unlike getSetLocale, it neither consults
     * the system locale nor writes anything.
     */
    fun getLocaleStr(context: Context) : String{
        TraceLogger.record("ndegxa0_1693364401215")
        if (mmkv == null) {
            MMKV.initialize(context.filesDir.absolutePath)
            mmkv = MMKV.defaultMMKV()
        }
        val localeStr = mmkv?.getString(KEY, LanguageActivity.EN) ?: LanguageActivity.EN
        TraceLogger.record("ndegxa0_1693364401215")
        return localeStr
    }

    /**
     * The code is saved before the restart so that the new process reads it. The writes here go
     * through ReadomConfig's MMKV handle rather than the mmkv field.
     */
    fun restartAppWithChangeLanguage(language :String, activity: Activity){
        ReadomConfig.instance
            .mmkvLazy
            .value
            .putString(KEY, language)
        val intent = Intent()
        intent.setClassName(activity, SplashActivity::class.java.name)
        // NEW_TASK is needed because the launch must stand on its own, and CLEAR_TOP drops any
        // existing task stack above the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("language", language)
        activity.startActivity(intent)

        ActivityUtils.finishAllActivities()
        // Ending the process also discards the cached mmkv handle and every context wrapped with
        // the old locale.
        Process.killProcess(Process.myPid())
    }

    /**
     * Returns null for a null context. Otherwise it returns a new context whose configuration
     * carries the chosen locale; on API 24+ both the primary locale and the locale list are set.
     */
    fun wrapContext(context: Context?) : Context? {
        if (context == null){
            return null
        }

        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val locale = getSetLocale(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
        } else {
            @Suppress("DEPRECATION")
            configuration.locale = locale
        }
        return context.createConfigurationContext(configuration)
    }
}
