// Stand-in for the app's "more apps" server (an outside server that can't be had here).
// Answers GET /more_apps?ac_name=<account> with {"data": [app, ...]}: the apps listed for that
// account in a JSON data file ({"<account>": [{"app_name", "app_icon", "app_description",
// "app_banner", "app_link"}, ...]}), read at each request; an unknown account has no apps. The
// icon and banner in the file are picture names under pictures/ beside it (a plain placeholder, one
// solid colour per app); the list answers them as this server's own URLs, GET /pictures/<name>.
package stubservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class MoreAppsServer {
    private final HttpServer server;
    private final Path dataFile;

    public MoreAppsServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/more_apps", this::answer);
        server.createContext("/pictures/", this::picture);
        server.start();
    }

    private static MoreAppsServer running;

    /**
     * Starts the stand-in on stubs/data/more_apps.json (once) and points the app at it through the
     * system property "moreapps.url".
     */
    public static synchronized void startDefault() {
        if (running == null) {
            try {
                running = new MoreAppsServer(Path.of("stubs", "data", "more_apps.json"));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        System.setProperty("moreapps.url", running.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String account = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("ac_name")) account = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        int code = 200;
        String body;
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            JSONArray apps = all.optJSONArray(account);
            for (int i = 0; apps != null && i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                app.put("app_icon", url() + app.getString("app_icon"));
                app.put("app_banner", url() + app.getString("app_banner"));
            }
            body = new JSONObject().put("data", apps == null ? new JSONArray() : apps).toString();
        } catch (JSONException e) {
            code = 500;
            body = "{\"error\":\"bad data file\"}";
        }
        send(exchange, code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void picture(HttpExchange exchange) throws IOException {
        Path file = dataFile.resolveSibling("pictures").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
