/*
 * Receives purchase updates as a code, JSON text and an optional CopyPurchase list.
 */
package app.billing.callback

import com.gg.isolatebase.billing.CopyPurchase

interface PurchasesUpdateCallback {
    fun onPurchasesUpdate(
        resultCode: Int,
        purchaseJson: String,
        purchaseList: List<CopyPurchase>?
    )
}
