/*
 * AppApplication's start-up housekeeping is run a second time against files whose ages are set on
 * purpose. Each folder gets files just older and just younger than the age the test expects that
 * folder to clear, and the launcher icon is deleted beforehand. After onCreate, the test polls in
 * real time until the background work has had its effect, then checks which files remain and that
 * the icon matches the asset byte for byte.
 */
package com.lemon.hand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** The start's housekeeping: old files go per folder, fresh ones stay, the launcher icon is copied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AppApplicationTest {

    /**
     * Writes the name as the file's content so the file is not empty, then sets the modification
     * time back by ageMillis. The assertion matters: if the time could not be set, the file would
     * look brand new and the test would check nothing.
     */
    private static File file(String dir, String name, long ageMillis) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        assertTrue(file.setLastModified(System.currentTimeMillis() - ageMillis));
        return file;
    }

    @Test
    public void theStartRemovesOldFilesKeepsFreshOnesAndCopiesTheIcon() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        File icon = new File(StoragePaths.pictureDir + "ic.png");
        long assetSize;
        try (InputStream asset = app.getAssets().open("ic_launcher.png")) {
            // The asset's available() count is taken as its full length; the wait below compares
            // the icon's size against it.
            assetSize = asset.available();
        }
        // The application's own start copies the icon in the background: let it finish first.
        long end = System.currentTimeMillis() + 10000;
        // The loop stops on the size match or after 10 real seconds, and does not fail on timeout,
        // so a slow first copy cannot overwrite the icon deleted below.
        while (icon.length() < assetSize && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        long hour = 3600000L;
        File oldApk = file(StoragePaths.downloadDir, "old.apk", 2 * hour);
        File freshApk = file(StoragePaths.downloadDir, "fresh.apk", hour / 2);
        File oldUpdate = file(StoragePaths.updateDir, "old.apk", hour);
        File oldShot = file(StoragePaths.screenShotDir, "hzb1.png", 13 * hour);
        File freshShot = file(StoragePaths.screenShotDir, "hzb2.png", 11 * hour);
        // At 29 days old, this picture is still expected to survive, so the picture folder is not
        // pruned at that age.
        File picture = file(StoragePaths.pictureDir, "poster.png", 29 * 24 * hour);
        // The icon is deleted so that its presence and content afterwards prove the second start
        // copied it again.
        icon.delete();

        app.onCreate();
        end = System.currentTimeMillis() + 10000;
        // Only the old apk, the old screenshot and the icon are polled. The loop can end once the
        // icon file exists, possibly before it is fully written, so the 100 ms pause gives the
        // remaining work a moment before the checks.
        while ((oldApk.exists() || oldShot.exists() || !icon.exists()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertFalse(oldApk.exists());
        assertFalse(oldUpdate.exists());
        assertFalse(oldShot.exists());
        assertTrue(freshApk.exists());
        assertTrue(freshShot.exists());
        assertTrue(picture.exists());
        try (InputStream asset = app.getAssets().open("ic_launcher.png")) {
            // The buffer is sized by available() and filled by a single read, which the comparison
            // relies on being complete.
            byte[] expected = new byte[asset.available()];
            asset.read(expected);
            assertArrayEquals(expected, Files.readAllBytes(icon.toPath()));
        }
    }
}
