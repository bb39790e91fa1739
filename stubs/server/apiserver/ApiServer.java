// Stand-in for the app's own API server (not to be had here): a small JDK HTTP server on the
// loopback port of AppConfig.API_URL. GET config answers from a small JSON file, config.json
// beside this folder; GET pay/status answers unpaid (0) for every uid except one that markPaid, a
// test's own call, has marked paid. Every answer carries the HTTP status in status, which a test
// may set to an error. It keeps the last query of each path for a test to read back.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.taldano.edog.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    public static volatile Path configFile = Paths.get("stubs/server/config.json");
    public static volatile int status = 200;
    public static final Map<String, String> lastQueries = new ConcurrentHashMap<>();
    private static final Set<String> paidUids = ConcurrentHashMap.newKeySet();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(AppConfig.API_URL).getPort()), 0);
        server.createContext("/config", exchange -> answer(exchange, Files.readAllBytes(configFile)));
        server.createContext("/pay/status", exchange -> {
            String uid = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceFirst("^uid=", ""), StandardCharsets.UTF_8);
            answer(exchange, ("{\"status\": " + (paidUids.contains(uid) ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void markPaid(String uid) {
        paidUids.add(uid);
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        lastQueries.put(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
