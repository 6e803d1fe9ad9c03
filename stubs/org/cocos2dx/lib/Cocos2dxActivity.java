// Stand-in for the Cocos2d-x engine's activity, which no registry serves: it only shows the view
// that onCreateView() makes. The real engine also loads its native library and runs the game.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Cocos2dxActivity", "onCreate: " + savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        Log.d("Cocos2dxActivity", "onCreateView");
        return new Cocos2dxGLSurfaceView(this);
    }
}
