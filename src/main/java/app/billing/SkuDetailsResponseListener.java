/*
 * A deprecated callback receiving an Encodings result and a SkuDetails list that
 * SkuDetailsNotifier may pass as null.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

@Deprecated
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(Encodings encodings, List<SkuDetails> list);
}
