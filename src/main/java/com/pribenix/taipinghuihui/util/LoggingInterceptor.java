/*
 * OkHttp interceptor that logs the URL of each response's request through Logger and returns the
 * response with a re-created body.
 */
package com.pribenix.taipinghuihui.util;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
         Response response = chain.proceed(request);

        Logger.i("url地址="+response.request().url());

        MediaType  mediaType = response.body().contentType();
        // A response body can be read only once, so it is buffered whole as a String and wrapped
        // in a new body.
        String bodyString = response.body().string();

        return response.newBuilder().body(ResponseBody.create(mediaType,bodyString)).build();
    }
}
