/*
 * Requests pages of mall goods from one search endpoint in four variants, each with its own type
 * code: default newest first, by category, by name, and by a chosen sort field and order. Every
 * reply, whatever its type, is converted off the main thread. onSuccess starts a DataTask whose
 * doInBackground runs toDealResult, and whose onPostExecute hands the resulting MallDetailInfo
 * straight to mCallBackListener on the main thread. The conversion flattens nested JSON (list,
 * goods, mapList.data) into MallGoodInfo objects, each with grouped spec lists and spec-goods
 * details.
 */
package com.norretro.menmenbao.http;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.mall.MallDetailInfo;
import com.norretro.menmenbao.model.mall.MallGoodInfo;
import com.norretro.menmenbao.model.mall.MallGoodSpecList;
import com.norretro.menmenbao.model.mall.MallGoodSpecListEc;
import com.norretro.menmenbao.model.mall.MallSpecGoodList;
import com.norretro.menmenbao.model.mall.MallSpecGoodListEc;
import com.norretro.menmenbao.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * Mall首页的商品显示划动分页
 */
public class HttpRequestMallMainSearch extends HttpRequestAction {

	public HttpRequestMallMainSearch(Context context,
			HttpResultCallBack mCallBackListener) {
		super(context, mCallBackListener);
	}

	/**
	 * 默认按时间排序
	 */
	public  void doActionForMainDefault(String memPk,String communityId,int pageNum,int pageSize) {
		Map<String, String> map = getVerificationParams();
		map.put("memPk", memPk);
		map.put("communityId", communityId);
		map.put("sortName", SortName.inputTime.toString());
		// Page number and size are sent as decimal strings, so page 2 of 10 items sends "2" and
		// "10".
		map.put("pageNum", pageNum+""); //页码
		map.put("pageSize", pageSize+"");  //每页几条
		map.put("sortOrder", SortOrder.desc.toString());
		doAction(15, "https://server.example/app/homePage/searchGoods.do", map);
	}

	/** 点击分类 */
	public  void doActionForMainCatePkno(String memPk,String communityId,int pageNum,int pageSize,String catePkno) {
		// Unlike the other variants, this one sends no sortName, only the descending order.
		Map<String, String> map = getVerificationParams();
		map.put("memPk", memPk);
		map.put("catePkno", catePkno);
		map.put("communityId", communityId);
		map.put("pageNum", pageNum+""); //页码
		map.put("pageSize", pageSize+"");  //每页几条
		map.put("sortOrder", SortOrder.desc.toString());
		doAction(22, "https://server.example/app/homePage/searchGoods.do", map);
	}
	/**
	 * 根据商品名称搜索
	 */
	public void doActionForSearchName(String memPk,String communityId,int pageNum,int pageSize,String goodName,String sortName){
		Map<String, String> map = getVerificationParams();
		Logger.e("sortName---------->"+sortName);
		map.put("memPk", memPk);
		map.put("communityId", communityId);
		map.put("pageNum", pageNum+""); //页码
		map.put("pageSize", pageSize+"");  //每页几条
		map.put("sortName", sortName);
		map.put("sortOrder", SortOrder.desc.toString());
		// A null goodName leaves the key out, so the search is not narrowed by name.
		if (goodName!=null) {
			map.put("goodName", goodName+"");
		}
		doAction(16, "https://server.example/app/homePage/searchGoods.do", map);
	} 
	/**
	 * 按指定的排序字段和排序方式查询
	 * @param sortName 排序字段,见 {@link SortName}
	 * @param sortOrder 排序方式,见 {@link SortOrder}
	 */
	public void doActionForSearchType(String memPk,String communityId,int pageNum,int pageSize,String sortName,String sortOrder){
			Logger.e("sortName---------->"+sortName);
		Map<String, String> map = getVerificationParams();
		map.put("memPk", memPk);
		map.put("communityId", communityId);
		map.put("pageNum", pageNum+""); //页码
		map.put("pageSize", pageSize+"");  //每页几条
		// The sort values are passed through as given, so callers are expected to use the names of
		// SortName and SortOrder.
		map.put("sortName", sortName);
		map.put("sortOrder", sortOrder);
		doAction(17, "https://server.example/app/homePage/searchGoods.do", map);
	}
	
	/**
	 * 排序字段
	 * <br>inputTime 时间
	 * <br>salesNum 销量
	 * <br>hotNum 热度
	 * <br>discountPrice 价格
	 */
	public enum SortName{
		/**
		 * Constants are sent by their names through toString, so renaming one changes the value
		 * the server receives.
		 */
		inputTime,
		salesNum,
		hotNum,
		discountPrice
	}
	/** 排序方式 */
	public enum SortOrder{
		/**
		 * Also sent by name, so "desc" and "asc" are the values the server receives.
		 */
		desc,
		asc
	}
		@Override
	public void onSuccess(int type, Object jsonObject) {
		// Does not call super.onSuccess; the result reaches the caller only from the task's
		// onPostExecute, after the conversion finishes.
		DataTask task=new DataTask(type, jsonObject.toString());
		task.execute();
	}
	/**
	 * Carries the raw reply text and its type into the background conversion, then reports the
	 * result back on the main thread through onPostExecute.
	 */
	private class DataTask extends AsyncTask<String, String, Object>{
		private String mResult;
		private int mType;
		public DataTask(int type,String result){
			mResult=result;
			mType=type;
		}
		@Override
		protected Object doInBackground(String... params) {
			// The varargs params are not used, because the input comes from the constructor.
			Object object=toDealResult(mResult);
			Logger.e("doInBackground");
			return object;
		}
		@Override
		protected void onPostExecute(Object result) {	
			mCallBackListener.onSuccess(mType, result);
		}
	}
	
	/**
	 * 数据二次转换
	 */
	private Object toDealResult(String jsonObject) {
		// The reply's "list" holds "count" and a "goods" array. Each good's mapList.data carries a
		// goodsSpecList and an optional specGoodList, which are turned into model objects and
		// attached to that good's MallGoodInfo.
		MallDetailInfo mallDetailInfo=new MallDetailInfo();
		List<MallGoodInfo> mallGoodInfoList=new ArrayList<MallGoodInfo>();
		Object list=JSON.parseObject(jsonObject).get("list");
		// An empty "list" object returns a MallDetailInfo with nothing set, so its count and goods
		// stay at their defaults.
		if (list.toString().equals("{}")) {	
			return mallDetailInfo;
		}
		JSONObject mallListObject =JSON.parseObject(list.toString());
		//get mallDetailInfo对象中的list
		int count=mallListObject.getInteger("count");
		mallDetailInfo.setCount(count);
		Object goods=mallListObject.get("goods");
		JSONArray array=JSON.parseArray(goods.toString());
		for (int i = 0; i < array.size(); i++) {
			Logger.e(array.size()+"---array position-----"+i);
			String item=array.get(i).toString();
			MallGoodInfo mallGoodInfo= JSON.parseObject(item,MallGoodInfo.class);
			//mallGoodInfo对象的mapList
			Object mapList=JSON.parseObject(item).get("mapList");
			//mapList中的data
			Object data=JSON.parseObject(mapList.toString()).get("data");
			//mapList中的data中的goodsSpecList
			Object goodsSpecList=JSON.parseObject(data.toString()).get("goodsSpecList");
			JSONArray goodsSpecListArray = JSON.parseArray(goodsSpecList.toString());
			List<MallGoodSpecListEc> mallGoodSpecListEcs=new ArrayList< MallGoodSpecListEc>();	
			MallGoodSpecListEc mallGoodSpecListEc;
			// Spec entries are grouped by position: an entry holding ecGoodsspec opens a new
			// MallGoodSpecListEc group, and every entry, that one included, is appended to the
			// latest group. For [A with ecGoodsspec, B, C with ecGoodsspec, D] this gives {A, B}
			// and {C, D}. The first entry must hold ecGoodsspec, since no group exists before it.
			for (int j = 0; j < goodsSpecListArray.size(); j++) {
				String goodSpec=goodsSpecListArray.get(j).toString();
				//goodsSpecListArray中的一项
				MallGoodSpecList mallGoodSpecList=JSON.parseObject(goodSpec,MallGoodSpecList.class);
				// This is a substring check on the raw item text, not a key lookup.
				boolean spec=goodSpec.contains("ecGoodsspec");
				if (spec) {
					//goodsSpecListArray.item中的ecGoodsspec
					 Object ecGoodsspec=JSON.parseObject(goodSpec).get("ecGoodsspec"); 
					mallGoodSpecListEc=JSON.parseObject(ecGoodsspec.toString(),MallGoodSpecListEc.class);
					mallGoodSpecListEc.setMallGoodSpecListList(new ArrayList<MallGoodSpecList>());					
					mallGoodSpecListEcs.add(mallGoodSpecListEc);
				}
				//最后一个
				mallGoodSpecListEcs.get(mallGoodSpecListEcs.size()-1).getMallGoodSpecListList().add(mallGoodSpecList); 
			
			}
			//mapList中的data中的specGoodList
			Object specGoodList=JSON.parseObject(data.toString()).get("specGoodList");
			List<MallSpecGoodList> mallSpecGoodLists=new ArrayList<MallSpecGoodList>();
			// A missing specGoodList gives the good an empty list rather than null.
			if (specGoodList!=null) {
				JSONArray specGoodListArray= JSON.parseArray(specGoodList.toString());
				//循环取出所有的specgoodlist
				for (int k = 0; k < specGoodListArray.size(); k++) {
					String specGood= specGoodListArray.get(k).toString();
					MallSpecGoodList specgoodlist=JSON.parseObject(specGood,MallSpecGoodList.class);
				
					// detail1 is parsed unconditionally, while detail2 and detail3 stay null when
					// they are absent or an empty string.
					Object ecGoodsspecdetail1=JSON.parseObject(specGood).get("ecGoodsspecdetail1");
					MallSpecGoodListEc mallSpecGoodListEc1=JSON.parseObject(ecGoodsspecdetail1.toString(),MallSpecGoodListEc.class);
					Object ecGoodsspecdetail2=JSON.parseObject(specGood).get("ecGoodsspecdetail2");
					MallSpecGoodListEc mallSpecGoodListEc2=null;
					if (ecGoodsspecdetail2!=null&&!"".equals(ecGoodsspecdetail2)) {
						mallSpecGoodListEc2=JSON.parseObject(ecGoodsspecdetail2.toString(),MallSpecGoodListEc.class);							
					}
					MallSpecGoodListEc mallSpecGoodListEc3=null;
					Object ecGoodsspecdetail3=JSON.parseObject(specGood).get("ecGoodsspecdetail3");				
					if (ecGoodsspecdetail3!=null&&!"".equals(ecGoodsspecdetail3)) {
						mallSpecGoodListEc3=JSON.parseObject(ecGoodsspecdetail3.toString(),MallSpecGoodListEc.class);
					}	
					specgoodlist.setMallSpecGoodListEc(mallSpecGoodListEc1);
					specgoodlist.setEcGoodsspecdetail2(mallSpecGoodListEc2);
					specgoodlist.setEcGoodsspecdetail3(mallSpecGoodListEc3);
					mallSpecGoodLists.add(specgoodlist);
				}
			}
			mallGoodInfo.setMallGoodSpecListEcs(mallGoodSpecListEcs);
			// The same page-wide count is copied onto every MallGoodInfo as well as onto the
			// wrapper.
			mallGoodInfo.setCount(count);
			mallGoodInfo.setMallSpecGoodLists(mallSpecGoodLists);
			mallGoodInfoList.add(mallGoodInfo);
		}
		mallDetailInfo.setMallGoodInfos(mallGoodInfoList);
		return mallDetailInfo;
	}
	
	@Override
	public void onFail(int type, Object erroMsg) {
		super.onFail(type, erroMsg);
	}

}
