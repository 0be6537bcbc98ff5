/*
 * Shows author search results: items of type 1 become rows with an avatar, a name and a summary
 * line, and any other type becomes a no-results message. Tapping a row opens that author's page,
 * with the user id passed as a string.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.author.AuthorMoreActivity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class AuthorResultAdapter extends BaseMultiItemQuickAdapter<AuthorBean> {

    public AuthorResultAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected void attachItemType() {
        addItemType(1, R.layout.adapter_author_result);
        addItemType(0, R.layout.adapter_no_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuthorBean item) {
        if (item.getItemType() == 1) {
            dealSuccess(helper, item);
        } else {
            dealFailure(helper);
        }
    }

    private void dealSuccess(BaseViewHolder helper, final AuthorBean item) {
        GlideHelper.loadPicWithAvator(mContext, item.getUserImg(), helper.getView(R.id.civ));
        helper.setText(R.id.tv_name, item.getUsername());
        // The summary line is built by createDes from the article and follower counts.
        helper.setText(R.id.tv_sign, createDes(item));

        // The listener is attached to the whole row and set again on every bind, so a recycled row
        // always opens the author it was last bound to.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthorMoreActivity.launch(mContext, item.getUserId() + "");
            }
        });

    }

    /**
     * Either count is skipped when it is null or empty. For counts "12" and "5" the result is
     * "写了12篇文章 5人关注Ta"; with only the first count it keeps a trailing space; with neither it is an
     * empty string.
     */
    private String createDes(AuthorBean authorBean) {
        StringBuilder signBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(authorBean.getContentConut())) {
            signBuilder.append("写了" + authorBean.getContentConut() + "篇文章 ");
        }
        if (!TextUtils.isEmpty(authorBean.getSubscription())) {
            signBuilder.append(authorBean.getSubscription() + "人关注Ta");
        }
        return signBuilder.toString();
    }

    private void dealFailure(BaseViewHolder helper) {
        helper.setText(R.id.tv_net_error_icon, "\ue6c6");
        helper.setText(R.id.tv_net_error, "没有搜索到相关作者\n您可以试试换下搜索词");
    }
}
