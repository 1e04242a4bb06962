package com.norretro.menmenbao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norretro.menmenbao.interf.HttpResultCallBack;

import org.junit.rules.ExternalResource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * The backend stand-in with each test's own answers, and waiting on the main looper for what the app hands on.
 */
public class Backend extends ExternalResource {
    private Path mDataDir;
    private BackendServer mServer;

    @Override
    protected void before() throws Exception {
        mDataDir = Files.createTempDirectory("backend");
        mServer = new BackendServer(mDataDir);
        mServer.start();
    }

    @Override
    protected void after() {
        mServer.stop();
    }

    /** The stand-in answers requests to this path (without host) with this JSON text. */
    public void answer(String path, String json) throws Exception {
        Path file = mDataDir.resolve(path.substring(1) + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    public Map<String, String> received(String path) {
        return mServer.received(path);
    }

    public void stop() {
        mServer.stop();
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Records what a request hands its caller. */
    public static class Result implements HttpResultCallBack {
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
            this.type = type;
            this.obj = erroMsg;
            failed = true;
        }

        /** Waits for the answer and returns what was handed on. */
        public Object get() throws InterruptedException {
            await(() -> type != null);
            return obj;
        }
    }
}
