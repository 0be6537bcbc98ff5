/*
 * Shows one of the user's comments in detail and lets the user switch it between public and
 * private. start or startWithShow packs the comment and a display flag into a nested "bundle"
 * extra. initView unpacks them, fills in the author, text, tags and image grid, and mirrors the
 * comment's open state onto two check boxes. Each box click keeps the pair opposite and sends the
 * new state through updateVisibility, whose error handler reverts the boxes.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.TabsAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.PersonalCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.TheBaseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.net.observer.ToastErrorObserver;

public class PersonalComDetailActivity extends BaseCommActivity {

    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.ry_tabs)
    public RecyclerView ryTabs;
    @BindView(R.id.cb_no_public)
    public CheckBox cbNoPublic;
    @BindView(R.id.cb_public)
    public CheckBox cbPublic;
    @BindView(R.id.tv_agree)
    public TextView tvAgree;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.cv_head)
    public CircleImageView cvHead;
    @BindView(R.id.ll_show)
    public LinearLayout llShow;
    /**
     * Comment read from the intent in initView; its sid identifies the comment in visibility
     * requests.
     */
    public PersonalCommentBean.Data commentData;

    /**
     * True hides llShow. It comes from the isShow extra, which start never sets, so a launch
     * through start leaves llShow visible.
     */
    public boolean showMode = false;//显示模式

    @Override
    public Object getLayout() {
        return R.layout.activity_personal_com_detail;
    }

    @Override
    public void initView() {
        setPageTitle("评论详情");
        // Both start methods put the extras inside this nested bundle; an intent without it gives
        // a null bundle here, which the reads below cannot handle.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        frameLayout.setVisibility(View.VISIBLE);
        commentData = (PersonalCommentBean.Data) bundle.getSerializable("data");

        showMode = bundle.getBoolean("isShow");
        if (showMode) {
            llShow.setVisibility(View.GONE);
        } else {
            llShow.setVisibility(View.VISIBLE);
        }

        tvTime.setText(commentData.getShortCreatedTime());
        tvContent.setText(commentData.getContent());
        tvAgree.setText(commentData.getAgrreNum() + "赞同");
        // The author name falls back from name to nickname to an empty string, and the avatar is
        // loaded only when an author is present.
        if (commentData.getFromUser() != null) {
            String name = "";
            if (!TextUtils.isEmpty(commentData.getFromUser().getName())) {
                name = commentData.getFromUser().getName();
            } else if (!TextUtils.isEmpty(commentData.getFromUser().getNickname())) {
                name = commentData.getFromUser().getNickname();
            }
            tvName.setText(name);
            GlideHelper.loadIfActivityAlive(this, commentData.getFromUser().getAvatar(), cvHead);
        }

        // Tags appear as a horizontal row only when the list is non-empty; a null or empty list
        // hides the row.
        if (commentData.getTag() != null && commentData.getTag().size() > 0) {
            ryTabs.setVisibility(View.VISIBLE);
            ryTabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            TabsAdapter adapter = new TabsAdapter(this, commentData.getTag());
            ryTabs.setAdapter(adapter);
        } else {
            ryTabs.setVisibility(View.GONE);
        }
        // The two boxes start as opposites: an open comment checks cbPublic, a private one checks
        // cbNoPublic.
        if (commentData.isOpen()) {
            cbNoPublic.setChecked(false);
            cbPublic.setChecked(true);
        } else {
            cbNoPublic.setChecked(true);
            cbPublic.setChecked(false);

        }


        // A CheckBox has already toggled itself when its click listener runs, so the other box is
        // set to the opposite; for example, unchecking cbNoPublic checks cbPublic. The request
        // always carries cbPublic's resulting state, so clicking an already checked box also flips
        // the comment's visibility.
        cbNoPublic.setOnClickListener(v -> {
            if (cbNoPublic.isChecked()) {//隐私
                cbPublic.setChecked(false);
            } else {
                cbPublic.setChecked(true);
            }
            updateVisibility(commentData.getSid(), cbPublic.isChecked());
            //第三方统计【自动埋点】
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Mirror of the listener above with the roles swapped; both send cbPublic's resulting
        // state.
        cbPublic.setOnClickListener(v -> {
            if (cbPublic.isChecked()) {//公开
                cbNoPublic.setChecked(false);
            } else {
                cbNoPublic.setChecked(true);
            }
            updateVisibility(commentData.getSid(), cbPublic.isChecked());
            //第三方统计【自动埋点】
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });


        // Images show in a three-column grid. The spacing decoration is added only when the list
        // has none, so it is not stacked if initView runs again on the same view.
        PersonalPicAdapter personalPicAdapter = new PersonalPicAdapter(this, commentData.getImages(), 1);
        RecyclerView myRv = findViewById(R.id.ry_pics);
        myRv.setLayoutManager(new GridLayoutManager(this, 3));
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
        if (myRv.getItemDecorationCount() == 0) {
            myRv.addItemDecoration(decoration);
        }
        myRv.setAdapter(personalPicAdapter);

    }

    /**
     * Opens the detail without the isShow flag, which then reads as false and leaves llShow
     * visible.
     */
    public static void start(Context context, PersonalCommentBean.Data data) {

        Intent intent = new Intent(context, PersonalComDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes isShow, which initView uses to hide llShow when it is true.
     */
    public static void startWithShow(Context context, PersonalCommentBean.Data data, boolean isShow) {

        Intent intent = new Intent(context, PersonalComDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isShow", isShow);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    /**
     * The visibility change is sent without waiting for a result; a network error shows a message
     * and puts the check boxes back, and a non-200 reply shows its message without reverting them.
     */
    public void updateVisibility(String sid, boolean open) {
        HttpUtil.getInstance().getServiceApi().setAppraisalOpen(sid, open).compose(RxUtils.<TheBaseBean>ioToMain()).subscribe(new ToastErrorObserver<TheBaseBean>() {
            @Override
            public void onError(Throwable e) {
                // Restores the boxes to their state before the click: a failed request to make the
                // comment public (open true) leaves cbPublic unchecked and cbNoPublic checked.
                cbPublic.setChecked(!open);
                cbNoPublic.setChecked(open);
                ToastShow.show("网络异常，请稍后重试");
            }

            @Override
            public void onNext(TheBaseBean theRequestBean) {

                if (theRequestBean.getCode() != 200) {
                    ToastShow.show(theRequestBean.getMessage());
                }
            }
        });
    }
}
