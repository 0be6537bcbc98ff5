/*
 * Binds the list of followed authors. Item type 1 uses the attention row with avatar, name and
 * signature. Every other type uses the shared empty-state layout with its own icon and hint.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class AuthorAttentionAdapter extends BaseMultiItemQuickAdapter<AuthorAttentionBean> {
    @Override
    public void initItemTypes() {
        // These codes must match convert: 1 is an author row and 0 is the empty row.
        addItemType(1, R.layout.item_attention);
        addItemType(0, R.layout.empty_common_home);
    }

    @Override
    public void convert(BaseViewHolder holder, AuthorAttentionBean bean) {
        if (1 == bean.getItemType()) {
            bindAttention(holder, bean);
        } else {
            bindEmpty(holder);
        }

    }

    public final void bindEmpty(BaseViewHolder holder) {
        // The icon is made visible here rather than relying on the state of the shared empty
        // layout.
        holder.setVisible(R.id.empty_common_home_icon, true);
        holder.setText(R.id.empty_common_home_icon, "\ue6d2");
        holder.setText(R.id.empty_common_home_hint, "暂时没有关注的人喔");

    }

    public final void bindAttention(BaseViewHolder holder, AuthorAttentionBean bean) {
        GlideHelper.loadAvatar(mContext, bean.getUserImg(), holder.getView(R.id.item_iv_head));
        holder.setText(R.id.item_tv_name, bean.getUsername());
        // A null or empty signature is shown as an empty string, so a recycled row is cleared
        // instead of being given null.
        holder.setText(R.id.item_tv_des, TextUtils.isEmpty(bean.getUserSignature()) ? "" : bean.getUserSignature());

    }

    /**
     * Passes null to the base. The public constructor is the one that supplies a context.
     */
    protected AuthorAttentionAdapter() {
        super(null);
    }

    public AuthorAttentionAdapter(Context context) {
        super(context);
    }
}
