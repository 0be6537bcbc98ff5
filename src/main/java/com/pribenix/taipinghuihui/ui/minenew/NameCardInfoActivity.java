/*
 * Shows an editable card screen: it loads the signed-in user's card data, fills the form, and lets
 * the user flip two display flags, set an avatar and a chat QR image, and save. The shared
 * CardBeanRoot.DataBean in cardData is the single model that toggles, uploads and the final save
 * all write into. Images come by two routes. A camera shot goes to the system crop screen and
 * comes back through onActivityResult. A gallery pick goes through the TakePhoto library and comes
 * back through takeSuccess. Both routes upload the image and store the returned path and sid by
 * imageType, which must be set before the source dialog opens.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import j.m0.b.callback.IntCallback;
import app.model.EmptyBeanI;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.ImageUtil;
import app.util.GsonUtils;
import app.util.BitmapUtils;
import app.util.LogUtils2;
import app.util.StorageCheckUtil;
import app.util.ImageFileUtils;
import widget.dialog.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;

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
 * 可以修改的 名片信息页面
 */
public class NameCardInfoActivity extends BaseCommActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Shows the glyph and color that setToggleIcon picks for cardData.showEntryDate; tvZhiJi below
     * does the same for showWorkLevel.
     */
    @BindView(R.id.tvYear)
    public YanweiTextView tvYear;
    @BindView(R.id.tvZhiJi)
    public YanweiTextView tvZhiJi;
    /**
     * fillCardInfo fills this only when the card has a non-empty phone, and saveCardInfo refuses
     * to save while its trimmed text is blank.
     */
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.tvWeChat)
    public EditText tvWeChat;
    /**
     * Hidden behind the ivSelect placeholder until displayImage runs with imageType 1, which makes
     * it visible and hides ivSelect.
     */
    @BindView(R.id.ivHeadPhoto)
    public CircleImageView ivHeadPhoto;
    @BindView(R.id.rlHeadPhoto)
    public RelativeLayout rlHeadPhoto; //点击选择图片
    /**
     * Shown the same way as the avatar, but for imageType 2, with llSelect as the placeholder that
     * gets hidden.
     */
    @BindView(R.id.ivWeChat)
    public ImageView ivWeChat;
    @BindView(R.id.rlWeChat)
    public RelativeLayout rlWeChat; //点击选择二维码
    @BindView(R.id.tvSave)
    public TextView tvSave;
    @BindView(R.id.tvNumber)
    public YanweiTextView tvNumber;
    @BindView(R.id.tvName)
    public TextView tvName;
    /**
     * Receives the statistical perfect-card count from the loaded card.
     */
    @BindView(R.id.tvAgentNumber)
    public TextView tvAgentNumber;
    @BindView(R.id.ivSelect)
    public ImageView ivSelect;
    @BindView(R.id.llSelect)
    public LinearLayout llSelect;  //选择图片布局


    /**
     * Null until requestCardInfo succeeds, so every handler that writes to it checks for null
     * first or assumes the load has already finished.
     */
    public CardBeanRoot.DataBean cardData;
    @BindColor(R.color.blue_333AC6)
    public int colorBlue;
    @BindColor(R.color.gray_9999A3)
    public int colorGrey;
    /**
     * Created lazily by getTakePhoto and reused for every gallery pick on this page.
     */
    public TakePhoto takePhoto;
    /**
     * Kept only while TakePhoto waits for a permission answer, so onRequestPermissionsResult can
     * pass it back to PermissionManager.
     */
    public InvokeParam invokeParam;
    public String cacheDir; //缓存目录
    /**
     * Created once in initView, so each camera capture on this page writes to the same path before
     * it is cropped.
     */
    public File cameraFile; //相机拍照图片得本地文件
    /**
     * Set by cropImage to the crop output file or by takeSuccess to the picked file; both upload
     * paths read the image from here.
     */
    public File imageFile;//最终图片存放位置
    /**
     * displayImage, cropImage and both upload handlers read this value to decide which view and
     * which card fields receive the image.
     */
    public int imageType; //1个人信息头像，2微信二维码图片
    public ActionSheetDialog selectDialog;

    @Override
    public Object getLayout() {
        return R.layout.activity_name_card_info2;
    }

    /**
     * Made from imageFile in cropImage and passed to the crop screen as its output; the request 2
     * result copies from it.
     */
    public Uri cropUri = null;


    @Override
    public void initView() {
        setPageTitle("电子名片信息");
        // cacheDir is filled before cameraFile because cameraFile is built inside it.
        cacheDir = TaipingApplication.instance.getCachePath();
        cameraFile = new File(cacheDir, System.currentTimeMillis() + ".jpg");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        // Listeners are bound before the load starts, so taps can arrive while cardData is still
        // null, which the click handlers allow for.
        bindClickListeners();
        //获取名片信息
        requestCardInfo();
    }

    /**
     * Read from the launch extra in initView and sent as the first-perfect flag when the card is
     * saved.
     */
    public boolean isFirst;

    /**
     * Fetches the card by the current user sid with the app's shared schedulers; the loading
     * indicator is dismissed on both error and success.
     */
    public final void requestCardInfo() {
        showLoading();
        HttpUtil.getInstance()
                .getServiceApi()
                .getUserPage(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil2.showToastText("获取名片信息失败，请稍后再试");
                    }

                    @Override
                    public void onNext(CardBeanRoot cardBeanRoot) {
                        dismissLoading();
                        // 这里拿到数据了
                        cardData = cardBeanRoot.getData();
                        updateToggleViews(cardBeanRoot);//初始化 年份、职级等控件的状态
                        fillCardInfo();
                    }
                });
    }

    /**
     * 填充名片信息
     */
    public final void fillCardInfo() {
        // Leaves the form empty when the server returned no data.
        if (this.cardData == null) {
            return;
        }

        tvName.setText(cardData.getTitle());


        tvWeChat.setText(cardData.getWxNumber());
        if (!TextUtils.isEmpty(this.cardData.getUserImagePath())) {
            // imageType is set before each displayImage call because displayImage chooses the
            // target view from it. When both paths exist it ends at 2 until the user taps an image
            // row.
            imageType = 1;
            displayImage(this.cardData.getUserImagePath());
        }
        if (!TextUtils.isEmpty(this.cardData.getWxImagePath())) {
            imageType = 2;
            // Turns JSON-escaped slashes into plain ones, for example "img\/a.png" becomes
            // "img/a.png", before loading.
            displayImage(this.cardData.getWxImagePath().replace("\\/", "/"));
        }
        if (!TextUtils.isEmpty(this.cardData.getPhone())) {
            etPhone.setText(this.cardData.getPhone());

        }
        // Appends "" to turn the count into text, so a count of 3 shows as "3".
        tvAgentNumber.setText(cardData.getStatistical().getPerfectCard() + "");

    }


    /**
     * Applies the compression settings to the TakePhoto instance before a pick; the gallery route
     * calls this on every pick.
     */
    public final void configureCompression(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder()
                // 设置最大值
                .setMaxSize(1024)
                //若图片已经是符合规定的，那么使用原图；（其实也会存在cache文件）
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * An aspect of 150 by 150 asks for a square crop, done in TakePhoto's own crop screen.
     */
    public final CropOptions createCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(150).setAspectY(150);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Wraps the implementation in TakePhotoInvocationHandler so calls made on it first pass
     * through this activity's invoke permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Sets up compression and the library's own gallery, then starts a pick-and-crop whose output
     * URI points at a timestamped file under external storage temp; the result arrives in
     * takeSuccess.
     */
    public void pickImageFromGallery() {

        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder when it is missing, so the crop output has somewhere to be
        // written.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        TakePhoto takePhoto = getTakePhoto();

        //设置压缩
        configureCompression(takePhoto);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);

        TakePhotoOptions options = builder.create();
        takePhoto.setTakePhotoOptions(options);

        //从相册选择并裁剪
        takePhoto.onPickFromGalleryWithCrop(imageUri, createCropOptions());
    }

    public void takePhotoWithCamera() {

        // Starts nothing when StorageCheckUtil.check reports false.
        if (!StorageCheckUtil.check(this)) {
            return;
        }
        Uri imageUri = Uri.parse("file://" + this.cameraFile.getAbsolutePath());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // On Android N and above a file URI can't be handed to another app, so it is swapped for a
        // FileProvider content URI and read and write access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(imageUri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }
        // The capture app writes the photo to this URI; request code 0 sends the result to the
        // camera case in onActivityResult.
        intent.putExtra("output", imageUri);
        startActivityForResult(intent, 0);
    }

    /**
     * Index 1 is camera and index 2 is gallery; any other index only closes the sheet.
     */
    public final void showImageSourceDialog() {
        selectDialog = new ActionSheetDialog(this, new IntCallback() {
            @Override
            public void callback(int index) {
                switch (index) {
                    case 1:
                        // Without camera permission it asks for camera and storage with request
                        // code 234 and starts no capture in this call; gallery uses code 235 with
                        // storage only.
                        if (ContextCompat.checkSelfPermission(NameCardInfoActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            kr.co.namee.permissiongen.PermissionGen mPermissionRequest = kr.co.namee.permissiongen.PermissionGen.with(NameCardInfoActivity.this);
                            mPermissionRequest.addRequestCode(234);
                            mPermissionRequest.permissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
                            mPermissionRequest.request();
                        } else {
                            takePhotoWithCamera();
                        }
                        break;
                    case 2:
                        //打开相册
                        if (ContextCompat.checkSelfPermission(NameCardInfoActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            kr.co.namee.permissiongen.PermissionGen mPermissionRequest = kr.co.namee.permissiongen.PermissionGen.with(NameCardInfoActivity.this);
                            mPermissionRequest.addRequestCode(235);
                            mPermissionRequest.permissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                            mPermissionRequest.request();
                        } else {
                            pickImageFromGallery();
                        }
                        break;
                }
                selectDialog.dismiss();
            }
        });
        selectDialog.show();

    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only these five view ids are handled; every click, handled or not, is passed to the
        // click tracker after the switch.
        switch (v.getId()) {
            case R.id.tv_first_code:
                if (this.cardData == null) {
                    break;
                }
                //切换是否显示入职年限
                this.cardData.showEntryDate = !this.cardData.showEntryDate;
                setToggleIcon(tvYear, this.cardData.showEntryDate);
                break;
            case R.id.tv_zhiji:
                if (this.cardData == null) {
                    break;
                }
                //切换是否显示职级
                this.cardData.showWorkLevel = !this.cardData.showWorkLevel;
                setToggleIcon(tvZhiJi, this.cardData.showWorkLevel);
                break;
            case R.id.rl_head_photo:
                //选择头像
                imageType = 1;
                showImageSourceDialog();
                break;
            case R.id.rl_wechat:
                // 选择二维码
                imageType = 2;
                showImageSourceDialog();
                break;
            case R.id.tv_save:
                //点击保存
                saveCardInfo();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存名片信息
     */
    public final void saveCardInfo() {

        // Checks run in this order, and the first missing item stops the save with its own toast:
        // card, avatar path, phone, chat id, QR path.
        if (this.cardData == null) {
            ToastShow.show("未获取到名片信息");
            return;
        }
        if (TextUtils.isEmpty(this.cardData.getUserImagePath())) {
            ToastShow.show("请上传个人头像");
            return;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastShow.show("请填写电话号码");
            return;
        }

        if (TextUtils.isEmpty(tvWeChat.getText().toString().trim())) {
            ToastShow.show("请填写微信号");
            return;
        }
        if (TextUtils.isEmpty(this.cardData.getWxImagePath())) {
            ToastShow.show("请上传微信二维码");
            return;
        }


        // The trimmed inputs are written into cardData only after all checks pass, so a refused
        // save leaves the model as it was.
        this.cardData.setPhone(etPhone.getText().toString().trim());
        this.cardData.setWxNumber(tvWeChat.getText().toString().trim());
        this.cardData.setFirstPerfect(isFirst);

        GsonUtils.toJson(cardData);
        // Sends the whole card as JSON, including the toggle flags and the image paths and sids
        // from the uploads.
        HttpUtil.getInstance().postJsonToPlatform(GsonUtils.toJson(cardData))
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.showToastText("保存失败，请稍后再试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // Only code 200 counts as saved; any other code keeps the page open and
                        // shows a failure message.
                        if (baseBean.getCode() == 200) {// 更新成功 返回到个人主页  刷新个人页面的数据
                            ToastUtil2.showToastText("保存成功");
                            PersonalSiteNewActivity.start(NameCardInfoActivity.this);
                            // Posted sticky so a subscriber that registers after this page closes
                            // still receives the refresh signal.
                            EventBus.getDefault().postSticky(new EmptyBeanI());
                            finish();
                        } else {
                            ToastUtil2.showToastText("保存失败，请稍后再试");
                        }
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first, so its own gallery and crop results reach takeSuccess
        // before this method's switch runs.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 293: {
                if (resultCode == 294) {
                    data.getStringArrayListExtra("label_str");
                }
                break;
            }
        }
        // Only RESULT_OK goes on; a cancelled camera, gallery or crop stops here, so
        // imageFile and cropUri stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            //相机
            case 0:
                // After a capture, the shared cameraFile goes straight to cropImage, which starts
                // request 2.
                cropImage(Uri.fromFile(this.cameraFile));
                break;
            //相册
            case 1: {
                if (data != null && data.getData() != null) {
                    // Resolves the returned content URI to a file path and crops it; if the path
                    // can't be resolved, nothing happens.
                    String realFilePath = ImageFileUtils.getFilePathFromUri(this, data.getData());
                    if (!TextUtils.isEmpty(realFilePath)) {
                        File file = new File(realFilePath);
                        cropImage(Uri.fromFile(file));
                    }
                }
                break;
            }
            //裁剪图片结果
            case 2:
                // 在这里调用上传图片接口吧

                //先把裁剪结果复制到本地文件
                Observable.create((ObservableOnSubscribe<String>) emitter -> {

                    // The copy runs on the io thread; if imageFile or the copy fails, the
                    // exception reaches the error consumer, which shows the re-upload toast.
                    ImageUtil.copyUriToFile(NameCardInfoActivity.this,
                            NameCardInfoActivity.this.cropUri,
                            NameCardInfoActivity.this.imageFile.getPath());
                    emitter.onNext(imageFile.getPath());


                }).subscribeOn(Schedulers.io()) //处理逻辑操作
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String path) throws Throwable {

                                // Runs on the main thread with the copied file, shows it right
                                // away, then uploads it under a blocking loading dialog.
                                if (selectDialog != null) {
                                    selectDialog.dismiss();
                                }
                                if (imageFile == null) {
                                    ToastUtil2.showToastText("图片有误，请重新上传");
                                    return;
                                }
                                displayImage(imageFile.getAbsoluteFile());
                                LogUtils2.logDebug("在这里上传图片");
                                LoadingDialog loadingDialog = new LoadingDialog(NameCardInfoActivity.this);
                                loadingDialog.show();
                                final int uploadType = imageType;
                                HttpUtil.getInstance().uploadOtherImage(imageFile.getAbsolutePath())
                                        .subscribe(new ToastErrorObserver<UpImageBean>() {
                                            @Override
                                            public void onComplete() {
                                                loadingDialog.dismiss();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                loadingDialog.dismiss();
                                                ToastUtil2.showToastText("图片上传失败，请稍后再试试");
                                                LogUtils2.logDebug(e.toString());
                                            }

                                            @Override
                                            public void onNext(UpImageBean upImageBean) {
                                                // The image type is taken when the upload starts,
                                                // so a tap on the other image row while the upload
                                                // runs does not change where the result goes.
                                                if (cardData == null) {
                                                    ToastShow.show("未获取到名片信息");
                                                    return;
                                                }
                                                // A response with no entries is treated as a
                                                // failure, so the card keeps its previous image.
                                                if (upImageBean.getData() == null || upImageBean.getData().isEmpty()) {
                                                    ToastUtil2.showToastText("图片上传失败，请稍后再试试");
                                                    return;
                                                }
                                                if (uploadType == 1) {
                                                    // Only the first entry of the upload response is
                                                    // used.
                                                    cardData.setUserImagePath(upImageBean.getData().get(0).getPath());
                                                    cardData.setUserImageSid(upImageBean.getData().get(0).getSid());
                                                } else {
                                                    cardData.setWxImagePath(upImageBean.getData().get(0).getPath());
                                                    cardData.setWxImageSid(upImageBean.getData().get(0).getSid());
                                                }
                                            }
                                        });
                            }
                        }, throwable -> ToastUtil2.showToastText("图片有误，请重新上传"));
                break;
        }
    }

    /**
     * 根据显示状态切换图标和颜色
     *
     * @param isShow 是否显示
     */

    public final void setToggleIcon(YanweiTextView textView, boolean isShow) {

        // Shows one glyph in blue when the flag is on and another in grey when it is off.
        if (isShow) {
            textView.setText("\ue7b7");
            textView.setTextColor(colorBlue);
        } else {
            textView.setText("\ue688");
            textView.setTextColor(colorGrey);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only TakePhoto's permission state is handled here, using the invokeParam saved by
        // invoke.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets TakePhoto keep its pending-operation state across recreation before the activity
        // saves its own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        String string = "takeSuccess：" + result.getImage().getCompressPath();

        // Uses the original path of the first returned image, not the compressed path; with no
        // images, imageFile keeps its earlier value.
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {
            imageFile = new File(images.get(0).getOriginalPath());
        }

        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        // Stops when no file was set or the file is gone, so nothing is uploaded.
        if (imageFile == null || !imageFile.exists()) {
            ToastUtil2.showToastText("图片有误，请重新上传");
            return;
        }
        displayImage(imageFile.getAbsoluteFile());

        if (selectDialog != null) {
            selectDialog.dismiss();
        }

        LoadingDialog loadingDialog = new LoadingDialog(NameCardInfoActivity.this);
        loadingDialog.show();
        HttpUtil.getInstance().uploadOtherImage(imageFile.getAbsolutePath())
                .subscribe(new ToastErrorObserver<UpImageBean>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtil2.showToastText("图片上传失败，请稍后再试试");
                        LogUtils2.logDebug(e.toString());
                    }

                    @Override
                    public void onNext(UpImageBean upImageBean) {
                        // Reads imageType when the response arrives, unlike the crop route, which
                        // captures it when the upload starts.
                        if (imageType == 1) {
                            cardData.setUserImagePath(upImageBean.getData().get(0).getPath());
                            cardData.setUserImageSid(upImageBean.getData().get(0).getSid());
                        } else {
                            cardData.setWxImagePath(upImageBean.getData().get(0).getPath());
                            cardData.setWxImageSid(upImageBean.getData().get(0).getSid());
                        }
                    }
                });
    }

    /**
     * A failed or cancelled pick shows nothing and leaves the card unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Routes by imageType to the avatar or QR view and hides that view's placeholder. Local files
     * load through the BitmapUtils cache; a URL string loads with Glide for the avatar and with
     * BitmapUtils for the QR view.
     */
    public void displayImage(Object source) {
        if (source instanceof File) {
            if (imageType == 1) {
                ivHeadPhoto.setVisibility(View.VISIBLE);
                ivSelect.setVisibility(View.GONE);
                BitmapUtils.getCache().loadImage(this, ivHeadPhoto, (File) source);
            } else {
                ivWeChat.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                BitmapUtils.getCache().loadImage(this, ivWeChat, (File) source);
            }
        } else if (source instanceof String) {
            if (imageType == 1) {
                ivHeadPhoto.setVisibility(View.VISIBLE);
                ivSelect.setVisibility(View.GONE);

                Glide.with(this).load(source).into(ivHeadPhoto);
            } else {

                ivWeChat.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                BitmapUtils.getCache().loadImage(this, ivWeChat, (String) source);
            }
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the result is WAIT, the call is parked in invokeParam until the permission answer
        // arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 开始裁剪
     *
     * @param source 需要裁剪图片的Uri
     */

    public final void cropImage(Uri source) {


        // Builds a system crop request for the source image and points its output at a new
        // timestamped file in imageFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // If FileProvider can't map the file, it prints the error and returns without
                // cropping.
                Uri contentUri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(source.getPath()));
                source = contentUri;
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Both image types use a 100 by 101 aspect; the avatar is cut to 250 by 250 pixels and the
        // QR image to 500 by 500.
        if (imageType == 1) {
            intent.putExtra("aspectX", 100); //aspectX、aspectY是宽高的比例
            intent.putExtra("aspectY", 101);
            intent.putExtra("outputX", 250); //outputX、outputY是裁剪图片宽高像素
            intent.putExtra("outputY", 250);
        } else {
            intent.putExtra("aspectX", 100); //aspectX、aspectY是宽高的比例
            intent.putExtra("aspectY", 101);
            intent.putExtra("outputX", 500); //outputX、outputY是裁剪图片宽高像素
            intent.putExtra("outputY", 500);
        }


        intent.putExtra("circleCrop", false);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        //裁剪输出文件：Android 11 及以上放在应用缓存目录
        String dirPath = getCacheDir().getPath();
        // On Android R and above the output goes to the activity's own cache directory; below
        // that, to the app cache path stored in cacheDir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imageFile = new File(dirPath, System.currentTimeMillis() + ".png");
        } else {

            imageFile = new File(cacheDir, System.currentTimeMillis() + ".png");
        }
        cropUri = ImageUtil.getFileUri(this, imageFile);
        intent.putExtra("output", this.cropUri);
        // Request code 2 sends the crop result to the copy-and-upload case in onActivityResult.
        startActivityForResult(intent, 2);


    }

    /**
     * 启动此界面
     *
     * @param context
     * @param isFirst 是否首次完善名片
     */
    public static void start(Context context, boolean isFirst) {
        // The isFirst extra is read back in initView and sent with the saved card.
        Intent intent = new Intent(context, NameCardInfoActivity.class);
        intent.putExtra("isFirst", isFirst);
        context.startActivity(intent);

    }

    /**
     * Sets both toggle icons from the server flags, so they match the card before the user flips
     * them.
     */
    public final void updateToggleViews(CardBeanRoot cardBeanRoot) {
        // onNext calls this before fillCardInfo, so a missing card is skipped here as well.
        if (cardBeanRoot == null || cardBeanRoot.getData() == null) {
            return;
        }
        setToggleIcon(tvZhiJi, cardBeanRoot.getData().showWorkLevel);
        setToggleIcon(tvYear, cardBeanRoot.getData().showEntryDate);
    }

    /**
     * tvNumber gets a listener, but onClick has no case for it, so a tap on it only reaches the
     * click tracker.
     */
    public final void bindClickListeners() {
        tvNumber.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvZhiJi.setOnClickListener(this);
        rlHeadPhoto.setOnClickListener(this);
        rlWeChat.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }
}
