/*
 * Fills a fixed seven-row list for one business from a single BussinessInformation object. The
 * rows are a header with avatar and name, three label/value rows, a row ending in an icon-font
 * arrow, a row rendering HTML in a WebView, and a footer. getItemViewType maps each position to
 * one of five row layouts, and getView inflates or reuses a view holder for that type. Tapping the
 * phone row dials the number once CALL_PHONE is granted. Confirming the footer's dialog sends
 * relieveBusinessBinding for biId and finishes the activity.
 */
package com.pribenix.taipinghuihui.ui.mine.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mine_bean.BussinessInformation;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.net.observer.ToastErrorObserver;
import app.util.UrlUtils;

import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionGen;

public class BusinessInfoAdapter extends BaseAdapter {

    /**
     * Five labels. A row at position p shows titles[p - 1], so rows 1 to 4 use titles[0] to
     * titles[3].
     */
    public String[] titles = {"\u5546\u5bb6\u5730\u5740", "\u5546\u5bb6\u7535\u8bdd", "\u5546\u5bb6QQ", "\u5546\u5bb6\u8ba4\u8bc1", "\u5546\u5bb6\u4fe1\u606f"};
    public LayoutInflater inflater;
    public FragmentActivity activity;
    public BussinessInformation information;
    public Handler handler;
    /**
     * Identifier sent to relieveBusinessBinding when the footer's dialog is confirmed.
     */
    public String biId;
    /**
     * When false, the footer row is hidden. It is set only through the constructor's last
     * argument.
     */
    public boolean visible = true;

    public BusinessInfoAdapter(FragmentActivity activity, BussinessInformation information, Handler handler, String biId, boolean b) {
        this.activity = activity;
        this.information = information;
        this.handler = handler;
        this.biId = biId;
        this.visible = b;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getCount() {
        // One header row, one row per title and one footer: 5 + 2 = 7 rows, at positions 0 to 6.
        return titles.length + 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which is 0 to 4.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // With five titles: 0 is the header (type 0), 6 the footer (type 2), 4 the icon row (type
        // 3) and 5 the WebView row (type 4). Positions 1 to 3 fall through to plain rows (type 1).
        if (position == 0) {
            return 0;
        } else if (position == titles.length + 1) {
            return 2;
        } else if (position == titles.length - 1) {
            return 3;
        } else if (position == titles.length) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All row building runs while holding the inflater's monitor, so concurrent getView calls
        // on this adapter run one after another.
        synchronized (inflater) {
            View view = convertView;
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    Tophollder topHolder = null;
                    // A recycled view of the same type carries its holder in its tag, so
                    // findViewById runs only on first inflation. Every row type follows this
                    // pattern.
                    if (view == null) {
                        topHolder = new Tophollder();
                        view = inflater.inflate(R.layout.item_business_info, null);
                        topHolder.info_avatar = view.findViewById(R.id.info_avatar);
                        topHolder.info_name = view.findViewById(R.id.info_name);
                        view.setTag(topHolder);
                    } else {
                        topHolder = (Tophollder) view.getTag();
                    }
                    String aUrl = information.getAvatar() + "";
                    // UrlUtils prefixes the avatar path with the base URL before GlideHelper loads
                    // it.
                    GlideHelper.loadNullSafe(activity, UrlUtils.withBaseUrl(information.getAvatar()), topHolder.info_avatar);
                    topHolder.info_name.setText(information.getName());
                    break;
                case 1:
                    Listhollder listHolder = null;
                    if (view == null) {
                        listHolder = new Listhollder();
                        view = inflater.inflate(R.layout.item_business_info_list, null);
                        listHolder.business_info_title = view.findViewById(R.id.business_info_title);
                        listHolder.business_info_value = view.findViewById(R.id.business_info_value);
                        listHolder.rl_tel = view.findViewById(R.id.rl_tel);
                        view.setTag(listHolder);
                    } else {
                        listHolder = (Listhollder) view.getTag();
                    }
                    // Plain rows are positions 1 to 3, so the label index position - 1 runs from 0
                    // to 2.
                    if (position > 0) {
                        listHolder.business_info_title.setText(titles[position - 1]);
                    }
                    // Positions 1, 2 and 3 show the address, phone and QQ values.
                    switch (position) {
                        case 4:
                            listHolder.business_info_value.setText(information.getGuarantee());
                            break;
                        case 1:
                            listHolder.business_info_value.setText(information.getAddr());
                            break;
                        case 2:
                            listHolder.business_info_value.setText(information.getPhone());
                            // A final copy is needed for the anonymous listener to capture. The
                            // listener reads the text shown at tap time, not the text at bind
                            // time.
                            Listhollder finalListHolder = listHolder;
                            listHolder.rl_tel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @BeidouInstrumented
                                public void onClick(View v) {
                                    // A call is attempted only when the phone is non-null and the
                                    // shown value passes isValidPhone. For an empty or malformed
                                    // value, the tap is only tracked.
                                    if (information.getPhone() != null && isValidPhone(finalListHolder.business_info_value.getText().toString())) {
                                        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + information.getPhone()));
                                        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
                                        // Without the permission, this tap only requests
                                        // CALL_PHONE under request code 115 and does not place the
                                        // call. The intent is started only in the granted branch.
                                        if (permission != PackageManager.PERMISSION_GRANTED) {
                                            PermissionGen permissionRequest = PermissionGen.with(activity);
                                            permissionRequest.addRequestCode(115);
                                            permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
                                            permissionRequest.request();

                                        } else {
                                            activity.startActivity(i);
                                        }
                                    }
                                    BeidouAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            break;
                        case 3:
                            listHolder.business_info_value.setText(information.getQQ());
                            break;
                    }
                    break;
                case 2:
                    Endhollder endHolder = null;
                    if (view == null) {
                        endHolder = new Endhollder();
                        view = inflater.inflate(R.layout.item_buin_end, null);
                        endHolder.outbusiness_ll = view.findViewById(R.id.outbusiness_ll);
                        view.setTag(endHolder);
                        // Visibility is applied only when the footer is first inflated. A reused
                        // footer view keeps whatever visibility it already has.
                        if (!visible) {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        endHolder = (Endhollder) view.getTag();
                    }
                    // A tap opens a non-cancelable confirmation dialog bound to biId; the button
                    // handling is in showConfirmDialog.
                    endHolder.outbusiness_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @BeidouInstrumented
                        public void onClick(View v) {
                            showConfirmDialog(activity, "\u786e\u5b9a\u53d6\u6d88\u5173\u6ce8\u8be5\u5546\u5bb6\u5417\uff1f", "\u53d6\u6d88", "\u786e\u5b9a", handler, biId);
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;
                case 3:
                    Codeholder codeholder = null;
                    if (view == null) {
                        codeholder = new Codeholder();
                        view = inflater.inflate(R.layout.item_buin_code, null);
                        codeholder.business_code_title = view.findViewById(R.id.business_code_title);
                        codeholder.buin_code_rl = view.findViewById(R.id.buin_code_rl);
                        codeholder.business_code_pic = view.findViewById(R.id.business_code_pic);
                        codeholder.buin_code_right = view.findViewById(R.id.buin_code_right);
                        // The arrow is a character from the yanweiapp.ttf asset font. The font is
                        // loaded from assets each time this row is inflated.
                        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "yanweiapp.ttf");
                        codeholder.buin_code_right.setTypeface(typeFace);
                        codeholder.buin_code_right.setText("\ue653");
                        view.setTag(codeholder);
                    } else {
                        codeholder = (Codeholder) view.getTag();
                    }
                    // This row is always position 4, so it is labelled with titles[3].
                    codeholder.business_code_title.setText(titles[position - 1]);
                    codeholder.buin_code_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @BeidouInstrumented
                        public void onClick(View v) {
                            // Taps on the icon row are only reported to analytics.
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;
                case 4:
                    YouHuiHolder youHuiHolder = null;
                    if (view == null) {
                        youHuiHolder = new YouHuiHolder();
                        view = inflater.inflate(R.layout.item_youhuishi, null);
                        youHuiHolder.webView = view.findViewById(R.id.youhuiShi_info);
                        view.setTag(youHuiHolder);
                    } else {
                        youHuiHolder = (YouHuiHolder) view.getTag();
                    }
                    // When favorable info is null, the WebView is not reloaded and keeps its
                    // current content.
                    if (information.getFavorable_info() != null) {
                        WebView webView = youHuiHolder.webView;
                        String data = information.getFavorable_info();
                        // With a null base URL, the HTML string is loaded directly as text/html in
                        // UTF-8.
                        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        // The same load is reported to the analytics helper with identical
                        // arguments.
                        BeidouAutoTrackHelper.loadDataWithBaseURL2(webView, null, data, "text/html", "utf-8", null);
                    }
                    break;
            }
            return view;
        }
    }


    /**
     * View holders, one per row type, stored in each row view's tag so a recycled view's children
     * are not looked up again.
     */
    public class Tophollder {
        public CircleImageView info_avatar;
        public TextView info_name;
    }

    public class Listhollder {
        public TextView business_info_title;
        public TextView business_info_value;
        public RelativeLayout rl_tel;
    }

    public class Endhollder {
        public RelativeLayout outbusiness_ll;
    }

    public class Codeholder {
        public TextView business_code_title;
        public RelativeLayout buin_code_rl;
        public CircleImageView business_code_pic;
        public TextView buin_code_right;
    }

    public class YouHuiHolder {
        public WebView webView;
    }

    // Accepts mobile numbers and landline numbers with an area code
    public final boolean isValidPhone(String phoneNumber) {
        boolean isValid = false;
        // Mobile numbers are 11 digits starting with 13 to 19. Landlines are 0 plus 2 digits, an
        // optional dash and 8 digits (e.g. 010-12345678), or 0 plus 3 digits, an optional dash
        // and 7 digits.
        String expression = "^((1[3-9]\\d{9})|(0\\d{2}-?\\d{8})|(0\\d{3}-?\\d{7}))$";
        CharSequence inputStr = phoneNumber;
        // The pattern is compiled on every call. A null phoneNumber makes matcher throw, and the
        // catch turns that into false.
        Pattern pattern = Pattern.compile(expression);
        try {
            isValid = pattern.matcher(inputStr).matches();
        } catch (Exception e) {

        }
        return isValid;
    }


    public void showConfirmDialog(Activity activity, String message,
                                  String cancelButton, String sureButton, Handler handler, String biId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // Non-cancelable, so the back key or a tap outside cannot close it; only its buttons do.
        // An empty label leaves that button out, and with both empty the dialog has no way to
        // close.
        builder.setCancelable(false);
        if (cancelButton.length() != 0) {
            // The cancel label goes on the positive button, which only dismisses the dialog.
            builder.setPositiveButton(cancelButton,
                    new DialogInterface.OnClickListener() {
                        @Override
                        @BeidouInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            BeidouAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });

        }
        if (sureButton.length() != 0) {
            // The confirm label goes on the negative button. It subscribes to
            // relieveBusinessBinding(biId) on RxUtils' schedulers, then dismisses the dialog and
            // finishes the activity at once without waiting for the response. onNext ignores the
            // result, and error handling is left to ToastErrorObserver.
            builder.setNegativeButton(sureButton,
                    new DialogInterface.OnClickListener() {
                        @Override
                        @BeidouInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            HttpUtil.getInstance().getMainApi().relieveBusinessBinding(biId).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BussinessInformation>() {
                                @Override
                                public void onNext(BussinessInformation buin) {

                                }
                            });

                            dialog.dismiss();
                            activity.finish();
                            BeidouAutoTrackHelper.trackDialog(dialog, which);

                        }
                    });
        }
        builder.create().show();
    }

}
