/*
 * Stand-in for the app's server (https://api.example/..., https://trial.example/...), which cannot be
 * reached here. It answers the app's calls as {result, message, data} JSON on a loopback port, with its
 * state in memory, loaded from data.json beside it. Run it with README's command, or start it from a test.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class StubServer {
    /**
     * One call: its form or JSON parameters, and the user its token signs in, if any.
     */
    public static class Call {
        public final JsonObject params = new JsonObject();
        public JsonObject user;

        public String param(String name) {
            return params.has(name) ? params.get(name).getAsString() : "";
        }
    }

    public interface Route {
        JsonObject answer(Call call);
    }

    private static final String API = "/public/api/";
    private static final Gson gson = new Gson();
    public final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        TaxiRoutes.register(this);
        HandymanRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Routes apply to every host and prefix the app names: only the part after /public/api/ counts.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.contains(API) ? path.substring(path.indexOf(API) + API.length()) : path;
        Route route = routes.get(path);
        JsonObject answer;
        try {
            answer = route == null ? refuse("No such call: " + path) : route.answer(read(exchange));
        } catch (RuntimeException e) {
            answer = refuse("" + e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(route == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                call.params.add(entry.getKey(), entry.getValue());
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] parts = pair.split("=", 2);
                call.params.addProperty(URLDecoder.decode(parts[0], "UTF-8"),
                        parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null) {
            token = token.replaceFirst("^Bearer ", "");
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (token.equals(user.getAsJsonObject().get("token").getAsString())) {
                    call.user = user.getAsJsonObject();
                }
            }
        }
        return call;
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "1");
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    public static JsonObject refuse(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "0");
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * The user the call's token signs in; a call without one is refused.
     */
    public static JsonObject user(Call call) {
        if (call.user == null) {
            throw new IllegalStateException("Unauthenticated");
        }
        return call.user;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in listening on " + server.baseUrl()
                + " (start the app with -D" + "api.base=" + server.baseUrl() + ")");
    }
}
