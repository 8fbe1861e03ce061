package com.lemon.handzb.manager;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A screenshot that fails is reported to the server's error log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ScreenshotManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.close();
    }

    private static boolean reported(String text) {
        try (InputStreamReader in = new InputStreamReader(
                new URL(System.getProperty("hand.server") + "/stub/errors").openStream(), StandardCharsets.UTF_8)) {
            for (String log : new Gson().fromJson(in, String[].class)) {
                if (log.contains(text)) {
                    return true;
                }
            }
            return false;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCaptureBeforeTheUserAllowedItIsReported() {
        AppTestSupport.resetDevice();
        new ScreenshotManager(AppTestSupport.launch()).capture();
        assertTrue(AppTestSupport.idleUntil(
                () -> reported("crash_log->screen_shot") && reported("no screen image to capture"), 10000));
    }
}
