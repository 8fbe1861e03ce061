package com.lemon.handzb.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.text.TextUtils;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.model2.LoginSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import server.StubServer;

/** ApiClient against the server stand-in, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ApiClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startShared();
    }

    @Before
    public void setUp() {
        // the request fields carry the device id, which the sandbox has only once it is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        // no session: the preference store outlives a test
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** The first value or error of a call, delivered on the main looper. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> call) throws Exception {
        final List<Object> out = new ArrayList<>();
        call.subscribe(out::add, out::add);
        // counted, not timed: the sandbox's clock stands still
        for (int i = 0; i < 1500 && out.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertFalse("no reply", out.isEmpty());
        if (out.get(0) instanceof Throwable) throw new AssertionError((Throwable) out.get(0));
        return (T) out.get(0);
    }

    /** Registers a new phone through the app's calls: send a code, check it, register. */
    private static String register(String password) throws Exception {
        String tel = "139" + (10000000 + new Random().nextInt(90000000));
        assertEquals(0, await(ApiClient.sendVerificationCode(tel, "register")).getErrcode());
        assertEquals(0, await(ApiClient.verifyCode(StubServer.codeFor(tel), "register")).getErrcode());
        assertEquals(0, await(ApiClient.register(tel, password)).getErrcode());
        return tel;
    }

    @Test
    public void loginGivesTheTokenTheSplashPageChecks() throws Exception {
        assertTrue(TextUtils.isEmpty(await(ApiClient.requestToken())));
        String tel = register("secret1");

        LoginSession session = await(ApiClient.loginByPhone(tel, "secret1"));
        assertTrue(session.isSuccess());
        assertFalse(TextUtils.isEmpty(session.getUser()));
        AppApplication.getInstance().saveSession(session);

        assertEquals(session.getToken(), await(ApiClient.requestToken()));
        assertEquals(Integer.parseInt(session.getUser()), await(ApiClient.getApi()).getUserid());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        String tel = register("secret1");

        LoginSession session = await(ApiClient.loginByPhone(tel, "secret2"));
        // errcode 10000: the login page shows the server's message
        assertEquals(10000, session.getErrcode());
        assertEquals("密码错误", session.getErrmsg());
        assertTrue(TextUtils.isEmpty(session.getToken()));
        assertTrue(TextUtils.isEmpty(await(ApiClient.requestToken())));
    }
}
