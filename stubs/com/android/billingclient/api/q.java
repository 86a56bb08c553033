/* Stand-in for Play Billing: which purchases to query (a product type). */
package com.android.billingclient.api;

public class q {
    final String productType;

    private q(String productType) {
        this.productType = productType;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private String productType;

        public a b(String productType) {
            this.productType = productType;
            return this;
        }

        public q a() {
            return new q(productType);
        }
    }
}
