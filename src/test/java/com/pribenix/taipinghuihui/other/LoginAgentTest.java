package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;

import com.evletix.cntplogin.AgentLoginTest;
import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.bo.InjectInfo;
import com.evletix.cntplogin.ui.TPLoginActivity;
import com.evletix.intserv.IntservServer;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.service.NativeLocationService;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;

/** Agent login: LoginActivity → login SDK against intserv → organ list, agent grade → app login → MainActivity. */
@RunWith(AgentLoginTest.Runner.class)
public class LoginAgentTest {

    private static Server intserv;

    @BeforeClass
    public static void start() throws Exception {
        // Registers the H2 JDBC driver before the intserv server is started.
        org.h2.Driver.load();
        // Port 0 is passed to the server's start; the returned Jetty Server is what stop() later
        // shuts down.
        intserv = IntservServer.start(0);
        BackendServer.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        intserv.stop();
    }

    @Test
    public void agentLogsInThroughIntservAndOpensMain() throws Exception {
        // Stores the privacy consent first, so the login screen does not open with the consent
        // dialog.
        SharedPreferenceUtil.getInstance().putBooleanApply("protocol", true);
        // Robolectric does not create bound services itself, so the service is built here and its
        // binder is registered for bindService on the application.
        NativeLocationService service = Robolectric.setupService(NativeLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NativeLocationService.class), service.onBind(null));
        // Granted up front so no permission request stands between the tap and the SDK screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity's kind labels are hidden (blank) in the source: offer the agent kind, as AgentLoginTest does
        TPLogin.getInstance(a).setInjectInfo(new InjectInfo(1, "66", "148", "1.0.0", "4", "1.001", "0",
                new String[]{a.getString(R.string.user_cate_1)}));
        a.agreeCheckBox.setChecked(true);
        assertEquals("代理人登录", a.btTaipingLogin.getText().toString());
        // Only works with the agreement ticked and the injected kind offered; the label check just
        // above confirms the agent button is the one shown.
        a.btTaipingLogin.performClick();
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // The SDK screen is opened for a result; its intent is reused both to build the screen and
        // as the key for receiveResult later.
        Intent sdk = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TPLoginActivity.class.getName(), sdk.getComponent().getClassName());
        shadowOf(a).getNextStartedActivity(); // the same start, off the list of started screens

        // Built from the very intent LoginActivity sent, so it gets the same extras as on a
        // device.
        TPLoginActivity t = Robolectric.buildActivity(TPLoginActivity.class, sdk).setup().get();
        t.nameEditText.requestFocus();
        t.nameEditText.setText("Agent01");
        t.passwordEditText.setText("wrong");
        t.loginButton.performClick();
        // A ProgressDialog is an AlertDialog too, so the loading dialog shown during the request
        // is skipped and only the final message dialog ends the wait.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("对不起，用户名或密码错误。请重新登录！", shadowOf(refused).getMessage().toString());
        // A refused login must leave the SDK screen open for a second try.
        assertTrue(!t.isFinishing());
        refused.dismiss();

        t.passwordEditText.setText("Passw0rd");
        t.loginButton.performClick();
        // The SDK screen finishes only after a successful login, which is why it can serve as the
        // wait condition.
        await(t::isFinishing);
        // Robolectric does not deliver results between separately built activities, so the SDK's
        // result code and data are fed to LoginActivity's onActivityResult here.
        shadowOf(a).receiveResult(sdk, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        // (the location permission screen of the employee login may come first)
        await(() -> {
            // Each poll drops one started screen that is not MainActivity from the head of the
            // queue. It only peeks at MainActivity, leaving it in place for the assertion below.
            Intent next = shadowOf(a).peekNextStartedActivity();
            if (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(a).getNextStartedActivity();
            }
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the agent's app user (seed U1001, userId 10001), an employee, with the agent's grade and organ path
        assertEquals("U1001", SharedPreferenceUtil.getInstance().getString("user_sid", ""));
        // User-kind flag "0" is the value an employee login stores, the same as the SMS-code login
        // in LoginTest.
        assertEquals("0", SharedPreferenceUtil.getInstance().getString("user_identify", ""));
        assertEquals(1, SharedPreferenceUtil.getInstance().getInt("employee_type", -1));
        assertEquals("A0001", SharedPreferenceUtil.getInstance().getString("work_number", ""));
    }
}
