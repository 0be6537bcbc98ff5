/*
 * An OkHttp interceptor that reads the text of each response body and looks for two specific code
 * values. On a match it opens the login screen in a new task and logs the user out. It reads a
 * clone of the buffered body, so the response it returns can still be consumed by the caller.
 */
package app.net.auth;

import android.content.Intent;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.util.Util;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoginExpiryInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes makes Okio buffer the whole body in memory before it is
        // inspected.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset declared in Content-Type, or UTF-8 when the header names none.
            charset = contentType.charset(UTF8);
        }
        // Reading from a clone consumes only the copy, so the original buffer keeps its bytes for
        // whoever reads the response later.
        Buffer clone = buffer.clone();
        String responseStr = clone.readString(charset);
        // these response codes send the user back to the login screen
        if (responseStr.contains("\"code\":922999") || responseStr.contains("\"code\":98030")) {
            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), LoginActivity.class);
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK,
            // because there is no calling activity task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("is_new_login", true);
            TaipingApplication.instance.getApplicationContext().startActivity(intent);
            Util.logout();
        }
        try {
            buffer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * Fallback charset used when a response declares no charset of its own.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
