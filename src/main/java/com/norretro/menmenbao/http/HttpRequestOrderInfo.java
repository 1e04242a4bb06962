/*
 * Fetches the current order by its order number as type 11 and returns an OrderInfo whose detail
 * list is filled from the order's detail array.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.OrderDetail;
import com.norretro.menmenbao.model.OrderInfo;
import com.norretro.menmenbao.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * 获取在下单时的商品信息
 */
public class HttpRequestOrderInfo extends HttpRequestAction {

    public HttpRequestOrderInfo(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(String orderNo) {
        Map<String, String> map = getVerificationParams();
        map.put("orderNo", orderNo);
        doAction(11, "https://server.example/app/payOnline/getCurrentOrder.do", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 11) {
            String order = JSON.parseObject(jsonObject.toString()).getString("order");
            OrderInfo orderInfo = JSON.parseObject(order, OrderInfo.class);
            // The line items are parsed separately from the order's detail field into OrderDetail
            // beans and attached below, so the returned bean carries them.
            String detail = JSON.parseObject(order).getString("detail");
            List<OrderDetail> orderDetails = JSON.parseArray(detail, OrderDetail.class);
            // When the order field is missing, orderInfo is null, and that null is still passed on
            // to the callback. Listeners must therefore handle a null result.
            if (orderInfo != null) {
                orderInfo.setOrderDetailList(orderDetails);
                Logger.e(orderInfo.getOrderNo() + "-----orderNo");
                for (OrderDetail orderDetail : orderDetails) {
                    Logger.e(orderDetail.getGoodName() + "---name");
                }
            }
            super.onSuccess(type, orderInfo);

        }
    }
}
