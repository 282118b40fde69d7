/*
 * Replaces the app's Play billing client with a fake one for tests. install() puts it into
 * BillingManager.INSTANCE's billingClient field, and refusing() also makes every connection fail
 * with BILLING_UNAVAILABLE. queryProductDetailsAsync answers with the three ids in PRODUCTS.
 * launchBillingFlow records the account and profile ids the app passed, then posts a purchase
 * carrying them to BillingManager's purchase listener on the main looper. Tests afterwards read
 * launchedAccount, launchedProfile, consumed and connections.
 */
package com.solbeno.favread;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import app.billing2.BillingManager;
import app.pay.flow.GpBillingManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Play side answering paid, set by the tests alone (the app's billing client answers unpaid), or
 * {@link #refusing()}, refusing each connection as a device without the Play Store does:
 * it knows the stand-in server's products, and answers a launch as Play does, with a purchased
 * purchase that carries the launch's obfuscated account and profile ids back to the app's listener.
 */
final class PaidBilling extends BillingClient {

    /**
     * queryProductDetailsAsync returns all three ids whatever it is asked for, and every launch
     * buys PRODUCTS[0].
     */
    static final String[] PRODUCTS = {"favread.coins.100", "favread.coins.500", "favread.coins.1000"};

    /**
     * Tokens in the order consumeAsync received them; a repeated token is added again.
     */
    final List<String> consumed = new ArrayList<>();
    /**
     * Overwritten by each launchBillingFlow; null until the first launch.
     */
    String launchedAccount, launchedProfile;
    /**
     * Set only by refusing(); it decides startConnection's answer, isReady and getConnectionState.
     */
    private boolean refuses;
    /** How many times the app asked to connect. */
    volatile int connections;

    /** Puts this client in place of the one BillingManager.init built. */
    static PaidBilling install() throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its access modifier; set
        // writes it on the singleton instance.
        PaidBilling client = new PaidBilling();
        Field f = BillingManager.class.getDeclaredField("billingClient");
        f.setAccessible(true);
        f.set(BillingManager.INSTANCE, client);
        return client;
    }

    /**
     * The client is installed first and only then marked as refusing.
     */
    static PaidBilling refusing() throws Exception {
        PaidBilling client = install();
        client.refuses = true;
        return client;
    }

    /**
     * A new OK result is built on each call.
     */
    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    private static ProductDetails product(String id) throws Exception {
        // The JSON-taking constructor is not public, hence setAccessible.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        // The id is pasted into the JSON unescaped, so it must not contain a quote or backslash;
        // each product costs 990000 micros, that is 0.99 USD, shown as "$0.99".
        return c.newInstance("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"" + id + "\",\"name\":\"" + id
                + "\",\"description\":\"\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":990000,"
                + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\",\"offerIdToken\":\"offer\"}}");
    }

    /** The String field of BillingFlowParams that the builder's setter fills (the fields have no public getters). */
    private static String field(BillingFlowParams params, boolean profile) throws Exception {
        // Builds a probe with the known values "account" and "profile", so the loop can find which
        // field holds each one.
        BillingFlowParams probe = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product(PRODUCTS[0])).build()))
                .setObfuscatedAccountId("account").setObfuscatedProfileId("profile").build();
        // Scans the non-static String fields. The field that holds "profile" in the probe is read
        // from params; for example it yields the order id the app passed as profile. If no field
        // matches, it throws.
        for (Field f : BillingFlowParams.class.getDeclaredFields()) {
            if (f.getType() == String.class && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                if ((profile ? "profile" : "account").equals(f.get(probe))) return (String) f.get(params);
            }
        }
        throw new IllegalStateException("no such field");
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        try {
            // Each call builds its own probe, so a launch builds two.
            launchedAccount = field(params, false);
            launchedProfile = field(params, true);
            // purchaseState 0 marks the purchase as purchased. The token is always "token-1", so
            // each consume adds that same token. A null id becomes the text "null" in the JSON.
            String json = "{\"orderId\":\"GPA.0000-0000\",\"packageName\":\"" + activity.getPackageName()
                    + "\",\"productId\":\"" + PRODUCTS[0] + "\",\"productIds\":[\"" + PRODUCTS[0] + "\"],\"purchaseTime\":1,"
                    + "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false,"
                    + "\"obfuscatedAccountId\":\"" + launchedAccount + "\",\"obfuscatedProfileId\":\"" + launchedProfile + "\"}";
            // Purchase parses the JSON here; a parse failure falls into the outer catch.
            Purchase purchase = new Purchase(json, "signature");
            // Play answers the launch through the listener that BillingManager.init registered
            Method listener = BillingManager.class.getDeclaredMethod("notifyPurchaseHistory",
                    app.billing.callback.PurchasesUpdateCallback.class, BillingResult.class, List.class);
            listener.setAccessible(true);
            // Posting makes the purchase arrive after launchBillingFlow has returned, as Play
            // answers asynchronously; under Robolectric it runs only when the main looper is run.
            // A reflection failure is thrown on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    // GpBillingManager.INSTANCE fills the PurchasesUpdateCallback parameter.
                    listener.invoke(BillingManager.INSTANCE, GpBillingManager.INSTANCE, ok(), List.of(purchase));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (Exception e) {
            // Wrapped as unchecked because the override cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }
        // OK even when refusing, and before the purchase is delivered.
        return ok();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // A fresh list on each call, answered synchronously on the caller's thread.
        List<ProductDetails> list = new ArrayList<>();
        try {
            for (String id : PRODUCTS) list.add(product(id));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        listener.onProductDetailsResponse(ok(), list);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // Recorded before the listener runs, so the token is already in the list when the app
        // reacts.
        consumed.add(params.getPurchaseToken());
        listener.onConsumeResponse(ok(), params.getPurchaseToken());
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // No owned purchases, so earlier launches are never handed back.
        listener.onQueryPurchasesResponse(ok(), Collections.emptyList());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Always succeeds and records nothing.
        listener.onAcknowledgePurchaseResponse(ok());
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Counts refused attempts too; tests compare the count before and after an action.
        connections++;
        // Answers synchronously inside the call.
        listener.onBillingSetupFinished(refuses ? BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build() : ok());
    }

    @Override
    public boolean isReady() {
        return !refuses;
    }

    @Override
    public int getConnectionState() {
        return refuses ? ConnectionState.DISCONNECTED : ConnectionState.CONNECTED;
    }

    /**
     * Does nothing, so the state that refuses set stays.
     */
    @Override
    public void endConnection() {
    }

    // not used by the app

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported as supported.
        return ok();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
        // This and the following unused methods throw, so a call that reaches them fails the test
        // instead of answering.
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
        throw new UnsupportedOperationException();
    }
}
