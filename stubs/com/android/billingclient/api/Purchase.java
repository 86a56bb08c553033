/* Stand-in for Play Billing: a purchase of one product (c the products, f the token). */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String productId;
    private final String token;

    Purchase(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }

    public List<String> c() {
        return Collections.singletonList(productId);
    }

    public String f() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase " + productId;
    }
}
