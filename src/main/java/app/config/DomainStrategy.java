package app.config;

/**
 * The URL set the app reads through TaipingApplication.getAppConfig(): Retrofit bases (main, mall,
 * login, tptb; each ends in "/"), H5 page bases and the mini program settings.
 */
public interface DomainStrategy {

    /** Selects the environment (MMKV key "domain", written by DomainPopu) before any URL is read. */
    void initEnvironment();

    String getDomain();

    String getBaseUrl();

    String getMainBaseUrl();

    String getMallBaseUrl();

    String getLoginBaseUrl();

    String getTptbBaseUrl();

    String getH5BaseUrl();

    String getWebBaseUrl();

    String getDomainBaseUrl();

    String getStaticBaseUrl();

    String getMallWebUrl();

    String getMallH5Url();

    String getServiceWebUrl();

    String getMuchHtmlHost();

    String getAppVersion();

    String getMiniProgramId();

    String getMiniProgramUserName();

    String getMiniProgramUrl();

    String getUserName();

    boolean isMiniProgramPreview();

    boolean isPreviewVersion();

    boolean isTrial();

    boolean isTestEnvironment();

    boolean isDevelopVersion();

    String getInninProdUrl();

    String getApiUrl();

    String getTpzxUrl();

    String getMpMuchUrl();

    String getTopicUrl();

    String getMobileUrl();

    String getApiMuchUrl();

    String getMiniOlderVersionUrl();

    boolean isLegacyMiniProgram();

    String getMobileWhUrl();
}
