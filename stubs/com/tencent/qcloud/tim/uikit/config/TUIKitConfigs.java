// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs): the settings handed to TUIKit.init.
// The stand-in has none to read.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
