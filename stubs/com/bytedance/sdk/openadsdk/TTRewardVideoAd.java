// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
// Showing an ad plays it through at once, to the end with the reward verified, on the interaction
// listener set last. No reward name or amount is set on the slot, so the reward carries none.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class TTRewardVideoAd {
    public static final int REWARD_TYPE_DEFAULT = 0;

    private final String codeId;
    private RewardAdInteractionListener interactionListener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        Log.d("TTRewardVideoAd", "setRewardAdInteractionListener: " + codeId + ", " + listener);
        interactionListener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        Log.d("TTRewardVideoAd", "setRewardPlayAgainInteractionListener: " + codeId + ", " + listener);
    }

    /**
     * Only logged here; the real SDK reports an advertised app's download progress to this
     * listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        Log.d("TTRewardVideoAd", "setDownloadListener: " + codeId + ", " + listener);
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        Log.d("TTRewardVideoAd", "showRewardVideoAd: " + codeId + ", " + activity + ", " + scenes + ", " + scenesName);
        RewardAdInteractionListener listener = interactionListener;
        Bundle extraInfo = new Bundle();
        extraInfo.putInt("reward_extra_key_error_code", 0);
        extraInfo.putString("reward_extra_key_error_msg", "");
        extraInfo.putString("reward_extra_key_reward_name", "");
        extraInfo.putInt("reward_extra_key_reward_amount", 0);
        extraInfo.putFloat("reward_extra_key_reward_propose", 1f);
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "", 0, "");
        listener.onRewardArrived(true, REWARD_TYPE_DEFAULT, extraInfo);
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
