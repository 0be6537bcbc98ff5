/*
 * Shows a menu anchored at the top right with four shortcuts: share the default card, open the
 * user's name card, open the task list and open the mall. Each shortcut starts its action and then
 * dismisses the dialog. The card shortcut first fetches the user page for the current user sid,
 * and the result chooses between the name card edit screen and the personal site. That navigation
 * therefore happens after the dialog is gone and uses the stored context.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.newhome.TaskListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;
import widget.dialog.BaseDialog;

public class DialogHomeMore extends BaseDialog implements View.OnClickListener {
    public Context context;

    public DialogHomeMore(Context context) {
        // Top-right style, matched by the gravity set in show.
        super(context, R.style.UsbTipDialog_top_right);
        this.context = context;
        initView();
    }

    public final void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_home_more, null);
        setContentView(content);

        TextView shareButton = content.findViewById(R.id.share_button);
        TextView cardButton = content.findViewById(R.id.card_button);
        TextView taskButton = content.findViewById(R.id.task_button);
        TextView mallButton = content.findViewById(R.id.mall_button);

        shareButton.setOnClickListener(this);
        cardButton.setOnClickListener(this);
        taskButton.setOnClickListener(this);
        mallButton.setOnClickListener(this);
    }

    // 转到我的名片
    public final void loadCardInfo() {
        // The request is keyed by the application-wide user sid.
        HttpUtil.getInstance().getServiceApi().getUserPage(TaipingApplication.getInstance().getUserSid()).compose(RxUtils.rxSchedulerHelper()).subscribe(new ToastErrorObserver<CardBeanRoot>() {
            @Override
            public void onError(Throwable e) {
                // Errors only show a toast; no screen is opened.
                ToastShow.showToast("获取名片信息出错");
            }

            @Override
            public void onNext(CardBeanRoot cardBeanRoot) {
                // Non-200 codes show the server's message instead of navigating.
                if (cardBeanRoot.getCode() == 200) {
                    // The card is treated as incomplete if it has no data or any of avatar, phone,
                    // WeChat id or WeChat image is empty; the edit screen opens in that case. Only
                    // a complete card opens the personal site.
                    if (cardBeanRoot.getData() == null || TextUtils.isEmpty(cardBeanRoot.getData().getUserImagePath())) {
                        NameCardInfoActivity.start(context, true);
                    } else if (TextUtils.isEmpty(cardBeanRoot.getData().getPhone())) {
                        NameCardInfoActivity.start(context, true);
                    } else if (TextUtils.isEmpty(cardBeanRoot.getData().getWxNumber())) {
                        // For example, a card with an avatar and a phone number but no WeChat id
                        // stops at this check and opens the edit screen with true.
                        NameCardInfoActivity.start(context, true);
                    } else if (TextUtils.isEmpty(cardBeanRoot.getData().getWxImagePath())) {
                        NameCardInfoActivity.start(context, true);
                    } else {
                        PersonalSiteNewActivity.start(context);
                    }
                } else {
                    ToastShow.showToast(cardBeanRoot.getMessage());
                }
            }
        });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_button:
                ShareUtil.getInstance().shareDefaultCard(context);
                dismiss();
                break;
            case R.id.card_button:
                // loadCardInfo only starts the request; dismiss runs right away, and the response
                // is handled later.
                loadCardInfo();
                dismiss();
                break;
            case R.id.task_button:
                context.startActivity(new Intent(context, TaskListActivity.class));
                dismiss();
                break;
            case R.id.mall_button:
                MainActivity.startMall(context);
                dismiss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        super.show();
        // No width is set here, unlike the centered dialogs, so the width comes from the style and
        // the layout.
        setGravity(Gravity.RIGHT | Gravity.TOP);
    }
}
