package com.lemon.handzb.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.lemon.hand.AppTestSupport;
import com.lemon.hand.StoragePaths;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import rx.Observable;

/** The file transfers that updates, share images and screenshots go through. */
public class RequestManagerTest extends AppTestSupport {

    /** What a transfer ends with: its value, or its error (AppTestSupport.await throws the error). */
    private static Object outcome(Observable<?> transfer) {
        // Values and errors land in the same list, and the first entry decides the outcome; an
        // error is returned rather than thrown, so the caller can assert on its type.
        List<Object> out = new ArrayList<>();
        transfer.subscribe(out::add, out::add);
        // idleUntil runs the main looper for up to 15 real seconds, since the transfer's result is
        // delivered there.
        assertTrue("no end", AppTestSupport.idleUntil(() -> !out.isEmpty(), 15000));
        return out.get(0);
    }

    @Test
    public void aDownloadWithoutALengthIsCompleteAndShowsNoNegativeProgress() throws Exception {
        byte[] body = new byte[64 * 1024];
        // Seed 7 makes the 64 KiB body identical on every run, so a failure can be reproduced.
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port on the loopback address, and backlog 0 asks for
        // the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // length 0 sends the body in chunks, with no Content-Length
        http.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        http.start();
        try {
            List<Integer> percents = Collections.synchronizedList(new ArrayList<>());
            // The URL is built from the port actually bound.
            File file = AppTestSupport.await(RequestManager.getInstance().download("http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort()
                    + "/share.jpg", StoragePaths.pictureDir, "chunked.jpg", "t", new ProgressListener() {
                public void onProgress(int progress) {
                    // A synchronized list is used because progress may be reported from a thread
                    // other than the one that reads the list afterwards.
                    percents.add(progress);
                }

                public void onProgress(long progress) {
                }
            }));
            // Byte equality with the whole body shows the download ran to the end even without a
            // Content-Length.
            assertArrayEquals(body, Files.readAllBytes(file.toPath()));
            for (int percent : percents) {
                // Every reported percentage must be at least 0; the whole list goes into the
                // failure message to show the sequence.
                assertTrue(percents.toString(), percent >= 0);
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            http.stop(0);
        }
    }

    @Test
    public void anErrorAnswerFailsTheDownloadAndTheUpload() throws Exception {
        String missing = System.getProperty("hand.server") + "/no/such/path";
        // The error answer must end the download with an error rather than a saved file.
        assertTrue(outcome(RequestManager.getInstance().download(missing + ".apk", StoragePaths.updateDir, "x.apk", "t"))
                instanceof Throwable);

        // The upload needs a real local file; three bytes are enough because only the server's
        // answer is checked.
        File shot = new File(StoragePaths.screenShotDir, "error-answer.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertTrue(outcome(RequestManager.getInstance().upload(missing, shot.getPath(), "file",
                Collections.singletonMap("token", "t"), "t")) instanceof Throwable);
    }
}
