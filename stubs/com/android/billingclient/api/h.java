/* Stand-in for Play Billing: what to consume (a purchase token). */
package com.android.billingclient.api;

public class h {
    final String purchaseToken;

    private h(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String purchaseToken;

        public a b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check here; Play Billing throws when no token is set.
         */
        public h a() {
            return new h(purchaseToken);
        }
    }
}
