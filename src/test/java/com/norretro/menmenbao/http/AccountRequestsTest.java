/*
 * Runs the account request classes against canned answers, checking both what each callback
 * receives and the form fields the server gets. Login is covered with plain and pre-hashed
 * passwords, checking the accessToken signature, the stored user, the client binding that follows
 * and the saved SIP preferences. Registration is followed through its chain of name check, save
 * and automatic login.
 */
package com.norretro.menmenbao.http;

import static com.norretro.menmenbao.Backend.md5;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.UserInfo;
import com.norretro.menmenbao.utils.XUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Token (and the failures VolleyClient hands on), login, registration, passwords, sms, house binding and logout
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {
    private static final String LOGIN = "/app/AppLogin/login";

    @Rule
    public Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();

    private Object login(String password, boolean isMD5) throws Exception {
        // The client-binding call that follows login is answered as well, so that request finds a
        // file too.
        backend.answer(Url.BIND_CLIENTID, "{}");
        return backend.call(LOGIN, "{'userinfo':{'membersPkno':'M7','loginName':'amy'}}",
                cb -> new HttpRequestLogin(context, cb).requestStart("amy", password, isMD5, "T1"));
    }

    @Test
    public void tokenIsStoredAndHandedOn() throws Exception {
        assertEquals("T1", backend.call("/app/AppLogin/getToken", "{'token':'T1'}",
                cb -> new HttpRequestToken(context, cb).requestStart()));
        // The request also stores the token, where XUtil.getToken reads it back.
        assertEquals("T1", XUtil.getToken());
        assertEquals("robolectric-device", backend.received("/app/AppLogin/getToken").get("deviceId"));
    }

    /**
     * Fires the token request against whatever answer is currently on disk and insists that it
     * fails, returning the recorded type and message.
     */
    private Backend.Result failedToken() throws Exception {
        Backend.Result result = new Backend.Result();
        new HttpRequestToken(context, result).requestStart();
        result.get();
        assertTrue(result.failed);
        return result;
    }

    @Test
    public void httpErrorNonJsonBodyOrNoAnswerFailWithTheRequestType() throws Exception {
        // No answer file exists yet, so the request fails, and type 1 identifies the token request
        // in that failure.
        assertEquals(1, (int) failedToken().type);
        backend.answer("/app/AppLogin/getToken", "<html>");
        // A body that is not JSON reaches onFail unchanged, as the message.
        assertEquals("<html>", failedToken().obj);
        String port = System.getProperty("https.proxyPort");
        // Setting https.proxyPort to 1 covers the no-answer case the test name refers to; the
        // previous value is put back in finally so later tests are not affected.
        System.setProperty("https.proxyPort", "1");
        try {
            assertEquals(1, (int) failedToken().type);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    @Test
    public void loginStoresUserBindsClientAndSignsInToSip() throws Exception {
        Object json = login("secret", false);
        assertEquals("amy", ((JSONObject) json).getJSONObject("userinfo").getString("loginName"));
        // With a plain password the accessToken is the upper-case MD5 of the login name, the
        // lower-case MD5 of the password and the token argument joined in that order.
        assertEquals(md5("amy" + md5("secret").toLowerCase() + "T1"), backend.received(LOGIN).get("accessToken"));
        // Getting M7 back after setUser(null) shows that the user is picked up again from what
        // login stored, not only held in memory.
        UserInfo.getInstance().setUser(null);
        assertEquals("M7", UserInfo.getInstance().getUser().getMembersPkno());
        // The client binding reaches the server after login has handed on its result, so the test
        // waits for it.
        Backend.await(() -> backend.received(Url.BIND_CLIENTID) != null);
        assertEquals("M7", backend.verified(Url.BIND_CLIENTID).get("memPkno"));
        SharedPreferences sip = PreferenceManager.getDefaultSharedPreferences(context);
        // Login also writes the SIP user name, UUID and tenant code into the default shared
        // preferences.
        assertEquals("amy YOUR_SIP_UUID YOUR_TENANT_CODE", sip.getString("UserName", null) + " "
                + sip.getString("UUID", null) + " " + sip.getString("TenantCode", null));
    }

    @Test
    public void loginWithMd5PasswordUsesItAsGiven() throws Exception {
        login("5ebe2294ecd0e0f08eab7690d2a6ee69", true);
        // With isMD5 true the password goes between the name and the token as given, with no
        // second hash.
        assertEquals(md5("amz3lds7586myp3n4z37cdr7226q9c3ky08E5"), backend.received(LOGIN).get("accessToken"));
    }

    @Test
    public void registerChecksNameThenSavesAndLogsInWithStoredToken() throws Exception {
        Object check = backend.call("/app/Register/checkRegisterName", "{'msgcode':0}",
                cb -> new HttpRequestRegister(context, cb).requestStart("amy", "secret"));
        // The name check hands on the whole answer object, shown here as its JSON text.
        assertEquals("{\"msgcode\":0}", check.toString());
        assertEquals("amy", backend.received("/app/Register/checkRegisterName").get("loginName"));

        // doRegister takes no token argument, so T2 is stored where XUtil.getToken reads it, and
        // the login signature below must contain it.
        SharePreferenceUtil.put("token", "T2");
        backend.answer("/app/Register/saveMembers", "{'msgcode':1}");
        backend.answer(LOGIN, "{'userinfo':{'membersPkno':'M7'}}");
        backend.answer(Url.BIND_CLIENTID, "{}");
        Backend.Result result = new Backend.Result();
        new HttpRequestRegister(context, result).doRegister("amy", "secret");
        // Result keeps only the latest type, so the wait is for type 0 specifically, which the
        // test takes as the end of the register and login chain.
        Backend.await(() -> Integer.valueOf(0).equals(result.type));
        assertFalse(result.failed);
        // saveMembers receives the password as typed, while the later login signs it into
        // accessToken.
        assertEquals("secret", backend.received("/app/Register/saveMembers").get("password"));
        assertEquals(md5("amy" + md5("secret").toLowerCase() + "T2"), backend.received(LOGIN).get("accessToken"));
    }

    @Test
    public void changeAndForgotPasswordHandOnMsgcode() throws Exception {
        // CHANGE_PWD serves both a password change and a forgotten password; the forgot variant is
        // told apart by its flag field.
        assertEquals(1, backend.call(Url.CHANGE_PWD, "{'msgcode':1}",
                cb -> new HttpRequestChangePwd(context, cb).requestStart("amy", "old", "new")));
        assertEquals("old", backend.verified().get("oldPassword"));
        assertEquals(2, backend.call(Url.CHANGE_PWD, "{'msgcode':2}",
                cb -> new HttpRequestChangePwd(context, cb).getPassword("amy", "new")));
        assertEquals("forgot", backend.verified().get("flag"));
        backend.answer(Url.CHANGE_PWD, "<html>");
        Backend.Result result = new Backend.Result();
        new HttpRequestChangePwd(context, result).getPassword("amy", "new");
        // A non-JSON answer fails this request too, handing on the raw body.
        assertEquals("<html>", result.get());
        assertTrue(result.failed);
    }

    @Test
    public void smsHandsOnResult() throws Exception {
        Object result = backend.call("/cb/aliBabaSms/sendSmsByAliBaba.do", "{'result':{'code':'OK'}}",
                cb -> new HttpRequestSms(context, cb).requestStart("13800000000", "REGISTER"));
        assertEquals("OK", ((JSONObject) result).getString("code"));
        assertEquals("13800000000", backend.verified().get("phone"));
    }

    @Test
    public void bindUserInfoHandsOnMsgcodeAsText() throws Exception {
        // The numeric msgcode is handed on as the string "1".
        assertEquals("1", backend.call(Url.WEB_LINK_BIND_USER_INFO, "{'msgcode':1}",
                cb -> new HttpRequestBindUserInfo(context, cb).requestStart("H9")));
        Map<String, String> sent = backend.verified();
        // memPkno comes from the preset user M1, not from an argument.
        assertEquals("M1 H9", sent.get("memPkno") + " " + sent.get("housePkno"));
    }

    @Test
    public void loginOutHandsOnTheAnswer() throws Exception {
        // Logout posts to the same BIND_CLIENTID URL that the client binding after login uses.
        assertEquals("{\"success\":1}", backend.call(Url.BIND_CLIENTID, "{'success':1}",
                cb -> new HttpRequestLoginOut(context, cb).requestStart()).toString());
        backend.verified();
    }
}
