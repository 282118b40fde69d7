/*
 * Finds the AppCompatActivity behind a View or Context by peeling off theme wrappers. The
 * launchActivity and setTitleBar extensions also get plain-function forms that take the receiver
 * as their first argument.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper
import app.trace.TraceLogger
import com.solbeno.favread.databinding.LayoutTitleBarBinding

fun View.getActivityFromView(): AppCompatActivity? {
    TraceLogger.record("bqhtga0_1693364403345")
    return getActivityFromContext(this.context)
}

fun getActivityFromContext(context: Context?): AppCompatActivity? {
    TraceLogger.track("konpkb1_1693364403345")
    var ctx = context
    var activity: AppCompatActivity? = null
    // AppCompatActivity must be tested first, because every Activity is itself a
    // ContextThemeWrapper. The appcompat wrapper needs its own branch since it does not extend the
    // framework one. Null, an application context or any other wrapper ends the walk with null.
    while (true) {
        when (ctx) {
            is AppCompatActivity -> {
                activity = ctx
                break
            }
            is AppCompatContextThemeWrapper -> ctx = ctx.baseContext
            is ContextThemeWrapper -> ctx = ctx.baseContext
            else -> break
        }
    }
    TraceLogger.track("konpkb1_1693364403345")
    return activity
}

/**
 * Context.launchActivity and Activity.setTitleBar for callers that pass the context or activity as the
 * first argument.
 */
fun <T : Activity> launchActivity(context: Context, clz: Class<T>) = context.launchActivity(clz)

fun <T : Activity> setTitleBar(activity: T, titleBarBinding: LayoutTitleBarBinding, title: String) =
    activity.setTitleBar(titleBarBinding, title)
