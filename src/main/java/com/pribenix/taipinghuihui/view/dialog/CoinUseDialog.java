/*
 * A bottom dialog where the user enters how many coins to spend on an order, up to a cap. The cap
 * is limit when coinTotal exceeds limit, otherwise coinTotal. Each edit is checked against the
 * cap, and a multiple of 100 is sent to the server, which returns the price shown in priceText. On
 * confirm, a multiple-of-100 amount is posted as JSON with the transaction id and matched coupons,
 * and a 200 response's raw text goes to the CoinSureInterface callback. The constructor builds the
 * view at once, so the fields it reads are assigned first.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSidBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSidBeanRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.util.BaseObserver;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.ScreenMetrics;
import app.net.observer.ToastErrorObserver;
import widget.dialog.BaseDialog;
import widget.text.TextChangeListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CoinUseDialog extends BaseDialog implements View.OnClickListener {
    public EditText amountInput;
    public TextView priceText;
    public TextView remainText;
    public TextView confirmButton;
    public CoinSureInterface callback;
    public Context context;
    public String resultData;
    public int coinTotal;
    public int initialCoins;
    public String transactionId;
    public List<QuanSidBean> matchedQuans;
    public int limit;


    /**
     * coins prefills the input, total is the user's available amount, and limit caps how many may
     * be used. The fields are assigned before initView because prefilling the input fires the text
     * watcher, which reads coinTotal and limit.
     */
    public CoinUseDialog(Context context, int coins, int total,int limit,String transactionId,List<QuanSidBean> matchedQuans){
        super(context);
        this.context = context;
        this.coinTotal = total;
        this.initialCoins = coins;
        this.transactionId = transactionId;
        this.limit = limit;
        this.matchedQuans = matchedQuans;
        initView();
    }


    /**
     * Hides the soft keyboard first, using the focused view's window token; when nothing has focus
     * the keyboard is left alone.
     */
    @Override
    public void dismiss(){

        InputMethodManager imm = (InputMethodManager)context. getSystemService(Context.INPUT_METHOD_SERVICE);
        if(CoinUseDialog.this.getCurrentFocus()!=null){
            imm.hideSoftInputFromWindow(CoinUseDialog.this.getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }

        super.dismiss();
    }



    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_use, null);
        setContentView(view);
        amountInput = view.findViewById(R.id.amount_input);
        priceText = view.findViewById(R.id.price_text);
        remainText = view.findViewById(R.id.remain_text);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        amountInput.addTextChangedListener(textWatcher);
        // Zero leaves the field empty. Any other value goes through the watcher like typed text,
        // so it can start a price request as the dialog is built.
        if(initialCoins!=0)amountInput.setText(String.valueOf(initialCoins));
        // Cap example: coinTotal 500 and limit 300 give 500-300>0, so the label shows 300个;
        // coinTotal 200 and limit 300 show 200个. A coinTotal of 0 keeps the layout's text.
        if(coinTotal!=0)remainText.setText((coinTotal-limit>0?limit:coinTotal)+"个");
    }
    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            // Empty input returns early, leaving the button background and the price as they were.
            if(TextUtils.isEmpty(amountInput.getText())){
                return;
            }
            int input_length = amountInput.getText().toString().length();
            // The text is parsed as an int; parseInt throws NumberFormatException for text that is
            // not an integer or is outside int range.
            int input_amount = Integer.parseInt(amountInput.getText().toString());
            // input_length is always positive here because empty input returned above. Blue marks
            // a multiple of 100 (300, and also 0) and red anything else (250).
            if(input_length>0&&input_amount%100==0){
                confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_confirm_blue ));

            }else{
                confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_confirm_red));

            }
            // Over the cap, the text is replaced by the cap, which fires this watcher again. With
            // a cap of 300, typing 450 becomes 300, and the price for 300 is then requested.
            if(input_amount<=((coinTotal-limit>0?limit:coinTotal))) {

                    if(input_amount%100==0){
                        HttpUtil.getInstance().getMainApi().getCalculateScore(Integer.parseInt(amountInput.getText().toString()))
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new BaseObserver<BaseDataBean>() {
                                               @Override
                                               public void onNext(BaseDataBean baseDataBean) {
                                                   // On 200 the returned string is kept in resultData
                                                   // and shown with a ¥ prefix; otherwise the server
                                                   // message is toasted and the old price stays.
                                                   if(baseDataBean.code == 200){
                                                       resultData = baseDataBean.data;
                                                       priceText.setText("¥"+baseDataBean.data);
                                                   }else {
                                                       ToastUtil2.showToastText(baseDataBean.message);
                                                   }
                                               }


                                           }

                                );
                }
            }
            else{
                amountInput.setText(String.valueOf((coinTotal-limit>0?limit:coinTotal)));
            }
        }
    };

    @Override
    @BeidouInstrumented
        public void onClick(View v) {


        if (v.getId() == R.id.btn_confirm){
            // An empty amount or one that is not a multiple of 100 just closes the dialog, with no
            // request and no callback.
            if(TextUtils.isEmpty(amountInput.getText())||Integer.parseInt(amountInput.getText().toString()) % 100 != 0){
                dismiss();
            }else {
                // The request body is this bean as JSON: transaction id, matched coupon list and
                // the point count taken from the input.
                QuanSidBeanRoot root = new QuanSidBeanRoot();
                root.transactionId = transactionId;
                root.matched = matchedQuans;
                root.usePointCount = Integer.parseInt(amountInput.getText().toString());
        HttpUtil.getInstance().getServiceApi().submitOrderCoupon(RequestBody.create(MediaType.parse("application/json"),GsonUtils.toJson(root))).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {

                    @Override
                    public void onComplete() {
                        // Reached after onNext for a successful stream, so the callback has
                        // already run when the dialog closes.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog closes on failure too, after telling the user; the base
                        // ToastErrorObserver only prints and logs the error.
                        super.onError(e);
                        ToastUtil2.showToastText("网络异常，请稍后再试！");
                        dismiss();
                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {

                        // With no callback the body is never read, and the dialog still closes in
                        // onComplete.
                        if(callback!=null){
                            String data = null;
                            try {
                                data = responseBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                            // If reading fails, the response is dropped before fromJson is reached.
                            BaseBean baseBean = GsonUtils.fromJson(data,BaseBean.class);
                            if (baseBean.code == 200){
                                // The raw JSON text is passed on, not the parsed bean.
                                callback.doConfirm(data);
                            }else ToastUtil2.showToastText(baseBean.message);
                        }
                    }
                });
            }
        }
        // Tracking runs for every click, after the handling above.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        // Position and width are applied after super.show(), anchoring the dialog to the bottom at
        // the full screen width.
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }

    public void setCallback(CoinSureInterface callback) {
        this.callback = callback;
    }


    /**
     * Receives the raw JSON text of a submission that was answered with code 200.
     */
    public interface CoinSureInterface {
        void doConfirm(String quantity);
    }
}
