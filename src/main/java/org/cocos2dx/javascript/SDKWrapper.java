/*
 * Passes the activity's lifecycle and result calls to a list of plug-ins, one plug-in after
 * another in list order. setGLSurfaceView keeps the view and context, rebuilds the list by
 * instantiating by reflection each class named in the bundled project.json, and then hands the
 * view to each plug-in. Every other public method loops over whichever list is current. Until
 * setGLSurfaceView has run the list is empty, so calls made before it reach no plug-in.
 * getInstance gives the one shared instance.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands the activity's calls on to the SDK plug-ins, in the order project.json lists them.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    /**
     * Created on the first getInstance call and kept in a static field, so all callers share one
     * wrapper.
     */
    private static SDKWrapper mInstance = null;
    private GLSurfaceView mGLSurfaceView = null;
    private Context mContext = null;
    /**
     * Starts empty and is replaced as a whole by loadSDKClass; the forwarding methods read
     * whichever list is current at the time of the call.
     */
    private List<SDKClass> sdkClasses = new ArrayList<SDKClass>();

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
        // Loading happens on each call, so a second call drops the old plug-ins and makes fresh
        // ones. The new ones get the view here, but they get no init call unless init is called
        // again.
        loadSDKClass();
        for (SDKClass sdk : sdkClasses) {
            sdk.setGLSurfaceView(view, context);
        }
    }

    /**
     * No project.json, or none of its "serviceClassPath", means no plug-ins. A class that cannot
     * be made is logged, and the ones listed before it stay.
     */
    private void loadSDKClass() {
        // Built in a local list and assigned only after the try, so a failure partway keeps the
        // plug-ins made so far, and the previous list is dropped either way.
        List<SDKClass> classes = new ArrayList<SDKClass>();
        try {
            // list("") names the top level of the APK assets, so a project without project.json
            // skips parsing and ends with an empty list.
            if (Arrays.asList(mContext.getAssets().list("")).contains("project.json")) {
                JSONObject project = new JSONObject(AppActivity.getJsonByAssets("project.json", mContext));
                // optJSONArray gives null when the key is absent or is not an array, and the loop
                // condition treats that as no plug-ins.
                JSONArray serviceClassPath = project.optJSONArray("serviceClassPath");
                for (int i = 0; serviceClassPath != null && i < serviceClassPath.length(); i++) {
                    // Each named class needs a no-argument constructor and must implement
                    // SDKClass. A class that fails to load or construct, or that fails the cast,
                    // throws and ends the loop, so the names after it are never tried.
                    classes.add((SDKClass) Class.forName(serviceClassPath.getString(i)).newInstance());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "loadSDKClass", e);
        }
        sdkClasses = classes;
    }

    public void init(Context context) {
        // Plug-ins get calls in project.json order; an exception from one stops the rest from
        // getting that call. The same holds for every forwarding method below.
        for (SDKClass sdk : sdkClasses) {
            sdk.init(context);
        }
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestart();
        }
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStop();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onSaveInstanceState(outState);
        }
    }

    public void onStart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStart();
        }
    }
}
