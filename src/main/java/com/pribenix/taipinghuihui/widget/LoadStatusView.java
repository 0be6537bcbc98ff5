/*
 * An empty or status view inflated from the empty_view layout. It shows a word, a message and a
 * background color, which can be set in the constructor or changed later. The fields are found by
 * the initView override.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.BaseInflateView;

public class LoadStatusView extends BaseInflateView {

    private LinearLayout emptyView;
    private TextView emptyImage;
    private TextView emptyViewTv;
    private Context context;


    public LoadStatusView(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * This constructor uses the fields right after super(context), so it requires initView to have
     * run inside that call. color is a color resource id, resolved with ContextCompat.getColor.
     */
    public LoadStatusView(Context context, String word, String message, int color) {
        super(context);
        this.context=context;
        emptyView.setBackgroundColor(ContextCompat.getColor(context,color));
        emptyImage.setText(word);
        emptyViewTv.setText(message);
    }


    @Override
    public void initView() {
        emptyView = getRootView().findViewById(R.id.empty_view);
        emptyImage = getRootView().findViewById(R.id.empty_image);
        emptyViewTv = getRootView().findViewById(R.id.empty_view_tv);
    }

    /**
     * Takes a color resource id, not an ARGB value. It is resolved through the context saved by
     * the constructor.
     */
    public void setBackgroundColor(int color){
        emptyView.setBackgroundColor(ContextCompat.getColor(context,color));
    }

    public void setEmptyImage(String word){
        emptyImage.setText(word);

    }

    public void setEmptyViewTv(String message){
        emptyViewTv.setText(message);
    }


    @Override
    public int getLayout() {
        return R.layout.empty_view;
    }
}
