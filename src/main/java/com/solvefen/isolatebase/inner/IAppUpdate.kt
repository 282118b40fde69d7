/*
 * Abstract contract for update handlers, with the request code, log tag and the two type codes
 * that checkUpdate compares against; @Keep exempts it from code shrinking.
 */
package com.solvefen.isolatebase.inner

import android.content.Intent
import androidx.annotation.Keep

@Keep
abstract class IAppUpdate {

    companion object {
        const val MY_REQUEST_CODE = 539100704
        const val TAG = "AppUpdate"
        const val TYPE_FLEXIBLE = 3
        const val TYPE_IMMEDIATE = 4
    }

    abstract fun checkUpdate(updateType: Int)
    abstract fun installApp()
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
