package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the app's backend (the hosts server.example, service.example and community.example), which is
 * not available here. A small HTTP server on 127.0.0.1 that answers each request with the JSON file
 * <path>.json under its data folder (the path without the host: app/AppLogin/getToken.json for
 * http://server.example/app/AppLogin/getToken), 404 where there is none, and prints each request's path and
 * form parameters. It listens on the port of the JVM's http.proxyPort setting, so that the app's fixed hosts
 * reach it as their proxy.
 */
public class BackendServer {
    private final Path mDataDir;
    private final Map<String, Map<String, String>> mReceived = new ConcurrentHashMap<>();
    private HttpServer mServer;

    public BackendServer(Path dataDir) {
        mDataDir = dataDir;
    }

    public void start() throws IOException {
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The form parameters of the last request to this path, or null when none came.
     */
    public Map<String, String> received(String path) {
        return mReceived.get(path);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseForm(exchange.getRequestBody());
        mReceived.put(path, params);
        System.out.println("stub server: " + exchange.getRequestMethod() + " " + path + " " + params);
        Path file = mDataDir.resolve(path.substring(1) + ".json");
        if (Files.isRegularFile(file)) {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
