/* Stand-in for Play Billing: told when the connection is set up. */
package com.android.billingclient.api;

public interface e_2 {
    void onBillingSetupFinished(g billingResult);

    void onBillingServiceDisconnected();
}
