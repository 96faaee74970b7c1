package com.ralmeren.ioscolorwidgets.ads.MyMoreGetData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The more-apps call: the list of apps published under an account name. */
public interface APIInterfaceMore {
    @GET("more_apps")
    Call<More_app_Widget> getmore_list(@Query("ac_name") String acName);
}
