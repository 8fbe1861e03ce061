package com.lemon.handzb.manager;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lemon.hand.AppTestSupport;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A screenshot that fails is reported to the server's error log. */
public class ScreenshotManagerTest extends AppTestSupport {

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
        new ScreenshotManager(AppTestSupport.launch(), "com.example.reader", null).capture();
        assertTrue(AppTestSupport.idleUntil(
                () -> reported("crash_log->screen_shot") && reported("no screen image to capture"), 10000));
    }
}
