package shared.module.app.im.config;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The chat kit's configuration handed to TUIKit.init when the IM SDK is set up before login.
 */
public class ConversationConfig {

    public TUIKitConfigs build() {
        return TUIKitConfigs.getConfigs();
    }
}
