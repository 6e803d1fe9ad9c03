/*
 * Launches AppActivity and checks that its content view holds the Cocos GL surface view. It also
 * checks that each lifecycle and result call the activity gets reaches an SDK plug-in once, in the
 * order Android delivers it.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        Game.reset();
    }

    @Test
    public void launchShowsTheGlViewAndHandsEachLifecycleCallOnToTheSdkPlugIns() throws Exception {
        ActivityController<AppActivity> controller = Game.launch();
        AppActivity activity = controller.get();
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        // The recording plug-in is added after setup, so the start-up calls are not in the list.
        List<String> calls = Game.plugIn();
        Bundle state = new Bundle();
        // restart delivers onRestart and then onStart, which is why onStart follows onRestart in
        // the expected list.
        controller.pause().saveInstanceState(state).stop().restart().restoreInstanceState(state).resume()
                .newIntent(new Intent());
        // These three are called on the activity itself, not through the controller, and must
        // still reach the plug-in.
        activity.onActivityResult(1, 2, null);
        activity.onConfigurationChanged(new Configuration());
        activity.onBackPressed();
        // After the pause, stop and destroy, the activity must be destroyed, and the plug-in must
        // have seen all three calls.
        controller.pause().stop().destroy();

        assertTrue(activity.isDestroyed());
        assertEquals(asList("onPause", "onSaveInstanceState", "onStop", "onRestart", "onStart",
                "onRestoreInstanceState", "onResume", "onNewIntent", "onActivityResult", "onConfigurationChanged",
                "onBackPressed", "onPause", "onStop", "onDestroy"), calls);
    }
}
