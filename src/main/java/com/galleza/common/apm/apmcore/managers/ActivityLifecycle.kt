package com.galleza.common.apm.apmcore.managers

/** The lifecycle events of an Activity that AppLifecycleManager passes to ActivityListeners. */
enum class ActivityLifecycle {
    Created, Started, Resumed, Paused, Stopped, Destroyed
}
