/*
 * Lists ordered products for review, one card per product. Each bind loads the image and title and
 * resets four rating labels to the top-rating text. It then wires each rating bar to rewrite its
 * own label as the user rates, and sets the content hint from tips. A shared touch listener lets
 * the content box take drags away from the enclosing scroll. Child clicks on the upload view are
 * routed to this adapter, which records the row position for the caller.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.UploadFileViewNew;
import com.pribenix.taipinghuihui.widget.RatingBar;

import app.ui.input.EmojiInputFilter;

import java.util.List;

public class WriteCommentAdapter extends BaseQuickAdapter<SpusBean, WriteCommentAdapter.ViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Context used for image loading and for the emoji filter.
     */
    public Context context;
    public String tips;
    /**
     * Reference to the list given to the constructor; may be null.
     */
    public List<SpusBean> datas;
    //点击的位置
    public int currentPosition;

    public WriteCommentAdapter(Context context, @Nullable List<SpusBean> data) {
        super(R.layout.item_write_comment, data);
        this.context = context;
        this.datas = data;
    }

    /**
     * Only records the position; this takes effect once the adapter is registered as a child-click
     * listener, and the upload view is the only child registered in convert.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        currentPosition = position;
    }

    /**
     * Call before rows are bound; rows already bound keep their old hint until they are rebound.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public void convert(final ViewHolder helper, SpusBean item) {

        GlideHelper.loadThumbnail360(context,
                item.getImagePath(), helper.getView(R.id.iv_goods_pic));

        helper.setText(R.id.tv_goods_title, item.getTitle());

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Makes taps on the upload view reach the child-click listener, which is how
        // currentPosition gets updated.
        helper.addOnClickListener(R.id.uploadFileView);
        helper.getView(R.id.et_content).setOnTouchListener(onTouchListener);

        // The top separator is hidden only on the first card: position 0 hides it, and position 1
        // and later show it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.topLine).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.topLine, true);
        }

        // Labels are reset on every bind because holders are recycled; otherwise a card could show
        // a label left over from another product.
        defalutRatingText(helper);
        //设置评分监听器
        ratingBar.setOnRatingChangeListener(
                new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        // The float rating is truncated: 4.5 becomes 4 and shows the rating-4
                        // label, while 0 falls into the default branch and leaves the label
                        // unchanged.
                        setRatingText(helper, (int) ratingCount, R.id.tv_atitude);
                    }
                });

        RatingBar ratingBaoZhuang = helper.getView(R.id.rb_baozhuang);
        ratingBaoZhuang.setOnRatingChangeListener(
                new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        setRatingText(helper, (int) ratingCount, R.id.tv_baozhuang);
                    }
                });

        RatingBar ratingFaHuo = helper.getView(R.id.rb_fahuo);
        ratingFaHuo.setOnRatingChangeListener(
                new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        setRatingText(helper, (int) ratingCount, R.id.tv_fahuo);
                    }
                });

        RatingBar ratingZiXun = helper.getView(R.id.rb_zixun);
        ratingZiXun.setOnRatingChangeListener(
                new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        setRatingText(helper, (int) ratingCount, R.id.tv_zixun);
                    }
                });

        EditText et = helper.getView(R.id.et_content);
        // The hint is set only for non-empty tips; otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(tips)) {
            et.setHint(tips);
        }
        // Typed text is filtered by EmojiInputFilter, which acts as a text watcher on the box.
        et.addTextChangedListener(new EmojiInputFilter(context));
    }

    /**
     * Shared by all rows. On press, the content box asks its ancestors not to intercept, so a drag
     * scrolls its text rather than the list; on release, it hands interception back. Returning
     * false lets the box still handle the touch for focus and the cursor.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    /**
     * The default state matches a full rating: the top label, in the same colour that ratings 4
     * and 5 use.
     */
    private void defalutRatingText(ViewHolder helper) {
        helper.setText(R.id.tv_atitude, "非常满意");
        helper.setText(R.id.tv_baozhuang, "非常满意");
        helper.setText(R.id.tv_fahuo, "非常满意");
        helper.setText(R.id.tv_zixun, "非常满意");

        helper.setTextColor(R.id.tv_atitude, Color.parseColor("#FAB700"));
        helper.setTextColor(R.id.tv_baozhuang, Color.parseColor("#FAB700"));
        helper.setTextColor(R.id.tv_fahuo, Color.parseColor("#FAB700"));
        helper.setTextColor(R.id.tv_zixun, Color.parseColor("#FAB700"));
    }

    /**
     * Maps ratings 1 to 5 to a label; 1 to 3 share one colour and 4 to 5 use the default colour.
     * Any other value leaves the label as it was.
     */
    private void setRatingText(ViewHolder helper, int ratingCount,
                               int resId) {
        switch (ratingCount) {
            case 1:
                helper.setText(resId, "太差了");
                helper.setTextColor(resId, Color.parseColor("#B3B3B3"));
                break;
            case 2:
                helper.setText(resId, "不满意");
                helper.setTextColor(resId, Color.parseColor("#B3B3B3"));
                break;
            case 3:
                helper.setText(resId, "还可以");
                helper.setTextColor(resId, Color.parseColor("#B3B3B3"));
                break;
            case 4:
                helper.setText(resId, "满意");
                helper.setTextColor(resId, Color.parseColor("#FAB700"));
                break;
            case 5:
                helper.setText(resId, "非常满意");
                helper.setTextColor(resId, Color.parseColor("#FAB700"));
                break;
            default:
                break;
        }
    }

    /**
     * Inner, non-static holder; its fields are filled by
     * WriteCommentAdapter$ViewHolder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_goods_pic)
        public ImageView ivGoodsPic;
        @BindView(R.id.tv_goods_title)
        public TextView tvGoodsTitle;
        @BindView(R.id.ratingBar)
        public RatingBar ratingBar;
        @BindView(R.id.tv_atitude)
        public TextView tvAtitude;
        @BindView(R.id.et_content)
        public EditText etContent;
        @BindView(R.id.uploadFileView)
        public UploadFileViewNew uploadFileView;
        @BindView(R.id.rb_baozhuang)
        public RatingBar rbBaozhuang;
        @BindView(R.id.tv_baozhuang)
        public TextView tvBaozhuang;
        @BindView(R.id.rb_fahuo)
        public RatingBar rbFahuo;
        @BindView(R.id.tv_fahuo)
        public TextView tvFahuo;
        @BindView(R.id.rb_zixun)
        public RatingBar rbZixun;
        @BindView(R.id.tv_zixun)
        public TextView tvZixun;
        @BindView(R.id.topLine)
        public View topLine;

        public ViewHolder(View view) {
            super(view);
            // The holder binds its own fields against its own view.
            ButterKnife.bind(this, view);
        }
    }
}
