package com.pribenix.taipinghuihui.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for web links, and makes image paths loadable.
 */
public class HttpUrl {

    private static final Pattern URL = Pattern.compile("^(https?)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);

    /**
     * True only for an absolute http or https link, e.g. "https://host/a?b=1"; null, empty text
     * or "www.host.com" give false.
     */
    public static boolean isUrl(String url) {
        return !TextUtils.isEmpty(url) && URL.matcher(url.trim()).matches();
    }

    /**
     * Null gives ""; a scheme-relative path "//host/x.jpg" gets "https:"; anything else is
     * returned trimmed.
     */
    public static String checkUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        return trimmed;
    }
}
