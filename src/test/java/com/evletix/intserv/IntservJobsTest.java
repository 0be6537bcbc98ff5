package com.evletix.intserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;
import com.evletix.intserv.basic.util.security.ConvertPassword;
import com.evletix.intserv.mservice.auth.session.MobileSession;
import com.evletix.mobile.basic.ResultBO;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Server jobs S1, S9, S10, S11 through the servlets of web.xml over HTTP (IntservServer on a free port). */
public class IntservJobsTest {

    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        server = IntservServer.start(0);
        base = System.getProperty("intserv.baseUrl");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL(base + path).openConnection();
    }

    private static String text(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A Hessian call to the mobile gateway with the headers of the app's agent-login client. */
    private static HttpURLConnection hessian(String insType, String user, String pwd, String method, Object arg)
            throws Exception {
        HttpURLConnection c = open("/mservice/MLoginService");
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "x-application/hessian");
        c.setRequestProperty("INS_TYPE", insType);
        c.setRequestProperty("APP_TYPE", "66");
        c.setRequestProperty("DEVICE_TYPE", "4");
        c.setRequestProperty("DEVICE_CODE", "test-device");
        c.setRequestProperty("RELEASE_CODE", "1.0.0");
        c.setRequestProperty("_login_sAction", "MOBIL_LOGIN");
        c.setRequestProperty("_login_user_name", user);
        c.setRequestProperty("_login_encrypt_password", pwd);
        HessianOutput out = new HessianOutput(c.getOutputStream());
        out.call(method, new Object[]{arg});
        out.flush();
        return c;
    }

    private static Object reply(HttpURLConnection c) throws Throwable {
        try (InputStream in = c.getInputStream()) {
            HessianInput hin = new HessianInput(in);
            hin.startReply();
            return hin.readObject();
        }
    }

    @Test
    public void s1AgentLoginRightAndWrongPassword() throws Throwable {
        String cate = (String) reply(hessian("HEART_THROB", null, null, "getUserCate", "agent01@agent"));
        assertEquals("102", cate);

        HttpURLConnection wrong = hessian("LOGIN_INS", "agent01@agent",
                ConvertPassword.firstEncrypt(102, "nope"), "login", "agent01@agent");
        assertEquals("30009", wrong.getHeaderField("errorcode"));
        assertEquals(0, wrong.getInputStream().readAllBytes().length);

        HttpURLConnection right = hessian("LOGIN_INS", "agent01@agent",
                ConvertPassword.firstEncrypt(102, "Passw0rd"), "login", "agent01@agent");
        assertEquals("90001", right.getHeaderField("errorcode"));
        assertNotNull(right.getHeaderField("INTSERV_TOKEN"));
        ResultBO result = (ResultBO) reply(right);
        assertEquals("-1", result.getError().getErrCode());
        assertEquals("Agent One", ((MobileSession) result.getResultObj()).getUser().getRealName());
    }

    @Test
    public void s9TranslateCode() throws Exception {
        String xml = text(open("/translateCode?TABLE_NAME=EIS_MOBI_DEVICE_TYPE&COL_CODE=KEY_TYPE&COL_DESC=TYPE_NAME&CODE=4"));
        assertTrue(xml, xml.contains("Android phone"));
        assertTrue(xml, !xml.contains("iPhone"));
    }

    @Test
    public void s10DeviceAdminAddsDeviceAndChangesItsStatus() throws Exception {
        String page = text(open("/mservice/versionDownload?sAction=devAddHandler&deviceCode=DEV-42&deviceType=4&deviceDesc=lab"));
        assertTrue(page, page.contains("deviceCode=DEV-42") && page.contains("status=2"));
        page = text(open("/mservice/versionDownload?sAction=updateDevStatus&dCode=DEV-42&devstatus=1&status=1"));
        assertTrue(page, page.contains("deviceCode=DEV-42") && page.contains("status=1"));
        assertTrue(!text(open("/mservice/versionDownload?sAction=devInit&status=2")).contains("DEV-42"));
    }

    @Test
    public void s11SearchGood() throws Exception {
        String json = text(open("/mservice/searchGood"));
        assertTrue(json, json.contains("Notebook") && json.contains("/images/pen.png"));
    }
}
