/* Stand-in for Play Billing: told of a consume's result. */
package com.android.billingclient.api;

public interface i {
    void onConsumeResponse(g billingResult, String purchaseToken);
}
