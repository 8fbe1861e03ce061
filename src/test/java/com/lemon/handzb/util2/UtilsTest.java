/*
 * Unit checks of small helpers: the DES round trip and MD5, the API response envelope parsed with
 * Gson, age-based file deletion, density conversions under an xhdpi configuration, and QR matrix
 * size. The tests share no state. The TemporaryFolder rule gives the file test a fresh directory
 * that is removed afterwards.
 */
package com.lemon.handzb.util2;

import android.app.Application;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.AppItem;
import com.lemon.handzb.util.DisplayUtils;

import java.io.File;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class UtilsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void desRoundTripAndMd5() {
        // The first eight hex characters of an MD5 make an eight-character key, and the same value
        // is passed for both key arguments.
        String key = CryptoUtils.md5("token-123").substring(0, 8);
        // The plain text mixes JSON quotes, Chinese characters and a plus sign, so the round trip
        // covers multi-byte and special characters.
        String plain = "{\"user\":\"42\",\"text\":\"中文 + more\"}";
        String cipher = CryptoUtils.desEncrypt(key, key, plain);
        assertNotEquals(plain, cipher);
        assertEquals(plain, CryptoUtils.desDecrypt(key, key, cipher));
        // The expected value is the well-known MD5 digest of "abc" in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtils.md5("abc"));
    }

    @Test
    public void envelopeSuccessIsErrcodeZero() {
        // The TypeToken keeps the generic type, so data is parsed into an AppItem; errcode 0
        // counts as success.
        ApiResponse<AppItem> ok = GsonUtils.fromJsonType(
                "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"code\":\"7\",\"name\":\"App\",\"money\":1.5}}",
                new TypeToken<ApiResponse<AppItem>>() { }.getType());
        assertTrue(ok.isSuccess());
        assertEquals("App", ok.getData().getName());
        assertEquals(1.5f, ok.getData().getMoney(), 0f);
        // Parsed by raw class and without a data field: a non-zero errcode is a failure, and
        // errmsg still comes through.
        ApiResponse<?> failed = GsonUtils.fromJsonClass("{\"errcode\":10000,\"errmsg\":\"bad\"}", ApiResponse.class);
        assertFalse(failed.isSuccess());
        assertEquals("bad", failed.getErrmsg());
    }

    @Test
    public void deleteOlderThanKeepsFreshFiles() throws Exception {
        File old = temp.newFile("old.apk");
        File fresh = temp.newFile("fresh.apk");
        // The file is backdated two hours against a one-hour limit, while fresh keeps its creation
        // time. The directory is passed with a trailing slash.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 2 * 3600000L));
        FileUtils.deleteOlderThan(temp.getRoot().getAbsolutePath() + "/", 3600000L);
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        assertTrue(FileUtils.fileExists(fresh.getAbsolutePath()));
    }

    @Test
    public void densityMaths() {
        Context context = RuntimeEnvironment.getApplication();
        // Under xhdpi the density is 2: 10 dp gives 20 px, 1.5 dp gives 3 px, 45 dp gives 90 px,
        // and at the default font scale 16 sp gives 32 px.
        assertEquals(20, DensityUtil.dpToPx(context, 10));
        assertEquals(3, DensityUtil.dp2px(context, 1.5f));
        assertEquals(32, DensityUtil.sp2px(context, 16));
        assertEquals(90, DisplayUtils.dpToPx(context, 45));
    }

    @Test
    public void qrMatrixHasRequestedSize() throws Exception {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.MARGIN, 1);
        // The request is 200 × 200 with a margin of 1, and the matrix must have exactly the
        // requested size.
        BitMatrix matrix = QrCodeUtils.encode("http://example.com/invite?code=42", 200, 200, hints);
        assertEquals(200, matrix.getWidth());
        assertEquals(200, matrix.getHeight());
    }
}
