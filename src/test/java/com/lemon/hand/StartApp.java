package com.lemon.hand;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lemon.handzb.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README "Start"): runs the launcher in Robolectric against the server that
 * hand.server names (or one started in-process), prints the texts the screen shows and saves
 * target/start.png. -Dhand.login=1 first registers and logs in a new user on that server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppTestSupport.startServer());
        AppTestSupport.resetDevice();
        if (System.getProperty("hand.login") != null) {
            System.out.println("logged in as " + AppTestSupport.registerAndLogin("start1"));
        }
        MainActivity activity = AppTestSupport.launch();
        AppTestSupport.idleUntil(() -> false, 500);
        System.out.println("splash: " + AppTestSupport.visibleTexts(activity));
        String splashPage = activity.getCurrentFragment().getTag();
        AppTestSupport.idleUntil(() -> !splashPage.equals(activity.getCurrentFragment().getTag()), 15000);
        AppTestSupport.idleUntil(() -> false, 1000);
        System.out.println("page: " + activity.getCurrentFragment().getClass().getSimpleName());
        System.out.println("shows: " + AppTestSupport.visibleTexts(activity));

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved: target/start.png");
        AppTestSupport.close();
    }
}
