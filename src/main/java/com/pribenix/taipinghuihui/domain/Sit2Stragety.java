/*
 * Supplies the hosts of the second sit environment, laid out like Sit1Stragety on sit2 subdomains,
 * with the production news host and the test login SDK host.
 */
package com.pribenix.taipinghuihui.domain;

public class Sit2Stragety implements DomainStragety {

    @Override
    public String getApiHost() {
        return "https://api-sit2.appdomain-staging.example/";
    }

    @Override
    public String getMuchApiHost() {
        return "https://api-much-sit2.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://www.partnerdomain.example/";
    }

    @Override
    public String getHtmlHost() {
        return "https://mp-sit2.appdomain-staging.example/" ;
    }

    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much-sit2.partnerdomain.example/";
    }

    @Override
    public String getLoginSdkHost() {
        return "https://uattest.loginsdk.example:8443";
    }

    /**
     * Reports a test environment, as every strategy other than ReleaseStragety does.
     */
    @Override
    public boolean isMinTest() {
        return true;
    }

    @Override
    public String getMinOlderUrl() {
        return "https://mp-sit2.appdomain-staging.example/mini-older-version.html" ;
    }

    /**
     * Same mini-program ID value as ReleaseStragety and BetaStragety, not the one Sit1Stragety and
     * Sit3Stragety use.
     */
    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_A";
    }

    @Override
    public String getTopicHtmlHost() {
        return "https://topic-sit2.appdomain-staging.example/";
    }
}
