/*
 * Checks the door-lock and key requests, from applying for a key to listing a community's locks
 * with their keys and renaming a lock. Each test answers the URL, runs the request and reads back
 * the received fields through Backend.verified, which also checks the device and signature fields.
 */
package com.norretro.menmenbao.http;

import static org.junit.Assert.*;

import android.content.Context;

import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.model.LockAndKeyInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Door locks and their keys against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LockRequestsTest {
    @Rule
    public Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void applyKeyAndBindPhoneHandOnSuccess() throws Exception {
        // Only the numeric success field is handed on, 1 here and 0 for the phone binding below.
        assertEquals(1, backend.call("/app/miaodou/applyingKey.do", "{'success':1}",
                cb -> new HttpRequestLockAndKey(context, cb).applyKey("M1", "L1")));
        assertEquals("L1", backend.verified().get("lockPkno"));
        assertEquals(0, backend.call("/app/miaodou/bindPhone.do", "{'success':0}",
                cb -> new HttpRequestLockAndKey(context, cb).bindPhoneNum("M1", "138")));
        assertEquals("138", backend.verified().get("phone"));
    }

    @Test
    public void successDoorHandsOnTheAnswer() throws Exception {
        assertEquals("{\"success\":1}", backend.call("/app/miaodou/saveHis.do", "{'success':1}",
                cb -> new HttpRequestLockAndKey(context, cb).successDoor("M1", "K1")).toString());
        assertEquals("K1", backend.verified().get("keyPkno"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lockListPairsEachLockWithItsKey() throws Exception {
        // The second lock's lockKey is an empty string rather than an object.
        List<LockAndKeyInfo> infos = (List<LockAndKeyInfo>) backend.call(Url.GET_LOCK_KEY,
                "{'lockAndKey':[{'lockPkno':'L1','lockKey':{'keyPkno':'K1'}},{'lockPkno':'L2','lockKey':''}]}",
                cb -> new HttpRequestBindAreaLockList(context, cb).requestStart("M1", "C1"));
        assertEquals("K1", infos.get(0).getLockKey().getKeyPkno());
        // Each entry splits into its lock fields, read through getLockAndKeyBase, and its key
        // taken from lockKey.
        assertEquals("L2", infos.get(1).getLockAndKeyBase().getLockPkno());
        // An empty-string lockKey gives a null key, not an empty one.
        assertNull(infos.get(1).getLockKey());
        assertEquals("C1", backend.verified().get("communityPkno"));
    }

    @Test
    public void changeAreaNameSendsUserDefinePknoOnlyWhenGiven() throws Exception {
        assertEquals("{\"msgcode\":1}", backend.call(Url.CHANGE_LOCK_NAME, "{'msgcode':1}",
                cb -> new HttpRequestChangeAreaName(context, cb).requestStart("M1", "L1", "Gate", "U1")).toString());
        assertEquals("U1", backend.verified().get("userDefinePkno"));
        // An empty userDefinePkno argument is left out of the form rather than sent empty.
        backend.call(Url.CHANGE_LOCK_NAME, "{}", cb -> new HttpRequestChangeAreaName(context, cb).requestStart("M1", "L1", "Gate", ""));
        assertFalse(backend.verified().containsKey("userDefinePkno"));
    }

    @Test
    public void oneKeyOpenHandsOnTheAnswer() throws Exception {
        assertEquals("{\"flag\":\"Y\"}", backend.call("/app/miaodou/entranceFlag.do", "{'flag':'Y'}",
                cb -> new HttpRequestOneKeyOpen(context, cb).requestStart()).toString());
        // requestStart takes no arguments, so only the device and verification fields are checked.
        backend.verified();
    }
}
