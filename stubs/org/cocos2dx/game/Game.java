/* Stand-in for the game's C++ side: each native call it receives is logged and kept in calls. */
package org.cocos2dx.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Game {
    public static final List<String> calls = new ArrayList<>();

    static void call(String name, Object... args) {
        String call = name + java.util.Arrays.toString(args);
        Log.d("Game", call);
        calls.add(call);
    }
}
