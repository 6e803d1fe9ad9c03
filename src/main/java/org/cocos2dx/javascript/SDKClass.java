package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * An SDK plug-in. SDKWrapper makes one of each class that project.json names under
 * "serviceClassPath" and hands it every call it gets.
 */
public interface SDKClass {
    /**
     * May be called more than once: each SDKInit call from the game's scripts reaches every
     * plug-in again.
     */
    void init(Context context);

    /**
     * The first call a plug-in gets, since SDKWrapper builds the plug-ins just before it.
     */
    void setGLSurfaceView(GLSurfaceView view, Context context);

    void onResume();

    void onPause();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onRestart();

    void onStop();

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onStart();
}
