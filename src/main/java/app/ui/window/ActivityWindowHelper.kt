/*
 * Swaps an Activity's window, only on API 23 or lower, for a WindowProxy that forwards almost
 * every call to the real window but refuses every feature request, and can swap the real one back.
 * wrapWindow builds the proxy around activity.window and passes it to replaceWindow, which writes
 * Activity's private mWindow field by reflection, so activity.window then returns the proxy.
 * restoreOriginalWindow reads the proxy's originWindow and writes it back through the same field,
 * so it has an effect only after wrapWindow. requestFeatureSafely is a separate guard that refuses
 * feature requests for one activity class, matched by name.
 */
package app.ui.window

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.InputQueue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.trace.TraceLogger
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityWindowHelper {
    @JvmStatic
    fun restoreOriginalWindow(activity: Activity) {
        // SDK_INT <= M means API 23 or lower. On 23 the restore runs, and on 24 or higher it does
        // nothing, which matches the gate in wrapWindow.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // Only a WindowProxy is unwrapped. If the window is already the original, nothing
            // changes, so a second restore has no effect.
            if (activity.window is WindowProxy) {
                // The explicit cast is needed because activity.window is a getter call, and Kotlin
                // does not smart-cast it after the is check.
                replaceWindow(activity,
                    (activity.window as WindowProxy).originWindow
                )
            }
        }
    }

    /**
     * Replaces the activity's window with a proxy that ignores feature requests (Android 6 and below).
     * @param activity
     */
    @JvmStatic
    fun wrapWindow(activity: Activity) {
        TraceLogger.record("qabcfb1_1693364403827")
        TraceLogger.touch("tgwsbc2_1693364403827")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // A null window skips the swap. Each call wraps whatever window is current, so calling
            // wrapWindow twice nests one proxy in another, and one restoreOriginalWindow call then
            // removes only the outer layer.
            activity.window?.let {
                replaceWindow(activity,
                    WindowProxy(it, activity)
                )
            }
        }
    }

    /**
     * Window features are not requested for the AdActivity on Android 6 and below.
     */
    @JvmStatic
    fun requestFeatureSafely(activity: Activity, featureId: Int): Boolean {
        TraceLogger.touch("tvyfdc2_1693364403827")
        // The match is on the exact runtime class name as a string, so a subclass with a different
        // name is not matched, and no compile-time reference to the ads library is needed. For
        // that activity on API 23 or lower, false is returned without touching the window.
        if (activity::class.java.name == "com.google.android.gms.ads.AdActivity" && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return false
        }
        // Activity.requestWindowFeature asks getWindow(), so while a WindowProxy is installed this
        // also returns false, because the proxy refuses every feature.
        return activity.requestWindowFeature(featureId)
    }


    /**
     * Sets the activity's private mWindow field through reflection.
     * @param activity
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun replaceWindow(activity: Activity, window: Window) {
        try {
            // getDeclaredField searches only Activity itself, where mWindow is declared, so this
            // works for any subclass. A missing field or an access refusal throws and is caught
            // below.
            val mWindowField: Field = Activity::class.java.getDeclaredField("mWindow")
            mWindowField.isAccessible = true
            // Kotlin's index assignment on a Field calls Field.set(activity, window), which
            // changes what getWindow() returns from then on.
            mWindowField[activity] = window
        } catch (e: Throwable) {
            // Any Throwable is printed and swallowed, so a failed swap leaves the old window in
            // place and gives the caller no signal. The trace calls below run either way.
            e.printStackTrace()
        }
        TraceLogger.note("tbbbid3_1693364403827")
        TraceLogger.record("sbcqkb1_1693364403827")
    }

    /**
     * Extends Window with the activity as its context and forwards each overridden method to
     * originWindow. Inherited concrete Window methods that are not overridden, such as flag and
     * attribute setters, act on the proxy's own base-class state rather than on the original's.
     */
    class WindowProxy(val originWindow: Window, act: Activity) : Window(act) {
        init {
            // Copies the original's callback so that getCallback() on the proxy returns the same
            // object. A callback set later on either window is not copied across.
            this.callback = originWindow.callback
        }

        override fun takeSurface(callback: SurfaceHolder.Callback2?) {
            originWindow.takeSurface(callback)
        }

        /**
         * The superDispatch methods forward key, touch, trackball and generic motion events, so
         * the original window's view hierarchy still receives input that the activity dispatches
         * through the proxy.
         */
        override fun superDispatchKeyEvent(event: KeyEvent?): Boolean {
            return originWindow.superDispatchKeyEvent(event)
        }

        override fun closePanel(featureId: Int) {
            originWindow.closePanel(featureId)
        }

        override fun onActive() {
            // onActive is hidden, so it is invoked on the original window through reflection
            try {
                val onActiveMethod: Method = Window::class.java.getDeclaredMethod("onActive")
                onActiveMethod.isAccessible = true
                // invoke dispatches virtually, so the concrete window class's onActive runs on
                // originWindow. Any failure is dropped without logging, unlike in replaceWindow,
                // which prints it.
                onActiveMethod.invoke(originWindow)
            } catch (t: Throwable) {
            }
        }

        override fun invalidatePanelMenu(featureId: Int) {
            originWindow.invalidatePanelMenu(featureId)
        }

        override fun setNavigationBarColor(color: Int) {
            originWindow.navigationBarColor = color
        }

        override fun takeKeyEvents(get: Boolean) {
            originWindow.takeKeyEvents(get)
        }

        override fun isFloating(): Boolean {
            return originWindow.isFloating
        }


        override fun setBackgroundDrawable(drawable: Drawable?) {
            originWindow.setBackgroundDrawable(drawable)
        }

        override fun openPanel(featureId: Int, event: KeyEvent?) {
            originWindow.openPanel(featureId, event)
        }

        override fun getCurrentFocus(): View? {
            TraceLogger.note("nobctd3_1693364403821")
            TraceLogger.note("oteoad3_1693364403821")
            return originWindow.currentFocus
        }

        override fun superDispatchTouchEvent(event: MotionEvent?): Boolean {
            return originWindow.superDispatchTouchEvent(event)
        }

        override fun setFeatureDrawableUri(featureId: Int, uri: Uri?) {
            originWindow.setFeatureDrawableUri(featureId, uri)
        }

        override fun setContentView(view: View?) {
            originWindow.setContentView(view)
        }

        override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
            originWindow.setContentView(view, params)
        }

        override fun setVolumeControlStream(streamType: Int) {
            originWindow.volumeControlStream = streamType
        }

        override fun performPanelIdentifierAction(featureId: Int, id: Int, flags: Int): Boolean {
            return originWindow.performPanelIdentifierAction(featureId, id, flags)
        }

        override fun restoreHierarchyState(savedInstanceState: Bundle?) {
            originWindow.restoreHierarchyState(savedInstanceState)
        }

        override fun superDispatchTrackballEvent(event: MotionEvent?): Boolean {
            return originWindow.superDispatchTrackballEvent(event)
        }

        override fun performPanelShortcut(
            featureId: Int,
            keyCode: Int,
            event: KeyEvent?,
            flags: Int,
        ): Boolean {
            return originWindow.performPanelShortcut(featureId, keyCode, event, flags)
        }

        override fun setFeatureInt(featureId: Int, value: Int) {
            originWindow.setFeatureInt(featureId, value)
        }

        override fun setContentView(layoutResID: Int) {
            TraceLogger.note("abaxrd3_1693364403820")
            originWindow.setContentView(layoutResID)
            TraceLogger.note("abaxrd3_1693364403820")
        }

        override fun closeAllPanels() {
            originWindow.closeAllPanels()
        }

        override fun getLayoutInflater(): LayoutInflater {
            return originWindow.layoutInflater
        }

        override fun setTitleColor(titleColor: Int) {
            originWindow.setTitleColor(titleColor)
        }

        override fun setTitle(title: CharSequence?) {
            originWindow.setTitle(title)
        }

        override fun getNavigationBarColor(): Int {
            return originWindow.navigationBarColor
        }

        override fun setChildDrawable(featureId: Int, drawable: Drawable?) {
            originWindow.setChildDrawable(featureId, drawable)
        }

        override fun setResizingCaptionDrawable(drawable: Drawable?) {
            originWindow.setResizingCaptionDrawable(drawable)
        }

        override fun superDispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
            return originWindow.superDispatchKeyShortcutEvent(event)
        }

        override fun takeInputQueue(callback: InputQueue.Callback?) {
            TraceLogger.note("gowbcd3_1693364403821")
            TraceLogger.mark("tbmvra0_1693364403821")
            originWindow.takeInputQueue(callback)
        }

        override fun setChildInt(featureId: Int, value: Int) {
            originWindow.setChildInt(featureId, value)
        }

        override fun getStatusBarColor(): Int {
            return originWindow.statusBarColor
        }

        override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
            originWindow.addContentView(view, params)
        }

        /**
         * The proxy has no decor of its own. Views set through setContentView and reached through
         * this decor view belong to the original window.
         */
        override fun getDecorView(): View {
            return originWindow.decorView
        }

        override fun peekDecorView(): View? {
            return originWindow.peekDecorView()
        }

        override fun isShortcutKey(keyCode: Int, event: KeyEvent?): Boolean {
            return originWindow.isShortcutKey(keyCode, event)
        }

        override fun setDecorCaptionShade(decorCaptionShade: Int) {
            originWindow.setDecorCaptionShade(decorCaptionShade)
        }

        override fun getVolumeControlStream(): Int {
            return originWindow.volumeControlStream
        }

        override fun setStatusBarColor(color: Int) {
            originWindow.statusBarColor = color
        }

        override fun onConfigurationChanged(newConfig: Configuration?) {
            originWindow.onConfigurationChanged(newConfig)
        }

        /**
         * This is the only method that is not forwarded. Every feature request returns false and
         * never reaches originWindow, so the original's features stay as they were when the proxy
         * was installed.
         */
        override fun requestFeature(featureId: Int): Boolean {
            return false
        }

        override fun performContextMenuIdentifierAction(id: Int, flags: Int): Boolean {
            return originWindow.performContextMenuIdentifierAction(id, flags)
        }

        /**
         * State is saved from the original's views, and restoreHierarchyState writes it back into
         * them.
         */
        override fun saveHierarchyState(): Bundle? {
            return originWindow.saveHierarchyState()
        }

        override fun superDispatchGenericMotionEvent(event: MotionEvent?): Boolean {
            return originWindow.superDispatchGenericMotionEvent(event)
        }

        override fun setFeatureDrawableAlpha(featureId: Int, alpha: Int) {
            originWindow.setFeatureDrawableAlpha(featureId, alpha)
        }

        override fun setFeatureDrawable(featureId: Int, drawable: Drawable?) {

            originWindow.setFeatureDrawable(featureId, drawable)
        }

        override fun setFeatureDrawableResource(featureId: Int, resId: Int) {
            originWindow.setFeatureDrawableResource(featureId, resId)
        }

        override fun togglePanel(featureId: Int, event: KeyEvent?) {
            originWindow.togglePanel(featureId, event)
        }

        // Abstract in the platform's Window though hidden from the public SDK; forwarded like the rest.
        override fun alwaysReadCloseOnTouchAttr() {
            originWindow.alwaysReadCloseOnTouchAttr()
        }

        override fun clearContentView() {
            originWindow.clearContentView()
        }

        override fun onMultiWindowModeChanged() {
            originWindow.onMultiWindowModeChanged()
        }

        override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
            originWindow.onPictureInPictureModeChanged(isInPictureInPictureMode)
        }
    }
}
