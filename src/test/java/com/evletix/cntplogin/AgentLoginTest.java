package com.evletix.cntplogin;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;

import com.evletix.cntplogin.bo.InjectInfo;
import com.evletix.cntplogin.bo.User;
import com.evletix.cntplogin.ui.TPLoginActivity;
import com.evletix.intserv.IntservServer;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Agent path: TPLoginActivity logs in against the started intserv (MRootHessianServlet). The login
 * SDK needs nothing of the host's Application, so a plain one runs it.
 */
@RunWith(AgentLoginTest.Runner.class)
@Config(application = Application.class)
public class AgentLoginTest {

    /**
     * Hessian builds its serializer table for every class loader up the chain and checks it against its
     * own Serializer type: the Hessian jar must come from one loader, so the sandbox leaves it to its parent.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.caucho.hessian.")
                    .doNotAcquirePackage("com.caucho.services.")
                    .build();
        }
    }

    private static Server server;

    @BeforeClass
    public static void startIntserv() throws Exception {
        // DriverManager offers a driver only to its own class loader: register this sandbox's H2 too,
        // in case a test outside the sandbox registered the class path's one first
        org.h2.Driver.load();
        server = IntservServer.start(0);
    }

    @AfterClass
    public static void stopIntserv() throws Exception {
        server.stop();
    }

    @Test
    public void agentLoginRefusesWrongPasswordAndReturnsUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as LoginActivity injects it, with the agent kind as the one kind offered
        TPLogin.getInstance(app).setInjectInfo(new InjectInfo(1, "66", "148", "1.0.0", "4", "1.001", "0",
                new String[]{app.getString(R.string.user_cate_1)}));
        TPLoginActivity a = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        a.nameEditText.requestFocus();
        a.nameEditText.setText("Agent01");
        a.passwordEditText.setText("nope");
        a.loginButton.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("对不起，用户名或密码错误。请重新登录！", shadowOf(dialog).getMessage().toString());
        assertTrue(!a.isFinishing());

        dialog.dismiss();
        a.passwordEditText.setText("Passw0rd");
        a.loginButton.performClick();
        await(a::isFinishing);
        assertEquals(10001, shadowOf(a).getResultCode());
        User user = (User) shadowOf(a).getResultIntent().getSerializableExtra("userInfos");
        assertEquals("agent01@agent", user.getUserName());
        assertEquals("1", user.getUserKind());
        assertEquals("10001", user.getUserId());
        assertTrue(TPLogin.getInstance(app).getTokenValue().length() > 0);
    }
}
