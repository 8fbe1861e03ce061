/*
 * Builds requests for the module's server and for Weibo, sends them through HttpRequest, and turns
 * each JSON reply into ApiCallback calls. Most server calls share one path: appendParam builds a
 * query string of device fields plus call arguments, then AesCipher.encrypt with a fixed key and
 * Base64Encoder turn it into text. That text is URL-encoded and sent as the single msg parameter
 * of a GET. The Weibo calls and shortenUrl POST FormParams instead. Every request goes through
 * sendRequest, whose ResponseHandler hands the body back to handleResponse. Hosts come from
 * host(), so system properties can redirect them.
 */
package com.dalrozo.vj.api;

import android.content.Context;

import com.dalrozo.vj.config.WeiboConfig;
import com.dalrozo.vj.lib.toolkit.core.HttpRequest;
import com.dalrozo.vj.lib.toolkit.core.http.FormParams;
import com.dalrozo.vj.lib.toolkit.core.http.client.HttpMethod;
import com.dalrozo.vj.utils.Base64Encoder;
import com.dalrozo.vj.utils.DeviceInfo;
import com.dalrozo.vj.utils.Logger;
import com.dalrozo.vj.utils.ServiceHolder;
import com.dalrozo.vj.utils.SpfUtils;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

	/**
	 * Sent as size by fetchCashInfo, its only reader; nothing in this class changes it.
	 */
	private String pageSize = "10";

	/**
	 * The base address of a request: the system property (vj.server for the module's server, vj.weibo.server
	 * for Weibo's) when set, otherwise the address the code names.
	 */
	public static String host(String property, String address) {
		// Two-level fallback: the named property, then the hand.server property, then the given
		// address. For example, with only hand.server set, both vj.server and vj.weibo.server
		// calls go to that one host.
		return System.getProperty(property, System.getProperty("hand.server", address));
	}

	/**
	 * Appends key=value to sb and returns sb for chaining. The first pair gets no leading
	 * ampersand and later ones start with &. Later values are URL-encoded unless they are null or
	 * empty, which are written as they are. A null becomes the text null, and an empty value gives
	 * key= with nothing after it. Example: mid "a b" as first, then ver "2", yields mid=a+b&ver=2.
	 */
	public static StringBuilder appendParam(StringBuilder sb, String key,
			String value, boolean isfirstParm) {
		
		if(isfirstParm){
			sb.append(key).append("=").append(URLEncoder.encode(value));
		}else{
			if(value==null){
				sb.append("&").append(key).append("=").append(value);
			}else{
				if(value.equals("")){
					sb.append("&").append(key).append("=").append(value);
				}else{
					sb.append("&").append(key).append("=").append(URLEncoder.encode(value));
				}
				
			}
		}
		
		return sb;
	}

	/**
	 * Wraps callback in a ResponseHandler bound to this client and context, then starts the
	 * request. Results reach callback only through that handler. GET is sent with params as given,
	 * which is null for the encrypted calls; any other method value is sent as POST.
	 */
	private <E> void sendRequest(Context context, String url,
			FormParams params, ApiCallback<JSONObject> callback,
			HttpMethod method) {
		final ResponseHandler JsonCallback = new ResponseHandler(this,callback, context);

		final HttpRequest request = new HttpRequest();
		request.setTimeout(0);
		Logger.debug("getDataFromNetWork", "url:" + url);
		
		if(method==HttpMethod.GET){
			request.request(HttpMethod.GET, url, params, JsonCallback);
		}else{
			request.request(HttpMethod.POST, url, params, JsonCallback);
		}
		
	}
 
	/**
	 * Turns a reply body into one callback call, but a null or empty body produces no call at all.
	 * The body must parse as a JSON object, and optString yields an empty string for a missing
	 * result or msg. Example: {"result":"0","msg":"denied"} leads to onFail("0","denied"), while
	 * {"result":"1"} leads to onSuccess(reply, true).
	 */
	final <E> void handleResponse(Context context, String response, ApiCallback<JSONObject> callback) {	
		if(response!=null&&response.length()>0){
			try {
				JSONObject jsBack = new JSONObject(response);
				Logger.debug("doSuccess", "jsonback received");
				String result = jsBack.optString("result");
				String msg = jsBack.optString("msg");
				if (result.equals("1")) {
					
					callback.onSuccess(jsBack, true);
				} else {
					// responses without a result field are also passed on as success
					if(result.equals("")){
						callback.onSuccess(jsBack, true);
					}else
					callback.onFail(result,msg);
				}
			} catch (JSONException e) {

				e.printStackTrace();
				// A body that does not parse reports failure with an empty code and the parser's
				// message as content.
				callback.onFail("", e.getMessage());
			}			
		}
		
	}

	/**
	 * Requests cash information for this device. DeviceInfo supplies the identity fields, pageSize
	 * supplies size, and idfa and idfv are always sent empty.
	 */
	public <E> void fetchCashInfo(Context context,ApiCallback<JSONObject> callback) {
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", DeviceInfo.productName,true);
		appendParam(sb, "ua", DeviceInfo.deviceInfo,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb, "gameid", DeviceInfo.secret,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);	
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "size", pageSize,false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
		
		String mbody = sb.toString();

		// the query is encrypted, Base64-encoded and sent as the msg parameter
		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		// Encoded once more so that any characters in the Base64 text that are special in a query
		// are escaped before following msg=.
		base64Str = URLEncoder.encode(base64Str);

		// The path selects the operation, and the encrypted msg is the only query parameter, so
		// none of the fields appear in clear text in the URL.
		String url = host("vj.server", "http://sr.service.example") + "/cmycash/1"+ "?" + "msg="+ base64Str;
		
		sendRequest(context,url, null, callback, HttpMethod.GET);

	}


	/**
	 * Same encrypted GET as fetchCashInfo, sent to /cartical/1, carrying the caller's atype
	 * instead of a page size.
	 */
	public <E> void fetchCartical(Context context,String atype,ApiCallback<JSONObject> callback) {
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", DeviceInfo.productName,true);
		appendParam(sb,"gameid",DeviceInfo.secret,false);
		appendParam(sb, "ua", DeviceInfo.deviceInfo,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "atype", atype,false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
	
		String mbody = sb.toString();

		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);

		String url = host("vj.server", "http://sr.service.example") + "/cartical/1"+ "?" + "msg="+ base64Str;
		
		sendRequest(context,url, null, callback, HttpMethod.GET);		
		
	}



	/**
	 * Uses the caller's mid and gameid rather than the device's own values. Only these two and ver
	 * go into the encrypted query.
	 */
	public <E> void fetchMidStatus(Context context,String mid,String gameid,ApiCallback<JSONObject> callback) {
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", mid,true);
		appendParam(sb, "gameid", gameid,false);
		appendParam(sb, "ver", DeviceInfo.version,false);		
		
		String mbody = sb.toString();
		
		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);	
		
		String url = host("vj.server", "http://sr.service.example") + "/cmidstatus/1"+ "?" + "msg="+ base64Str;
		
		sendRequest(context,url, null, callback, HttpMethod.GET);
		
	}



	/**
	 * Sends ad, rid and sharechannel together with the full device identity as an encrypted GET to
	 * /aadshare/1.
	 */
	public <E> void shareAd(Context context, String ad,String rid,String sharechannel,ApiCallback<JSONObject> callback) {
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", DeviceInfo.productName,true);
		appendParam(sb, "ad", ad,false);
		appendParam(sb,"ua",DeviceInfo.deviceInfo,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb,"gameid",DeviceInfo.secret,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		appendParam(sb, "rid", rid,false);
		appendParam(sb, "sharechannel", sharechannel,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
		
		
		String mbody = sb.toString();
		
		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);	
		
		String url = host("vj.server", "http://sr.service.example") + "/aadshare/1"+ "?" + "msg="+ base64Str;		
		sendRequest(context,url, null, callback, HttpMethod.GET);		
	}



/**
 * Fetches one page of results around lon and lat. lon is the first pair, so it is the one written
 * without a leading &.
 */
public <E> void fetchNearby(Context context,String page,String lon,String lat,String requireType,String size,ApiCallback<JSONObject> callback) {
		
		
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "lon", lon,true);
		appendParam(sb, "lat", lat,false);
		appendParam(sb,"gameid",DeviceInfo.secret,false);
		appendParam(sb, "ua", DeviceInfo.deviceInfo,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "mid", DeviceInfo.productName,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		// requireType picks the size. 1 sends 5, 2 sends the caller's size or 10 when that is
		// empty, 3 sends 30, and any other value sends no size. The size argument is read only for
		// 2. Example: requireType "2" with size "" gives size=10.
		if(requireType.equals("1")){
			appendParam(sb, "size","5",false);
		}else if (requireType.equals("2")) {
			if(size.equals("")){
				appendParam(sb, "size","10",false);
			}
			else {
				appendParam(sb, "size",size,false);
				
			}
		}else if(requireType.equals("3")){
			appendParam(sb, "size","30",false);
			
		}	
		appendParam(sb, "page", page,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "requiretype", requireType,false);
		appendParam(sb, "bid", DeviceInfo.getPackageName(),false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
		
		
		String mbody = sb.toString();
		
		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);	
		
		String url = host("vj.server", "http://sr.service.example") + "/qdi/"+ "?" + "msg="+ base64Str;
		
		
		sendRequest(context,url, null, callback, HttpMethod.GET);
	}   
  
	/**
	 * Sends wit_type, wit_money and the caller's contact and payment fields with the device
	 * identity. All of them travel only inside the encrypted msg to /corder/1.
	 */
	public <E> void submitWithdraw(Context context,String wit_type,String wit_money,String mobile,String qq,
			String alipay,String username,ApiCallback<JSONObject> callback) {
		
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", DeviceInfo.productName,true);
		appendParam(sb,"ua",DeviceInfo.deviceInfo,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "gameid", DeviceInfo.secret,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		appendParam(sb, "wit_type", wit_type,false);
		appendParam(sb, "wit_money", wit_money,false);
		appendParam(sb, "mobile", mobile,false);
		appendParam(sb, "qq", qq,false);
		appendParam(sb, "alipay", alipay,false);
		appendParam(sb, "username", username,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
	
		String mbody = sb.toString();

		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);

		String url = host("vj.server", "http://sr.service.example") + "/corder/1"+ "?" + "msg="+ base64Str;
		
		sendRequest(context,url, null, callback, HttpMethod.GET);
	}



	/**
	 * Sends the profile fields alongside the device identity as an encrypted GET to /causer/1.
	 * Empty arguments are still sent, as key= with nothing after it.
	 */
	public <E> void updateUserInfo(Context context, String gender, String age_section,
			String fds_total, String wx_account,String interest,String nickname,String img,String mobile,
			String qq, String alipay,ApiCallback<JSONObject> callback) {
		
		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", DeviceInfo.productName,true);
		appendParam(sb,"ua",DeviceInfo.deviceInfo,false);		
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb, "gameid", DeviceInfo.secret,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		appendParam(sb, "gender", gender,false);
		appendParam(sb, "age_section", age_section,false);
		appendParam(sb, "fds_total", fds_total,false);
		appendParam(sb, "wx_account", wx_account,false);
		appendParam(sb, "interest", interest,false);
		appendParam(sb, "nickname", nickname,false);
		appendParam(sb, "img", img,false);
		appendParam(sb, "mobile", mobile,false);
		appendParam(sb, "qq",qq,false);
		appendParam(sb, "alipay", alipay,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
		
		String mbody = sb.toString();

		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);

		String url = host("vj.server", "http://sr.service.example") + "/causer/1"+ "?" + "msg="+ base64Str;
		
		sendRequest(context,url, null, callback, HttpMethod.GET);		
	}
 

	/**
	 * Sends only the device identity, encrypted, to /cmyablemoney/1.
	 */
	public <E> void fetchAbleMoney(Context context,ApiCallback<JSONObject> callback) {

		StringBuilder sb = new StringBuilder();
		appendParam(sb, "mid", DeviceInfo.productName,true);
		appendParam(sb,"ua",DeviceInfo.deviceInfo,false);
		appendParam(sb,"gameid",DeviceInfo.secret,false);
		appendParam(sb, "ver", DeviceInfo.version,false);
		appendParam(sb, "udid", DeviceInfo.deviceId,false);
		appendParam(sb, "mac", DeviceInfo.macAddress,false);
		appendParam(sb, "nt", DeviceInfo.clientId,false);
		appendParam(sb, "apiver", "2.0",false);
		appendParam(sb, "idfa", "",false);
		appendParam(sb, "idfv","",false);
		
		String mbody = sb.toString();
		
		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
		base64Str = URLEncoder.encode(base64Str);		
		
		String url = host("vj.server", "http://sr.service.example") + "/cmyablemoney/1"+ "?" + "msg="+ base64Str;		
			
		sendRequest(context,url, null, callback, HttpMethod.GET);
		
	}   



    /**
     * Sends the caller's page string and the device identity, encrypted, to /cuserwitlog/1.
     */
    public <E> void fetchUserWitLog(Context context,String page,ApiCallback<JSONObject> callback) {
	
  		StringBuilder sb = new StringBuilder();
  		appendParam(sb, "mid", DeviceInfo.productName,true);
 		appendParam(sb, "ua", DeviceInfo.deviceInfo,false);
  		appendParam(sb,"gameid",DeviceInfo.secret,false);
  		appendParam(sb, "ver", DeviceInfo.version,false);
  		appendParam(sb, "udid", DeviceInfo.deviceId,false);
  		appendParam(sb, "mac", DeviceInfo.macAddress,false);
  		appendParam(sb, "nt", DeviceInfo.clientId,false);
  		appendParam(sb, "page", page,false);
 		appendParam(sb, "apiver", "2.0",false);
  		appendParam(sb, "idfa", "",false);
 		appendParam(sb, "idfv","",false);
  		
 		String mbody = sb.toString();
 		
 		String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
 		base64Str = URLEncoder.encode(base64Str);	
		
		String url = host("vj.server", "http://sr.service.example") + "/cuserwitlog/1"+ "?" + "msg="+ base64Str;
		sendRequest(context,url, null, callback, HttpMethod.GET);		
	}
    /**
     * Posts a status to Weibo's upload endpoint using the access token read from SpfUtils. The
     * picture is added only when ServiceHolder resolves filePath to a file; otherwise the status
     * goes out without one. Upload progress reaches callback through ResponseHandler.onProgress.
     */
    public <E> void uploadWeiboStatus(Context context,String status,String filePath,ApiCallback<JSONObject> callback){
    	FormParams params = new FormParams();
    	params.put("access_token", SpfUtils.getWbAccessToken());
    	params.put("status", status);    
    	File imageFile = ServiceHolder.getInstance(context).getFile(filePath);
    	if (imageFile != null) {
    		params.put("pic", imageFile);
    	}
		sendRequest(context,host("vj.weibo.server", "https://upload.api.weibo.com") + "/2/statuses/upload.json", params, callback, HttpMethod.POST);		  	
    }

  /**
   * Sends the device identity, encrypted, to /Cuserlv/1, a path that keeps its capital C.
   */
  public <E> void fetchUserLevel(Context context,ApiCallback<JSONObject> callback) {

        StringBuilder sb = new StringBuilder();
        appendParam(sb, "mid", DeviceInfo.productName,true);
        appendParam(sb, "ua", DeviceInfo.deviceInfo,false);
        appendParam(sb,"gameid",DeviceInfo.secret,false);
        appendParam(sb, "ver", DeviceInfo.version,false);
        appendParam(sb, "udid", DeviceInfo.deviceId,false);
        appendParam(sb, "mac", DeviceInfo.macAddress,false);
        appendParam(sb, "nt", DeviceInfo.clientId,false);
        appendParam(sb, "apiver", "2.0",false);
        appendParam(sb, "idfa", "",false);
        appendParam(sb, "idfv","",false);
		
        String mbody = sb.toString();

        String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
        base64Str = URLEncoder.encode(base64Str);

        String url = host("vj.server", "http://sr.service.example") + "/Cuserlv/1"+ "?" + "msg="+ base64Str;
        sendRequest(context,url, null, callback, HttpMethod.GET);

	}


	
  /**
   * Posts mid and url as plain form fields rather than encrypted text. Its default host differs
   * from the other server calls, but it reads the same vj.server property. Setting that property
   * therefore sends this call to the same host as the rest.
   */
  public   <E> void shortenUrl(Context context,String url,ApiCallback<JSONObject>callback){

  	FormParams params = new FormParams();
  	params.put("mid", DeviceInfo.productName);
  	params.put("url", url);
	
  	sendRequest(context,host("vj.server", "http://m.service.example") + "/Cshorturl/index", params, callback, HttpMethod.POST);
  }
  

/**
 * Sends only pbkey, encrypted, to /resultcallback/1, and logs the full request URL at info level
 * before sending.
 */
public 	<E> void sendResultCallback(Context context,String pbkey,ApiCallback<JSONObject> callback) {
	StringBuilder sb = new StringBuilder();
	appendParam(sb, "pbkey", pbkey,true);	
	String mbody = sb.toString();	
	String base64Str = Base64Encoder.encode(AesCipher.encrypt(mbody,"YOUR_ENCRYPTION_KEY").getBytes());
	base64Str = URLEncoder.encode(base64Str);

	String url = host("vj.server", "http://sr.service.example") + "/resultcallback/1"+ "?" + "msg="+ base64Str;
	
	Logger.info("devuser", "url:"+url);
	
	sendRequest(context,url, null, callback, HttpMethod.GET);	
	
}
/**
 * Plain GET of a caller-given URL with no parameters or encryption. The reply still goes through
 * handleResponse, so it must be a JSON object to produce any success.
 */
public  <E> void getUrl(Context context ,String url,ApiCallback<JSONObject> callback) {
	sendRequest(context,url, null, callback, HttpMethod.GET);

}


/**
 * Sends the same request as getUrl.
 */
public 	<E> void fetchUrl(Context context,String url,ApiCallback<JSONObject> callback) {
	sendRequest(context,url, null, callback, HttpMethod.GET);
	
}
/**
 * Exchanges a Weibo authorization code for an access token with the OAuth 2 authorization_code
 * grant. The client id, secret and redirect URI come from WeiboConfig. The reply goes through
 * handleResponse, where a reply without a result field is reported as success.
 */
public <E> void requestWeiboToken(final Context context,String code,  ApiCallback<JSONObject> callback) {
	final FormParams params = new FormParams();
	params.put("client_id", WeiboConfig.clientId);
	params.put("client_secret", WeiboConfig.clientSecret);
	params.put("grant_type", "authorization_code");
	params.put("redirect_uri", WeiboConfig.redirectUri);
	params.put("code", code);
	sendRequest(context,host("vj.weibo.server", "https://api.weibo.com") + "/oauth2/access_token?", params, callback, HttpMethod.POST);
}

}
