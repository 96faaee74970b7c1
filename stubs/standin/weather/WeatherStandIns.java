// Starts the countries and weather stand-ins (see CountriesServer, WeatherServer) once per class
// loader and points the app at them through the system property "ioscolorwidgets.weather.hosts"
// (read by modelclass.RetrofitAPI.url where the base URLs are built).
package standin.weather;

import java.io.File;
import java.io.IOException;

public final class WeatherStandIns {
    private static CountriesServer countries;
    private static WeatherServer weather;

    private WeatherStandIns() {
    }

    public static synchronized void start() {
        try {
            if (countries == null) {
                countries = new CountriesServer(new File("stubs/standin/weather/cities.json"));
                weather = new WeatherServer(new File("stubs/standin/weather/weather.json"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String w = "http://127.0.0.1:" + weather.port() + "/";
        System.setProperty("ioscolorwidgets.weather.hosts", "countriesnow.space=http://127.0.0.1:" + countries.port() + "/,"
                + "api.openweathermap.org=" + w + ",pro.openweathermap.org=" + w);
    }
}
