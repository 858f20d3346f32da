package ebookapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the e-book API at http://ebook.example/silovelibrarydotnet/, which can't be had
 * here. The app reaches it as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=this port),
 * so the app's URLs stay as written; only the last part of a request's path counts.
 * - get_banners.json, get_news.json, get_ebooks.json, get_videos.json: the items of data.json,
 *   newest first; nid=N keeps that item, orderby=ib.field_bestsellers_value orders by best-sellers,
 *   highest first, orderby=recommend keeps the recommended ones; "result": false when none is left.
 * - login.json: a plain stand-in for the sign-in service, checking the posted username and
 *   password against users.json.
 * - any other name: that file of files/ (item images, e-book files), or 404.
 */
public class EbookApiStub {

    private static final Gson GSON = new Gson();

    private final Path dir;
    private final HttpServer server;

    public EbookApiStub(Path dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);

        JsonObject answer;
        if (name.matches("get_(banners|news|ebooks|videos)\\.json")) {
            answer = list(read("data.json", JsonObject.class).getAsJsonArray(name.substring(4, name.length() - 5)), params);
        } else if (name.equals("login.json")) {
            answer = login(params);
        } else {
            Path file = dir.resolve("files").resolve(name);
            byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            send(exchange, bytes.length > 0 ? 200 : 404, bytes);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject list(JsonArray all, Map<String, String> params) {
        List<JsonObject> items = new ArrayList<>();
        all.forEach(item -> items.add(item.getAsJsonObject()));
        items.sort(Comparator.comparing((JsonObject item) -> item.get("created").getAsString()).reversed());
        String nid = params.get("nid");
        String orderby = params.getOrDefault("orderby", "");
        items.removeIf(item -> nid != null && !item.get("nid").getAsString().equals(nid)
                || orderby.equals("recommend") && !item.get("recommend").getAsBoolean());
        if (orderby.equals("ib.field_bestsellers_value")) {
            items.sort(Comparator.comparingInt((JsonObject item) -> item.get("bestsellers").getAsInt()).reversed());
        }
        return answer(!items.isEmpty(), GSON.toJsonTree(items));
    }

    private JsonObject login(Map<String, String> params) throws IOException {
        for (JsonElement element : read("users.json", JsonArray.class)) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equals(params.get("username"))
                    && user.get("password").getAsString().equals(params.get("password"))) {
                user.remove("username");
                user.remove("password");
                return answer(true, user);
            }
        }
        return answer(false, new JsonArray());
    }

    private static JsonObject answer(boolean result, JsonElement output) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.add("output", output);
        return answer;
    }

    private <T> T read(String file, Class<T> type) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve(file))) {
            return GSON.fromJson(reader, type);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    /** Serves stubs/ebookapi (run from the project's root) on the port given, 8080 if none. */
    public static void main(String[] args) throws IOException {
        EbookApiStub stub = new EbookApiStub(Paths.get("stubs", "ebookapi"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("e-book API stub on 127.0.0.1:" + stub.getPort() + " (use it as the HTTP proxy)");
    }
}
