/*
 * Checks LoginPresenter in register mode against the shared test server. Input that fails the
 * local checks only raises a toast. Sends and verifications report back through the LoginView,
 * which this test records as strings in calls. These calls arrive asynchronously, so awaitCall
 * pumps the main looper until the expected count is reached.
 */
package com.lemon.handzb.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import server.StubServer;

/** The verification-code presenter's checks and the server's answers it maps to messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginPresenterTest {
    private final List<String> calls = new ArrayList<>();
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startShared();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is set before each test, so the device id the app reads is known and
        // stays the same.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "presenter-device");
    }

    /**
     * showProgress and hideProgress are not recorded, so calls holds only outcomes, in the order
     * they arrive.
     */
    private final LoginView view = new LoginView() {
        public void showProgress() { }
        public void hideProgress() { }
        public void onSuccess() { calls.add("success"); }
        public void onProgress(int seconds) { calls.add("wait " + seconds); }
        public void showError(String reason) { calls.add("error " + reason); }
        public void showMessage(String message) { calls.add("message " + message); }
    };

    private void awaitCall(int count) throws InterruptedException {
        // Up to 1500 rounds of idling plus a 10 ms sleep, about 15 s. The count is then checked
        // exactly, so an extra call fails as well as a missing one.
        for (int i = 0; i < 1500 && calls.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(count, calls.size());
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void codeIsSentOnceAWaitAndOnlyTheSentCodePasses() throws Exception {
        LoginPresenter presenter = new LoginPresenter(context, "register", view);
        // Seven digits is too short, so only a toast shows and no view call is made, as the empty
        // calls check confirms.
        presenter.validateAndSendCode("1380013");
        assertEquals(context.getString(R.string.phone_number_too_short), toastText());
        presenter.validateAndVerifyCode("123");
        assertEquals(context.getString(R.string.invalid_verification_code), toastText());
        assertTrue(calls.isEmpty());

        // 137 plus a number in 10000000..99999999 gives an 11-digit phone; it is random so that
        // repeated runs on the shared server use new numbers.
        String tel = "137" + (10000000 + new Random().nextInt(90000000));
        presenter.validateAndSendCode(tel);
        awaitCall(1);
        assertEquals("wait 60", calls.get(0));
        // A second send right after the first falls inside the 60 s wait and is reported as
        // sms_send_failed.
        presenter.validateAndSendCode(tel);
        awaitCall(2);
        assertEquals("error " + context.getString(R.string.sms_send_failed), calls.get(1));

        String code = StubServer.codeFor(tel);
        // The wrong code is chosen to differ from the issued one: "00000", or "11111" when "00000"
        // is the real code.
        presenter.validateAndVerifyCode(code.equals("00000") ? "11111" : "00000");
        awaitCall(3);
        assertEquals("message " + context.getString(R.string.check_phone), calls.get(2));
        presenter.validateAndVerifyCode(code);
        awaitCall(4);
        assertEquals("success", calls.get(3));
    }
}
