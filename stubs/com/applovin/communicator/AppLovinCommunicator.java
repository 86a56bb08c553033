/* Stand-in for the AppLovin communicator: delivers a published message to its topic's subscribers. */
package com.applovin.communicator;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinCommunicator {
    private static final AppLovinCommunicator instance = new AppLovinCommunicator();
    private final Map<String, List<AppLovinCommunicatorSubscriber>> subscribers = new HashMap<>();

    public static AppLovinCommunicator getInstance(Context context) {
        return instance;
    }

    public void subscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        subscribers.computeIfAbsent(topic, t -> new ArrayList<>()).add(subscriber);
    }

    public void publish(AppLovinCommunicatorMessage message) {
        for (AppLovinCommunicatorSubscriber subscriber : subscribers.getOrDefault(message.getTopic(), new ArrayList<>())) {
            subscriber.onMessageReceived(message);
        }
    }
}
