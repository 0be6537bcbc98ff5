/*
 * Opens a one-to-one IM chat with a given user and, in the background, makes that user a friend
 * whose remark is set to the given title. Creating an instance starts the flow at once:
 * loadUserInfo asks the IM SDK for the user's profile. On success it starts checkFriendStatus and
 * opens ChattingActivity without waiting for it; on failure it calls the mall API importImIds
 * through verifyUserAndChat, and opens the chat only if that call returns data. The friend chain
 * runs checkFriendStatus, then addFriend, then updateFriendRemark, each step started from the
 * previous step's success callback, and ends by posting a RefreshConversationBean on EventBus.
 */
package com.pribenix.taipinghuihui.util.chat;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.pribenix.taipinghuihui.bean.chat.RefreshConversationBean;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendImMsgUtils {
    /**
     * Counts profile lookups that failed since the last reset; the constructor and each successful
     * lookup set it to 0, and once it equals 5 a failed lookup stops without calling the mall API.
     */
    public int retryCount = 0;

    /**
     * Constructing the object is what starts the chat flow, so each new instance also begins with
     * a retry count of 0.
     */
    public SendImMsgUtils(Context context, String sendUser, String title) {
        retryCount = 0;
        loadUserInfo(context, sendUser, title);
    }

    /**
     * 跳转聊天界面
     */
    public final void startChatActivity(Context context, String sendUser, String title) {
        ChatInfo chatInfo = new ChatInfo();
        // C2C marks a one-to-one conversation, so the group type is left empty and the id is the
        // peer's user id.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setGroupType("");
        chatInfo.setId(sendUser);
        chatInfo.setChatName(title);

        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("chat_info", chatInfo);
        // NEW_TASK lets this start from a non-Activity context such as the application context;
        // Android rejects such a start without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void verifyUserAndChat(Context context, String sendUser, String title) {
        // The request body maps "userSids" to a one-element list holding only the peer id.
        Map<String, ArrayList<String>> params = new HashMap<>();
        ArrayList<String> userSids = new ArrayList<>();
        userSids.add(sendUser);
        params.put("userSids", userSids);

        HttpUtil.getInstance().createMallApi().importImIds(params).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        String test = "onNext: getFloorData = " + responseBean.toString();
                        // Any non-null data counts as success and opens the chat; otherwise the
                        // server's message is toasted and no chat opens.
                        if (responseBean != null && responseBean.getData() != null) {
                            startChatActivity(context, sendUser, title);
                        } else {
                            ToastShow.show(responseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 先查询对方是否存在，存在的话，检查是否是对方好友
     *
     * @param sendUser 对方用户id
     * @param title    对方信息
     */
    public final void loadUserInfo(Context context, String sendUser, String title) {
        List<String> userIDList = new ArrayList<>();
        userIDList.add(sendUser);
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                retryCount = 0;
                // checkFriendStatus runs its own asynchronous chain, so the chat screen opens
                // while the friend check and any add are still pending.
                checkFriendStatus(sendUser, title);
                startChatActivity(context, sendUser, title);
            }

            @Override
            public void onError(int i, String s) {
                // The check comes before the increment. Example: with retryCount already 5 the
                // failure is dropped; with 4 it becomes 5 and the mall API is tried once more.
                if (retryCount == 5) {
                    return;
                }
                retryCount++;
                verifyUserAndChat(context, sendUser, title);
            }
        });
    }

    public final void checkFriendStatus(String sendUser, String title) {
        ArrayList<String> userIDList = new ArrayList<>();
        userIDList.add(sendUser);
        // 1、查看是否是好友（2：双向检查）
        V2TIMManager.getFriendshipManager().checkFriend(userIDList, 2,
                new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {

                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        if (v2TIMFriendCheckResults != null) {
                            // Only the first result is read, matching the single id sent; a null
                            // list means nothing is done.
                            V2TIMFriendCheckResult result = v2TIMFriendCheckResults.get(0);
                            if (result.getResultType() == 3) {
                                // 双向好友
                            } else {
                                // 不是好友，添加他为好友
                                addFriend(sendUser, userIDList, title);
                            }

                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }

    public final void addFriend(String sendUser, ArrayList<String> userIDList, String title) {
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(sendUser);
        v2TIMFriendAddApplication.setAddSource("android");
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                // Only result code 0 goes on to set the remark; other codes end the chain quietly.
                if (v2TIMFriendOperationResult.getResultCode() == 0) {
                    updateFriendRemark(userIDList, title);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public final void updateFriendRemark(ArrayList<String> userIDList, String title) {
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIDList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                // The remark is set on the friend info the SDK returns for the first id, then
                // written back with setFriendInfo.
                V2TIMFriendInfoResult result = v2TIMFriendInfoResults.get(0);
                V2TIMFriendInfo friendInfo = result.getFriendInfo();
                friendInfo.setFriendRemark(title);
                V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, new V2TIMCallback() {

                    @Override
                    public void onSuccess() {
                        // Posted only once the remark save succeeds; a failure at any earlier step
                        // of the chain posts nothing.
                        EventBus.getDefault().post(new RefreshConversationBean());
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
