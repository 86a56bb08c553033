/*
 * Sends game analytics through a FirebaseAnalytics instance that Create supplies. Each method
 * packs its parameters into a Bundle and passes it, with an event name, to the instance's method
 * a. Create must run before any send, because mFirebaseAnalytics starts as null. ProgressionEvent
 * maps a numeric status and a game-type code to fixed event names and parameter keys.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyGameAnalytics {

    private FirebaseAnalytics mFirebaseAnalytics = null;
    public AppActivity m_Activity;
    public void AnalyticsSendLog( String EventName, String paramsA, String paramsB, String paramsC, String paramsD, String paramsE, String paramsF )
    {

        // Logs all six parameters before any "Empty" filtering.
        Log.d("FirebaseAnalytics", "### FirebaseAnalyticsSendLog ### " + paramsA + " " + paramsB + " " + paramsC + " " + paramsD + " " + paramsE + " " + paramsF);

        Bundle bundle = new Bundle();
        // The first pair is always added, even if its key is "Empty".
        bundle.putString( paramsA, paramsB);
        // The checks are nested: the third pair is looked at only when the second was added, so
        // paramsC "Empty" also drops paramsE and paramsF even if they are set.
        if ( !paramsC.equals("Empty")) {
            bundle.putString(paramsC, paramsD);

            if ( !paramsE.equals("Empty")) {
                bundle.putString(paramsE, paramsF);
            }
        }

        // Any exception from a is swallowed here, including one from a null mFirebaseAnalytics
        // before Create; the other methods have no such guard.
        try {
            mFirebaseAnalytics.a(EventName, bundle);

        }catch(Exception e){

        }
    }
    public void Create( AppActivity activity,FirebaseAnalytics firebaseAnalytics )
    {
        m_Activity = activity;
        mFirebaseAnalytics =firebaseAnalytics;
    }


    public void FirebaseAnalyticsSendLogInt(String EventName, String parms, int value )
    {
        Bundle bundle = new Bundle();
        // The value is stored as an int, not a string, under the key parms.
        bundle.putInt(parms, value);
        mFirebaseAnalytics.a(EventName, bundle);

    }
    public void ProgressionEvent( int status, String world, String stage,String character,int gameType, int starscore )
    {
        Log.d("gameanalytics", "### ProgressionEvent ###");
        // Status 1 sends "Start", 2 sends "Fail" and 3 sends two completion events; any other
        // value only writes the log line.
        switch (status) {
            case 1: //GA_ProgressionStart:

                Bundle bundle = new Bundle();
                bundle.putString("progression01", world);
                bundle.putString("progression02", stage);
                bundle.putString("progression03", character);


                mFirebaseAnalytics.a("Start", bundle);

                break;
            case 2: //GA_ProgressionFail:
                Bundle bundle2 = new Bundle();
                bundle2.putString("progression01", world);
                bundle2.putString("progression02", stage);
                bundle2.putString("progression03", character);


                mFirebaseAnalytics.a("Fail", bundle2);

                break;
            case 3: //GA_ProgressionComplete:
                Bundle bundle3 = new Bundle();
                // With world "W1" and stage "5", this bundle holds progression01 = "W1_5" and
                // progression02 = starscore as an int.
                bundle3.putString("progression01", world + "_" + stage);
                bundle3.putInt("progression02", starscore);

                String strCompleteMessage = null;
                String  strStarScoreMessage = null;

                // gameType picks the event suffix: 0 NumberLink, 1 HexaPuzzle, 2 OneLine, 3
                // AllLight, and any other value falls through to "_4".
                if( gameType == 0 )
                {
                    strCompleteMessage ="Complete_NumberLink";
                    strStarScoreMessage ="Starscore_NumberLink";
                }
                else if( gameType == 1 )
                {
                    strCompleteMessage = "Complete_HexaPuzzle";
                    strStarScoreMessage = "Starscore_HexaPuzzle";

                }
                else if( gameType == 2 )
                {
                    strCompleteMessage = "Complete_OneLine";
                    strStarScoreMessage = "Starscore_OneLine";

                }
                else if( gameType == 3 )
                {
                    strCompleteMessage = "Complete_AllLight";
                    strStarScoreMessage = "Starscore_AllLight";

                }
                else
                {
                    strCompleteMessage = "Complete_4";
                    strStarScoreMessage = "Starscore_4";

                }

                mFirebaseAnalytics.a(strCompleteMessage, bundle3);


                Bundle bundle4 = new Bundle();
                // Unlike bundle3, this bundle keys progression01 on the world alone.
                bundle4.putString("progression01", world);
                bundle4.putInt("progression02", starscore);

                mFirebaseAnalytics.a(strStarScoreMessage , bundle4);


                break;
        }
    }

}
