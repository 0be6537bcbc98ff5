/*
 * Binds each message-category entry to a list row and routes taps on that row by category. Each
 * bind sets the category icon background, the unread badge and arrow, the title and the latest
 * text, then installs a click handler. Tapping a Store row opens the mall assistant screen, a
 * Chuke row opens a web page built from loginInfo, and any other row opens the generic message
 * screen. setLoginInfo stores the login data the Chuke handler reads and redraws every row.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageTypeBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MallAssistantActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.widget.RedPointView;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import java.net.URLEncoder;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageTypeBean> {
    /**
     * Read when a row is tapped, not when it is bound, so it may be set after the rows already
     * show; while it is null, tapping a Chuke row opens nothing.
     */
    public LoginSxBean loginInfo;

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, MessageTypeBean bean) {
        setTypeBackground(bean.getType(), holder.getView(R.id.ri_message_type));
        ((RedPointView) holder.getView(R.id.rpv_count)).setCount(bean.getUnRead());
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        View readView = holder.getView(R.id.iv_right);
        // Both branches set visibility so that a reused row never keeps the previous row's state:
        // an unread count of 0 hides the arrow, and 3 shows it.
        if(bean.getUnRead() == 0){
            readView.setVisibility(View.GONE);
        }else{
            readView.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(bean.getTypeName());
        // Null or empty text falls back to a fixed placeholder string.
        if (TextUtils.isEmpty(bean.getText())) {
            tvContent.setText("暂无任何消息");
        } else {
            tvContent.setText(bean.getText());
        }
        // Rebinding replaces the row's listener, so each tap acts on the bean last bound to that
        // row.
        holder.itemView.setOnClickListener(view -> {
            // TextUtils.equals tolerates a null type, which then falls through to the generic
            // message screen.
            if (TextUtils.equals("Store", bean.getType())) {
                MallAssistantActivity.start(context, bean);
            } else if(TextUtils.equals("Chuke", bean.getType())){
                if(loginInfo != null) {
                    // Query values are appended as they are, except the avatar, which is read from
                    // preferences (empty by default) and URL-encoded; the "_" parameter is the
                    // current time in milliseconds, so no two built URLs are equal.
                    StringBuilder vip_url = new StringBuilder();
                    vip_url.append("https://h5.example").append("/tptb/h5/tphh/index.html");
                    vip_url.append("?uid="+loginInfo.getUid());
                    vip_url.append("&userToken="+loginInfo.getUserToken());
                    vip_url.append("&deviceInfo="+loginInfo.getDeviceInfo());
                    vip_url.append("&platform="+loginInfo.getPlatform());
                    vip_url.append("&avatar="+ URLEncoder.encode(SharedPreferenceUtil.getInstance().getString("user_avator","")));
                    vip_url.append("&_=" + System.currentTimeMillis());
                    vip_url.append("&hide_app_navigation_bar=1");
                    WebViewActivity.startWebView(context,vip_url.toString(), "");
                }
            }else{
                MessageActivity.start(context, bean);
            }
            // Click tracking runs after every branch, including a Chuke tap that opened nothing.
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * notifyDataSetChanged rebinds all rows after the new login data is stored.
     */
    public void setLoginInfo(LoginSxBean loginInfo){
        this.loginInfo = loginInfo;
        notifyDataSetChanged();
    }

    /**
     * Types not listed in the switch leave the view's background as it was.
     */
    public final void setTypeBackground(String type, RoundImageView messageType) {
        switch (type) {
            case "System":
                messageType.setBackgroundResource(R.drawable.message_left_bg);
                break;
            case "Store":
                messageType.setBackgroundResource(R.drawable.message_rt_bg);
                break;
            case "Merchandise":
                messageType.setBackgroundResource(R.drawable.message_left_botom_bg);
                break;
            case "Activity":
                messageType.setBackgroundResource(R.drawable.message_left_rt_bg);
                break;
            case "Article":
                messageType.setBackgroundResource(R.drawable.message_botom_bg);
                break;
            case "Chuke":
                messageType.setBackgroundResource(R.drawable.message_center_huihui);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_info;
    }
}
