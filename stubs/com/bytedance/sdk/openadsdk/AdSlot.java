// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class AdSlot {
    final String codeId;
    final int orientation;
    final TTAdLoadType adLoadType;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        orientation = builder.orientation;
        adLoadType = builder.adLoadType;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", orientation=" + orientation + ", adLoadType=" + adLoadType + "}";
    }

    public static class Builder {
        private String codeId;
        private int orientation;
        private TTAdLoadType adLoadType;

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            Log.d("AdSlot", "setAdLoadType: " + adLoadType);
            this.adLoadType = adLoadType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            Log.d("AdSlot", "setOrientation: " + orientation);
            this.orientation = orientation;
            return this;
        }

        public Builder setCodeId(String codeId) {
            Log.d("AdSlot", "setCodeId: " + codeId);
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            AdSlot adSlot = new AdSlot(this);
            Log.d("AdSlot", "build: " + adSlot);
            return adSlot;
        }
    }
}
