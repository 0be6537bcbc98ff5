/*
 * Shows the user's fan count as a progress bar between two tier thresholds, together with the
 * bonus-point percentage of the current tier and how many fans the next tier needs. initView finds
 * the views, uses the launch argument to pick which link to show, and starts loadFans. The network
 * result goes to initProcessView, or an empty bean does when the request fails. initProcessView
 * works out the bracket and the bar, then hands the bracket to initPercentView for the percentage
 * texts. The loaded bean is kept so the fan-count link can pass the count on, and refresh repeats
 * the whole load.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.constant.C;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.MyFansTaskBean;
import com.pribenix.taipinghuihui.util.Baseutils;
import com.pribenix.taipinghuihui.util.BigDeUtil;
import app.util.DensityUtils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.BaseObserver;

/**
 * Use the {@link FansViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FansViewFragment extends BaseFragment implements View.OnClickListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tvFansLeft, tvFansRight, tvDex, tvPercent, tvNextPercent, tvFansRule, tvLessNumber;
    private View leftPoint, rightPoint, lineProcess;
    private TextView tvMyFans;
    private TextView tvInvate;
    /**
     * Set only in initProcessView, so it stays null until a response or error has been handled;
     * onClick checks it before using it.
     */
    private MyFansTaskBean fansBean;//我的粉丝数据


    /**
     * Read from the launch arguments in onCreate. The value "fans_activity" shows the rules link
     * and hides the fan-count link; any other value does the reverse.
     */
    private String fromKey = "";

    /**
     * Only param1 is read back, into fromKey; param2 is stored in the arguments but is not read in
     * this class.
     */
    public static FansViewFragment newInstance(String param1, String param2) {
        FansViewFragment fragment = new FansViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromKey = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void initView(View rootView) {
        tvMyFans = rootView.findViewById(R.id.tv_fans_number);
        tvMyFans.setOnClickListener(this);
        leftPoint = rootView.findViewById(R.id.left_point);
        rightPoint = rootView.findViewById(R.id.right_point);
        lineProcess = rootView.findViewById(R.id.line_process);
        tvFansLeft = rootView.findViewById(R.id.tv_fans_left);
        tvFansRight = rootView.findViewById(R.id.tv_fans_right);
        tvDex = rootView.findViewById(R.id.tv_dex);
        tvNextPercent = rootView.findViewById(R.id.tv_next_percent);
        tvLessNumber = rootView.findViewById(R.id.tv_less_number);
        tvPercent = rootView.findViewById(R.id.tv_percent);
        //粉丝规则
        tvFansRule = rootView.findViewById(R.id.tv_fans_rule);
        if (TextUtils.equals(fromKey, "fans_activity")) {
            tvFansRule.setVisibility(View.VISIBLE);
            tvMyFans.setVisibility(View.GONE);
            tvFansRule.setOnClickListener(this);
        } else {
            tvFansRule.setVisibility(View.GONE);
            tvMyFans.setVisibility(View.VISIBLE);
        }
        tvInvate = rootView.findViewById(R.id.tv_invate);
        tvInvate.setOnClickListener(v -> {
            WebViewActivity.launch(getActivity(), C.MEMBER_INVITE, "");
        });
        //请求服务器
        loadFans();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Reruns the same request and redraw that initView starts, so a host can bring the numbers
        // up to date.
        loadFans();
    }

    @Override
    protected void initOperation() {

    }

    private void initProcessView(MyFansTaskBean entity) {
        fansBean = entity;
        tvMyFans.setText("我的粉丝(" + entity.getFansCount() + ")");
        Drawable circleWhite = getResources().getDrawable(R.drawable.my_fans_circle_white);
        Drawable circle = getResources().getDrawable(R.drawable.my_fans_circle);
        int solidColor = getResources().getColor(R.color.vip_process_golden);
        // Full bar width is the screen width less 45dp on each side. For example, 1080px at
        // density 3 gives 1080 - 135 * 2 = 810px.
        int maxWidth = Baseutils.intance().DM_width - DensityUtils.dip2px(getActivity(), 45) * 2;
        lineProcess.setBackgroundColor(solidColor);
        // One LayoutParams serves every branch below: height is 3dp and top margin 4dp, and each
        // branch only sets the width before applying it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = DensityUtils.dip2px(getActivity(), 3);
        params.topMargin = DensityUtils.dip2px(getActivity(), 4);
        int leftFans = 0;
        int rightFans = 0;
        // The thresholds start at 0 so the lowest bracket begins at zero fans. Configs whose
        // maxCount is 0 are skipped, so 0 appears only once.
        List<Integer> fanscounts = new ArrayList<>();
        fanscounts.add(0);
        if (entity.getConfigs() != null && entity.getConfigs().size() > 0) {
            for (int i = 0; i < entity.getConfigs().size(); i++) {
                if (entity.getConfigs().get(i).getMaxCount() != 0) {
                    fanscounts.add(entity.getConfigs().get(i).getMaxCount());
                }
            }
        }
        //粉丝量的区间 由小到大 排好序
        Collections.sort(fanscounts, (o1, o2) -> o1 > o2 ? 1 : -1);
        // At or above the top threshold the bar shows the last bracket. For example, thresholds
        // [0, 10, 50, 100] with 120 fans give 50 to 100. With no configs the list is just [0], so
        // both ends stay 0.
        if (entity.getFansCount() >= fanscounts.get(fanscounts.size() - 1)) {
            if (fanscounts.size() > 1) {
                leftFans = fanscounts.get(fanscounts.size() - 2);
                rightFans = fanscounts.get(fanscounts.size() - 1);
            }

        } else {
            // Otherwise, find the bracket where lower <= fans < upper. For 30 fans with thresholds
            // [0, 10, 50, 100], that is 10 to 50.
            for (int i=0;i<fanscounts.size()-1;i++){
                if (fanscounts.get(i)<=entity.getFansCount() && entity.getFansCount()<fanscounts.get(i+1)){
                    leftFans=fanscounts.get(i);
                    rightFans=fanscounts.get(i+1);
                }

            }
        }
        tvFansLeft.setText(leftFans + "粉");
        tvFansRight.setText(rightFans + "粉");
        // Exactly on the lower threshold the bar is empty. The left dot is filled only when that
        // count is above zero.
        if (entity.getFansCount() == leftFans) {
            if (entity.getFansCount() > 0) {
                leftPoint.setBackground(circle);
            } else {
                leftPoint.setBackground(circleWhite);
            }
            rightPoint.setBackground(circleWhite);
            params.width = 0;
            lineProcess.setLayoutParams(params);
        } else if (entity.getFansCount() >= rightFans) {
            // Reaching the upper threshold happens only in the top bracket: both dots are filled
            // and the bar takes the full width.
            leftPoint.setBackground(circle);
            rightPoint.setBackground(circle);
            params.width = maxWidth;
            lineProcess.setLayoutParams(params);
        } else if (leftFans < entity.getFansCount() && entity.getFansCount() < rightFans) {
            leftPoint.setBackground(circle);
            rightPoint.setBackground(circleWhite);
            // The fraction of the bracket covered, with 1f forcing float division. For example, 30
            // fans in 10 to 50 gives 20 / 40 = 0.5, which is half of maxWidth.
            float proportion = (entity.getFansCount() - leftFans) / (rightFans - leftFans * 1f);
            params.width = (int) (proportion * maxWidth);
            lineProcess.setLayoutParams(params);
        }
        // With no usable thresholds, this overrides the width set above. It shows half a bar when
        // there are any fans, an empty bar at zero, and an open-ended right label.
        if (leftFans == rightFans && rightFans == 0) {
            leftPoint.setBackground(circle);
            rightPoint.setBackground(circleWhite);
            if (entity.getFansCount() > 0) {
                params.width = maxWidth / 2;
            } else if (entity.getFansCount() == 0) {
                params.width = 0;
            }
            lineProcess.setLayoutParams(params);
            tvFansRight.setText("∞粉");
        }
        //初始化底部数值
        initPercentView(leftFans, rightFans, entity);
    }

    /**
     * 初始化提成比例数值
     */
    private void initPercentView(int leftFans, int rightFans, MyFansTaskBean entity) {
        // The percent strings come from the configs whose maxCount equals each end of the bracket.
        // A lower end of 0 matches only a config whose maxCount is 0, so it usually stays empty.
        String leftPercent = "";
        String rightPercent = "";
        if (entity.getConfigs() != null && entity.getConfigs().size() > 0) {
            for (int i = 0; i < entity.getConfigs().size(); i++) {
                if (leftFans == entity.getConfigs().get(i).getMaxCount()) {
                    leftPercent = entity.getConfigs().get(i).getPercent();
                }
                if (rightFans == entity.getConfigs().get(i).getMaxCount()) {
                    rightPercent = entity.getConfigs().get(i).getPercent();
                }
            }

        }
        //显示距离下一级别还差
        if (entity.getFansCount() < rightFans) {
            // Below the upper threshold, show how many fans are missing and what the next tier's
            // percent will be. For example, 50 - 30 = 20 fans are missing. The stored percent is
            // divided by 10, so 15 becomes 1.5 before BigDeUtil.format2.
            tvDex.setVisibility(View.VISIBLE);
            tvLessNumber.setVisibility(View.VISIBLE);
            tvLessNumber.setText((rightFans - entity.getFansCount()) + "粉丝");
            tvNextPercent.setText("  获得" + BigDeUtil.format2(Float.parseFloat(rightPercent) / 10) + "%惠点比例");
        } else if (entity.getFansCount() >= rightFans) {
            // At or past the top threshold, the remaining-count texts are hidden and the top-tier
            // message replaces the next-tier text.
            tvDex.setVisibility(View.GONE);
            tvLessNumber.setVisibility(View.GONE);
            tvNextPercent.setText("已解锁最高得惠点比例");
        }
        //显示当前级别比例
        String showPercent = TextUtils.isEmpty(leftPercent) ? "0" : leftPercent;
        // The current tier's percent falls back to "0" when no config matched the lower end. It is
        // then scaled by one tenth like the next-tier value.
        tvPercent.setText("得惠点比例" + BigDeUtil.format2(Float.parseFloat(showPercent) / 10) + "%");
    }

    /**
     * Every outcome that reaches the views goes through initProcessView. A 200 response with data
     * draws that data; any other response, or an error, draws an empty MyFansTaskBean, so the bar
     * is redrawn rather than left stale.
     */
    private void loadFans() {
        HttpUtil.getInstance().getMuchInterface()
                .getFansCount(TaipingApplication.getInstanse().getUserSid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseObserver<ResponseBean<MyFansTaskBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skips the update when the fragment is not visible, so the views of a
                        // hidden or detached fragment are not touched. The same guard appears in
                        // onNext.
                        if (!isVisible()) {
                            return;
                        }
                        e.getMessage();
                        initProcessView(new MyFansTaskBean());
                    }

                    @Override
                    public void onNext(ResponseBean<MyFansTaskBean> responseBean) {
                        if (!isVisible()) {
                            return;
                        }
                        if (responseBean != null && responseBean.getCode() == 200) {
                            if (responseBean.getData() != null) {
                                MyFansTaskBean fans = responseBean.getData();
                                initProcessView(fans);
                            } else {
                                initProcessView(new MyFansTaskBean());
                            }
                        } else {
                            initProcessView(new MyFansTaskBean());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fans_number:
                // Taps before the first load has been handled do nothing, because fansBean is
                // still null. After that, the count is passed to MyFansActivity as a string.
                if (null != fansBean)
                    MyFansActivity.launch(getActivity(), fansBean.getFansCount() + "");
                break;
            case R.id.tv_fans_rule:
                WebViewActivity.launch(getActivity(), C.FANS_EXPLAIN, "");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_fans;
    }
}
