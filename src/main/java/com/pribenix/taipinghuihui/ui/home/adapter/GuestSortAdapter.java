/*
 * Binds a flat leaderboard in which each row shows a rank, an avatar, a name, an organisation and
 * a customer count. The top three ranks get a medal and a background image, and other ranks show
 * their number as text.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.adapter.viewHolder.GuestSortViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class GuestSortAdapter extends BaseQuickAdapter<GuestSortBean.DataBean, GuestSortViewHolder> {
    public Context context;
    public GuestSortAdapter(Context context, @Nullable List<GuestSortBean.DataBean> data) {
        super(R.layout.item_guest_list, data);
        this.context = context;
    }

    @Override
    public void convert(GuestSortViewHolder helper, GuestSortBean.DataBean item) {

        // Each branch sets iv_rank, iv_rank_bg and tv_rank explicitly. A recycled row that last
        // showed rank 1 would otherwise keep its medal and background when rebound to, say, rank
        // 12.
        switch (item.getRank()) {
            case 1:
                helper.setImageResource(R.id.iv_rank, R.mipmap.one);
                helper.setGone(R.id.iv_rank, true);//显示着
                helper.setImageResource(R.id.iv_rank_bg, R.mipmap.sort_one);
                helper.setVisible(R.id.iv_rank_bg, true);
                helper.setGone(R.id.tv_rank, false);
                break;
            case 2:
                helper.setImageResource(R.id.iv_rank, R.mipmap.two);
                helper.setGone(R.id.iv_rank, true);//显示着
                helper.setImageResource(R.id.iv_rank_bg, R.mipmap.sort_two);
                helper.setVisible(R.id.iv_rank_bg, true);
                helper.setGone(R.id.tv_rank, false);
                break;
            case 3:
                helper.setImageResource(R.id.iv_rank, R.mipmap.three);
                helper.setGone(R.id.iv_rank, true);//显示着
                helper.setImageResource(R.id.iv_rank_bg, R.mipmap.sort_three);
                helper.setVisible(R.id.iv_rank_bg, true);
                helper.setGone(R.id.tv_rank, false);
                break;
            default:
                helper.setGone(R.id.iv_rank, false);//隐藏着
                helper.setGone(R.id.tv_rank, true);
                helper.setVisible(R.id.iv_rank_bg, false);
                // Concatenating with an empty string turns the int rank into text, so the number
                // itself is displayed.
                helper.setText(R.id.tv_rank, item.getRank() + "");
                break;
        }
        // The avatar uses loadHeadImage here, while the nested ranking rows use loadRankHeadImage.
        GlideHelper.loadHeadImage(context,item.getHeadImgUrl(), (ImageView) helper.itemView.findViewById(R.id.iv_guest));
        helper.setText(R.id.tv_name,item.getNickname());//姓名
        helper.setText(R.id.tv_dep,item.getOrgan());//部门
        helper.setText(R.id.tv_guest,item.getCustomers()+"");//获客数
    }
}
