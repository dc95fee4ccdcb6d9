// Stand-in for the servers the app talks to, which can't be had here: the content server that
// base_url names (live_meta.json and the images under it, served from stubs/server/content).
// It listens on this machine only; runs and tests start it, the app never does.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInServers {
    /** The port base_url (src/main/res/values/strings.xml) names. */
    public static final int PORT = 8765;
    private static HttpServer server;

    private StandInServers() {
    }

    /** Starts the servers once per process; later calls find them running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        Path content = Paths.get(System.getProperty("stand.in.content", "stubs/server/content")).toAbsolutePath();
        server.createContext("/", exchange -> serveFile(exchange, content));
        server.start();
    }

    private static void serveFile(HttpExchange exchange, Path root) throws IOException {
        // Paths the app builds may hold "//" where two parts meet; they name the same file.
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Path file = root.resolve(path.substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes());
            return;
        }
        String type = file.toString().endsWith(".json") ? "application/json" : "image/png";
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
