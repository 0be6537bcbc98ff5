/*
 * Supplies the production hosts and is the only strategy here whose isMinTest returns false; its
 * news host is reused by SimStragety and all three sit strategies, and its login SDK host by
 * SimStragety.
 */
package com.pribenix.taipinghuihui.domain;

public class ReleaseStragety implements DomainStragety {
    @Override
    public String getApiHost() {
        return  "https://api.appdomain.example/";
    }

    @Override
    public String getMuchApiHost() {
        return "https://api-much.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://www.partnerdomain.example/";
    }

    @Override
    public String getHtmlHost() {
        return "https://m.appdomain.example/";
    }

    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much.partnerdomain.example/";
    }

    /**
     * Unlike the API and H5 hosts, this base has no trailing slash.
     */
    @Override
    public String getLoginSdkHost() {
        return "https://emall.loginsdk.example";
    }

    @Override
    public boolean isMinTest() {
        return false;
    }

    /**
     * A complete page address on the production H5 host, not a base to append paths to.
     */
    @Override
    public String getMinOlderUrl() {
        return "https://m.appdomain.example/mini-older-version.html" ;
    }

    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_A";
    }

    @Override
    public String getTopicHtmlHost() {
        return "https://topic.appdomain.example/";
    }
}
