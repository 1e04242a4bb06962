/*
 * A JUnit rule that gives each test a fresh BackendServer over an empty temporary directory and a
 * preset logged-in user. Tests write canned answers with answer, start a request through call with
 * a Result callback, then read back the form parameters the server got and check the verification
 * fields. await and Result.get pump Robolectric's main looper so that callbacks posted there
 * actually run.
 */
package com.norretro.menmenbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.UserInfo;

import org.junit.rules.ExternalResource;

import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.BackendServer;

/**
 * The backend stand-in with each test's own answers (JSON with ' for "), a stored login as the app keeps it
 * (null for none), and waiting on the main looper for what the app hands on.
 */
public class Backend extends ExternalResource {
    private final String mUser;
    private Path mDataDir;
    private String mLastUrl;
    private BackendServer mServer;

    public Backend() {
        // The default user's membersPkno M1 is the member key the request tests expect to see
        // sent.
        this("{'membersPkno':'M1','loginName':'demo'}");
    }

    public Backend(String user) {
        // Converted once here, so SharePreferenceUtil and UserInfo both receive real JSON.
        mUser = user == null ? null : user.replace('\'', '"');
    }

    @Override
    protected void before() throws Exception {
        if (mUser != null) {
            SharePreferenceUtil.put("user_info", mUser);
        }
        UserInfo.getInstance().setUser(mUser);
        // A new directory per test, so answers written by one test never reach another.
        mDataDir = Files.createTempDirectory("backend");
        mServer = new BackendServer(mDataDir);
        mServer.start();
    }

    @Override
    protected void after() {
        mServer.stop();
    }

    /** The stand-in answers requests to this URL (or path) with this JSON. */
    public void answer(String url, String json) throws Exception {
        // A URL or path maps to a file under the data directory: /app/AppLogin/getToken becomes
        // app/AppLogin/getToken.json; substring(1) drops the leading slash, and host and query are
        // ignored.
        Path file = mDataDir.resolve(URI.create(url).getPath().substring(1) + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /** Answers url with json, starts the request and returns what it hands its caller on success. */
    public Object call(String url, String json, Consumer<HttpResultCallBack> request) throws Exception {
        answer(url, json);
        // Remembered so that verified() with no argument checks this request.
        mLastUrl = url;
        Result result = new Result();
        request.accept(result);
        Object obj = result.get();
        // A failed request fails the test, with whatever onFail handed on as the message.
        assertFalse(String.valueOf(obj), result.failed);
        return obj;
    }

    /** The form params of the last request to url, null before one came. */
    public Map<String, String> received(String url) {
        return mServer.received(URI.create(url).getPath());
    }

    /** received(url), after checking the params of getVerificationParams. */
    public Map<String, String> verified(String url) throws Exception {
        Map<String, String> params = received(url);
        // TestBaseApplication sets this ANDROID_ID, so it is what XUtil.getDeviceId reads.
        assertEquals("robolectric-device", params.get("deviceId"));
        // verifyStr must be the upper-case MD5 of the randomStr sent in the same request.
        assertEquals(md5(params.get("randomStr")), params.get("verifyStr"));
        return params;
    }

    /** verified(url) of the last call. */
    public Map<String, String> verified() throws Exception {
        return verified(mLastUrl);
    }

    /** Upper-case hex MD5. */
    public static String md5(String text) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as unsigned, and %032X pads with zeros to 32
        // upper-case hex digits; a digest starting with byte 0x0F would otherwise print as only 31
        // digits.
        return String.format("%032X", new BigInteger(1, md5));
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs the tasks posted to the main looper so far, so posted callbacks can run;
            // the sleep lets work on other threads move on before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Records what a request hands its caller. */
    public static class Result implements HttpResultCallBack {
        /**
         * Boxed so that null means no answer yet, which is what get() waits on.
         */
        public Integer type;
        public Object obj;
        public boolean failed;

        @Override
        public void onSuccess(int type, Object obj) {
            this.type = type;
            this.obj = obj;
        }

        @Override
        public void onFail(int type, Object erroMsg) {
            // A failure fills the same fields as a success before setting failed, so get() returns
            // once either one arrives.
            onSuccess(type, erroMsg);
            failed = true;
        }

        /** Waits for the answer and returns what was handed on. */
        public Object get() throws InterruptedException {
            await(() -> type != null);
            return obj;
        }
    }
}
