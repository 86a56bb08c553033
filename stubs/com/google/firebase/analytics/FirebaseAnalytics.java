/* Stand-in for Firebase Analytics: logs events (a) and keeps them in events. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    public static final List<Object[]> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void a(String eventName, Bundle parameters) {
        Log.d("FirebaseAnalytics", eventName + " " + parameters);
        events.add(new Object[] {eventName, parameters});
    }
}
