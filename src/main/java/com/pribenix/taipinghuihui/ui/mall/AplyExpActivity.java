/*
 * Shows one purchased item passed in through start and lets the user file a compensation claim for
 * it with a link, an optional reason and up to three screenshots. Screenshots come from the
 * camera, through openCamera and request code 0 in onActivityResult, or from TakePhoto multi-pick
 * through takeSuccess; both paths add entries to uploadFileView. On submit, submitApply validates
 * the form, uploadImages uploads the local files and copies up to three returned paths into the
 * ApyExpBean, and submitApply(ApyExpBean) posts it as JSON. A code 200 reply leads to
 * loadExpDetail, which closes this screen and opens AplyExpIngActivity with the claim details.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.ApplyBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ApyExpBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpDetailBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.UploadFileViewBean;
import com.pribenix.taipinghuihui.view.UploadFileViewNew;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.net.observer.ToastErrorObserver;
import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;
import app.util.DensityUtils;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.StorageCheckUtil;
import app.util.ToastUtil2;

import j.m0.b.callback.VoidCallback;

import widget.dialog.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.PermissionManager;

import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * TakePhoto hands its picked images back through TakeResultListener, and the TakePhoto proxy asks
 * this activity for permission checks through InvokeListener.
 */
public class AplyExpActivity extends BaseCommActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ivGoodsPic)
    public RoundImageView ivGoodsPic;
    @BindView(R.id.tvGoodsTitle)
    public TextView tvGoodsTitle;
    @BindView(R.id.tvGoodsNum)
    public TextView tvGoodsNum;
    @BindView(R.id.tvGoodsPrice)
    public TextView tvGoodsPrice;
    @BindView(R.id.etUrl)
    public EditText etUrl;
    @BindView(R.id.etReason)
    public EditText etReason;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.tvGuiGe)
    public TextView tvGuiGe;
    @BindView(R.id.uploadFileView)
    public UploadFileViewNew uploadFileView;
    @BindView(R.id.ivExample1)
    public ImageView ivExample1;
    @BindView(R.id.ivExample2)
    public ImageView ivExample2;

    /**
     * Item under claim, read in initView from the "data" entry of the "bundle" extra that start
     * writes; while it is null, submitApply sends nothing.
     */
    public CanExpGoodsBean.DataBean goods;

    /**
     * onActivityResult dismisses it only when it is non-null, but PhotoChoiceCallback dismisses it
     * without a check, so it must be set before that callback runs.
     */
    public ActionSheetDialog dialog;
    /**
     * Set in initView to the app's external files directory; openCamera creates each capture file
     * inside it.
     */
    public String photoDir;
    /**
     * Target of the current camera capture; onActivityResult reads its path when request code 0
     * returns, so openCamera must have set it first.
     */
    public File photoFile;
    /**
     * Lets the user pick only the free slots out of three: with one screenshot already listed,
     * onPickMultiple gets 3 - 1 = 2.
     */
    public VoidCallback uploadCallback = new VoidCallback() {
        @Override
        public void callback() {
            takePhoto.onPickMultiple(3 - uploadFileView.getListUrls().size());
        }
    };

    /**
     * Created lazily by initTakePhoto, which onCreate calls first; uploadCallback and
     * PhotoChoiceCallback use this field directly and rely on that.
     */
    public TakePhoto takePhoto;
    /**
     * Pending TakePhoto call kept while a permission request is open, so
     * onRequestPermissionsResult can resume it.
     */
    public InvokeParam permissionParam;

    /**
     * 获取 TakePhoto
     */
    public TakePhoto initTakePhoto() {
        // The proxy is built only once; wrapping TakePhotoImpl in TakePhotoInvocationHandler sends
        // each TakePhoto call through invoke for a permission check first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(AplyExpActivity.this)
                    .bind(new TakePhotoImpl(AplyExpActivity.this, AplyExpActivity.this));
        }
        // Runs on every call, so every caller gets compression with a size limit of 500 * 1024 =
        // 512000 bytes.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(500 * 1024).create(), false);
        return takePhoto;
    }

    /** 打开相机 */
    public void openCamera() {
        // Launches nothing when the storage check fails, and photoFile keeps its previous value.
        if (!StorageCheckUtil.check(this)) return;
        // A millisecond timestamp gives each capture its own file name.
        photoFile = new File(photoDir, System.currentTimeMillis() + ".jpg");
        Uri imageUri = Uri.parse("file://" + photoFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(imageUri.getPath());
            imageUri = FileProvider.getUriForFile(AplyExpActivity.this, "com.pribenix.taipinghuihui.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 0 is the value onActivityResult checks to recognise a camera capture.
        startActivityForResult(intent, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Skips the result when the views are already unbound.
        if (uploadFileView != null) {
            List<UploadFileViewBean> listFile = new ArrayList<>();
            if (result.getImages() != null && result.getImages().size() > 0) {
                for (TImage image : result.getImages()) {
                    UploadFileViewBean fileBean = new UploadFileViewBean();
                    // Uses the compressed path, so picked images carry the compression set up in
                    // initTakePhoto.
                    fileBean.url = image.getCompressPath();
                    fileBean.state = 0;
                    listFile.add(fileBean);
                }
                uploadFileView.addFiles(listFile);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The empty-string concatenation turns a null message into the text "null".
        ToastShow.show(""+msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * TakePhoto calls this before each call; a WAIT result means a permission request has been
     * started, so the call is stored for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.permissionParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result first goes to TakePhoto so it can handle its own requests; the camera
        // request started by openCamera is handled below.
        initTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 plus RESULT_OK means the camera saved an image to photoFile; a cancelled capture
        // adds nothing.
        if ((resultCode == RESULT_OK) && (requestCode == 0)) {//相机
            if (dialog != null) dialog.dismiss();
            String path = photoFile.getAbsolutePath();
            UploadFileViewBean fileBean = new UploadFileViewBean();
            fileBean.url = path;
            fileBean.state = 0;
            // The camera image is added uncompressed, by its original path.
            uploadFileView.addFile(fileBean);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is converted into TakePhoto's permission type, and
        // handlePermissionsResult resumes or rejects the stored call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, this.permissionParam, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before super.onCreate runs, so takePhoto
        // is set before the view setup that follows.
        initTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Both save overloads pass the bundle to TakePhoto, so its state is saved whichever one
        // the system calls.
        initTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        initTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_aply_exp;
    }

    @Override
    public void initView() {
        setPageTitle("申请买贵补差");

        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        bundle = intent.getBundleExtra("bundle");

        // The camera output file is placed in the app's external files directory, which openCamera
        // uses as photoDir.
        photoDir = getExternalFilesDir(null).getAbsolutePath();

        uploadFileView.setRed(true);
        // Three slots match the three screenshot fields in ApyExpBean and the limit used in
        // uploadCallback.
        uploadFileView.maxCount = 3;
        uploadFileView.setCallback(uploadCallback);

        if(null != bundle){
            goods = (CanExpGoodsBean.DataBean) bundle.getSerializable("data");
        }
        if(null != goods){
            GlideHelper.loadImage(this, goods.getImagePath(),ivGoodsPic);
            tvGoodsTitle.setText(goods.getTitle());
            // For a quantity of 2 this shows "x 2".
            tvGoodsNum.setText("x "+goods.getNumber());
            tvGoodsPrice.setText(Util.getPriceSymbol() + goods.getAmount());
            tvGuiGe.setText( "规格："+goods.getAttrName());
        }
        tvSubmit.setOnClickListener(this);

        ivExample1.setOnClickListener(this);
        ivExample2.setOnClickListener(this);

        //图片设置为圆角样式
        ivGoodsPic.setType(1);
        // The 5 dp corner radius is converted to pixels for the current screen density.
        ivGoodsPic.setBorderRadius(DensityUtils.dip2px(this, 5.0F));
    }

    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        // The preview gets both example images, and the index of the tapped one sets the first
        // page: ivExample2 opens at index 1.
        ArrayList<Integer> resIds = new ArrayList<>();
        resIds.add(R.mipmap.ic_example_one);
        resIds.add(R.mipmap.ic_example_two);
        switch (v.getId()) {
            case R.id.tvSubmit :
                // Each early return records the click itself, because the tracking call at the end
                // is skipped.
                if (TextUtils.isEmpty(etUrl.getText())) {
                    ToastShow.show("请填写链接");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if(uploadFileView.getListUrls().size()==0){
                    ToastShow.show("请上传截图");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                submitApply();
                break;
            case R.id.ivExample1 :
                MallBigPhotoActivity.startWithIds(this, PhotoPreviewHelper.indexOf(resIds, R.mipmap.ic_example_one), false, resIds);
                break;
            case R.id.ivExample2 :
                MallBigPhotoActivity.startWithIds(this, PhotoPreviewHelper.indexOf(resIds, R.mipmap.ic_example_two), false, resIds);
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the claim from the item and the form, then starts the upload; the upload callbacks
     * finish the submission.
     */
    public final void submitApply(){
        if(null==goods){
            return;
        }
        // Each path that stops or completes the network flow dismisses this loading indicator.
        showLoading();
        ApyExpBean apyExpBean = new ApyExpBean();
        apyExpBean.setOrderId(""+goods.getOrderId());
        apyExpBean.setSkuSid(goods.getSkuSid());
        apyExpBean.setSpuSid(goods.getSpuSid());
        // The link is trimmed, while the reason below is sent as typed and only when it is not
        // empty.
        apyExpBean.setThirdUrl(etUrl.getText().toString().trim());
        if(!TextUtils.isEmpty(etReason.getText().toString())){
            apyExpBean.setApplyContent(etReason.getText().toString());
        }

        List<String> urlList = new ArrayList<>();
        if (uploadFileView.getListUrls().size()==0){
            ToastUtil2.showToastText("请上传截图");
            return;
        }
        // Collects the local file paths of the listed screenshots in display order, which
        // uploadImages uses for the three slots.
        for (int i=0; i<uploadFileView.getListUrls().size(); i++){
            urlList.add(uploadFileView.getListUrls().get(i).url);
        }
        uploadImages(urlList,apyExpBean);
    }

    /**
     * Serialises the finished claim with Gson and posts it as an application/json request body on
     * the schedulers from RxUtils.
     */
    public final void submitApply(ApyExpBean apyExpBean){
        String applyJson = GsonUtils.toJson(apyExpBean);
        HttpUtil.getInstance().createMallApi().applyCompensate(RequestBody
                .create(MediaType.parse("application/json"), applyJson))
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ApplyBean>() {
            @Override
            public void onNext(ApplyBean bean) {
                dismissLoading();
                if (bean!=null){
                    // Only code 200 goes on to load the claim detail by the returned sid; any
                    // other code shows the server message and leaves the form open.
                    if(bean.getCode() == 200) {
                        ToastShow.show(bean.message);
                        loadExpDetail(bean.getData().sid);

                    } else {
                        ToastShow.show(bean.message);
                    }
                }

            }

            @Override
            public void onError(Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * Uploads the listed files with type "SalesReturn", then fills the claim's screenshot fields
     * from the returned paths before submitting it.
     */
    public final void uploadImages(List<String> imgIdList, ApyExpBean apyExpBean) {
        LogUtils2.logDebug("subImages");
        HttpUtil.getInstance().uploadImagesWithType("SalesReturn", imgIdList)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<UpImageBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failed upload the claim is still submitted, without screenshot
                        // paths.
                        ToastUtil2.showToastText("图片上传失败，稍后再试！");
                        dismissLoading();
                        submitApply(apyExpBean);
                    }

                    @Override
                    public void onNext(UpImageBean upImageBean) {
                        if (upImageBean.getCode() == 200) {
                            if (upImageBean.getData() != null && upImageBean.getData().size() > 0) {
                                // Paths are placed by position: two returned paths fill slots One
                                // and Two and leave Three unset, and a fourth or later path is
                                // ignored.
                                for (int i=0; i<upImageBean.getData().size(); i++){
                                    if(i==0){
                                        apyExpBean.setApplyImageUrlOne(upImageBean.getData().get(i).getPath());
                                    }
                                    if(i==1){
                                        apyExpBean.setApplyImageUrlTwo(upImageBean.getData().get(i).getPath());
                                    }
                                    if(i==2){
                                        apyExpBean.setApplyImageUrlThree(upImageBean.getData().get(i).getPath());
                                    }
                                }
                                submitApply(apyExpBean);
                            } else {
                                // On a failed result the claim is not sent, and the loading
                                // indicator is hidden.
                                dismissLoading();
                                ToastUtil2.showToastText("图片上传失败，请重新上传！");
                            }
                        } else {
                            dismissLoading();
                            ToastUtil2.showToastText("图片上传失败，请重新上传！");
                        }
                    }
                });
    }

    /**
     * Loads the newly filed claim and passes it to the progress screen; an empty sid leaves the
     * user on this form.
     */
    public final void loadExpDetail(String sid) {
        if(TextUtils.isEmpty(sid)){
            return;
        }

        HttpUtil.getInstance().createMallApi().getExpDetail(sid).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ExpDetailBean>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The claim was already accepted, so the screen closes even when the
                        // details cannot be loaded.
                        ToastUtil2.showToastText("申请已提交，获取详情失败");
                        finish();
                    }

                    @Override
                    public void onNext(ExpDetailBean bean) {
                        if (bean!=null){
                            if(bean.getCode() == 200) {
                                if(bean.getData()!=null){
                                    // Copies the detail field by field into the bean type that
                                    // AplyExpIngActivity.start takes.
                                    ExpIngGoodsBean.DataBean dataBean = new ExpIngGoodsBean.DataBean();
                                    ExpDetailBean.DataBean data = bean.getData();
                                    dataBean.setAmount(data.getAmount());
                                    dataBean.setApplyContent(data.getApplyContent());
                                    dataBean.setApplyTime(data.getApplyTime());
                                    dataBean.setAttrName(data.getAttrName());
                                    dataBean.setAuditAmount(data.getAuditAmount());
                                    dataBean.setAuditContent(data.getAuditContent());
                                    dataBean.setImagePath(data.getImagePath());
                                    dataBean.setImageUrlOne(data.getImageUrlOne());
                                    dataBean.setImageUrlThree(data.getImageUrlThree());
                                    dataBean.setImageUrlTwo(data.getImageUrlTwo());
                                    dataBean.setNumber(data.getNumber());
                                    dataBean.setOrderId(data.getOrderId());
                                    dataBean.setPayTime(data.getPayTime());
                                    dataBean.setSid(data.getSid());
                                    dataBean.setSkuSid(data.getSkuSid());
                                    dataBean.setSpuSid(data.getSpuSid());
                                    dataBean.setState(data.getState());
                                    dataBean.setTitle(data.getTitle());
                                    dataBean.setThirdUrl(data.getThirdUrl());
                                    dataBean.setApplyImageUrlOne(data.getApplyImageUrlOne());
                                    dataBean.setApplyImageUrlTwo(data.getApplyImageUrlTwo());
                                    dataBean.setApplyImageUrlThree(data.getApplyImageUrlThree());
                                    // Finishing first means that going back from the progress
                                    // screen does not return to this filled-in form.
                                    finish();
                                    AplyExpIngActivity.start(AplyExpActivity.this, dataBean);
                                }
                            } else {
                                ToastShow.show(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Puts the item into a Bundle under "data" and that bundle into the Intent under "bundle", the
     * two keys initView reads.
     */
    public static void start(Context context,CanExpGoodsBean.DataBean goods) {
        Intent starter = new Intent(context, AplyExpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",goods);
        starter.putExtra("bundle",bundle);
        context.startActivity(starter);
    }
}
