/*
 * Receives a result code, purchases as JSON text and an optional CopyPurchase list.
 */
package app.billing.callback

import com.gg.isolatebase.billing.CopyPurchase

interface PurchasesCallback {
    fun onPurchasesResult(
        resultCode: Int,
        purchaseJson: String,
        purchaseList: List<CopyPurchase>?
    )
}
