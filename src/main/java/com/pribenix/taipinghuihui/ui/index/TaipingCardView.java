/*
 * Shows the signed-in user's business card. It fetches the user page for the application's user
 * sid on construction and on reload, and a 200 response fills in the avatar, name and merchant
 * name. bindCard also wires the personal-site row, whose click goes through openPersonalSite using
 * the response captured at bind time. A missing response starts a new fetch, an incomplete card
 * opens the card-info screen, and a complete one opens the personal site.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.net.observer.ToastErrorObserver;
import app.util.TrackUtil;

public class TaipingCardView extends FrameLayout {

    /**
     * Kept for image loading and for starting activities from the click handler.
     */
    private Context context;

    public TaipingCardView(@NonNull Context context) {
        this(context, null);
    }

    public TaipingCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaipingCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as root attaches the layout as children, so findViewById on this view finds
        // the card widgets; the fetch comes after inflation because bindCard looks those widgets
        // up.
        LayoutInflater.from(context).inflate(R.layout.layout_index_card,this);
        getCardInfo();
    }

    /**
     * Refetches and rebinds; each bind replaces the row's click listener, so later clicks use the
     * newest response.
     */
    public void reload(){
        getCardInfo();
    }

    private void getCardInfo() {
        HttpUtil.getInstance().getServiceApi()
                .getUserPage(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a fixed toast and leave the card as it
                        // was.
                        ToastShow.show("获取名片信息出错");
                    }

                    @Override
                    public void onNext(CardBeanRoot bean) {
                        // Only code 200 binds; any other code shows the server's message instead.
                        if(bean.getCode() == 200){
                            bindCard(bean);
                        } else {
                            ToastShow.show(bean.getMessage());
                        }
                    }
                });
    }

    private void bindCard(CardBeanRoot root){
        CircleImageView headIv = findViewById(R.id.card_header);
        if(root != null && root.getData() != null){
            // An empty path skips loading, so the avatar view keeps whatever it showed before.
            if(!TextUtils.isEmpty(root.getData().getUserImagePath())){
                GlideHelper.loadWithFallback(context, root.getData().getUserImagePath(), headIv);
            }
            ((TextView)findViewById(R.id.card_name)).setText(root.getData().getTitle() + "");
            ((TextView)findViewById(R.id.card_site_name)).setText(root.getData().getMerchantName() + "");
        }

        // The row is wired even when the response or its data is null; openPersonalSite handles
        // that case by refetching.
        RelativeLayout homePageRl = findViewById(R.id.card_personal_site);
        TrackUtil.trackSpmC(homePageRl, "tphh_app_business_my", "个人主页");
        homePageRl.setOnClickListener(v -> {
            openPersonalSite(root);
            MobclickHelper.getInstance().trackPersonalHomepage(context);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void openPersonalSite(CardBeanRoot cardBeanRoot) {
        boolean vailNamecard = true;
        // Without data there is nothing to check, so a new fetch starts and nothing opens on this
        // click.
        if(cardBeanRoot == null || cardBeanRoot.getData() == null) {
            getCardInfo();
            return;
        }
        // The card counts as complete only when the avatar, phone, getWxNumber and getWxImagePath
        // values are all non-empty. For example, with the avatar and phone set but an empty Wx
        // number, the card-info screen opens with the flag true. Only when all four are set does
        // the click reach the personal site.
        if (TextUtils.isEmpty(cardBeanRoot.getData().getUserImagePath())) {
            NameCardInfoActivity.start(context, vailNamecard);
        } else if (TextUtils.isEmpty(cardBeanRoot.getData().getPhone())) {
            NameCardInfoActivity.start(context, vailNamecard);
        } else if (TextUtils.isEmpty(cardBeanRoot.getData().getWxNumber())) {
            NameCardInfoActivity.start(context, vailNamecard);
        } else if (TextUtils.isEmpty(cardBeanRoot.getData().getWxImagePath())) {
            NameCardInfoActivity.start(context, vailNamecard);
        } else {
            // 个人主页
            PersonalSiteNewActivity.start(context);
        }

    }

    public void release() {

    }
}
