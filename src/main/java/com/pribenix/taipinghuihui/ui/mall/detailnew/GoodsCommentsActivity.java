package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsCommentsFragment;

/**
 * 商品评价列表: the full comment list of one goods item, opened from the goods detail screen. The
 * list itself is GoodsCommentsFragment, which reads the goods sid from its arguments.
 */
public class GoodsCommentsActivity extends BaseActivity {

    public static void start(Context context, String goodsSid) {
        Intent intent = new Intent(context, GoodsCommentsActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, GoodsCommentsFragment.newInstance(getIntent().getStringExtra("goods_sid")))
                    .commit();
        }
    }
}
