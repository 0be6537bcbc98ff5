/*
 * Binds comments from other users. Each row shows the author's name and avatar, a short created
 * time, the content, an optional horizontal tag strip, an agree count and up to three photos in a
 * three-column grid. Tapping the content area opens the comment detail screen with its show flag
 * set to true. Each bind builds new inner adapters, and recycled rows are reset by clearing the
 * name, the avatar and the tag strip when their data is absent.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.minenew.PersonalComDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalPicAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.PersonalCommentBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalCommentAdapter extends BaseQuickAdapter<PersonalCommentBean.Data, BaseViewHolder>{

    public Context context;
    public List<PersonalCommentBean.Data> data;
    public PersonalCommentAdapter(Context context, int layoutResId, @Nullable List<PersonalCommentBean.Data> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    public void setData(List<PersonalCommentBean.Data> data){
        this.data = data;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalCommentBean.Data item) {

        // The name prefers name, then nickname, then empty text; with no fromUser the name and
        // avatar are cleared.
        if (item.getFromUser() != null){
            helper.setText(R.id.tv_tousername, !TextUtils.isEmpty(item.getFromUser().getName()) ? item.getFromUser().getName() : !TextUtils.isEmpty(item.getFromUser().getNickname()) ? item.getFromUser().getNickname() : "");
        } else {
            helper.setText(R.id.tv_tousername, "");
        }
        helper.setText(R.id.tvtime, item.getShortCreatedTime());
        helper.setText(R.id.tvcontent, item.getContent());

        // The tag strip shows only for a non-empty tag list. Its layout manager and adapter are
        // made new on each bind, and nested scrolling is turned off so the strip does not take
        // part in the outer list's scrolling.
        if(item.getTag() != null && item.getTag().size() > 0){
            helper.getView(R.id.rv_item_category).setVisibility(View.VISIBLE);
            RecyclerView categoryRV = helper.getView(R.id.rv_item_category);
            categoryRV.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            categoryRV.setLayoutManager(layoutManager);
            TabsAdapter tabsAdapter = new TabsAdapter(context, item.getTag());
            categoryRV.setAdapter(tabsAdapter);
        }else{
            helper.getView(R.id.rv_item_category).setVisibility(View.GONE);
        }
        // The agree count comes first, followed by the label; for example, 12 shows as "12赞同".
        helper.setText(R.id.tvreply, item.getAgrreNum()+"赞同");

        if(item.getFromUser() != null){
            // When there is no author, the image is cleared instead, so a recycled row cannot keep
            // another author's avatar.
            GlideHelper.loadIfActivityAlive(context,item.getFromUser().getAvatar(),helper.getView(R.id.img_userphoto));
        } else {
            ((ImageView)helper.getView(R.id.img_userphoto)).setImageDrawable(null);
        }

        // The image paths are copied into a new list, so the grid never holds the record's own
        // list.
        ArrayList<String> imagePath = new ArrayList<>();
        if(item.getImages() != null){
            // Caps the grid at three photos: with 5 images, subList(0, 3) copies the first three.
            // A null image list leaves the copy empty, so the grid shows nothing.
            if (item.getImages().size() > 3) {
                imagePath.addAll(item.getImages().subList(0, 3));
            } else {
                imagePath.addAll(item.getImages());
            }
        }

        helper.getView(R.id.llayout_content).setOnClickListener(v -> {
            // The whole record is handed to the detail screen together with the true show flag.
            PersonalComDetailActivity.startWithShow(context,item,true);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        PersonalPicAdapter adapter = new PersonalPicAdapter(context, imagePath, 2);
        RecyclerView photoRV = helper.getView(R.id.rv_comment_photo);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        photoRV.setLayoutManager(gridLayoutManager);

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5, 5);

        // Decorations pile up on a reused view, so one is added only when none is present; without
        // this check the spacing would grow with every bind. The decoration built above is left
        // unused when one already exists.
        if(photoRV.getItemDecorationCount() == 0){
            photoRV.addItemDecoration(spacesItemDecoration);
        }

        // The adapter is set last, after the layout manager and the spacing are in place.
        photoRV.setAdapter(adapter);
    }
}
