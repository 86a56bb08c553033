/* Stand-in for the Singular SDK: one ad revenue report (network, currency, revenue, unit, adapter). */
package com.singular.sdk;

public class c_2 {
    public final String network;
    public final String currency;
    public final double revenue;
    public String adUnitId;
    public String adapter;

    public c_2(String network, String currency, double revenue) {
        this.network = network;
        this.currency = currency;
        this.revenue = revenue;
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(String adapter) {
        this.adapter = adapter;
    }
}
