/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

/**
 * Receives the outcome of startConnection and a later disconnection.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
