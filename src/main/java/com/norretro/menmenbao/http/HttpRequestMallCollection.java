/*
 * Sends either a collect request (type 23) or an is-collected check (type 25) for one good and
 * member, and reduces either reply to the integer msgcode before forwarding it.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

/**
 * 商場-商品收藏请求类
 */
public class HttpRequestMallCollection extends HttpRequestAction {
	public HttpRequestMallCollection(Context context,
			HttpResultCallBack mCallBackListener) {
		super(context, mCallBackListener);
	}
	/**
	 * 商品收藏请求
	 * @param memPk
	 * @param goodPkno
	 * @param specgoodsPkno 如果传进来是null,该属性字段不传到后台
	 */
	public void requestStart(String memPk,String goodPkno,String specgoodsPkno){
		Map<String, String> map = getVerificationParams();
		map.put("memPk", memPk);
		map.put("goodPkno", goodPkno);
		// A null spec leaves the key out of the map entirely rather than sending an empty value.
		if (specgoodsPkno!=null) {
			map.put("specgoodsPkno", specgoodsPkno);
		}
		doAction(23, "https://server.example/app/homePage/doCollection.do", map);
	}
	/**
	 * 該商品是否被登陆者收藏
	 */
	public void requestIsCollection(String memPk,String goodPkno){
		Map<String, String> map = getVerificationParams();
		map.put("memPk", memPk);
		map.put("goodPkno", goodPkno);
		doAction(25, "https://server.example/app/homePage/isCollected.do", map);
	} 
	
	@Override
	public void onSuccess(int type, Object jsonObject) {
		// Defaults to 0, which is what the caller gets when msgcode is absent or the type is
		// neither 23 nor 25.
		int num=0;
		if (type==23) {
			JSONObject result=JSON.parseObject(jsonObject.toString());
			if (result.containsKey("msgcode")) {
				// msgcode may arrive as a number or as text; going through toString and parseInt
				// accepts both, so 1 and "1" both give 1.
				num=Integer.parseInt(result.get("msgcode").toString());
			}
		}else if (type==25) {
			JSONObject result=JSON.parseObject(jsonObject.toString());
			if (result.containsKey("msgcode")) {
				num=Integer.parseInt(result.get("msgcode").toString());
			}
		}
		super.onSuccess(type, num);
	}
}
