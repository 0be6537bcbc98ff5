/*
 * Lists either the people an author follows or the people following that author, with
 * attentionType deciding which. launch packs the type, user id and cloud user id into the intent.
 * initViews reads them back and sets the title, and createPresenter hands all three to the
 * presenter that loads the list.
 */
package com.pribenix.taipinghuihui.ui.home.cms.author;

import android.content.Context;
import android.content.Intent;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.AuthorAttentionAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.AuthorAttentionPresenter;

/**
 * 作者关注的人 / 关注作者的人
 */
public class AuthorAttentionActivity extends BaseListActivity {

    private String userId;
    private int cloudUserId;
    /**
     * 1 selects the followers list; any other value selects the followed list, including the
     * default 0 used when the extra is absent.
     */
    private int attentionType = 0;

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static void launch(Context ctx, int attentionType, String userId, int cloudUserId) {
        Intent intent = new Intent(ctx, AuthorAttentionActivity.class);
        intent.putExtra("attentionType", attentionType);
        intent.putExtra("userId", userId);
        intent.putExtra("cloudUserId", cloudUserId);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_attention;
    }

    @Override
    public void initViews() {
        attentionType = getIntent().getIntExtra("attentionType", attentionType);
        userId = getIntent().getStringExtra("userId");
        // A missing extra yields 0 here, and a missing userId extra leaves userId null.
        cloudUserId = getIntent().getIntExtra("cloudUserId", 0);
        // The title comes from attentionType, which is read here before createPresenter uses it.
        showTitle(attentionType==1?"关注TA的":"TA关注的");
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new AuthorAttentionAdapter(this);
    }

    @Override
    public BaseListActivityPresenter createPresenter() {
        return new AuthorAttentionPresenter(this, userId, attentionType, cloudUserId);
    }

}
