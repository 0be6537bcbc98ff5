/*
 * Builds URL strings once, when the class is first loaded. Three base URLs are read from the
 * application's config, and mallH5BaseUrl and h5BaseUrl both take the same getH5BaseUrl value.
 * Each page URL is a base followed by a path, and several end in an open query key such as
 * articleId= or sid= that still needs a value.
 */
package j.m0.b.config;

import com.pribenix.taipinghuihui.base.TaipingApplication;

import java.net.URLEncoder;

public class UrlConfig {
    /**
     * Read during class initialization, so the application instance and its config must already
     * exist when UrlConfig is first touched.
     */
    public static final String mallH5BaseUrl = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl();
    public static final String h5BaseUrl = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl();
    public static final String domainBaseUrl = TaipingApplication.getInstance().getAppConfig().getDomainBaseUrl();

    public static final String articleUrl = h5BaseUrl + "article/index.html?articleId=";
    public static final String articleShareUrl = mallH5BaseUrl + "article-share/index.html?articleId=";
    public static final String goodsDetailUrl = domainBaseUrl + "goods-detail/?sid=";
    public static final String goodsDetailShareUrl = domainBaseUrl + "goods-detail/?sid=";
    public static final String robMemberCardUrl;
    public static final String fansExplainUrl;
    public static final String mallChannelUrl;
    public static final String mallChannelSpecialUrl;
    public static final String topicPagePath;
    public static final String personalPagePath;

    static {
        buildH5Url("member-strategy/");
        buildH5Url("member-rob/");
        // Works because static initializers run in textual order and h5BaseUrl is set first; for
        // example, this yields h5BaseUrl followed by "rob-member-card/".
        robMemberCardUrl = buildH5Url("rob-member-card/");
        fansExplainUrl = h5BaseUrl + "fans-explain/";
        mallChannelUrl = mallH5BaseUrl + "mall-channel/index.html?channelId=";
        mallChannelSpecialUrl = domainBaseUrl + "mall-channel/index.html?specialId=";
        String mSiteUrl = mallH5BaseUrl + "m-site/?name=";
        // Encodes the slashes, so "pages/topic/index" becomes "pages%2Ftopic%2Findex".
        topicPagePath = URLEncoder.encode("pages/topic/index");
        personalPagePath = URLEncoder.encode("pages/personal-page/index");
    }

    public static String buildH5Url(String uri) {
        return h5BaseUrl + uri;
    }
}
