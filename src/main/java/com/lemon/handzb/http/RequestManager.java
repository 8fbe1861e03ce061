/*
 * Builds and enqueues OkHttp calls for file downloads and multipart uploads, and exposes them as
 * RxJava Observables. Subscribing runs DownloadOnSubscribe or UploadOnSubscribe, which hand the
 * subscriber to enqueueDownload or uploadMultipart. The callbacks then emit the file or the
 * response text, and the cancel actions added to the subscriber cancel the call on unsubscribe.
 * Progress from the download loop and from ProgressSink is posted from here to the main thread.
 * One instance, created on the first getInstance call, holds the client from OkHttpManager.
 */
package com.lemon.handzb.http;

import com.lemon.handzb.api.OkHttpManager;

import rx.Subscriber;
import rx.Observable;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestManager {

    private OkHttpClient client = OkHttpManager.getInstance().getClient();

    private RequestManager(){}

    private static RequestManager instance;

    public static RequestManager getInstance(){
        if(instance==null) {
            instance = new RequestManager();
        }

        return instance;
    }

    /**
     * Keeps what follows the last slash, query included: ".../a/b.apk?v=1" gives "b.apk?v=1". A
     * URL without a slash is returned whole.
     */
    final String getFileName(String url) {
        int start = url.lastIndexOf("/");
        if (start >= 0) {
            url = url.substring(start+1, url.length());
        }
        return url;
    }

    // Delivers the percentage to the listener on the main thread.
    void postProgress(final int progress, final ProgressListener listener) {
        if (listener != null) {
            // Moves delivery to the main thread, whether the caller is OkHttp's callback thread or
            // the body writer.
            Observable.just(progress)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(IntProgressAction.create(listener, progress));
        }
    }

    // Delivers the total length to the listener on the main thread.
    void postProgress(final long progress, final ProgressListener listener) {
        if (listener != null) {
            Observable.just(progress)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(LongProgressAction.create(listener, progress));
        }
    }

    void enqueueDownload(String urlPath, Object tag,
                                final ProgressListener listener,
                                final String dir, final String fileName,
                                Subscriber callback) {
        final String url = urlPath;

        // The tag lets callers pick out this call later through OkHttp's tag lookup.
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .build();

        client.newCall(request).enqueue(new DownloadCallback(this, callback, listener, dir, urlPath, fileName));
    }

    void uploadMultipart(FormPart[] files, FormPart[] params, String url, ProgressListener listener, Object tag, Subscriber callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // These subscriptions run synchronously, so the builder has every part before build is
        // called.
        Observable.from(params)
                .subscribe(FormFieldAction.create(builder));

        Observable.from(files)
                .subscribe(FileFieldAction.create(this, builder));
        Call call;
        try {
            // OkHttp's build throws when no part was added, for example when no params were given
            // and every file path was missing. The catch turns that into onError.
            RequestBody postBody = builder.build();
            Request request = new Request.Builder()
                    .url(url).post(new ProgressRequestBody(this, postBody, listener))
                    .tag(tag)
                    .build();
            call = client.newCall(request);
            call.enqueue(new UploadCallback(this, callback));
            // Added after enqueue, so unsubscribing from here on cancels the running call.
            callback.add(new UploadCancelAction(this, call));
        } catch (Exception e) {
            e.printStackTrace();
            if (!callback.isUnsubscribed()) {
                callback.onError(e);
            }
        }
    }

    private String guessContentType(String name) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The guess is made from the file name's extension; unknown names fall back to a generic
        // binary type.
        String contentType = fileNameMap.getContentTypeFor(name);

        if (contentType == null)
            return "application/octet-stream";
        else
            return contentType;
    }

    /**
     * Runs on the main thread and calls the listener overload that matches the value's type.
     */
    static void sendProgress(ProgressListener listener, int progress, Integer current) {
        listener.onProgress(progress);
    }

    static void sendProgress(ProgressListener listener, long progress, Long current) {
        listener.onProgress(progress);
    }

     final void addFilePart(MultipartBody.Builder builder, FormPart file) {
        // The value holds a path. A file that does not exist is left out with no error.
        File f = new File(file.value);
        if (f.exists()) {
            final String name = f.getName();
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessContentType(name)), f);
            // Example: FormPart("avatar", "/sdcard/a.png") gives name="avatar"; filename="a.png".
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\""
                            + file.name + "\"; filename=\""
                            + name + "\""), fileBody);
        }
    }

    static void addFormField(MultipartBody.Builder builder, FormPart field) {
        // A null media type sends the field without a Content-Type header.
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + field.name + "\""),
                RequestBody.create(null, field.value));
    }

    /**
     * Same as the five-argument form, with no progress reporting.
     */
    public final Observable<File> download(String urlPath, final String dir, final String fileName, Object tag) {
        return download(urlPath, dir, fileName, tag, null);
    }

    public final Observable<File> download(String urlPath, final String dir, final String fileName
            , Object tag, final ProgressListener listener) {
        // Cold: nothing is requested until subscribe, and each subscription downloads again. The
        // work starts on the io scheduler, and the file and the end signal are observed on the
        // main thread.
        return Observable.create(DownloadOnSubscribe.create(this, urlPath, tag, listener, dir, fileName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final Observable<String> upload(String url, String path, String fileKey, final Map<String, String> parameters,
                                           Object tag) {
        // Each map entry becomes one text field, and the single file goes under fileKey. Example:
        // {"id":"7"}, fileKey "img" and path "/x/a.jpg" give one field part and one file part.
        FormPart[] formParts = new FormPart[parameters.size()];
        int i = 0;
        for (String key : parameters.keySet()) {
            formParts[i++] = new FormPart(key, parameters.get(key));
        }
        return upload(url, new FormPart[]{new FormPart(fileKey, path)}, formParts, tag, null);
    }

    public final Observable<String> upload(String url, FormPart[] files, FormPart[] params,
                                           Object tag, final ProgressListener listener) {

        // There is no scheduler here, so the request is built on the subscribing thread and the
        // result arrives on OkHttp's callback thread unless the caller adds observeOn.
        return Observable.create(UploadOnSubscribe.create(this, files, params, url, listener, tag));
    }
}
