/*
 * Sends the key-application, phone-binding and unlock-log requests, each built from the shared
 * verification parameters plus its own fields under a numeric type code, and reshapes the reply in
 * onSuccess before passing it to the base class. Types 10 and 12 are cut down to the integer
 * "success" field, and every other type goes through unchanged.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Logger;

import java.util.Map;

/**
 * 这里设置了所有锁与钥匙的访问
 */
public class HttpRequestLockAndKey extends HttpRequestAction {

	public HttpRequestLockAndKey(Context context,HttpResultCallBack mCallBackListener){
		super(context,mCallBackListener);

	}
	/**
	 * 申请钥匙接口
	 */
	public void applyKey(String memPkno,String lockPkno){
		Map<String, String> map = getVerificationParams();
		map.put("memPkno", memPkno);
		map.put("lockPkno", lockPkno);
		doAction(10, "https://server.example/app/miaodou/applyingKey.do", map);
	}
	
	/**
	 * 绑定手机号
	 */
	public void bindPhoneNum(String memPkno,String phoneNum){
		Map<String, String> map = getVerificationParams();
		map.put("memPkno", memPkno);
		map.put("phone", phoneNum);
		doAction(12, "https://server.example/app/miaodou/bindPhone.do", map);
	}
	
	/**
	 * 保存开锁日志
	 */
	public void successDoor(String memPkno,String keyPkno){
		Map<String, String> map = getVerificationParams();
		map.put("memPkno", memPkno);
		map.put("keyPkno", keyPkno);
		// Type 8 has no branch of its own in onSuccess, so the caller receives the raw reply
		// object.
		doAction(8, "https://server.example/app/miaodou/saveHis.do", map);
	}
	
	@Override
	public void onSuccess(int type, Object jsonObject) {
		if (type==10) {//申请钥匙
			// Only the integer "success" value reaches the caller, not the parsed object, and this
			// branch also logs it.
			int result=JSON.parseObject(jsonObject.toString()).getInteger("success");
			Logger.e(getClass().getName()+"----"+result);
			super.onSuccess(type, result);
		}else if (type==12) {
			int result=JSON.parseObject(jsonObject.toString()).getInteger("success");
			super.onSuccess(type, result);
		}else {
			super.onSuccess(type, jsonObject);			
		}
	
	}

	@Override
	public void onFail(int type, Object erroMsg) {
		super.onFail(type, erroMsg);
	}

}
