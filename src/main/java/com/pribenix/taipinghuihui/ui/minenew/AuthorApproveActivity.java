/*
 * Collects an author application and sends it with one applyAuthor request. showSubject records
 * the chosen subject in isJigou and shows one of two field groups. submit reads name, phone and
 * e-mail from the group that isJigou selects, checks nickname, phone and the agreement flag in
 * that order, and then posts everything. Sex and subject are toggled in place by tapping their
 * rows rather than chosen from a list.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.AuthorBaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 作者认证: the author application form. The applicant is a person (body_geren: name, id name,
 * phone, e-mail) or an organisation (body_jigou: organisation, contact person, phone, e-mail);
 * tapping the subject row switches between them. The agreement must be accepted before the form
 * is sent.
 */
public class AuthorApproveActivity extends BaseActivity {

    public YanweiTextView backbtn;
    public YanweiTextView authorImgAdd;
    public YanweiTextView bodyGo;
    public YanweiTextView authorIdeAdd1;
    public YanweiTextView authorIdeAdd2;
    public YanweiTextView areaGo;
    public YanweiTextView columnGo;
    public YanweiTextView sexGo;
    public EditText nameTxt;
    public CircleImageView authorImg;
    public EditText signatureTxt;
    public TextView bodyTxt;
    public RelativeLayout body;
    public EditText ideName;
    public ImageView ideImg1;
    public LinearLayout ideAdd1;
    public ImageView ideImg2;
    public LinearLayout ideAdd2;
    public EditText phoneTxt;
    public EditText emailTxt;
    public TextView areaTxt;
    public RelativeLayout area;
    public TextView columnTxt;
    public RelativeLayout column;
    public TextView sexTxt;
    public RelativeLayout sex;
    public TextView submitBtn;
    public RelativeLayout headerAdd;
    public RelativeLayout ide1;
    public RelativeLayout ide2;
    public RelativeLayout ide1_;
    public YanweiTextView agreeBtn;
    public TextView agreement;
    public TextView agreeBtnTxt;
    public YanweiTextView delete1;
    public YanweiTextView delete2;
    public LinearLayout bodyGeren;
    public LinearLayout bodyJigou;
    public YanweiTextView delete1_;
    public YanweiTextView authorIdeAdd1_;
    public EditText phoneTxt_;
    public EditText emailTxt_;
    public ImageView ideImg1_;
    public LinearLayout ideAdd1_;
    public EditText personTxt_;
    public EditText ideName_;

    /** true: organisation, false: person */
    public boolean isJigou;
    /**
     * Flipped by each tap on agreeBtn, which mirrors it as its selected state. It starts false, so
     * submit refuses until the user taps once.
     */
    public boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_approve);
        ButterKnife.bind(this);
        backbtn.setOnClickListener(v -> finish());
        body.setOnClickListener(v -> showSubject(!isJigou));
        // Any text other than 男 becomes 男, so a blank field reads 男 after the first tap and then
        // alternates.
        sex.setOnClickListener(v -> sexTxt.setText(TextUtils.equals("男", sexTxt.getText()) ? "女" : "男"));
        agreeBtn.setOnClickListener(v -> {
            agreed = !agreed;
            agreeBtn.setSelected(agreed);
        });
        submitBtn.setOnClickListener(v -> submit());
        // The screen opens on the person form. showSubject must run here so that only one field
        // group is visible.
        showSubject(false);
    }

    /**
     * Only switches visibility. Text typed into the hidden group is kept and shows again on
     * switching back, but submit reads only the group that isJigou selects.
     */
    public final void showSubject(boolean jigou) {
        isJigou = jigou;
        bodyTxt.setText(jigou ? "机构" : "个人");
        bodyGeren.setVisibility(jigou ? View.GONE : View.VISIBLE);
        bodyJigou.setVisibility(jigou ? View.VISIBLE : View.GONE);
    }

    public final void submit() {
        String nickName = nameTxt.getText().toString().trim();
        // operators is the id name for a person and the contact person for an organisation.
        // company is sent empty for a person.
        String operators = (isJigou ? personTxt_ : ideName).getText().toString().trim();
        String company = isJigou ? ideName_.getText().toString().trim() : "";
        String mobile = (isJigou ? phoneTxt_ : phoneTxt).getText().toString().trim();
        String email = (isJigou ? emailTxt_ : emailTxt).getText().toString().trim();
        // Checks stop at the first failure: nickname, then phone, then agreement. E-mail, area,
        // column and signature are sent without checks.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil2.showToastText("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil2.showToastText("请输入手机号");
            return;
        }
        if (!agreed) {
            ToastUtil2.showToastText("请先同意作者协议");
            return;
        }
        String userSid = TaipingApplication.getInstance().getUserSid();
        // isDigitsOnly accepts an empty string, so the emptiness check keeps parseInt away from
        // it. "1024" gives 1024, while "" or "u12" gives 0.
        int consumerId = TextUtils.isDigitsOnly(userSid) && !TextUtils.isEmpty(userSid) ? Integer.parseInt(userSid) : 0;
        // The subject goes as "2" for organisation and "1" for person. Sex goes as "2" only for 女,
        // so an untouched blank field is sent as "1".
        HttpUtil.getInstance().getServiceApi().applyAuthor(userSid, consumerId, columnTxt.getText().toString(),
                areaTxt.getText().toString(), "", "", nickName, signatureTxt.getText().toString().trim(), operators,
                company, mobile, email, isJigou ? "2" : "1", TextUtils.equals("女", sexTxt.getText()) ? "2" : "1")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<AuthorBaseBean>() {
                    @Override
                    public void onNext(AuthorBaseBean bean) {
                        // Only code 200 closes the screen. Any other code leaves the form filled
                        // and shows the server message.
                        if (bean.code == 200) {
                            ToastUtil2.showToastText("提交成功，请等待审核");
                            finish();
                        } else {
                            ToastUtil2.showToastText(bean.message);
                        }
                    }
                });
    }
}
