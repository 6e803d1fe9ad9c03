// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
// Every load makes an ad for the slot's code id and reports it loaded and cached at once.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {
    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Log.d("TTAdNative", "loadRewardVideoAd: " + adSlot);
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.codeId);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
