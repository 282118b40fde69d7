/*
 * A callback given an Encodings result and a Purchase list; BillingClientImpl hands it to its
 * controller.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(Encodings encodings, List<Purchase> list);
}
