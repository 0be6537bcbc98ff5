// Stand-in for Umeng share (com.umeng.socialize.Config): picks the WeChat mini-program build a share opens; no share
// reaches WeChat from here, so the choice has nothing to act on.
package com.umeng.socialize;

public class Config {
    public static void setMiniTest() {
    }

    public static void setMiniPreView() {
    }
}
