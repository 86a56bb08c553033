/* Stand-in for the Singular SDK: logs what it is given and keeps it (keys, purchases, ad revenue). */
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls are only logged and kept in these static fields; nothing is sent over the network.
 */
public class b_2 {
    public static String apiKey;
    public static String secret;
    public static final List<Object[]> purchases = new ArrayList<>();
    public static final List<c_2> adRevenue = new ArrayList<>();

    public static void f(Context context, d_2 config) {
        Log.d("Singular", "start " + config.apiKey);
        apiKey = config.apiKey;
        secret = config.secret;
    }

    public static void i(String currency, double amount) {
        Log.d("Singular", "purchase " + currency + " " + amount);
        purchases.add(new Object[] {currency, amount});
    }

    public static void a(c_2 revenue) {
        Log.d("Singular", "ad revenue " + revenue.network + " " + revenue.currency + " " + revenue.revenue);
        adRevenue.add(revenue);
    }
}
