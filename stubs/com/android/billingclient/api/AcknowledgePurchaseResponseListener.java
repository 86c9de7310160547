/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

/**
 * Receives the outcome of acknowledgePurchase.
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
