package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches AppActivity as Android would, then does what the game's scripts do over the
 * JS-to-Java bridge, and prints the log, where the bridge's lines show what reached JS.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Set before setup so that the lines logged during launch are printed too.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        // Must come first: before it, the ad calls only report a failure to JS.
        AppActivity.SDKInit("");
        System.out.println("getAppPackageName: " + AppActivity.getAppPackageName());
        System.out.println("getUDID: " + AppActivity.getUDID());
        AppActivity.copyToClipboard("ABC123");
        AppActivity.showBytedanceAdsRewardVideo("");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        AppActivity.loadGDTAdsRewardVideoCached("");
        AppActivity.showGDTAdsRewardVideo("");
        AppActivity.trackingIOLogEvent("game_start");
        // Runs what the calls above queued on the main looper; without this, their log lines would
        // not appear before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
