/* Stand-in for Play Billing: a product's details (d its id, c its one-time offer). */
package com.android.billingclient.api;

public class k {
    private final String productId;
    private final String type;
    private final a offer = new a();

    /** The offer: a the formatted price, b the price in micros, c the currency code. */
    public static class a {
        private final String formattedPrice = c_2.formattedPrice;
        private final long priceMicros = c_2.priceMicros;
        private final String currency = c_2.currency;

        public String a() {
            return formattedPrice;
        }

        public long b() {
            return priceMicros;
        }

        public String c() {
            return currency;
        }

        @Override
        public String toString() {
            return formattedPrice;
        }
    }

    k(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    public String a() {
        return productId;
    }

    public String b() {
        return productId;
    }

    public a c() {
        return offer;
    }

    public String d() {
        return productId;
    }

    public String e() {
        return type;
    }

    public String f() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails " + productId;
    }
}
