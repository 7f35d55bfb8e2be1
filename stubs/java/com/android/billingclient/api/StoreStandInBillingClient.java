// Stand-in for the Play Store behind Play Billing, which is not here: a BillingClient that connects
// at once and answers unpaid. It owns no purchases and lists no products, and a purchase flow is
// never completed (the listener hears USER_CANCELED). Only a test's own call (setPurchases,
// setProductDetails) may give it a purchase or a product.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StoreStandInBillingClient extends BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<ProductDetails> productDetails = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    public StoreStandInBillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the purchases the store reports as owned. */
    public static synchronized void setPurchases(List<Purchase> owned) {
        purchases.clear();
        purchases.addAll(owned);
    }

    /** For tests only: the products the store lists, from the store's JSON of each. */
    public static synchronized void setProductDetails(List<String> productJson) throws org.json.JSONException {
        productDetails.clear();
        for (String json : productJson) productDetails.add(new ProductDetails(json));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override public int getConnectionState() { return connectionState; }
    @Override public boolean isReady() { return connectionState == ConnectionState.CONNECTED; }

    @Override public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override public void endConnection() { connectionState = ConnectionState.CLOSED; }

    /**
     * Every feature is reported unsupported here, whatever the argument, while Play Billing
     * answers OK for the features the installed Play Store supports.
     */
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    /**
     * Play Billing opens its purchase screen and returns OK once it is launched; here nothing is
     * shown and the canceled result is given at once, on the caller's thread.
     */
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED);
        if (listener != null) listener.onPurchasesUpdated(canceled, null);
        return canceled;
    }

    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list;
        synchronized (StoreStandInBillingClient.class) { list = new ArrayList<>(productDetails); }
        l.onProductDetailsResponse(result(BillingResponseCode.OK), list);
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> list;
        synchronized (StoreStandInBillingClient.class) { list = new ArrayList<>(purchases); }
        l.onQueryPurchasesResponse(result(BillingResponseCode.OK), list);
    }

    /**
     * The product type is ignored: the purchases from setPurchases come back for every type, while
     * Play Billing lists only purchases of the requested type.
     */
    @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        queryPurchasesAsync((QueryPurchasesParams) null, l);
    }

    /**
     * Fails with ITEM_NOT_OWNED even for a purchase given through setPurchases, where Play Billing
     * would acknowledge an owned purchase.
     */
    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
    }

    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        l.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), Collections.emptyList());
    }

    @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), Collections.emptyList());
    }

    @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        l.onSkuDetailsResponse(result(BillingResponseCode.OK), Collections.emptyList());
    }

    @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        l.onBillingConfigResponse(result(BillingResponseCode.BILLING_UNAVAILABLE), null);
    }

    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.BILLING_UNAVAILABLE), null);
    }

    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.BILLING_UNAVAILABLE), null);
    }

    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.BILLING_UNAVAILABLE));
    }

    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.BILLING_UNAVAILABLE));
    }

    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE);
    }
}
