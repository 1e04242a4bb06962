/*
 * Logs a user in to two services in sequence: first the app server with a hashed access token,
 * then the SIP platform through WebUserApi. The caller sees success only after the second step
 * reports back. On the first reply the code stores the user info in UserInfo and in preferences,
 * starts a push client-id bind and keeps the reply in mResult. onPostAccessToken then saves the
 * login name, UUID and tenant code to the default shared preferences and forwards mResult as a
 * type 0 success. Failures of the first request go straight to the base class.
 */
package com.norretro.menmenbao.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONObject;
import com.sipphone.sdk.access.WebApiConstants;
import com.sipphone.sdk.access.WebReponse;
import com.sipphone.sdk.access.WebUserApi;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Logger;
import com.norretro.menmenbao.utils.MD5Util;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.UserInfo;
import com.norretro.menmenbao.utils.XUtil;

import java.util.HashMap;

/**
 * 用户登陆,这个类先走大平台登陆再走sip平台登陆
 */
public class HttpRequestLogin extends HttpRequestAction implements WebUserApi.onAccessTokenListener{
	/** sip平台的租户吗 */
	private static final String TenantCode="YOUR_TENANT_CODE";
	/** sip平台的uuid */
	private static final String UUID="YOUR_SIP_UUID";
	/**
	 * Kept from requestStart because the SIP step and the saved preferences both need the name
	 * after the first reply arrives.
	 */
	private String mLoginName;
	/**
	 * Holds the app-server reply between onSuccess and onPostAccessToken, which forwards it to the
	 * caller.
	 */
	private Object mResult;
	public HttpRequestLogin(Context context,HttpResultCallBack mCallBackListener){
		super(context,mCallBackListener);

	}
	/**
	 * 用户登陆请求
	 * ==accessToken 规则: MD5(loginName+MD5(pwd)+token),加密后生成的字符串要为大写加密字符串.
	 * <p>注意和sip协议是用不同的加密参数accesstoken,所以这个类包含了两部分的登陆</p>
	 * @param isMD5 传进来的密码是不是MD5加密的了
	 * @param token 参与生成accessToken的令牌
	 */
	public void requestStart(String loginName,String password,boolean isMD5,String token){
		mLoginName=loginName;
		StringBuilder st=new StringBuilder();
		Logger.e("-----------"+loginName+"------"+token);
		// With isMD5 the password is used as given, otherwise it is hashed first, so both paths
		// build the same loginName+MD5(pwd)+token string; for example, name "a", hashed password
		// "h" and token "t" give "aht".
		if (isMD5) {
			st.append(loginName).append(password).append(token);
		}else {
			st.append(loginName).append(XUtil.getMd5String(password, false)).append(token);
		}
		// The token sent is the MD5 of that concatenation, upper-cased as the rule above requires.
		String loginPass=MD5Util.MD5Encode(st.toString(), null).toUpperCase();
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("loginName", loginName);
		map.put("accessToken", loginPass);
		map.put("deviceId", XUtil.getDeviceId());
		doAction(0, "https://server.example/app/AppLogin/login", map);
	}
	/**
	 * 绑定推送的clientId,在登陆状态  强制绑定
	 */
	private void bindClientId(){
		// This object is the bind request's listener, so that request's replies come back into
		// this class's onSuccess.
		HttpReuquestBindClient http=new HttpReuquestBindClient(mContext,this);
		http.requestStart();
	}
	@Override
	public void onSuccess(int type, Object jsonObject) {
		// Only type 0 is handled here; any other type is not forwarded, and the caller's success
		// arrives later from onPostAccessToken.
		if (type==0) {
			String user_info=((JSONObject)jsonObject).getString("userinfo");
			UserInfo.getInstance().setUser(user_info);
			SharePreferenceUtil.put("user_info", user_info);
			//绑定推送的clent_id
			bindClientId();
			
			// Must be assigned before loginSip is called, so the SIP callback has the reply to
			// forward.
			mResult=jsonObject;
			loginSip();//登陆sip平台
		}
	}

	@Override
	public void onFail(int type, Object erroMsg) {
		super.onFail(type, erroMsg);
	}
	/******************sip平台登陆*******************/
	/**
	 * 登陆sip
	 */
	private void loginSip(){
		
       WebUserApi mWebUserApi = new WebUserApi(mContext);
       // The SIP server address is set globally on WebApiConstants before the token request is
       // made.
       WebApiConstants.setHttpServer("http://203.0.113.10");
       mWebUserApi.setOnAccessTokenListener(this);
       mWebUserApi.accessToken(UUID, mLoginName);
	}
	@Override
	public void onPreAccessToken() {
	}

	@Override
	public void onPostAccessToken(WebReponse webReponse) {
		// The caller's success is sent whatever the status code, even when webReponse is null; the
		// response is only logged.
		Logger.e((webReponse!=null?(webReponse.getStatusCode()+"-------------->"):"null"));	
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(mContext);  
	 	SharedPreferences.Editor mEditor = mySharedPreferences.edit();
	 	mEditor.putString("UserName", mLoginName);
	 	mEditor.putString("UUID", UUID);
	 	mEditor.putString("TenantCode", TenantCode);
	 	// commit writes synchronously, so the values are stored before the success callback below
	 	// runs.
	 	mEditor.commit();
	 	Logger.e(mySharedPreferences.getString("UserName", "")+"---------------->账号");
		super.onSuccess(0, mResult);
	}
	
}
