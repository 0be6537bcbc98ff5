/*
 * Collects a person's real name, ID-card number and photos of both card sides, then creates or
 * updates a real-name record on the server. initView reads the "flag", "isNeedCard" and
 * "modelBean" extras, fills the form and decides which views show. A photo comes from the camera
 * or from TakePhoto's gallery picker, is cropped, shown at once and uploaded. The upload's
 * returned path and sid are stored for the side named by pickTarget. submit then validates and
 * either updates the record or checks the ID number and adds a new one. pickTarget, photoFile and
 * cropUri are shared across these asynchronous steps.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RequestRealName;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;

import app.util.ToastUtil2;
import app.util.ImageUtil;
import app.util.GsonUtils;
import app.util.ImageFileUtils;
import app.util.BitmapUtils;
import app.util.StorageCheckUtil;
import app.util.NumberFormatUtils;

import widget.dialog.ActionSheetDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * 添加实名认证页面
 */
public class IncreaseRealNameActivity extends BaseCommActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Values of the "flag" extra. initView uses them to choose the visible views and the title
     * text, and submit uses them to choose between update and create. The two order flags show the
     * selection row, which the other two hide.
     */
    public static final int FLAG_CREATE = 1;
    public static final int FLAG_EDIT = 2;

    public static final int FLAG_ORDER_CREATE = 3;

    public static final int FLAG_ORDER_EDIT = 4;


    /**
     * Side that the next photo belongs to: 1 is the front and 2 is the back. It is set just before
     * the picker dialog opens and is read when the image returns, uploads or fails. The upload
     * handlers treat any value other than 1 as the back.
     */
    public int pickTarget = 0;

    /****************************以下是编辑视图**************************************/
    @BindView(R.id.et_real_name)
    public EditText mRealNameTv;
    @BindView(R.id.et_card)
    public EditText mCardTv;
    @BindView(R.id.ll_main_face_upload)
    public LinearLayout mainFaceUpload;
    @BindView(R.id.iv_main_face_img)
    public ImageView mainFaceImg;
    @BindView(R.id.iv_main_face_del)
    public ImageView mainFaceDel;
    @BindView(R.id.ll_back_face_upload)
    public LinearLayout backFaceUpload;
    @BindView(R.id.iv_back_face_img)
    public ImageView backFaceImg;
    @BindView(R.id.iv_back_face_del)
    public ImageView backFaceDel;

    /**
     * These three views are always hidden or shown together by hideCardViews and showCardViews.
     */
    @BindView(R.id.rl_real_name)
    public RelativeLayout mCardLayout;
    @BindView(R.id.rl_card_cardId)
    public RelativeLayout mCardLayout2;
    @BindView(R.id.tip4)
    public ImageView mCardLayout3;

    @BindView(R.id.tv_title)
    public TextView mIdCardTitle;

    /**
     * Created lazily by getTakePhoto, so other code should go through that getter rather than read
     * this field.
     */
    public TakePhoto takePhoto;
    /**
     * Stored only when invoke reports WAIT, so that onRequestPermissionsResult can resume the
     * TakePhoto call once the user answers.
     */
    public InvokeParam invokeParam;
    /**
     * Set by cropImage to the URI that the crop activity writes to, and read by the request-code-2
     * branch of onActivityResult.
     */
    public Uri cropUri = null;
    /**
     * Holds the file from the latest camera, crop or TakePhoto step; openCamera, cropImage and
     * takeSuccess each replace it. uploadImage sends whatever file it holds at that moment.
     */
    public File photoFile;
    //图片存储的路径
    public String picDir;

    /**
     * Server path and sid of each side, set from a successful upload; the paths can also be
     * prefilled from the model. All four go into both the add and the update request. An empty
     * path blocks submit when needCard is set.
     */
    public String mainPicture, mainPictureSid, backPicture, backPictureSid;

    public ActionSheetDialog bottomDialog;
    /**
     * realNameId stays 0 unless a model is filled in, and updateRealName does nothing while it is
     * 0. isEdit is set only for the two order flags: it is true when a model was passed.
     */
    public int flag;
    public int realNameId;
    public boolean isEdit;
    //是否需要上传证件照片
    public boolean needCard;

    /**********************以下是选择视图**************************************/
    @BindView(R.id.ll_select)
    public LinearLayout selectLayout;

    /**
     * Layout that the base activity inflates; the bound views above must exist in it.
     */
    @Override
    public Object getLayout() {
        return R.layout.activity_add_realname;
    }

    /**
     * The own-crop aspect ratio is 420:270, the same as the output size requested by cropImage.
     * That reduces to 14:9, the same ratio passed there as aspectX/aspectY.
     */
    public final CropOptions createCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(420).setAspectY(270);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler, so that every TakePhoto call first passes
     * through invoke() for a permission check. This activity serves as both the result listener
     * and the invoke listener. The instance is cached so that onActivityResult and
     * onSaveInstanceState reach the same object that started the pick.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * 显示反面图片
     */
    public final void showBackFaceImage() {
        // Swaps the back-side upload placeholder for the image and its delete button;
        // showBackFaceUpload does the reverse.
        backFaceUpload.setVisibility(View.GONE);
        backFaceImg.setVisibility(View.VISIBLE);
        backFaceDel.setVisibility(View.VISIBLE);
    }

    public final void hideCardViews() {
        mCardLayout.setVisibility(View.GONE);
        mCardLayout2.setVisibility(View.GONE);
        mCardLayout3.setVisibility(View.GONE);
    }

    /**
     * 显示正面图片
     */
    public final void showMainFaceImage() {
        // Same swap for the front side; showMainFaceUpload reverses it.
        mainFaceUpload.setVisibility(View.GONE);
        mainFaceImg.setVisibility(View.VISIBLE);
        mainFaceDel.setVisibility(View.VISIBLE);
    }

    /**
     * Starts TakePhoto's own gallery with cropping into a new temp file. The result arrives
     * through takeSuccess, not through the switch in onActivityResult.
     */
    public final void pickFromGallery() {

        //创建File对象，用于存储裁剪后的图片，避免更改原图
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");

        // The crop target's parent folder must exist before the picker can write the cropped file
        // into it.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        TakePhoto takePhoto = getTakePhoto();
        // Compression is configured before the pick, so the returned image is already compressed.
        configureCompress(takePhoto);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onPickFromGalleryWithCrop(imageUri, createCropOptions());

    }

    public void openCamera() {

        // Returns without doing anything if storage is not ready, so no capture starts without a
        // place to save the photo.
        if (!StorageCheckUtil.isStorageReady(this)) {
            return;
        }

        // The file is named by the current time in milliseconds so that each capture gets a new
        // file in picDir.
        photoFile = new File(picDir, System.currentTimeMillis() + ".png");
        Uri photoUri = Uri.parse("file://" + photoFile.getAbsolutePath());

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(photoUri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // Request code 3. onActivityResult passes the captured file on to cropImage.
        startActivityForResult(intent, 3);
    }

    /**
     * Asks for the camera permission at runtime. Granting it opens the camera; denying it only
     * shows a toast that points the user to the settings page.
     */
    public final void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        openCamera();

                    } else {
                        // Oups permission denied
                        ToastUtil2.showToastText("请在设置页面打开手机拍照权限");
                    }
                });
    }

    /**
     * Same pattern for reading external storage: granting it opens the gallery picker, and denying
     * it shows a toast.
     */
    public final void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        pickFromGallery();

                    } else {
                        // Oups permission denied
                        ToastUtil2.showToastText("请在设置页面打开手机存储权限");
                    }
                });

    }

    /**
     * Opens the real-name list with flag 1. No result is awaited here.
     */
    public final void openRealNameList() {
        Intent intent = new Intent(this, RealNameListActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
    }


    @Override
    public void initView() {
        setPageTitle("实名信息");
        // picDir must be set before openCamera or cropImage use it on pre-R devices.
        picDir = TaipingApplication.instance.getCachePath();
        flag = getIntent().getIntExtra("flag", 0);
        needCard = getIntent().getBooleanExtra("isNeedCard", false);
        //更新视图
        if (flag == FLAG_CREATE) {
            selectLayout.setVisibility(View.GONE);
            showMainFaceUpload();
            showBackFaceUpload();
            showCardViews();
            mIdCardTitle.setText("请上传身份证正反面照片（选填）：");
        } else if (flag == FLAG_EDIT) {
            selectLayout.setVisibility(View.GONE);
            // Edit expects a modelBean extra. updateImageViews shows both placeholders when it is
            // null, and fillRealName leaves the form empty.
            RealName model = (RealName) getIntent().getSerializableExtra("modelBean");
            updateImageViews(model);
            fillRealName(model);
            showCardViews();
            mIdCardTitle.setText("请上传身份证正反面照片（选填）：");
        } else if (flag == FLAG_ORDER_CREATE) {
            //订单-添加身份证
            selectLayout.setVisibility(View.VISIBLE);
            RealName model = (RealName) getIntent().getSerializableExtra("modelBean");
            updateImageViews(model);
            fillRealName(model);
            // isEdit makes submit update the passed record instead of creating one. For example,
            // FLAG_ORDER_CREATE with a modelBean gives isEdit true, so submit calls
            // updateRealName.
            if (model != null) {
                isEdit = true;
            } else {
                isEdit = false;
            }
            // needCard controls both whether the photo section shows and whether submit demands
            // both photos.
            if (needCard) {
                showCardViews();
            } else {
                hideCardViews();
            }
            mIdCardTitle.setText("该商品过海关需要您的身份证正反面照片，请上传：");
        } else if (flag == FLAG_ORDER_EDIT) {
            //订单-编辑身份证
            selectLayout.setVisibility(View.VISIBLE);
            RealName model = (RealName) getIntent().getSerializableExtra("modelBean");
            updateImageViews(model);
            fillRealName(model);
            if (model != null) {
                isEdit = true;
            } else {
                isEdit = false;
            }
            if (needCard) {
                showCardViews();
            } else {
                hideCardViews();
            }
            mIdCardTitle.setText("该商品过海关需要您的身份证正反面照片，请上传：");
        }
    }

    /**
     * 显示反面上传图标
     */
    public final void showBackFaceUpload() {
        backFaceUpload.setVisibility(View.VISIBLE);
        backFaceImg.setVisibility(View.GONE);
        backFaceDel.setVisibility(View.GONE);
    }

    public final void showCardViews() {
        mCardLayout.setVisibility(View.VISIBLE);
        mCardLayout2.setVisibility(View.VISIBLE);
        mCardLayout3.setVisibility(View.VISIBLE);
    }

    /**
     * 显示正面上传图标
     */
    public final void showMainFaceUpload() {
        mainFaceUpload.setVisibility(View.VISIBLE);
        mainFaceImg.setVisibility(View.GONE);
        mainFaceDel.setVisibility(View.GONE);
    }

    /**
     * Checks run in this order: name not empty, ID number valid per NumberFormatUtils, then, only
     * when needCard is set, both picture paths present. The first failure shows a toast and stops.
     */
    public final void submit() {
        String name = mRealNameTv.getText().toString();
        String card = mCardTv.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil2.showToastText("请填写您的真实姓名");
            return;
        }
        if (!NumberFormatUtils.isIdCardNumber(card)) {
            ToastUtil2.showToastText("请填写正确的身份证号码");
            return;
        }
        if (this.needCard) {
            if (TextUtils.isEmpty(this.mainPicture)) {
                ToastUtil2.showToastText("请填身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(this.backPicture)) {
                ToastUtil2.showToastText("请填身份证反面照");
                return;
            }
        }
        // Dispatch: flag 2 always updates, and flags 3 and 4 update only when isEdit is true.
        // Every other case, including flag 1 and a missing flag (0), verifies the ID number first
        // and then adds a record.
        if (flag == FLAG_EDIT) {
            updateRealName(name, card);
        } else if (flag == FLAG_ORDER_CREATE) {
            if (isEdit) {
                updateRealName(name, card);
            } else {
                verifyCardId(name, card);
            }

        } else if (flag == FLAG_ORDER_EDIT) {
            if (isEdit) {
                updateRealName(name, card);
            } else {
                verifyCardId(name, card);
            }
        } else {
            //添加之前先验证身份证
            verifyCardId(name, card);
        }
    }

    /**
     * Posts photoFile as the multipart part "file" with type "Other". The preview is already shown
     * before this call, so a failed upload must undo it through onUploadFailed. The loading dialog
     * closes on complete or on error.
     */
    public final void uploadImage() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpUtil.getInstance().createMallApi().uploadAttachment("Other", createImagePart("file", photoFile.getAbsolutePath()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<UpImageBean>() {

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        onUploadFailed();
                    }


                    @Override
                    public void onNext(UpImageBean response) {
                        // Only a 200 response with at least one entry is used; otherwise the side
                        // is cleared and shows its upload icon again.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            if (pickTarget == 1) {
                                mainPicture = response.getData().get(0).getPath();
                                mainPictureSid = response.getData().get(0).getSid();
                            } else {
                                backPicture = response.getData().get(0).getPath();
                                backPictureSid = response.getData().get(0).getSid();
                            }

                        } else {
                            onUploadFailed();
                        }
                    }


                });
    }


    /**
     * Clears both the path and the sid of the current side and restores its upload icon. With
     * needCard set, submit then rejects the form until that side is uploaded again.
     */
    private void onUploadFailed() {
        ToastUtil2.showToastText("图片上传失败");
        if (pickTarget == 1) {
            mainPicture = null;
            mainPictureSid = null;
            showMainFaceUpload();
        } else {
            backPicture = null;
            backPictureSid = null;
            showBackFaceUpload();
        }
    }

    /**
     * TakePhoto sees every result first, so that its gallery-and-crop flow can finish through
     * takeSuccess. The activity's own request codes are handled only for RESULT_OK; a cancelled
     * camera or crop leaves everything as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1:
                    // Code 1 needs a data URI. It is resolved to a file-system path and then sent
                    // to the same crop step as a camera photo.
                    if (data == null || data.getData() == null) return;
                    String path = ImageFileUtils.getFilePathFromUri(this, data.getData());
                    File file = new File(path);

                    cropImage(Uri.fromFile(file));
                    break;

                // The crop output is copied from cropUri into photoFile on the io scheduler. The
                // views are then updated and the upload started back on the main thread.
                case 2:

                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                            // 把cropUri指向的图片复制到photoFile的路径中
                            ImageUtil.copyUriToFile(IncreaseRealNameActivity.this, cropUri, photoFile.getPath());
                            emitter.onNext(photoFile.getPath());
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String path) throws Throwable {
                                    // The emitted path is not used; photoFile is read directly.
                                    // uploadImage runs even if pickTarget matches neither side.
                                    if (pickTarget == 1) {
                                        showMainFaceImage();
                                        displayImage(mainFaceImg, photoFile.getAbsoluteFile());
                                    } else if (pickTarget == 2) {
                                        showBackFaceImage();
                                        displayImage(backFaceImg, photoFile.getAbsoluteFile());
                                    }
                                    uploadImage();
                                }

                            }, throwable -> ToastUtil2.showToastText("图片处理失败"));
                    break;
                // Code 3: the camera wrote to photoFile. cropImage then replaces photoFile with a
                // new output file for the cropped image.
                case 3:
                    cropImage(Uri.fromFile(photoFile));

                    break;
            }
        }
    }

    /**
     * Opens the helper's close dialog, bound to this activity as its context.
     */
    @OnClick(R.id.tv_manager)
    public void onRealNameClick() {
        BottomDialogHelper helper = BottomDialogHelper.getInstance();
        helper.setContext(this);
        helper.showCloseDialog();
    }


    /**
     * PermissionManager maps the grant results to a type and then resumes or reports the TakePhoto
     * call parked in invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * TakePhoto saves its own state so that a pick still in progress survives recreation of the
     * activity.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * pickTarget is set before the picker dialog opens, so the returned image goes to the right
     * side. Delete passes 1 for the front and 0 for the back.
     */
    @OnClick({R.id.btn_submit, R.id.ll_select, R.id.ll_main_face_upload, R.id.ll_back_face_upload, R.id.iv_main_face_del, R.id.iv_back_face_del})
    public void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                submit();
                break;
            case R.id.layout_select_card:
                openRealNameList();
                break;
            case R.id.layout_main:
                pickTarget = 1;
                showPickerDialog();
                break;
            case R.id.layout_contrary:
                pickTarget = 2;
                showPickerDialog();
                break;
            case R.id.front_del:
                confirmDeleteImage(1);
                break;
            case R.id.back_del:
                confirmDeleteImage(0);
                break;

        }
    }

    /**
     * Uses the first returned image's original path as photoFile. If the result has no images,
     * photoFile keeps its previous value. Display and upload then follow the same path as the crop
     * branch in onActivityResult.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {
            photoFile = new File(images.get(0).getOriginalPath());
        }
        if (pickTarget == 1) {
            showMainFaceImage();
            displayImage(mainFaceImg, photoFile.getAbsoluteFile());
        } else if (pickTarget == 2) {
            showBackFaceImage();
            displayImage(backFaceImg, photoFile.getAbsoluteFile());
        }
        uploadImage();
    }

    /**
     * A cancelled pick leaves the views and the stored pictures unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * A failed pick is likewise ignored; no message is shown.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Loads a File or a String through BitmapUtils' cache. Any other type leaves the view
     * unchanged.
     */
    public final void displayImage(ImageView view, Object object) {
        if (object instanceof File) {
            BitmapUtils.getCache().loadImage(this, view, (File) object);
        } else if (object instanceof String) {
            BitmapUtils.getCache().loadImage(this, view, (String) object);
        }
    }

    /**
     * TakePhotoInvocationHandler calls this before each TakePhoto method. When the result is WAIT,
     * the parameters are kept so the call can resume after the permission answer.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Choice 1 asks for the camera and choice 2 for the gallery. The dialog closes after any
     * choice.
     */
    public final void showPickerDialog() {
        bottomDialog = new ActionSheetDialog(IncreaseRealNameActivity.this, (selectType) -> {
            switch (selectType) {
                case 1:
                    requestCameraPermission();
                    break;
                case 2:
                    requestStoragePermission();
                    break;
            }
            bottomDialog.dismiss();

        });
        bottomDialog.show();
    }


    /**
     * 显示证件照明片
     *
     * @param model
     */
    public final void updateImageViews(RealName model) {
        if (model != null) {
            if (TextUtils.isEmpty(model.getMainPicture())) {
                showMainFaceUpload();
            } else {
                showMainFaceImage();
            }
            if (TextUtils.isEmpty(model.getBackPicture())) {
                showBackFaceUpload();
            } else {
                showBackFaceImage();
            }
        } else {
            showMainFaceUpload();
            showBackFaceUpload();
        }
    }

    /**
     * After confirmation, 1 clears the front path and any other value clears the back path. That
     * side then shows its upload placeholder, so submit treats it as missing.
     */
    public final void confirmDeleteImage(int i) {
        DialogUtil.showCancelConfirmDialog(this, "确定删除身份证照片？", (dlg -> {
            if (i == 1) {
                //证件正面
                mainPicture = null;
                showMainFaceUpload();
            } else {
                //证件反面
                backPicture = null;
                showBackFaceUpload();
            }
            dlg.dismiss();
        }));
    }

    public static MultipartBody.Part createImagePart(String paraName, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(paraName, file.getName(), body);
    }

    /**
     * 填充：实名认证信息
     *
     * @param model
     */
    public final void fillRealName(RealName model) {
        // Copies the name, ID number, picture paths and record id from the model, then loads both
        // picture paths with Glide. A null model changes nothing.
        if (model != null) {
            mRealNameTv.setText(model.getRealName());
            mCardTv.setText(model.getCardId());
            mainPicture = model.getMainPicture();
            backPicture = model.getBackPicture();
            realNameId = model.getId();
            GlideHelper.loadImage(this, mainPicture, mainFaceImg);
            GlideHelper.loadImage(this, backPicture, backFaceImg);
        }
    }

    /**
     * 修改实名认证信息
     */
    public final void updateRealName(String realName, String cardId) {
        // Without a record id from a passed model there is nothing to update, so the call returns
        // silently.
        if (realNameId == 0) return;
        RequestRealName model = new RequestRealName();
        model.realName = realName;
        model.cardId = cardId;
        model.id = realNameId;
        model.mainPicture = mainPicture;
        model.mainPictureSid = mainPictureSid;
        model.backPicture = backPicture;
        model.backPictureSid = backPictureSid;
        // The request is serialized to JSON, including the current path and sid of each side.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(model));
        showLoading();
        HttpUtil.getInstance().getMainApi().updateCrossBorderAttribute(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<RealName>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<RealName> response) {
                        dismissLoading();
                        if (response.getCode() == 200) {
                            // Order flows post the returned record on EventBus; other flows report
                            // result code 200 to the caller. Either way the page finishes, but
                            // only on code 200; any other code toasts the server message.
                            if (flag == FLAG_ORDER_CREATE || flag == FLAG_ORDER_EDIT) {
                                EventBus.getDefault().post(response.getData());
                                //更新
                                ToastUtil2.showToastText("修改成功");
                            } else {
                                ToastUtil2.showToastText("编辑成功");
                                setResult(200);
                            }
                            finish();
                        } else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }


                });
    }


    /**
     * Sets TakePhoto's compression limit to 1024 and tells it not to keep the raw image alongside
     * the compressed one.
     */
    public final void configureCompress(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder().setMaxSize(1024).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * Builds the system crop intent at 14:9 with a 420x270 output, the same shape as TakePhoto's
     * own crop. The result comes back with request code 2.
     */
    public final void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From N onward, the source is shared through FileProvider with read access only, because
        // the crop app only reads it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        /*保存宽高*/
        intent.putExtra("aspectX", 14);
        intent.putExtra("aspectY", 9);
        intent.putExtra("outputX", 420);
        intent.putExtra("outputY", 270);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//图片格式
        /*创建存储裁剪后图片的file*/
        String cachePath = this.getCacheDir().getPath();
        // From Android R onward the output goes to the app's cache dir; older versions use picDir.
        // A new time-named file is used each time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoFile = new File(cachePath,
                    System.currentTimeMillis() + ".png");
        } else {
            photoFile = new File(picDir,
                    System.currentTimeMillis() + ".png");
        }

        // The crop output URI is kept in a field because the request-code-2 branch copies from it
        // later.
        cropUri = ImageUtil.getFileUri(this, photoFile);

        intent.putExtra("output", cropUri);
        startActivityForResult(intent, 2);
    }

    /**
     * 校验：身份证是否真实
     */
    public final void verifyCardId(final String realName, final String cardId) {
        // The server reports whether this ID number is already in use. If it is, the user must
        // confirm with the right-hand button before the add goes ahead, and the left-hand button
        // does nothing. If it is not, the record is added directly. A non-200 code shows the
        // server message.
        HttpUtil.getInstance().getMainApi().checkCrossBorderCard(cardId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.showToastText("校验出错");
                    }

                    @Override
                    public void onNext(ResponseBean<Boolean> response) {
                        if (response.getCode() == 200) {
                            //身份证是否被使用
                            if (response.getData()) {
                                BottomDialogHelper helper = BottomDialogHelper.getInstance();
                                helper.setContext(IncreaseRealNameActivity.this);
                                helper.setClickListener(new BottomDialogHelper.OnclickListener() {
                                    @Override
                                    public void onRightBtnClick() {
                                        addRealName(realName, cardId, 0);
                                    }

                                    @Override
                                    public void onLeftBtnClick() {

                                    }
                                });
                                helper.showCancelConfirmDialog();
                            } else {
                                //添加
                                addRealName(realName, cardId, 0);
                            }
                        } else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }

                });
    }

    /**
     * defaultFlag is sent as authDefault; every call in this activity passes 0. Success needs code
     * 200 and non-null data. The new record is then posted on EventBus, result 200 is set and the
     * page finishes.
     */
    public final void addRealName(String realName, String cardId, int defaultFlag) {
        RequestRealName model = new RequestRealName();
        model.realName = realName;
        model.cardId = cardId;
        model.mainPicture = mainPicture;
        model.mainPictureSid = mainPictureSid;
        model.backPicture = backPicture;
        model.backPictureSid = backPictureSid;
        model.authDefault = defaultFlag;
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(model));
        showLoading();
        HttpUtil.getInstance().getMainApi().createCrossBorderAttribute(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<RealName>>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil2.showToastText("添加失败");
                    }

                    @Override
                    public void onNext(ResponseBean<RealName> response) {
                        dismissLoading();
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                ToastUtil2.showToastText("添加成功");
                                EventBus.getDefault().post(response.getData());
                                setResult(200);
                                finish();
                            } else {
                                ToastUtil2.showToastText(response.getMessage());
                            }
                        } else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }

                });
    }
}
