/* Stand-in for Play Billing: a result; b is its response code (0 OK, 1 user cancelled). */
package com.android.billingclient.api;

public class g {
    private final int responseCode;

    g(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode;
    }
}
