package com.evletix.intserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;
import com.evletix.intserv.basic.runtime.db.DBUtil;
import com.evletix.intserv.basic.util.security.ConvertPassword;
import com.evletix.intserv.mservice.auth.session.MobileSession;
import com.evletix.mobile.basic.ResultBO;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Server jobs S1-S5, S9-S12 through the servlets of web.xml over HTTP (IntservServer on a free port). */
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

    /** A Hessian call to the older gateway (RootHessianServlet: lower-case headers), headers as name, value pairs. */
    private static HttpURLConnection olderGateway(String method, Object arg, String... headers) throws Exception {
        HttpURLConnection c = open("/mservice/LoginService");
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "x-application/hessian");
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        HessianOutput out = new HessianOutput(c.getOutputStream());
        out.call(method, new Object[]{arg});
        out.flush();
        return c;
    }

    @Test
    public void s2OlderGatewayChecksTheVersionAndForwardsCalls() throws Throwable {
        HttpURLConnection gate = olderGateway("getUserCate", "agent01@agent", "insType", "BASICZ_INS",
                "deviceType", "4", "deviceCode", "test-device", "versionId", "0", "releaseType", "1", "appType", "66");
        assertEquals("20001", gate.getHeaderField("errorcode"));
        assertEquals("1.0.0", gate.getHeaderField("versioncode"));
        HttpURLConnection call = olderGateway("getUserCate", "agent01@agent", "insType", "HEART_THROB");
        assertEquals("90001", call.getHeaderField("errorcode"));
        assertEquals("102", reply(call));
    }

    /** S4 web login, S5 cross apply for another plant, then the cross login there with the token (once). */
    @Test
    public void s4s5WebLoginThenCrossApplyAndCrossLogin() throws Exception {
        HttpURLConnection login = open("/login?_login_user_name=agent01@agent&_login_password=Passw0rd");
        String page = text(login);
        assertTrue(page, page.contains("<p id=\"user\">agent01@agent</p>"));
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        assertTrue(text(open("/login?_login_user_name=agent01@agent&_login_password=nope")).contains("wrong password"));

        HttpURLConnection apply = open("/crossApply?DST_PLANT_ID=148");
        apply.setRequestProperty("Cookie", cookie);
        String xml = text(apply);
        assertTrue(xml, xml.contains("<URL_BASE>" + base + "/login</URL_BASE>"));
        String token = xml.replaceAll("(?s).*<AUTH_TOKEN>(\\w+)</AUTH_TOKEN>.*", "$1");
        assertTrue(text(open("/login?_login_sAction=crossLogin&AUTH_TOKEN=" + token)).contains("<p id=\"user\">agent01@agent</p>"));
        assertTrue(!text(open("/login?_login_sAction=crossLogin&AUTH_TOKEN=" + token)).contains("<p id=\"user\">"));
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

    @Test
    public void s12FileSizeListenerFillsTheVersionsFileSize() throws Exception {
        Object size = null;
        for (int i = 0; i < 50 && size == null; i++, Thread.sleep(100)) {
            try (Connection conn = DBUtil.openConnection();
                 ResultSet rs = conn.createStatement().executeQuery("select file_size from eis_mobi_version where version_id = 1")) {
                rs.next();
                size = rs.getObject(1);
            }
        }
        assertNotNull(size);
    }
}
