/*
 * Lets the user pick one meeting card from a list passed in the launching intent and activate it
 * with a customer name, mobile and ID number. start() launches the screen for a result with the
 * list and the index to preselect. initViews sets up the list, presenter and name filter, then
 * reads the intent, shows that card's meeting details and checks it. Clicking another card moves
 * the check mark and refills the form. The button sends the form through the presenter, and
 * showData returns the activated card and its index to the caller on success.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.event.adapter.CardActivationAdapter;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardActivateRootBean;
import com.pribenix.taipinghuihui.ui.event.presenter.CardActivationPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.mvp.view.SingleDataView;
import j.m0.b.a.adapter.OnItemClickListener;
import app.util.DateFormatter;
import app.util.ToastUtil2;
import app.util.LogUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 会议卡券激活
 */
public class CardActivationActivity extends BaseWithEmptyActivity implements SingleDataView<CardActivateRootBean>, OnItemClickListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.iv_meeting)
    public ImageView ivMeeting;
    @BindView(R.id.tv_meeting_name)
    public TextView tvMeetingName;
    @BindView(R.id.tv_meeting_address)
    public TextView tvMeetingAddress;
    @BindView(R.id.tv_meeting_time)
    public TextView tvMeetingTime;

    @BindView(R.id.et_activite_name)
    public EditText etActiviteName;
    @BindView(R.id.et_activate_mobile)
    public EditText etActivateMobile;
    @BindView(R.id.et_activate_id_card)
    public EditText etActivateIdCard;
    @BindView(R.id.ll_activate_container)
    public LinearLayout llActivateContainer;
    @BindView(R.id.ll_visible_area)
    public LinearLayout llVisibleArea;
    @BindView(R.id.btn_activate)
    public Button btnActivate;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.tv_mark)
    public TextView tvMark;
    @BindView(R.id.tv_meeting_code)
    public TextView tvMeetingCode;

    public LoadingDialog loadingDialog;
    public InputFilter emojiFilter;

    public CardActivationAdapter adapter;

    public int position;
    public List<ActivateCardBean> cards;
    public CardActivationPresenter presenter;
    /**
     * Sent as the "code" parameter; submitActivation refuses to send while it is empty.
     */
    public String selectedCode;
    /**
     * Index of the checked card in the adapter's data, or -1 before any card is checked;
     * onItemClick uses it to uncheck the previous card.
     */
    public int checkedPosition = -1;

    /**
     * 跳转
     */
    public static void start(Activity context, int position, ArrayList<ActivateCardBean> list) {
        // The result comes back to the caller under requestCode.
        Intent intent = new Intent(context, CardActivationActivity.class);
        intent.putExtra("activate_cards", list);
        intent.putExtra("activate_position", position);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * One request code shared by start() and whichever activity handles the result.
     */
    public static int requestCode = 33;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_activation;
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // ADJUST_PAN shifts the window so the focused input stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void loadData(boolean scrollUp) {

    }

    @Override
    public void initViews() {
        setTitle("激活卡券");

        // Order matters: initRv creates the adapter and initData creates the presenter and name
        // filter before loadIntentCards fills the adapter and the form.
        initRv();

        initData();

        loadIntentCards();
    }

    public final void loadIntentCards() {
        Intent intent = getIntent();
        position = intent.getIntExtra("activate_position", -1);
        cards = (List<ActivateCardBean>) intent.getSerializableExtra("activate_cards");
        // A missing position (-1), a missing list or an empty list leaves the screen unfilled with
        // no card preselected.
        if (position == -1 || cards == null || cards.size() <= 0) {
            return;
        }
        // Meeting details come from the card at the given position, while the header count is the
        // size of the whole list; for example, 3 cards gives "(3张)".
        showMeetingInfo(cards.get(position));

        tvMark.setText("选择要激活的券码(" + cards.size() + "张)");

        adapter.setData(cards);

        selectCurrentCard();

    }


    /**
     * 选中要激活的卡券
     */
    public final void selectCurrentCard() {
        // Checks the card at the launch position and makes it the current selection, filling the
        // form from it. Its index becomes checkedPosition so a later click can uncheck it.
        List<ActivateCardBean> data = adapter.getData();
        ActivateCardBean activateCardBean = data.get(position);
        activateCardBean.setChecked(true);
        fillForm(activateCardBean);
        checkedPosition = position;
        selectedCode = activateCardBean.getCode();
        adapter.notifyDataSetChanged();
    }


    public final void fillForm(ActivateCardBean activateCardBean) {
        // Null or empty values become "", so fields left over from a previously shown card are
        // overwritten rather than kept.
        etActiviteName.setText(TextUtils.isEmpty(activateCardBean.getName()) ? "" : activateCardBean.getName());
        etActivateIdCard.setText(TextUtils.isEmpty(activateCardBean.getIdCard()) ? "" : activateCardBean.getIdCard());
        etActivateMobile.setText(TextUtils.isEmpty(activateCardBean.getMobile()) ? "" : activateCardBean.getMobile());
    }

    public final void showMeetingInfo(ActivateCardBean activateCardBean) {
        GlideHelper.loadIfActivityAlive(this, activateCardBean.getImagePath(), ivMeeting);
        tvMeetingName.setText(activateCardBean.getMeetingName());
        String startTime = formatMeetingTime(activateCardBean);
        tvMeetingTime.setText(startTime);

        String address = activateCardBean.getMeetingAddress();
        address = TextUtils.isEmpty(address) ? "" : address;
        // A missing address shows only the label, while a missing meeting code shows the
        // placeholder "暂无".
        tvMeetingAddress.setText("地址：" + address);


        String code = activateCardBean.getMeetingCode();
        code = TextUtils.isEmpty(code) ? "暂无" : code;
        tvMeetingCode.setText(String.format("会议编码：%s", code));
    }


    private void initData() {
        presenter = new CardActivationPresenter(this);

        // emojiFilter is already set here because the constructor builds it; the name is also
        // capped at 12 characters.
        etActiviteName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(12)});
    }

    private void initRv() {
        adapter = new CardActivationAdapter(this);
        adapter.setItemClickListener(this);
        RecyclerViewHelper.initRecyclerView(this, rv, false, adapter);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.btn_activate)
    public void onCardActivate(View view) {
        if (view.getId() == R.id.btn_activate) {
            submitActivation(false);
        }
    }

    /**
     * ignoreNameCheck is passed through to presenter.activate; the button path always passes
     * false.
     */
    public final void submitActivation(boolean ignoreNameCheck) {
        //激活卡券
        String name = etActiviteName.getText().toString().trim();
        // Spaces are removed inside the mobile and ID numbers, while the name keeps its inner
        // spaces and is only trimmed.
        String phone = etActivateMobile.getText().toString().trim().replaceAll(" ", "");
        String idCard = etActivateIdCard.getText().toString().trim().replaceAll(" ", "");

        // Only the selected code and the name are required; empty mobile or ID values are still
        // sent.
        if (TextUtils.isEmpty(selectedCode)) {
            ToastUtil2.showToastText("请选择要激活的券码");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtil2.showToastText("请输入客户姓名");
            return;
        }


        Map params = new HashMap<>();
        params.put("code", selectedCode);
        params.put("name", name);
        params.put("mobile", phone);
        params.put("idCard", idCard);

        presenter.setParams(params);

        // The dialog is created once and reused for later submissions; showData dismisses it when
        // the result arrives.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        presenter.activate(ignoreNameCheck);

    }

    @Override
    public void onItemClick(View view, int position) {
        List<ActivateCardBean> data = adapter.getData();

        //目前动态切换面板
        ActivateCardBean selectCard = data.get(position);
        this.selectedCode = selectCard.getCode();
        LogUtils2.logDebug("code:" + this.selectedCode);

        //选中切非
        if (checkedPosition >= 0) {
            data.get(checkedPosition).setChecked(false);
        }

        data.get(position).setChecked(true);
        this.checkedPosition = position;
        adapter.notifyDataSetChanged();

        //对应填充内容
        fillForm(data.get(position));
    }

    /**
     * Builds "start-end", with each part reformatted to yyyy.MM.dd by DateFormatter. An empty
     * start leaves only "-end", an empty end leaves just the start, and both empty give "".
     */
    public final String formatMeetingTime(ActivateCardBean activateCardBean) {
        StringBuilder time = new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String start = TextUtils.isEmpty(activateCardBean.getMeetingStartTime()) ? "" : activateCardBean.getMeetingStartTime();
        if (!TextUtils.isEmpty(start)) {
            time.append(DateFormatter.format(DateFormatter.parse(start), simpleDateFormat));
        }

        String end = TextUtils.isEmpty(activateCardBean.getMeetingEndTime()) ? "" : activateCardBean.getMeetingEndTime();
        if (!TextUtils.isEmpty(end)) {
            time.append("-").append(DateFormatter.format(DateFormatter.parse(end), simpleDateFormat));
        }
        return time.toString();
    }

    @Override
    public void showData(CardActivateRootBean data) {
        loadingDialog.dismiss();
        // Only code 200 counts as success. The activated card and checkedPosition go back to the
        // caller so it can update that entry, while any other code shows the server message and
        // keeps the screen open.
        if (data.getCode() == 200) {
            ToastUtil2.showToastText("激活成功");

            setResult(RESULT_OK, new Intent().putExtra("activate_card", data.getData()).putExtra("activate_position", checkedPosition));
            finish();
        } else {
            ToastUtil2.showToastText(data.getMessage());
        }
    }

    public CardActivationActivity() {
        // Built in the constructor so the filter exists before initViews attaches it to the name
        // field.
        emojiFilter = new InputFilter() {
            public Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // If any character of the inserted text matches, the whole insertion is replaced
                // by "" and a toast is shown; returning null keeps the input unchanged.
                if (emoji.matcher(charSequence).find()) {
                    ToastUtil2.showToastText("不支持输入表情");
                    return "";
                }
                return null;
            }
        };

    }

}
