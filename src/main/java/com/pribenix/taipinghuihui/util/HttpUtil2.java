/*
 * Builds a second OkHttp client and a Retrofit on the main base URL, held in static fields of a
 * singleton reached through SingletonHolder.INSTANCE. Its interceptor works like HttpUtil's: it
 * appends the same three query parameters, adds device, version, location and client headers,
 * prints the request headers, forces the cache when offline and rewrites the response
 * Cache-Control. Unlike HttpUtil's, it adds no token header and no platform, brand, model or
 * os-version headers, but it adds an appId header. init reads the config, then builds the client,
 * then the Retrofit.
 */
package com.pribenix.taipinghuihui.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.util.http.NetworkUtils;

import app.config.DomainStrategy;
import app.network.api.ContentApi;
import app.network.api.TpApiService;
import app.network.api.MallApiService;
import app.network.api.TaipingApi;
import app.net.auth.LoginExpiryInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil2 {

    /**
     * INSTANCE is created on first access, and the JVM runs that class initialization once. The
     * constructor then calls init.
     */
    public static class SingletonHolder {
        public static final HttpUtil2 INSTANCE = new HttpUtil2();
    }

    /**
     * These are separate from HttpUtil's static fields. initOkHttpClient and initRetrofit
     * overwrite them on each call.
     */
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;
    public DomainStrategy config;

    private HttpUtil2() {
        init();
    }

    /**
     * LoginExpiryInterceptor is added first, so it sees each request before the query parameters
     * and headers are added. It sees the response after the rewrite below.
     */
    public static void initOkHttpClient() {
        //设置缓存 地址
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new LoginExpiryInterceptor());
        // 1024 * 1024 * 100 bytes, a 100 MiB disk cache.
        Cache cache = new Cache(new File(TaipingApplication.instance.getCacheDir(), "HttpCache"),
                1024 * 1024 * 100);

        Interceptor interceptor = new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                //在这里设置请求拦截器
                Request request = chain.request();
                HttpUrl.Builder authorizedUrlBuilder = request.url().newBuilder()
                        .scheme(request.url().scheme()).host(request.url().host())
                        .addQueryParameter("vertype", "tp")
                        .addQueryParameter("isStaff",String.valueOf(TaipingApplication.instance.getUserIdentity()))
                        .addQueryParameter("openIdent", "test");

                // addHeader keeps the caller's headers and appends these. A null value from any
                // application getter makes OkHttp throw a NullPointerException.
                final Request request1 = request.newBuilder()
                        .method(request.method(), request.body())
                        .url(authorizedUrlBuilder.build())
                        .addHeader("psid", TaipingApplication.instance.getDeviceID())
                        .addHeader("Cache-Control", "public, max-age=0")
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("channel", "ooo_PJ")
                        .addHeader("merchant", "ooo_PJ")
                        .addHeader("app-ver", TaipingApplication.instance.getVersionName())
                        .addHeader("Connection", "close")
                        .addHeader("itemId", "1")
                        //位置信息
                        .addHeader("latitude", TaipingApplication.instance.getLatitudeOrEmpty())        //纬度
                        .addHeader("longitude", TaipingApplication.instance.getLongitudeOrEmpty())      //经度

                        .addHeader("deviceId",TaipingApplication.instance.getDeviceID())
                        .addHeader("os","1")
                        .addHeader("appId","101")
                        .addHeader("client", "ANDROID")
                        .build();

                Request finalReq = request1;
                // Offline, FORCE_CACHE limits the call to cached responses. With nothing suitable
                // stored, OkHttp returns a 504 without touching the network.
                if (!NetworkUtils.isConnected()) {
                    finalReq = request1.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                Response response = chain.proceed(finalReq);

                try {
                    final Headers headers = finalReq.headers();
                    for (int k = 0, size = headers.size(); k < size; k++) {
                        String headerName = headers.name(k);
                        // Device and location header values are masked; other headers are printed
                        // in full.
                        boolean masked = "psid".equalsIgnoreCase(headerName)
                                || "deviceId".equalsIgnoreCase(headerName)
                                || "latitude".equalsIgnoreCase(headerName)
                                || "longitude".equalsIgnoreCase(headerName);
                        String headerValue = masked ? "***" : headers.get(headerName);
                        System.out.print("TAG----------->Name:" + headerName + "------------>Value:" + headerValue + "\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This interceptor runs before OkHttp's cache, so the rewritten Cache-Control only
                // reaches the caller. When connected it becomes the request's "public, max-age=0";
                // offline it allows 259,200 seconds (3 * 24 * 60 * 60, three days) of staleness.
                if (NetworkUtils.isConnected()) {
                    String cacheControl = finalReq.cacheControl().toString();
                    return response.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 3 * 24 * 60 * 60)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };
        // Connection failures are not retried. Timeouts are 30 s to connect and 60 s to read or
        // write.
        OkHttpClient.Builder builder1 = builder
                .retryOnConnectionFailure(false)
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        builder1.cache(cache);

        okHttpClient = builder1.build();
    }

    /**
     * config must be set before initRetrofit reads the main base URL, and okHttpClient must exist
     * before the Retrofit is built, because Retrofit rejects a null client.
     */
    public void init() {
        config = TaipingApplication.getInstance().getAppConfig();

        initOkHttpClient();
        initRetrofit();
        retrofit.create(TpApiService.class);
        retrofit.create(ContentApi.class);
        retrofit.create(TaipingApi.class);
        retrofit.create(MallApiService.class);
    }

    public final void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getMainBaseUrl())    //主要接口
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }

}
