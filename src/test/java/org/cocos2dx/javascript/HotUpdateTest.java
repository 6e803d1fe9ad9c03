/*
 * Checks what a launch does with a hot update already downloaded to the app's files dir. The
 * download folder and its temp folder are removed when the downloaded manifest's version is not
 * newer than the bundled one, which the tests treat as 1.0.0. Both folders are kept when the
 * version is newer or cannot be read. compareVersion is also tested directly. setUp only resets
 * static state, so each test writes its files before it launches.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateTest {
    private File hotDir;
    private File hotTempDir;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        File filesDir = RuntimeEnvironment.getApplication().getFilesDir();
        hotDir = new File(filesDir, "xx-remote-asset");
        hotTempDir = new File(filesDir, "xx-remote-asset_temp");
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    /**
     * Writes a manifest with the given version plus one file in each folder, so a test can see
     * whether either folder survives the launch.
     */
    private void download(String version) throws IOException {
        write(new File(hotDir, "project.manifest"), "{\"version\":\"" + version + "\"}");
        write(new File(hotDir, "src/main.js"), "main");
        write(new File(hotTempDir, "part.zip"), "part");
    }

    @Test
    public void launchDeletesADownloadThatIsOlderOrEqualToTheBundledVersion() throws IOException {
        // Both versions are at most the bundled one; each pass writes a fresh download and
        // relaunches, so each version is checked on its own.
        for (String version : new String[] {"0.9.9", "1.0.0"}) {
            download(version);
            Game.launch();
            assertFalse(version, hotDir.exists());
            assertFalse(version, hotTempDir.exists());
        }
    }

    @Test
    public void launchKeepsANewerDownload() throws IOException {
        // 1.0.10 counts as newer because parts compare as numbers: 10 > 0 in the third place.
        download("1.0.10");
        Game.launch();
        assertTrue(new File(hotDir, "src/main.js").exists());
        assertTrue(new File(hotTempDir, "part.zip").exists());
    }

    @Test
    public void launchKeepsADownloadWhenAVersionIsUnreadable() throws IOException {
        download("1.0.0");
        // Overwrites the manifest with one that has no version key, and that must leave both
        // folders alone.
        write(new File(hotDir, "project.manifest"), "{}");
        Game.launch();
        assertTrue(new File(hotDir, "src/main.js").exists());
        assertTrue(new File(hotTempDir, "part.zip").exists());
    }

    @Test
    public void launchWithoutADownloadedManifestDeletesNothing() throws IOException {
        // Only the temp folder exists and no manifest does, so nothing is deleted.
        write(new File(hotTempDir, "part.zip"), "part");
        Game.launch();
        assertTrue(new File(hotTempDir, "part.zip").exists());
    }

    @Test
    public void versionsCompareByNumberAndAZeroTailIsEqual() {
        // For "1.10" against "1.9", 10 > 9 as numbers gives 1. For "1.0" against "1.0.0", the
        // missing part counts as 0, giving 0.
        assertEquals(1, AppActivity.compareVersion("1.10", "1.9"));
        assertEquals(0, AppActivity.compareVersion("1.0", "1.0.0"));
        assertEquals(1, AppActivity.compareVersion("1.0.1", "1.0"));
        assertEquals(-1, AppActivity.compareVersion("1.0", "1.0.1"));
    }
}
