// Stand-in for OpenWeatherMap (api.openweathermap.org and pro.openweathermap.org), which can't be
// reached here: answers on 127.0.0.1 GET /data/2.5/weather, /data/2.5/forecast/daily and
// /data/2.5/forecast/hourly (?q=city&cnt=n) in OpenWeatherMap's shape, temperatures in kelvin,
// from the data file stubs/standin/weather/weather.json (per city: current conditions, daily and
// hourly entries). Daily entries are dated from today, hourly ones from the next full hour; an
// unknown city gets the API's 404 {"cod":"404","message":"city not found"}.
package standin.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServer {
    private final File dataFile;
    public final HttpServer server;

    public WeatherServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static JsonArray weather(JsonObject entry) {
        JsonObject w = new JsonObject();
        w.addProperty("id", entry.get("id").getAsInt());
        w.addProperty("main", entry.get("main").getAsString());
        w.addProperty("description", entry.get("description").getAsString());
        w.addProperty("icon", entry.get("icon").getAsString());
        JsonArray list = new JsonArray();
        list.add(w);
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        int status = 200;
        JsonObject cities = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject city = null;
        String name = null;
        for (Map.Entry<String, JsonElement> e : cities.entrySet()) {
            if (e.getKey().equalsIgnoreCase(q.getOrDefault("q", "").trim())) {
                city = e.getValue().getAsJsonObject();
                name = e.getKey();
            }
        }
        boolean known = path.equals("/data/2.5/weather") || path.equals("/data/2.5/forecast/daily") || path.equals("/data/2.5/forecast/hourly");
        if (!known) {
            status = 404;
            answer.addProperty("cod", "404");
            answer.addProperty("message", "Internal error");
        } else if (q.getOrDefault("q", "").isEmpty()) {
            status = 400;
            answer.addProperty("cod", "400");
            answer.addProperty("message", "Nothing to geocode");
        } else if (city == null) {
            status = 404;
            answer.addProperty("cod", "404");
            answer.addProperty("message", "city not found");
        } else {
            JsonObject cityBlock = new JsonObject();
            cityBlock.addProperty("id", city.get("id").getAsInt());
            cityBlock.addProperty("name", name);
            cityBlock.addProperty("country", city.get("country").getAsString());
            long now = System.currentTimeMillis() / 1000;
            if (path.equals("/data/2.5/weather")) {
                JsonObject current = city.getAsJsonObject("current");
                JsonObject main = new JsonObject();
                main.addProperty("temp", current.get("temp").getAsDouble());
                // temp_min and temp_max just repeat temp here, and the current-weather answer has
                // none of the real response's fields such as coord, wind or sys.
                main.addProperty("temp_min", current.get("temp").getAsDouble());
                main.addProperty("temp_max", current.get("temp").getAsDouble());
                main.addProperty("humidity", current.get("humidity").getAsInt());
                answer.add("weather", weather(current));
                answer.add("main", main);
                answer.addProperty("dt", now);
                answer.addProperty("id", city.get("id").getAsInt());
                answer.addProperty("name", name);
                answer.addProperty("cod", 200);
            } else {
                boolean daily = path.endsWith("/daily");
                JsonArray entries = city.getAsJsonArray(daily ? "daily" : "hourly");
                int cnt = entries.size();
                try {
                    cnt = Math.min(cnt, Integer.parseInt(q.getOrDefault("cnt", String.valueOf(cnt))));
                } catch (NumberFormatException ignored) {
                }
                long start = daily ? now - now % 86400 + 43200 : now - now % 3600 + 3600;
                JsonArray list = new JsonArray();
                for (int i = 0; i < cnt; i++) {
                    JsonObject e = entries.get(i).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("dt", start + (long) i * (daily ? 86400 : 3600));
                    if (daily) {
                        JsonObject temp = new JsonObject();
                        temp.addProperty("day", e.get("day").getAsDouble());
                        temp.addProperty("min", e.get("min").getAsDouble());
                        temp.addProperty("max", e.get("max").getAsDouble());
                        // night repeats min here, and the daily temp object lacks the real API's
                        // morn and eve values.
                        temp.addProperty("night", e.get("min").getAsDouble());
                        item.add("temp", temp);
                        item.addProperty("clouds", e.get("clouds").getAsInt());
                    } else {
                        JsonObject main = new JsonObject();
                        main.addProperty("temp", e.get("temp").getAsDouble());
                        // Hourly main holds only temp and a temp_max that repeats it, without the
                        // real API's temp_min, pressure or humidity.
                        main.addProperty("temp_max", e.get("temp").getAsDouble());
                        item.add("main", main);
                        // Visibility is fixed at 10000 for every hourly entry instead of coming
                        // from the data file.
                        item.addProperty("visibility", 10000);
                    }
                    item.add("weather", weather(e));
                    list.add(item);
                }
                answer.add("city", cityBlock);
                answer.addProperty("cod", "200");
                answer.addProperty("cnt", cnt);
                answer.add("list", list);
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
