/*
 * Renders an operation success notice in one of two layouts, chosen by whether the current user
 * sent the message. Each bind reparses the custom element's JSON, shows its msg in the self or
 * other text view, and attaches a click listener to that view. The listener reports the click to
 * the analytics helper and, when parsing had failed, first shows a short toast with the parameter
 * error string. initVariableViews must have run so the four view fields are set before
 * layoutVariableViews uses them.
 */
package com.pribenix.taipinghuihui.helper.chat.vote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.VoteSuccessMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

public class VoteSuccessViewHolder extends MessageContentHolder{

    /**
     * The tag takes RedPacketController's simple name, not this class's.
     */
    public static final String TAG = RedPacketController.class.getSimpleName();

    /**
     * Called from the click handlers, where its return value is not used.
     */
    public static String getLogTag() {
        return TAG;
    }

    public LinearLayout otherLayout;
    public TextView otherText;
    public LinearLayout selfLayout;
    public TextView selfText;

    @Override
    public void initVariableViews() {
        otherLayout = rootView.findViewById(R.id.other_layout);
        otherText = rootView.findViewById(R.id.other_text);
        selfLayout = rootView.findViewById(R.id.self_layout);
        selfText = rootView.findViewById(R.id.self_text);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        // Runs before the type check, so even a non-custom message loses its bubble background.
        msgContentFrame.setBackground(null);
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        final V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        VoteSuccessMessage customMessage = null;
        // A parse exception is caught and leaves customMessage null; binding still continues and
        // shows the matching layout.
        try {
            Gson g = new Gson();
            customMessage = g.fromJson(new String(customElem.getData()), VoteSuccessMessage.class);
        } catch (Exception e) {
            String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
        }

        // Read once per bind and captured by whichever listener is created below.
        final String params = TaipingApplication.getInstance().getString(R.string.param_data_error);
        if (msg != null) {
            // Exactly one of the two layouts is visible after this branch.
            if (msg.isSelf()) {
                otherLayout.setVisibility(View.GONE);
                selfLayout.setVisibility(View.VISIBLE);
                // With a failed parse the text is not set, so a reused holder keeps the text from
                // its previous bind.
                if (customMessage != null) {
                    selfText.setText(customMessage.getMsg());
                }
                // Copied into a final local so the anonymous listener can capture it.
                final VoteSuccessMessage finalData = customMessage;
                // setOnClickListener replaces the listener from any earlier bind, so only the
                // current message's data is checked.
                selfText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // The click is tracked on both paths; the null case only adds the toast.
                        if (finalData == null) {
                            getLogTag();
                            ToastUtil.toastShortMessage(params);
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Mirrors the self branch with the other user's layout and text.
                otherLayout.setVisibility(View.VISIBLE);
                selfLayout.setVisibility(View.GONE);
                if (customMessage != null) {
                    otherText.setText(customMessage.getMsg());
                }
                final VoteSuccessMessage finalData = customMessage;
                otherText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        if (finalData == null) {
                            getLogTag();
                            ToastUtil.toastShortMessage(params);
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_vote_success_msg;
    }



    /**
     * Passes the inflated item view to MessageContentHolder unchanged.
     */
    public VoteSuccessViewHolder(View itemView) {
        super(itemView);
    }
}
