package com.solbeno.favread.router

import android.app.Activity
import b.o.a0
import com.solbeno.favread.util.ProguardKeep

/**
 * 前置检查模块定义
 */
abstract class BaseCheckModule : ProguardKeep {
    abstract val name: String

    /**
     * Returns nothing; the outcome is handed back only through flag.
     */
    abstract fun check(activity: Activity, flag: a0<Boolean>)
}
