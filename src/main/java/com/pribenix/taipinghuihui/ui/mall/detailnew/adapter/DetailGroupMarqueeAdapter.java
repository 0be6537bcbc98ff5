/*
 * Builds the scrolling items of the goods detail page's group-buy marquee, where each item is a
 * list of open teams drawn by a fresh CollageMemberNewAdapter. A tap on a team opens the shared
 * BottomDialogHelper dialog, and a team's expiry closes it and has the activity reload its
 * members. The dialog's join action comes back through onJoinClickListener to the activity's
 * shareGroupBuying. Both paths cast the context to GoodsDetailNewActivity, so this adapter must be
 * built with that activity.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.MemberGroupingBean;

import app.util.ToastUtil2;

import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

public class DetailGroupMarqueeAdapter extends BaseMarqueeAdapter<RelativeLayout, MemberGroupingBean> implements BottomDialogHelper.OnJoinClickListener {
    public LayoutInflater inflater = null;

    public DetailGroupMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RelativeLayout generateMarqueeItemView(MemberGroupingBean data, int position) {
        // A new view, RecyclerView and member adapter are made for every marquee item, so no team
        // list is shared between items.
        RelativeLayout relativeLayout=(RelativeLayout) inflater.inflate(R.layout.adapter_item_group_list,null);
        RecyclerView  rv = relativeLayout.findViewById(R.id.rv_detail_group);
        CollageMemberNewAdapter collageMemberAdapter = new CollageMemberNewAdapter(mContext);
        //设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        //设置Adapter
        rv.setAdapter(collageMemberAdapter);
        collageMemberAdapter.setDatas(data.getMemberGrouping());



        collageMemberAdapter.setOnItemClickListener(new CollageMemberNewAdapter.OnitemClickListener() {
            @Override
            public void onItemClickListener(CollageMemberEntity.Member data, long time) {
                if (data != null && data.getUsers() != null) {
                    // BottomDialogHelper is a single shared instance, so each tap overwrites its
                    // context, member, start time and listener before the dialog is shown.
                    BottomDialogHelper bottomDialogHelper = BottomDialogHelper.getInstance();
                    bottomDialogHelper.setContext(mContext);
                    bottomDialogHelper.setMember(data);
                    bottomDialogHelper.setStartTime(time);
                    bottomDialogHelper.setJoinClickListener(DetailGroupMarqueeAdapter.this);
                    bottomDialogHelper.showCollageDialog();
                } else {
                    // A member with no users list gets a toast instead of a dialog.
                    ToastUtil2.showToastText("信息不足");
                }
            }

            @Override
            public void invitationIntoGroup() {
            }

            @Override
            public void updateMember() {
                // The dialog is dismissed first, then the activity reloads the team lists.
                BottomDialogHelper.getInstance().dismissDialog();
                ((GoodsDetailNewActivity) mContext).loadGroupMembers();
            }
        });
        return relativeLayout;
    }

    @Override
    public void onJoinClickListener(String data, boolean hasOpen, int orderId, CollageMemberEntity.Member member) {
        // Forwards the join result unchanged to the activity.
        if (null != mContext) {
            ((GoodsDetailNewActivity) mContext).shareGroupBuying(data, hasOpen, orderId, member);
        }
    }
}
