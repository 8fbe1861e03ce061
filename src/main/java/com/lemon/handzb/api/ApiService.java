/*
 * Declares the Retrofit endpoints for the server's siteapi routes. Each returns an RxJava 1
 * Observable that makes the call only when subscribed. Most are form-encoded POSTs whose whole
 * body comes from one string map, the kind of map RequestParams builds and signs. checkUpdate and
 * getMediaMessages are GETs that put their values in the query string instead. Three methods reach
 * routes that are not declared one by one: two fill in path segments and one takes a complete URL.
 * They return either a generic ListResponse or the raw body as a String.
 */
package com.lemon.handzb.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.ApiResult;
import com.lemon.handzb.model2.AppInfo2;
import com.lemon.handzb.model2.AppTask2;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.CashBalance;
import com.lemon.handzb.model2.IncomeSummary;
import com.lemon.handzb.model2.ListResponse;
import com.lemon.handzb.model2.ListResponse2;
import com.lemon.handzb.model2.ListResponse3;
import com.lemon.handzb.model2.LoginSession;
import com.lemon.handzb.model2.MessageCountResponse;
import com.lemon.handzb.model2.RedPacket;
import com.lemon.handzb.model2.ReviewStatus;
import com.lemon.handzb.model2.ShareInfo;
import com.lemon.handzb.model2.ShotItem;
import com.lemon.handzb.model2.UpdateInfo;
import com.lemon.handzb.model2.UserProfile;
import com.lemon.handzb.model2.UserStats;
import com.lemon.handzb.model2.UserStatus;
import com.lemon.handzb.model2.WaitTimeResponse;

import rx.Observable;

import java.util.Map;

public interface ApiService {
    /**
     * Paths start with a slash, so Retrofit resolves them from the root of the base URL's host and
     * drops any path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/siteapi/login/register/")
    Observable<LoginSession> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/login/index/")
    Observable<LoginSession> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/login/phone")
    Observable<LoginSession> loginByPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/wechat/index/")
    Observable<LoginSession> wechatLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/user/info")
    Observable<BaseResponse> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/usermsg/msgcount")
    Observable<MessageCountResponse> getMessageCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/red/receive")
    Observable<CashBalance> receiveRedPacket(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/user/changepass")
    Observable<BaseResponse> changePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/verification/send")
    Observable<WaitTimeResponse> sendVerificationCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/verification/index")
    Observable<BaseResponse> checkVerification(@FieldMap Map<String, String> params);

    /**
     * QueryMap sends each map entry as a URL query parameter; FormUrlEncoded is absent because a
     * GET has no form body.
     */
    @GET("/siteapi/app/update")
    Observable<UpdateInfo> checkUpdate(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/index")
    Observable<BaseResponse> getTaskIndex(@FieldMap Map<String, String> params);

    /**
     * Retrofit sends the path exactly as written, so this mixed-case TaskAndroid route and the
     * lowercase taskandroid routes reach the server as different strings.
     */
    @FormUrlEncoded
    @POST("/siteapi/TaskAndroid/Apply")
    Observable<ApiResponse<AppTask2>> applyTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/submit")
    Observable<ReviewStatus> submitTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/taskstate")
    Observable<BaseResponse> getTaskState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/record")
    Observable<BaseResponse> recordTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/newbietask/gettask")
    Observable<ApiResponse<UserStatus>> getNewbieTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/newbietask/getnewred")
    Observable<ApiResponse<Object>> getNewbieRed(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/TaskAndroid/GetToDay")
    Observable<ListResponse3<AppInfo2>> getTodayTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/images")
    Observable<ListResponse3<ShotItem>> getTaskImages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/Fans/Page")
    Observable<ApiResponse<ShareInfo>> getFansPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/Fans/List")
    Observable<ListResponse2<UserProfile>> getFansList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/Fans/GetInfo")
    Observable<ApiResponse<IncomeSummary>> getFansInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/User/Card")
    Observable<ApiResponse<UserStats>> getUserCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/signtask")
    Observable<ApiResponse<RedPacket>> signTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/siteapi/taskandroid/getsignred")
    Observable<ApiResponse<Object>> getSignRed(@FieldMap Map<String, String> params);

    /**
     * Declared as String, so the response body reaches the subscriber unparsed, provided the
     * Retrofit instance has a converter that produces String.
     */
    @FormUrlEncoded
    @POST("/siteapi/apperr/android")
    Observable<String> reportAppError(@FieldMap Map<String, String> params);

    /**
     * Both segments are filled into the path. Because encoded is left false, Retrofit
     * percent-encodes them, so a slash inside a value does not add a path level.
     */
    @FormUrlEncoded
    @POST("/siteapi/{param1}/{param2}")
    Observable<ListResponse> requestPath(@Path("param1") String param1, @Path("param2") String param2, @FieldMap Map<String, String> params);

    /**
     * Lets one declaration reach any TaskAndroid route by name; the response is always read as the
     * generic ListResponse.
     */
    @FormUrlEncoded
    @POST("/siteapi/TaskAndroid/{type}")
    Observable<ListResponse> postTask(@Path("type") String type, @FieldMap Map<String, String> params);

    /**
     * With a bare POST and a Url parameter, the url argument replaces the path, and an absolute
     * URL also overrides the base host. The User-Agent header is set per call from the first
     * argument.
     */
    @FormUrlEncoded
    @POST
    Observable<String> fetchUrl(@Header("User-Agent") String userAgent, @Url String url, @FieldMap Map<String, String> params);

    /**
     * The user value is sent as the only query parameter, named user.
     */
    @GET("/siteapi/mediamsg/get")
    Observable<ApiResult> getMediaMessages(@Query("user") String user);
}
