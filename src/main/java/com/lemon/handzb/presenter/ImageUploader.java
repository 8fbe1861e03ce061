/*
 * Uploads local images and loads the user's shot list, reporting results through the presenter's
 * start, success, error and complete callbacks. prepareUploads fetches an upload token, then
 * buildUploadChain strips each file URI, uploads the file, parses the JSON reply and gathers every
 * result into one list. upload() requests shots instead and hands a non-empty list to
 * notifySuccess.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.http.RequestManager;
import com.lemon.handzb.api.RequestParams;
import com.lemon.handzb.model2.ListResponse3;
import com.lemon.handzb.model2.ShotItem;
import com.lemon.handzb.model2.UploadResult;
import com.lemon.handzb.util2.GsonUtils;

import rx.Observable;

import java.util.List;

public class ImageUploader extends CallbackPresenter<List<ShotItem>> {

    /**
     * Throwing inside the success action makes RxJava's subscriber wrapper send the exception to
     * the error action, so a failed reply or a null or empty list ends in reportError.
     */
    private void handleResponse(ListResponse3 response) {
        if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
            this.notifySuccess(response.getData());
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * A successful result passes through unchanged; a null or failed one comes out as null, so the
     * gathered list can hold null entries.
     */
    private static UploadResult validateResult(UploadResult result) {
        if (!(result != null && result.isSuccess())) {
            Observable.error(new ServiceException("upload result is error"));
            result = null;
        }
        return result;
    }

    static Observable uploadFile(String userToken, String filePath) {
        // The server reply arrives as a raw JSON string, which parseResult turns into an
        // UploadResult.
        Observable obj = RequestManager.getInstance().upload(ApiClient.BASE_URL + "/upload/images",
                filePath, filePath, RequestParams.userNetParams(userToken), filePath)
            .map(o -> parseResult((String) o));
        return obj;
    }

    static UploadResult parseResult(String r) {
        UploadResult uploadResult = GsonUtils.fromJsonClass(r,
                UploadResult.class);
        return uploadResult;
    }

    static String stripFileUri(String file) {
        return file.replace("file://", "");
    }

    // uploads every file and collects all results into one list
    static Observable buildUploadChain(String[] files, String token) {
        // flatMap runs uploads side by side, so results follow completion order rather than file
        // order. buffer holds them until files.length have arrived, then emits one list.
        return Observable.from(files)
            .map(f -> stripFileUri((String) f))
            .flatMap(f -> uploadFile(token, (String) f))
            .map(r -> validateResult((UploadResult) r))
            .buffer(files.length);
    }

    public Observable<List<UploadResult>> prepareUploads(String[] arr) {
        // Every upload in the chain reuses the one token fetched here.
        return ApiClient.fetchUploadToken().flatMap(token -> buildUploadChain(arr, (String) token));
    }

    /**
     * An Rx error ends the stream without onCompleted, so completion is signalled by hand to pair
     * with notifyStart.
     */
    private void reportError(Throwable err) {
        this.notifyError(err);
        this.notifyComplete();
    }

    private void finishUpload() {
        this.notifyComplete();
    }

    public void upload(String userToken, String data) {
        this.notifyStart();
        addSubscription(ApiClient.fetchShots(userToken, data)
            .subscribe(o -> handleResponse((ListResponse3) o),
                o -> reportError((Throwable) o),
                () -> finishUpload()));
    }

}
