/*
 * Supplies the hosts of the first sit environment: sit1 subdomains of the staging and partner
 * domains, the production news host and the port-bearing test login SDK host.
 */
package com.pribenix.taipinghuihui.domain;

public class Sit1Stragety implements DomainStragety {
    @Override
    public String getApiHost() {
        return "https://api-sit1.appdomain-staging.example/";
    }

    @Override
    public String getMuchApiHost() {
        return "https://api-much-sit1.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://www.partnerdomain.example/";
    }

    @Override
    public String getHtmlHost() {
        return "https://mp-sit1.appdomain-staging.example/";
    }

    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much-sit1.partnerdomain.example/";
    }

    /**
     * Same login SDK base as BetaStragety, with an explicit port and no trailing slash, unlike the
     * other hosts.
     */
    @Override
    public String getLoginSdkHost() {
        return "https://uattest.loginsdk.example:8443";
    }

    @Override
    public boolean isMinTest() {
        return true;
    }

    @Override
    public String getMinOlderUrl() {
        return "https://mp-sit1.appdomain-staging.example/mini-older-version.html" ;
    }

    /**
     * Shares this mini-program ID value with DebugStragety and Sit3Stragety.
     */
    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_B";
    }

    @Override
    public String getTopicHtmlHost() {
        return "https://topic-sit1.appdomain-staging.example/";
    }
}
