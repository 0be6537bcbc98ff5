/*
 * Supplies the hosts of the third sit environment on sit3 subdomains, with the production news
 * host and the test login SDK host, like Sit1Stragety.
 */
package com.pribenix.taipinghuihui.domain;

public class Sit3Stragety implements DomainStragety {
    @Override
    public String getApiHost() {
        return "https://api-sit3.appdomain-staging.example/";
    }

    @Override
    public String getMuchApiHost() {
        return "https://api-much-sit3.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://www.partnerdomain.example/";
    }

    @Override
    public String getHtmlHost() {
        return "https://mp-sit3.appdomain-staging.example/";
    }

    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much-sit3.appdomain-staging.example/";
    }

    /**
     * Port-bearing login base without a trailing slash, shared with BetaStragety, DebugStragety,
     * Sit1Stragety and Sit2Stragety.
     */
    @Override
    public String getLoginSdkHost() {
        return "https://uattest.loginsdk.example:8443";
    }

    @Override
    public boolean isMinTest() {
        return true;
    }

    /**
     * A full page address on the sit3 H5 host, not a base for appending paths.
     */
    @Override
    public String getMinOlderUrl() {
        return "https://mp-sit3.appdomain-staging.example/mini-older-version.html" ;
    }

    /**
     * Shares this mini-program ID value with DebugStragety and Sit1Stragety.
     */
    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_B";
    }

    @Override
    public String getTopicHtmlHost() {
        return "https://topic-sit3.appdomain-staging.example/";
    }
}
