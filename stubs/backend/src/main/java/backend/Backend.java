/*
 * Stand-in for the app's cloud backend (the servers behind the UrlEnum base URLs, host names under
 * backend.example). A small HTTP/HTTPS server on this machine that answers the paths the app's
 * Retrofit services send (see Routes) from its State. The app reaches it through JVM settings, not
 * a code change:
 *   -Djdk.net.hosts.file=stubs/backend/hosts                 (backend host names -> 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=stubs/backend/backend-truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit               (trusts the https hosts' certificate)
 *
 * Start:  java -cp <classes + fastjson> backend.Backend [state.json]
 * Tests:  Backend b = Backend.start(null); ... b.state().snapshot() ... b.stop();
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** Ports the cloud URLs name: plain http and https. */
    public static final int HTTP_PORT = 80;
    public static final int HTTPS_PORT = 443;

    private static final String KEY_STORE = "backend-keystore.p12";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    private final State state;
    private final Routes routes;
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });

    private Backend(State state) {
        this.state = state;
        this.routes = new Routes(state);
    }

    /** Starts the stand-in on its ports, from the state file when one is given (else empty). */
    public static Backend start(String stateFile) throws IOException {
        Backend backend = new Backend(new State(stateFile == null ? null : Paths.get(stateFile)));
        try {
            backend.listen();
        } catch (IOException | RuntimeException e) {
            backend.stop();
            throw e;
        }
        return backend;
    }

    /** What the stand-in holds: what it was started with and what the app sent it. */
    public State state() {
        return state;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0] : null;
        Backend backend = start(file);
        if (file != null) {
            backend.state.persistTo(Paths.get(file));
        }
        System.out.println("backend: listening on 127.0.0.1:" + HTTP_PORT + " (http) and :" + HTTPS_PORT
                + " (https)" + (file == null ? ", empty state" : ", state " + file));
        Thread.currentThread().join();
    }

    private void listen() throws IOException {
        // listens where the hosts file (-Djdk.net.hosts.file) points the app's backend host names
        InetAddress local = InetAddress.getByName("sync.backend.example");
        HttpServer http = HttpServer.create(new InetSocketAddress(local, HTTP_PORT), 64);
        servers.add(http);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, HTTPS_PORT), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        servers.add(https);
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    private static SSLContext sslContext() throws IOException {
        Path store = Paths.get(System.getProperty("backend.keyStore", defaultDir().resolve(KEY_STORE).toString()));
        try (InputStream in = Files.newInputStream(store)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("backend: cannot load key store " + store, e);
        }
    }

    /** stubs/backend, found from the working directory (the project root or stubs/backend). */
    private static Path defaultDir() {
        Path here = Paths.get("").toAbsolutePath();
        for (Path p = here; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs").resolve("backend");
            if (Files.exists(candidate.resolve(KEY_STORE))) {
                return candidate;
            }
            if (Files.exists(p.resolve(KEY_STORE))) {
                return p;
            }
        }
        return here.resolve("stubs").resolve("backend");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            Routes.Reply reply = routes.handle(request);
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = ("{\"success\":false,\"code\":\"20000\",\"msg\":\"" + e.getClass().getSimpleName() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        int colon = host.indexOf(':');
        r.host = colon >= 0 ? host.substring(0, colon) : host;
        r.path = exchange.getRequestURI().getRawPath();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                r.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        decodeForm(exchange.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        r.body = buffer.toString(StandardCharsets.UTF_8);
        String type = r.headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (type.contains("application/x-www-form-urlencoded")) {
            decodeForm(r.body, r.params);
        }
        return r;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** One request as the routes see it: query and form fields together in params. */
    static final class Request {
        String method;
        String host;
        String path;
        String body;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }
    }
}
