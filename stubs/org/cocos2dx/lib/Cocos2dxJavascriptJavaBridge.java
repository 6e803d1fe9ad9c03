// Stand-in for the Cocos2d-x engine's JavaScript bridge, which no registry serves: there is no JS
// engine here, so each script it is given is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
