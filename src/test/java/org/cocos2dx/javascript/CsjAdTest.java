/*
 * Checks the CSJ rewarded video path through AppActivity's bridge methods. The CSJ classes used
 * here load an ad at once and play it straight through. Each test resets static state and launches
 * the activity. It then compares the calls logged by the JS bridge, and the ad's own log lines,
 * with what it expects.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {
    /**
     * One show gives this sequence: load success, show, verify, close and finish, then a preload
     * that reports cache twice. The load here fires onRewardVideoAdLoad and both
     * onRewardVideoCached forms, which explains the two cache calls.
     */
    private static final List<String> ONE_AD = asList("callJsAdsRequestSuccess(\"CSJ\")", "callJsAdsShow(\"CSJ\")",
            "callJsAdsPanelVerify(\"CSJ\")", "callJsAdsPanelClose(\"CSJ\")", "finishVideoAd(\"CSJ\")",
            "callJsAdsRequestCache(\"CSJ\")", "callJsAdsRequestCache(\"CSJ\")");

    @Before
    public void setUp() throws Exception {
        Game.reset();
        Game.launch();
    }

    @Test
    public void showLoadsAndPlaysOneAdAndJsHearsEachStepEveryTime() {
        AppActivity.SDKInit("");
        AppActivity.showBytedanceAdsRewardVideo("");
        assertEquals("广告加载中请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(ONE_AD, Game.js());
        // shownAds cuts each message to its method name, so this counts the showRewardVideoAd
        // calls, and exactly one is expected.
        assertEquals(1, Collections.frequency(shownAds(), "showRewardVideoAd"));

        // Clearing the log makes Game.js return only the second show's calls. Equal lists mean the
        // second show repeats the whole load-and-play sequence.
        ShadowLog.clear();
        AppActivity.showBytedanceAdsRewardVideo("");
        assertEquals(ONE_AD, Game.js());
    }

    @Test
    public void cachedRequestLoadsWithoutShowing() {
        AppActivity.SDKInit("");
        AppActivity.loadBytedanceAdsRewardVideoCached("");
        assertEquals(asList("callJsAdsRequestSuccess(\"CSJ\")", "callJsAdsRequestCache(\"CSJ\")",
                "callJsAdsRequestCache(\"CSJ\")"), Game.js());
        assertEquals(0, Collections.frequency(shownAds(), "showRewardVideoAd"));
    }

    @Test
    public void showBeforeSdkInitFailsAndAShowAfterItPlays() {
        AppActivity.showBytedanceAdsRewardVideo("");
        // Before SDKInit a show reports only a request failure and plays nothing.
        assertEquals(asList("callJsAdsRequestFail(\"CSJ\")"), Game.js());

        ShadowLog.clear();
        AppActivity.SDKInit("");
        AppActivity.showBytedanceAdsRewardVideo("");
        assertEquals(ONE_AD, Game.js());
    }

    private static List<String> shownAds() {
        List<String> calls = Game.logs("TTRewardVideoAd");
        for (int i = 0; i < calls.size(); i++) {
            // Cuts at the first colon, so "showRewardVideoAd: <code id>, ..." becomes
            // "showRewardVideoAd".
            calls.set(i, calls.get(i).replaceAll(":.*", ""));
        }
        return calls;
    }
}
