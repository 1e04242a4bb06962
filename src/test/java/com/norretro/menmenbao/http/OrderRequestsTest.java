/*
 * Each test gives one backend path a JSON answer and runs one request class against it. It then
 * checks two things: the object the request passes to its callback, which backend.call returns,
 * and the form parameters the request sent, read back through backend.verified or
 * backend.received.
 */
package com.norretro.menmenbao.http;

import static org.junit.Assert.*;

import android.content.Context;

import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.model.OrderInfo;
import com.norretro.menmenbao.model.PlayAccount;
import com.norretro.menmenbao.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

/**
 * Orders, payments, repairs, feedback and the play account against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRequestsTest {
    @Rule
    public Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void orderCountMapsStateToNumber() throws Exception {
        // Only the values of listMap count, and their keys a and b are dropped. Each value's
        // ordersState becomes a key mapped to its ordersNum, so this answer gives PAID=2 and
        // SENT=1.
        Object counts = backend.call("/app/homePage/countOrders.do",
                "{'listMap':{'a':{'ordersState':'PAID','ordersNum':2},'b':{'ordersState':'SENT','ordersNum':1}}}",
                cb -> new HttpRequestOrderCountInfo(context, cb).requestStart("M1"));
        // The TreeMap sorts the keys, so the expected text does not depend on the order of the map
        // the request built.
        assertEquals("{PAID=2, SENT=1}", new TreeMap<>((Map<?, ?>) counts).toString());
        // The argument of requestStart goes out as memPk.
        assertEquals("M1", backend.verified().get("memPk"));
    }

    @Test
    public void orderInfoCarriesItsDetails() throws Exception {
        OrderInfo order = (OrderInfo) backend.call("/app/payOnline/getCurrentOrder.do",
                "{'order':{'orderNo':'O1','detail':[{'goodName':'Rice'},{'goodName':'Tea'}]}}",
                cb -> new HttpRequestOrderInfo(context, cb).requestStart("O1"));
        // Tea at index 1 shows that getOrderDetailList keeps the order of the detail array.
        assertEquals("O1 Tea", order.getOrderNo() + " " + order.getOrderDetailList().get(1).getGoodName());
        assertEquals("O1", backend.verified().get("orderNo"));
    }

    @Test
    public void playAccountIsHandedOn() throws Exception {
        PlayAccount account = (PlayAccount) backend.call("/app/freeviewApi/getAccount.do", "{'freeview':{'account':'tv1'}}",
                cb -> new HttpRequestPlayAccount(context, cb).requestStart("M1"));
        assertEquals("tv1", account.getAccount());
        assertEquals("M1", backend.received("/app/freeviewApi/getAccount.do").get("memPk"));
    }

    @Test
    public void repairTimesAreSplitAtCommas() throws Exception {
        // The dates string is split at each comma, so 09:00,10:00 becomes the two-item list
        // [09:00, 10:00].
        assertEquals("[09:00, 10:00]", backend.call("/app/repair/getFormatDate.do", "{'dates':'09:00,10:00'}",
                cb -> new HttpRequestRepairTime(context, cb).requestStart()).toString());
        backend.verified();
    }

    @Test
    public void suggestCodesMapTypeToDescription() throws Exception {
        Object codes = backend.call("/app/android/getFeedbackCates.do",
                "{'typeList':[{'typeCode':'A','shortDesc':'Noise'},{'typeCode':'B','shortDesc':'Water'}]}",
                cb -> new HttpRequestSuggestCode(context, cb).requestStart());
        // Each typeCode becomes the key for its shortDesc.
        assertEquals("{A=Noise, B=Water}", new TreeMap<>((Map<?, ?>) codes).toString());
        backend.verified();
    }

    @Test
    public void propertyPaymentSendsTheStoredCommunity() throws Exception {
        // The community key must be stored before the request is made, because the request adds it
        // to the form beside the estate key.
        SharePreferenceUtil.put("communityPkno", "C1");
        // The answer comes back as JSON text, {"fee":120}, and not as a parsed object.
        assertEquals("{\"fee\":120}", backend.call("/app/payOnline/getCurrentPropertyFee.do", "{'fee':120}",
                cb -> new HttpRequestPropertyPayment(context, cb).requestStart("E1")).toString());
        Map<String, String> sent = backend.verified();
        // The single estate key E1 goes out under the plural name estatePknos.
        assertEquals("E1 C1", sent.get("estatePknos") + " " + sent.get("communityPkno"));
    }

    @Test
    public void rechargeNoHandsOnTheAnswer() throws Exception {
        assertEquals("{\"money\":50}", backend.call("/app/payOnline/getCurrentRecharge.do", "{'money':50}",
                cb -> new HttpRequestRechargeNo(context, cb).requestStart("R1")).toString());
        assertEquals("R1", backend.verified().get("rechargeNo"));
    }
}
