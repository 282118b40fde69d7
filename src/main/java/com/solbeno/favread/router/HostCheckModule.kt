/*
 * Checks that the dynamic domain list is ready and reports the result through the caller's flag.
 * If it is ready, the flag is set to false at once. Otherwise a DomainListener is registered and
 * the lookup is stopped and restarted. The listener later sets the flag to true if the lookup
 * stops, or to false after it finishes and the app-ready hook has run. In both cases the listener
 * unregisters itself from DynamicDomain.
 */
package com.solbeno.favread.router

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.galleza.common.dynamicdomain.DynamicDomain
import com.solbeno.favread.util.ProguardKeep
import app.bradanex.dynamicdomain.DomainListener as DomainUpdateListener
import app.trace.TraceLogger
import app.startup2.ComponentCenter
import app.util2.ToastHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HostCheckModule : BaseCheckModule(), ProguardKeep {
    companion object {
        const val NAME = "host"
    }

    override fun getName(): String {
        TraceLogger.mark("otiicb1_1693364401485")
        TraceLogger.mark("otiicb1_1693364401485")
        return NAME
    }

    override fun check(activity: Activity, nextFlag: MutableLiveData<Boolean>) {
        val instance = DynamicDomain
        if (instance.isReady()) {
            nextFlag.value = false
        } else {
            val listener = DomainListener(nextFlag)
            instance.addUpdateListener(listener)
            // The listener is added before the restart, so events from the restarted lookup reach
            // it.
            instance.stop()
            instance.start()
        }
        TraceLogger.trace("mugiba0_1693364401485")
    }

    /**
     * Holds the caller's flag; only onStop and onFinish act, and the other callbacks just call the
     * interface defaults.
     */
    internal class DomainListener(val nextFlag: MutableLiveData<Boolean>) : DomainUpdateListener {
        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()

            // A stopped lookup shows a toast and passes true instead of continuing. The lookup
            // stops on a background thread, so the flag is posted.
            ToastHelper.showText("Config failed, please reenter this page")

            nextFlag.postValue(true)

            DynamicDomain.removeUpdateListener(this)
            TraceLogger.record("eqisyd3_1693364401526")
        }

        override fun onFailure(host: String, requestType: Long, throwable: Throwable?) {
            super.onFailure(host, requestType, throwable)
        }

        override fun onResponse(host: String, code: Int, requestType: Long, result: String) {
            super.onResponse(host, code, requestType, result)
            TraceLogger.trace("hotdia0_1693364401526")
        }

        override fun onRetry() {
            super.onRetry()
        }

        override fun onDomainsChanged(domains: Map<String, String>) {
            super.onDomainsChanged(domains)
        }

        override fun onFinish() {
            // MainScope runs the block on the main thread, where LiveData value may be set, and
            // ComponentCenter.onAppReady runs before the flag becomes false.
            MainScope().launch {
                TraceLogger.mark("gundfb1_1693364401547")
                TraceLogger.note("pjltoc2_1693364401547")
                ComponentCenter.onAppReady()

                nextFlag.value = false
            }

            // Removal happens right away, before the launched block has run.
            DynamicDomain.removeUpdateListener(this)
            TraceLogger.trace("vtkfta0_1693364401526")
        }
    }
}
