/*
 * Checks the GDT rewarded video path, which reports to JS as "YLH". It covers a cached load, a
 * show that plays the loaded ad and preloads the next, a show with nothing loaded, and a load
 * before SDKInit. Each test compares the bridge's JS calls after a reset and a launch.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdtAdTest {
    @Before
    public void setUp() throws Exception {
        Game.reset();
        Game.launch();
    }

    @Test
    public void aLoadedAdPlaysThroughAndTheNextIsPreloaded() {
        AppActivity.SDKInit("");
        AppActivity.loadGDTAdsRewardVideoCached("");
        // A cached load reports only the cache event, with no success event yet.
        assertEquals(asList("callJsAdsRequestCache(\"YLH\")"), Game.js());

        AppActivity.showGDTAdsRewardVideo("");
        // The log is not cleared, so the first cache event stays at the head of the list. The show
        // then adds show, success, verify, close, finish and one cache event for the preload.
        assertEquals(asList("callJsAdsRequestCache(\"YLH\")", "callJsAdsShow(\"YLH\")",
                "callJsAdsRequestSuccess(\"YLH\")", "callJsAdsPanelVerify(\"YLH\")", "callJsAdsPanelClose(\"YLH\")",
                "finishVideoAd(\"YLH\")", "callJsAdsRequestCache(\"YLH\")"), Game.js());
    }

    @Test
    public void showWithNoAdLoadedOnlyLoads() {
        AppActivity.SDKInit("");
        AppActivity.showGDTAdsRewardVideo("");
        assertEquals(asList("callJsAdsRequestCache(\"YLH\")"), Game.js());
        // The RewardVideoAD log must contain no showAD entry when nothing was loaded.
        assertFalse(Game.logs("RewardVideoAD").toString().contains("showAD"));
    }

    @Test
    public void aLoadBeforeTheSdkIsStartedFails() {
        AppActivity.loadGDTAdsRewardVideoCached("");
        assertEquals(asList("callJsAdsRequestFail(\"YLH\")"), Game.js());
    }
}
