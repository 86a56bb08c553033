/* Test code alone sets the billing stand-in to paid, and reads what it holds as owned. */
package com.android.billingclient.api;

public final class PaidBilling {
    public static void set(boolean paid) {
        c_2.paid = paid;
        c_2.owned.clear();
    }

    public static int owned() {
        return c_2.owned.size();
    }
}
