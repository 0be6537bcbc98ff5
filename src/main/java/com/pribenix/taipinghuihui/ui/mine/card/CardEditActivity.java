/*
 * Shows and edits a card fetched from the server with getMobileCard, then posts the whole edited
 * card back as JSON. The response is stored in cardData and drawn on screen. Taps then change
 * cardData in place: the phone dialog, the two display-flag toggles and the share text. Images
 * come either from the camera, then the system crop, then a copy into tempImageFile, or from
 * TakePhoto's gallery-with-crop flow, which ends in takeSuccess. Both routes show the image and
 * upload it. pickType must be set before the pick dialog opens, because the crop shape, the target
 * view and the cardData fields written after upload are all chosen by it.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.event_bean.main_event.UserEvent;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.PermissionUtil;
import com.pribenix.taipinghuihui.view.TextTabNoRight;
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.ImageUtil;
import app.util.GsonUtils;
import app.util.BitmapUtils;
import app.util.LogUtils2;
import app.util.StorageCheckUtil;
import app.util.ImageFileUtils;
import widget.dialog.ActionSheetDialog;
import widget.dialog.MessageDialog;
import widget.text.TextChangeListener;
import j.m0.b.callback.VoidCallback;
import j.m0.b.callback.IntCallback;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.PermissionManager;
import org.greenrobot.eventbus.EventBus;

import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Implements TakePhoto's result listener and InvokeListener so the TakePhoto proxy built in
 * getTakePhoto can report picked images here and ask this activity to check permissions.
 */
public class CardEditActivity extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.title_right)
    public TextView titleRight;
    @BindView(R.id.iv_taipingIcon)
    public CircleImageView cardTaipingIcon;
    @BindView(R.id.tv_taiPingName)
    public TextView tvTaiPingName;
    @BindView(R.id.iv_xingxiang)
    public ImageView ivXingXiang;
    @BindView(R.id.iv_weixin)
    public ImageView ivWeiXin;
    @BindView(R.id.card_phone)
    public TextTabNoRight cardPhone;
    @BindView(R.id.tv_zhiji)
    public TextView tvZhiji;
    @BindView(R.id.tv_nianxian)
    public TextView tvNianxian;
    @BindView(R.id.txt_nums)
    public TextView txtNums;
    @BindView(R.id.editText)
    public EditText editText;

    @BindColor(R.color.member_pay_color)
    public int colorBlue;
    @BindColor(R.color.color_5B5B5B)
    public int colorGrey;

    /**
     * Null until loadCardData's onNext runs; the toggle and phone handlers check for null before
     * writing to it.
     */
    public CardBeanRoot.DataBean cardData;
    /**
     * Read from the "is_from_mine" extra, default false. When true, saveCard requires both images
     * and a successful save also opens CardPicActivity.
     */
    public boolean isFromMine;
    /**
     * Assigned by cropImage just before the crop starts, or by takeSuccess from the first returned
     * image. The crop result handler and the uploads read it.
     */
    public File tempImageFile;//裁剪之后保存路径

    /**
     * Any value other than 1, including the default 0, takes the second branch everywhere it is
     * tested: ivWeiXin, the wx image fields and the non-3:4 crop settings.
     */
    public int pickType;//1:形象照 2：微信二维码
    public ActionSheetDialog pickDialog;

    /**
     * Application cache path; the camera file and, before Android 11, the crop output are created
     * here.
     */
    public String cacheDirPath;
    /**
     * Created once in onCreate with a timestamp name, so every camera shot in this activity
     * overwrites the same file; result code 0 crops from it.
     */
    public File cameraFile;
    /**
     * Output target of the system crop, set in cropImage; the request-2 result copies from here
     * into tempImageFile.
     */
    public Uri cropUri = null;
    /**
     * Kept only when invoke reports WAIT, and handed back to PermissionManager once the permission
     * answer arrives.
     */
    public InvokeParam invokeParam;
    public TakePhoto takePhoto;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passes the saved bundle to TakePhoto, pairing with onSaveInstanceState below, so a pick
        // in progress can survive recreation.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_edit);
        ButterKnife.bind(this);
        // Only the title text changes here; the other effects of this flag appear in saveCard.
        isFromMine = getIntent().getBooleanExtra("is_from_mine",false);
        if (isFromMine){
            titleRight.setText("启用");
        }
        cacheDirPath = TaipingApplication.instance.getCachePath();
        cameraFile = new File(cacheDirPath, System.currentTimeMillis() + ".jpg");

        tvBack.setOnClickListener(this);
        tvZhiji.setOnClickListener(this);
        tvNianxian.setOnClickListener(this);
        // textWatcher is a field initializer, so it already exists here even though it is declared
        // further down.
        editText.addTextChangedListener(textWatcher);
        // The image, phone and save listeners are attached in initView only after the card
        // arrives, so those views cannot act on a null cardData.
        loadCardData();
    }

    /**
     * Fetches the card with the schedulers from RxUtils. On success it stores the data, attaches
     * listeners and fills the views, in that order. On failure ToastErrorObserver's default
     * handling runs and the card stays unloaded.
     */
    public final void loadCardData() {
        HttpUtil.getInstance().getServiceApi().getMobileCard().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<CardBeanRoot>() {
            @Override
            public void onNext(CardBeanRoot cardBeanRoot) {
                cardData = cardBeanRoot.getData();
                initView();
                bindCardData();
            }
        });
    }

    /**
     * Builds the TakePhotoImpl lazily and wraps it in a proxy that calls this activity's invoke()
     * for a permission check before running a TakePhoto method. Later calls return the same
     * instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    // 绑定名片数据
    public final void bindCardData() {
        // The logo is loaded only when a value exists; otherwise the view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(cardData.getRelevanceLogo())){
            GlideHelper.loadEncoded(this, cardData.getRelevanceLogo(), cardTaipingIcon);
        }
        tvTaiPingName.setText(cardData.getRelevanceName());
        GlideHelper.loadIfNotNull(this, cardData.getImagePath(),ivXingXiang);
        GlideHelper.loadEncoded(this, cardData.getWxImagePath(),ivWeiXin);
        cardPhone.setDesS(cardData.getPhone());
        // True shows one glyph in colorBlue and false the other in colorGrey; onClick uses the
        // same mapping when toggling, so the two must stay in step.
        if (cardData.showWorkLevel){
            tvZhiji.setText("\ue7b7");
            tvZhiji.setTextColor(colorBlue);
        }else {
            tvZhiji.setText("\ue688");
            tvZhiji.setTextColor(colorGrey);
        }
        if (cardData.showEntryDate){
            tvNianxian.setText("\ue7b7");
            tvNianxian.setTextColor(colorBlue);
        }else {
            tvNianxian.setText("\ue688");
            tvNianxian.setTextColor(colorGrey);
        }

        // Empty or null share text leaves the box as it is; after a non-empty value is set, the
        // cursor goes to its end.
        if (cardData.shareInfo != null && cardData.shareInfo.length() != 0) {
            editText.setText(cardData.shareInfo);
            //设置光标的位置，输入内容的后面显示
            editText.setSelection(editText.getText().length());
        }

    }

    /**
     * 编辑框监听
     */
    public TextChangeListener textWatcher = new TextChangeListener() {

        @Override
        public void onChanged() {
            // Counts characters on every change, e.g. "hello" shows "5/30"; the 30 is only display
            // text and nothing here enforces it.
            int number = editText.getText().toString().length();
            txtNums.setText(number + "/30");
        }
    };

    /**
     * Starts TakePhoto's gallery pick with crop into a timestamped file under the external storage
     * "temp" folder. The picked image comes back through takeSuccess, takeFail or takeCancel, not
     * onActivityResult's own cases.
     */
    public void pickFromGallery() {
        String cropPath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
        File file = new File(cropPath);
        // Creates the temp folder on first use so the crop output has somewhere to go.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);

        TakePhoto takePhoto = getTakePhoto();
        //压缩
        configureCompress(takePhoto);//初始化压缩配置

        //选择图片相关 - 包含了裁剪功能
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);//是否使用自带的图库
        TakePhotoOptions takePhotoOptions = builder.create();
        takePhoto.setTakePhotoOptions(takePhotoOptions);

        // Crop shape comes from createCropOptions, so pickType must already be set.
        takePhoto.onPickFromGalleryWithCrop(imageUri, createCropOptions());
    }

    /**
     * 调用相机拍照
     */
    public void takeFromCamera() {
        // Returns without any message when StorageCheckUtil reports storage not ready.
        if (!StorageCheckUtil.isStorageReady(this)) {
            return;
        }
        // Starts as a file URI. From Android 7 a file URI passed to another app throws, so it is
        // swapped for a FileProvider content URI and the camera app gets read and write grants.
        Uri uri = Uri.parse("file://" + cameraFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
            uri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 0 is handled in onActivityResult, which sends cameraFile to cropImage.
        startActivityForResult(intent, 0);
    }


    /**
     * Sets TakePhoto compression with max size 1024 and without keeping the raw file, applied
     * before the gallery pick starts.
     */
    public final void configureCompress(TakePhoto takePhoto) {
        //压缩配置
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(1024)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    public final CropOptions createCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        // pickType 1 crops 3:4; everything else uses 150:150, which is the 1:1 square.
        if (pickType == 1){
//            图片裁剪大小
            builder.setAspectX(3).setAspectY(4);
        }else {
            builder.setAspectX(150).setAspectY(150);
        }
        builder.setWithOwnCrop(true);//设置使用系统裁剪or自带裁剪
        return builder.create();
    }

    /**
     * Checks run in order and stop at the first failure, each showing a dialog whose confirm sets
     * pickType and reopens the pick dialog. Cards opened with isFromMine need both image paths.
     * Other cards need only the wx path, so the third check only fires when isFromMine is false.
     * Once the checks pass, the share text is copied in and the whole cardData is posted.
     */
    public final void saveCard() {
        if (isFromMine && TextUtils.isEmpty(cardData.getImagePath())){
//            没有上传形象照
            MessageDialog messageDialog = new MessageDialog(this, new VoidCallback() {
                @Override
                public void callback() {
                    pickType = 1;
                    showPickDialog();
                }
            });
            messageDialog.setTitleText("需要上传个人形象，才能启用名片");
            messageDialog.show();
            return;
        }

        if (isFromMine && TextUtils.isEmpty(cardData.getWxImagePath())){
//            没有上传微信二维码
            MessageDialog messageDialog = new MessageDialog(this, new VoidCallback() {
                @Override
                public void callback() {
                    pickType = 2;
                    showPickDialog();
                }
            });
            messageDialog.setTitleText("需要上传微信二维码，才能启用名片");
            messageDialog.show();
            return;
        }

        //编辑名片 保存点击时判断
        if (TextUtils.isEmpty(cardData.getWxImagePath())) {
            MessageDialog messageDialog = new MessageDialog(this, new VoidCallback() {
                @Override
                public void callback() {
                    pickType = 2;
                    showPickDialog();
                }
            });
            messageDialog.setTitleText("需要上传微信二维码，才能保存名片");
            messageDialog.show();
            return;
        }

        // An empty box is sent as "" rather than left as the loaded value.
        if (!TextUtils.isEmpty(editText.getText())){
            cardData.shareInfo = editText.getText().toString();
        }else {
            cardData.shareInfo = "";
        }

        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // onNext does nothing; success is handled in onComplete. On error the dialog closes, a
        // toast shows and the activity finishes, so unsaved edits are dropped.
        HttpUtil.getInstance().postJsonToPlatform(GsonUtils.toJson(cardData)).subscribe(new ToastErrorObserver<BaseBean>() {

            @Override
            public void onNext(@NonNull BaseBean baseBean) {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtil2.showToastText("保存失败，请稍后再试");
                finish();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                // Hands result code 566 to the caller before finishing.
                setResult(566);
                // Notifies EventBus subscribers elsewhere that user data changed.
                EventBus.getDefault().post(new UserEvent());
                if (isFromMine){
                    // Opened only on the isFromMine path, with NEW_TASK, before this screen
                    // finishes.
                    Intent intent = new Intent(CardEditActivity.this,CardPicActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
            }
        });

    }


    /**
     * 弹出获取图片dialog
     */
    public final void showPickDialog() {
        // Sheet result 1 goes to the camera and 2 to the gallery; other results just close the
        // sheet. If the permission is missing, a request goes out with code 234 or 235 and
        // onRequestPermissionsResult continues the action. The sheet is dismissed on every path,
        // granted or not.
        pickDialog = new ActionSheetDialog(this, new IntCallback() {
            @Override
            public void callback(int result) {
                switch (result) {
                    case 1://拍照
                        // Only CAMERA is checked, but the request asks for CAMERA and storage read
                        // together; code 234 resumes only if all are granted.
                        if (ContextCompat.checkSelfPermission(CardEditActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            kr.co.namee.permissiongen.PermissionGen mRequest = kr.co.namee.permissiongen.PermissionGen.with(CardEditActivity.this);
                            mRequest.addRequestCode(234);
                            mRequest.permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                            mRequest.request();
                        } else {
                            takeFromCamera();
                        }
                        break;
                    case 2://从相册选择
                        if (ContextCompat.checkSelfPermission(CardEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            kr.co.namee.permissiongen.PermissionGen mRequest = kr.co.namee.permissiongen.PermissionGen.with(CardEditActivity.this);
                            mRequest.addRequestCode(235);
                            mRequest.permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                            mRequest.request();
                        } else {
                            pickFromGallery();
                        }
                        break;
                }
                pickDialog.dismiss();
            }
        });
        pickDialog.show();
    }

    /**
     * Called from loadCardData's success, so these four views respond only once cardData exists.
     */
    public final void initView() {
        ivXingXiang.setOnClickListener(this);
        ivWeiXin.setOnClickListener(this);
        cardPhone.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets each result first so its own gallery and crop flow can finish; this
        // activity then handles its own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request 293 with result 294 carries a "label_str" list that replaces the card's labels
        // when both the list and the card exist.
        if (293 == requestCode) {
            if (294 == resultCode) {
                ArrayList<String> labels = data.getStringArrayListExtra("label_str");
                if (labels != null) {
                    if (cardData != null) {
                        cardData.setLabels(labels);
                    }
                }

            }
        }

        // Cancelled or failed results for codes 0, 1 and 2 are ignored here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //调用相机
                    Uri uri = Uri.fromFile(cameraFile);
                    cropImage(uri);
                    break;
                case 1: //直接从相册获取
                    // Turns the returned content URI into a file path and then a file URI;
                    // cropImage may turn it back into a FileProvider URI from Android 7.
                    cropImage(Uri.fromFile(new File(ImageFileUtils.getFilePathFromUri(this,data.getData()))));
                    break;
                case 2://调用剪裁
                    // Copies the crop output from cropUri into tempImageFile on an IO thread and
                    // emits its path. Display and upload then run on the main thread. A failure in
                    // the copy reaches the error consumer's toast instead.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> t) throws Throwable {
                            ImageUtil.copyUriToFile(CardEditActivity.this, cropUri, tempImageFile.getPath());
                            t.onNext(tempImageFile.getPath());
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Throwable {
                                    // Stops if there is no file or the copy did not produce one;
                                    // only the null case shows a toast.
                                    if (tempImageFile == null) {
                                        ToastUtil2.showToastText("图片有误，请重新上传");
                                        return;
                                    }
                                    if (!tempImageFile.exists()) {
                                        return;
                                    }
                                    if (pickDialog != null) {
                                        pickDialog.dismiss();
                                    }
                                    displayImage(tempImageFile.getAbsoluteFile());
                                    LogUtils2.logDebug("在这里上传图片");
                                    LoadingDialog loadingDialog = new LoadingDialog(CardEditActivity.this);
                                    loadingDialog.show();
                                    // Uploads the cropped file. The first entry of the response's
                                    // data list supplies the path and sid, stored in the fields
                                    // chosen by pickType. The loading dialog closes on error or
                                    // completion.
                                    HttpUtil.getInstance().uploadOtherImage(tempImageFile.getAbsolutePath()).subscribe(new ToastErrorObserver<UpImageBean>() {
                                        @Override
                                        public void onNext(@NonNull UpImageBean baseBean) {
                                            if (pickType == 1) {
                                                // Only cardData changes here; nothing reaches the
                                                // server until saveCard posts the whole card.
                                                cardData.setImagePath(baseBean.getData().get(0).getPath());
                                                cardData.setImageSid(baseBean.getData().get(0).getSid());
                                            } else {
                                                cardData.setWxImagePath(baseBean.getData().get(0).getPath());
                                                cardData.setWxImageSid(baseBean.getData().get(0).getSid());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            loadingDialog.dismiss();
                                            ToastUtil2.showToastText("图片上传失败，请稍后再试试");
                                            LogUtils2.logDebug(e.toString());
                                        }

                                        @Override
                                        public void onComplete() {
                                            loadingDialog.dismiss();
                                        }
                                    });
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Throwable {
                                    ToastUtil2.showToastText("图片有误，请重新上传");
                                    LogUtils2.logDebug(e.toString());
                                }
                            });
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    public final void cropImage(Uri orgUri) {
        // Builds the system crop intent. From Android 7 the source becomes a FileProvider URI; if
        // that conversion throws, for example for a path outside the provider's roots, the method
        // returns silently and no crop starts.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
            try {
                orgUri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(orgUri.getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        //是否缩放
        intent.putExtra("scale", true);
        // pickType 1 sets only a 3:4 aspect and leaves output size to the crop app. Other types
        // set aspect 100:101 with a 150x150 output.
        if (pickType == 1){//形象照保持3:4  微信二维码1：1
//            图片裁剪大小
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 4);
        }else {
            intent.putExtra("aspectX", 100);
            intent.putExtra("aspectY", 101);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
        }
        intent.putExtra("circleCrop", false);//是否切圆
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // From Android 11 the output goes in the app's own cache dir; earlier versions use
        // cacheDirPath.
        String tmpCachePath = getCacheDir().getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//11
            tempImageFile = new File(tmpCachePath, System.currentTimeMillis() + ".png");
        } else{
            tempImageFile = new File(cacheDirPath, System.currentTimeMillis() + ".png");
        }
        // Stored in a field because the request-2 result reads it after the crop app returns.
        cropUri = ImageUtil.getFileUri(this, tempImageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri); //设置裁剪之后的地址
        startActivityForResult(intent, 2);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Each case that opens a pick dialog sets pickType first, because the dialog and
        // everything after it read that field.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right://保存
                saveCard();
                break;
            case R.id.iv_xingxiang:
                pickType = 1;
                showPickDialog();
                break;
            case R.id.iv_weixin:
                pickType = 2;
                showPickDialog();
                break;
            case R.id.card_phone:

                // Prefills the dialog with the current phone and uses 11 as its length setting.
                EditDialog editDialog = new EditDialog(this, 1);

                //初始化dialog的一些属性
                editDialog.init(cardPhone.getDesS(), "请输入新的手机号", 11, true);
                //设置输入类型和输入框的字符数
                editDialog.setInputConfig(false, 11);

                editDialog.setClickInterface(new EditDialog.EditDialogClickInterface() {
                    @Override
                    public void doConfirm(String str) {

                        // The view always updates; cardData updates only if the card has loaded.
                        cardPhone.setDesS(str);
                        if (cardData != null){
                            cardData.setPhone(str);
                        }
                    }
                });
                editDialog.show();
                break;
            case R.id.tv_zhiji:
                if (cardData == null) {
                    break;
                }
                // Flips the flag and redraws using the same glyph and colour pairing as
                // bindCardData.
                if (cardData.showWorkLevel){
                    cardData.showWorkLevel = false;
                }else {
                    cardData.showWorkLevel = true;
                }
                if (cardData.showWorkLevel){
                    tvZhiji.setText("\ue7b7");
                    tvZhiji.setTextColor(colorBlue);
                }else {
                    tvZhiji.setText("\ue688");
                    tvZhiji.setTextColor(colorGrey);
                }
                break;
            case R.id.tv_nianxian:
                if (cardData == null) {
                    break;
                }
                // Same flip-and-redraw as the case above, for showEntryDate and tvNianxian.
                if (cardData.showEntryDate){
                    cardData.showEntryDate = false;
                }else {
                    cardData.showEntryDate = true;
                }
                if (cardData.showEntryDate){
                    tvNianxian.setText("\ue7b7");
                    tvNianxian.setTextColor(colorBlue);
                }else {
                    tvNianxian.setText("\ue688");
                    tvNianxian.setTextColor(colorGrey);
                }
                break;
        }
        // Click tracking runs after every click, including ids that match no case.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 234 and 235 resume the camera or gallery only when every permission is granted; a
        // denial does nothing here.
        if (requestCode == 234 && PermissionUtil.allGranted(grantResults)) {
            takeFromCamera();
        } else if (requestCode == 235 && PermissionUtil.allGranted(grantResults)) {
            pickFromGallery();
        }
        // Runs for every result, so a TakePhoto call that invoke() held at WAIT can continue with
        // the saved invokeParam.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves TakePhoto's state for the onCreate call above to restore.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * End of the gallery-with-crop flow. It keeps the original path of the first returned image,
     * then shows it, closes the sheet and uploads it the same way as the crop handler. If the
     * result has no images, tempImageFile keeps its earlier value.
     */
    @Override
    public void takeSuccess(TResult result) {
        String isCompressed = result.getImage().getCompressPath();
        String outPutInfo = "takeSuccess：" + isCompressed;
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {
            tempImageFile = new File(images.get(0).getOriginalPath());
        }
        // Nothing is shown or uploaded when the file is absent.
        if (!tempImageFile.exists()) {
            return;
        }
        displayImage(tempImageFile.getAbsoluteFile());

//        关闭选择图片弹窗
        if (pickDialog != null) {
            pickDialog.dismiss();
        }

        LogUtils2.logDebug("在这里上传图片");
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpUtil.getInstance().uploadOtherImage(tempImageFile.getAbsolutePath()).subscribe(new ToastErrorObserver<UpImageBean>() {
            @Override
            public void onNext(@NonNull UpImageBean baseBean) {
                if (pickType == 1) {
                    cardData.setImagePath(baseBean.getData().get(0).getPath());
                    cardData.setImageSid(baseBean.getData().get(0).getSid());
                } else {
                    cardData.setWxImagePath(baseBean.getData().get(0).getPath());
                    cardData.setWxImageSid(baseBean.getData().get(0).getSid());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtil2.showToastText("图片上传失败，请稍后再试试");
                LogUtils2.logDebug(e.toString());
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Failure leaves the views and card unchanged, with no message.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Cancelling also leaves everything unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Chooses ivXingXiang for pickType 1 and ivWeiXin otherwise; arguments that are neither File
     * nor String are ignored. The calls in this class always pass a File.
     */
    public void displayImage(Object pathOrBitmap) {
        if (pathOrBitmap instanceof File) {
            if (pickType == 1) {
                BitmapUtils.getCache().loadImage(this, ivXingXiang, (File) pathOrBitmap);
            } else {
                BitmapUtils.getCache().loadImage(this, ivWeiXin, (File) pathOrBitmap);
            }
        } else if (pathOrBitmap instanceof String) {
            if (pickType == 1) {
                BitmapUtils.getCache().loadImage(this, ivXingXiang, (String) pathOrBitmap);
            } else {
                BitmapUtils.getCache().loadImage(this, ivWeiXin, (String) pathOrBitmap);
            }
        }

    }

    /**
     * Called by the TakePhoto proxy before each method. It checks the permission that method needs
     * and returns the result; WAIT means a request is pending, so invokeParam is kept for
     * onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

}
