/*
 * Asks the server for the freight cost of a quantity of one goods spec for the logged-in user, and
 * forwards the reply's "sum" field parsed as a JSONObject.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.User;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

/**
 * 商城-计算运费
 */
public class HttpRequestMallFreight extends HttpRequestAction {

	public HttpRequestMallFreight(Context context,
			HttpResultCallBack mCallBackListener) {
		super(context, mCallBackListener);
	}

	public void requestStart(String goodPkno,String specgoodsPkno,String shopNum){
		// UserInfo must hold a user at this point, because getMembersPkno is called on it
		// directly.
		User user=UserInfo.getInstance().getUser();
		Map<String, String> map = getVerificationParams();
		map.put("memPk",user.getMembersPkno());
		map.put("goodPkno", goodPkno);
		map.put("specgoodsPkno", specgoodsPkno);
		map.put("shopNum", shopNum);
		doAction(18, "https://server.example/app/homePage/getLogisticsSum.do", map);
	}
	@Override
	public void onSuccess(int type, Object jsonObject) {
		String data=jsonObject.toString();
		Object sum=JSON.parseObject(data).get("sum");
		// The sum value is itself a JSON object or its text, so it is turned into a string and
		// parsed again; the caller receives that object, not the whole reply.
		JSONObject result=JSON.parseObject(sum.toString());
		super.onSuccess(type, result);
	}
	@Override
	public void onFail(int type, Object erroMsg) {
		super.onFail(type, erroMsg);
	}

}
