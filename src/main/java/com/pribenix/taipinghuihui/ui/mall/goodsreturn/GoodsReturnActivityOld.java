/*
 * Collects a refund or return request for one order and posts it to one of two mall endpoints. The
 * request holds a refund type, a goods status, a text reason and optional photos. initViews copies
 * the order id from the launch bundle into a shared UpInfoBean. The two tabs open selection
 * dialogs whose choice comes back through onItemSelect, and submit checks the chosen labels and
 * maps them to request codes. If UploadFileView holds photos, they are recompressed on a
 * background thread and uploaded, and their returned paths go into the bean before submitInfo
 * sends it; otherwise submitInfo runs at once. Photos come from the camera or the gallery through
 * AddPicDialog, and PermissionGen handles permission requests under codes 234 and 235.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpInfoBean;
import com.pribenix.taipinghuihui.callback.IntCallback;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.Baseutils;
import app.util.GsonUtils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.PermissionUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.ToastUtil;
import com.pribenix.taipinghuihui.view.UploadFileView;
import com.pribenix.taipinghuihui.view.sanmudialog.AddPicDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.RefundSelectDialog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Subscriber;

import io.reactivex.rxjava3.observers.DisposableObserver;

import app.util.ImageFileUtils;
import j.m0.b.callback.VoidCallback;
import okhttp3.MultipartBody;

/**
 * One instance listens to clicks on both tabs and the submit button and receives the
 * RefundSelectDialog choice, so all form input ends up in this class.
 */
public class GoodsReturnActivityOld extends BaseWithEmptyActivity implements View.OnClickListener, RefundSelectDialog.ItemSelectClickListener {

    @BindView(R.id.uploadfileview)
    UploadFileView uploadfileview;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab1_txt)
    TextView tab1Txt;
    @BindView(R.id.tab2_txt)
    TextView tab2Txt;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.goods_return_sure)
    TextView goodsReturnSure;
    /**
     * Kept so onActivityResult can close the picker dialog once a photo or gallery pick comes
     * back.
     */
    private AddPicDialog dialogPic;
    /**
     * Root of external storage, set in onCreate; both the camera output and the compressed upload
     * copies are written under it.
     */
    private String sdPath;

    /**
     * File the camera app is told to write to; onActivityResult reads its path for
     * ICON_FROM_CAMERA, so openCamera must set it before that result arrives.
     */
    private File mOutputFile;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int ICON_FROM_CAMERA = 0;
    private static final int ICON_FROM_ALBUM = 1;
    private File mOnputFile;
    /**
     * When true, each selection dialog offers only its first option, so the user can pick only 仅退款
     * and 未收货.
     */
    boolean onlyRefund;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_return_old;
    }


    /**
     * Nothing is fetched here; the form is built only from launch extras and user input.
     */
    @Override
    public void loadData(boolean isRefresh) {

    }

    /**
     * Selects the ticket endpoint in submitInfo and the capitalised code set in submit.
     */
    boolean isTicket;
    String orderId;

    @Override
    public void initViews() {
        // Extras sit in a nested Bundle under the key "bundle", as launch writes them; without it
        // both flags stay false and orderId stays null.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            isTicket = bundle.getBoolean("is_ticket", false);
            orderId = bundle.getString("orderId");
            onlyRefund = bundle.getBoolean("onlyRefund", false);
        }
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        goodsReturnSure.setOnClickListener(this);
        // The bean is created here so that submit, subImages and submitInfo all fill the same
        // instance; orderId is set now because no later step writes it.
        info = new UpInfoBean();
        info.setOrderId(orderId);
    }

    /**
     * Starts this screen with exactly the nested extras that initViews reads back.
     */
    public static void launch(Context context, String orderId, boolean isTicket, boolean onlyRefund) {
        Intent intent = new Intent(context, GoodsReturnActivityOld.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("is_ticket", isTicket);
        bundle.putBoolean("onlyRefund", onlyRefund);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before setCallback below, because uploadfileview stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        Baseutils.intance().getHeightAndWidth(GoodsReturnActivityOld.this);
        sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        uploadfileview.setCallback(callback);
    }

    /**
     * UploadFileView calls this when it needs another photo, which opens the camera or gallery
     * chooser.
     */
    VoidCallback callback = new VoidCallback() {
        @Override
        public void callback() {
            startDialog();
        }
    };

    /**
     * position is the tag given to RefundSelectDialog (1 for the type tab, 2 for the status tab),
     * so the chosen label lands in the matching text; any other value is ignored.
     */
    @Override
    public void onItemSelect(int position, String str) {
        if (position == 1) {
            tab1Txt.setText(str);
        } else if (position == 2) {
            tab2Txt.setText(str);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_return_sure:
                submit();
                break;
            case R.id.tab1:
                // Both branches pass tag 1, so onItemSelect writes the choice into tab1Txt.
                if (onlyRefund) {
                    final String[] array = {"仅退款"};
                    RefundSelectDialog dialog = new RefundSelectDialog(this, array,1);
                    dialog.setItemSelectClickListener(this);
                    dialog.show();
                } else {
                    final String[] array = {"仅退款", "退款退货"};
                    RefundSelectDialog dialog = new RefundSelectDialog(this, array,1);
                    dialog.setItemSelectClickListener(this);
                    dialog.show();
                }
                break;
            case R.id.tab2:
                // Both branches pass tag 2, so onItemSelect writes the choice into tab2Txt.
                if (onlyRefund) {
                    final String[] array = {"未收货"};
                    RefundSelectDialog dialog = new RefundSelectDialog(this, array,2);
                    dialog.setItemSelectClickListener(this);
                    dialog.show();
                } else {
                    final String[] array = {"未收货","已收货"};
                    RefundSelectDialog dialog = new RefundSelectDialog(this, array,2);
                    dialog.setItemSelectClickListener(this);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Request body shared by initViews, submit, subImages and submitInfo, and serialised to JSON
     * when posted.
     */
    UpInfoBean info;

    private void submit() {
        // The tab texts are the form state: submit reads back the shown labels, so they must match
        // the dialog strings exactly for the mapping below to apply.
        String type = tab1Txt.getText().toString();
        String state = tab2Txt.getText().toString();
        String content = editText.getText().toString();
        // If any of the three fields is empty, a prompt is shown and nothing is sent.
        if (type == null || state == null || content == null || "".equals(type) || "".equals(state) || "".equals(content)) {
            ToastShow.showShort("请完善退货信息！");
            return;
        }

        // The ticket API takes capitalised codes (仅退款 becomes Money), while the other API takes
        // lower camel case (仅退款 becomes money); any label outside the four known ones is sent
        // unchanged.
        if (isTicket) {
            if (type.equals("仅退款")) {
                type = "Money";
            }
            if (type.equals("退款退货")) {
                type = "MoneyAndGoods";
            }
            if (state.equals("未收货")) {
                state = "NotReceived";
            }
            if (state.equals("已收货")) {
                state = "Received";
            }
        } else {
            if (type.equals("仅退款")) {
                type = "money";
            }
            if (type.equals("退款退货")) {
                type = "moneyAndGoods";
            }
            if (state.equals("未收货")) {
                state = "notReceived";
            }
            if (state.equals("已收货")) {
                state = "received";
            }
        }
        info.setRefundType(type);
        info.setGoodsStatus(state);
        info.setContent(content);

        // A new dialog is made for each submit, and the success and error paths below dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        if (uploadfileview.getListUrls().size() == 0) {
            submitInfo();
        } else {
            // Decoding and recompressing bitmaps is slow, so it runs off the UI thread; the upload
            // is posted back to the UI thread because subImages uses the loading dialog and shows
            // toasts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<String> upUrls = new ArrayList<>();
                    List<String> temp = uploadfileview.getListUrls();
                    upUrls.addAll(compressImges(temp));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            subImages(upUrls);
                        }
                    });

                }
            }).start();

        }
    }

    LoadingDialog loadingDialog;


    /**
     * Builds one multipart part per compressed path, named file0, file1 and so on, and sends them
     * in a single call under the SalesReturn category.
     */
    private void subImages(List<String> urls) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            parts.add(HttpUtil.createImagePart("file" + i, urls.get(i)));
        }
        HttpUtil.getInstance().getMallInterface().uploadMallFile("SalesReturn", parts).compose(RxUtils.<UpImageBean>applySchedulers()).subscribe(new Subscriber<UpImageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("图片上传失败，稍后再试！");
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(UpImageBean bean) {
                // Only the first three returned paths are kept, in order, as pic1 to pic3; any
                // further entries are ignored, and with fewer entries the remaining fields stay
                // unset.
                if (bean.getCode() == 200) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (i == 0) {
                            info.setPic1Url(bean.getData().get(0).getPath());
                        }
                        if (i == 1) {
                            info.setPic2Url(bean.getData().get(1).getPath());
                        }
                        if (i == 2) {
                            info.setPic3Url(bean.getData().get(2).getPath());
                        }
                    }
                } else {
                    ToastUtil.showToast("图片上传失败，稍后再试！");
                    loadingDialog.dismiss();
                    return;
                }
                // This runs only when the upload code is 200, so the form is sent with the picture
                // URLs.
                submitInfo();
            }
        });
    }

    /**
     * Posts the bean as JSON: ticket orders go to refundTicket on the mall interface, and all
     * others go to refunds on a second interface that is observed with an RxJava 3 observer.
     */
    private void submitInfo() {
        if (isTicket) {
            HttpUtil.getInstance().getMallInterface().refundTicket(HttpUtil.jsonRequestBody(GsonUtils.toJson(info))).compose(RxUtils.<BaseBean>applySchedulers()).subscribe(new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // On a network error the dialog closes, the screen stays open and a message is
                    // shown.
                    loadingDialog.dismiss();
                    ToastShow.showShort("申请提交失败，稍后再试！");
                }

                @Override
                public void onNext(BaseBean bean) {
                    // Result code 1 tells the caller the application went through; the screen
                    // closes either way, and a rejection shows the server's message.
                    if (bean.getCode() == 200) {
                        ToastShow.showShort("申请提交成功！");
                        setResult(1);
                    } else {
                        ToastShow.showShort(bean.getMsg());
                    }
                    finish();
                }
            });
        } else {
            HttpUtil.getInstance().getMuchInterface().refunds(HttpUtil.jsonRequestBody(GsonUtils.toJson(info))).compose(RxUtils.<BaseBean>applySchedulers()).subscribe(new DisposableObserver<BaseBean>() {
                @Override
                public void onComplete() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    ToastShow.showShort("申请提交失败，稍后再试！");
                }

                @Override
                public void onNext(BaseBean bean) {
                    if (bean.getCode() == 200) {
                        ToastShow.showShort("申请提交成功！");
                        setResult(1);
                    } else {
                        ToastShow.showShort(bean.getMsg());
                    }
                    finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionGen, which calls the annotated success or fail method for
        // the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Camera request 234 was granted, so the camera opens.
     */
    @PermissionSuccess(requestCode = 234)
    private void doSthing() {
        openCamera();
    }

    @PermissionFail(requestCode = 234)
    private void doFailSthing() {
        ToastUtil.showToast("请打开相机权限哦");
    }

    /**
     * Storage request 235 was granted, so the gallery opens.
     */
    @PermissionSuccess(requestCode = 235)
    private void doSthing1() {
        openAlbum();
    }

    @PermissionFail(requestCode = 235)
    private void doFailSthing1() {
        ToastUtil.showToast("请打开储存权限哦");
    }

    /**
     * Every close, including the one after submitInfo, slides out to the right.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or shots are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case ICON_FROM_CAMERA:
                if (dialogPic != null) {
                    dialogPic.dismiss();
                }
                // openCamera set mOutputFile before it launched the camera, and the captured photo
                // was written to that path.
                String filePath = mOutputFile.getAbsolutePath();
                uploadfileview.addUrl(filePath);
                break;
            case ICON_FROM_ALBUM:// 图库
                if (dialogPic != null) {
                    dialogPic.dismiss();
                }
                // A gallery result arrives as a content URI, so it is turned into a file path
                // before UploadFileView gets it.
                String path = ImageFileUtils.getFilePathFromUri(this, data.getData());
                File file = new File(path);
                String filePath2 = file.getAbsoluteFile().getAbsolutePath();
                uploadfileview.addUrl(filePath2);
                break;
        }
    }

    /**
     * Type 1 is the camera, which asks for CAMERA plus storage access, and type 2 is the gallery,
     * which asks for storage access only; if the checked permission is already granted the picker
     * opens at once, otherwise PermissionGen later calls doSthing or doSthing1.
     */
    private void startDialog() {
        dialogPic = new AddPicDialog(GoodsReturnActivityOld.this, new IntCallback() {
            @Override
            public void callback(int type) {
                if (type == 1) {
                    if (ContextCompat.checkSelfPermission(GoodsReturnActivityOld.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        PermissionGen.with(GoodsReturnActivityOld.this).addRequestCode(234).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).request();
                    } else {
                        openCamera();
                    }
                }
                if (type == 2) {
                    if (ContextCompat.checkSelfPermission(GoodsReturnActivityOld.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionGen.with(GoodsReturnActivityOld.this).addRequestCode(235).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request();
                    } else {
                        openAlbum();
                    }
                }
            }
        });
        dialogPic.show();
    }

    /**
     * 相册
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, ICON_FROM_ALBUM);

    }

    /**
     * 相机
     */
    public void openCamera() {
        // PermissionUtil makes its own camera check; when it returns false, no camera is started.
        if (!PermissionUtil.requestCamera(this)) {
            return;
        }
        // A name built from the current time keeps each shot from overwriting an earlier one.
        mOutputFile = new File(sdPath, System.currentTimeMillis() + ".tmp");
        Uri uri = Uri.parse("file://" + mOutputFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            uri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, ICON_FROM_CAMERA);
    }


    /**
     * Encodes the bitmap to JPEG in memory at the given quality (0 to 100) and decodes it again,
     * so the returned bitmap carries the quality loss.
     */
    private Bitmap compressImage(Bitmap image, int size) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = size;

        //质量压缩方法，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

        Bitmap bitmap = null;
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;

    }

    /**
     * Returns one path for each input that was written; an input whose write throws is skipped, so
     * the result can be shorter than the input.
     */
    private List<String> compressImges(List<String> mSelectPath) {
        List<String> upUrls = new ArrayList<>();
        for (String temp : mSelectPath) {
            File file = new File(temp);
            long length = file.length();
            int quality = 0;
            // Files over 100 KB get quality 10000 divided by their size in KB: 400 KB gives 25 and
            // 200 KB gives 50. Files of 100 KB or less keep quality 100.
            if (length / 1024 > 100) {
                quality = (int) (10000 / (length / 1024));
            } else {
                quality = 100;
            }

            Bitmap bitmap = BitmapFactory.decodeFile(temp);
            Bitmap b = compressImage(bitmap, quality);

            // The copy is written as JPEG at quality 100, so its only loss comes from
            // compressImage above.
            File file2 = new File(sdPath, System.currentTimeMillis() + ".png");
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file2));
                b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                upUrls.add(file2.getAbsolutePath());
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Closed after the try block, so the stream is also released when compress or flush
            // throws.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return upUrls;
    }

}
