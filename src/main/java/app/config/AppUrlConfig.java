/*
 * Supplies the server addresses and environment flags the app asks for through DomainStrategy. The
 * environment string is read from the MMKV key "domain" in initEnvironment. Until that runs it
 * stays "prod", and isTrial, isTestEnvironment, isDevelopVersion and the preview flags built on
 * them are computed from it on each call. The main, mall, login and tptb bases and every H5-based
 * address come from getBaseUrl, which rereads the app.baseUrl system property on every call, so
 * changing the property later moves them all. The remaining addresses are fixed literals that
 * ignore both the property and the environment.
 */
package app.config;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.tencent.mmkv.MMKV;

public class AppUrlConfig implements DomainStrategy {

    /**
     * The setting that points every backend base at one server: the system property "app.baseUrl"
     * (server.BackendServer.start() sets it to the local stand-in). Unset, this machine's port 8080.
     */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Public and mutable: it holds "prod" until initEnvironment runs, and any code may overwrite
     * it directly.
     */
    public String environment = "prod";

    @Override
    public void initEnvironment() {
        // decodeString returns "prod" only when the key is absent; a stored empty string comes
        // back as "", and the next line maps that, or null, to "prod" as well.
        String domain = MMKV.defaultMMKV().decodeString("domain", "prod");
        environment = TextUtils.isEmpty(domain) ? "prod" : domain;
    }

    @Override
    public String getDomain() {
        return environment;
    }

    @Override
    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public String getMainBaseUrl() {
        // Main, mall, login and tptb share this single base, so they cannot point at different
        // servers.
        return getBaseUrl();
    }

    @Override
    public String getMallBaseUrl() {
        return getBaseUrl();
    }

    @Override
    public String getLoginBaseUrl() {
        return getBaseUrl();
    }

    @Override
    public String getTptbBaseUrl() {
        return getBaseUrl();
    }

    /** H5 pages are served under "h5/" of the same server. */
    @Override
    public String getH5BaseUrl() {
        return getBaseUrl() + "h5/";
    }

    @Override
    public String getWebBaseUrl() {
        // This getter and the six after it all return the H5 base unchanged.
        return getH5BaseUrl();
    }

    @Override
    public String getDomainBaseUrl() {
        return getH5BaseUrl();
    }

    @Override
    public String getStaticBaseUrl() {
        return getH5BaseUrl();
    }

    @Override
    public String getMallWebUrl() {
        return getH5BaseUrl();
    }

    @Override
    public String getMallH5Url() {
        return getH5BaseUrl();
    }

    @Override
    public String getServiceWebUrl() {
        return getH5BaseUrl();
    }

    @Override
    public String getMuchHtmlHost() {
        return getH5BaseUrl();
    }

    @Override
    public String getAppVersion() {
        // Read from the application instance on each call, not cached here.
        return TaipingApplication.getInstance().getVersionName();
    }

    @Override
    public String getMiniProgramUserName() {
        // getMiniProgramUserName, getUserName and getMiniProgramUrl all delegate to
        // getMiniProgramId, so they return the same fixed string.
        return getMiniProgramId();
    }

    @Override
    public String getUserName() {
        return getMiniProgramId();
    }

    @Override
    public String getMiniProgramUrl() {
        return getMiniProgramId();
    }

    /** Every environment but "prod" opens the mini program's preview build. */
    @Override
    public boolean isMiniProgramPreview() {
        return isTestEnvironment();
    }

    @Override
    public boolean isPreviewVersion() {
        return isMiniProgramPreview();
    }

    @Override
    public boolean isTrial() {
        // "sim" also counts as a test environment, so isTrial being true implies isTestEnvironment
        // is true.
        return "sim".equals(environment);
    }

    @Override
    public boolean isTestEnvironment() {
        // Exact, case-sensitive match, so "Prod", "sim" and "develop" all count as test.
        return !"prod".equals(environment);
    }

    @Override
    public boolean isDevelopVersion() {
        // Only "develop" matches; like "sim", it also makes isTestEnvironment true.
        return "develop".equals(environment);
    }

    @Override
    public String getMiniProgramId() {
        return "YOUR_MINI_PROGRAM_ID";
    }

    @Override
    public String getInninProdUrl() {
        // From here on, the URL getters return fixed absolute addresses that ignore app.baseUrl
        // and the environment.
        return "https://prod.insurer.example/";
    }

    @Override
    public String getApiUrl() {
        return "https://api.vendor.example/";
    }

    @Override
    public String getTpzxUrl() {
        return "https://news.insurer.example/";
    }

    @Override
    public String getMpMuchUrl() {
        return "https://mp.partner.example/";
    }

    @Override
    public String getTopicUrl() {
        return "https://topic.vendor.example/";
    }

    @Override
    public String getMobileUrl() {
        return "https://m.vendor.example/";
    }

    @Override
    public String getApiMuchUrl() {
        return "https://api.partner.example/";
    }

    @Override
    public String getMiniOlderVersionUrl() {
        return "https://m.vendor.example/mini-older-version.html";
    }

    @Override
    public boolean isLegacyMiniProgram() {
        // Constant false, whatever the environment.
        return false;
    }

    @Override
    public String getMobileWhUrl() {
        return "https://mobile.insurer.example";
    }
}
