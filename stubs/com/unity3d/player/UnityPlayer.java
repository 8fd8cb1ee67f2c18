// Stand-in for the Unity engine's UnityPlayer: the engine is not rebuilt here. It only logs the
// message that the real engine would hand to a game object's method.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
