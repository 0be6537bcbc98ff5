/*
 * Shows a dialog preview of an incoming customer-service chat message. newInstance packs the
 * message content and a type string into the fragment arguments. initView later reads them back,
 * fills the text, and wires the close and reply buttons. Each button dismisses the dialog and then
 * reports the click to BeidouAutoTrackHelper.
 */
package com.pribenix.taipinghuihui.receiver;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.meiqia.core.bean.MQMessage;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.util.CustomerUtil;

import com.blankj.utilcode.util.ActivityUtils;

public class MessagePopup extends BaseDialogFragment {


    /**
     * mqMessage must be non-null because its content is read here. The content is stored for every
     * type but is shown only for "text".
     */
    public static MessagePopup newInstance(MQMessage mqMessage, String type) {
        MessagePopup messagePopup = new MessagePopup();
        Bundle bundle = new Bundle();
        bundle.putString("message", mqMessage.getContent());
        bundle.putString("type", type);
        messagePopup.setArguments(bundle);
        return messagePopup;
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(this.getContext(), R.style.MQ_Dialog_Popup);
    }

    @Override
    public int getDisplayMode() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_messaage_dialog;
    }

    /**
     * Relies on newInstance having set the arguments. Without them, the text view keeps whatever
     * the layout defines.
     */
    @Override
    public void initView(View root) {
        TextView messageText=root.findViewById(R.id.message_text);
        if (getArguments() != null){
            String message=getArguments().getString("message");
            String type=getArguments().getString("type");
            StringBuilder stringBuilder=new StringBuilder();
            // Media types show a fixed label in place of the content. A null or unrecognised type
            // leaves the builder empty, so the text view is cleared. A "text" message with null
            // content shows the word "null", because StringBuilder appends a null string that way.
            if (TextUtils.equals(type,"photo")){
                stringBuilder.append("[图片]");
            }else if (TextUtils.equals(type,"file")){
                stringBuilder.append("[文件]");
            }else if (TextUtils.equals(type,"audio")){
                stringBuilder.append("[语音]");
            }else if (TextUtils.equals(type,"video")){
                stringBuilder.append("[视频]");
            }else if (TextUtils.equals(type,"text")){
                stringBuilder.append(message);
            }
            messageText.setText(stringBuilder);
        }


        root.findViewById(R.id.close_dialog).setOnClickListener(v->{
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Hands the activity on top of the stack to CustomerUtil's storage-permission request,
        // then closes the popup.
        root.findViewById(R.id.connect_again).setOnClickListener(v->{
            // The cast assumes ActivityUtils.getTopActivity() returns a FragmentActivity. Opening the chat from this popup
            // would throw if it returned anything else.
            CustomerUtil.getInstance().requestStoragePermission((FragmentActivity) ActivityUtils.getTopActivity());
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
