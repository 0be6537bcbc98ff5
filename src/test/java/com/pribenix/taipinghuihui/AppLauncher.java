package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.service.MainService;
import com.pribenix.taipinghuihui.service.NativeLocationService;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * "Starts the program": starts the backend stand-in, signs a user in against it (as the login
 * screen would leave the session: sid, token, user_identify; privacy consent given before), then
 * launches the manifest's MAIN/LAUNCHER activity under Robolectric, follows what it starts
 * (LaunchActivity's advert countdown, then MainActivity), prints the view tree and writes a PNG of
 * the decor view (NATIVE graphics).
 * Run with:  mvn -B -Prun test   (excluded from the normal test run; see pom.xml)
 * Options: -Dapp.user=13800000001 -Dapp.password=pass1234 (the seed's employee; 13900000002 /
 * pass5678 is the customer), -Dapp.qualifiers=w411dp-h891dp-xxhdpi, -Dapp.screenshot=target/screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("app.qualifiers", "w411dp-h891dp-xxhdpi");
        RuntimeEnvironment.setQualifiers(qualifiers);
        signIn(System.getProperty("app.user", "13800000001"), System.getProperty("app.password", "pass1234"));

        Activity activity = start();
        View decor = activity.getWindow().getDecorView();

        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(activity.getClass().getName()).append(" (").append(qualifiers).append(")\n");
        dump(decor, 0, sb);
        System.out.print(sb);

        File png = new File(System.getProperty("app.screenshot", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /**
     * Signs in with the password login of the backend stand-in and keeps the session where the
     * app reads it (sid, token, user_identify, user_type, as LoginActivity keeps them); returns the login's data.
     */
    public static JsonObject signIn(String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "login/mobile").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("username", user);
        body.addProperty("password", password);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer;
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            answer = JsonParser.parseReader(in).getAsJsonObject();
        }
        if (answer.get("code").getAsInt() != 200) {
            throw new IllegalStateException("login refused: " + answer);
        }
        JsonObject data = answer.getAsJsonObject("data");
        TaipingApplication app = TaipingApplication.getInstance();
        app.setUserSid(data.get("userSid").getAsString());
        app.setToken(data.get("token").getAsString());
        boolean employee = data.has("employeeType") && !data.get("employeeType").isJsonNull()
                && !data.get("employeeType").getAsString().isEmpty();
        SharedPreferenceUtil.getInstance().putStringApply("user_identify", employee ? "0" : "1");
        if (data.has("userType") && !data.get("userType").isJsonNull()) {
            SharedPreferenceUtil.getInstance().putStringApply("user_type", data.get("userType").getAsString());
        }
        SharedPreferenceUtil.getInstance().putBooleanApply("protocol", true);
        allowLocation(31.2304, 121.4737);
        return data;
    }

    /**
     * The phone's location state: permission granted, providers on, this last known fix (the
     * employee's main screen signs out a device that refuses its location).
     */
    public static void allowLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : lm.getAllProviders()) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).setLastKnownLocation(provider, fix);
        }
    }

    /** Launches the launcher activity and follows the activities it starts; returns the last one. */
    public static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        // bindService hands over each service's own binder, as the system would
        for (Class<? extends Service> type : java.util.List.of(MainService.class, NativeLocationService.class)) {
            Intent bind = new Intent(app, type);
            IBinder binder = Robolectric.buildService(type, bind).create().get().onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, type), binder);
        }
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // follow while the current screen hands over to another and closes (the launcher does)
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            for (long waited = 0; waited < 15_000 && next == null; waited += 100) {
                settle(100);
                next = shadowOf(activity).peekNextStartedActivity();
            }
            if (next == null || next.getComponent() == null || !activity.isFinishing()) {
                break; // what the last screen opened on top of itself stays for the caller
            }
            shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
        }
        settle(3_000);
        // then until the backend has had no call for a second (a slow machine answers later)
        for (int i = 0; i < 150 && System.currentTimeMillis() - BackendServer.lastCallMillis < 1_000; i++) {
            settle(100);
        }
        return activity;
    }

    /** Runs the main looper until done holds (at most ~20 s), for the app's background calls to land. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets network answers arrive and runs the main looper for about this many milliseconds. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The names of the views that a user does not see, even scrolled to (not shown, zero-sized or outside the window),
     * after the main looper ran the pending layout; "" when all of them show.
     */
    public static String hidden(View... views) {
        ShadowLooper.idleMainLooper();
        StringBuilder out = new StringBuilder();
        for (View v : views) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            ShadowLooper.idleMainLooper();
            if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect())) continue;
            out.append(v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString())
                    .append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * A finger's tap on the view: scrolls it into the window, then sends a down and an up at its centre through its
     * window's root (not performClick), so a view with no size or outside the window is not reached.
     */
    public static void touch(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        String unseen = hidden(v);
        assertTrue("can't be touched: " + unseen, unseen.isEmpty());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The latest toast's view, put in its own window over the activity as the system shows it. */
    public static View toastShown(Activity over) {
        Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        WindowManager.LayoutParams window = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST, 0, PixelFormat.TRANSLUCENT);
        window.gravity = toast.getGravity();
        over.getWindowManager().addView(toast.getView(), window);
        return toast.getView();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            sb.append(String.format(" #0x%08x", v.getId()));
            try {
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
