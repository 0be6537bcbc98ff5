/*
 * Popup whose only content is a full-width text item that places a phone call, when tapped, to the
 * number given at construction. The click handler first requires the number to parse as a nonzero
 * long. It then checks the CALL_PHONE permission. If that permission is missing, it asks for it
 * through PermissionGen and returns without calling, so the user must tap again after granting.
 */
package com.pribenix.taipinghuihui.ui.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import kr.co.namee.permissiongen.PermissionGen;

public class TelPopupwindow extends PopupWindow {

    public TelPopupwindow(final Activity context, final String telNumber) {
        super(context);
        TextView view = new TextView(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_santu_copy, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setTextColor(Color.parseColor("#919191"));
        view.setText("拨打");
        view.setBackgroundResource(R.drawable.popwindow_shadow);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A null number makes the tap do nothing.
                if(telNumber==null){
                    return;
                }
                long number = 0;

                // Parsing rejects spaces, dashes and other non-digits, so "010-1234" only logs and
                // returns. Leading zeros pass: "0101234" parses to 101234, while the dial string
                // still uses the original text.
                try{
                    number = Long.parseLong(telNumber);

                }catch(Exception e){
                    Log.e("TAG","电话信息不为数字");
                    return;
                }
                // A number that parses to zero, such as "0" or "000", is ignored.
                if(number!=0){

                    Intent phoneIntent = new Intent(
                            "android.intent.action.CALL",
                            Uri.parse("tel:" + telNumber));
                    // ACTION_CALL needs the CALL_PHONE runtime permission, so when it is not
                    // granted the permission is requested instead and this tap ends without
                    // dialing.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        // Request code 115 is the value a permission-result handler must match to
                        // react to this request.
                        PermissionGen.with(context)
                                .addRequestCode(115)
                                .permissions(Manifest.permission.CALL_PHONE)
                                .request();
                        return;
                    }
                    context.startActivity(phoneIntent);

                }
            }
        });

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.setContentView(view);

        // The zero-alpha color leaves only the text view's own shadow background visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


}
