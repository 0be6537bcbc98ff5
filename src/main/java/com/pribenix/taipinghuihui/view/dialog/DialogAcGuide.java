/*
 * A full-width dialog anchored to the top that promotes one campaign from a MiniRecommendAcBean.
 * It shows the logo, name and copywriting, and a tag that reads 限时免费 for free campaigns or VIP
 * otherwise; three boolean flags show or hide three more tags. Tapping the content asks the server
 * for the user's identity, then opens a mini program page or a link; close only dismisses.
 * adjustTopMargin lets a caller line the content up with a vertical offset. The constructor builds
 * the view at once, so the bean and flags are assigned first.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.homenew.HomeVipIdentify;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SkipToMiniUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.widget.BoldTextView;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.util.ScreenMetrics;
import app.net.observer.ToastErrorObserver;
import widget.dialog.BaseDialog;

public class DialogAcGuide extends BaseDialog implements View.OnClickListener{
    public Context context;
    public ConstraintLayout rootLayout;
    public ImageView logoView;
    public MiniRecommendAcBean activityBean;
    public boolean showTag1;
    public boolean showTag2;
    public boolean showTag3;

    public DialogAcGuide(Context context, MiniRecommendAcBean bean, boolean showTag1, boolean showTag2, boolean showTag3){
        super(context, R.style.BaseDialogTheme_NoFrame);
        this.context = context;

        activityBean = bean;
        this.showTag1 = showTag1;
        this.showTag2 = showTag2;
        this.showTag3 = showTag3;
        initView();
    }

    @Override
    @BeidouInstrumented
        public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_content:
                // The identity check starts and the dialog closes straight away; the answer is
                // handled after the dialog is gone, using the stored context and bean.
                if(activityBean!=null)checkAndSkip();
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }

        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.TOP);
        // screenWidth*1/1 equals screenWidth, so the dialog spans the full width.
        setWidth(ScreenMetrics.getInstance().screenWidth*1/1, 0);
    }

    public final void checkAndSkip(){
        HttpUtil.getInstance().createMallApi().getVipIdentity()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<HomeVipIdentify>>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so only the stack trace and this toast
                        // happen.
                        e.printStackTrace();
                        ToastShow.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBean<HomeVipIdentify> bean) {
                        if (bean.getCode() == 200) {
                            // The mini program path puts the campaign sid and campaign type in the
                            // query after toStewardActivityByType=3.
                            String path = String.format("pages/home/index?toStewardActivityByType=3&campaignSid="+activityBean.getItemSid()+"&campaignType="+activityBean.getCampaignInfoType());
                            // identityFlag 1 opens the mini program. Otherwise a campaign with
                            // inFreeCampaign 1 opens it too, and any other campaign opens the
                            // bean's associated content as a link instead.
                            if (bean.getData().getIdentityFlag() == 1) {
                                SkipToMiniUtils.launchMiniProgram(context,path);
                            } else {
                                if(activityBean.getInFreeCampaign()==1)
                                    SkipToMiniUtils.launchMiniProgram(context,path);
                                else SkipToMiniUtils.openSpecialLink(context, activityBean.getAssociateContent());
                            }
                        } else ToastShow.showToast(bean.getMessage());
                    }
                });
    }


    /**
     * Example: topHeight 400 with a logo declared 120 high gives a top margin of 400-120+20 = 300
     * pixels. The logo height is the declared value from its layout params, not a measured size.
     */
    public void adjustTopMargin(int topHeight){
        ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
        int screenHeight = ScreenUtil.getScreenHeight(context);
        String screenHeightText = "screenHeight = "+screenHeight;
        String topHeightText = "topHeight = "+topHeight;
        String offsetText = "topHeight 1 = "+(topHeight-logoView.getLayoutParams().height);
        // Move the content so that it starts just above the logo's height from the given top offset
        params.setMargins(0, (topHeight-logoView.getLayoutParams().height)+20,0,0);
        rootLayout.setLayoutParams(params);
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ac_guide, null);
        setContentView(view);
        rootLayout = view.findViewById(R.id.root_content);
        logoView = view.findViewById(R.id.iv_logo);
        BoldTextView tagLeft2 = view.findViewById(R.id.tag_left_2);
        BoldTextView tagLefr3 = view.findViewById(R.id.tag_left_3);
        BoldTextView tagLeft4 = view.findViewById(R.id.tag_left_4);
        BoldTextView tvName = view.findViewById(R.id.tv_ac_name);
        BoldTextView tvVipTag = view.findViewById(R.id.tv_vip_tag);
        TextView tvCopewrite = view.findViewById(R.id.tv_copewrite);
        View line = view.findViewById(R.id.view4);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // showTag1 drives tag_left_2, showTag2 tag_left_3 and showTag3 tag_left_4; hidden tags use
        // GONE, so they take no space.
        if(showTag1){
            tagLeft2.setVisibility(View.VISIBLE);
        }else tagLeft2.setVisibility(View.GONE);

        if(showTag2){
            tagLefr3.setVisibility(View.VISIBLE);
        }else tagLefr3.setVisibility(View.GONE);

        if(showTag3){
            tagLeft4.setVisibility(View.VISIBLE);
        }else tagLeft4.setVisibility(View.GONE);

        // The font is loaded from assets each time the dialog is built and is applied only to the
        // VIP tag.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"YouSheBiaoTiHei-2.ttf");
        line.setVisibility(View.GONE);

        // Without a bean the logo, name and copywriting keep their layout defaults, and the tag
        // takes the VIP branch below.
        if(activityBean!=null) Glide.with(context)
                .load(activityBean.getLogoPath())
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtil.dip2px(2))))
                .error(R.drawable.ic_loading_recommend)
                .into(logoView);

        if(activityBean!=null)tvName.setText(activityBean.getName());


        tvVipTag.setTypeface(typeface);
        if(activityBean!=null&&activityBean.getInFreeCampaign()==1){
            tvVipTag.setText("限时免费");
            tvVipTag.setTextColor(context.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
            tvVipTag.setBackgroundResource(R.drawable.shape_tag_red);
        }else {
            tvVipTag.setText("VIP");
            tvVipTag.setTextColor(context.getResources().getColor(R.color.color_vip_tag));
            tvVipTag.setBackgroundResource(R.drawable.bg_shape_gold_2);
        }

        if(activityBean!=null)tvCopewrite.setText(activityBean.getCampaignCopywrite());

        rootLayout.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    /**
     * Click callback type that receives the dialog instance.
     */
    public interface OnSureListener {

        void onClick(BaseDialog dialog);
    }
}
