// Stand-in for the Cocos2d-x engine's GL view, which no registry serves: a GLSurfaceView with no
// renderer, since this stand-in draws nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        Log.d("Cocos2dxGLSurfaceView", "new: " + context);
    }
}
