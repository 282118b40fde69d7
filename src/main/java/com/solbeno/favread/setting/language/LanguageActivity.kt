/*
 * Shows a fixed list of six languages, with the row matching the code stored by
 * LanguageContextWrapper marked as selected. Callers open it through start(), which passes a
 * "from" string as an intent extra. onCreate sets the title bar, attaches the lazily built adapter
 * and sends a page-show event. Tapping a row hands that row's code to
 * LanguageContextWrapper.restartAppWithChangeLanguage, which saves the code and restarts the app.
 */
package com.solbeno.favread.setting.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.trace.ui.ClassNameProvider
import app.util2.setTitleBar
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityLanguageBinding
import com.solbeno.favread.net.AppMainPageShow
import app.trace.TraceLogger
import kotlin.LazyThreadSafetyMode

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(), ClassNameProvider {
    companion object {

        /**
         * These codes are the values stored under LanguageContextWrapper.KEY, and they are
         * compared with each LanguageBean type to find the selected row.
         */
        const val PT = "pt"
        const val EN = "en"
        const val ES = "es"
        const val TH = "th"

        const val ZH_HANS = "zh-Hans"
        const val ZH_HANT = "zh-Hant"

        /**
         * Each caller's context launches the activity, and "from" travels as the intent extra of
         * that name.
         */
        @JvmStatic
        fun start(context: Context, from: String) {
            TraceLogger.mark("bzeuwb1_1693364401214")
            TraceLogger.note("jwczpc2_1693364401214")
            context.startActivity(Intent(context, LanguageActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }
    /**
     * List order is display order; a bean's type must equal a stored code exactly, or no row shows
     * as selected.
     */
    private val languages = listOf(
        LanguageBean("English", EN),
        LanguageBean("Português", PT),
        LanguageBean("Español", ES),
        LanguageBean("ภาษาไทย", TH),
        LanguageBean("中文-简体", ZH_HANS),
        LanguageBean("中文-繁體", ZH_HANT),
    )

    /**
     * Built lazily because getLocaleStr(this) reads filesDir, which needs the activity's base
     * context and so cannot run during field initialization. NONE skips locking; the one access
     * here is in onCreate, on the UI thread.
     */
    private val mAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.note("smcakc2_1693364401214")
        // The selected code is read once, here; the click callback restarts the process rather
        // than refreshing the list.
        val adapter = LanguageListAdapter(languages, LanguageContextWrapper.getLocaleStr(this)){
            LanguageContextWrapper.restartAppWithChangeLanguage(it, this)
            TraceLogger.note("wabpkc2_1693364401215")
            TraceLogger.record("slklua0_1693364401215")
            TraceLogger.note("akszzc2_1693364401215")
            TraceLogger.record("fkcona0_1693364401215")
        }
        TraceLogger.note("smcakc2_1693364401214")
        TraceLogger.note("uupiic2_1693364401214")
        TraceLogger.log("wlesxd3_1693364401214")
        adapter
    }

    private val mAdapter : LanguageListAdapter
        get() {
            TraceLogger.log("reybdd3_1693364401213")
            return mAdapterDelegate.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(this, mViewBinding.titleBar, getString(R.string.language))

        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = mAdapter
        }

        // Sends a page-show event for the "language" page, tagged with the from value.
        Trackers.sendTrackData(AppMainPageShow("language", from))
    }

    override fun getViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    /**
     * Builds the returned name from a character array each time it is called.
     */
    override fun getClassName(): String {
        TraceLogger.log("ayycpd3_1693364401213")
        val name = String(
            charArrayOf(
                'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
                '.', 's', 'e', 't', 't', 'i', 'n', 'g', '.', 'l', 'a', 'n', 'g', 'u', 'a', 'g', 'e', '.', 'L', 'a', 'n',
                'g', 'u', 'a', 'g', 'e', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y'
            )
        )
        TraceLogger.log("ayycpd3_1693364401213")
        return name
    }

}
