/*
 * Sends a point reward for one article to its author. start packs articleId and authorId into the
 * intent, and initView reads them back and wires the reward view to reward. reward checks the
 * typed amount and disables the reward view while the request runs. On code 200 it closes the
 * screen; otherwise it shows the server's message.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.other.DashangPost;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Rewards the author of an article with points (member/reward): intent extras "articleId" and
 * "authorId", the amount is typed in.
 */
public class RewardActivity extends BaseCommActivity {

    public int articleId;
    public int authorId;
    public EditText etRewardNum;
    public TextView tvReward;

    public static void start(Context context, int articleId, int authorId) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("authorId", authorId);
        context.startActivity(intent);
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_reward;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0 for either id.
        articleId = getIntent().getIntExtra("articleId", 0);
        authorId = getIntent().getIntExtra("authorId", 0);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        etRewardNum = findViewById(R.id.et_reward_num);
        tvReward = findViewById(R.id.tv_reward);
        tvBack.setOnClickListener(v -> finish());
        setPageTitle("打赏");
        tvReward.setOnClickListener(v -> reward());
    }

    public void reward() {
        String num = etRewardNum.getText().toString().trim();
        // Three checks in order: empty, any non-digit (which also rejects a minus sign), then a
        // value of 0 or less. For example, "0" passes isDigitsOnly but parses to 0 and is
        // rejected. "3000000000" is all digits but overflows int, so parseAmount returns 0 and it
        // is rejected too.
        if (TextUtils.isEmpty(num) || !TextUtils.isDigitsOnly(num) || parseAmount(num) <= 0) {
            ToastUtil2.showToastText("请输入打赏数量");
            return;
        }
        // doAfterTerminate re-enables the view after either success or error, so neither onNext
        // nor the inherited onError has to do it.
        tvReward.setEnabled(false);
        // parseInt cannot throw here, because the check above already parsed the same string to a
        // positive int.
        HttpUtil.getInstance().getSecondApi().rewardMember(HttpUtil.toJsonBody(new DashangPost(authorId, articleId, Integer.parseInt(num))))
                .compose(RxUtils.applySchedulers())
                .doAfterTerminate(() -> tvReward.setEnabled(true))
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            ToastUtil2.showToastText("打赏成功");
                            finish();
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Any string that Integer.parseInt rejects, such as an out-of-range number, becomes 0, so the
     * caller's test for 0 or less covers it.
     */
    private static int parseAmount(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
