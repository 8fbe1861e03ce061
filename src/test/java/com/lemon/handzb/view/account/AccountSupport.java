package com.lemon.handzb.view.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lemon.hand.AppTestSupport;
import com.lemon.handzb.view.activity.MainActivity;

import java.util.Random;

import server.StubServer;

/** Steps of the account tests: waiting for a page, typing, tapping. */
final class AccountSupport {
    private AccountSupport() {
    }

    /** Waits up to 15 s until the current page is of this class. */
    static <T extends Fragment> T awaitPage(MainActivity activity, Class<T> page) {
        AppTestSupport.idleUntil(() -> page.isInstance(activity.getCurrentFragment()), 15000);
        return page.cast(activity.getCurrentFragment());
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps a view; the app lets a view take one tap per 2 s, so the test waits that long first. */
    static void tap(View view) {
        AppTestSupport.idleUntil(() -> false, 2100);
        view.performClick();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Waits up to 10 s for the latest toast to read text. */
    static String awaitToast(String text) {
        AppTestSupport.idleUntil(() -> text.equals(AppTestSupport.latestToastText()), 10000);
        return AppTestSupport.latestToastText();
    }

    /** The first button under root whose text is exactly text; null if none. */
    static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends the code to tel on a page with those fields and types the code the stand-in issued. */
    static void sendCode(View page, int phoneId, int sendId, int codeId, String tel) throws Exception {
        type(page, phoneId, tel);
        tap(page, sendId);
        AppTestSupport.idleUntil(() -> ((TextView) page.findViewById(sendId)).getText().toString().endsWith("s后重发"), 10000);
        type(page, codeId, StubServer.codeFor(tel));
    }

    static String newPhone() {
        return "135" + (10000000 + new Random().nextInt(90000000));
    }
}
