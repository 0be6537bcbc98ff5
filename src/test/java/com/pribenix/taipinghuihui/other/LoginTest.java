package com.pribenix.taipinghuihui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;

import com.pribenix.taipinghuihui.service.NativeLocationService;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 2–3: log in by phone + SMS code and by password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static LoginActivity open() {
        SharedPreferenceUtil.getInstance().putBoolean2("protocol", true);
        // the OS would create the location service an employee login binds; Robolectric needs its binder
        NativeLocationService service = Robolectric.setupService(NativeLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NativeLocationService.class), service.onBind(null));
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        LoginActivity a = open();
        a.agreeCheckBox.setChecked(true);
        a.etPhone.setText("1380000000");
        a.btNext.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        a.etPhone.setText("13800000001");
        a.btNext.performClick();
        await(() -> BackendServer.lastSmsCode("13800000001") != null && a.codeDialog.isShowing());
        String code = BackendServer.lastSmsCode("13800000001");
        assertNotNull(code);
        a.codeDialog.sendEdit.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());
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
        a.etPawPhone.setText("13900000002");
        a.etPaw.setText("wrong");
        a.tvLoginPaw.performClick();
        await(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());

        a.etPaw.setText("pass5678");
        a.tvLoginPaw.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SharedPreferenceUtil.getInstance().getString("user_identify", ""));
    }
}
