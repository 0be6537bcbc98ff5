/*
 * Starts the intserv server once for the whole class on a free port, after writing a 5000-byte
 * build file that the server's start-up job measures. Each test then drives a job over HTTP:
 * Hessian calls to the mobile gateway (MLoginService, MSecure, MUserBind) and to the older gateway
 * (LoginService), plain GET pages for web login, cross apply and translateCode, the version and
 * download servlets, and a direct database read for the file-size job. The helpers build on each
 * other. open joins a path to base, call writes a Hessian request with header pairs, hessian,
 * olderGateway and the login helpers fill in gateway headers, and reply reads a Hessian answer.
 * All tests share one server and its data, so each test that needs a session logs in afresh
 * through agentToken or its own login call.
 */
package com.evletix.intserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;
import com.evletix.intserv.basic.runtime.db.DBUtil;
import com.evletix.intserv.basic.auth.employee.ISAgentAgent;
import com.evletix.intserv.basic.util.Results;
import com.evletix.intserv.basic.util.security.ConvertPassword;
import com.evletix.intserv.mservice.auth.session.MobileSession;
import com.evletix.intserv.mservice.auth.session.MobileSessionBean;
import com.evletix.intserv.mservice.auth.session.TokenAtom;
import com.evletix.intserv.mservice.auth.user.ISUserExt;
import com.evletix.mobile.basic.ResultBO;
import com.evletix.sms.net.rmi.TPSmsMessages;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server's jobs through the servlets of web.xml over HTTP (IntservServer on a free port). */
public class IntservJobsTest {

    /**
     * Started in start and stopped in stop; one instance serves every test of the class.
     */
    private static Server server;
    /**
     * Read only after the server has started; every request URL is built on it.
     */
    private static String base;

    /** The seeded Android build (app type 7, Mall 1.0.0, store mall/) that the file-size job measures at start. */
    private static final File SEEDED_APK = new File("target/intserv-files/appDownload/mall/Mall.1.0.0.apk");

    @BeforeClass
    public static void start() throws Exception {
        // Written before the server starts so the file already exists for the start-up job. Its
        // 5000 zero bytes give the size "5" and the 4000-byte ranged answer that later tests
        // expect.
        SEEDED_APK.getParentFile().mkdirs();
        Files.write(SEEDED_APK.toPath(), new byte[5000]);
        server = IntservServer.start(0);
        base = System.getProperty("intserv.baseUrl");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection open(String path) throws Exception {
        // The path is appended with no separator, so each caller's path begins with "/".
        return (HttpURLConnection) new URL(base + path).openConnection();
    }

    private static String text(HttpURLConnection c) throws Exception {
        // getInputStream throws on an error status, so text makes a test fail on an error page.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A Hessian call to a gateway path, headers as name, value pairs. */
    private static HttpURLConnection call(String path, String method, Object[] args, String... headers) throws Exception {
        HttpURLConnection c = open(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "x-application/hessian");
        // Headers are read in pairs, headers[i] as the name and headers[i + 1] as the value, so an
        // even count is expected.
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        // Only the request body is written here; the request is sent when the caller first reads a
        // header or the response stream.
        HessianOutput out = new HessianOutput(c.getOutputStream());
        out.call(method, args);
        out.flush();
        return c;
    }

    /** A Hessian call to the mobile gateway with the headers of the app's agent-login client. */
    private static HttpURLConnection hessian(String insType, String user, String pwd, String method, Object arg)
            throws Exception {
        // The single argument is wrapped in an array. HEART_THROB callers pass null user and
        // password.
        return call("/mservice/MLoginService", method, new Object[]{arg}, "INS_TYPE", insType, "APP_TYPE", "66",
                "DEVICE_TYPE", "4", "DEVICE_CODE", "test-device", "RELEASE_CODE", "1.0.0", "_login_sAction", "MOBIL_LOGIN",
                "_login_user_name", user, "_login_encrypt_password", pwd);
    }

    /** The INTSERV_TOKEN of agent01's LOGIN_INS on the mobile gateway. */
    private static String agentToken() throws Exception {
        // The password is encoded with 102, the category getUserCate answers for agent01 in
        // agentLoginRightAndWrongPassword. The session token comes back as a response header, not
        // in the body.
        return hessian("LOGIN_INS", "agent01@agent", ConvertPassword.firstEncrypt(102, "Passw0rd"), "login", "agent01@agent")
                .getHeaderField("INTSERV_TOKEN");
    }

    private static Object reply(HttpURLConnection c) throws Throwable {
        try (InputStream in = c.getInputStream()) {
            HessianInput hin = new HessianInput(in);
            // startReply reads the reply header, then readObject reads the single returned value.
            hin.startReply();
            return hin.readObject();
        }
    }

    @Test
    public void agentLoginRightAndWrongPassword() throws Throwable {
        // A HEART_THROB call carries no user or password.
        String cate = (String) reply(hessian("HEART_THROB", null, null, "getUserCate", "agent01@agent"));
        assertEquals("102", cate);

        HttpURLConnection wrong = hessian("LOGIN_INS", "agent01@agent",
                ConvertPassword.firstEncrypt(102, "nope"), "login", "agent01@agent");
        // A refused login answers through the errorcode header with an empty body, which is why
        // reply is not used on it.
        assertEquals("30009", wrong.getHeaderField("errorcode"));
        assertEquals(0, wrong.getInputStream().readAllBytes().length);

        HttpURLConnection right = hessian("LOGIN_INS", "agent01@agent",
                ConvertPassword.firstEncrypt(102, "Passw0rd"), "login", "agent01@agent");
        assertEquals("90001", right.getHeaderField("errorcode"));
        assertNotNull(right.getHeaderField("INTSERV_TOKEN"));
        // On success the ResultBO carries error code "-1" and the MobileSession as its result
        // object.
        ResultBO result = (ResultBO) reply(right);
        assertEquals("-1", result.getError().getErrCode());
        assertEquals("Agent One", ((MobileSession) result.getResultObj()).getUser().getRealName());
    }

    /** Calls with the token (no INS_TYPE) are forwarded to plant 148's services (EIS_MOBI_TRANSFER). */
    @Test
    public void forwardedCallsAfterLoginAnswer() throws Throwable {
        // The same session headers serve both calls and carry no INS_TYPE, which is what sends
        // them down the forwarding path named above.
        String[] session = {"INTSERV_TOKEN", agentToken(), "_login_user_id", "10001", "_login_user_name", "agent01@agent"};
        assertEquals("A0001", ((ISAgentAgent) reply(call("/mservice/MLoginService", "getAgent", new Object[]{"A0001"},
                session))).getAgentCode());
        Map version = (Map) ((ResultBO) reply(call("/mservice/MLoginService", "getLastVersionId",
                new Object[]{"1.0.0", "7", "2", null}, session))).getResultObj();
        assertEquals("1", version.get("IS_ACTIVE"));
        assertNotNull(version.get("VERSION_ID"));
    }

    @Test
    public void crossLoginAnswersTheTokensSession() throws Throwable {
        String token = agentToken();
        // crossLogin is given the token alone and must answer the session that holds that same
        // token.
        ResultBO result = (ResultBO) reply(hessian("HEART_THROB", null, null, "crossLogin", token));
        assertEquals(token, ((MobileSession) result.getResultObj()).getToken());
    }

    /** The seed given with agent01's session rejoins its token: the digest of seed + 1 advances it. */
    @Test
    public void sessionSeedRejoinsTheToken() throws Throwable {
        MobileSession s = (MobileSession) ((ResultBO) reply(hessian("LOGIN_INS", "agent01@agent",
                ConvertPassword.firstEncrypt(102, "Passw0rd"), "login", "agent01@agent"))).getResultObj();
        // The seed is encrypted for randSeed + 1; rejoining with it must return a session whose
        // seed is advanced by one, e.g. from 7 to 8.
        MobileSession rejoined = TokenAtom.rejoinToken(s.getUserId(), s.getToken(), TokenAtom.encryptSeed(s, s.getRandSeed() + 1),
                s.getLatestSid(), s.getAppType(), s.getReleaseCode(), MobileSessionBean.newOperator(s));
        assertEquals(s.getRandSeed() + 1, rejoined.getRandSeed());
    }

    /** Security and binding calls, served by the sign-in plant's stand-ins; the SMS code comes from the outbox. */
    @Test
    public void secureAndBindCallsAnswer() throws Throwable {
        assertEquals("first school", reply(call("/mservice/MSecure", "getHint", new Object[]{"10001"}, "INS_TYPE", "HEART_THROB")));
        assertEquals(0, ((Results) reply(call("/mservice/MSecure", "sendMsgCode", new Object[]{"13700000001", 1, 5},
                "INS_TYPE", "HEART_THROB"))).getResultCode());
        // The code is taken from the latest message sent, with every non-digit stripped from its
        // contents.
        String sms = TPSmsMessages.SENT.get(TPSmsMessages.SENT.size() - 1).get("contents");
        Object[] verify = {"13700000001", 1, sms.replaceAll("\\D", "")};
        assertEquals(0, ((Results) reply(call("/mservice/MSecure", "verifyMsgCode", verify, "INS_TYPE", "HEART_THROB"))).getResultCode());
        // The same code verified a second time answers 1 instead of 0, so a code verifies only
        // once.
        assertEquals(1, ((Results) reply(call("/mservice/MSecure", "verifyMsgCode", verify, "INS_TYPE", "HEART_THROB"))).getResultCode());
        assertEquals("137****0001", reply(call("/mservice/MUserBind", "getMaskMobile", new Object[]{"10001"}, "INS_TYPE", "HEART_THROB")));
    }

    /** A Hessian call to the older gateway (RootHessianServlet: lower-case headers), headers as name, value pairs. */
    private static HttpURLConnection olderGateway(String method, Object arg, String... headers) throws Exception {
        return call("/mservice/LoginService", method, new Object[]{arg}, headers);
    }

    /** agent01's LOGIN_INS on the older gateway with the password given. */
    private static HttpURLConnection olderLogin(String password) throws Exception {
        // The older gateway takes lower-case header names (insType, deviceType, deviceCode) plus
        // PLANT_ID, and its login arguments are the user name and device code.
        return call("/mservice/LoginService", "login", new Object[]{"agent01@agent", "test-device"}, "insType", "LOGIN_INS",
                "PLANT_ID", "148", "deviceType", "4", "deviceCode", "test-device", "_login_user_name", "agent01@agent",
                "_login_encrypt_password", ConvertPassword.firstEncrypt(102, password));
    }

    /** staff01's LOGIN_INS on the older gateway with the password sent plain (_login_password). */
    private static HttpURLConnection olderPlainLogin(String password) throws Exception {
        // Same as olderLogin, but the password goes plain in _login_password rather than encoded
        // in _login_encrypt_password.
        return call("/mservice/LoginService", "login", new Object[]{"staff01@astaff", "test-device"}, "insType", "LOGIN_INS",
                "PLANT_ID", "148", "deviceType", "4", "deviceCode", "test-device", "_login_user_name", "staff01@astaff",
                "_login_password", password);
    }

    @Test
    public void olderGatewayLoginRightAndWrongPassword() throws Throwable {
        assertEquals("30009", olderLogin("nope").getHeaderField("errorcode"));
        HttpURLConnection right = olderLogin("Passw0rd");
        assertEquals("90001", right.getHeaderField("errorcode"));
        assertEquals("Agent One", ((ISUserExt) reply(right)).getRealName());

        // Only Staff#2024 is accepted for staff01; the neighbouring Staff#2025 is refused.
        assertEquals("30009", olderPlainLogin("Staff#2025").getHeaderField("errorcode"));
        HttpURLConnection plain = olderPlainLogin("Staff#2024");
        assertEquals("90001", plain.getHeaderField("errorcode"));
        assertEquals("Staff One", ((ISUserExt) reply(plain)).getRealName());
    }

    @Test
    public void olderGatewayChecksTheVersionAndForwardsCalls() throws Throwable {
        // A BASICZ_INS call with versionId 0 for app type 7 must be answered through the errorcode
        // and versioncode headers, with 1.0.0 the seeded build's version.
        HttpURLConnection gate = olderGateway("getUserCate", "agent01@agent", "insType", "BASICZ_INS",
                "deviceType", "4", "deviceCode", "test-device", "versionId", "0", "releaseType", "1", "appType", "7");
        assertEquals("20001", gate.getHeaderField("errorcode"));
        assertEquals("1.0.0", gate.getHeaderField("versioncode"));
        // With HEART_THROB the same method is served and answers agent01's category.
        HttpURLConnection call = olderGateway("getUserCate", "agent01@agent", "insType", "HEART_THROB");
        assertEquals("90001", call.getHeaderField("errorcode"));
        assertEquals("102", reply(call));
    }

    /** The session cookie of agent01's web login, the user category given when not null. */
    private static String webLogin(String userCate) throws Exception {
        // The user category is appended only when given, so webLogin(null) sends name and password
        // only.
        HttpURLConnection login = open("/login?_login_user_name=agent01@agent&_login_password=Passw0rd"
                + (userCate == null ? "" : "&_login_user_cate=" + userCate));
        String page = text(login);
        assertTrue(page, page.contains("<p id=\"user\">agent01@agent</p>"));
        // Only the part of Set-Cookie before the first ';' (name=value) is kept; attributes such
        // as the path are dropped.
        return login.getHeaderField("Set-Cookie").split(";")[0];
    }

    /** A web login, a cross apply for another plant, then the cross login there with the token (once). */
    @Test
    public void webLoginThenCrossApplyAndCrossLogin() throws Exception {
        String cookie = webLogin(null);
        // A wrong password must return the "wrong password" page rather than the user paragraph.
        assertTrue(text(open("/login?_login_user_name=agent01@agent&_login_password=nope")).contains("wrong password"));

        HttpURLConnection apply = open("/crossApply?DST_PLANT_ID=148");
        apply.setRequestProperty("Cookie", cookie);
        String xml = text(apply);
        assertTrue(xml, xml.contains("<URL_BASE>" + base + "/login</URL_BASE>"));
        // (?s) lets .* span line breaks; the capture keeps only the word characters inside
        // AUTH_TOKEN.
        String token = xml.replaceAll("(?s).*<AUTH_TOKEN>(\\w+)</AUTH_TOKEN>.*", "$1");
        assertTrue(text(open("/login?_login_sAction=crossLogin&AUTH_TOKEN=" + token)).contains("<p id=\"user\">agent01@agent</p>"));
        // The second cross login with the same token must not show a user, so a token logs in
        // once.
        assertTrue(!text(open("/login?_login_sAction=crossLogin&AUTH_TOKEN=" + token)).contains("<p id=\"user\">"));
    }

    /** A web login with a user category: the name is looked up as a nick name first, then taken as the login name. */
    @Test
    public void webLoginWithUserCategory() throws Exception {
        webLogin("102");
    }

    /** A cross apply: no token (an error) for a plant the sign-in plant doesn't know; a token for plant 1 doesn't log in on this plant (148). */
    @Test
    public void crossApplyKeepsTheDestinationPlant() throws Exception {
        String cookie = webLogin(null);
        HttpURLConnection unknown = open("/crossApply?DST_PLANT_ID=999");
        unknown.setRequestProperty("Cookie", cookie);
        // An unknown plant gives status 500; its error stream may be null, and if present it must
        // not carry a token.
        assertEquals(500, unknown.getResponseCode());
        InputStream error = unknown.getErrorStream();
        assertTrue(error == null || !new String(error.readAllBytes(), StandardCharsets.UTF_8).contains("<AUTH_TOKEN>"));
        HttpURLConnection other = open("/crossApply?DST_PLANT_ID=1");
        other.setRequestProperty("Cookie", cookie);
        // The token is issued for plant 1 and must not log in on this server. If the answer held
        // no AUTH_TOKEN, the replace would leave the whole page as the token, and that login would
        // fail as well.
        String token = text(other).replaceAll("(?s).*<AUTH_TOKEN>(\\w+)</AUTH_TOKEN>.*", "$1");
        assertTrue(!text(open("/login?_login_sAction=crossLogin&AUTH_TOKEN=" + token)).contains("<p id=\"user\">"));
    }

    @Test
    public void translateCode() throws Exception {
        // Code 4 must map to its own description only; the check for another type's name shows no
        // other row leaks in.
        String xml = text(open("/translateCode?TABLE_NAME=EIS_MOBI_DEVICE_TYPE&COL_CODE=KEY_TYPE&COL_DESC=TYPE_NAME&CODE=4"));
        assertTrue(xml, xml.contains("Android phone"));
        assertTrue(xml, !xml.contains("iPhone"));
    }

    /** Only code tables are translated: the app types' store paths are not given out. */
    @Test
    public void translateCodeReadsOnlyCodeTables() throws Exception {
        // STORE_PATH is not a description column, so the seeded store path "mall/" must not
        // appear.
        String xml = text(open("/translateCode?TABLE_NAME=EIS_MOBI_APP_TYPE&COL_CODE=APP_TYPE&COL_DESC=STORE_PATH&CODE=7"));
        assertTrue(xml, !xml.contains("mall/"));
    }

    @Test
    public void deviceAdminAddsDeviceAndChangesItsStatus() throws Exception {
        // A new device starts at status=2; the update moves it to 1, after which the status-2
        // listing no longer holds it.
        String page = text(open("/mservice/versionDownload?sAction=devAddHandler&deviceCode=DEV-42&deviceType=4&deviceDesc=lab"));
        assertTrue(page, page.contains("deviceCode=DEV-42") && page.contains("status=2"));
        page = text(open("/mservice/versionDownload?sAction=updateDevStatus&dCode=DEV-42&devstatus=1&status=1"));
        assertTrue(page, page.contains("deviceCode=DEV-42") && page.contains("status=1"));
        assertTrue(!text(open("/mservice/versionDownload?sAction=devInit&status=2")).contains("DEV-42"));
    }

    /** A build published through the upload (appType 7, Mall) is on the Android download page; its link gives its bytes. */
    @Test
    public void publishedBuildIsListedAndDownloads() throws Exception {
        // Filled with 7 so its bytes differ from the zero-filled seeded build and the download
        // check cannot match the wrong file.
        byte[] apk = new byte[3000];
        Arrays.fill(apk, (byte) 7);
        HttpURLConnection upload = open("/mservice/versionDownload?sAction=addNewVerion");
        upload.setRequestMethod("POST");
        upload.setDoOutput(true);
        // The multipart body is built by hand with boundary b0: one part per form field, then the
        // file part with the raw bytes and the closing boundary.
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
        StringBuilder form = new StringBuilder();
        String[] fields = {"appType", "7", "ptype", "http", "releaseType", "2", "versionCode", "1.2.0", "versionDesc", "second"};
        for (int i = 0; i < fields.length; i += 2) {
            form.append("--b0\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append("\"\r\n\r\n")
                    .append(fields[i + 1]).append("\r\n");
        }
        form.append("--b0\r\nContent-Disposition: form-data; name=\"uploadapp\"; filename=\"app-release.apk\"\r\n\r\n");
        try (OutputStream out = upload.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            out.write(apk);
            out.write("\r\n--b0--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the answer sends the upload and waits for it before the download page is read.
        text(upload);
        String page = text(open("/mservice/downloadPage?sAction=distinguishTerrace&osType=android"));
        assertTrue(page, page.contains("\"releaseCode\":\"1.2.0\""));
        // The link is the value wrapped in single quotes inside plistUri.
        String link = page.replaceAll("(?s).*\"plistUri\":\"'([^']+)'\".*", "$1");
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(link, Arrays.equals(apk, in.readAllBytes()));
        }
    }

    @Test
    public void searchGood() throws Exception {
        String json = text(open("/mservice/searchGood"));
        assertTrue(json, json.contains("Notebook") && json.contains("/images/pen.png"));
    }

    /** The seeded Android build's size (KB of 1000 bytes) is read from its .apk. */
    @Test
    public void fileSizeListenerFillsTheVersionsFileSize() throws Exception {
        Object size = null;
        // Polls up to 50 times with 100 ms between tries (about 5 s), since the size is filled in
        // by a job after start. 5000 bytes at 1000 bytes per KB gives "5".
        for (int i = 0; i < 50 && size == null; i++, Thread.sleep(100)) {
            try (Connection conn = DBUtil.openConnection();
                 ResultSet rs = conn.createStatement().executeQuery("select file_size from eis_mobi_version where version_id = 1")) {
                // Relies on the row with version_id 1 existing; next() is called without checking
                // its result.
                rs.next();
                size = rs.getObject(1);
            }
        }
        assertEquals("5", size);
    }

    /** A download resumed from byte 1000 (bounded to the last byte or not) answers the rest of the seeded build. */
    @Test
    public void downloadResumesFromTheRangeStart() throws Exception {
        // Both an open and a closed range are tried. Of the 5000-byte file, bytes 1000..4999 are
        // 4000 bytes, answered with status 206.
        for (String range : new String[]{"bytes=1000-", "bytes=1000-4999"}) {
            HttpURLConnection c = open("/mobile/download?sAction=loadApk&versionId=1");
            c.setRequestProperty("Range", range);
            assertEquals(range, 206, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                assertEquals(range, 4000, in.readAllBytes().length);
            }
        }
    }

    /** A cross login on the mobile gateway with a wink token of agent01's session; calls with its token are forwarded. */
    @Test
    public void mobileCrossLoginTokenIsAccepted() throws Throwable {
        // The wink token is obtained with agent01's session token, then used for a CROSS_LOGIN;
        // the INTSERV_TOKEN header of that login drives the forwarded getAgent call.
        String wink = (String) reply(call("/mservice/MLoginService", "getWinkToken",
                new Object[]{"10001", agentToken(), "66", "66", "cross"}, "INS_TYPE", "HEART_THROB"));
        HttpURLConnection cross = call("/mservice/MLoginService", "login", new Object[]{"agent01@agent"},
                "INS_TYPE", "LOGIN_INS", "APP_TYPE", "66", "DEVICE_TYPE", "4", "DEVICE_CODE", "test-device",
                "RELEASE_CODE", "1.0.0", "_login_sAction", "CROSS_LOGIN", "WINK_TOKEN", wink);
        assertEquals("90001", cross.getHeaderField("errorcode"));
        String[] session = {"INTSERV_TOKEN", cross.getHeaderField("INTSERV_TOKEN"), "_login_user_id", "10001",
                "_login_user_name", "agent01@agent"};
        assertEquals("A0001", ((ISAgentAgent) reply(call("/mservice/MLoginService", "getAgent", new Object[]{"A0001"},
                session))).getAgentCode());
    }
}
