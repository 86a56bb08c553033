/* Stand-in for the AppLovin communicator: a topic's subscriber. */
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);
}
