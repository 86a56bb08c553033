/* Stand-in for Play Billing: told of the purchases owned. */
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void a(g billingResult, List<Purchase> purchases);
}
