/*
 * Manages the Google Play billing connection for payment flows through one shared atomic state,
 * connectState (0 idle or error, 1 connecting, 2 ready). connect and connectWithoutCheck lead to
 * connectGP, which claims the state with a compare-and-set. It then checks Play Services off the
 * main thread and starts BillingManager with a BillingSetupListener. On success that listener
 * marks the state ready, refreshes products, retries orders and posts the waiting flow step to
 * GpFlowManager.handler. On failure it retries the setup. pendingFlag records that a request was
 * turned away while a connection was in progress.
 */
package com.solbeno.favread.pay

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.gg.isolate.GoogleAuthImpl
import com.solbeno.favread.R
import app.billing2.BillingManager
import app.billing2.FirebaseHolder
import app.billing.callback.ServiceCallback
import app.eldalix.EldaLix
import app.util2.ToastHelper
import app.pay.flow.PayFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object GpFlowConnect {

    // 0 - idle or error
    // 1 - connecting
    // 2 - ready
    private val connectState = AtomicInteger(0)

    // if there is a request during connecting, waiting for callback and retry next step flow
    private val pendingFlag = AtomicBoolean(false)

    /**
     * Each attempt gets its own listener holding the flow step to resume and the retry count, so a
     * retry passes retryCount + 1 and a reconnect after a disconnect starts again at 0.
     */
    private class BillingSetupListener(
        private val billingContext: PayFlow?,
        private val nextFlow: Int,
        private val retryCount: Int,
    ) : ServiceCallback {
        override fun onResult(code: Int, msg: String) {
            EldaLix.warnWithTag(
                "GpBilling",
                "onBillingSetupFinished: rsp=$code, msg=$msg, nextFlow: $nextFlow"
            )
            // Only code 0 counts as success; every other code goes to the retry branch.
            if (code == 0) {
                connectState.set(2) // connected
                GpFlowQueryProducts.refresh()
                GpFlowManager.retryOrdersInBackground()
                // nextFlow 0 means no step is waiting, as with connect(); if a request was turned
                // away while connecting, compareAndSet clears pendingFlag so toast 10 is shown
                // just once.
                if (nextFlow == 0) {
                    if (pendingFlag.compareAndSet(true, false)) {
                        GpFlowManager.handler.post { showGpPayError10() }
                    }
                } else {
                    // The flow resumes by posting nextFlow as a handler message; with a null
                    // billingContext nothing is sent.
                    pendingFlag.set(true)
                    billingContext?.sendFlowMessage(nextFlow)
                }
            } else {
                // Counting from 0, failures at retryCount 0, 1 and 2 retry and the one at 3 gives
                // up, so setup runs at most four times.
                if (retryCount < 3) {
                    EldaLix.errorWithTag("GpBilling", "onBillingSetupFinished, failed and retry")
                    // Back to idle first, or the retry's rejectIfConnecting would take it as connecting.
                    connectState.set(0)
                    connectGP(billingContext, nextFlow, retryCount + 1)
                } else {
                    EldaLix.errorWithTag(
                        "GpBilling",
                        "onBillingSetupFinished, connect over times: $retryCount"
                    )
                    // Giving up returns to idle so a later connect can start over, and the failure
                    // code is reported through trackStep under step "1.1".
                    connectState.set(0)
                    billingContext?.trackStep(
                        -2, "1.1",
                        code.toString(), msg,
                        code)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            EldaLix.warnWithTag("GpBilling", "onBillingServiceDisconnected")
            // getAndSet(0) drops to idle in every case; only when the old state was not connecting
            // is a reconnect posted.
            if (connectState.getAndSet(0) == 1) {
                // GP is connecting
            } else {
                GpFlowManager.handler.post {
                    val topActivity = ActivityUtils.getTopActivity()
                    // The reconnect happens only while a live activity is on top, so a disconnect
                    // with no usable screen does not restart billing.
                    if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed) {
                        return@post
                    }
                    connectGP(billingContext, nextFlow, 0)
                }
            }
        }
    }

    // true - connecting or connected, GP is available
    // false - not connecting, caller should decide next step
    private fun rejectIfConnecting(billingContext: PayFlow?): Boolean {
        // Only the caller that moves the state from 0 to 1 goes on. If the state is 1 or 2, a
        // non-null flow gets pendingFlag set, toast 8 and postResult(0, null, false), and true is
        // returned.
        if (!connectState.compareAndSet(0, 1)) {
            // GP is connecting
            billingContext?.run {
                pendingFlag.set(true)
                GpFlowManager.handler.post { showGpPayError8() }
                postResult(0, null, false)
            }
            val step = connectState.get()
            EldaLix.warnWithTag(
                "GpBilling",
                "GP is ${
                    when (step) {
                        1 -> "connecting"
                        2 -> "connected"
                        else -> "error state"
                    }
                }"
            )
            // GP is available.
            return true
        }
        // The state is now 1, so the caller must either connect or set it back to 0.
        return false
    }

    private fun checkGpAvailable(billingContext: PayFlow?): Boolean {
        // An exception from the Play Services check becomes code 3000 with the exception text, so
        // it is handled like any other non-zero result.
        val (code, msg) = try {
            val avail = GoogleAuthImpl.checkPlayServices(Utils.getApp())
            Pair(avail, GoogleAuthImpl.getErrorMessage(avail))
        } catch (e: Exception) {
            Pair(3000, e.toString())
        }
        // A non-zero code means unavailable: true tells connectGP to stop, after toast 7 and a
        // trackStep under "0.9" for a non-null flow.
        if (code != 0) {
            // GP is not available
            billingContext?.run {
                GpFlowManager.handler.post { showGpPayError7() }
                trackStep(0, "0.9", code.toString(), msg, null, false)
            }
            EldaLix.errorWithTag("GpBilling", "checkGpAvailable, error: $code, $msg")
            return true
        }
        return false
    }

    private fun connectGP(
        billingContext: PayFlow?,
        nextFlow: Int,
        retryCount: Int,
    ) {
        EldaLix.warnWithTag("GpBilling", "connectGP")
        if (rejectIfConnecting(billingContext)) {
            return
        }
        // The check and the connection start run on Dispatchers.Default in a new scope, so
        // connectGP returns at once with the state already at 1.
        CoroutineScope(Dispatchers.Default).launch {
            if (checkGpAvailable(billingContext)) {
                // Back to idle, as after the last failed retry, so a later connect checks again.
                connectState.set(0)
                return@launch
            }
            EldaLix.warnWithTag("GpBilling", "connectGP, real start")
            BillingManager.startConnection(
                BillingSetupListener(billingContext, nextFlow, retryCount))
        }
    }

    /**
     * The flow number becomes the message's what code and the PayFlow its obj, so the handler
     * chooses the step by what.
     */
    private fun PayFlow.sendFlowMessage(flow: Int) {
        GpFlowManager.handler.run {
            sendMessage(obtainMessage(flow, this@sendFlowMessage))
        }
    }

    private fun showGpPayError7() {
        ToastHelper.showText(Utils.getApp().getString(R.string.gp_pay_error_7))
    }

    private fun showGpPayError8() {
        ToastHelper.showText(Utils.getApp().getString(R.string.gp_pay_error_8))
    }

    private fun showGpPayError10() {
        ToastHelper.showText(Utils.getApp().getString(R.string.gp_pay_error_10))
    }

    private fun showGpPayError11() {
        ToastHelper.showText(Utils.getApp().getString(R.string.gp_pay_error_11))
    }

    /**
     * Does nothing unless FirebaseHolder.isEnabled(). If BillingManager is already ready, it only
     * sets state 2 and opens no new connection; otherwise it connects with no flow to resume.
     */
    fun connect() {
        Log.i("GpBilling", "connect, start")
        if (!FirebaseHolder.isEnabled()) {
            return
        }
        if (BillingManager.isReady()) {
            connectState.set(2)
        } else {
            connectWithoutCheck(null, 0)
        }
    }

    fun connectWithoutCheck(billingContext: PayFlow?, nextFlow: Int) {
        Log.i("GpBilling", "connect, startWithoutCheckReady")
        // A null flow always connects; a flow connects only if tryBeginConnect() accepts it, and
        // otherwise gets postResult(-1, null, false) and toast 11.
        if (billingContext == null || billingContext.tryBeginConnect()) {
            connectGP(billingContext, nextFlow, 0)
        } else {
            billingContext.postResult(-1, null, false)
            GpFlowManager.handler.post { showGpPayError11() }
        }
    }
}
