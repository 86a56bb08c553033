/* Stand-in for the Flurry SDK: logs events and keeps them in events. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
    public static final List<Object[]> events = new ArrayList<>();

    public static class Builder {
        public Builder withDataSaleOptOut(boolean optOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        /**
         * Ignores the API key and every option set above and only logs; Flurry's build starts the
         * agent with them.
         */
        public void build(Context context, String apiKey) {
            Log.d("FlurryAgent", "started");
        }
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.d("FlurryAgent", eventName + " " + parameters);
        events.add(new Object[] {eventName, parameters});
    }
}
