/*
 * A Tab whose content is an inflated layout holding an image and a hint icon text. The constructor
 * reads the isgo attribute of the tabtext styleable to decide whether the hint stays, then hands
 * the inflated view to the Tab base through setView. setImge loads a File or a String source into
 * the image through the BitmapUtils cache.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.base.Tab;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.util.BitmapUtils;

import java.io.File;

public class ImageTab extends Tab {
    public ImageView imageView;
    public YanweiTextView tipText;

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * This only hides the hint: true leaves the current visibility unchanged, so a hidden hint is
     * not shown again.
     */
    public void setIcGo(boolean value) {
        if (!value)
            tipText.setVisibility(GONE);
    }

    /**
     * Any other type, null included, loads nothing but still triggers the redraw.
     */
    public void setImge(Object object) {
        if (object instanceof File) {
            BitmapUtils.getCache().loadImage(context, imageView, ((File) object));
        } else if (object instanceof String) {
            BitmapUtils.getCache().loadImage(context, imageView, (String) object);
        }
        invalidate();
    }

    public ImageTab(Context context) {
        this(context, null);
    }

    public ImageTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_tab_layout, null);
        tipText = view.findViewById(R.id.ic_go);
        imageView = view.findViewById(R.id.iv_header);
        tipText.setText("\ue637");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tabtext);
        // isgo controls the hint. It defaults to showing the hint, and false hides it.
        this.setIcGo(typedArray.getBoolean(R.styleable.tabtext_isgo, true));
        this.setView(view);
        typedArray.recycle();
    }
}
