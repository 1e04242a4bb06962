package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN for the app's backend (the hosts server.example, service.example and community.example), which is
 * not available here. A small HTTPS server on 127.0.0.1 that answers each request with the JSON file
 * <path>.json under its data folder (the path without the host: app/AppLogin/getToken.json for
 * https://server.example/app/AppLogin/getToken), 404 where there is none, and prints each request's path and
 * form parameters. The app's fixed hosts reach it as their proxy: it takes CONNECT on the port of the JVM's
 * https.proxyPort setting and tunnels it to the HTTPS server. Its key is the one in the JVM's
 * javax.net.ssl.trustStore file (so the app trusts it), made with keytool for those hosts when missing.
 */
public class BackendServer {
    private final Path mDataDir;
    private final Map<String, Map<String, String>> mReceived = new ConcurrentHashMap<>();
    private HttpsServer mServer;
    private ServerSocket mProxy;

    public BackendServer(Path dataDir) {
        mDataDir = dataDir;
    }

    public void start() throws Exception {
        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        mServer.createContext("/", this::answer);
        mServer.start();
        int port = Integer.parseInt(System.getProperty("https.proxyPort"));
        mProxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!mProxy.isClosed()) {
                Socket client = mProxy.accept();
                daemon(() -> tunnel(client));
            }
        });
    }

    public void stop() {
        mServer.stop(0);
        try {
            mProxy.close();
        } catch (IOException ignored) {
            // closed already
        }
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

    /** Answers a CONNECT and then copies bytes both ways between the client and the HTTPS server. */
    private void tunnel(Socket client) throws IOException {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), mServer.getAddress().getPort())) {
            BufferedReader head = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            while (!head.readLine().isEmpty()) {
                // the CONNECT request and its headers; the client sends nothing more before the answer
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> client.getInputStream().transferTo(server.getOutputStream()));
            server.getInputStream().transferTo(client.getOutputStream());
        }
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        String password = System.getProperty("javax.net.ssl.trustStorePassword");
        if (!new File(file).exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", file, "-storetype", "PKCS12", "-storepass", password, "-alias", "backend",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=backend stand-in",
                    "-ext", "SAN=dns:server.example,dns:service.example,dns:community.example").inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private interface Work {
        void run() throws IOException;
    }

    /** Runs work on a daemon thread; an IOException (a closed socket) ends it. */
    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException ignored) {
                // the socket was closed
            }
        });
        thread.setDaemon(true);
        thread.start();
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
