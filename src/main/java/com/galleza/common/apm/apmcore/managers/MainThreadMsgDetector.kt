package com.galleza.common.apm.apmcore.managers

import android.os.Looper
import android.util.Printer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the messages of the main looper through its message logging. Looper prints a line
 * starting with ">>>>>" before it dispatches a message and one starting with "<<<<<" after; each
 * is handed to the registered listeners and observers.
 */
object MainThreadMsgDetector {

    interface Listener {
        fun onDispatchStart(msg: String)

        fun onDispatchEnd(msg: String)
    }

    interface MainThreadMsgObserver {
        fun onMessageStart(msg: String)

        fun onMessageEnd(msg: String)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val observers = CopyOnWriteArrayList<MainThreadMsgObserver>()

    @Volatile
    private var started = false

    private val printer = Printer { line ->
        if (line.startsWith(">>>>>")) {
            listeners.forEach { it.onDispatchStart(line) }
            observers.forEach { it.onMessageStart(line) }
        } else if (line.startsWith("<<<<<")) {
            listeners.forEach { it.onDispatchEnd(line) }
            observers.forEach { it.onMessageEnd(line) }
        }
    }

    @Synchronized
    fun start() {
        if (started) return
        started = true
        Looper.getMainLooper().setMessageLogging(printer)
    }

    fun register(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun addObserver(observer: MainThreadMsgObserver) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: MainThreadMsgObserver) {
        observers.remove(observer)
    }
}
