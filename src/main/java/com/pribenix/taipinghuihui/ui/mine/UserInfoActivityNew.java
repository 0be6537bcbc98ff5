/*
 * Shows the signed-in user's profile and lets the user edit nickname, signature, area and avatar,
 * saving everything in one request when the screen is left. The profile comes from the
 * "user_profile" intent extra or, when that is absent, from loadUserInfo, and every edit writes
 * into the shared userInfo bean. The avatar path runs: action sheet, note dialog, runtime
 * permission, then the camera (request 0) or a TakePhoto gallery pick (takeSuccess), then a UCrop
 * crop (UCrop.REQUEST_CROP), then uploadAvatar, which stores the returned sid and path in
 * userInfo. TakePhoto's lifecycle, activity-result and permission callbacks are forwarded from the
 * matching activity methods.
 */
package com.pribenix.taipinghuihui.ui.mine;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.PrivacyManager;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.LocationUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.PermissionUtil;
import com.pribenix.taipinghuihui.view.TextTab;
import com.pribenix.taipinghuihui.view.TextTabNoRight;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.AreaDialogNewUserInfo;
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.util.ImageUtil;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.StorageCheckUtil;
import app.util.ToastUtil2;
import app.util.UriHolder;
import app.util.ImageFileUtils;
import widget.dialog.ActionSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.PermissionManager;

import kr.co.namee.permissiongen.PermissionGen;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 个人信息编辑
 */
public class UserInfoActivityNew extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate through
     * UserInfoActivityNew_ViewBinding, so they are null before that call and again after unbind.
     */
    @BindView(R.id.avator)
    public CircleImageView avator;
    @BindView(R.id.real_name)
    public TextTabNoRight realName;
    @BindView(R.id.line_name)
    public View lineName;
    @BindView(R.id.nick_name)
    public TextTab nickName;
    @BindView(R.id.intro)
    public TextTab intro;
    @BindView(R.id.quyu)
    public TextTab quyu;
    @BindView(R.id.card_info_tv)
    public TextTab cardInfoTv;
    @BindView(R.id.titleback)
    public TextView titleback;
    @BindView(R.id.tvService)
    public TextView tvService;
    @BindView(R.id.tvSecrets)
    public TextView tvSecrets;

    // 用户信息是否更改
    public boolean infoChanged = false;

    /**
     * The profile being edited, which saveUserInfo serializes whole with Gson. While it is null,
     * the edit dialogs only update the views and the avatar upload result is dropped.
     */
    public UserSimpleBean userInfo;

    // The path where we expect the cache to be saved
    public String cachePath;
    /**
     * Uri of the image to preview. uploadAvatar loads the preview from it, while the upload itself
     * reads imageFile, so both are set before the upload in the crop and handleImageUri branches.
     */
    public Uri imageUri = null;
    /**
     * File sent by uploadAvatar. It is replaced by TakePhoto's original path, by the UCrop output
     * or by handleImageUri.
     */
    public File imageFile;


    /**
     * Camera capture target, named once in onCreate from the current milliseconds under cachePath.
     * The request-0 result crops from this same file.
     */
    public File cameraFile;

    /**
     * Created lazily by getTakePhoto, so it is always reached through that method.
     */
    public TakePhoto takePhoto;

    /**
     * TakePhoto call held back by invoke while a permission is pending, and handed to
     * PermissionManager when the result arrives.
     */
    public InvokeParam invokeParam;


    /**
     * Wraps a TakePhotoImpl in a proxy bound to this InvokeListener, so that calls needing a
     * permission go through invoke first. This activity acts as both the context and the result
     * listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Forwarded before super.onCreate so that TakePhoto can restore what onSaveInstanceState
        // stored before anything else uses it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_new);
        // Binding must come before the listener setup below, which dereferences the bound views.
        ButterKnife.bind(this);

        // When a profile is passed in, the network fetch at the end of this method is skipped.
        userInfo = getIntent().getParcelableExtra("user_profile");
        cachePath = TaipingApplication.instance.getCachePath();
        //先指定文件保存路径
        cameraFile = new File(cachePath, System.currentTimeMillis() + ".jpg");
        // Every clickable view routes to onClick, which also sets infoChanged for all views except
        // tvService and tvSecrets.
        titleback.setOnClickListener(this);
        avator.setOnClickListener(this);
        nickName.setOnClickListener(this);
        intro.setOnClickListener(this);
        quyu.setOnClickListener(this);
        cardInfoTv.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvSecrets.setOnClickListener(this);
        //企业员工才可以使用名片功能
        String userIdentify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        // The name-card entry is shown only when the stored flag is "0", the value loadUserInfo
        // writes for a non-empty employee type. A missing key reads as "" and hides the entry, and
        // the flag is read only at this point.
        if (userIdentify.equals("0")) {
           cardInfoTv.setVisibility(View.VISIBLE);
        } else {
            cardInfoTv.setVisibility(View.GONE);
        }

        if (userInfo != null) {
            fillUserInfoViews(userInfo);
        } else {
            loadUserInfo();
        }
    }

    /**
     * Copies the bean into the views. The real-name row and its divider are hidden together when
     * the name is null or empty, so a name of "" hides both.
     */
    public final void fillUserInfoViews(UserSimpleBean userInfo) {
        GlideHelper.loadAvatar(this, userInfo.getAvatar(), avator);
        realName.setDesS(userInfo.getName());
        nickName.setDesS(userInfo.getNickname());
        intro.setDesS(userInfo.getSignature());
        quyu.setDesS(userInfo.getAreaName());

        if (!TextUtils.isEmpty(userInfo.getName())) {
            realName.setVisibility(View.VISIBLE);
            lineName.setVisibility(View.VISIBLE);
        } else {
            realName.setVisibility(View.GONE);
            lineName.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile on the schedulers set by RxUtils. A response is used only when it is
     * non-null, has code 200 and carries data; any other response is ignored, and errors are only
     * printed.
     */
    public final void loadUserInfo() {
        HttpUtil.getInstance().getServiceApi().getClientProfile()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<UserSimpleBean> userProfileResponse) {
                        if (userProfileResponse != null
                                && userProfileResponse.getCode() == 200
                                && userProfileResponse.getData() != null) {
                            // A non-empty employee type marks the user as staff ("0") and starts a
                            // location report; any other value stores "1".
                            String employeeType = userProfileResponse.getData().getEmployeeType();
                            if (!TextUtils.isEmpty(employeeType)) {
                                SharedPreferenceUtil.getInstance().putString("user_identify", "0");
                                reportLocation();
                            } else {
                                SharedPreferenceUtil.getInstance().putString("user_identify", "1");
                            }
                            // The avatar is cached in preferences under "user_avator" before the
                            // bean replaces userInfo.
                            SharedPreferenceUtil.getInstance().putString("user_avator", userProfileResponse.getData().getAvatar());
                            userInfo = userProfileResponse.getData();
                            fillUserInfoViews(userInfo);
                        }
                    }
                });
    }

    /**
     * Starts TakePhoto's own gallery picker with compression set first. The result arrives in
     * takeSuccess, takeFail or takeCancel, not in onActivityResult.
     */
    public void pickImageFromGallery() {
        File filee = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!filee.getParentFile().exists()) filee.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(filee);
        TakePhoto takePhoto = getTakePhoto();
        configureTakePhoto(takePhoto);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onPickFromGallery();
    }

    /**
     * 开启相机
     */
    public void openCamera() {
        // Returns without opening the camera when StorageCheckUtil.check rejects the current
        // storage state.
        if (!StorageCheckUtil.check(this)) {
            return;
        }
        //sdk >= 24 时使用FileProvider
        Uri uri = Uri.parse("file://" + cameraFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //拿到FileProvider包装后的UriForFile
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 0 makes onActivityResult crop cameraFile once the camera returns RESULT_OK.
        startActivityForResult(intent, 0);
    }

    /**
     * 检查打开相机的权限
     */
    public final void checkCameraPermission() {
        // Only CAMERA is checked, but when it is missing, storage read is requested along with it
        // under code 234. onRequestPermissionsResult opens the camera only if all requested
        // permissions were granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            PermissionGen permissionRequest = PermissionGen.with(this);
            permissionRequest.addRequestCode(234);
            String[] pins = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            permissionRequest.permissions(pins);
            permissionRequest.request();
        } else {
            openCamera();
        }
    }

    /**
     * 检查打开相册的权限
     */
    public final void checkStoragePermission() {
        // Uses the same pattern as the camera check, with code 235 leading to
        // pickImageFromGallery.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            PermissionGen permissionRequest = PermissionGen.with(this);
            permissionRequest.addRequestCode(235);
            String[] pins = {Manifest.permission.READ_EXTERNAL_STORAGE};
            permissionRequest.permissions(pins);
            permissionRequest.request();
        } else {
            pickImageFromGallery();
        }
    }

    /**
     * Asks LocationUtils for a location and, when a non-null one arrives, posts the longitude and
     * latitude read from TaipingApplication. The reply and both refusal callbacks are ignored.
     */
    public final void reportLocation() {
        LocationUtils.requestLocation(UserInfoActivityNew.this, new LocationUtils.LocationSuccessListener() {
            @Override
            public void success(Location location) {
                if (location != null) {
                    //上报经纬度
                    HttpUtil.getInstance().createMallApi().saveStewardLocation(TaipingApplication.getInstance().getLongitude(), TaipingApplication.getInstance().getLatitude())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<ResponseBean>() {
                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                }

                                @Override
                                public void onNext(ResponseBean userProfileResponse) {
                                }
                            });
                }
            }

            @Override
            public void onRefused() {

            }

            @Override
            public void onRefusedForever() {

            }
        });
    }

    /**
     * Sends the whole userInfo bean as a JSON body for the current user sid while a loading dialog
     * is shown. The screen finishes either way: after a toast on error, or with result code 1620
     * on completion. Because onNext ignores the body, any completed call counts as saved.
     */
    public void saveUserInfo() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        HttpUtil util = HttpUtil.getInstance();
        util.getServiceApi().updateClient(TaipingApplication.instance.getUserSid(), RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(userInfo)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtil2.showToastText("保存失败，请稍后再试");
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNext(BaseBean userInfoResponse) {
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        setResult(1620);
                        finish();
                    }
                });
    }


    //选择头像来源的弹窗
    public ActionSheetDialog pickerDialog;

    /**
     * The explanation dialog appears until the user confirms it. Cancel only dismisses it and does
     * not ask for any permission.
     */
    public final void showCameraPermissionNote() {
        boolean cameraNoteConfirmed = SharedPreferenceUtil.getInstance().getBoolean("SHOW_CAMERA_NOTE", false);
        boolean storageNoteConfirmed = SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false);
        // Both flags are required here because the camera request also asks for storage read.
        if (cameraNoteConfirmed && storageNoteConfirmed) {
            checkCameraPermission();
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder
                    .title("相机权限使用说明")
                    .content("上传头像需要您允许使用拍照权限")
                    .setHeight(200)
                    .contentGravity(Gravity.CENTER)
                    .btnLeftName("取消")
                    .leftBtnOnClick((dialog) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .btnRightName("确认")
                    .rightBtnOnClick((dialog) -> {
                        // Confirming sets both flags, so later camera or album choices skip their
                        // notes.
                        SharedPreferenceUtil.getInstance().putBoolean("SHOW_CAMERA_NOTE", true);
                        SharedPreferenceUtil.getInstance().putBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        checkCameraPermission();
                    })
                    .rightBtnColor(R.color.common_blue_color);
            new SimpleDialog(this, builder).show();
        }
    }

    /**
     * Item 1 leads to the camera flow and item 2 to the album flow. Any other index only dismisses
     * the sheet, which is dismissed after routing in every case.
     */
    public final void showAvatarChooser() {
        pickerDialog = new ActionSheetDialog(UserInfoActivityNew.this, which -> {
            switch (which) {
                case 1: // 拍照
                    showCameraPermissionNote();
                    break;
                case 2: // 从相册
                    showStoragePermissionNote();
                    break;
            }
            pickerDialog.dismiss();
        });
        pickerDialog.show();
    }

    /**
     * Only the storage flag is needed here, but confirming sets both, so the camera note is
     * skipped afterwards as well.
     */
    public final void showStoragePermissionNote() {
        boolean storageNoteConfirmed = SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false);
        if (storageNoteConfirmed) {
            checkStoragePermission();
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder
                    .title("存储权限使用说明")
                    .content("上传头像需要您允许访问相册权限")
                    .setHeight(200)
                    .contentGravity(Gravity.CENTER)
                    .btnLeftName("取消")
                    .leftBtnOnClick((dialog) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .btnRightName("确认")
                    .rightBtnOnClick((dialog) -> {
                        SharedPreferenceUtil.getInstance().putBoolean("SHOW_CAMERA_NOTE", true);
                        SharedPreferenceUtil.getInstance().putBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        checkStoragePermission();
                    })
                    .rightBtnColor(R.color.common_blue_color);
            new SimpleDialog(this, builder).show();
        }
    }

    /**
     * Reads imageFile's size on an io thread, then emits its path to the main thread. There the
     * image is previewed from imageUri and imageFile is uploaded under a loading dialog. A size
     * read that throws, for example on a missing file, ends the stream before the consumer runs.
     */
    public final void uploadAvatar() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                int fileSize1 = availableBytes(imageFile);
                String firstSizeInfo = "裁剪后fileSize2 = " + fileSize1;
                int fileSize2 = availableBytes(imageFile);
                String secondSizeInfo = "裁剪后fileSize3 = " + fileSize2;
                emitter.onNext(imageFile.getPath());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Throwable {
                // If the file has vanished between the two threads, nothing is previewed or
                // uploaded.
                if (!imageFile.exists()) {
                    return;
                }
                int fileSize3 = availableBytes(imageFile);
                String sizeInfo = "裁剪后fileSize4 = " + fileSize3;
                Glide.with(UserInfoActivityNew.this).load(ImageFileUtils.getFilePathFromUri(UserInfoActivityNew.this, imageUri)).into(avator);
                // The chooser is already dismissed in showAvatarChooser; this call covers any path
                // where it is still open.
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                }
                final LoadingDialog loadingDialog = new LoadingDialog(UserInfoActivityNew.this);
                loadingDialog.show();
                HttpUtil.getInstance()
                        .uploadAvatar(imageFile.getAbsolutePath())
                        .subscribe(new ToastErrorObserver<UpImageBean>() {
                            @Override
                            public void onError(Throwable throwable) {
                                LogUtils2.logDebug(throwable.toString());
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onNext(UpImageBean imageBean) {
                                //上传成功返回头像,保存数据到内存中
                                if (imageBean.getData() != null
                                        && imageBean.getData().size() > 0) {
                                    if (userInfo != null) {
                                        userInfo.setAvatarSid(imageBean.getData().get(0).getSid());
                                        userInfo.setAvatar(imageBean.getData().get(0).getPath());
                                    }
                                }

                            }
                        });
            }
        });
    }

    /**
     * Returns FileInputStream.available() on a freshly opened local file, which is its unread byte
     * count, so a 150000-byte file gives 150000. The stream is closed by try-with-resources, and a
     * missing file throws FileNotFoundException.
     */
    private static int availableBytes(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return in.available();
        }
    }

    /**
     * TakePhoto sees every result first, which completes its own gallery picks. After that, only
     * RESULT_OK results are dispatched by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //TakePhoto的回调
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //系统相机拍照返回
                    // The camera wrote into cameraFile through EXTRA_OUTPUT, so the crop starts
                    // from that file.
                    startCrop(Uri.fromFile(cameraFile));
                    break;
                case 1: //相册选择返回
                    if (data == null || data.getData() == null) return;
                    // The picked content Uri is resolved to a file path and copied into cachePath
                    // by handleImageUri. This branch does not start a crop or an upload.
                    handleImageUri(Uri.fromFile(new File(ImageFileUtils.getFilePathFromUri(this, data.getData()))));
                    break;
                // Uploads whatever imageFile and imageUri currently hold.
                case 2:
                    //增加将裁剪后的图片上传服务器操作
                    uploadAvatar();
                    break;
                case 5003:
                    // Only imageUri is taken from UriHolder here, so imageFile keeps its earlier
                    // value for the upload.
                    imageUri = UriHolder.uri;
                    //增加将裁剪后的图片上传服务器操作
                    uploadAvatar();
                    break;
                // The output Uri becomes both imageUri and imageFile before upload.
                case UCrop.REQUEST_CROP:    //UCrop裁剪返回的uri
                    if (resultCode == RESULT_OK) {
                        // The crop output is the cache-dir jpeg named in startCrop.
                        imageUri = UCrop.getOutput(data);
                        String path = ImageFileUtils.getFilePathFromUri(this, imageUri);
                        String pathInfo = "裁剪后path = " + path;
                        // imageFile is resolved from the same Uri, so the preview and the upload
                        // show the same image.
                        imageFile = new File(ImageFileUtils.getFilePathFromUri(this, imageUri));
                        if (imageFile.exists()) {
                            try {
                                // The size is read only when the file exists, and a read error is
                                // printed instead of stopping the upload.
                                int fileSize1 = availableBytes(imageFile);
                                String sizeInfo = "裁剪后fileSize1 = " + fileSize1;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        //增加将裁剪后的图片上传服务器操作
                        uploadAvatar();
                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        UCrop.getError(data);
                    }
                    break;
                case UCrop.RESULT_ERROR: //裁剪出错的回调
                    UCrop.getError(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    public final void startCrop(Uri source) {
        // Each crop writes a new milliseconds-named jpeg into the app's private cache dir, so
        // repeated crops do not overwrite one another.
        String destinationFileName = System.currentTimeMillis() + ".jpeg";
        //裁剪后的图片保存在私有目录下
        Uri uri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        //隐藏底部控制栏
        options.setHideBottomControls(true);
        //工具栏颜色
        options.setToolbarColor(ContextCompat.getColor(this,R.color.black));
        //状态栏颜色
        options.setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        // Limits how far the user can zoom in the crop view and sets the length of the animation
        // that snaps the image back inside the crop frame.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        UCrop uCrop = UCrop.of(source, uri);
        //裁剪框比例1:1
        uCrop.withAspectRatio(1f, 1f);
        //裁剪结果的最大尺寸
        uCrop.withMaxResultSize(1000, 1000);
        // The options are applied last, after the aspect ratio and the maximum size are set on the
        // same UCrop instance.
        uCrop.withOptions(options);
        // The result returns to onActivityResult with request code UCrop.REQUEST_CROP.
        uCrop.start(this);
    }

    /**
     * 配置TakePhoto的压缩参数
     */
    public final void configureTakePhoto(TakePhoto takePhoto) {
        // Called before every gallery pick, so each pick uses the same compression settings.
        CompressConfig config =
                new CompressConfig.Builder().setMaxSize(1024).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 权限管理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionManager handles the result first, with the stored invokeParam, so that a
        // pending TakePhoto call can resume. Codes 234 and 235 then open the camera or the gallery
        // only when PermissionUtil.allGranted accepts the results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
        if (requestCode == 234 && PermissionUtil.allGranted(grantResults)) {
            openCamera();
        } else if (requestCode == 235 && PermissionUtil.allGranted(grantResults)) {
            pickImageFromGallery();
        }
    }

    /**
     * Called by the TakePhoto proxy before a guarded method runs. On WAIT the call is stored so
     * that onRequestPermissionsResult can resume it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // TakePhoto's state is written before super, matching the restore order in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //将Uri转化为缓存目录下的文件，并得到该文件的Uri
    public final void handleImageUri(Uri uri) {
        // ImageUtil.cropImage writes the image under cachePath and returns the file, and imageUri
        // is then rebuilt from that file.
        imageFile = ImageUtil.cropImage(this, uri, cachePath);
        imageUri = ImageUtil.getFileUri(this, imageFile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the service that reportLocation may have started through LocationUtils.
        LocationUtils.unbindLocationService(this);
    }

    /**
     * Mirrors the title-back button: an unchanged screen closes at once, otherwise saveUserInfo
     * finishes the screen after its request.
     */
    @Override
    public void onBackPressed() {
        if (!infoChanged) {
            finish();
            return;
        }
        saveUserInfo();
    }

    /**
     * Each edit dialog writes the confirmed text to its view and, when the profile is loaded, to
     * userInfo. After the switch, every view except the two agreement links sets infoChanged, so
     * opening the avatar chooser, or an edit dialog that is then cancelled, still makes leaving
     * the screen save.
     */
    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nick_name:
                EditDialog edD = new EditDialog(this, 1);
                // The nickname dialog passes the same limit, 18, to both setContent and
                // setInputStyle.
                edD.setContent(nickName.getDesS(), "请输入新的昵称", 18);
                edD.setInputStyle(false, 18);
                edD.setOnConfirmListener(com -> {
                    nickName.setDesS(com);
                    if (userInfo != null) {
                        userInfo.setNickname(com);
                    }
                });
                edD.show();
                break;
            case R.id.titleback:
                // Tracking is done here because the early return skips the shared tracking call at
                // the end of the method.
                if (!infoChanged) {
                    finish();
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                saveUserInfo();
                break;
            case R.id.avator:
                showAvatarChooser();
                break;
            case R.id.quyu:
                // The callback reads the area name from quyu's current text, not from its
                // argument, and stores the argument as the area sid.
                new AreaDialogNewUserInfo(UserInfoActivityNew.this, quyu.getDesV(), areaSid -> {
                    if (userInfo != null) {
                        userInfo.setAreaName(quyu.getDesS());
                        userInfo.setAreaSid((String)areaSid);
                    }
                }).show();
                break;
            case R.id.intro:
                EditDialog iDia = new EditDialog(this, 4);
                // The signature dialog passes the same limit, 60, to both setContent and
                // setInputStyle.
                iDia.setContent(intro.getDesS(), "请输入你的介绍", 60);
                iDia.setInputStyle(true, 60);
                iDia.setOnConfirmListener(e -> {
                    if (userInfo != null) {
                        userInfo.setSignature(e);
                    }
                    intro.setDesS(e);
                });
                iDia.show();
                break;
            case R.id.card_info_tv:
                Intent intent = new Intent(this, CardEditActivity.class);
                // The "is_from_mine" flag tells CardEditActivity where it was opened from.
                intent.putExtra("is_from_mine", true);
                startActivity(intent);
                break;
            case R.id.tvService:
                // The agreement URL is the configured web base URL plus a fixed path and channel
                // query.
                WebViewActivity.startWebView(this, TaipingApplication.getInstance().getConfig().getWebBaseUrl() + "service-agreement/?channel=ooo_PJ", "");
                break;
            case R.id.tvSecrets:
                PrivacyManager.openPrivacyProtocol(this);
                break;
            default:
        }
        // Views that only open agreement pages are excluded, so viewing them alone never triggers
        // a save.
        if (view.getId() != R.id.tvService && view.getId() != R.id.tvSecrets) infoChanged = true;
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the original path of the first picked image, not its compressed path, and passes it to
     * UCrop. If no images come back, imageFile keeps its earlier value and the existence check
     * runs on that value.
     */
    @Override
    public void takeSuccess(TResult result) {
        String successInfo = "takeSuccess：" + result.getImage().getCompressPath();
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {
            imageFile = new File(images.get(0).getOriginalPath());
        }
        if (!imageFile.exists()) {
            return;
        }
        startCrop(Uri.fromFile(imageFile));
    }

    /**
     * A failed pick only formats a message and leaves the screen and imageFile unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        String failInfo = "takeFail:" + msg;
    }

    /**
     * A cancelled pick leaves the screen and imageFile unchanged.
     */
    @Override
    public void takeCancel() {

    }
}
