/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The billing client. Every answer is posted to the main thread, as the real library delivers it.
 * Nothing here reports a purchase: only a caller holding the app's PurchasesUpdatedListener can.
 */
public class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Connects at once: onBillingSetupFinished(OK). */
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    /** The user owns nothing: OK with an empty list. */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<Purchase>()));
    }

    /** The store lists no product: OK with an empty list. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), new ArrayList<ProductDetails>()));
    }

    /**
     * The flow starts (OK is returned) and then ends as cancelled by the user:
     * onPurchasesUpdated(USER_CANCELED, null) is posted to the client's listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    /** OK for a purchase token, DEVELOPER_ERROR when the token is missing or empty. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        String token = params.getPurchaseToken();
        final int code = token != null && !token.isEmpty() ? BillingResponseCode.OK : BillingResponseCode.DEVELOPER_ERROR;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(code)));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Response codes of BillingResult.getResponseCode(). */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    /** Product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
