/*
 * Lets the user review one purchased product with a star rating, at least five characters of text
 * and optional picked images, then submits the review. start puts a CommentBean into the "comment"
 * extra as JSON. initViews parses it back, builds the presenter and image grid, attaches listeners
 * and copies the order and product fields into publishCommentBean through bindComment. Tapping the
 * title-bar button runs loadData, which validates the text, shows a loading dialog, adds the image
 * paths and hands the bean to the presenter. The outcome returns through onNext, onError and
 * onCompleted, while picker and permission results are forwarded to the image adapter.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.CommentImageAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentImageBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.PublishCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.QuestCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.PublishCommentPresenter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.RatingBar;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.ui.callback.rx.RequestObserver;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.ui.toast.ToastHelper;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is given this activity, and the submit outcome comes back through the
 * RequestObserver callbacks below.
 */
public class PublishCommentActivity extends BaseWithEmptyActivity implements RequestObserver<ResponseBean<String>> {


    @BindView(R.id.title_right)
    public YanweiTextView titleRight;
    @BindView(R.id.rv)
    public RecyclerView rv;                                      //评价图片的列表
    @BindView(R.id.iv_image)
    public ImageView ivImage;                                    //评价商品的主图
    @BindView(R.id.et_content)
    public EditText etContent;                                   //评价的内容
    @BindView(R.id.rb_star)
    public RatingBar rbStar;                                     //评价商品的星级
    @BindView(R.id.tv_num)
    public TextView tvNum;                                       //评价内容的数字

    /**
     * Starts with a single add tile from bindComment; items of type 2 are the picked images whose
     * paths get submitted.
     */
    public CommentImageAdapter imageAdapter;             //评价图片的适配器

    public CommentBean commentBean;
    /**
     * Mirrors the star rating as an int score with priority 0, starting at 5 stars in initViews.
     */
    public QuestCommentBean questCommentBean = new QuestCommentBean();
    /**
     * Request body for the submit: bindComment fills the order and product fields, the rating
     * listener the score, validateContent the text and loadData the image paths.
     */
    public PublishCommentBean publishCommentBean;


    public PublishCommentPresenter presenter;
    public LoadingDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_comment;
    }


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Turns off the base class's load on create, since loadData here submits the review rather
        // than fetching anything.
        loadOnCreate = false;
    }


    @Override
    public void initViews() {
        setTitle("");
        titleRight.setTextColor(getResources().getColor(R.color.color_value_f7c147));
        titleRight.setTextSize(14);
        titleRight.setText(R.string.review_publish);
        presenter = new PublishCommentPresenter(this);
        imageAdapter = new CommentImageAdapter(this);
        // These defaults match the 5-star score that bindComment writes into publishCommentBean.
        questCommentBean.setPriority(0);
        questCommentBean.setProductScore(5);
        RecyclerViewHelper.setupGridListNoDivider(this, rv, imageAdapter, 4);

        String commentJson = getIntent().getStringExtra("comment");
        commentBean = GsonUtils.fromJson(commentJson, CommentBean.class);
        // publishCommentBean must exist before bindComment writes into it, and before the
        // listeners can fire.
        publishCommentBean = new PublishCommentBean();
        addListeners();
        // A null commentBean (missing or unparsable extra) only logs, so the product fields stay
        // unset.
        bindComment(commentBean);

    }


    /**
     * 获取评价图片的路径
     * @return ArrayList<String>
     */
    public final ArrayList<String> getCommentImagePaths() {

        List<CommentImageBean> commentImageBean = imageAdapter.getData();

        ArrayList<String> paths = new ArrayList<>();

        for (CommentImageBean comment : commentImageBean) {
            // Only type 2 items carry a picked image path, so the add tile is skipped and a review
            // without pictures sends an empty list.
            if (comment.getItemType() == 2) {
                paths.add(comment.getPath());
            }
        }

        return paths;
    }


    public final void addListeners() {

        rbStar.setOnRatingChangeListener(value -> {
            // The float rating is truncated, so 4.5 is sent as "4" and stored as 4 in
            // questCommentBean.
            publishCommentBean.setProductScore(((int) value + ""));
            questCommentBean.setProductScore((int) value);
            questCommentBean.setPriority(0);
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // The counter shows the trimmed length, so "  abc  " reads 3/200.
                tvNum.setText(content.length() + "/200");
            }
        });
    }


    /**
     * 检查输入的评价内容
     * @return boolean
     */
    public final boolean validateContent() {

        String content = etContent.getText().toString().trim();

        if(TextUtils.isEmpty(content)) {
            ToastUtil2.showToastText("请输入您的购买心得");
            return false;

        } else if (content.length() < 5) {
            ToastUtil2.showToastText("请输入不少于5个字的购买心得");
            return false;
        }

        // The text is stored only after both checks pass, so a rejected attempt leaves the earlier
        // text in the bean.
        publishCommentBean.setContent(content);

        return true;
    }


    @OnClick({R.id.title_right})
    public void commentClick() {
        // The false flag is passed on to presenter.submit.
        loadData(false);
    }


    @Override
    public void loadData(boolean isRefresh) {


        if (validateContent()) {

            // The dialog is created on the first valid tap and reused afterwards.
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(this);
            }
            // The dialog appears only when validation passes, and onCompleted or onError dismisses
            // it.
            loadingDialog.show();

            // Paths are collected at submit time, so images added or removed after the screen
            // opened are included.
            publishCommentBean.setCommentPic(getCommentImagePaths());

            // The bean has to be set on the presenter before submit uses it.
            presenter.setComment(publishCommentBean);
            presenter.submit(isRefresh);

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the image picker go to the adapter, which manages the grid items.
        imageAdapter.handleImagePickResult(requestCode, resultCode, data);
    }

    @Override
    public void onCompleted() {

        // Guards against a dialog that was never created or is already closed.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(Throwable e) {

        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        ToastHelper.showError("");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The adapter starts the image picking, so it receives the permission outcome too.
        imageAdapter.dispatchPermissionResult(requestCode, permissions, grantResults);
    }


    public static void start(Context context, CommentBean commentBean) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        String commentJson = GsonUtils.toJson(commentBean);
        // initViews reads back this key and parses the JSON into a CommentBean.
        intent.putExtra("comment", commentJson);
        context.startActivity(intent);
    }


    public final void bindComment(CommentBean commentBean) {

        if (null == commentBean) {
            LogUtils2.logDebug("the comment entity is null");
            return;
        }

        GlideHelper.loadNullSafe(this, commentBean.getMainImagePath(), ivImage);

        // The grid starts with one add tile and no images.
        List<CommentImageBean> data = new ArrayList<>();
        CommentImageBean bean = new CommentImageBean(CommentImageBean.TYPE_ADD, 0);
        data.add(bean);
        imageAdapter.setData(data);
        // The order's sub number is the one sent as the order number.
        publishCommentBean.setOrderNum(commentBean.getOrderSubNum());
        publishCommentBean.setProductAttrCode(commentBean.getProductAttrCode());
        publishCommentBean.setProductId(commentBean.getProductId());
        // Matches the 5-star default, which stays in place until the user moves the rating bar.
        publishCommentBean.setProductScore("5");

    }


    @Override
    public void onNext(ResponseBean<String> response) {

        // Only code 200 counts as success and closes the screen; any other code shows the server
        // message and keeps the form open for another try.
        if (response.getCode() == 200) {
            ToastHelper.showSuccess("");
            finish();
        } else {
            ToastHelper.showError(response.getMessage());
        }

    }
}
