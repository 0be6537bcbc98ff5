/*
 * Binds a list of the user's own comments: author name and avatar, time, text, agree count, tag
 * strip, image grid, and a pair of checkboxes that switch the comment between public and not
 * public. The two boxes are kept opposite each other. Either click flips its partner, then calls
 * setCommentStatus with the public box's state. That method reports the change to the server and,
 * on success, writes it into the row's bean. convert reads the bean's isOpen on each bind, so the
 * boxes and the bean agree once a request has succeeded or the detail link has been tapped.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.minenew.PersonalComDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalPicAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.PersonalCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.TheBaseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * Uses the library BaseQuickAdapter with a layout id passed in, unlike the adapters in this
 * package that take a Context and name their layout in getLayoutId.
 */
public class PersonalCommentListAdapter extends BaseQuickAdapter<PersonalCommentBean.Data, BaseViewHolder> {

    /**
     * Stores the caller's Context for image loading, the nested adapters and starting the detail
     * page.
     */
    public Context context;


    public PersonalCommentListAdapter(Context context, int layoutResId, @Nullable List<PersonalCommentBean.Data> data) {
        super(layoutResId, data);

        this.context = context;
    }


    /**
     * Sends the new visibility to the server. The UI has already been switched before this call.
     * On a non-200 code only a toast is shown and the checkboxes are not rolled back. A network
     * failure shows a message and puts the checkboxes back. On code 200 the bean takes the new
     * visibility, so a rebind of the row shows it.
     */
    public void setCommentStatus(String id, boolean isPublic, PersonalCommentBean.Data data, CheckBox cb, CheckBox cbShowPublic) {
        HttpUtil.getInstance().getServiceApi()
                .setAppraisalOpen(id, isPublic)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<TheBaseBean>() {
                    @Override
                    public void onNext(TheBaseBean second) {
                        if (second.getCode() != 200) {
                            ToastShow.show(second.getMessage());
                        } else {
                            data.setOpen(isPublic);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isPublic is the value the click tried to set, and cb is the inverse box,
                        // so this puts both back. For example, a failed switch to public (isPublic
                        // true) leaves cb checked and cbShowPublic unchecked, which is the private
                        // state the row had before.
                        cb.setChecked(isPublic);
                        cbShowPublic.setChecked(!isPublic);
                        ToastShow.show("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void convert(BaseViewHolder holder, final PersonalCommentBean.Data data) {

        if (data.getFromUser() != null) {
            // Name falls back to nickname, then to an empty string. If fromUser is null, the
            // name and icon are cleared.
            holder.setText(R.id.name, !TextUtils.isEmpty(data.getFromUser().getName()) ? data.getFromUser().getName() : !TextUtils.isEmpty(data.getFromUser().getNickname()) ? data.getFromUser().getNickname() : "");
        } else {
            holder.setText(R.id.name, "");
        }
        holder.setText(R.id.time, data.getShortCreatedTime());
        holder.setText(R.id.content, data.getContent());
        holder.setText(R.id.tvPraise, data.getAgrreNum() + "赞同");
        if (data.getFromUser() != null) {

            GlideHelper.loadImage(context, data.getFromUser().getAvatar(), holder.getView(R.id.icon));
        } else {
            ((ImageView) holder.getView(R.id.icon)).setImageDrawable(null);
        }
        // A fresh horizontal LayoutManager and TabsAdapter are set on every bind, so a recycled
        // row shows only this comment's tags. Null or empty tags hide the strip.
        if (data.getTag() != null && data.getTag().size() > 0) {
            holder.getView(R.id.rv_productTabs).setVisibility(View.VISIBLE);
            RecyclerView rv_switch = holder.getView(R.id.rv_productTabs);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rv_switch.setLayoutManager(linearLayoutManager);
            TabsAdapter adr = new TabsAdapter(context, data.getTag());
            rv_switch.setAdapter(adr);
        } else {
            holder.getView(R.id.rv_productTabs).setVisibility(View.GONE);
        }
        // cb checked means not open, and cbShowPublic checked means open. The bean's isOpen sets
        // both here, overwriting whatever a recycled row held.
        final CheckBox cb = holder.getView(R.id.cb_isOpen);
        final CheckBox cbShowPublic = holder.getView(R.id.cb_isShowPublic);
        if (data.isOpen()) {
            cb.setChecked(false);
            cbShowPublic.setChecked(true);
        } else {
            cb.setChecked(true);
            cbShowPublic.setChecked(false);
        }

        // When this runs, the tap has already toggled cb, so the handler only sets the partner to
        // its opposite and sends the public box's state. Example: an open row (cb off, public on)
        // tapped on cb becomes cb on, public off, and sends isPublic false.
        cb.setOnClickListener(v -> {
            if (cb.isChecked()) {
                cbShowPublic.setChecked(false);
            } else {
                cbShowPublic.setChecked(true);
            }
            setCommentStatus(data.getSid(), cbShowPublic.isChecked(), data, cb, cbShowPublic);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Mirror of the cb handler: the tap has already toggled cbShowPublic, cb is set to its
        // opposite, and cbShowPublic's new state is sent as isPublic.
        cbShowPublic.setOnClickListener(v -> {
            if (cbShowPublic.isChecked()) {
                cb.setChecked(false);
            } else {
                cb.setChecked(true);
            }
            setCommentStatus(data.getSid(), cbShowPublic.isChecked(), data, cb, cbShowPublic);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The bean follows the checkboxes once the server took the change (setCommentStatus);
                // this also sets it from cbShowPublic before the detail page is opened.
                data.setOpen(cbShowPublic.isChecked());
                PersonalComDetailActivity.start(context, data);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Images show in a three-column grid, and a new PersonalPicAdapter is built on each bind
        // from this comment's image list.
        PersonalPicAdapter adapter = new PersonalPicAdapter(context, data.getImages(), 1);
        RecyclerView rvPic = holder.getView(R.id.rv_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvPic.setLayoutManager(gridLayoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(9, 5);
        // Views are recycled, so the spacing decoration is attached only on the first bind; adding
        // it on every bind would stack the spacing. The decoration built on later binds is not
        // used.
        if (rvPic.getItemDecorationCount() == 0) {
            rvPic.addItemDecoration(itemDecoration);
        }
        rvPic.setAdapter(adapter);
    }
}
