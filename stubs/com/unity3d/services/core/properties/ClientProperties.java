/* Stand-in for Unity Ads' client properties: no application context is kept. */
package com.unity3d.services.core.properties;

import android.content.Context;

public class ClientProperties {
    public static Context getApplicationContext() {
        return null;
    }
}
