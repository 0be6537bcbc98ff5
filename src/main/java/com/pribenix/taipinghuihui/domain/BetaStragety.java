/*
 * Supplies the fixed hosts of the test environment: API and H5 hosts on test subdomains of the
 * staging domain, partner hosts on test subdomains of the partner domain, and a plain-HTTP news
 * host on a local network that DebugStragety shares.
 */
package com.pribenix.taipinghuihui.domain;

public class BetaStragety implements DomainStragety {

    @Override
    public String getApiHost() {
        return "https://api-test.appdomain-staging.example/";
    }

    @Override
    public String getMuchApiHost() {
        return "https://api-much-test.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://192.168.0.201:8080/";
    }

    @Override
    public String getHtmlHost() {
        return "https://mp-test.appdomain-staging.example/";
    }

    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much-test.partnerdomain.example/";
    }

    /**
     * The login SDK base carries an explicit port and, unlike the other hosts, has no trailing
     * slash, so paths appended to it need their own leading slash.
     */
    @Override
    public String getLoginSdkHost() {
        return "https://uattest.loginsdk.example:8443";
    }

    /**
     * Returns true, as every strategy here except ReleaseStragety does.
     */
    @Override
    public boolean isMinTest() {
        return true;
    }

    @Override
    public String getMinOlderUrl() {
        return "https://mp-test.appdomain-staging.example/mini-older-version.html" ;
    }

    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_A";
    }

    @Override
    public String getTopicHtmlHost() {
        return "https://topic-test.appdomain-staging.example/";
    }
}
