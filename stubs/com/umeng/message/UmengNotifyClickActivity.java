// Stand-in for Umeng push (com.umeng.message.UmengNotifyClickActivity): the screen a tapped push notification
// opens. No push arrives here; when it is started with a notification body (extra "body"), that intent is handed
// to onMessage as the real one does.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("body") != null) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
