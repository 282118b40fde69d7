/*
 * Presents a bottom sheet with camera, album and cancel choices and hands the picked action to a
 * subclass. CommonDialog calls configWindow while constructing, which stretches the window to full
 * width and pins it to the bottom. onCreate then wires the three views from the binding to
 * onClick. onClick routes each id to onCameraClick or onAlbumClick and dismisses afterwards.
 * Subclasses supply only the two callbacks.
 */
package com.solbeno.favread.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.ui.R
import com.solbeno.favread.ui.databinding.DialogAccessPhotoBinding

abstract class AccessPhotoDialog(context: Context) : CommonDialog<DialogAccessPhotoBinding>(context, R.style.BottomShowDialog),
    View.OnClickListener, ClassNameProvider {
    override fun getViewBinding(): DialogAccessPhotoBinding {
        TraceLogger.record("kcaupc2_1693364399199")
        return DialogAccessPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Runs from the CommonDialog constructor, before this class's own setup, so it touches only
     * the passed window; width fills the screen and height follows the content.
     */
    override fun configWindow(window: Window) {
        TraceLogger.trace("hseiod3_1693364399199")
        window.attributes.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = it
        }
        window.setGravity(Gravity.BOTTOM)
        TraceLogger.trace("hseiod3_1693364399199")
    }

    override fun onClick(v: View?) {
        TraceLogger.mark("ilxina0_1693364399199")
        // The callback runs before dismissal, so it still sees a live dialog; cancel skips the
        // callbacks, and any other id or a null view does nothing.
        when (v?.id) {
            R.id.tx_camera -> {
                onCameraClick()
                DialogHelper.dismissSafely(this)
            }

            R.id.tx_album -> {
                onAlbumClick()
                DialogHelper.dismissSafely(this)
            }

            R.id.tx_cancel -> {
                DialogHelper.dismissSafely(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogVB.apply {
            ClickGlobalListener.attachClickListener(txAlbum, this@AccessPhotoDialog)
            ClickGlobalListener.attachClickListener(txCamera, this@AccessPhotoDialog)
            ClickGlobalListener.attachClickListener(txCancel, this@AccessPhotoDialog)
        }
    }

    /**
     * 点击相机
     */
    abstract fun onCameraClick()

    /**
     * 点击相册
     */
    abstract fun onAlbumClick()

    override fun getClassName(): String {
        return "com.solbeno.favread.ui.dialog.AccessPhotoDialog"
    }
}
