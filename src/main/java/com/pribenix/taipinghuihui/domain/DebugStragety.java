/*
 * Supplies the fixed hosts of the development environment, on dev subdomains of the staging and
 * partner domains; its news host and login SDK host are the same as BetaStragety's.
 */
package com.pribenix.taipinghuihui.domain;

public class DebugStragety implements DomainStragety{

    @Override
    public String getApiHost() {
        return "https://api-dev.appdomain-staging.example/";
    }

    @Override
    public String getMuchApiHost() {
        return "https://api-much-dev.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://192.168.0.201:8080/";
    }

    @Override
    public String getHtmlHost() {
        return "https://mp-dev.appdomain-staging.example/";
    }
    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much-dev.partnerdomain.example/";
    }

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
        return "https://mp-dev.appdomain-staging.example/mini-older-version.html" ;
    }

    /**
     * Shares this mini-program ID value with Sit1Stragety and Sit3Stragety.
     */
    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_B";
    }

    /**
     * Returns the same host as getHtmlHost, while every other strategy here uses a separate topic
     * subdomain.
     */
    @Override
    public String getTopicHtmlHost() {
        return "https://mp-dev.appdomain-staging.example/";
    }
}
