// Stand-in for the antivirus cloud lookup server (can't be had here): a small HTTP server on this machine that answers each lookup from a local list of known-bad apps. Request and reply are what CloudParamsQueryTask and CloudHttp speak: a POST of {"hashes":[package,...],"signers":{package:hash}}, answered with a JSON list of CloudHttp, one per package: the list's entry when the package is on it, else {"key":package,"verdict":0} (unknown).
package app.cleaner.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class CloudLookupServer {

    public static final int DEFAULT_PORT = 18093;
    public static final String DEFAULT_LIST = "stubs/app/cleaner/cloud/known-bad.json";

    private final HttpServer server;
    /** The known-bad entries (CloudHttp objects) by their key, the package name. */
    private final Map<String, JsonObject> knownBad = new HashMap<>();

    private CloudLookupServer(int port, File list) throws IOException {
        try (Reader reader = Files.newBufferedReader(list.toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement entry : new Gson().fromJson(reader, JsonArray.class)) {
                knownBad.put(entry.getAsJsonObject().get("key").getAsString(), entry.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
    }

    /** Serves the lookups on localhost:port from the known-bad list in the given file. */
    public static CloudLookupServer start(int port, File list) throws IOException {
        CloudLookupServer lookup = new CloudLookupServer(port, list);
        lookup.server.start();
        return lookup;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonArray reply = new JsonArray();
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = new Gson().fromJson(reader, JsonObject.class);
            for (JsonElement hash : request.getAsJsonArray("hashes")) {
                JsonObject answer = knownBad.get(hash.getAsString());
                if (answer == null) {
                    answer = new JsonObject();
                    answer.addProperty("key", hash.getAsString());
                    answer.addProperty("verdict", 0);
                }
                reply.add(answer);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        System.out.println("cloud lookup: " + reply);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: [port] [known-bad list file]; defaults 18093 and stubs/app/cleaner/cloud/known-bad.json. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File list = new File(args.length > 1 ? args[1] : DEFAULT_LIST);
        start(port, list);
        System.out.println("cloud lookup server on localhost:" + port + ", known-bad list " + list);
    }
}
