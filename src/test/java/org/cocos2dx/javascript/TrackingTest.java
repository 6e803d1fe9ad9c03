/*
 * Checks the analytics side of AppActivity. SDKInit starts each ad and tracking SDK once but inits
 * the plug-ins each time. Bridge calls reach tracking with their values. Pause reports the session
 * time, and destroy exits tracking. Lines logged under the Tracking tag record the calls made, and
 * calls() trims log lines to their method names.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private ActivityController<AppActivity> controller;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        controller = Game.launch();
    }

    /** The messages logged under the tag, each cut to what comes before its first ":". */
    private static List<String> calls(String tag) {
        List<String> calls = new ArrayList<String>();
        for (String message : Game.logs(tag)) {
            // "init: <context>, <config>" becomes "init".
            calls.add(message.replaceAll(":.*", ""));
        }
        return calls;
    }

    @Test
    public void sdkInitStartsEachSdkOnceWithTheOfficialChannelAndInitsThePlugInsEachTime() throws Exception {
        // Added before SDKInit, so both init calls reach it.
        List<String> plugInCalls = Game.plugIn();
        AppActivity.SDKInit("");
        AppActivity.SDKInit("");

        // Two SDKInit calls must still give one init per SDK. The TTAdSdk tag also logs other
        // calls, so only init is counted there.
        assertEquals(1, Collections.frequency(calls("TTAdSdk"), "init"));
        assertEquals(asList("init"), calls("GDTAdSdk"));
        List<String> tracking = Game.logs("Tracking");
        assertEquals(1, tracking.size());
        // The single tracking line must end with the app key string and Official as the channel.
        assertTrue(tracking.get(0), tracking.get(0).endsWith(", YOUR_TRACKING_IO_APP_KEY, Official"));
        assertEquals(asList("init", "init"), plugInCalls);
        // SDKInit also fills the short device id field.
        assertNotNull(AppActivity.m_szDevIDShort);
    }

    @Test
    public void bridgeCallsReachTrackingWithTheirValues() {
        AppActivity.createActorWithId("u1");
        AppActivity.loginActorWithId("u1");
        AppActivity.logEventIAP("t1", "u1", "gems", "60", "6.0");
        AppActivity.trackingIOLogEvent("level_up");
        assertEquals(asList("setRegisterWithAccountID: u1", "setLoginSuccessBusiness: u1",
                "setPayment: u1, gems, 60, 6.0", "setEvent: level_up"), Game.logs("Tracking"));

        // The amount "six" cannot be parsed, and the NumberFormatException must reach the caller.
        assertThrows(NumberFormatException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                AppActivity.logEventIAP("t1", "u1", "gems", "60", "six");
            }
        });
    }

    // AppActivity's own classes are instrumented, so that its clock is the looper's.
    @Test
    @Config(instrumentedPackages = "org.cocos2dx.javascript")
    public void pauseReportsASessionOfTenSecondsOrMoreAndDestroyExitsTracking() {
        AppActivity.SDKInit("");
        // 9 s pass before the first pause, and only the later 12 s session is reported, which fits
        // a ten-second minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        controller.pause().stop().destroy();

        List<String> tracking = Game.logs("Tracking");
        // subList(1, ...) skips the line SDKInit logged; 12 s gives 12000 ms, while the 9 s
        // session gives no line.
        assertEquals(asList("setAppDuration: 12000", "exitSdk"), tracking.subList(1, tracking.size()));
    }
}
