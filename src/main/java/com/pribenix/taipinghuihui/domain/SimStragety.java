/*
 * Supplies the hosts of the sim environment, on sim subdomains of the staging and partner domains,
 * while its news and login SDK hosts are the production ones from ReleaseStragety.
 */
package com.pribenix.taipinghuihui.domain;

public class SimStragety implements DomainStragety {
    @Override
    public String getApiHost() {
        return "https://api-sim.appdomain-staging.example/";
    }
    @Override
    public String getMuchApiHost() {
        return "https://api-much-sim.partnerdomain.example/";
    }

    @Override
    public String getNewsHeader() {
        return "http://www.partnerdomain.example/";
    }

    @Override
    public String getHtmlHost() {
        return "https://mp-sim.appdomain-staging.example/" ;
    }

    @Override
    public String getMuchHtmlHost() {
        return "https://mp-much-sim.partnerdomain.example/";
    }

    @Override
    public String getLoginSdkHost() {
        return "https://emall.loginsdk.example";
    }

    /**
     * Reports a test environment even though the login SDK host is the production one.
     */
    @Override
    public boolean isMinTest() {
        return true;
    }

    @Override
    public String getMinOlderUrl() {
        return "https://mp-sim.appdomain-staging.example/mini-older-version.html" ;
    }

    /**
     * The only strategy here with this mini-program ID value.
     */
    @Override
    public String getMinNameCode() {
        return "YOUR_MINI_PROGRAM_ID_C";
    }

    @Override
    public String getTopicHtmlHost() {
        return "https://topic-sim.appdomain-staging.example/";
    }
}
