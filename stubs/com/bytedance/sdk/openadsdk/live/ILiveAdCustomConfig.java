// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
package com.bytedance.sdk.openadsdk.live;

import android.os.Bundle;

import org.json.JSONObject;

public interface ILiveAdCustomConfig {
    String convertToEnterMethod(int adType, boolean enterMethod);

    String convertToEnterFromMerge(int enterFromMerge);

    void onEventV3(String event, JSONObject params);

    int openLR(String url);

    Object invoke(int type, Bundle data);
}
