/*
 * Shows a finished share link passed under "key_link" and copies it to the clipboard as soon as
 * the view is built. The confirm button copies it again and confirms with a toast, while
 * share-more and hide only dismiss the dialog.
 */
package com.pribenix.taipinghuihui.apshare;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

import app.util.SignUtils;
import app.util.ToastUtil2;

public class DialogShareVideo3 extends BaseDialogFragment implements DialogInterface.OnDismissListener {

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_dialog_share_video3;
    }

    @Override
    public void initView(View view) {

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnDismissListener(this);

        // Without arguments the title keeps its layout text and confirm gets no click handler.
        if (getArguments() != null) {
            String url = getArguments().getString("key_link");

            ((TextView)view.findViewById(R.id.public_dialog_title)).setText(url);

            // The first copy is silent; only the confirm button shows the copied toast.
            SignUtils.copyTextWithContext(requireActivity(), url);
            view.findViewById(R.id.public_dialog_confirm).setOnClickListener(v -> {
                SignUtils.copyTextWithContext(requireActivity(), url);
                ToastUtil2.showToastText("复制成功");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }

        view.findViewById(R.id.video_link_share_more).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.hide_dialog).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The key must match the one read in initView; DialogShareVideo passes the link from a SUCCESS
     * response.
     */
    public static DialogShareVideo3 newInstance(String link) {
        DialogShareVideo3 dialog = new DialogShareVideo3();
        Bundle bundle = new Bundle();
        bundle.putString("key_link", link);
        dialog.setArguments(bundle);
        return dialog;
    }
}
