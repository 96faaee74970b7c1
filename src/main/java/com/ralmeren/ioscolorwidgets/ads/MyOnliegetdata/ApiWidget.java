package com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The ad-configuration call: posts {"package_name": …}, answers {"response": "<encrypted>"}. */
public interface ApiWidget {
    @POST("getadsid")
    Call<ResponseBody> doGetAppList(@Body RequestBody body);
}
