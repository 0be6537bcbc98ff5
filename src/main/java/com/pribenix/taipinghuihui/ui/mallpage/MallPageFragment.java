/*
 * Shows one banner advertisement as a full fragment. The image comes from the banner bean passed
 * in the arguments, and tapping it navigates to that banner's destination and reports the click to
 * analytics.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.NavigatorUtils;

public class MallPageFragment extends RxFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_page, container, false);
        //取出banner广告项bean
        Bundle bundle = getArguments();
        // Both the image path and the click destination come from this bean, which must be present
        // in the arguments under "banner_bean".
        HomePageBeanRoot.DataBean.BannerBean.BannersBean bannersBean = bundle.getParcelable("banner_bean");
        ImageView imageView = view.findViewById(R.id.banner_imageview);
        GlideHelper.loadWithNullPlaceholder(getContext(),bannersBean.imagePath,imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // 跳转到指定页面
                NavigatorUtils.handleHomeBanner(getContext(),bannersBean);
                // Tracking runs after navigation and receives the clicked view. The context passed
                // to navigation is read at click time through getContext.
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }
}
