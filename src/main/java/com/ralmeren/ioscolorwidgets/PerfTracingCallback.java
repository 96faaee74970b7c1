/*
 * Wraps an OkHttp Callback so each request's outcome is recorded into a Metrics object before the
 * wrapped callback runs. On failure the URL, method and caller-supplied start time are recorded
 * and passed to WidgetUtils.writeValue; on response the end time is read and handed with the
 * response to FirebasePerfOkHttpClient.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class PerfTracingCallback implements Callback {
  public final Callback responseCallback;
  public final Metrics metrics;
  public final long startTime;
  public final TimeSource timeSource;

  public PerfTracingCallback(
          Callback responseCallback,
          PerfConfig perfConfig,
          TimeSource timeSource,
          long rpcStartTimeUs) {
    this.responseCallback = responseCallback;
    // Each callback builds its own Metrics, so separate calls never record into a shared object.
    this.metrics = new Metrics(perfConfig);
    this.startTime = rpcStartTimeUs;
    this.timeSource = timeSource;
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    Request originalRequest = call.request();
    if (originalRequest != null) {
      HttpUrl url = originalRequest.url();
      if (url != null) {
        metrics.setUrl(url.url().toString());
      }
      if (originalRequest.method() != null) {
        metrics.setHttpMethod(originalRequest.method());
      }
    }
    metrics.setRequestStartTimeMicros(startTime);
    WidgetUtils.writeValue(timeSource, metrics, metrics);
    responseCallback.onFailure(call, e);
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    // The end time is read before delegating, so the wrapped callback's own work is not counted.
    long endTimeUs = timeSource.getMicros();
    FirebasePerfOkHttpClient.OooO00o(response, metrics, startTime, endTimeUs);
    responseCallback.onResponse(call, response);
  }
}
