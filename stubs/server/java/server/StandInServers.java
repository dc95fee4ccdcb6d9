// Stand-in for the servers the app talks to, which can't be had here: the content server that
// base_url names (live_meta.json and the images under it, served from stubs/server/content), and
// the maker's mediation, ad and analytics servers (the mediation config and the campaigns of
// stubs/server/draviza, clicks, click-throughs, download records), and the background-removal
// service (BackgroundRemoval). It listens on this machine only; runs and tests start it and
// point the SDKs at it through their settings, the app never does.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class StandInServers {
    /** The port base_url (src/main/res/values/strings.xml) names. */
    public static final int PORT = 8765;
    public static final String BASE = "http://localhost:" + PORT + "/";
    /** Each request to the mediation, ad and analytics servers, as "path body". */
    public static final List<String> REQUESTS = shared("stand.in.requests", new CopyOnWriteArrayList<>());
    private static HttpServer server;

    private StandInServers() {
    }

    /** Starts the servers once per process; later calls find them running. */
    public static synchronized void start() throws IOException {
        // Robolectric loads this class again in each sandbox; the JVM's properties, which every
        // sandbox shares, tell whether the servers already run.
        if (server != null || System.getProperties().containsKey("stand.in.server")) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        Path content = Paths.get(System.getProperty("stand.in.content", "stubs/server/content")).toAbsolutePath();
        Path draviza = content.resolveSibling("draviza");
        server.createContext("/", exchange -> serveFile(exchange, content));
        server.createContext("/admin/api/startNewAdSession_2", exchange -> {
            record(exchange);
            String session = new String(Files.readAllBytes(draviza.resolve("session.json")), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", session.replace("{base}", BASE).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/admin/api/recordClicksFromDevice", exchange -> {
            record(exchange);
            send(exchange, 200, "application/json", "{\"message\":\"Click recorded\"}".getBytes());
        });
        server.createContext("/admin/analytics/recordDownloads", exchange -> {
            record(exchange);
            send(exchange, 200, "application/json", "{\"message\":\"Download recorded successfully\"}".getBytes());
        });
        server.createContext("/mediation/", exchange -> {
            record(exchange);
            // The device sync (at start and with stats) gets the mediation config; the others only
            // read its message.
            send(exchange, 200, "application/json", Files.readAllBytes(draviza.resolve("mediation-config.json")));
        });
        // A campaign's click-through answers with the store page of the promoted app.
        server.createContext("/go/", exchange -> {
            exchange.getResponseHeaders().set("Location", "market://details?id=com.example.promoted");
            send(exchange, 200, "text/plain", new byte[0]);
        });
        server.createContext("/v1.0/removebg", new BackgroundRemoval());
        server.start();
        System.getProperties().put("stand.in.server", server);
        System.setProperty("draviza.mediation.url", BASE.substring(0, BASE.length() - 1));
        System.setProperty("draviza.sdk.url", BASE + "admin");
        System.setProperty("draviza.analytics.url", BASE + "admin");
        System.setProperty("removebg.url", BASE + "v1.0/removebg");
    }

    @SuppressWarnings("unchecked")
    private static <T> T shared(String key, T value) {
        return (T) System.getProperties().computeIfAbsent(key, k -> value);
    }

    /** Keeps the request's path and its (gzipped or plain) body. */
    private static void record(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        REQUESTS.add(exchange.getRequestURI().getPath() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange, Path root) throws IOException {
        // Paths the app builds may hold "//" where two parts meet; they name the same file.
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Path file = root.resolve(path.substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes());
            return;
        }
        String name = file.toString();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html" : "image/png";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
