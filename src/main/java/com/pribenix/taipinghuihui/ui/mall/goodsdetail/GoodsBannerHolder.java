/*
 * Supplies one page of the product detail banner carousel: each page is an image loaded from a
 * string URL. The banner library calls createView to inflate the page and then UpdateUI with that
 * page's data, so createView must run first, because UpdateUI draws into the ImageView that
 * createView stored.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

/**
 * 商品详情 banner
 */

public class GoodsBannerHolder implements Holder<String> {

    /**
     * Both fields are filled by createView and belong to this holder's single page.
     */
    private View rootview;
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the banner container supplies the layout params when it
        // attaches the view.
        rootview = inflater.inflate(R.layout.goods_banner_image,null);
        imageView = rootview.findViewById(R.id.iv_banner);
        return rootview;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Logl.e("商品banner在打印："+data);
        // Logs the URL, then has Glide scale the image to fit centered inside the stored
        // ImageView.
        GlideHelper.loadListPicFitCenter(context,data,imageView);
    }

}
