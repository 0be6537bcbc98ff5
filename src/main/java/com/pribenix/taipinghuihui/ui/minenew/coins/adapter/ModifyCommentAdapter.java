/*
 * Fills each comment row from its DataBean on bind and writes star changes back into that same
 * bean, so the list given to the constructor (also kept in datas) ends up holding the edited
 * scores. Each row shows the product picture and title, the stored comment text, four star ratings
 * with word labels, a picture upload view seeded from the comment's pictures, and a suggestion
 * line. The shared tips string, when set, becomes the hint of every content field bound
 * afterwards. Child clicks record the row in currentPosition. callback reaches the host screen's
 * photo dialog, so it works only when context is a ModifyCommentActivity.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.ModifyCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.MyCommentsBena;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.UploadFileView;
import com.pribenix.taipinghuihui.view.UploadFileViewBean;
import com.pribenix.taipinghuihui.view.UploadFileViewNew;
import com.pribenix.taipinghuihui.widget.RatingBar;

import app.ui.input.EmojiInputFilter;
import j.m0.b.callback.VoidCallback;

import java.util.List;

/**
 * Registered as its own child-click listener only through onItemChildClick; the row layout is
 * item_modify_comment.
 */
public class ModifyCommentAdapter extends BaseQuickAdapter<MyCommentsBena.DataBean, ModifyCommentAdapter.ViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Used for image loading, the emoji filter and the cast in callback, so it should be the
     * ModifyCommentActivity hosting the list.
     */
    public Context context;
    public List<MyCommentsBena.DataBean> datas;
    /**
     * Row of the most recent child click, for example a tap on the upload view registered in
     * convert; it stays 0 until the first click.
     */
    public int currentPosition;
    /**
     * Optional hint text; when null or empty the content field keeps the hint from the layout.
     */
    public String tips;
    /**
     * The cast throws ClassCastException if context is any other kind of Context.
     */
    public VoidCallback callback = new VoidCallback() {
        @Override
        public void callback() {
            ((ModifyCommentActivity)context).showPhotoDialog();
        }
    };
    // Stops the parent list from intercepting touches while the content field is pressed, so it can scroll.
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the event itself, for example placing
            // the cursor.
            return false;
        }
    };

    public ModifyCommentAdapter(Context context, @Nullable List<MyCommentsBena.DataBean> data) {
        super(R.layout.item_modify_comment, data);
        this.context = context;
        this.datas = data;
    }

    @Override
    public void convert(ViewHolder helper, MyCommentsBena.DataBean item) {
        // Each bind reads everything from item, so a recycled row shows the new item's data rather
        // than stale values.
        GlideHelper.loadThumbnail360(context, item.getMainImagePath(), helper.getView(R.id.iv_goods_pic));
        helper.setText(R.id.tv_goods_title, item.getTitle());

        final RatingBar ratingbar = helper.getView(R.id.ratingBar);
        ratingbar.setStar(item.getProductScore());
        // After this the field holds the stored comment, and the selection step below places the
        // cursor after its last character.
        helper.setText(R.id.et_content, item.getContent());
        helper.getView(R.id.et_content).setOnTouchListener(onTouchListener);
        EditText etContent = helper.getView(R.id.et_content);

        if (!TextUtils.isEmpty(tips)) {
            etContent.setHint(tips);
        }

        etContent.addTextChangedListener(new EmojiInputFilter(this.context));

        // Only non-empty text is given a selection, e.g. "good" sets the cursor at index 4.
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            etContent.setSelection(etContent.getText().toString().length());
        }

        // Row 0 hides the divider and every later row shows it, so lines appear only between rows.
        if (helper.getAdapterPosition() != 0) {
            helper.setVisible(R.id.top_line, true);
        } else {
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }

        // The label is set once from the stored score, then refreshed from the listener, which also
        // stores the new score in the item so a rebind shows it.
        setRatingText(helper, item.getProductScore(), R.id.tv_atitude);
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                //每一次评分星级改变，监听回调此方法。
                item.productScore = (int) RatingCount;
                setRatingText(helper, (int) RatingCount, R.id.tv_atitude);
            }
        });

        final RatingBar rbBaozhuang = helper.getView(R.id.rb_baozhuang);
        rbBaozhuang.setStar(item.getPackingScore());
        setRatingText(helper, item.getPackingScore(), R.id.tv_baozhuang);
        rbBaozhuang.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                //每一次评分星级改变，监听回调此方法。
                item.packingScore = (int) RatingCount;
                setRatingText(helper, (int) RatingCount, R.id.tv_baozhuang);
            }
        });

        final RatingBar rbFahuo = helper.getView(R.id.rb_fahuo);
        rbFahuo.setStar(item.getSendScore());
        setRatingText(helper, item.getSendScore(), R.id.tv_fahuo);
        rbFahuo.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                //每一次评分星级改变，监听回调此方法。
                item.sendScore = (int) RatingCount;
                setRatingText(helper, (int) RatingCount, R.id.tv_fahuo);
            }
        });

        final RatingBar rbZixun = helper.getView(R.id.rb_zixun);
        rbZixun.setStar(item.getAfterScore());
        setRatingText(helper, item.getAfterScore(), R.id.tv_zixun);
        rbZixun.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                //每一次评分星级改变，监听回调此方法。
                item.afterScore = (int) RatingCount;
                setRatingText(helper, (int) RatingCount, R.id.tv_zixun);
            }
        });

        LinearLayout llRating = helper.getView(R.id.ll_rating);
        LinearLayout llSecondRating = helper.getView(R.id.ll_second_rating);

        // Uses the score stored at bind time: 3 or less shows the second block, 4 or 5 hides it. A
        // star change made afterwards updates item.productScore, but visibility changes only when
        // the row is bound again.
        if (item.getProductScore() <= 3) {
            llSecondRating.setVisibility(View.VISIBLE);
        } else {
            llSecondRating.setVisibility(View.GONE);
        }

        // ll_rating is hidden on every bind, whatever the item holds.
        llRating.setVisibility(View.GONE);

        final UploadFileViewNew uploadFileView = helper.getView(R.id.upload_view);
        uploadFileView.setRed(true);
        // Caps the upload view at nine pictures for this row.
        uploadFileView.maxCount = 9;
        helper.addOnClickListener(R.id.upload_view);
        // Existing pictures are copied in only when the view holds none yet. A rebound view that
        // already has files is not filled a second time with duplicates.
        if (uploadFileView.getListUrls() == null || uploadFileView.getListUrls().size() == 0) {
            if (item.getCommentPic() != null && item.getCommentPic().size() > 0) {
                for (String commentPic : item.getCommentPic()) {
                    UploadFileViewBean uploadFileViewBean = new UploadFileViewBean();
                    uploadFileViewBean.url = commentPic;
                    // Each stored picture URL becomes an entry with state 0 and is added in list
                    // order.
                    uploadFileViewBean.state = 0;
                    uploadFileView.addFile(uploadFileViewBean);
                }
            }
        }

        // A null or empty suggestion shows the fixed prefix followed by a fixed fallback word
        // instead of an empty value.
        if (!TextUtils.isEmpty(item.getSuggestContent())) {
            helper.setText(R.id.tv_modify_sug, "修改建议：" + item.getSuggestContent());
        } else {
            helper.setText(R.id.tv_modify_sug, "修改建议：无");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The same position index as the adapter's data, so datas.get(currentPosition) is the item
        // of the clicked row.
        currentPosition = position;
    }

    /**
     * Holds typed references to the row views named by the BindView ids; convert itself reads
     * views through getView by id.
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
        @BindView(R.id.upload_view)
        public UploadFileView uploadFileView;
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
        @BindView(R.id.top_line)
        public View topLine;
        @BindView(R.id.ll_rating)
        public LinearLayout llRating;
        @BindView(R.id.tv_modify_sug)
        public TextView tvModifySug;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

    /**
     * Maps a whole star count to a label and colour: 1 to 3 use grey #B3B3B3 and 4 or 5 use
     * #FAB700. Any other value, such as 0 or 6, changes nothing, so the view keeps whatever label
     * and colour it had before.
     */
    private void setRatingText(ViewHolder helper, int starNum, int id) {
        switch (starNum) {
            case 1:
                helper.setText(id, "太差了");
                helper.setTextColor(id, Color.parseColor("#B3B3B3"));
                break;
            case 2:
                helper.setText(id, "不满意");
                helper.setTextColor(id, Color.parseColor("#B3B3B3"));
                break;
            case 3:
                helper.setText(id, "还可以");
                helper.setTextColor(id, Color.parseColor("#B3B3B3"));
                break;
            case 4:
                helper.setText(id, "满意");
                helper.setTextColor(id, Color.parseColor("#FAB700"));
                break;
            case 5:
                helper.setText(id, "非常满意");
                helper.setTextColor(id, Color.parseColor("#FAB700"));
                break;
            default:
                break;
        }
    }
}
