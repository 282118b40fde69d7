/*
 * Declares a named check that runs against an activity and reports its result through the given
 * flag.
 */
package com.solbeno.favread.router

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.util.ProguardKeep

/**
 * 前置检查模块定义
 */
abstract class BaseCheckModule : ProguardKeep {
    abstract fun getName(): String

    abstract fun check(activity: Activity, flag: MutableLiveData<Boolean>)
}
