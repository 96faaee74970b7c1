package com.ralmeren.ioscolorwidgets.modelclass;

import com.ralmeren.ioscolorwidgets.modelclass.dayy.Weather7ayModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The outside calls of the weather screen: the city list (countriesnow.space) and OpenWeatherMap's
 * current weather, daily forecast and hourly forecast (no "units", so temperatures come in kelvin).
 */
public interface RetrofitAPI {

    /** The answer of the city list: every city with its country under "data". */
    class CityList {
        public boolean error;
        public String msg;
        public ArrayList<Datum> data;
    }

    @GET("api/v0.1/countries/population/cities")
    Call<CityList> getAllData();

    @GET("weather")
    Call<WeatherModel> getCourse_Current_Data(@Query("q") String city, @Query("appid") String appid);

    @GET("daily")
    Call<Weather7ayModel> get_Course_Current_16_Day(@Query("q") String city, @Query("cnt") String cnt, @Query("appid") String appid);

    @GET("hourly")
    Call<HourModel> get_4days(@Query("q") String city, @Query("cnt") String cnt, @Query("appid") String appid);

    /**
     * The base URL to use for a default one. The system property "ioscolorwidgets.weather.hosts"
     * ("host=http://127.0.0.1:port,host2=...") points hosts at stand-ins; unset, the default stays.
     */
    static String url(String defaultUrl) {
        String hosts = System.getProperty("ioscolorwidgets.weather.hosts");
        if (hosts != null) {
            for (String entry : hosts.split(",")) {
                String[] pair = entry.split("=", 2);
                String prefix = "https://" + pair[0].trim() + "/";
                if (pair.length == 2 && defaultUrl.startsWith(prefix)) {
                    String base = pair[1].trim();
                    return (base.endsWith("/") ? base : base + "/") + defaultUrl.substring(prefix.length());
                }
            }
        }
        return defaultUrl;
    }
}
