// Stand-in for the Cocos2d-x engine's helper, which no registry serves: the main looper stands for
// the GL thread, so posted calls run later, in posting order.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        Log.d("Cocos2dxHelper", "runOnGLThread: " + runnable);
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
