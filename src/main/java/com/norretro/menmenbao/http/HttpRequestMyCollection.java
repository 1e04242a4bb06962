/*
 * Issues two requests on the shared HttpRequestAction base: type 39 fetches the logged-in member's
 * collections and type 40 fetches one good's details. onSuccess routes by that type code. Type 39
 * is parsed on the calling thread into a list of Collection and passed up through super.onSuccess.
 * Type 40 is handed to an AsyncTask whose background step builds a MallGoodInfo with toDealResult,
 * and whose onPostExecute delivers it straight to mCallBackListener. The codes given to doAction
 * are the same values onSuccess checks, so both must change together.
 */
package com.norretro.menmenbao.http;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.Collection;
import com.norretro.menmenbao.model.mall.MallGoodInfo;
import com.norretro.menmenbao.model.mall.MallGoodSpecList;
import com.norretro.menmenbao.model.mall.MallGoodSpecListEc;
import com.norretro.menmenbao.model.mall.MallSpecGoodList;
import com.norretro.menmenbao.model.mall.MallSpecGoodListEc;
import com.norretro.menmenbao.utils.Logger;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequestMyCollection extends HttpRequestAction {

    public HttpRequestMyCollection(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart() {
        Map<String, String> map = getVerificationParams();
        // memPk comes from the user held by the UserInfo singleton, so a user must be logged in
        // before this is called, or getUser() is dereferenced as null.
        map.put("memPk", UserInfo.getInstance().getUser().getMembersPkno());
        doAction(39, "https://server.example/app/homePage/getCollections.do", map);
    }

    public void getMallGoodInfo(String goodPkno) {
        Map<String, String> map = getVerificationParams();
        map.put("goodPkno", goodPkno);
        doAction(40, "https://server.example/app/homePage/goodsDetail.do", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 39) {
            // The payload is nested twice: the top-level result field holds an object whose
            // collections field is the array parsed into Collection beans.
            String res = JSON.parseObject(jsonObject.toString()).get("result").toString();
            String collections = JSON.parseObject(res).getString("collections");
            List<Collection> co = JSONObject.parseArray(collections, Collection.class);
            Logger.e("co--------->" + co);
            super.onSuccess(type, co);
        } else if (type == 40) {
            // Detail parsing walks several nested arrays, so it runs off the calling thread, and
            // the raw text is copied into the task as a string.
            DataTask task = new DataTask(type, jsonObject.toString());
            task.execute();
        }
    }

    //处理结果的方法
    private Object toDealResult(String res) {
        // Builds the good's details: the flat fields of result fill MallGoodInfo, then
        // result.mapList.data supplies goodsSpecList and an optional specGoodList, which become
        // the two lists attached to the bean.
        String result = JSON.parseObject(res).get("result").toString();
        //商品信息
        MallGoodInfo mallGoodInfo = JSON.parseObject(result, MallGoodInfo.class);
        Object mapList = JSON.parseObject(result).get("mapList");
        Object o = JSON.parseObject(mapList.toString()).get("data");
        Object goodsSpecList = JSON.parseObject(o.toString()).get("goodsSpecList");
        //商品 规则列表
        JSONArray goodsSpecListArray = JSON.parseArray(goodsSpecList.toString());
        // goodsSpecList is a flat, ordered array in which an entry carrying ecGoodsspec opens a
        // new group, and every entry, that one included, is appended to the most recently opened
        // group. For example, A (with ecGoodsspec), B, C (with ecGoodsspec), D gives two groups:
        // A's header holding A and B, and C's header holding C and D. The array is expected to
        // start with such an entry, because otherwise there is no group to append to.
        List<MallGoodSpecListEc> mallGoodSpecListEcs = new ArrayList<>();
        for (int j = 0; j < goodsSpecListArray.size(); j++) {
            String resultj = goodsSpecListArray.get(j).toString();
            MallGoodSpecList goodSpecList = JSON.parseObject(resultj, MallGoodSpecList.class);
            boolean isContainEcGoodsspec = resultj.contains("ecGoodsspec");
            if (isContainEcGoodsspec) {
                Object ecGoodsspec = JSON.parseObject(resultj).get("ecGoodsspec");
                MallGoodSpecListEc mallGoodSpecListEc = JSON.parseObject(ecGoodsspec.toString(), MallGoodSpecListEc.class);
                // The header bean gets a fresh child list here, before the entry itself is
                // appended just below.
                mallGoodSpecListEc.setMallGoodSpecListList(new ArrayList<>());
                mallGoodSpecListEcs.add(mallGoodSpecListEc);
            }
            mallGoodSpecListEcs.get(mallGoodSpecListEcs.size() - 1).getMallGoodSpecListList().add(goodSpecList);
        }
        //商品 规格信息
        Object specGoodList = JSON.parseObject(o.toString()).get("specGoodList");
        List<MallSpecGoodList> mallSpecGoodLists = new ArrayList<>();
        // When specGoodList is absent the bean still receives an empty list, not null.
        if (specGoodList != null) {
            JSONArray specGoodListArray = JSON.parseArray(specGoodList.toString());
            for (int k = 0; k < specGoodListArray.size(); k++) {
                String resultk = specGoodListArray.get(k).toString();
                MallSpecGoodList specList = JSON.parseObject(resultk, MallSpecGoodList.class);

                // Detail 1 is always parsed. Details 2 and 3 are optional and are left null when
                // the field is missing or is an empty string.
                Object ecGoodsspecdetail1 = JSON.parseObject(resultk).get("ecGoodsspecdetail1");
                MallSpecGoodListEc mallSpecGoodListEc1 = JSON.parseObject(ecGoodsspecdetail1.toString(), MallSpecGoodListEc.class);

                Object ecGoodsspecdetail2 = JSON.parseObject(resultk).get("ecGoodsspecdetail2");
                MallSpecGoodListEc mallSpecGoodListEc2 = null;
                if (ecGoodsspecdetail2 != null && !"".equals(ecGoodsspecdetail2)) {
                    mallSpecGoodListEc2 = JSON.parseObject(ecGoodsspecdetail2.toString(), MallSpecGoodListEc.class);
                }

                MallSpecGoodListEc mallSpecGoodListEc3 = null;
                Object ecGoodsspecdetail3 = JSON.parseObject(resultk).get("ecGoodsspecdetail3");
                if (ecGoodsspecdetail3 != null && !"".equals(ecGoodsspecdetail3)) {
                    mallSpecGoodListEc3 = JSON.parseObject(ecGoodsspecdetail3.toString(), MallSpecGoodListEc.class);
                }

                specList.setMallSpecGoodListEc(mallSpecGoodListEc1);
                specList.setEcGoodsspecdetail2(mallSpecGoodListEc2);
                specList.setEcGoodsspecdetail3(mallSpecGoodListEc3);
                mallSpecGoodLists.add(specList);
            }
        }


        // Both lists are always non-null, although they may be empty, so callers can iterate them
        // directly.
        mallGoodInfo.setMallGoodSpecListEcs(mallGoodSpecListEcs);
        mallGoodInfo.setMallSpecGoodLists(mallSpecGoodLists);


        return mallGoodInfo;
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }

    /**
     * Carries the raw response and the type code to the background thread. doInBackground does the
     * parsing, and onPostExecute runs on the main thread to report the result under the same type
     * code.
     */
    private class DataTask extends AsyncTask<String, String, Object> {

        private String mResult;
        private int mType;

        public DataTask(int type, String result) {
            mResult = result;
            mType = type;
        }

        @Override
        protected Object doInBackground(String... params) {
            Object result = toDealResult(mResult);
            Logger.e("doInBackground");
            return result;
        }


        @Override
        protected void onPostExecute(Object obj) {
            // This calls the listener directly rather than super.onSuccess, so base-class success
            // handling is not applied to type 40 results.
            mCallBackListener.onSuccess(mType, obj);
        }
    }
}
