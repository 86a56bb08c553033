/* Stand-in for Google Mobile Ads: which adapter served an ad. */
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "AdMobAdapter";
    }
}
