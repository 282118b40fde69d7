/*
 * A single-method callback receiving an Encodings result and a list of Purchase objects.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseResponseListener {
    void onPurchasesResponse(Encodings encodings, List<Purchase> list);
}
