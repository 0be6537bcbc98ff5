package app.config;

/**
 * Fixed endpoint set for this build. Every URL that Retrofit uses as a base must end in "/", or
 * relative paths will resolve against the parent segment.
 */
public class AppUrlConfig implements DomainStrategy {


    @Override
    public String getMiniProgramId() {
        return "YOUR_MINI_PROGRAM_ID";
    }

    @Override
    public String getInninProdUrl() {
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

    /**
     * This returns a full page address rather than a base.
     */
    @Override
    public String getMiniOlderVersionUrl() {
        return "https://m.vendor.example/mini-older-version.html";
    }

    @Override
    public boolean isLegacyMiniProgram() {
        return false;
    }

    @Override
    public String getMobileWhUrl() {
        // Unlike the other hosts, this value has no trailing slash.
        return "https://mobile.insurer.example";
    }
}
