// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.live.ILiveAdCustomConfig;

public class TTAdManager {
    public void register(ILiveAdCustomConfig config) {
        Log.d("TTAdManager", "register: " + config);
    }

    public void requestPermissionIfNecessary(Context context) {
        Log.d("TTAdManager", "requestPermissionIfNecessary: " + context);
    }

    public TTAdNative createAdNative(Context context) {
        Log.d("TTAdManager", "createAdNative: " + context);
        return new TTAdNative();
    }
}
