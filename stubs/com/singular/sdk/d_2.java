/* Stand-in for the Singular SDK: its configuration (API key and secret). */
package com.singular.sdk;

public class d_2 {
    final String apiKey;
    final String secret;

    public d_2(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }
}
