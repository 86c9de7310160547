/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Which products to look up. The stand-in lists no product, so the request is not kept.
 */
public final class QueryProductDetailsParams {

    private QueryProductDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setProductList(List<Product> productList) {
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams();
        }
    }

    /** One product to look up: its id and type. */
    public static final class Product {

        private Product() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {

            private Builder() {
            }

            public Builder setProductId(String productId) {
                return this;
            }

            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product();
            }
        }
    }
}
