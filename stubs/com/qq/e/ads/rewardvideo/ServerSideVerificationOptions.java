// Stand-in for the YLH (GDT) ad network SDK, which no registry serves: no network and no real ad.
package com.qq.e.ads.rewardvideo;

import android.util.Log;

/**
 * The Builder's setters log and store their values, and build() copies them into a fixed instance.
 * No getter exposes them; only toString() shows them.
 */
public class ServerSideVerificationOptions {
    private final String customData;
    private final String userId;

    private ServerSideVerificationOptions(Builder builder) {
        customData = builder.customData;
        userId = builder.userId;
    }

    @Override
    public String toString() {
        return "ServerSideVerificationOptions{customData=" + customData + ", userId=" + userId + "}";
    }

    public static class Builder {
        private String customData;
        private String userId;

        public Builder setCustomData(String customData) {
            Log.d("ServerSideVerificationOptions", "setCustomData: " + customData);
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            Log.d("ServerSideVerificationOptions", "setUserId: " + userId);
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            ServerSideVerificationOptions options = new ServerSideVerificationOptions(this);
            Log.d("ServerSideVerificationOptions", "build: " + options);
            return options;
        }
    }
}
