/*
 * Wraps one lazily built Retrofit ApiService behind static methods that return RxJava 1
 * Observables. Each public call passes through async, which subscribes on the io scheduler and
 * observes on the main thread. Signed-in calls first resolve key(): the stored token is read, a
 * fresh login replaces it when its lifetime has passed, and the token is then checked. The
 * resulting key is passed into a flatMap that builds the request parameters with RequestParams and
 * makes the service call. Package-level static helpers hold the logic of the individual steps:
 * renewal, session storage, the empty-token check, parsing of replies and small value conversions.
 */
package com.lemon.handzb.api;

import android.net.Uri;
import android.text.TextUtils;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.ApiResult;
import com.lemon.handzb.model2.AppInfo2;
import com.lemon.handzb.model2.AppTask;
import com.lemon.handzb.model2.AppTask2;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.CashBalance;
import com.lemon.handzb.model2.DeviceReport;
import com.lemon.handzb.model2.IncomeSummary;
import com.lemon.handzb.model2.InstalledApp;
import com.lemon.handzb.model2.ListResponse;
import com.lemon.handzb.model2.ListResponse2;
import com.lemon.handzb.model2.ListResponse3;
import com.lemon.handzb.model2.LoginSession;
import com.lemon.handzb.model2.MessageCountResponse;
import com.lemon.handzb.model2.RedPacket;
import com.lemon.handzb.model2.ReviewStatus;
import com.lemon.handzb.model2.ShareInfo;
import com.lemon.handzb.model2.ShotItem;
import com.lemon.handzb.model2.TaskStep;
import com.lemon.handzb.model2.UpdateInfo;
import com.lemon.handzb.model2.UserInfo;
import com.lemon.handzb.model2.UserProfile;
import com.lemon.handzb.model2.UserStats;
import com.lemon.handzb.model2.UserStatus;
import com.lemon.handzb.model2.WaitTimeResponse;
import com.lemon.handzb.sharesdk.model.WeChatData;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.GsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's server calls. Each runs on the io scheduler and is delivered on the main thread.
 * Signed-in calls take the user's token as their signing key (see RequestParams).
 */
public class ApiClient {

    /** The server's base address, read once: system property hand.server (no trailing slash). */
    public static final String BASE_URL = System.getProperty("hand.server", "http://m.site.example");

    private static ApiService service;

    /**
     * Synchronized so that concurrent first calls build exactly one service. BASE_URL has no
     * trailing slash, but Retrofit requires a base URL that ends in "/", so one is appended.
     * Retrofit asks converter factories in the order they were added, so TextConverterFactory must
     * come before Gson, which would otherwise claim String replies too.
     */
    static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL + "/")
                    .client(OkHttpManager.getInstance().getClient())
                    .addConverterFactory(new TextConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    // replies declared as String (error log, web posts) are read as plain text
    static final class TextConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for any type other than String makes Retrofit fall through to the
            // Gson converter; for String the whole body is read as text.
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    }

    private static <T> Observable<T> async(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // the stored token, renewed when it has expired; empty when there is no account
    @SuppressWarnings("unchecked")
    private static Observable<String> token() {
        // The token is read when the Observable is subscribed, not when it is built, so each
        // subscription sees the token current at that moment.
        Observable<String> stored = Observable.create(ReportBridge.getInstance());
        return stored.flatMap(ApiClient::renewToken);
    }

    // the signing key of the signed-in calls; fails without an account
    @SuppressWarnings("unchecked")
    private static Observable<String> key() {
        // The token is mapped, not filtered, so an empty token reaches the validation step instead
        // of silently completing with no value.
        return token().map(ValidateBridge.getInstance());
    }

    // ReportBridge: the stored token, read when the call is subscribed
    static void saveResult(Subscriber subscriber) {
        subscriber.onNext(AppApplication.getInstance().getUserToken());
        subscriber.onCompleted();
    }

    @SuppressWarnings("unchecked")
    static Observable<String> renewToken(String token) {
        AppApplication app = AppApplication.getInstance();
        // The token is kept when it is empty (no account to renew) or still within its lifetime.
        // The expiry is in seconds and the start time in milliseconds. Example: a start of
        // 1,000,000 ms with an expiry of 7200 s keeps the token until 8,200,000 ms.
        if (TextUtils.isEmpty(token) || System.currentTimeMillis() < app.getTokenStartTime() + app.getTokenExpire() * 1000L) {
            return Observable.just(token);
        }
        // An expired token is replaced by logging in again with the user id and the old token.
        return getService().login(RequestParams.encryptedUserParams(app.getLoginUserId(), token)).map(LookupBridge.getInstance());
    }

    static String loadSession(LoginSession session) {
        // Any failed or tokenless session gives "", which the rest of this class treats as having
        // no account; only a usable session is saved.
        if (session == null || !session.isSuccess() || TextUtils.isEmpty(session.getToken())) {
            return "";
        }
        AppApplication.getInstance().saveSession(session);
        return session.getToken();
    }

    static String validate(String token) {
        // An empty token becomes a ServiceException, so the request fails through onError instead
        // of being sent unsigned.
        if (TextUtils.isEmpty(token)) {
            throw new ServiceException("请先登录");
        }
        return token;
    }

    /**
     * May emit an empty string; unlike queryParams it does not fail without an account.
     */
    public static Observable<String> requestToken() {
        return async(token());
    }

    public static Observable<String> queryParams() {
        return async(key());
    }

    public static Observable<String> fetchUploadToken() {
        // Emits the same signing key as queryParams.
        return queryParams();
    }


    /**
     * This call and the ones down to sendWeChatData send no token, so they work before login.
     */
    public static Observable<WaitTimeResponse> sendVerificationCode(String tel, String type) {
        return async(getService().sendVerificationCode(RequestParams.typeParams(tel, type)));
    }

    public static Observable<BaseResponse> verifyCode(String code, String type) {
        return async(getService().checkVerification(RequestParams.codeTypeParams(code, type)));
    }

    public static Observable<BaseResponse> changePassword(String tel, String password, String code) {
        return async(getService().changePassword(RequestParams.verifyCodeParams(tel, password, code)));
    }

    public static Observable<LoginSession> loginByPhone(String tel, String password) {
        return async(getService().loginByPhone(RequestParams.phoneLoginParams(tel, password)));
    }

    public static Observable<LoginSession> register(String tel, String password) {
        // Registration sends the same phone-and-password parameters as loginByPhone.
        return async(getService().register(RequestParams.phoneLoginParams(tel, password)));
    }

    public static Observable<LoginSession> sendWeChatData(WeChatData data) {
        return async(getService().wechatLogin(RequestParams.wechatParams(data)));
    }

    @SuppressWarnings("unchecked")
    public static Observable<UserInfo> getApi() {
        // zip waits until both the user info and the message count have emitted, then combines
        // them once. An error in either request fails the whole call.
        return async(key().flatMap(key -> Observable.zip(
                getService().getUserInfo(RequestParams.userNetParams(key)).map(ResultBridge.of(key)),
                getService().getMessageCount(RequestParams.userParams(key)),
                MergeFunction.getInstance())));
    }

    static UserInfo readResult(String key, BaseResponse response) {
        // A server-side failure becomes a ServiceException carrying the server's message; on
        // success the data is parsed into UserInfo, with the key passed to parseData.
        if (!response.isSuccess()) {
            throw new ServiceException(response.getErrmsg());
        }
        return response.parseData(UserInfo.class, key);
    }

    static UserInfo mergeMessageCount(UserInfo info, MessageCountResponse counts) {
        // The count is applied only to a present UserInfo and a successful count reply; otherwise
        // the info is returned unchanged.
        if (info != null && counts != null && counts.isSuccess()) {
            info.setMsgCount(counts.getCount());
        }
        return info;
    }

    public static Observable<UpdateInfo> getLatestVersion() {
        return async(getService().checkUpdate(RequestParams.channelParams()));
    }

    public static Observable<ApiResult> getNotice() {
        // Sends the user id directly instead of a key, so it skips the token check and renewal.
        return async(getService().getMediaMessages(AppApplication.getInstance().getLoginUserId()));
    }


    public static Observable<ApiResponse<UserStatus>> fetchUserStatus() {
        return async(key().flatMap(key -> getService().getNewbieTask(RequestParams.userNetParams(key))));
    }

    public static Observable<ApiResponse<Object>> fetchRewardData() {
        return async(key().flatMap(key -> getService().getNewbieRed(RequestParams.userNetParams(key))));
    }

    public static Observable<ApiResponse<RedPacket>> fetchRedPacket() {
        return async(key().flatMap(key -> getService().signTask(RequestParams.userNetParams(key))));
    }

    public static Observable<ApiResponse<Object>> openRedPacket() {
        return async(key().flatMap(key -> getService().getSignRed(RequestParams.userNetParams(key))));
    }

    public static Observable<CashBalance> submitWithdraw(String agent) {
        // The agent string is signed together with the key.
        return async(key().flatMap(key -> getService().receiveRedPacket(RequestParams.agentParams(agent, key))));
    }


    public static Observable<BaseResponse> uploadApps(List<InstalledApp> apps) {
        return async(key().flatMap(key -> getService().recordTask(RequestParams.recordParams(apps, key))));
    }

    public static Observable<BaseResponse> reportPackage(String packageName, int source) {
        // A single package is sent as a one-element list through the same request as uploadApps.
        return uploadApps(Collections.singletonList(new InstalledApp(packageName, source)));
    }

    public static Observable<BaseResponse> reportApp(String packageName, int source) {
        // reportApp and checkPackage both delegate here, so all three make an identical request.
        return reportPackage(packageName, source);
    }

    public static Observable<BaseResponse> checkPackage(String packageName, int source) {
        return reportPackage(packageName, source);
    }

    @SuppressWarnings("unchecked")
    public static Observable<ApiResponse<AppTask2>> requestInstall(String code, String packageName) {
        return async(key().flatMap(PairFunction.create(code, packageName)));
    }

    static Observable<ApiResponse<AppTask2>> mapPair(String code, String packageName, String key) {
        // The code and package name are signed with the key that the flatMap supplies.
        return getService().applyTask(RequestParams.taskApplyParams(code, packageName, key));
    }

    @SuppressWarnings("unchecked")
    public static Observable<ApiResponse<AppTask>> fetchDetail(String code, String packageName) {
        // No conversion happens: the raw cast changes only the declared element type of the
        // requestInstall stream.
        return (Observable) requestInstall(code, packageName);
    }

    /** The task with its depth list (taskandroid/index), decrypted with the key. */
    @SuppressWarnings("unchecked")
    public static Observable<AppTask> fetchTask(TaskStep step) {
        return async(key().flatMap(TaskFunction.create(step)));
    }

    @SuppressWarnings("unchecked")
    static Observable<AppTask> mapTask(TaskStep step, String key) {
        return getService().getTaskIndex(RequestParams.taskDataParams(step, key)).map(SubmitBridge.of(key));
    }

    static AppTask submitTask(String key, BaseResponse response) {
        // Same handling as readResult, but the data is parsed into AppTask.
        if (!response.isSuccess()) {
            throw new ServiceException(response.getErrmsg());
        }
        return response.parseData(AppTask.class, key);
    }

    /** Reports a step of a task (taskandroid/taskstate). */
    public static Observable<BaseResponse> reportStep(TaskStep step) {
        return async(key().flatMap(key -> getService().getTaskState(RequestParams.taskSubmitParams(step, key))));
    }

    /** Submits a finished depth task (taskandroid/submit). */
    @SuppressWarnings("unchecked")
    public static Observable<ReviewStatus> submitReport(DeviceReport report) {
        return async(key().flatMap(RecordFunction.create(report)));
    }

    static Observable<ReviewStatus> mapReport(DeviceReport report, String key) {
        // The report is sent as parameters encrypted with the key.
        return getService().submitTask(RequestParams.encryptedDataParams(report, key));
    }

    public static Observable<ListResponse3<ShotItem>> fetchShots(String task, String depth) {
        return async(key().flatMap(key -> getService().getTaskImages(RequestParams.taskDepthParams(key, task, depth))));
    }

    public static Observable<ListResponse3<AppInfo2>> getAppList() {
        return async(key().flatMap(key -> getService().getTodayTask(RequestParams.userNetParams(key))));
    }

    @SuppressWarnings("unchecked")
    public static Observable<ListResponse> getList(String type) {
        // The type string becomes part of the request path, and its body carries only the key.
        return async(key().flatMap(PrefixBridge.of(type)));
    }

    static Observable<ListResponse> withPrefix(String type, String key) {
        return getService().postTask(type, RequestParams.netParams(key));
    }


    @SuppressWarnings("unchecked")
    public static Observable<ListResponse> fetchList(String[] path, int page, int size) {
        return async(key().flatMap(SplitFunction.create(path, page, size)));
    }

    static Observable<ListResponse> mapPath(String[] path, int page, int size, String key) {
        // Only the first two path elements are used: extra elements are ignored, and fewer than
        // two throws once the key arrives.
        return mapRange(path[0], path[1], page, size, key);
    }

    static Observable<ListResponse> mapRange(String param1, String param2, int page, int size, String key) {
        return getService().requestPath(param1, param2, RequestParams.pageParams(page, size, key));
    }

    @SuppressWarnings("unchecked")
    public static Observable<ListResponse2<UserProfile>> getPage(int start, int size, int grade) {
        return async(key().flatMap(TripleIntBridge.of(start, size, grade)));
    }

    static Observable<ListResponse2<UserProfile>> queryRange(int start, int size, int grade, String key) {
        // start, size and grade are sent as signed parameters along with the key.
        return getService().getFansList(RequestParams.gradeParams(key, start, size, grade));
    }

    @SuppressWarnings("unchecked")
    public static Observable<ApiResponse<IncomeSummary>> search(String fans) {
        return async(key().flatMap(PrefixFunction.create(fans)));
    }

    static Observable<ApiResponse<IncomeSummary>> mapPrefixed(String fans, String key) {
        return getService().getFansInfo(RequestParams.fansParams(key, fans));
    }

    public static Observable<ApiResponse<ShareInfo>> getConfig() {
        return async(key().flatMap(key -> getService().getFansPage(RequestParams.userNetParams(key))));
    }

    public static Observable<ApiResponse<UserStats>> getUserStats() {
        return async(key().flatMap(key -> getService().getUserCard(RequestParams.userNetParams(key))));
    }


    public static Observable<String> sendLog(String log) {
        // Sent without a key, so errors can be reported without an account; the String reply is
        // read as text by TextConverterFactory.
        return async(getService().reportAppError(RequestParams.logParams(log)));
    }

    public static Observable<String> reportCrash(String log) {
        return sendLog(log);
    }

    @SuppressWarnings("unchecked")
    public static Observable<String> postForm(String userAgent, String url, Map<String, String> params) {
        // The caller's form fields are merged with the key's parameters and posted to the given
        // url with the given user agent.
        return async(key().flatMap(PostFunction.create(userAgent, url, params)));
    }

    static Observable<String> mapPost(String userAgent, String url, Map<String, String> params, String key) {
        return getService().fetchUrl(userAgent, url, RequestParams.mergedParams(params, key));
    }

    /** A plain GET of the url; the reply body as text. */
    public static Observable<String> get(String url) {
        // Makes a fresh call on each subscription, with no key and no token check. enqueue runs
        // the request on OkHttp's own threads, and observeOn still delivers the result on the main
        // thread.
        return async(Observable.<String>create(subscriber -> OkHttpManager.getInstance().getClient()
                .newCall(new Request.Builder().url(url).build()).enqueue(new ResponseCallback(subscriber))));
    }


    static Boolean checkBoolean(Boolean value) {
        // A null Boolean counts as false.
        return value != null && value;
    }

    static String encode(String value) {
        // Percent-encodes the value with Android's Uri.encode.
        return Uri.encode(value);
    }

    static String hash(String value) {
        return CryptoUtils.md5(value);
    }

    static String trim(String value) {
        // Null becomes an empty string; anything else is trimmed of surrounding whitespace.
        return value == null ? "" : value.trim();
    }

    static BaseResponse parse(String body) {
        return GsonUtils.fromJsonClass(body, BaseResponse.class);
    }

    static String stringOf(Object value) {
        // A null value gives the text "null", not an empty string.
        return String.valueOf(value);
    }
}
