// Stand-in for the countries server (countriesnow.space), which can't be reached here: answers
// GET /api/v0.1/countries/population/cities on 127.0.0.1 with every city of the countries listed
// in the data file (stubs/standin/weather/cities.json: {"country": ["city", ...], ...}).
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class CountriesServer {
    private final File dataFile;
    public final HttpServer server;

    public CountriesServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        int status;
        // Only this one route is served; the real service's other country endpoints all get the
        // 404 answer here.
        if (ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().equals("/api/v0.1/countries/population/cities")) {
            JsonObject countries = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonElement> country : countries.entrySet()) {
                for (JsonElement city : country.getValue().getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("city", city.getAsString());
                    item.addProperty("country", country.getKey());
                    // populationCounts is always an empty array here, whereas the real service
                    // lists each city's population figures by year.
                    item.add("populationCounts", new JsonArray());
                    data.add(item);
                }
            }
            answer.addProperty("error", false);
            answer.addProperty("msg", "all cities with population");
            answer.add("data", data);
            status = 200;
        } else {
            answer.addProperty("error", true);
            answer.addProperty("msg", "route not found");
            status = 404;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
