/*
 * Declares the contract for billing and subscription state: reading state and billing events,
 * refreshing and restoring purchases, starting billing and purchase flows, and logging feature
 * use.
 */
package app.monetization2;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import app.billing.BillingEvent;

import java.util.List;

import flow.StateStream;

import org.jetbrains.annotations.NotNull;

import purchase.PurchaseProduct;

import app.monetization.BoardAction;

/**
 * Repository interface for managing monetization data and states.
 */
public interface MonetizationRepository {

    @NotNull
    StateStream getState();

    void setPremium(boolean premium);

    /**
     * Returns a boxed Boolean, so a caller that unboxes it must handle null.
     */
    Boolean isProductOwned(String sku);

    @NotNull
    LiveData<BillingEvent> getMonetizationData();

    void refresh();

    void restorePurchases();

    void setLoading(boolean loading);

    boolean isSubscribed();

    void clear();

    /**
     * Takes the caller's continuation and returns Object, the shape a suspending call has on the
     * JVM.
     */
    Object loadMonetizationData(String activity, @NotNull coroutines.Continuation continuation);

    void startBilling();

    void logUsage(String feature, String context, @NotNull List<String> accessLevel, @NotNull BoardAction action);

    void updateClipboardKeys(@NotNull ClipboardKeysState keysState);

    /**
     * Needs a live Activity plus the offer token, product type and plan id for the chosen product.
     */
    void launchPurchaseFlow(@NotNull PurchaseProduct productId, @NotNull String offerToken, @NotNull Activity activity, @NotNull String productType, int planId);

    boolean isTrialActive();
}
