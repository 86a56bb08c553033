/*
 * Sets up the Flurry analytics agent and sends named events with up to three key/value parameters.
 * fnCreate must run first. fnSendLog treats the literal string "Empty" as "no value" for the event
 * name and for each key and value.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

import java.util.HashMap;
import java.util.Map;

public class MyFlurry {

    private AppActivity m_AppActivity = null;

    public void fnCreate( AppActivity appActivity )
    {
        this.m_AppActivity = appActivity;

        // Turns on crash capture, background session metrics, all performance metrics and verbose
        // logging.
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false) //   CCPA opt-out
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .withLogEnabled(true)
                .build(m_AppActivity.getApplicationContext(), "YOUR_FLURRY_API_KEY");
    }

    public void fnSendLog( String strEventName, String strKey1, String strValue1, String strKey2, String strValue2, String strKey3, String strValue3 )
    {
        if ( strEventName.equals("Empty") ) return;

        Map<String, String> params = new HashMap<String, String>();

        // A pair is added only if both key and value differ from "Empty": ("lvl","3") with
        // ("Empty","x") gives {lvl=3}. A null argument throws NullPointerException from equals.
        if ( !strKey1.equals("Empty") && !strValue1.equals("Empty") ) params.put(strKey1 , strValue1);
        if ( !strKey2.equals("Empty") && !strValue2.equals("Empty") ) params.put(strKey2 , strValue2);
        if ( !strKey3.equals("Empty") && !strValue3.equals("Empty") ) params.put(strKey3 , strValue3);

        FlurryAgent.logEvent(strEventName,  params );
    }
}
