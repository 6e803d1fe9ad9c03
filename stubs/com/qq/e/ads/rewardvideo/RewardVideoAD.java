// Stand-in for the YLH (GDT) ad network SDK, which no registry serves: no network and no real ad.
// A load succeeds at once once GDTAdSdk.init has run, and makes a video ad with no eCPM; showing a
// loaded ad plays it through at once, to the end with the reward given.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A load sets the loaded flag from GDTAdSdk.isInitialized(), and showAD checks that flag: an
 * uninitialized SDK gives error code 1, and a show before any good load gives code 2. Each load
 * clears extraInfo and puts in a fresh random request_id. The flag stays set after a show, so the
 * same ad can be shown again; each show fires its callbacks in a fixed order and gives a new
 * transId. Setters only store and log their values, and getters return fixed values.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions serverSideVerificationOptions;
    private LoadAdParams loadAdParams;
    private boolean loaded = false;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        Log.d("RewardVideoAD", "new: " + context + ", " + posId + ", " + listener + ", " + volumeOn);
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        Log.d("RewardVideoAD", "setNegativeFeedbackListener: " + listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        Log.d("RewardVideoAD", "setServerSideVerificationOptions: " + options);
        serverSideVerificationOptions = options;
    }

    public void setLoadAdParams(LoadAdParams params) {
        Log.d("RewardVideoAD", "setLoadAdParams: " + params);
        loadAdParams = params;
    }

    public void loadAD() {
        Log.d("RewardVideoAD", "loadAD: " + posId + ", " + serverSideVerificationOptions + ", " + loadAdParams);
        extraInfo.clear();
        loaded = GDTAdSdk.isInitialized();
        if (!loaded) {
            listener.onError(new AdError(1, "GDTAdSdk is not initialized"));
            return;
        }
        extraInfo.put("request_id", UUID.randomUUID().toString());
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        Log.d("RewardVideoAD", "showAD: " + posId + ", volumeOn=" + volumeOn);
        if (!loaded) {
            listener.onError(new AdError(2, "no ad is loaded"));
            return;
        }
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", UUID.randomUUID().toString());
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(reward);
        listener.onADClose();
    }

    public int getRewardAdType() {
        Log.d("RewardVideoAD", "getRewardAdType");
        return 0;
    }

    public String getECPMLevel() {
        Log.d("RewardVideoAD", "getECPMLevel");
        return null;
    }

    public int getECPM() {
        Log.d("RewardVideoAD", "getECPM");
        return -1;
    }

    public int getVideoDuration() {
        Log.d("RewardVideoAD", "getVideoDuration");
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        Log.d("RewardVideoAD", "getExtraInfo: " + extraInfo);
        return extraInfo;
    }
}
