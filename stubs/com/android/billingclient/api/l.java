/* Stand-in for Play Billing: told of product details. */
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(g billingResult, List<k> productDetails);
}
