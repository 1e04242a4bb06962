/*
 * Fetches the mall category tree under type 21 and forwards it as a list of top-level MallSortRoot
 * objects, each given its child categories. Replies of any other type are not forwarded.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.mall.MallSortRoot;
import com.norretro.menmenbao.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * 商城分类api
 */
public class HttpRequestMallSort extends HttpRequestAction {

	public HttpRequestMallSort(Context context,
			HttpResultCallBack mCallBackListener) {
		super(context, mCallBackListener);
	}

	public void requestStart(){
		Map<String, String> map = getVerificationParams();
		doAction(21, "https://server.example/app/classify/findCateList.do", map);
	}
	@Override
	public void onSuccess(int type, Object jsonObject) {
		if (type == 21) {
			super.onSuccess(type, getData(jsonObject.toString()));
		}
	}
	@Override
	public void onFail(int type, Object erroMsg) {
		super.onFail(type, erroMsg);
	}
	/**
	 * 二次数据处理
	 */
	private List<MallSortRoot> getData(Object jsonObject){
		// cateList holds a "root" array of top categories and, for each category that has
		// children, an array stored under a key equal to its catePkno.
		Object cateList=JSON.parseObject(jsonObject.toString()).get("cateList");
		JSONObject catejSON=JSON.parseObject(cateList.toString());
		Object root=catejSON.get("root");
		List<MallSortRoot> mallSortRootList= JSON.parseArray(root.toString(), MallSortRoot.class);
		Logger.e("mallSortRootList.size()------->"+mallSortRootList.size());

		for (int i = 0; i < mallSortRootList.size(); i++) {
			Logger.e(mallSortRootList.get(i).toString());
			// Children are attached only one level down. For root [{catePkno "c1"}] and a key "c1"
			// holding two items, c1 gets a two-item list, while a root with no matching key gets
			// no list set here.
			if (catejSON.containsKey(mallSortRootList.get(i).getCatePkno())) {
				Object objectPkno=catejSON.get(mallSortRootList.get(i).getCatePkno());
				List<MallSortRoot> list= JSON.parseArray(objectPkno.toString(), MallSortRoot.class);
				mallSortRootList.get(i).setMallSortRootList(list);
			}		
		}
		return mallSortRootList;
	}
}
