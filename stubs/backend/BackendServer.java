/*
 * Serves canned JSON over HTTP on 127.0.0.1. Each route in ROUTES reads one form field from the
 * request body, and answer looks it up under data[path][value], rereading the file on every
 * request. A path or value missing from the data gets a JSON body with code 404 under HTTP status
 * 200.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's backend (not reachable here): a small HTTP server on this machine that
 * answers api/queryConfigByKey by the form field "key" and api/getPolicyInfo by "umengid", from a
 * JSON data file mapping each path to its answers by that field; anything else answers code 404.
 */
public final class BackendServer {
    private static final String[][] ROUTES = {{"api/queryConfigByKey", "key"}, {"api/getPolicyInfo", "umengid"}};

    private final HttpServer server;
    private final Path dataFile;

    public BackendServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String[] route : ROUTES) {
            server.createContext("/" + route[0], exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] answer = answer(route[0], field(body, route[1])).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
        }
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private String answer(String path, String value) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        JsonObject answers = data.getAsJsonObject(path);
        JsonElement answer = answers == null ? null : answers.get(value);
        return answer != null ? answer.toString() : "{\"code\":404,\"msg\":\"not found\"}";
    }

    /** Runs the server alone: BackendServer [port [data file]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        new BackendServer(port, data).start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
