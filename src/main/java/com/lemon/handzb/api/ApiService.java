package com.lemon.handzb.api;

import c.b.d_2;
import c.b.e_2;
import c.b.f;
import c.b.i;
import c.b.n;
import c.b.r;
import c.b.s;
import c.b.t;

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

import d.h_2;

import java.util.Map;

public interface ApiService {
    @e_2
    @n(a = "/siteapi/login/register/")
    h_2<LoginSession> register(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/login/index/")
    h_2<LoginSession> login(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/login/phone")
    h_2<LoginSession> loginByPhone(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/wechat/index/")
    h_2<LoginSession> wechatLogin(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/user/info")
    h_2<BaseResponse> getUserInfo(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/usermsg/msgcount")
    h_2<MessageCountResponse> getMessageCount(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/red/receive")
    h_2<CashBalance> receiveRedPacket(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/user/changepass")
    h_2<BaseResponse> changePassword(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/verification/send")
    h_2<WaitTimeResponse> sendVerificationCode(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/verification/index")
    h_2<BaseResponse> checkVerification(@d_2 Map<String, String> params);

    @f(a = "/siteapi/app/update")
    h_2<UpdateInfo> checkUpdate(@t Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/index")
    h_2<BaseResponse> getTaskIndex(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/TaskAndroid/Apply")
    h_2<ApiResponse<AppTask2>> applyTask(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/submit")
    h_2<ReviewStatus> submitTask(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/taskstate")
    h_2<BaseResponse> getTaskState(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/record")
    h_2<BaseResponse> recordTask(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/newbietask/gettask")
    h_2<ApiResponse<UserStatus>> getNewbieTask(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/newbietask/getnewred")
    h_2<ApiResponse<Object>> getNewbieRed(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/TaskAndroid/GetToDay")
    h_2<ListResponse3<AppInfo2>> getTodayTask(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/images")
    h_2<ListResponse3<ShotItem>> getTaskImages(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/Fans/Page")
    h_2<ApiResponse<ShareInfo>> getFansPage(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/Fans/List")
    h_2<ListResponse2<UserProfile>> getFansList(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/Fans/GetInfo")
    h_2<ApiResponse<IncomeSummary>> getFansInfo(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/User/Card")
    h_2<ApiResponse<UserStats>> getUserCard(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/signtask")
    h_2<ApiResponse<RedPacket>> signTask(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/taskandroid/getsignred")
    h_2<ApiResponse<Object>> getSignRed(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/apperr/android")
    h_2<String> reportAppError(@d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/{param1}/{param2}")
    h_2<ListResponse> requestPath(@r(a = "param1") String param1, @r(a = "param2") String param2, @d_2 Map<String, String> params);

    @e_2
    @n(a = "/siteapi/TaskAndroid/{type}")
    h_2<ListResponse> postTask(@r(a = "type") String type, @d_2 Map<String, String> params);

    @e_2
    @n(a = "{url}")
    h_2<String> fetchUrl(@i(a = "User-Agent") String userAgent, @r(a = "url") String url, @d_2 Map<String, String> params);

    @f(a = "/siteapi/mediamsg/get")
    h_2<ApiResult> getMediaMessages(@s(a = "user") String user);
}
