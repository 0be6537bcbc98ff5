/*
 * Shows a customer-acquisition panel: a leaderboard of up to three entries and a scrolling message
 * marquee. Each is filled by its own request started from the constructor, and either response may
 * arrive first. Marquee item clicks are routed by item type to the guest list or a goods detail
 * page, and the view-all link opens the full ranking.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.ui.home.GuestSortActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.marquee.MarqueeView;

import app.net.observer.ToastErrorObserver;
import app.ui.home.AdGuestMarqueeAdapter;
import app.util.TrackUtil;
import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

import java.util.List;

public class TaipingGuestView extends FrameLayout {

    /**
     * Used for image loading, analytics events and starting activities.
     */
    private Context context;

    public TaipingGuestView(@NonNull Context context) {
        this(context, null);
    }

    public TaipingGuestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaipingGuestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating into this view attaches the layout, so the lookups below find the panel's
        // widgets.
        LayoutInflater.from(context).inflate(R.layout.index_guest_view, this);

        TrackUtil.trackSpmC(findViewById(R.id.tv_guest_order), "tphh_app_business_board", "获客榜单");

        // The three item clicks only record the click for analytics; they open nothing.
        findViewById(R.id.item_1).setOnClickListener(v -> {
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.item_2).setOnClickListener(v -> {
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.item_3).setOnClickListener(v -> {
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        TrackUtil.trackSpmD(findViewById(R.id.item_1), "1_1", "每个人的位置");
        TrackUtil.trackSpmD(findViewById(R.id.item_2), "1_2", "每个人的位置");
        TrackUtil.trackSpmD(findViewById(R.id.item_3), "1_3", "每个人的位置");

        // The two requests run independently; neither waits on the other.
        getIndexGuest();
        getGuestMessage();
    }

    private void getGuestMessage() {
        HttpUtil.getInstance().getThirdApi().getAdMessage().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<AdGuestBean>() {
            @Override
            public void onError(Throwable e) {
                // Failures are only printed, and the marquee stays empty.
                e.printStackTrace();
            }

            @Override
            public void onNext(AdGuestBean bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    List<AdGuestBean.DataBean> data = bean.getData();
                    // The marquee is built only for a non-empty list, so an empty response leaves
                    // it untouched.
                    if (data != null && data.size() > 0) {
                        MarqueeView marqueeView = findViewById(R.id.marquee_view);
                        BaseMarqueeAdapter<RelativeLayout, AdGuestBean.DataBean> adapter = new AdGuestMarqueeAdapter(context);
                        adapter.setData(data);
                        marqueeView.setMarqueeFactory(adapter);
                        // Flipping starts only after the adapter and animations are set.
                        marqueeView.setFlipAnimations(R.anim.marquee_next_animation, R.anim.marquee_withdraw_without_alpha);
                        marqueeView.startFlipping();
                        marqueeView.setOnItemClickListener((view, o, position) -> {
                            // The click is ignored unless the displayed child index is below the
                            // list size; the item opened is the one at the callback's position,
                            // after which an analytics event is sent.
                            if (marqueeView.getDisplayedChild() < data.size()) {
                                AdGuestBean.DataBean adGuestBean = data.get(position);
                                openGuestMessage(context, adGuestBean);
                                MobclickAgent.onEvent(context, "home_guest_message");
                            }
                        });
                    }
                }
            }
        });
    }

    public void getIndexGuest() {
        // Passes 3 to the rank request, and showGuestSort fills at most three slots; only a 200
        // response with a non-null list reaches showGuestSort.
        HttpUtil.getInstance().createMallApi().getGuestSortRank(3).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<GuestSortBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(GuestSortBean bean) {
                if (bean.getCode() == 200) {
                    List<GuestSortBean.DataBean> data = bean.getData();
                    if (data != null) {
                        showGuestSort(data);
                    }
                }
            }
        });
    }

    private void showGuestSort(List<GuestSortBean.DataBean> guestSortBean) {
        // An empty list fills no slots but still reaches the view-all wiring below.
        if (guestSortBean.size() > 0) {
            ImageView iv1 = findViewById(R.id.iv_sort_1);
            ImageView iv2 = findViewById(R.id.iv_sort_2);
            ImageView iv3 = findViewById(R.id.iv_sort_3);

            if (guestSortBean != null && guestSortBean.size() > 0) {
                // Slots fill from the front: one entry fills slot 1, two fill slots 1 and 2, and
                // three or more fill all three. For example, five entries show the first three and
                // drop the rest. Unfilled slots keep what the layout gives them.
                if (guestSortBean.size() == 1) {
                    GlideHelper.loadWithFallbackPlain(context, guestSortBean.get(0).getHeadImgUrl(), iv1);
                    ((TextView) findViewById(R.id.tv_nickname_1)).setText(guestSortBean.get(0).getNickname());
                    ((TextView) findViewById(R.id.tv_number_1)).setText("获客数：" + guestSortBean.get(0).getCustomers());
                } else if (guestSortBean.size() == 2) {
                    GlideHelper.loadWithFallbackPlain(context, guestSortBean.get(0).getHeadImgUrl(), iv1);
                    GlideHelper.loadWithFallbackPlain(context, guestSortBean.get(1).getHeadImgUrl(), iv2);

                    ((TextView) findViewById(R.id.tv_nickname_1)).setText(guestSortBean.get(0).getNickname());
                    ((TextView) findViewById(R.id.tv_number_1)).setText("获客数：" + guestSortBean.get(0).getCustomers());

                    ((TextView) findViewById(R.id.tv_nickname_2)).setText(guestSortBean.get(1).getNickname());
                    ((TextView) findViewById(R.id.tv_number_2)).setText("获客数：" + guestSortBean.get(1).getCustomers());
                } else {
                    GlideHelper.loadWithFallbackPlain(context, guestSortBean.get(0).getHeadImgUrl(), iv1);
                    GlideHelper.loadWithFallbackPlain(context, guestSortBean.get(1).getHeadImgUrl(), iv2);
                    GlideHelper.loadWithFallbackPlain(context, guestSortBean.get(2).getHeadImgUrl(), iv3);

                    ((TextView) findViewById(R.id.tv_nickname_1)).setText(guestSortBean.get(0).getNickname());
                    ((TextView) findViewById(R.id.tv_number_1)).setText("获客数：" + guestSortBean.get(0).getCustomers());

                    ((TextView) findViewById(R.id.tv_nickname_2)).setText(guestSortBean.get(1).getNickname());
                    ((TextView) findViewById(R.id.tv_number_2)).setText("获客数：" + guestSortBean.get(1).getCustomers());

                    ((TextView) findViewById(R.id.tv_nickname_3)).setText(guestSortBean.get(2).getNickname());
                    ((TextView) findViewById(R.id.tv_number_3)).setText("获客数：" + guestSortBean.get(2).getCustomers());
                }
            }

        }

        // The view-all link is wired only after a ranking response arrives, so a tap does nothing
        // before that or after a failed request.
        findViewById(R.id.tv_guest_all).setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "home_guest_sort");
            GuestSortActivity.start(context);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Type 1 opens the guest manager list; types 2 and 3 open goods detail with the entry's spu
     * sid; any other type, or a null entry, does nothing.
     */
    private void openGuestMessage(Context context, AdGuestBean.DataBean bean) {
        if (bean != null) {
            int type = bean.getType();
            switch (type) {
                case 1:
                    GuestManagerListActivity.launch(context);
                    break;
                case 2:
                case 3:
                    GoodsDetailNewActivity.launchWithSid(context, bean.getSpuSid());
                    break;
                default:
                    break;
            }
        }
    }
}
