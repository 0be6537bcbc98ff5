/*
 * Shows one article's detail page as a two-column grid list, with title-bar actions for share,
 * collect, comment and adding the article to a personal home page, plus a slide-out navigation
 * strip. initViews reads the launch extras, then builds the presenter from the article id and
 * list. It creates the adapter and grid and posts a read score. The presenter holds articleData
 * and articleInfo, which bindArticleInfo, reload, refreshHomeIcon and the click handlers read. The
 * adapter is given a DetailHandler, whose messages route back to startLoading, a retry layout or
 * the big-photo screen. Vertical scroll deltas are summed in scrollDistance to decide when the
 * back-to-top button shows.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.apshare.FontSetAndShareActivity;
import com.pribenix.taipinghuihui.apshare.MainCenterClick;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.AddArticleBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleDetail;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleInfo;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsDetailBean;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsPicListBean;
import com.pribenix.taipinghuihui.bean.home_bean.score.AddScorePost;
import com.pribenix.taipinghuihui.bean.mine_bean.score.AddScoreBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.home.base.BaseSwipeBackActivity;
import com.pribenix.taipinghuihui.ui.home.base.NewsDetailEmptyLayout;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleCommentsActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mine.PersonalSiteActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.widget.AddGoodsDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.UrlUtils;
import app.ui.toast.ToastHelper;
import app.util.LogUtils2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Message codes that DetailHandler.handleMessage switches on. The handler is passed to the
     * adapter in setupRecyclerView.
     */
    static final int MSG_START_LOADING = 291;
    static final int MSG_RELOAD = 292;
    static final int MSG_SELECT_IMG = 293;
    /**
     * Built in initViews only after parseIntent, because its constructor takes articleId.
     */
    public NewsDetailPresenter presenter;

    /**
     * Read from the "article_id_need" extra, and 0 when that extra is absent. It feeds the score
     * post, comments, collect, share and the adapter's page id.
     */
    public int articleId;

    public NewsDetailAdapter adapter;
    /**
     * Static accessors used by the scroll listener. addScrollDistance returns the new total: a
     * total of 790 plus a dy of 20 returns 810.
     */
    public static int getScrollDistance(NewsDetailActivity newsDetailActivity) {
        return newsDetailActivity.scrollDistance;
    }
    public static int addScrollDistance(NewsDetailActivity newsDetailActivity, int scrollDistance) {
        return newsDetailActivity.scrollDistance += scrollDistance;
    }

    @BindView(R.id.iv_shouqi)
    public ImageView ivShouQi;
    @BindView(R.id.iv_home)
    public ImageView ivHome;

    @BindView(R.id.iv_daohang)
    public ImageView ivDaoHang;

    @BindView(R.id.iv_add_or_del)
    public ImageView ivAddOrDel;
    /**
     * Running sum of every dy passed to onScrolled. It is seeded with recyclerView.getTop() and
     * reset to that value when the top button is pressed.
     */
    public int scrollDistance = 0;

    @BindView(R.id.ll_daohang)
    public LinearLayout llDaoHang;

    /**
     * From the "type" extra, default 0. With 0, refreshHomeIcon hides the navigation icon and
     * strip. With 1, the font callbacks switch the add/remove icon to its added image.
     */
    public int type = 0;

    /**
     * True unless an "is_share" extra other than 1 was passed.
     */
    public boolean isShareEnabled = true;
    /**
     * Created during field initialisation, so it exists before setupRecyclerView hands it to the
     * adapter.
     */
    public DetailHandler handler = new DetailHandler(this);


    @BindView(R.id.fab_top)
    public ImageView fabTop;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_bt_comment)
    public FrameLayout btComment;
    @BindView(R.id.bt_share)
    public View btShare;
    @BindView(R.id.iv_collect)
    public YanweiTextView collectIcon;
    @BindView(R.id.tv_comment_num)
    public YanweiTextView commentIcon;
    @BindView(R.id.tv_collect)
    public TextView textCollect;
    @BindView(R.id.author_icon)
    public CircleImageView authorIcon;

    @BindView(R.id.title_back)
    public YanweiTextView titleBack;
    @BindView(R.id.title_content)
    public TextView titleContent;
    @BindView(R.id.newstitle_right)
    public YanweiTextView titleRight;

    /**
     * When true, both system back and the title back button open the login or main screen before
     * this page closes.
     */
    public boolean isFromLaunch = false;

    @Override
    public int getLayoutId() {
        return R.layout.news_detail_view;
    }

    @Override
    public void initViews() {
        // Must run first: it sets articleId, which the presenter constructor needs, and attaches
        // listeners to bound views.
        parseIntent();

        presenter = new NewsDetailPresenter(this,
            articleId, recyclerView
        );
        // Creates the adapter, which bindArticleInfo, appendNews, replaceNews and startLoading all
        // dereference.
        setupRecyclerView();
        initTitleBar();
        MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(), "read_detail");
        int startColor = ContextCompat.getColor(this, R.color.white_dc);
        int endColor = ContextCompat.getColor(this, R.color.blue_09e);

        //阅读数上报分数
        addReadScore();
        // Each call moves a view to the top of its parent's drawing order. Where these views share
        // a parent, a later call draws above an earlier one.
        ivDaoHang.bringToFront();
        llDaoHang.bringToFront();
        ivShouQi.bringToFront();
        ivHome.bringToFront();
        ivAddOrDel.bringToFront();
    }

    public final void addReadScore(){
        // Builds the score entry from the constant 3 and the article id as a string, then sends it
        // as a JSON body. onNext is empty, so the response does not change the screen.
        AddScorePost scorePost = new AddScorePost(3,String.valueOf(articleId));
        HttpUtil.getInstance().getMainApi()
                .addCommentScore(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(scorePost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<AddScoreBean>() {
                    @Override
                    public void onNext(AddScoreBean baseBean) {
                    }
                });
    }

    /**
     * Expects an Activity context, because it casts the context to Activity to apply the
     * slide-left transition.
     */
    public static void startDetail(Context context, int article_id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("article_id_need", article_id);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Adds "is_share". parseIntent treats only the value 1 as share enabled, and 1 is also its
     * default.
     */
    public static void startDetailWithShare(Context context, int article_id, int isShare) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("article_id_need", article_id);
        intent.putExtra("is_share", isShare);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same as startDetailWithShare, plus "type", which later selects the navigation icon and
     * font-callback behaviour.
     */
    public static void startDetailWithType(Context context, int article_id, int isShare,int type) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("article_id_need", article_id);
        intent.putExtra("is_share", isShare);
        intent.putExtra("type", type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Puts the column, ad flag, sort value and first flag under the keys that parseIntent reads
     * back.
     */
    public static void startDetailWithSort(Context context, int article_id, int column, int isad, int sort,
                                           boolean is_first) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("article_id_need", article_id);
        intent.putExtra("sort_key", column);
        intent.putExtra("isad_key", isad);
        intent.putExtra("columns_key", sort);
        intent.putExtra("is_first_key", is_first);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Guard that lets startLoading act only once per activity instance.
     */
    public boolean isFirstLoad = true;

    /**
     * Runs its body on the first call only; any later call returns at once. It clears the
     * adapter's page-loading flag and cancels the load timeout through the inherited
     * cancelLoadTimeoutInternal.
     */
    public void startLoading() {
        if (!isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        adapter.isPageLoading = false;
        cancelLoadTimeoutInternal();
    }


    /**
     * Returns without changing anything until the presenter has article data. Otherwise it loads
     * the author avatar, wires the click listeners, gives the adapter the author userId and
     * article id, and sets the author name as the title. Share controls are visible only when the
     * server's isShare is 1. updateCollectState then reads presenter.articleInfo.data, so
     * articleInfo must already be set when articleData is.
     */
    public void bindArticleInfo() {
        ArticleDetail.DataBean data = presenter.articleData;
        if (data == null) {
            return;
        }
        GlideHelper.loadAvatar(this, data.userImg, authorIcon);
        authorIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        btComment.setOnClickListener(this);
        btShare.setOnClickListener(this);
        titleRight.setOnClickListener(this);

        titleContent.setOnClickListener(this);

        adapter.setPageId(presenter.articleData.userId, articleId);

        titleContent.setText(presenter.articleData.userName);
        if (presenter.articleData.isShare == 1) {
            btShare.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.VISIBLE);
        } else {
            btShare.setVisibility(View.GONE);
            titleRight.setVisibility(View.GONE);
        }
        updateCollectState(presenter.articleInfo);
    }

    /**
     * Default values when an extra is missing: article id 0, ad flag -1, columns key 2, first flag
     * true, launch flag false, share 1, type 0.
     */
    public final void parseIntent() {
        Intent i = getIntent();
        articleId = i.getIntExtra("article_id_need", 0);
        int sort = i.getIntExtra("sort_key", 0);

        int isadkey = i.getIntExtra("isad_key", -1);
        int sortkey = i.getIntExtra("columns_key", 2);
        boolean isfirst = i.getBooleanExtra("is_first_key", true);
        isFromLaunch = i.getBooleanExtra("is_from_launch", false);
        isShareEnabled = i.getIntExtra("is_share", 1) == 1;
        type = i.getIntExtra("type", 0);
        collectIcon.setOnClickListener(this);
        // Hides the share controls before any article data arrives. bindArticleInfo later sets
        // their visibility again from the server's isShare.
        if (!isShareEnabled) {
            btShare.setVisibility(View.GONE);
            titleRight.setVisibility(View.GONE);
        }
        ivDaoHang.setOnClickListener(this);
        llDaoHang.setOnClickListener(this);
        ivShouQi.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivAddOrDel.setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        adapter = new NewsDetailAdapter(this, handler);
        // Grid of two spans. The lookup below decides how many of the two spans each item takes.
        RecyclerViewHelper.initGrid(this, recyclerView, adapter, 2);
        // items of view type 9 take one of the two columns, all others the full row
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions at or past the data size get the full row. With 5 data items, position
                // 5 returns 2 without asking the adapter for a view type.
                if (position >= adapter.getData().size()) {
                    return 2;
                }
                return adapter.getItemViewType(position) == 9 ? 1 : 2;
            }
        });


        // Starting point for the running scroll total.
        scrollDistance = recyclerView.getTop();
        String format = "distance: " + scrollDistance;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                addScrollDistance(NewsDetailActivity.this, dy);
                // Uses a threshold of 800. A total of 790 keeps the top button hidden, and one
                // more dy of 20 makes the total 810 and shows it. Visibility is set only when it
                // differs, so repeated scroll events do not reassign it.
                if (getScrollDistance(NewsDetailActivity.this) <= 800) {
                    if (fabTop.getVisibility() != View.GONE) {
                        fabTop.setVisibility(View.GONE);
                    }
                } else {
                    if (getScrollDistance(NewsDetailActivity.this) > 800) {
                        if (fabTop.getVisibility() != View.VISIBLE) {
                            fabTop.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        fabTop.setOnClickListener(this);
    }


    /**
     * Clears the text of the four title-bar icons and makes the back icon clickable.
     */
    public final void initTitleBar() {
        SharedPreferenceUtil.getInstance();

        collectIcon.setText("");
        commentIcon.setText("");
        titleBack.setText("");
        titleRight.setText("");
        titleBack.setOnClickListener(this);
    }

    /**
     * Asks the presenter to load, then sets the add/remove icon from whatever articleData is
     * present at that moment. isHomeUser 0 gives the not-added image, 1 gives the added image, and
     * any other value leaves the icon as it was.
     */
    @Override
    public void reload(boolean isShowLoading) {
        presenter.loadArticle(isShowLoading);
        ArticleDetail.DataBean dataBean = presenter.articleData;
        if (dataBean != null) {
            int isHomeUser = dataBean.isHomeUser;
            if (isHomeUser == 0) {
                ivAddOrDel.setImageResource(R.drawable.icon_collect_mine);
            } else

            if (isHomeUser == 1) {
                ivAddOrDel.setImageResource(R.drawable.icon_collect_mine_after);
            }
        }
    }

    /**
     * Navigation visibility depends only on type. The add/remove icon follows the same 0/1 mapping
     * as reload, skipped while the presenter or its data is null.
     */
    public void refreshHomeIcon() {
        if (type == 0) {
            ivDaoHang.setVisibility(View.INVISIBLE);
            llDaoHang.setVisibility(View.INVISIBLE);
        } else {
            ivDaoHang.setVisibility(View.VISIBLE);
        }

        if (presenter != null) {
            ArticleDetail.DataBean dataBean = presenter.articleData;
            if (dataBean != null) {
                int isHomeUser = dataBean.isHomeUser;
                if (isHomeUser == 0) {
                    ivAddOrDel.setImageResource(R.drawable.icon_collect_mine);
                } else
                if (isHomeUser == 1) {
                    ivAddOrDel.setImageResource(R.drawable.icon_collect_mine_after);
                }
            }
        }
    }

    public void appendNews(List<NewsDetailBean> news) {
        adapter.appendNews(news);
    }

    /**
     * Replaces the list: existing news items are cleared before the new ones are added.
     */
    public void replaceNews(List<NewsDetailBean> news) {
        adapter.clearNews();
        adapter.addNews(news);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the result pair 291/564, reapplies the application font size to the adapter, and
        // sets the added icon when type is 1.
        if (requestCode == 291 && resultCode == 564) {
            adapter.setFontSize(TaipingApplication.instance.getFontSize());
            if (type == 1) {
                ivAddOrDel.setImageResource(R.drawable.icon_collect_mine_after);
            }
        }
        // After the result pair 2456/2457, asks the presenter to refresh reward info.
        if (requestCode == 2456 && resultCode == 2457) {
            presenter.refreshRewardInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {

        // For a page opened with the launch flag, starts login when no user is signed in,
        // otherwise the main screen. super then finishes this page.
        if (isFromLaunch) {
            if (!TaipingApplication.instance.hasLogin()){
                startActivity(new Intent(this, LoginActivity.class));
            }else {
                startActivity(new Intent(this,MainActivity.class));
            }
        }
        super.onBackPressed();
    }

    /**
     * Dispatches on the clicked view's id. The auto-track call after the switch runs for every id,
     * including ids that match no case.
     */
    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bt_comment:
                ArticleCommentsActivity.start(this, String.valueOf(articleId));
                break;
            case R.id.title_back:
                // Same launch-flag routing as onBackPressed, then finish closes the page.
                if (isFromLaunch) {
                    if (!TaipingApplication.instance.hasLogin()){
                        startActivity(new Intent(this, LoginActivity.class));
                    }else {
                        startActivity(new Intent(this,MainActivity.class));
                    }
                }
                finish();
                break;

            case R.id.author_icon:
                onAuthorClick();
                break;

            case R.id.collect_icon:
                // Acts only when the presenter and its article info data exist. The collected flag
                // picks delete or add.
                if (presenter != null && presenter.articleInfo != null && presenter.articleInfo.data != null) {
                    if (presenter.articleInfo.data.collected) {
                        //取消收藏
                        HttpUtil.getInstance().getSecondApi()
                                .deleteCollection(String.valueOf(articleId))
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new ToastErrorObserver<BaseBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        ToastHelper.showError("");
                                        // The local flag is flipped only after the server answers,
                                        // so the next tap sends the opposite request.
                                        presenter.articleInfo.data.collected = false;
                                        collectIcon.setTextColor(Color.parseColor(""));
                                        textCollect.setTextColor(Color.parseColor(""));
                                        collectIcon.setText("");
                                    }
                                });
                    } else {
                        //添加收藏
                        HttpUtil.getInstance().getSecondApi()
                                .addCollection(articleId)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        presenter.articleInfo.data.collected = true;
                                        collectIcon.setTextColor(Color.parseColor(""));
                                        textCollect.setTextColor(Color.parseColor(""));
                                        collectIcon.setText("");
                                        // After a successful add, the presenter is given the
                                        // article data and the add/remove icon for its follow-up
                                        // step.
                                        presenter.confirmAddArticle(NewsDetailActivity.this, presenter.articleData,ivAddOrDel);
                                    }
                                });
                    }
                }
                break;
            case R.id.bt_share:
                MobclickHelper.getInstance().loadDataById(2);
                // The share URL comes from the presenter. Title, description, image, channel and
                // content id come from the current article data, so articleData must be loaded
                // before this button is used.
                String shareUrl = presenter.getShareUrl();
                ArticleDetail.DataBean data = presenter.articleData;
                String title = data.title;
                String desc = data.description;
                String extra = UrlUtils.withBaseUrl(data.titleImg);
                MainCenterClick.startForResult(NewsDetailActivity.this,
                    shareUrl, title, desc, extra, articleId, data.channelName, data.contentId);
                break;
            case R.id.title_right:
                String shareUrl2 = presenter.getShareUrl();
                ArticleDetail.DataBean data2 = presenter.articleData;
                // Opens the font and share screen. The callback does the same font refresh and
                // type-1 icon update as the 291/564 result in onActivityResult.
                FontSetAndShareActivity.launch(this, shareUrl2, data2.title, data2.description, UrlUtils.withBaseUrl(data2.titleImg), articleId, presenter.articleData.channelName,
                    () -> {
                        adapter.setFontSize(TaipingApplication.instance.getFontSize());
                        if (type == 1) {
                            ivAddOrDel.setImageResource(R.drawable.icon_collect_mine_after);
                        }
                    });
                break;
            case R.id.iv_top:
                // Jumps to the first item and resets the scroll total to the list's top. The top
                // button is hidden 100 ms later on a new Handler.
                recyclerView.scrollToPosition(0);
                scrollDistance = recyclerView.getTop();
                new Handler().postDelayed(() -> fabTop.setVisibility(View.GONE), 100);
                break;
            case R.id.iv_home:
                Intent intent = new Intent(NewsDetailActivity.this, PersonalSiteActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.iv_daohang:
                ivDaoHang.setVisibility(View.GONE);
                llDaoHang.setVisibility(View.VISIBLE);

                // Slides the strip in from an offset equal to its own width down to 0 over 500 ms,
                // after swapping the icon for the strip.
                ObjectAnimator animator = ObjectAnimator.ofFloat(llDaoHang, "translationX", llDaoHang.getWidth(), 0f);
                animator.setDuration(500);
                animator.start();
                break;
            case R.id.iv_shouqi:
                // Slides the strip back out by its width. The listener shows the navigation icon
                // again whether the animation ends or is cancelled. The strip itself stays VISIBLE
                // but is moved off to the side.
                animator = ObjectAnimator.ofFloat(llDaoHang, "translationX", 0f, llDaoHang.getWidth());
                animator.setDuration(500);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        ivDaoHang.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ivDaoHang.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.iv_add_or_del:
                // isHomeUser 0 opens a dialog to add the article with a reason. 1 removes it
                // straight away, with no dialog.
                ArticleDetail.DataBean dataBean = presenter.articleData;
                if (dataBean != null) {
                    int isHomeUser = dataBean.isHomeUser;
                    //添加到个人主页
                    if (isHomeUser == 0) {
                        AddGoodsDialog dialog = new AddGoodsDialog(this,
                                "添加文章到个人主页");
                        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
                        // Dialog width is 80% of the display width, truncated to an int: a 1080 px
                        // wide display gives 864.
                        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的80%
                        dialog.getWindow().setAttributes(p);
                        dialog.show();
                        String token = TaipingApplication.instance.getToken();
                        dialog.setListener(new AddGoodsDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm(String reason) {
                                // A contentId of 0 sends no request. The dialog closes and a
                                // failure toast shows.
                                if (dataBean.contentId != 0) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("contentId", dataBean.contentId + "");
                                    map.put("recommenDation", reason);
                                    HttpUtil.getInstance().getSecondApi().addPerHome(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map)))
                                        .compose(RxUtils.applySchedulers())
                                        .subscribe(new ToastErrorObserver<AddArticleBean>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onNext(AddArticleBean addArticleBean) {
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                // Only code 200 counts as success. It switches the
                                                // icon and sets isHomeUser to 1, so the next tap
                                                // takes the remove path. Other codes show the server
                                                // message.
                                                if (addArticleBean.code == 200) {
                                                    ToastShow.show(addArticleBean.data);
                                                    ivAddOrDel.setImageResource(R.drawable.icon_collect_mine_after);
                                                    presenter.articleData.isHomeUser = 1;
                                                } else {
                                                    ToastShow.show(addArticleBean.message);
                                                }
                                            }
                                        });
                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastShow.show("个人主页添加文章失败");
                                }
                            }

                            @Override
                            public void doCancel() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else if (isHomeUser == 1) {
                        HttpUtil.getInstance().getSecondApi()
                            .deletePerHome(dataBean.contentId)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<AddArticleBean>() {
                                @Override
                                public void onNext(AddArticleBean addArticleBean) {
                                    // On code 200, resets isHomeUser to 0 so the next tap opens
                                    // the add dialog again.
                                    if (addArticleBean.code == 200) {
                                        ToastShow.show(addArticleBean.data);
                                        ivAddOrDel.setImageResource(R.drawable.icon_collect_mine);
                                        presenter.articleData.isHomeUser = 0;
                                    } else {
                                        ToastShow.show(addArticleBean.message);
                                    }
                                }
                            });
                    }
                }
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Changes the views only when collected is true. A not-collected state leaves them as they
     * are. articleInfo and its data must be non-null.
     */
    public final void updateCollectState(ArticleInfo articleInfo) {
        if (articleInfo.data.collected) {
            collectIcon.setTextColor(Color.parseColor(""));
            textCollect.setTextColor(Color.parseColor(""));
            collectIcon.setText("");
        }
    }

    public void onAuthorClick(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter after the base class teardown.
        adapter.release();
        LogUtils2.logDebug("NewsActivity Ondestroy");
    }


    /**
     * Static nested class that holds the activity through a WeakReference, so the handler does not
     * keep it strongly reachable. Its no-argument Handler constructor binds it to the looper of
     * the thread that creates it, which is the thread initialising the activity's fields.
     */
    public static class DetailHandler extends Handler {
        public WeakReference<NewsDetailActivity> mWeakReference;

        public DetailHandler(NewsDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewsDetailActivity activity = mWeakReference.get();
            switch (msg.what) {
                case MSG_START_LOADING:
                    activity.startLoading();
                    break;
                case MSG_RELOAD:
                    LogUtils2.logDebug("");
                    // Shows the retry layout. Retrying calls reload(false) on the same activity.
                    activity.showRetryLayout(new NewsDetailEmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            activity.reload(false);
                        }
                    });
                    break;
                case MSG_SELECT_IMG:
                    // msg.obj is turned into a string and parsed as JSON. A null or empty
                    // imgSrcSet shows a toast and returns before the big photo opens.
                    NewsPicListBean bigPhotoBean = GsonUtils.fromJson(msg.obj.toString(), NewsPicListBean.class);
                    if (bigPhotoBean.imgSrcSet == null || bigPhotoBean.imgSrcSet.size() == 0) {
                        ToastUtil2.showToastText("暂时不支持查看");
                        return;
                    }
                    activity.openBigPhoto(bigPhotoBean);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开大图
     */
    public void openBigPhoto(NewsPicListBean bean) {
        // Opens the big-photo screen for the chosen picture list, with the flag set to false.
        BigPhotoActivity.start(this, bean, false);
    }

}
