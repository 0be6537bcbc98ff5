/*
 * Binds the rows of an incentive detail list, where each InspireDetailBean carries its own row
 * type and that type picks both the layout and the bind method. The constructor maps types to
 * layouts through a MultiTypeDelegate, and convert dispatches on the same type to convertTitle,
 * convertGoods, convertQr or convertTime. The title, QR and goods rows read the state string of
 * the bean's InspireContent and compare it with the six state constants to choose backgrounds,
 * visibility, texts and click behaviour. Rows are recycled, so any view property a bind sets stays
 * on that view until a later bind overwrites it.
 */
package com.pribenix.taipinghuihui.ui.excitation.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.excitation.InspireLabelView2;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.ui.minenew.PhotoActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;
import app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class InspireDetailAdapter extends BaseQuickAdapter<InspireDetailBean, BaseViewHolder> {
    public InspireDetailAdapter( @Nullable List<InspireDetailBean> data) {
        super(data);
        // The delegate has to be installed before getMultiTypeDelegate is chained below, because
        // the layout registrations are made on that same delegate object.
        setMultiTypeDelegate(new MultiTypeDelegate<InspireDetailBean>() {
            @Override
            public int getItemType(InspireDetailBean inspireDetailBean) {
                return inspireDetailBean.getItemType();
            }
        });
        // Each row type maps to exactly one layout; the bottom type reuses a plain gray divider
        // layout.
        getMultiTypeDelegate()
                .registerItemType(InspireDetailBean.TYPE_TITLE, R.layout.item_user_inspire_info_title_layout)
                .registerItemType(InspireDetailBean.TYPE_GOODS, R.layout.item_user_inspire_info_goods_layout)
                .registerItemType(InspireDetailBean.TYPE_QR, R.layout.item_user_inspire_info_qr_layout)
                .registerItemType(InspireDetailBean.TYPE_TIME, R.layout.item_user_inspire_info_time_layout)
                .registerItemType(InspireDetailBean.TYPE_BOTTON, R.layout.divider_15_gray_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, InspireDetailBean item) {
        // Each branch needs its bean part to be non-null; otherwise the row is left as recycled.
        // The bottom row is a plain divider and binds nothing.
        switch (item.getItemType()) {
            case InspireDetailBean.TYPE_TITLE:
                if (item.getInspireContent() != null) {
                    convertTitle(helper, item);
                }
                break;
            case InspireDetailBean.TYPE_GOODS:
                if (item.getInspireUserGoods() != null) {
                    convertGoods(helper, item);
                }
                break;
            case InspireDetailBean.TYPE_QR:
                if (item.getInspireContent() != null) {
                    convertQr(helper, item);
                }
                break;

            case InspireDetailBean.TYPE_TIME:
                if (item.getInspireContent() != null) {
                    convertTime(helper, item);
                }
                break;
        }
    }


    /**
     * These are the state values that the switches in convertTitle and convertQr and the check in
     * convertGoods compare with getState(). As final String fields with constant initializers they
     * are constant variables, which is what makes them legal case labels.
     */
    public final String UNRECEIVED="UnReceive";  //未领取
    public final String CONFIRM="Confirm";   //未兑换
    public final String RECEIVED="Received"; //已兑换
    public final String INVALID="Invalid";   //已过期
    public final  String ABANDON = "Abandon"; //已放弃
    public final String TERMINATION ="End"; //已完结



    /**
     * Fills the title, validity range and labels, then tints the date badge by state. An empty or
     * unrecognised state sets no background, so the badge keeps whatever an earlier bind gave it.
     */
    private void convertTitle(BaseViewHolder helper, InspireDetailBean item) {
        helper.setText(R.id.inspire_title, item.getInspireContent().getTitle());
        helper.setText(R.id.inspire_time, inspireTime(item.getInspireContent()));
        InspireLabelView2 labelView = helper.getView(R.id.labels_group);
        labelView.setLabelListInspire(item.getInspireContent().getLabels());
        if (!TextUtils.isEmpty(item.getInspireContent().getState())) {
            switch (item.getInspireContent().getState()) {
                case UNRECEIVED:
                    helper.setBackgroundRes(R.id.item_excitation_date_bg, R.drawable.corner_shape_inspire_chengse);
                    break;  //未领取
                case CONFIRM:
                    helper.setBackgroundRes(R.id.item_excitation_date_bg, R.drawable.corner_shape_inspire_red);
                    break;   //未兑换
                case RECEIVED:
                    helper.setBackgroundRes(R.id.item_excitation_date_bg, R.drawable.corner_shape_inspire_lvse);
                    break;  //已兑换
                case INVALID:
                    helper.setBackgroundRes(R.id.item_excitation_date_bg, R.drawable.bg_excitation_date_invalid);
                    break;   //已过期
                case ABANDON:
                    helper.setBackgroundRes(R.id.item_excitation_date_bg, R.drawable.corner_shape_inspire_gray);
                    break; //已放弃
                case TERMINATION:
                    helper.setBackgroundRes(R.id.item_excitation_date_bg, R.drawable.corner_shape_inspire_shouguan);
                    break; //已完结
            }
        }
    }

    /**
     * Builds the validity text as start, a hyphen, then end, each reparsed and reformatted to
     * yyyy.MM.dd. A missing start gives text that begins with the hyphen, and both missing gives
     * an empty string. Any exception ends the work at that point and returns the text built so
     * far, so a bad end date still leaves the start showing.
     */
    private String inspireTime(InspireDetailRootBean data) {
        String shouyouqi = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            String timeStart = TextUtils.isEmpty(data.getStartTime()) ? "" : data.getStartTime();
            String timeEnd = TextUtils.isEmpty(data.getEndTime()) ? "" : data.getEndTime();
            if (!TextUtils.isEmpty(timeStart)) {
                shouyouqi = shouyouqi + DateFormatter.format(DateFormatter.parse(timeStart), simpleDateFormat);
            }
            if (!TextUtils.isEmpty(timeEnd)) {
                shouyouqi = shouyouqi + "-" + DateFormatter.format(DateFormatter.parse(timeEnd), simpleDateFormat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shouyouqi;
    }

    /**
     * Picks either the receive panel or the QR-code group from the state, then lets the cash-out
     * check at the end override that choice. An empty state returns before any view is touched.
     */
    private void convertQr(BaseViewHolder helper, InspireDetailBean item) {
        if (TextUtils.isEmpty(item.getInspireContent().getState())) {
            return;
        }
        ImageView imageView = helper.getView(R.id.inspire_qr_code);
        ImageView imageAction = helper.getView(R.id.inspire_ticket_goods_type);
        TextView labelCode = helper.getView(R.id.order_info_value_code);
        // The default branch sits above RECEIVED in the source, but it only matches states that
        // have no case of their own, and its break keeps it from falling into RECEIVED.
        switch (item.getInspireContent().getState()) {
            case UNRECEIVED:    //未领取
                // INVALID, TERMINATION and the cash-out block pass the same two visibility flags
                // as this branch, and the QR-showing branches pass the opposite values.
                helper.setGone(R.id.rl_receive_ticket, true);
                helper.setGone(R.id.qr_code_group, false);
                helper.setBackgroundRes(R.id.inspire_ticket_goods_type, R.drawable.icon_inspire_ticket_unreceived);
                helper.setText(R.id.inspire_goods_shoux, "尚未领取激励");
                helper.setText(R.id.inspire_goods_shoux_day, "请在时间范围内完成领取哦");
                // Removes any QR click listener left on a recycled row that last showed a code.
                imageView.setOnClickListener(null);
                break;
            default:   //其他状态
                // Opacity goes back to full because RECEIVED and ABANDON dim this same view to 0.2
                // and the view may be recycled.
                imageView.setAlpha(1f);
                helper.setGone(R.id.rl_receive_ticket, false);
                helper.setGone(R.id.qr_code_group, true);
                GlideHelper.loadIfNotNullWithPlaceholder(mContext, item.getInspireContent().getQrCodePath(), helper.getView(R.id.inspire_qr_code));
                if (!TextUtils.isEmpty(item.getInspireContent().getTicketCode())){
                    helper.setText(R.id.order_info_value_code, "券码：" + StringUtils.insertSeparator(4, " ", item.getInspireContent().getTicketCode()));
                    // Clearing the paint flags removes a strike-through set when this view last
                    // showed a used or abandoned code.
                    labelCode.getPaint().setFlags(0);
                }

                // The listener reads the QR path at tap time, opens it in PhotoActivity, then
                // reports the click to the tracking helper.
                imageView.setOnClickListener(v -> {
                    PhotoActivity.launch(mContext, item.getInspireContent().getQrCodePath());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

                break;
            case RECEIVED: //已兑换
            case ABANDON: //已放弃
                // Used or abandoned codes stay visible but dimmed to 20% opacity, and their code
                // text gets struck through.
                imageView.setAlpha(0.2f);
                helper.setGone(R.id.rl_receive_ticket, false);
                helper.setGone(R.id.qr_code_group, true);
                GlideHelper.loadIfNotNullWithPlaceholder(mContext, item.getInspireContent().getQrCodePath(), helper.getView(R.id.inspire_qr_code));

                if (!TextUtils.isEmpty(item.getInspireContent().getTicketCode())){
                    labelCode.setText("券码：" + StringUtils.insertSeparator(4, " ", item.getInspireContent().getTicketCode()));
                    labelCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                break;
            case CONFIRM:  //未兑换
                imageView.setAlpha(1f);
                helper.setGone(R.id.rl_receive_ticket, false);
                helper.setGone(R.id.qr_code_group, true);
                GlideHelper.loadIfNotNullWithPlaceholder(mContext, item.getInspireContent().getQrCodePath(), helper.getView(R.id.inspire_qr_code));
                if (!TextUtils.isEmpty(item.getInspireContent().getTicketCode())){
                    labelCode.setText("券码：" + StringUtils.insertSeparator(4, " ", item.getInspireContent().getTicketCode()));
                    labelCode.getPaint().setFlags(0);
                }

                imageView.setOnClickListener(v -> {
                    PhotoActivity.launch(mContext, item.getInspireContent().getQrCodePath());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case INVALID: //已过期
                helper.setGone(R.id.rl_receive_ticket, true);
                helper.setGone(R.id.qr_code_group, false);
                // The expired icon and texts are written only when the row has no QR path; with a
                // path, those views keep their earlier content.
                if (TextUtils.isEmpty(item.getInspireContent().getQrCodePath())){
                    helper.setImageResource(R.id.inspire_ticket_goods_type, R.mipmap.ic_inspire_ticket_goods_type);
                    helper.setText(R.id.inspire_goods_shoux, "该激励已过期");
                    helper.setText(R.id.inspire_goods_shoux_day, "过期未领取视为放弃");
                    imageAction.setOnClickListener(null);
                }
                break;
            case TERMINATION: //已完结
                helper.setGone(R.id.rl_receive_ticket, true);
                helper.setGone(R.id.qr_code_group, false);
                if (TextUtils.isEmpty(item.getInspireContent().getQrCodePath())){
                    helper.setImageResource(R.id.inspire_ticket_goods_type, R.drawable.icon_inspire_ticket_receive);
                    helper.setText(R.id.inspire_goods_shoux, "该激励已完结");
                    helper.setText(R.id.inspire_goods_shoux_day, "");
                    imageAction.setOnClickListener(null);
                }
                break;
        }
        // Runs after the switch for every non-empty state, so a cashed-out incentive shows the
        // cash-out panel and texts whatever the state branch set before.
        if (item.getInspireContent().isHasCash()){ //已折现
            helper.setGone(R.id.rl_receive_ticket, true);
            helper.setGone(R.id.qr_code_group, false);
            helper.setImageResource(R.id.inspire_ticket_goods_type, R.drawable.icon_inspire_ticket_withdraw);
            helper.setText(R.id.inspire_goods_shoux, "该激励已折现");
            helper.setText(R.id.inspire_goods_shoux_day, "激励折现后无需核销");
            imageAction.setOnClickListener(null);
        }

    }






    /**
     * 激励商品
     */
    private void convertGoods(BaseViewHolder helper, InspireDetailBean item) {
        GlideHelper.loadIfActivityAlive(mContext,item.getInspireUserGoods().getLogoPath(),  helper.getView(R.id.goods_icon));
        helper.setText(R.id.goods_name, item.getInspireUserGoods().getGoodsTitle());
        // The count is the limit amount while the state is UNRECEIVED and the amount actually
        // obtained in any other state; with no InspireContent the count view is left unchanged.
        if (item.getInspireContent()!=null){
            if (UNRECEIVED.equals(item.getInspireContent().getState())){
                helper.setText(R.id.excitation_goods_num, "x"+item.getInspireUserGoods().getLimitAmount());
            }else {
                helper.setText(R.id.excitation_goods_num, "x"+item.getInspireUserGoods().getGetAmount());
            }
        }


    }

    private void convertTime(BaseViewHolder helper, InspireDetailBean item) {
        // Empty confirm or check times are replaced with fixed placeholder texts, while the method
        // line shows the goods type name as given.
        helper.setText(R.id.inspire_order_info_value_time_pay, TextUtils.isEmpty(item.getInspireContent().getConfirmTime()) ? "未确认" : item.getInspireContent().getConfirmTime());
        helper.setText(R.id.inspire_order_info_value_time_payment, TextUtils.isEmpty(item.getInspireContent().getCheckTime()) ? "未兑换" : item.getInspireContent().getCheckTime());
        helper.setText(R.id.preferential_method, item.getInspireContent().getGoodsTypeName());
    }
}
