/*
 * Stand-in for Play Billing's client, answering on the main looper. Setup answers OK; a product
 * query answers the details of the product asked, at the price below; purchases owned are those
 * bought and not consumed. It is unpaid: a purchase flow answers USER_CANCELED (1). Only test code
 * (in this package) sets paid, and then a flow answers OK with a purchase of the product.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {
    public static long priceMicros = 990000;
    public static String formattedPrice = "$0.99";
    public static String currency = "USD";
    static boolean paid = false;
    static final List<Purchase> owned = new ArrayList<>();
    private final o purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private c_2(o purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static a e(Context context) {
        return new a();
    }

    public static class a {
        private o listener;

        public a c(o listener) {
            this.listener = listener;
            return this;
        }

        public a b() {
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }

    public void j(e_2 listener) {
        main.post(() -> listener.onBillingSetupFinished(new g(0)));
    }

    public void f(p params, l listener) {
        p.b_2 product = params.products.get(0);
        main.post(() -> listener.a(new g(0), Collections.singletonList(new k(product.productId, product.productType))));
    }

    public void h(q params, n listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> listener.a(new g(0), purchases));
    }

    public g d(Activity activity, f_2 params) {
        String productId = params.products.get(0).productDetails.d();
        Log.d("BillingClient", "purchase flow " + productId);
        if (!paid) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new g(1), null));
            return new g(0);
        }
        Purchase purchase = new Purchase(productId, "token-" + productId + "-" + owned.size());
        owned.add(purchase);
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new g(0), Collections.singletonList(purchase)));
        return new g(0);
    }

    public void b(h params, i listener) {
        owned.removeIf(purchase -> purchase.f().equals(params.purchaseToken));
        Log.d("BillingClient", "consumed " + params.purchaseToken);
        main.post(() -> listener.onConsumeResponse(new g(0), params.purchaseToken));
    }
}
