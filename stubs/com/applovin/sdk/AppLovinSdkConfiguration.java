/* Stand-in for the AppLovin SDK: its configuration. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
