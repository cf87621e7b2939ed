// Stand-in for UXCam (com.uxcam, not served): session recording can't be had; events are only logged. Java: callers pass maps with nullable and non-null keys.
package com.uxcam;

import android.util.Log;
import java.util.Map;

public final class UXCam {
    private UXCam() {}

    public static void startWithKey(String appKey) {
        Log.d("UXCam", "startWithKey (stand-in, no recording)");
    }

    public static void logEvent(String eventName, Map<String, ?> properties) {
        Log.d("UXCam", eventName + " " + properties);
    }
}
