/*
 * Shows a BubbleLayout, a bubble with an arrow, in a dialog window placed below an anchor and
 * centred on it. onCreate puts anchorView inside the bubble, measures the bubble and positions the
 * window through updateLayout. It then registers a global layout listener that repeats
 * updateLayout whenever the bubble's measured size changes. setAnchor records the anchor's size
 * and screen location; it repositions at once only after onCreate, and before that onCreate's
 * first updateLayout uses what it stored. Show and dismiss are reported to DialogTracker.
 */
package com.solbeno.favread.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import app.trace.ui.ClassNameProvider
import app.trace.ui.DialogTracker
import app.ui.window.DialogHelper
import app.util2.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import com.solbeno.favread.R

class BubbleDialog(context: Context) :
    Dialog(context, R.style.CustomDialog), ClassNameProvider {

    /**
     * Added inside the bubble as its content in onCreate; the position comes from setAnchor, not
     * from this view.
     */
    private var anchorView: View? = null

    var screenWidth = 0
    var screenHeight = 0
    /**
     * Top of the activity's visible frame, read once at construction and subtracted from the
     * window's y; it is 0 when the context is not an Activity.
     */
    private var statusBarHeight = 0

    private var bubbleLayout: BubbleLayout = BubbleLayout(context) // 创建BubbleLayout实例
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var sideMargin = dpToPx(12) // 设置左右边距为12dp
    /**
     * Only its width and height are used; while it is null, updateLayout leaves the window's x and
     * y untouched.
     */
    private var anchorRect: Rect? = null
    private val anchorLocation = IntArray(2)

    //宽高
    private var width = 0
    private var height = 0

    //箭头的偏移量
    private var lookOffset = 0

    //layout偏移量
    private var xOffset = 0
    /**
     * Gap in pixels between the anchor's bottom and the window; replaced by marginOverride when
     * that is non-zero.
     */
    private var yOffset = 20

    //箭头位置
    private var lookPosition = 0

    private var marginOverride = 0

    /**
     * Window x centres the bubble on the anchor: an anchor at x 100 and 40 wide with a bubble 200
     * wide gives 100 + 20 - 100 = 20. The arrow is then placed relative to the bubble's left edge;
     * in the last branch that is 100 - 20 + 20 minus half the arrow width, which is the bubble's
     * centre.
     */
    private fun updateLayout() {
        window ?: return
        window?.setGravity(Gravity.TOP or Gravity.LEFT)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        if (width != 0) {
            layoutParams?.width = width
        }
        if (height != 0) {
            layoutParams?.height = height
        }
        if (sideMargin != 0) {
            (bubbleLayout.layoutParams as? FrameLayout.LayoutParams)?.apply {
                leftMargin = sideMargin
                rightMargin = sideMargin
            }.let {
                bubbleLayout.layoutParams = it
            }
        }
        anchorRect?.let { anchor ->
            val x = anchorLocation[0] + anchor.width() / 2 - bubbleLayout.measuredWidth / 2 + xOffset
            layoutParams?.x = x
            // Full-width bubble: it starts sideMargin from the screen edge, so the arrow is
            // measured from there.
            if (sideMargin != 0 && width == ViewGroup.LayoutParams.MATCH_PARENT) {
                bubbleLayout.setLookPosition(
                    anchorLocation[0] - sideMargin + anchor.width() / 2 - bubbleLayout.getLookWidth() / 2 + lookOffset
                )
            } else if (x <= 0) {
                // The bubble would start off the left edge, so the arrow is measured from screen x
                // 0.
                bubbleLayout.setLookPosition(
                    anchorLocation[0] + anchor.width() / 2 - bubbleLayout.getLookWidth() / 2 + lookOffset
                )
            } else if ((x + bubbleLayout.measuredWidth) > screenWidth) {
                // The bubble would pass the right edge, so its left edge is taken as screenWidth
                // minus its width.
                bubbleLayout.setLookPosition(
                    anchorLocation[0] - (screenWidth - bubbleLayout.measuredWidth) + anchor.width() / 2 + lookOffset
                )
            } else {
                bubbleLayout.setLookPosition(
                    anchorLocation[0] - x + anchor.width() / 2 - bubbleLayout.getLookWidth() / 2
                )
            }
            Log.d("TAG--onGlobalLayout", "setLookPosition: $lookPosition")
            if (marginOverride != 0) {
                yOffset = marginOverride
            }
            // Example: anchor top 300, height 40, yOffset 20 and status bar 60 give y = 300.
            layoutParams?.y = anchorLocation[1] + anchor.height() + yOffset - statusBarHeight
        }

        window?.run {
            bubbleLayout.invalidate()
            setAttributes(layoutParams)
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        // A non-cancelable bubble also stops its window taking focus, so key events go to the
        // window behind it.
        if (!cancelable) {
            window ?: return
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        super.setCancelable(cancelable)
    }

    override fun dismiss() {
        // The listener is removed before the window goes away, so no further updateLayout runs for
        // this dialog.
        bubbleLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.dismiss()
        DialogTracker.onDialogDismissed(this)
    }

    private var dismissOnClick = false

    fun setAnchorView(anchorView: View?) {
        this.anchorView = anchorView
    }

    fun setSideMargin(margin: Int) {
        this.sideMargin = margin
    }

    fun clearDimBehind() {
        window ?: return
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun getStatusBarHeight(context: Context): Int {
        if (context is Activity) {
            val visibleFrame = Rect()
            // 获取Window的decorView对象
            context.window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
            return visibleFrame.top
        }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        anchorView?.apply {
            bubbleLayout.addView(this)
        }
        setContentView(bubbleLayout)
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        prepareBubble()
        // UNSPECIFIED specs measure the bubble at its natural size, so measuredWidth is set for
        // the first updateLayout before any layout pass has run.
        bubbleLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        updateLayout()
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Both start at 0, so the first layout with a non-zero size always repositions; later
            // passes reposition only when the measured size changes.
            var lastWidth = 0
            var lastHeight = 0

            override fun onGlobalLayout() {
                if (lastWidth == bubbleLayout.measuredWidth && lastHeight == bubbleLayout.measuredHeight) {
                    return
                }
                updateLayout()
                lastWidth = bubbleLayout.measuredWidth
                lastHeight = bubbleLayout.measuredHeight
            }
        }
        bubbleLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        bubbleLayout.setOnClickEdgeListener(object : BubbleLayout.OnClickEdgeListener {
            override fun onClickEdge() {
                if (dismissOnClick) {
                    DialogHelper.dismissSafely(this@BubbleDialog)
                }
            }
        })
    }

    private fun refreshPosition() {
        // layoutListener is assigned only in onCreate, so a dialog not yet created is not
        // repositioned here.
        if (layoutListener != null) {
            prepareBubble()
            updateLayout() // 计算气泡位置
        }
    }

    fun setBubbleColor(color: Int) {
        bubbleLayout.setBubbleColor(color)
    }

    fun setAnchor(view: View) {
        // Takes the view's current size and screen location, so the view must already be laid out
        // to give non-zero values.
        anchorRect = Rect(0, 0, view.width, view.height)
        view.getLocationOnScreen(anchorLocation)
        refreshPosition()
    }

    fun prepareBubble() {
        bubbleLayout.prepare()
    }

    override fun show() {
        super.show()
        DialogTracker.onDialogShown(this)
    }

    override fun getClassName(): String = "com.solbeno.favread.views.BubbleDialog"

    init {
        statusBarHeight = getStatusBarHeight(context)
    }

}
