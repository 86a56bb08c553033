/* Stand-in for Play Billing: which products to query (b_2: one product id and type). */
package com.android.billingclient.api;

import java.util.List;

public class p {
    final List<b_2> products;

    private p(List<b_2> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<b_2> products;

        public a b(List<b_2> products) {
            this.products = products;
            return this;
        }

        /**
         * Accepts any list; Play Billing rejects an empty one.
         */
        public p a() {
            return new p(products);
        }
    }

    public static class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private String productId;
            private String productType;

            public a b(String productId) {
                this.productId = productId;
                return this;
            }

            public a c(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * No checks here; Play Billing requires both the product id and the type.
             */
            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
