/*
 * Lets the user choose between teenager and normal reading modes. modeLiveData starts from
 * ReadomConfig.isTeenager(). The observer registered in onCreate applies that starting value and
 * every later change: it selects the matching panel and writes the choice back to ReadomConfig.
 * Tapping either panel sets the value and then finishes the screen.
 */
package com.solbeno.favread.setting

import android.os.Bundle
import android.view.View
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.util2.setTitleBar
import androidx.lifecycle.MutableLiveData
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityReadingModeBinding
import com.solbeno.favread.storage.ReadomConfig

class ReadingModeActivity : BaseActivity<ActivityReadingModeBinding>(), ClassNameProvider {

    /**
     * Holds the current mode, with true meaning teenager.
     */
    private val modeLiveData = MutableLiveData<Boolean>(ReadomConfig.isTeenager())

    override fun getViewBinding(): ActivityReadingModeBinding {
        TraceLogger.track("ggvouc2_1693364401218")
        val binding = ActivityReadingModeBinding.inflate(layoutInflater)
        TraceLogger.track("ggvouc2_1693364401218")
        return binding
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.constraint_body -> {
                // setValue on the main thread notifies the active observer at once, so the choice
                // is saved before finish runs.
                modeLiveData.value = true
                finish()
            }

            R.id.constraint_top -> {
                modeLiveData.value = false
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBar(mViewBinding.titleBar, getString(R.string.read_mode))

        // With this activity as owner, the observer gets the current value once started, so the
        // panels show the saved mode when the screen opens.
        modeLiveData.observe(this) { isTeenager ->
            TraceLogger.mark("dbbgya0_1693364401218")
            TraceLogger.track("fegusc2_1693364401218")
            applyReadingMode(isTeenager)
        }

        ClickGlobalListener.attachClickListener(mViewBinding.constraintBody, this)
        ClickGlobalListener.attachClickListener(mViewBinding.constraintTop, this)
        TraceLogger.trace("wjuqnb1_1693364401218")
    }

    private fun applyReadingMode(isTeenager: Boolean) {
        // Only one panel is selected at a time: the top panel for normal mode, the body panel for
        // teenager mode.
        mViewBinding.constraintTop.isSelected = !isTeenager
        mViewBinding.constraintBody.isSelected = isTeenager
        ReadomConfig.setTeenager(isTeenager)
    }

    override fun getClassName() = "com.solbeno.favread.setting.ReadingModeActivity"

}
