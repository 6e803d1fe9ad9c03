// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
// init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static boolean initSuccess = false;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.d("TTAdSdk", "init: " + context + ", " + config);
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        Log.d("TTAdSdk", "isInitSuccess: " + initSuccess);
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        Log.d("TTAdSdk", "getAdManager");
        return AD_MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
