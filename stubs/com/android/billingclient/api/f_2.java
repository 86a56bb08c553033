/* Stand-in for Play Billing: a purchase flow's parameters (b_2: one product's details). */
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    final List<b_2> products;

    private f_2(List<b_2> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<b_2> products;

        public a d(List<b_2> products) {
            this.products = products;
            return this;
        }

        /**
         * Keeps any list, even null or empty; Play Billing's builder rejects missing product
         * details.
         */
        public f_2 a() {
            return new f_2(products);
        }
    }

    public static class b_2 {
        final k productDetails;

        private b_2(k productDetails) {
            this.productDetails = productDetails;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private k productDetails;

            public a b(k productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public b_2 a() {
                return new b_2(productDetails);
            }
        }
    }
}
