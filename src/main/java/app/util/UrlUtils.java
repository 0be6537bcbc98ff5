/*
 * Prefixes relative paths with a fixed base address and tests whether text starts with http.
 */
package app.util;

public class UrlUtils {

    public static String withBaseUrl(String url) {
        if (url == null) {
            return "";
        }
        // Text starting with http, including https, is returned unchanged; a null path gives an
        // empty string.
        if (url.startsWith("http")) {
            return url;
        }

        return "http://www.media-host.example/cloud/" + url;

    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        return url.startsWith("http");
    }
}
