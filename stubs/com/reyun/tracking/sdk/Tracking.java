// Stand-in for the tracking service's SDK, which no registry serves: nothing is sent anywhere, each
// call is only logged with what it was given.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.d("Tracking", "initWithKeyAndChannelId: " + context + ", " + appKey + ", " + channelId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d("Tracking", "setRegisterWithAccountID: " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.d("Tracking", "setLoginSuccessBusiness: " + accountId);
    }

    public static void setPayment(String account, String orderName, String gameCoin, float realPay) {
        Log.d("Tracking", "setPayment: " + account + ", " + orderName + ", " + gameCoin + ", " + realPay);
    }

    public static void setEvent(String eventName) {
        Log.d("Tracking", "setEvent: " + eventName);
    }

    public static void setAppDuration(long duration) {
        Log.d("Tracking", "setAppDuration: " + duration);
    }

    public static void exitSdk() {
        Log.d("Tracking", "exitSdk");
    }
}
