/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

/**
 * A product the store offers. The stand-in lists none.
 */
public abstract class ProductDetails {

    public abstract String getProductId();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    /** The price of a one-time product. */
    public abstract static class OneTimePurchaseOfferDetails {

        public abstract String getFormattedPrice();
    }
}
