/*
 * Checks the device helpers AppActivity exposes to the bridge: the package name, a random UDID,
 * copying to the clipboard and MD5 hex formatting. Each test starts from reset static state and a
 * launched activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    @Before
    public void setUp() throws Exception {
        Game.reset();
        Game.launch();
    }

    @Test
    public void answersThePackageANewUdidEachCallAndCopiesToTheClipboard() {
        assertEquals("org.cocos2dx.javascript", AppActivity.getAppPackageName());

        String udid = AppActivity.getUDID();
        // The UDID must be 32 lowercase hex digits, and a second call must give a different value,
        // so the id is not kept between calls.
        assertTrue(udid, udid.matches("[0-9a-f]{32}"));
        assertNotEquals(udid, AppActivity.getUDID());

        AppActivity.copyToClipboard("邀请码 42");
        ClipboardManager clipboard = (ClipboardManager) AppActivity.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void md5HexPadsEachByteToTwoDigitsInTheAskedCase() {
        // -1 is the byte 0xff and 10 is 0x0a, so the leading zero must be kept; the flag picks
        // lower or upper case.
        assertEquals("ff0a", AppActivity.bytesToHex(new byte[] {-1, 10}, false));
        assertEquals("FF0A", AppActivity.bytesToHex(new byte[] {-1, 10}, true));
        // The MD5 of "abc" is a standard test vector, shown here in lower case.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppActivity.getMD5("abc", false));
    }
}
