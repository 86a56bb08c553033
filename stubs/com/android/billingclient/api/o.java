/* Stand-in for Play Billing: told of a purchase flow's result. */
package com.android.billingclient.api;

import java.util.List;

public interface o {
    void onPurchasesUpdated(g billingResult, List<Purchase> purchases);
}
