/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * What a purchase flow sells. Every flow ends as cancelled, so the content is not kept.
 */
public final class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    /** One product of a purchase flow. */
    public static final class ProductDetailsParams {

        private ProductDetailsParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
