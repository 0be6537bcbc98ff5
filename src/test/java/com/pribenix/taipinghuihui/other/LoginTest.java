package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.network.api.TaipingApi;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.event.UpgradeEvent;
import com.pribenix.taipinghuihui.service.NativeLocationService;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivityPhone;
import com.pribenix.taipinghuihui.ui.loginnew.PassLoginFragment;
import com.pribenix.taipinghuihui.ui.minenew.lock.CreateGestureActivity;
import com.pribenix.taipinghuihui.ui.minenew.lock.GestureLoginActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.dialog.ProvacyRedDialog;
import com.pribenix.taipinghuihui.widget.lock.LockPatternView;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import server.BackendServer;

/** Privacy consent, log in (SMS code, password, hand-off token), gesture unlock, upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * The order matters: the consent, location and service binder must be in place before the
     * activity is built, because the employee login binds the location service.
     */
    private static LoginActivity open() {
        SharedPreferenceUtil.getInstance().putBooleanApply("protocol", true);
        AppLauncher.allowLocation(31.2304, 121.4737); // an employee login asks for the location
        // the OS would create the location service an employee login binds; Robolectric needs its binder
        NativeLocationService service = Robolectric.setupService(NativeLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NativeLocationService.class), service.onBind(null));
        // setup() runs the activity through create, start and resume, so its views and listeners
        // are ready when returned.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        LoginActivity a = open();
        a.agreeCheckBox.setChecked(true);
        // Ten digits are rejected locally with a toast, before any request is made.
        a.etPhone.setText("1380000000");
        a.btNext.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        a.etPhone.setText("13800000001");
        a.btNext.performClick();
        // Waits for both the backend having issued a code for this number and the code dialog
        // being on screen. Either one alone is not enough to type into the dialog.
        await(() -> BackendServer.lastSmsCode("13800000001") != null && a.codeDialog.isShowing());
        String code = BackendServer.lastSmsCode("13800000001");
        assertNotNull(code);
        // Picks a code that surely differs from the real one. If the backend sent 000000 the test
        // types 111111, otherwise 000000.
        a.codeDialog.sendEdit.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());
        // No button is touched; the test expects the dialog to submit once the code is entered.
        a.codeDialog.sendEdit.setText(code);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", SharedPreferenceUtil.getInstance().getString("user_identify", ""));
    }

    @Test
    public void passwordLoginChecksPassword() throws Exception {
        LoginActivity a = open();
        a.agreeCheckBox.setChecked(true);
        assertEquals("密码登录", a.tvLoginType.getText().toString());
        // One tap swaps the code fields for the password fields; the label then offers the code
        // login back.
        a.tvLoginType.performClick(); // the password fields take the place of the code ones
        assertEquals(View.GONE, a.llLoginVerification.getVisibility());
        assertEquals(View.VISIBLE, a.llLoginPaw.getVisibility());
        assertEquals("验证码登录", a.tvLoginType.getText().toString());
        assertEquals("请输入密码", a.etPaw.getHint().toString());
        assertEquals("登录", a.tvLoginPaw.getText().toString());
        a.etPawPhone.setText("13900000002");
        a.etPaw.setText("wrong");
        a.tvLoginPaw.performClick();
        await(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());

        // Counts the user's tracking records before the successful login, so exactly one new
        // record can be asserted.
        long tracked = burials("U2001");
        a.etPaw.setText("pass5678");
        a.tvLoginPaw.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SharedPreferenceUtil.getInstance().getString("user_identify", ""));
        // The record is sent apart from the login, so the test waits for it first. It then checks
        // that the count rose by exactly one and not more.
        await(() -> burials("U2001") > tracked); // the login's tracking point reached the backend
        assertEquals(tracked + 1, burials("U2001"));
    }

    /** The tracking points (login/burial/add) the backend stand-in kept for a user; the app never reads the answer. */
    @SuppressWarnings("unchecked")
    private static long burials(String userSid) {
        try {
            java.lang.reflect.Field f = Class.forName("server.StartRoutes").getDeclaredField("burials");
            f.setAccessible(true);
            // Records whose userSid is not a JSON primitive, such as JSON null, are skipped before
            // getAsString is called on them.
            return ((List<com.google.gson.JsonObject>) f.get(null)).stream()
                    .filter(b -> b.get("userSid").isJsonPrimitive() && userSid.equals(b.get("userSid").getAsString())).count();
        } catch (ReflectiveOperationException e) {
            // Wrapped unchecked so the helper can be used inside await lambdas, which take no
            // checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void privacyConsentComesFirst() throws Exception {
        // Without stored consent, the launch shows the privacy dialog over MainActivity.
        SharedPreferenceUtil.getInstance().putBooleanApply("protocol", false); // first start: no consent stored yet
        Activity main = AppLauncher.start();
        assertEquals(MainActivity.class, main.getClass());
        Dialog privacy = null;
        // Keeps the last ProvacyRedDialog among all dialogs shown so far.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProvacyRedDialog) privacy = d;
        assertTrue(privacy.isShowing());
        // This button both closes the dialog and stores the consent, as the two checks below
        // require.
        privacy.findViewById(R.id.no_i_know).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("protocol", false));

        // the login screen still wants the user agreement ticked before the agent login
        LoginActivity a = open();
        // The user agreement is not ticked here, so the other-login button must only toast and
        // start nothing.
        assertEquals("其他方式登录", a.btOtherLogin.getText().toString());
        a.btOtherLogin.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录前请先阅读并确认接受用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void launchTokenIsHandedToLogin() throws Exception {
        // Cleared so the wait below can only pass once the hand-off itself has logged in.
        TaipingApplication.getInstance().setUserSid(""); // no session yet
        // Token passed in extras, with type 1.
        handOff(new Intent().putExtra("type", 1).putExtra("token", "sso-employee-1"));
        await(() -> "U1001".equals(TaipingApplication.getInstance().getUserSid()));
        assertEquals("U1001", TaipingApplication.getInstance().getUserSid());
        assertEquals("U1001", SharedPreferenceUtil.getInstance().getString("user_sid", ""));
    }

    @Test
    public void unknownLaunchTokenIsRefused() throws Exception {
        TaipingApplication.getInstance().setUserSid("");
        // This time the token comes through the data URI, not the extras.
        LoginActivity refused = handOff(new Intent().setData(Uri.parse("tpapp://open?token=unknown")));
        // The condition never holds, so the wait runs its full length and lets every pending
        // answer arrive before the checks.
        await(() -> false);
        // not signed in: no main screen opens (a call answered "login expired" may open the login screen again)
        for (Intent next; (next = shadowOf(refused).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        assertEquals("", TaipingApplication.getInstance().getUserSid());
    }

    /** MainActivity started with a hand-off token (as the launcher forwards it) closes and opens the login screen. */
    private static LoginActivity handOff(Intent launch) {
        // Consent is stored so MainActivity goes on to read the hand-off instead of showing the
        // privacy dialog.
        SharedPreferenceUtil.getInstance().putBooleanApply("protocol", true);
        // MainActivity reads the hand-off once its tabs are built: a customer's tabs from an earlier run
        SharedPreferenceUtil.getInstance().putStringApply("user_identify", "1");
        EventBus.getDefault().removeAllStickyEvents(); // the bus outlives a test: no events of earlier tests
        // Makes the intent explicit for MainActivity while keeping the extras or data the caller
        // set.
        launch.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // (a customer login of an earlier test may still open its main screen: look for the login screen)
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(main.isFinishing());
        // Returns a fresh LoginActivity built by open(), not the one MainActivity started; the
        // started intent is only checked.
        return open();
    }

    /**
     * Maps cell indices 0 to 8 on a 3x3 grid to row c / 3 and column c % 3. For example, 5 gives
     * row 1, column 2, so pattern(0, 1, 2, 5) is the top row and then the middle-right cell.
     */
    private static List<LockPatternView.Cell> pattern(int... cells) {
        List<LockPatternView.Cell> out = new ArrayList<>();
        for (int c : cells) out.add(new LockPatternView.Cell(c / 3, c % 3));
        return out;
    }

    @Test
    public void gestureSetOnceThenUnlocksTheApp() throws Exception {
        // Signs in through the shared helper so the gesture screens have a logged-in user.
        OtherTestSupport.login("13900000002", "pass5678");
        CreateGestureActivity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        // Three cells are refused as too short; the same four-cell pattern given twice sets it and
        // closes the screen.
        create.patternListener.onPatternComplete(pattern(0, 1, 2));
        assertEquals(create.getString(R.string.create_gesture_less_error), create.messageTv.getText().toString());
        create.patternListener.onPatternComplete(pattern(0, 1, 2, 5));
        create.patternListener.onPatternComplete(pattern(0, 1, 2, 5));
        assertTrue(create.isFinishing());

        // leaving the launch page opens the gesture unlock instead of the main screen
        Bundle page = new Bundle();
        // The web screen reads its page and launch flag from a Bundle under the "bundle" extra.
        page.putString("path", BackendServer.baseUrl() + "h5/index.html");
        page.putBoolean("is_from_launch", true);
        WebViewPicActivity web = Robolectric.buildActivity(WebViewPicActivity.class, new Intent().putExtra("bundle", page)).setup().get();
        // Coming back from a launch page with a gesture set must open the unlock screen, not the
        // main screen.
        web.titleBack.performClick();
        Intent unlock = shadowOf(web).getNextStartedActivity();
        assertEquals(GestureLoginActivity.class.getName(), unlock.getComponent().getClassName());

        GestureLoginActivity g = Robolectric.buildActivity(GestureLoginActivity.class, unlock).setup().get();
        // A wrong pattern only updates the message with the attempts left and opens nothing.
        g.patternListener.onPatternComplete(pattern(0, 1, 2, 4));
        assertEquals("密码错误，还能尝试4次", g.messageTv.getText().toString());
        assertNull(shadowOf(g).peekNextStartedActivity());
        g.patternListener.onPatternComplete(pattern(0, 1, 2, 5));
        assertTrue(g.isFinishing());
        // MainActivity is looked up on the application's queue rather than on the gesture screen's
        // own.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The 30-minute lock after five wrong gestures still holds when the unlock screen is left with back and opened again. */
    @Test
    public void gestureLockOutlivesBackAndReopen() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        CreateGestureActivity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        create.patternListener.onPatternComplete(pattern(0, 1, 2, 5));
        create.patternListener.onPatternComplete(pattern(0, 1, 2, 5));
        GestureLoginActivity g = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        // Five wrong patterns in a row trigger the lock.
        for (int i = 0; i < 5; i++) g.patternListener.onPatternComplete(pattern(0, 1, 2, 4));
        g.onBackPressed();

        // A new instance, so the test expects the lock to be kept outside the screen that counted
        // the failures. Even the right pattern is then refused with a toast.
        GestureLoginActivity again = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        again.patternListener.onPatternComplete(pattern(0, 1, 2, 5));
        assertFalse(again.isFinishing());
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeCheckFindsNoNewerVersion() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        AppLauncher.start();
        // Posted sticky, so subscribers that register after the post still receive it.
        EventBus.getDefault().postSticky(new UpgradeEvent());
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** The phone screen's password login whose profile request then fails: the loading dialog closes and no main screen opens. */
    @Test
    public void phonePasswordLoginWithFailedProfileClosesTheLoading() throws Exception {
        SharedPreferenceUtil.getInstance().putBooleanApply("protocol", true);
        // Kept to forward every other call and to put back in finally, so later tests get the real
        // API.
        TaipingApi real = HttpUtil.getInstance().getServiceApi();
        AtomicBoolean asked = new AtomicBoolean();
        // A dynamic proxy fails only getClientProfile, with an IO error, and passes all other
        // methods to the real API via reflection.
        HttpUtil.serviceApi = (TaipingApi) Proxy.newProxyInstance(TaipingApi.class.getClassLoader(), new Class<?>[]{TaipingApi.class},
                (proxy, m, args) -> {
                    if (!"getClientProfile".equals(m.getName())) return m.invoke(real, args);
                    asked.set(true);
                    return Observable.error(new IOException("network unreachable"));
                });
        try {
            LoginActivityPhone a = Robolectric.buildActivity(LoginActivityPhone.class).setup().get();
            // Switches to the password page, which is the fragment at index 1.
            a.passLogin.performClick();
            PassLoginFragment f = (PassLoginFragment) a.fragments.get(1);
            f.editPhone.setText("13900000002");
            f.editPass.setText("pass5678");
            f.nextBtn.performClick();
            // Waits for the profile call to have been made and the loading dialog to be closed
            // again.
            await(() -> asked.get() && !f.loadingDialog.isShowing());
            assertTrue(asked.get());
            assertFalse(f.loadingDialog.isShowing());
            assertNull(shadowOf(a).peekNextStartedActivity());
        } finally {
            // The static field outlives the test, so it is restored even when an assertion fails.
            HttpUtil.serviceApi = real;
        }
    }
}
