/*
 * Binds each AuthorBean to an item_more_author row with nickname, introduction and avatar, plus a
 * follow button whose click is only reported to the analytics tracker.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class MoreAuthorAdapter extends BaseQuickAdapter<SearchBeanRoot.AuthorBean> {
    public MoreAuthorAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_more_author;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchBeanRoot.AuthorBean authorBean) {
        holder.setText(R.id.tv_author_name, authorBean.nick_name);
        // With a null intro the text is cleared, so a reused row does not keep the previous author's
        // introduction.
        if (authorBean.intro!=null)
        holder.setText(R.id.tv_author_introduction,""+authorBean.intro);
        else
        holder.setText(R.id.tv_author_introduction,"");
        // The avatar value goes to GlideHelper.loadAvatar as it is, without the
        // UrlUtils.withBaseUrl step that the article rows use.
        GlideHelper.loadAvatar(mContext, authorBean.avatar, holder.getView(R.id.iv_author_icon));
        holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {

            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The handler only passes the clicked view to the tracker, and no follow request
                // is made here.
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
