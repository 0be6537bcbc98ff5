// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.activity.MQConversationActivity): the
// customer-service chat screen, built in code: the customer's kept messages and a text field to send more. The
// messages to send on opening (MQIntentBuilder) are sent once.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.core.callback.OnMessageSendCallback;
import com.meiqia.meiqiasdk.util.MQConfig;

import java.io.File;
import java.util.List;

public class MQConversationActivity extends Activity {
    public static final String CLIENT_INFO = "clientInfo";
    public static final String CUSTOMIZED_ID = "customizedId";
    public static final String PRE_SEND_TEXT = "preSendText";
    public static final String PRE_SEND_IMAGE_PATH = "preSendImagePath";

    private LinearLayout messageList;
    private EditText inputText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MQManager manager = MQManager.getInstance(this);
        manager.setCurrentClient(getIntent().getStringExtra(CUSTOMIZED_ID));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        inputText = new EditText(this);
        bar.addView(inputText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        final OnMessageSendCallback shown = new OnMessageSendCallback() {
            @Override
            public void onSuccess(MQMessage message, int code) {
                showMessage(message);
            }

            // A failed send shows nothing here; Meiqia's chat screen lists the message as failed.
            @Override
            public void onFailure(MQMessage message, int code, String errorMsg) {
            }
        };
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputText.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    manager.sendMQTextMessage(text, shown);
                    inputText.setText("");
                }
            }
        });

        manager.getMQMessageFromDatabase(new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messages) {
                for (MQMessage m : messages) {
                    showMessage(m);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        if (savedInstanceState == null) {
            String text = getIntent().getStringExtra(PRE_SEND_TEXT);
            if (!TextUtils.isEmpty(text)) {
                manager.sendMQTextMessage(text, shown);
            }
            String image = getIntent().getStringExtra(PRE_SEND_IMAGE_PATH);
            if (!TextUtils.isEmpty(image)) {
                manager.sendMQPhotoMessage(new File(image), shown);
            }
        }
        // Only creation and destruction are reported here; Meiqia's callback also hears start,
        // resume, pause, stop and state saving.
        MQConfig.getActivityLifecycleCallback().onActivityCreated(this, savedInstanceState);
    }

    private void showMessage(MQMessage message) {
        TextView view = new TextView(this);
        // A photo shows as a text placeholder here, not the picture Meiqia's chat screen draws.
        view.setText(MQMessage.TYPE_CONTENT_PHOTO.equals(message.getContent_type()) ? "[图片]" : message.getContent());
        messageList.addView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MQConfig.getActivityLifecycleCallback().onActivityDestroyed(this);
    }
}
