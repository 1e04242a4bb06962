/*
 * Places a buy-now order for one goods spec and quantity, using the logged-in user and the
 * community stored in preferences. The caller receives only the returned shopCartSerialNo.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.User;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

/**
 * 直接购买
 */
public class HttpRequestMallBuyNow extends HttpRequestAction {
	public HttpRequestMallBuyNow(Context context,
			HttpResultCallBack mCallBackListener) {
		super(context, mCallBackListener);
	}

	public void requestStart(String buySum,String specgoodsPkno,String goodPkno){
		
		User user=UserInfo.getInstance().getUser();
		String communityPkno= (String) SharePreferenceUtil.get("communityPkno", null);
		// Without a stored community or a logged-in user no request is sent; the caller gets a
		// type 24 failure instead, the same type a real request would use.
		if (communityPkno==null||user==null) {
			 onFail(24, "something error!");
			 return;
		}
		Map<String, String> map = getVerificationParams();
		map.put("memPk", user.getMembersPkno());
		map.put("communityId", communityPkno);
		map.put("specgoodsPkno", specgoodsPkno);
		map.put("buySum", buySum);
		map.put("goodPkno", goodPkno);
		doAction(24, "https://server.example/front/appOrder/BuyImmediately.do", map);
	}
	@Override
	public void onSuccess(int type, Object jsonObject) {
		String data=jsonObject.toString();
		// Only the shopCartSerialNo field is forwarded, and it is null if the reply lacks that
		// key.
		Object shopCartSerialNo=JSON.parseObject(data).get("shopCartSerialNo");
		super.onSuccess(type, shopCartSerialNo);
	}
	@Override
	public void onFail(int type, Object erroMsg) {
		super.onFail(type, erroMsg);
	}

}
