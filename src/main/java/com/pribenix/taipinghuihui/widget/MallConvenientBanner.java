package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * The mall's image banner: pages of image paths turned on a timer; setCanTurn decides whether a
 * touch pauses and resumes the turning.
 */
public class MallConvenientBanner extends ConvenientBanner<String> {

    public MallConvenientBanner(Context context) {
        super(context);
    }

    public MallConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<String> getmDatas() {
        return mDatas;
    }

    public void setCanTurn(boolean canTurn) {
        this.canTurn = canTurn;
    }

    public MallConvenientBanner setAdapter(CBViewHolderCreator holderCreator, List<String> datas) {
        setPages(holderCreator, datas);
        return this;
    }

    public MallConvenientBanner setIndicatorAlign(PageIndicatorAlign align) {
        setPageIndicatorAlign(align);
        return this;
    }
}
