/*
 * Stand-in for the app's content server, which can't be had here: a JDK HttpServer on 127.0.0.1
 * that answers the calls the app makes (SwUserService) from data.json, and serves the media files
 * in media/ at the paths that the app builds from the bases it hands out at login.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentServer {
    public final HttpServer http;
    /** The server's data, as read from data.json. */
    public final JsonObject data;
    public final File mediaDir;
    /** Authorization values of the tokens issued: token type, a space, the token. */
    public final Set<String> issued = ConcurrentHashMap.newKeySet();
    /** The share-to-win entries received by preq.php. */
    public final List<JsonObject> entries = new CopyOnWriteArrayList<>();

    public ContentServer(int port, File dir) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        mediaDir = new File(dir, "media");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/", this::media);
        http.start();
    }

    public String mediaAddress() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String apiAddress() {
        return mediaAddress() + "api/";
    }

    public String secretKey() {
        return data.get("secret_key").getAsString();
    }

    public void stop() {
        http.stop(0);
    }

    private String value(String key) {
        return data.get(key).getAsString();
    }

    /** The address of a media file, as SwVideo_Model and homeAdd_Adapter build it. */
    private String mediaUrl(String base, String name) {
        return mediaAddress() + value("main_base_video") + "/" + value("base_01") + "/" + value(base) + "/" + value("appid") + "/" + name;
    }

    private void api(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (call.equals("preq.php")) {
            send(exchange, 200, contactEntry(new JsonParser().parse(body).getAsJsonObject()));
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (call.equals("login")) {
            if (!secretKey().equals(form.get("secrateKey"))) {
                send(exchange, 401, message("Wrong secret key."));
                return;
            }
            send(exchange, 200, login());
            return;
        }
        if (!value("appid").equals(form.get("appid"))) {
            send(exchange, 404, message("Unknown app."));
            return;
        }
        if (call.equals("get-update")) {
            JsonObject answer = message("Update");
            JsonArray list = new JsonArray();
            list.add(data.get("update"));
            answer.add("data", list);
            send(exchange, 200, answer);
            return;
        }
        if (!issued.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, message("Unauthenticated."));
            return;
        }
        switch (call) {
            case "categories":
                send(exchange, 200, categories());
                break;
            case "videos-by-category":
                send(exchange, 200, videos(form.get("cid"), form.get("page"), form.getOrDefault("ids", "")));
                break;
            case "ads":
                JsonObject answer = message("Ads");
                answer.add("data", data.get("ads"));
                send(exchange, 200, answer);
                break;
            default:
                send(exchange, 404, message("No such call."));
        }
    }

    private JsonObject login() {
        JsonObject answer = new JsonObject();
        String token = UUID.randomUUID().toString();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", value("token_type"));
        for (String key : new String[]{"base_01", "base_02", "base_03", "base_04", "main_base_video"}) {
            answer.addProperty(key, value(key));
        }
        issued.add(value("token_type") + " " + token);
        return answer;
    }

    private JsonObject categories() {
        JsonObject answer = message("Categories");
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.addProperty("catimg", mediaUrl("base_03", category.get("catimg").getAsString()));
            list.add(category);
        }
        answer.add("data", list);
        return answer;
    }

    /**
     * One page of a category's videos, leaving out those whose ids were sent (split on "|" and
     * ","). next_page is the next page's number, or "0" when this page is the last.
     */
    private JsonObject videos(String cid, String page, String sentIds) {
        JsonObject answer = message("Videos");
        JsonArray all = data.getAsJsonObject("videos").getAsJsonArray(String.valueOf(cid));
        Set<String> seen = new HashSet<>(Arrays.asList(sentIds.split("[|,]")));
        JsonArray remaining = new JsonArray();
        if (all != null) {
            for (JsonElement video : all) {
                if (!seen.contains(video.getAsJsonObject().get("id").getAsString())) {
                    remaining.add(video);
                }
            }
        }
        if (remaining.size() == 0) {
            answer.addProperty("next_page", "0");
            return answer;
        }
        int size = data.get("page_size").getAsInt();
        JsonArray pageVideos = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < Math.min(size, remaining.size()); i++) {
            JsonObject video = remaining.get(i).getAsJsonObject();
            pageVideos.add(video);
            ids.append(ids.length() == 0 ? "" : ",").append(video.get("id").getAsString());
        }
        answer.add("data", pageVideos);
        answer.addProperty("ids", ids.toString());
        answer.addProperty("next_page", remaining.size() > size ? String.valueOf(Integer.parseInt(page) + 1) : "0");
        return answer;
    }

    private JsonObject contactEntry(JsonObject entry) {
        JsonObject answer = new JsonObject();
        if (!entry.has("name") || entry.get("name").getAsString().isEmpty()
                || !entry.has("mobile") || entry.get("mobile").getAsString().isEmpty()) {
            answer.addProperty("ResponseMsg", "Name and mobile number are required.");
            answer.addProperty("Result", "0");
            return answer;
        }
        entries.add(entry);
        answer.addProperty("ResponseMsg", "Thank you! Your entry has been received.");
        answer.addProperty("Result", "1");
        return answer;
    }

    /** GET of /main_base_video/base_01/(base_03|base_04)/appid/name: the file name in media/. */
    private void media(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File file = parts.length == 6 && parts[1].equals(value("main_base_video")) && parts[2].equals(value("base_01"))
                && (parts[3].equals(value("base_03")) || parts[3].equals(value("base_04"))) && parts[4].equals(value("appid"))
                ? new File(mediaDir, parts[5]) : null;
        if (!exchange.getRequestMethod().equals("GET") || file == null || !file.isFile()) {
            send(exchange, 404, message("Not found."));
            return;
        }
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
