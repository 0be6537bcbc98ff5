/*
 * Collects return-shipment details for one refund (carrier, tracking number, a note and optional
 * photos) and posts them to the mall API. The refund id arrives as an Intent extra and goes into a
 * shared WuliuPostBean, which submit, uploadPictures and submitRefund fill in turn. Photos come
 * from the camera or the gallery through an action sheet, with permission grants routed back by
 * request code, and their paths collect in the UploadFileView. On submit the photos are
 * recompressed on a worker thread and uploaded, their returned paths are copied into the bean, and
 * the final post closes the screen with result 200.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.WuliuCompanyBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.WuliuPostBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.UploadFileView;
import com.pribenix.taipinghuihui.view.sanmudialog.ChoiceDialogNew;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import j.m0.b.callback.IntCallback;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.ImageFileUtils;
import app.util.StorageCheckUtil;
import app.util.ScreenMetrics;
import widget.dialog.ActionSheetDialog;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *
 * 类描述：输入物流信息界面
 */
public class InputWuliuActivity extends BaseWithEmptyActivity implements View.OnClickListener {
    @BindView(R.id.uploadfileview)
    public UploadFileView uploadfileview;

    @BindView(R.id.tab1)
    public LinearLayout tab1;//物流公司
    @BindView(R.id.tab2)
    public LinearLayout tab2;//物流单号

    @BindView(R.id.tab1_txt)
    public TextView tab1Txt;//物流公司
    @BindView(R.id.tab2_txt)
    public EditText tab2Txt;//物流单号

    @BindView(R.id.edittext)
    public EditText editText;

    @BindView(R.id.goods_return_sure)
    public TextView goodsReturnSure;

    /**
     * App-specific external files directory, set in onCreate; camera captures and recompressed
     * copies are both written here, so it must be set before either runs.
     */
    public String picDir;
    public ActionSheetDialog photoDialog;

    /**
     * Target file of the pending camera capture; onActivityResult reads its path when request code
     * 0 comes back.
     */
    public File photoFile;

    /**
     * Request body shared across the submit steps: refundId is set in initViews, the text fields
     * in submit and the picture urls in uploadPictures, and submitRefund serialises all of them.
     */
    public WuliuPostBean wuliuPost;

    public String refundId;

    /**
     * Stays null until the carrier list request returns, and onClick uses that null to defer the
     * picker.
     */
    public List<String> companyNames;

    /**
     * Set when the carrier row is tapped before the list has loaded, so that the list callback
     * opens the picker once the names arrive.
     */
    public boolean companyDialogPending;

    /**
     * Created in submit and dismissed by the upload error path or by either outcome of
     * submitRefund.
     */
    public LoadingDialog loadingDialog;

    /**
     * Handed to UploadFileView in onCreate; when the view calls it, the camera/gallery action
     * sheet opens.
     */
    public VoidCallback photoCallback = new VoidCallback() {
        @Override
        public void callback() {
            showPhotoDialog();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuli_input;
    }

    @Override
    public void initViews() {
        // The refund id is copied into the post bean at once, so every later submission carries
        // it.
        refundId = getIntent().getStringExtra("refundId");
        wuliuPost = new WuliuPostBean();
        wuliuPost.refundId = refundId;

        tab1.setOnClickListener(this);
        goodsReturnSure.setOnClickListener(this);

        // Fetches the carrier names asynchronously; until this returns, tapping the carrier row
        // only sets companyDialogPending.
        HttpUtil.getInstance().getServiceApi().getWuliuCompanies()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<WuliuCompanyBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<WuliuCompanyBean>> baseBean) {
                        // The list is replaced even when data is null, so companyNames becomes an
                        // empty non-null list and later taps open an empty picker; the pending
                        // picker is opened only when data is present.
                        companyNames = new ArrayList<>();
                        if (baseBean.getData() != null) {
                            for (WuliuCompanyBean wuliuCompanyBean : baseBean.getData()) {
                                companyNames.add(wuliuCompanyBean.name);
                            }

                            if (companyDialogPending) {
                                // The dialog gets tab1Txt, whose text submit later reads as the
                                // carrier name.
                                ChoiceDialogNew choiceDialog = new ChoiceDialogNew(InputWuliuActivity.this, tab1Txt, companyNames);
                                choiceDialog.show();
                            }
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    public void openGallery() {
        // Request code 1 routes the picked image to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        InputWuliuActivity.this.startActivityForResult(intent, 1);
    }

    public void openCamera() {
        boolean storageEnough = StorageCheckUtil.checkStorage(this);
        // When StorageCheckUtil reports too little storage, no capture is launched and photoFile
        // keeps its previous value.
        if (!storageEnough) {
            return;
        }

        // The file is named after the current milliseconds, for example 1712345678901.jpg, so each
        // capture gets a new file in picDir.
        photoFile = new File(picDir, System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.parse("file://" + photoFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 0 routes the result to the camera branch, which reads photoFile rather than
        // the returned Intent.
        InputWuliuActivity.this.startActivityForResult(intent, 0);
    }


    public final void showPhotoDialog() {
        // Option 1 is the camera and option 2 the gallery; any other value does nothing.
        photoDialog = new ActionSheetDialog(InputWuliuActivity.this, new IntCallback() {
            @Override
            public void callback(int i) {
                if (i == 1) {
                    //照相机
                    if (ContextCompat.checkSelfPermission(InputWuliuActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Only CAMERA is checked, but the request also asks for
                        // READ_EXTERNAL_STORAGE; a grant under code 234 reaches
                        // onCameraPermissionGranted.
                        PermissionGen permissionRequest = PermissionGen.with(InputWuliuActivity.this);
                        permissionRequest.addRequestCode(234);
                        permissionRequest.permissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        });
                        permissionRequest.request();
                    } else {
                        openCamera();
                    }
                }
                if (i == 2) {
                    //相册
                    if (ContextCompat.checkSelfPermission(InputWuliuActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // A grant under code 235 reaches onGalleryPermissionGranted, which opens
                        // the gallery.
                        PermissionGen permissionRequest = PermissionGen.with(InputWuliuActivity.this);
                        permissionRequest.addRequestCode(235);
                        permissionRequest.permissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        });
                        permissionRequest.request();
                    } else {
                        openGallery();
                    }
                }
            }
        });

        photoDialog.show();
    }

    /**
     * All three fields must be non-empty; the loading dialog shown here is dismissed on upload
     * failure, post failure or a successful post.
     */
    public final void submit() {
        String company = tab1Txt.getText().toString();
        String wuliuId = tab2Txt.getText().toString();
        String content = editText.getText().toString();

        // Blank fields stop the submit before any loading dialog is shown, so nothing needs
        // dismissing.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(wuliuId) || TextUtils.isEmpty(content)) {
            ToastShow.show("请完善物流信息！");
            return;
        }

        // The bean is changed only after validation, so a rejected attempt leaves it as it was.
        wuliuPost.company = company;
        wuliuPost.transportId = wuliuId;
        wuliuPost.content = content;

        loadingDialog = new LoadingDialog(InputWuliuActivity.this);
        loadingDialog.show();

        // Without photos the post goes out at once; the photo branch ends in the same submitRefund
        // call through uploadPictures.
        if (uploadfileview.getListUrls().size() == 0) {
            submitRefund();
        } else {
            // Decoding and re-encoding full-size bitmaps runs off the main thread; only the upload
            // call is posted back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> urls = new ArrayList<>();
                    final List<String> upUrls = InputWuliuActivity.this.compressPictures(uploadfileview.getListUrls());
                    urls.addAll(upUrls);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadPictures(urls);
                        }
                    });

                }
            }).start();
        }
    }

    /**
     * Writes a recompressed copy of each source image into picDir and returns the new paths in
     * input order; an image whose output stream cannot be opened is left out, so the result can be
     * shorter than the input.
     */
    public final List<String> compressPictures(List<String> pictures) {
        List<String> compressFilePath = new ArrayList<>();

        for (String sourcePath : pictures) {
            File file = new File(sourcePath);
            // File size in whole kilobytes.
            int fileSize = (int) file.length() / 1024;
            int quality = 100;
            // Quality shrinks as the file grows so that size times quality stays near 10000: a 400
            // KB file gets 10000 / 400 = 25, while 100 KB or less keeps 100.
            if (fileSize > 100) {
                quality = 10000 / fileSize;
            }

            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
            // The quality loss happens here; the write below uses quality 100 and keeps the
            // artifacts already baked into the bitmap.
            bitmap = compressBitmap(bitmap, quality);//质量压缩
            File writeFile = new File(picDir, System.currentTimeMillis() + ".png");
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(writeFile));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                compressFilePath.add(writeFile.getAbsolutePath());

                bufferedOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Close runs whether or not the write threw, and a failure to close is only logged.
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return compressFilePath;
    }

    /**
     * Round-trips the bitmap through an in-memory JPEG at the given quality and returns a newly
     * decoded Bitmap with the same dimensions and that quality's artifacts.
     */
    public final Bitmap compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(out.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(inputStream, null, null);

        return newBitmap;
    }


    /**
     * On success dismisses the dialog, returns result code 200 to the caller and closes; on error
     * dismisses the dialog and shows its own toast instead of the base observer's.
     */
    public final void submitRefund() {
        // The whole bean is serialised, so picture urls appear only when uploadPictures set them
        // first.
        String strEntity = GsonUtils.toJson(wuliuPost);
        HttpUtil.getInstance().createMallApi().submitRefundTransport(RequestBody.create(MediaType.parse("application/json"), strEntity))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            //... 销毁和关闭
                            setResult(200);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToastText("提交失败，稍后再试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void uploadPictures(List<String> picturePaths) {
        // Uploads the compressed files under the "SalesReturn" type; an error dismisses the
        // loading dialog and skips the post.
        HttpUtil.getInstance().uploadImagesWithType("SalesReturn", picturePaths).subscribe(new ToastErrorObserver<UpImageBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtil2.showToastText("图片上传失败，稍后再试！");
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(UpImageBean upImage) {
                // Paths are copied only for code 200, and only the first three go into pic1Url to
                // pic3Url; any more are ignored.
                if (upImage.getCode() == 200) {
                    for (int i = 0; i < upImage.getData().size(); i++) {
                        if (i == 0) {
                            wuliuPost.pic1Url = upImage.getData().get(0).getPath();
                        }
                        if (i == 1) {
                            wuliuPost.pic2Url = upImage.getData().get(1).getPath();
                        }
                        if (i == 2) {
                            wuliuPost.pic3Url = upImage.getData().get(2).getPath();
                        }
                    }
                }
                // Runs for any response code, so a non-200 upload still posts the shipping data,
                // without picture urls.
                submitRefund();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // The close animation applies to every finish, including the one after a successful post.
        overridePendingTransition(R.anim.activity_close_left_right_anim, R.anim.activity_close_right_left_anim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound here, before the callback is set on uploadfileview below.
        ButterKnife.bind(this);
        ScreenMetrics.getInstance().updateScreenMetrics(this);

        picDir = getExternalFilesDir(null).getAbsolutePath();
        //图片
        uploadfileview.setCallback(photoCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave the action sheet open.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    //相机
                    if (photoDialog != null) {
                        photoDialog.dismiss();
                    }
                    // Depends on photoFile having been set by openCamera before the capture was
                    // launched.
                    String filePathTake = photoFile.getAbsolutePath();
                    uploadfileview.addUrl(filePathTake);

                    break;
                case 1:
                    //相册
                    if (photoDialog != null) {
                        photoDialog.dismiss();
                    }
                    // The gallery result is a content URI; it is turned into a path so
                    // compressPictures can decode the file directly.
                    Uri uri = data.getData();
                    // ImageFileUtils turns the content URI into a file path that compressPictures can
                    // read directly.
                    File file = new File(ImageFileUtils.getFilePathFromUri(this, uri));
                    String filePath = file.getAbsoluteFile().getAbsolutePath();
                    uploadfileview.addUrl(filePath);

                    break;
            }
        }
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                // A null list means the request is still in flight, so the tap is remembered
                // instead of opening a picker.
                if (companyNames == null) {
                    companyDialogPending = true;
                } else {
                    ChoiceDialogNew choiceDialog = new ChoiceDialogNew(InputWuliuActivity.this, tab1Txt, companyNames);
                    choiceDialog.show();
                }

                break;
            case R.id.tab2:
                // Offers two fixed choices that the dialog receives together with tab2Txt.
                List<String> textList = Arrays.asList(new String[]{"未收货", "已收货"});
                ChoiceDialogNew choiceDialog = new ChoiceDialogNew(InputWuliuActivity.this, tab2Txt, textList);
                choiceDialog.show();
                break;
            case R.id.goods_return_sure:
                submit();
                break;
            default:
                break;
        }
        // Tracking runs after the switch for every click, whatever the view.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches grants to the @PermissionSuccess methods below by matching
        // request code.
        PermissionGen.onRequestPermissionsResult(InputWuliuActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 234)
    public void onCameraPermissionGranted() {
        openCamera();
    }

    @PermissionSuccess(requestCode = 235)
    public void onGalleryPermissionGranted() {
        openGallery();
    }
}
