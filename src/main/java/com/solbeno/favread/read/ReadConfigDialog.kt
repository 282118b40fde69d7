/*
 * Reading-settings panel anchored to the bottom of the screen, with no dim behind it. It covers
 * font size, font style, page-turn mode, theme, window brightness and two on/off switches. Most
 * values are read from and written to the shared ReadomConfig.instance. Each user change is then
 * reported to an optional ReadConfigListener as a type code plus the old and new values as text.
 * onCreate fills the widgets from the stored settings before attaching any listeners. onStart runs
 * on every show and re-applies the theme and both switch states. A theme change is also broadcast
 * as a ThemeModeEvent on the default EventBus.
 */
package com.solbeno.favread.read

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.callback.ProgressListener2
import com.blankj.utilcode.util.BrightnessUtils
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogReadConfigBinding
import com.solbeno.favread.event.ThemeModeEvent
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.SwitchButton
import com.solbeno.favread.ui.dialog.CommonDialog
import org.greenrobot.eventbus.EventBus

class ReadConfigDialog(private val activity: Activity) : CommonDialog<DialogReadConfigBinding>(activity),
    ClassNameProvider {


    private var autoAddLib = false
    /**
     * Kept so that setAutoEnabled can be called before the views exist. onStart copies this value
     * into switchButton2 each time the dialog is shown.
     */
    private var autoEnabled: Boolean = false
    /**
     * Every callback calls this through ?., so changes made while it is null are applied to the
     * config but reported to no one.
     */
    private var listener: ReadConfigListener? = null
    override fun getViewBinding(): DialogReadConfigBinding {
        return DialogReadConfigBinding.inflate(layoutInflater)
    }


    /**
     * Reassigning window.attributes is what makes the width and height changes take effect. Dim
     * amount 0 leaves the page behind the panel fully visible.
     */
    override fun configWindow(window: Window) {
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = this
            window.setDimAmount(0.0f)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Must run before setupListeners. Otherwise these check() calls would fire the change
     * listeners and report changes the user never made. fontStyle 1 selects radioButton2 and any
     * other value selects radioButton1. A default page model selects radioButton3. Theme 0 and 1
     * map to buttons 5 and 6, and any other value maps to button 7.
     */
    private fun bindSettings() {
        dialogVB.sbBrightness.apply {
            this.progress = ReadomConfig.instance.brightness
        }
        dialogVB.seekBar.setProgress(ReadomConfig.instance.fontSize)
        dialogVB.radioGroup1.check(
            if (ReadomConfig.instance.fontStyle == 1)
                R.id.radioButton2
            else R.id.radioButton1
        )
        dialogVB.radioGroup2.check(
            if (ReadomConfig.instance.isPageModelDefault)
                R.id.radioButton3
            else R.id.radioButton4
        )
        // Each font option is shown in its own typeface, which requires fontList to hold at least
        // two entries.
        dialogVB.radioButton1.typeface = ReadomConfig.instance.fontList[0]
        dialogVB.radioButton2.typeface = ReadomConfig.instance.fontList[1]
        dialogVB.radioGroup3.check(
            when (ReadomConfig.instance.themeModel) {
                0 -> R.id.radioButton5
                1 -> R.id.radioButton6
                else -> R.id.radioButton7
            }
        )
    }

    private fun setupListeners() {
        dialogVB.apply {
            // The old size is captured before the write so that both values can be reported as
            // type 0. For example, moving from 16 to 18 reports "16" and "18".
            seekBar.listener = object : ProgressListener2 {
                override fun onProgress(progress: Int, total: Int) {
                    val lastFont = ReadomConfig.instance.fontSize
                    ReadomConfig.instance.fontSize = progress
                    listener?.onReadConfigChange(
                        0, lastFont.toString(), ReadomConfig.instance.fontSize.toString()
                    )
                    TraceLogger.record("oaxqfc2_1693364400752")
                }
            }
            sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    TraceLogger.mark("onfpaa0_1693364400804")
                    if (activity.window != null) {
                        // The brightness applied to the window is at least 1, so progress 0 sets
                        // brightness 1. This change is applied live to the activity window only
                        // and is not stored yet.
                        BrightnessUtils.setWindowBrightness(activity.window, if (progress < 1) 1 else progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    TraceLogger.record("trpinc2_1693364400804")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Brightness is stored only when the drag ends. If the SeekBar is null, 100 is
                    // stored.
                    ReadomConfig.instance.brightness = seekBar?.progress ?: 100
                    TraceLogger.record("ejmjmc2_1693364400804")
                    TraceLogger.note("jjmymb1_1693364400804")
                }
            })



            // Font style is reported as type 1, with both values as numbers in text. An id that
            // matches neither button leaves fontStyle unchanged but is still reported.
            radioGroup1.setOnCheckedChangeListener { _, checkedId ->
                val lastFontStyle = ReadomConfig.instance.fontStyle
                when (checkedId) {
                    R.id.radioButton1 -> ReadomConfig.instance.fontStyle = 0
                    R.id.radioButton2 -> ReadomConfig.instance.fontStyle = 1

                }

                listener?.onReadConfigChange(
                    1, lastFontStyle.toString(), "${ReadomConfig.instance.fontStyle}"
                )
                TraceLogger.note("edldsb1_1693364400617")
                TraceLogger.log("xcwlhd3_1693364400617")
            }

            // The report carries themeName, not the number. lastThemeModel is updated only for
            // themes 0 and 1, so it keeps the last of those two across a switch to theme 2.
            // applyTheme recolours this dialog, and the EventBus post lets other subscribers
            // follow the new theme.
            radioGroup3.setOnCheckedChangeListener { _, checkedId ->
                val lastTheme = ReadomConfig.instance.themeName
                when (checkedId) {
                    R.id.radioButton5 -> {
                        ReadomConfig.instance.themeModel = 0
                        ReadomConfig.instance.lastThemeModel = 0
                    }
                    R.id.radioButton6 -> {
                        ReadomConfig.instance.themeModel = 1
                        ReadomConfig.instance.lastThemeModel = 1
                    }
                    R.id.radioButton7 -> {
                        ReadomConfig.instance.themeModel = 2
                    }
                }
                applyTheme()
                EventBus.getDefault().post(ThemeModeEvent(ReadomConfig.instance.themeModel))
                listener?.onReadConfigChange(
                    2, lastTheme, ReadomConfig.instance.themeName
                )
            }

            // radioButton3 stores page model 0 and radioButton4 stores page model 1. The change is
            // reported as type 4 using the names from turnModeName.
            radioGroup2.setOnCheckedChangeListener { group, checkedId ->
                val lastPageModel = ReadomConfig.instance.pageModel
                when (checkedId) {
                    R.id.radioButton3 -> ReadomConfig.instance.pageModel = 0
                    R.id.radioButton4 -> ReadomConfig.instance.pageModel = 1
                }
                listener?.onReadConfigChange(
                    4, turnModeName(lastPageModel), turnModeName(ReadomConfig.instance.pageModel)
                )
            }

            // The two switches only forward their state to the listener; neither writes to
            // ReadomConfig here.
            switchButton2.setOpenCloseCallback(object : SwitchButton.OnOpenCloseListener {
                override fun onOpenCloseChanged(isOpen: Boolean) {
                    TraceLogger.record("pbkjrc2_1693364400768")
                    TraceLogger.note("pndpnb1_1693364400768")
                    listener?.onAutoStatusChange(isOpen)
                }
            })

            switchButton1.setOpenCloseCallback(object : SwitchButton.OnOpenCloseListener {
                override fun onOpenCloseChanged(isOpen: Boolean) {
                    listener?.onAutoAddLibChange(isOpen)
                    TraceLogger.record("ssjfic2_1693364400720")
                    TraceLogger.log("wzhcmd3_1693364400720")
                }
            })
            TraceLogger.record("regqcc2_1693364400617")
        }

    }

    /**
     * Page model 0 maps to the first name, and every other value maps to "slide".
     */
    private fun turnModeName(pageModel: Int): String {
        return if (pageModel == 0) {
            "scorll"
        } else {
            "slide"
        }
    }

    /**
     * Read from the key-value store in mmkvLazy under the key "AutoAddLib". The default is true
     * when the key is unset. onStart uses this value to set switchButton1.
     */
    private val isAutoAddLib: Boolean
        get() = ReadomConfig.instance.mmkvLazy.value.getBoolean("AutoAddLib", true)

    /**
     * 设置是否加入书架
     */
    fun setAutoAddLib(isOpen: Boolean) {
        // While the dialog is hidden, only the field is set; the switch and the stored value are
        // left unchanged.
        autoAddLib = isOpen
        if (isShowing) {
            dialogVB.switchButton1.setIsOpen(isOpen)
            ReadomConfig.instance.mmkvLazy.value.putBoolean("AutoAddLib", isOpen)
        }
    }

    /**
     * 阅读状态自动调节加载的状态
     */
    fun setAutoEnabled(enabled: Boolean) {
        autoEnabled = enabled
        if (isShowing) {
            dialogVB.switchButton2.setIsOpen(enabled)
        }
    }

    /**
     * The order matters: widgets receive the stored values first, and only then do listeners start
     * reporting changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSettings()
        setupListeners()
    }

    /**
     * onStart runs on every show, so a theme or switch change made elsewhere since the last show
     * is picked up here. check() fires the theme listener only when the selection actually
     * differs.
     */
    override fun onStart() {
        super.onStart()
        applyTheme()
        dialogVB.switchButton2.setIsOpen(autoEnabled)
        dialogVB.switchButton1.setIsOpen(isAutoAddLib)
        when (ReadomConfig.instance.themeModel) {
            0 -> dialogVB.radioGroup3.check(R.id.radioButton5)
            1 -> dialogVB.radioGroup3.check(R.id.radioButton6)
            else -> dialogVB.radioGroup3.check(R.id.radioButton7)
        }
    }

    /**
     * 设置监听
     */
    fun setListener(l: ReadConfigListener?) {
        listener = l
    }

    /**
     * The old drawable's bounds are copied onto the new one so that the bar keeps the same size
     * and position after the swap.
     */
    private fun applySeekBarDrawable(seekBar: AppCompatSeekBar, drawableRes: Int) {
        val drawable = seekBar.progressDrawable
        val bounds = drawable.bounds
        seekBar.progressDrawable = ContextCompat.getDrawable(context, drawableRes)
        seekBar.progressDrawable.bounds = bounds
    }

    /**
     * Each theme fills the colours and drawables used below. radioTextColorRes and
     * radioBackgroundRes hold resource ids, not colours. activeColor is the same for every theme.
     */
    private fun applyTheme() {
        // Every theme branch below assigns all of these, so the zero starting values are never
        // used.
        var textColor = 0
        var radioTextColorRes = 0
        var iconColor = 0
        var inactiveColor = 0
        var activeColor: Int
        var radioBackgroundRes = 0
        // Only 0 and 1 have their own branches; any other themeModel gets the third look.
        when (ReadomConfig.instance.themeModel) {
            0 -> {
                iconColor = ContextCompat.getColor(context, 2131099773)
                textColor = ContextCompat.getColor(context, 2131099774)
                inactiveColor = ContextCompat.getColor(context, 2131099776)
                radioBackgroundRes = 2131231357
                radioTextColorRes = 2131100304
                dialogVB.containerLayout.setBackgroundResource(2131230968)
                applySeekBarDrawable(
                    dialogVB.sbBrightness, 2131231340
                )
            }
            1 -> {
                iconColor = ContextCompat.getColor(context, 2131100376)
                textColor = ContextCompat.getColor(context, 2131100377)
                inactiveColor = ContextCompat.getColor(context, 2131100379)
                radioTextColorRes = 2131100306
                radioBackgroundRes = 2131231359
                dialogVB.containerLayout.setBackgroundResource(2131230972)
                applySeekBarDrawable(
                    dialogVB.sbBrightness, 2131231342
                )
            }
            else -> {
                iconColor = ContextCompat.getColor(context, 2131100263)
                textColor = ContextCompat.getColor(context, 2131100264)
                inactiveColor = ContextCompat.getColor(context, 2131100266)
                radioBackgroundRes = 2131231358
                radioTextColorRes = 2131100305
                dialogVB.containerLayout.setBackgroundResource(2131230970)
                applySeekBarDrawable(
                    dialogVB.sbBrightness, 2131231341
                )
            }
        }
        activeColor = ContextCompat.getColor(context, 2131099837)
        dialogVB.switchButton2.setColors(
            activeColor,
            inactiveColor,
            Color.WHITE,
            Color.WHITE
        )
        dialogVB.switchButton1.setColors(
            activeColor,
            inactiveColor,
            Color.WHITE,
            Color.WHITE
        )
        // This call takes the colours in the order (inactive, active), the reverse of the
        // switches' setColors order above.
        dialogVB.seekBar.setColors(inactiveColor, activeColor)
        dialogVB.radioButton1.setBackgroundResource(radioBackgroundRes)
        dialogVB.radioButton2.setBackgroundResource(radioBackgroundRes)
        dialogVB.radioButton3.setBackgroundResource(radioBackgroundRes)
        dialogVB.radioButton4.setBackgroundResource(radioBackgroundRes)
        // The colour state list is applied only on API 23 and later. Below that, the radio text
        // keeps the colours from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val textColorSelect = ContextCompat.getColorStateList(
                context, radioTextColorRes
            )
            dialogVB.radioButton1.setTextColor(textColorSelect)
            dialogVB.radioButton2.setTextColor(textColorSelect)
            dialogVB.radioButton3.setTextColor(textColorSelect)
            dialogVB.radioButton4.setTextColor(textColorSelect)
        }
        // imageView1, 2, 5 and 6 are tinted with iconColor, while imageView3 and 4 take the plain
        // text colour.
        dialogVB.imageView1.setColorFilter(iconColor)
        dialogVB.imageView2.setColorFilter(iconColor)
        dialogVB.imageView5.setColorFilter(iconColor)
        dialogVB.imageView6.setColorFilter(iconColor)
        dialogVB.imageView4.setColorFilter(textColor)
        dialogVB.imageView3.setColorFilter(textColor)
        dialogVB.textView1.setTextColor(textColor)
        dialogVB.textView2.setTextColor(textColor)
    }

    override fun getClassName(): String = "com.solbeno.favread.read.ReadConfigDialog"

    /**
     * The values are sent as text. Font size and font style send their numbers, theme sends
     * themeName, and page mode sends the name from turnModeName.
     */
    interface ReadConfigListener {

        /**
         * type
         * 0 为字体大小
         * 1 为字体类型
         * 2 为主题模式
         * 4 为翻页方式
         */
        fun onReadConfigChange(type: Int, lastValue: String?, nowValue: String?)

        /**
         * 设置是否自动加入书架
         */
        fun onAutoAddLibChange(isOpen: Boolean)

        /**
         * 是否自动调节，阅读状态修改自动调节的时候触发
         */
        fun onAutoStatusChange(isOpen: Boolean)
    }

    companion object
}
