package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Employee A, logged in to IM with the backend's signature, sends customer B a text from the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void sentTextShowsForSenderAndIsUnreadForPeer() throws Exception {
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        String bSig = sig();
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        V2TIMManager.getInstance().login(a, sig(), null);
        assertEquals(a, V2TIMManager.getInstance().getLoginUser());

        // as SendImMsgUtils.startChatActivity opens the chat
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setGroupType("");
        info.setId(b);
        info.setChatName("B");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class).putExtra("chat_info", info);
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        ChatLayout layout = chat.findViewById(R.id.chatLayout);
        layout.getInputLayout().getInputText().setText("hello B");
        layout.getInputLayout().getSendButton().performClick();
        AppLauncher.settle(500);
        assertEquals(1, layout.getMessageLayout().getAdapter().getItemCount());
        assertTrue(shows(layout.getMessageLayout(), "hello B"));

        V2TIMManager.getInstance().login(b, bSig, null);
        List<V2TIMConversation>[] list = new List[1];
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override public void onSuccess(V2TIMConversationResult r) { list[0] = r.getConversationList(); }
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        assertEquals(1, list[0].size());
        assertEquals(a, list[0].get(0).getUserID());
        assertEquals("hello B", list[0].get(0).getLastMessage().getTextElem().getText());
        assertEquals(1, list[0].get(0).getUnreadCount());
    }

    /** The signed-in user's IM signature from the backend, as the app fetches it. */
    private static String sig() {
        return HttpUtil.getInstance().createMallApi().getChatUserSig().blockingFirst().getData().getUserSig();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
