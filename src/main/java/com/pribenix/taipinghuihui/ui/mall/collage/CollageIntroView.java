/*
 * Inflates the group-buy explanation footer into a container and, through its generated binding,
 * opens the explanation web page when the link is tapped.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;

/**
 * 拼团说明View
 *
 */
public class CollageIntroView {
  public View rootView;
  public Context context;

  public CollageIntroView(Context context, ViewGroup container) {
    this.context = context;
    // With a container given, inflate attaches the layout to it and returns the container, so
    // rootView is the container and binding searches it.
    rootView = LayoutInflater.from(context).inflate(R.layout.item_collage_intro_bottom, container);
    ButterKnife.bind(this, rootView);
  }

  @OnClick(R.id.collage_intro)
  public void collageIntro() {
    // Joins the app's web base URL, the pintuan-explain path and the app's channel tag; the page
    // opens titled 拼团说明.
    String url =
        TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "pintuan-explain/?channel=" + AppConfig.appTag;
    WebViewActivity.startWebView(context, url, "拼团说明");
  }
}
