/*
 * Shows ServantBean records in one of two row layouts: a record whose acquire type equals
 * TWO_LEVEL_LEADER_COMMISSION gets type 0 and the leader layout, and every other record gets type
 * 1 and the normal layout. convert fills the type-specific fields first, through bindNormal for
 * type 1. It then sets the order time, the pending commission and the tv3 text for both types, and
 * mFlag, fixed at construction, chooses the tv3 branch.
 */
package com.pribenix.taipinghuihui.ui.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ServantAdapter extends BaseQuickAdapter<ServantBean, BaseViewHolder> {
    public int mFlag;

    public ServantAdapter(int flag) {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        mFlag = flag;
        setMultiTypeDelegate(new MultiTypeDelegate<ServantBean>() {
            @Override
            public int getItemType(ServantBean servantBean) {
                // The constant is on the left, so a null acquire type falls to type 1 instead of
                // throwing.
                if (TWO_LEVEL_LEADER_COMMISSION.equals(servantBean.getVirtualCoinAcquireType())) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // Maps type 0 to the leader layout and type 1 to the normal one; these numbers must match
        // what the delegate above returns.
        getMultiTypeDelegate().registerItemType(0, R.layout.item_mine_servant_leader).registerItemType(1, R.layout.item_mine_servant);
    }

    /**
     * 评论奖励
     */
    public static final String COMMENT_REWARD = "CommentReward";
    /**
     * 收入
     */
    public static final String COMMISSION = "Commission";
    /**
     * 合伙人
     */
    public static final String TWO_LEVEL_LEADER_COMMISSION = "TwoLevelLeaderCommission";
    public static final String TWO_LEVEL_COMMISSION = "TwoLevelCommission";

    @Override
    public void convert(BaseViewHolder helper, ServantBean item) {
        if (helper.getItemViewType() == 0) {
            //合伙人
            helper.setText(R.id.item_mine_servant_leader_tv5, "");
        } else {
            bindNormal(helper, item);
        }
        helper.setText(R.id.item_mine_servant_tv8, item.getOrderTime());

        helper.setText(R.id.item_mine_servant_tv9, item.getCommissionPending());

        // Only a flag of exactly 1 takes the first branch; any other value, including 0, takes the
        // second.
        if (mFlag == 1) {
            helper.setText(R.id.item_mine_servant_tv3, "");
        } else {
            helper.setText(R.id.item_mine_servant_tv3, "");
        }
    }

    private void bindNormal(BaseViewHolder helper, ServantBean item) {
        // TextUtils.isEmpty treats null and "" alike, so left_txt's visibility flag follows
        // whether a user name is present; the fallback branch below may reset it.
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setGone(R.id.left_txt, true);
        } else {
            helper.setGone(R.id.left_txt, false);
        }
        helper.setText(R.id.item_mine_servant_tv1, item.getUserName());
        helper.setText(R.id.item_mine_servant_tv7, "( " + item.getParentTypeName() + " )");
        helper.setText(R.id.item_mine_servant_tv2, item.getTitle());
        // Concatenating with "" turns the values into text; a null object would show as the word
        // null.
        helper.setText(R.id.item_mine_servant_tv4, "" + item.getAmount());
        helper.setText(R.id.item_mine_servant_tv6, "" + item.getSkuQuantity());
        helper.setText(R.id.item_mine_servant_tv10, "" + item.getAttrName());

        String virtualCoinAcquireType = item.getVirtualCoinAcquireType();
        // The three listed types show the left label; any other type, null included, hides the
        // label and also clears the left_txt flag set above.
        if (COMMENT_REWARD.equals(virtualCoinAcquireType)) {
            helper.setGone(R.id.left_label_lv, true);
            helper.setText(R.id.left_label_lv, "");
        } else if (COMMISSION.equals(virtualCoinAcquireType)) {
            helper.setGone(R.id.left_label_lv, true);
            helper.setText(R.id.left_label_lv, "");
        } else if (TWO_LEVEL_COMMISSION.equals(virtualCoinAcquireType)) {
            helper.setGone(R.id.left_label_lv, true);
            helper.setText(R.id.left_label_lv, "");
        } else {
            helper.setGone(R.id.left_label_lv, false);
            helper.setGone(R.id.left_txt, false);
        }
        GlideHelper.loadImage(mContext, item.getImagePath(), helper.getView(R.id.item_mine_servant_iv));
    }
}
