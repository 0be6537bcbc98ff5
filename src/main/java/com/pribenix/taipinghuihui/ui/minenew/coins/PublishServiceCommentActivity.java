/*
 * Lets the user rate a shop's shipping speed, service and logistics for one order and submit the
 * three scores. start puts a CommentServiceBean into the "service" extra as JSON. initViews parses
 * it, builds the presenter and copies the order and product ids into publishServiceBean, whose
 * three scores start empty. Each rating bar writes its own score as an integer string.
 * publishClick checks that all three are set, passes the bean to the presenter and submits, and
 * the outcome arrives in onSuccess.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.PublishServiceBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.PublishServicePresenter;
import com.pribenix.taipinghuihui.widget.RatingBar;

import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.ui.toast.ToastHelper;
import app.util.LogUtils2;

/**
 * 服务态度评价
 */
public class PublishServiceCommentActivity extends BaseWithEmptyActivity implements ResultCallback<ResponseBean<String>> {


    @BindView(R.id.rb_server)
    public RatingBar rbServer;       //店家服务的按钮
    @BindView(R.id.rb_send)
    public RatingBar rbSend;         //发货速度的按钮
    @BindView(R.id.rb_logistics)
    public RatingBar rbLogistics;    //物流服务按钮

    public CommentServiceBean commentServiceBean;
    public PublishServiceBean publishServiceBean;
    public PublishServicePresenter presenter;


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Turns off the base class's load on create, since the only load here submits the ratings.
        loadOnCreate = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_service_comment;
    }


    @Override
    public void initViews() {

        setTitle("");

        presenter = new PublishServicePresenter(this);
        // The bean must exist before fillPublishServiceBean writes into it and before any rating
        // listener fires.
        publishServiceBean = new PublishServiceBean();
        String serviceJson = getIntent().getStringExtra("service");
        commentServiceBean = GsonUtils.fromJson(serviceJson, CommentServiceBean.class);
        addListeners();
        fillPublishServiceBean();

    }


    public final void fillPublishServiceBean() {

        if (null == commentServiceBean) {
            LogUtils2.logDebug("the comment service entity is null");
            return;
        }

        publishServiceBean.setOrderNum(commentServiceBean.getOrderNum());
        publishServiceBean.setProductId(commentServiceBean.getProductId());
        // Empty strings mark each aspect as unrated. If commentServiceBean was null these stay
        // unset, and TextUtils.isEmpty treats null as unrated too.
        publishServiceBean.setLogisticsScore("");
        publishServiceBean.setSendScore("");
        publishServiceBean.setServerScore("");

    }


    public final void addListeners() {

        rbSend.setOnRatingChangeListener(value -> {
            // A rating of 3.0 is stored as "3". Even a rating moved to 0 stores "0", which
            // validateScores counts as scored.
            publishServiceBean.setSendScore(((int) value) + "");
        });

        rbServer.setOnRatingChangeListener(value -> {
            publishServiceBean.setServerScore(((int) value) + "");
        });

        rbLogistics.setOnRatingChangeListener(value -> {
            publishServiceBean.setLogisticsScore(((int) value) + "");
        });

    }


    public final boolean validateScores() {

        // The checks run in the order shipping, service, logistics and stop at the first missing
        // score, so only one toast shows.
        if (TextUtils.isEmpty(publishServiceBean.getSendScore())) {
            ToastUtil2.showToastText("请对发货速度打分");
            return false;
        }

        if (TextUtils.isEmpty(publishServiceBean.getServerScore())) {
            ToastUtil2.showToastText("请对店家服务打分");
            return false;
        }

        if (TextUtils.isEmpty(publishServiceBean.getLogisticsScore())) {
            ToastUtil2.showToastText("请对物流服务打分");
            return false;
        }

        return true;
    }


    @OnClick({R.id.publish})
    public void publishClick() {

        if (validateScores()) {
            // The bean is handed over only after validation, because loadData alone submits
            // whatever the presenter already holds.
            presenter.setService(publishServiceBean);
            loadData(false);
        }

    }


    @Override
    public void loadData(boolean isRefresh) {
        presenter.submit(isRefresh);
    }


    public static void start(Context context, CommentServiceBean commentServiceBean) {
        Intent intent = new Intent(context, PublishServiceCommentActivity.class);
        String serviceJson = GsonUtils.toJson(commentServiceBean);
        intent.putExtra("service", serviceJson);
        context.startActivity(intent);
    }


    @Override
    public void onSuccess(ResponseBean<String> response) {

        // Only code 200 closes the screen; any other code shows the server message and keeps the
        // ratings for another try.
        if (response.getCode() == 200) {
            ToastHelper.showSuccess("");
            finish();
        } else {
            ToastHelper.showError(response.getMessage());
        }

    }


}
