// Stand-in for the YLH (GDT) ad network SDK, which no registry serves: no network and no real ad.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        Log.d("GDTAdSdk", "init: " + context + ", " + appId);
        GDTAdSdk.appId = appId;
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
