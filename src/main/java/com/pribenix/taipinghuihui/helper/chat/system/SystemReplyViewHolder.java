/*
 * Renders a system reply as a single tip text, with the bubble background cleared and both avatars
 * hidden. On each bind layoutVariableViews reparses the custom element's JSON, builds a key from
 * the underlying message's seq, random and timestamp, and looks that key up in the adapter's map
 * of changed replies. A match switches the shown text to the replacement message. setAdapter must
 * run before binding, since the lookup reads mAdapter.
 */
package com.pribenix.taipinghuihui.helper.chat.system;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.ChangeSystemMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.SystemReplyMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;
import com.pribenix.taipinghuihui.widget.PointerTextView;

import java.util.HashMap;

public class SystemReplyViewHolder extends MessageContentHolder{

    /**
     * The tag takes RedPacketController's simple name, not this class's.
     */
    public static final String TAG = RedPacketController.class.getSimpleName();

    public PointerTextView pointerText;
    /**
     * Holds the adapter's map from the latest bind; it is only refreshed when the adapter returns
     * a non-null map.
     */
    public HashMap<String, ChangeSystemMessage> changeMessages;
    public SystemReplyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        pointerText = rootView.findViewById(R.id.tip_message);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        // These run before the type check, so even a non-custom message renders without background
        // or avatars.
        msgContentFrame.setBackground(null);
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        final V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        SystemReplyMessage customMessage = null;
        try {
            Gson g = new Gson();
            customMessage = g.fromJson(new String(customElem.getData()), SystemReplyMessage.class);
        } catch (Exception e) {
            String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
        }

        //用于标记是否消息被修改
        Message message = msg.getTimMessage().getMessage();
        if (message != null && customMessage != null) {
            // For seq 12, random 345 and timestamp 1000 the key is "12_345_1000", which is the
            // form the changed-reply map is looked up by.
            customMessage.setMsgKey(message.getSeq() + "_" + message.getRandom() + "_" + message.getTimestamp());
        }

        //消息被修改过的话，则显示修改后的内容
        if (customMessage != null && mAdapter.getChangeReplyInvalidData() != null) {
            changeMessages = mAdapter.getChangeReplyInvalidData();
            // A missing key leaves needToChange and changeMsg as parsed from the JSON.
            if (changeMessages.get(customMessage.getMsgKey()) != null) {
                customMessage.setNeedToChange(true);
                ChangeSystemMessage changeMessage = changeMessages.get(customMessage.getMsgKey());
                // A changeMsg already present in the JSON wins; the map's message only fills an
                // empty one.
                if (TextUtils.isEmpty(customMessage.getChangeMsg())) {
                    customMessage.setChangeMsg(changeMessage.getMsg());
                }
            }
        }

        final String params = TaipingApplication.getInstance().getString(R.string.param_data_error);
        // When parsing failed, a short toast shows the parameter error string and pointerText
        // keeps whatever it showed before.
        if (msg == null || customMessage == null) {
            ToastUtil.toastShortMessage(params);
        } else {
            // needToChange can come from the JSON itself or from the map match above.
            if (customMessage.isNeedToChange()) {
                pointerText.setPointText(customMessage.getChangeMsg());
            } else {
               pointerText.setPointText(customMessage.getMsg());
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter must be a MessageListAdapter, otherwise the cast throws ClassCastException.
        mAdapter = (MessageListAdapter) adapter;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_system_reply_msg;
    }
}
