/*
 * Edits previously posted product comments, one list row per product, each row with four star
 * ratings, text and up to nine photos. start() passes the product list in a bundle, and initView
 * reads it and builds the rows. Tapping a row's upload view makes it the current target, and
 * camera or TakePhoto picker results are added to that target. The submit button walks the visible
 * rows and uploads any photo not yet in the row's stored picture list. Each row's ratings, text
 * and pictures then go into commentBeans. When every row has been collected, confirmSubmit checks
 * the isValid and needsService flags and sends each comment as its own request.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.CoinTipsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.MyCommentsBena;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.ModifyCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.SubmitCommentBean;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.UploadFileViewBean;
import com.pribenix.taipinghuihui.view.UploadFileViewNew;
import com.pribenix.taipinghuihui.widget.RatingBar;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.IntCallback;
import j.m0.b.callback.VoidCallback;
import app.util.GsonUtils;
import app.util.StorageCheckUtil;
import app.net.observer.ToastErrorObserver;
import widget.dialog.ActionSheetDialog;

import java.io.File;
import java.io.Serializable;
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

import kr.co.namee.permissiongen.PermissionGen;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Lets the user edit existing comments: one item per product with star ratings, text and up to
 * nine photos. Photos come from the camera or the TakePhoto picker, new ones are uploaded, and the
 * collected comments are submitted.
 */
public class ModifyCommentActivity extends BaseCommActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    // 头部右侧操作项
    @BindView(R.id.tv_right)
    public YanweiTextView tvRight;

    public ModifyCommentAdapter adapter;

    /**
     * Read from the launching intent; collectComment and uploadImages index it with the same
     * number they use for the recycler's child rows.
     */
    public List<MyCommentsBena.DataBean> spuList;

    /**
     * The upload view most recently tapped in a row; both the camera result and picker results are
     * added to it, so they land in that row only.
     */
    public UploadFileViewNew currentUploadView;

    public String cacheDir;
    /**
     * Set anew by each startCamera call and read back in onActivityResult, where the camera has
     * written the image.
     */
    public File photoFile;
    public ActionSheetDialog photoDialog;
    public String userAvatar;
    public List<SubmitCommentBean> commentBeans; // 评论参数
    /**
     * Both flags are reset at the start of each submit and then updated by collectComment for
     * every row.
     */
    public boolean needsService = false; // 是否需要联系客服
    public boolean isValid = true; // 校验是否通过
    public String tips; // 评论标题

    @Override
    public Object getLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        setPageTitle("评价晒单");
        tvRight.setText("提交");
        tvRight.setTextColor(Color.parseColor("#E40000"));
        tvRight.setTextSize(16);
        tvRight.setOnClickListener(this);
        cacheDir = getExternalFilesDir(null).getAbsolutePath();
        loadUserAvatar();
        // Must run before setupRecyclerView, since the adapter is built from spuList and
        // commentBeans is created here.
        loadIntentData();
        setupRecyclerView();
    }

    public InvokeParam invokeParam;
    public TakePhoto takePhoto;

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        // Creates the TakePhoto helper and lets it restore its saved state from the same bundle
        // before the activity's own onCreate runs.
        getTakePhoto().onCreate(arg0);
        super.onCreate(arg0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the bundle, in both overloads, so that a pick in
        // progress survives recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the helper once, through TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so calls on it pass through invoke() for permission checks. Each call
     * re-applies a compression limit of 512000 bytes.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        //配置压缩
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(512000)
                .create();
        takePhoto.onEnableCompress(config, false);
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can handle its own request codes; its picks come back
        // through takeSuccess instead of the code below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one startCamera uses. The image is read from photoFile, so the
        // result intent is ignored. State 0 matches the value set after a successful upload;
        // uploadImages uses 1 for in progress and 2 for failed.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (photoDialog != null) {
                photoDialog.dismiss();
            }
            if (photoFile != null && currentUploadView != null) {
                String path = photoFile.getAbsolutePath();
                UploadFileViewBean bean = new UploadFileViewBean();
                bean.url = path;
                bean.state = 0;
                currentUploadView.addFile(bean);
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path of each picked image is used; nothing is added when no upload view
        // is current or no images came back.
        if (currentUploadView != null) {
            List<UploadFileViewBean> list = new ArrayList<>();
            if (result.getImages() != null && result.getImages().size() > 0) {
                for (TImage t : result.getImages()) {
                    UploadFileViewBean bean = new UploadFileViewBean();
                    bean.url = t.getCompressPath();
                    bean.state = 0;
                    list.add(bean);
                }
                currentUploadView.addFiles(list);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastShow.show("" + msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Set on each tapped upload view in setupRecyclerView so that view can open the photo source
     * sheet.
     */
    public VoidCallback photoCallback = new VoidCallback() {
        @Override
        public void callback() {
            showPhotoDialog();
        }
    };

    public void showPhotoDialog() {
        photoDialog = new ActionSheetDialog(this, new IntCallback() {
            @Override
            public void callback(int id) {
                // 1 opens the camera and 2 opens the multi-picker. Without camera permission,
                // camera and storage permissions are requested with code 234 and the sheet closes
                // without starting the camera, so the user chooses again after granting.
                switch (id) {
                    case 1: {
                        if (ContextCompat.checkSelfPermission(ModifyCommentActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            PermissionGen request = PermissionGen.with(ModifyCommentActivity.this);
                            request.addRequestCode(234);
                            request.permissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE});
                            request.request();
                            photoDialog.dismiss();
                        } else {
                            photoDialog.dismiss();
                            startCamera();
                        }
                        break;
                    }

                    case 2: {
                        // The field is already set because onCreate called getTakePhoto; the limit
                        // of 9 does not depend on how many photos the row already holds.
                        takePhoto.onPickMultiple(9);
                        photoDialog.dismiss();
                        break;
                    }
                }
            }
        });
        photoDialog.show();
    }

    /**
     * 拍照
     */
    public void startCamera() {

        //检测是否足够存储空间
        if (!StorageCheckUtil.check(this)) {
            return;
        }

        // Named by the current time in milliseconds, so each shot gets its own file in the app's
        // external files directory.
        photoFile = new File(cacheDir, System.currentTimeMillis() + ".jpg");

        Uri photoUri = Uri.parse("file://" + photoFile.getAbsolutePath());
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(photoUri.getPath()));
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intentCamera, 0);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_right: {
                validateAndSubmit();
                break;
            }
        }
        // Runs after the switch, so every click is tracked, not only the submit button.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rows with photos finish asynchronously through uploadImages, while rows without photos are
     * collected at once. Completion is detected in collectComment by count. For example, with 3
     * rows where row 0 has no photos, row 0 gives size 1, and once rows 1 and 2 finish uploading
     * the size reaches 3 and confirmSubmit runs.
     */
    public final void validateAndSubmit() {
        isValid = true;
        needsService = false;
        commentBeans.clear();
        // Hidden again when collection completes, on each upload response, or in confirmSubmit.
        showLoading();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            UploadFileViewNew uploadFileViewNew = itemView.findViewById(R.id.uploadFileView);
            if (uploadFileViewNew.getListUrls() != null && uploadFileViewNew.getListUrls().size() > 0) {
                List<UploadFileViewBean> tempList = uploadFileViewNew.getListUrls();
                List<String> strings = new ArrayList<>();
                for (UploadFileViewBean u : tempList) {
                    strings.add(u.url);
                }
                uploadImages(strings, i, uploadFileViewNew);
            } else {
                collectComment(i);
            }

        }
    }

    /**
     * An invalid row still adds its bean, so the count can reach the row total and confirmSubmit
     * makes the decision. The toasts shown here explain the failure. Empty text and text shorter
     * than 5 characters both mark the submit invalid.
     */
    public final void collectComment(int position) {
        SubmitCommentBean bean = new SubmitCommentBean();
        View itemView = recyclerView.getChildAt(position);
        RatingBar productScore = itemView.findViewById(R.id.spu_stars);
        // The casts truncate, so a step of 4.5 is stored as 4.
        bean.setProductScore((int) productScore.getStarStep());
        bean.setPackingScore((int) ((RatingBar) itemView.findViewById(R.id.packing_stars)).getStarStep());
        bean.setSendScore((int) ((RatingBar) itemView.findViewById(R.id.send_stars)).getStarStep());
        bean.setAfterScore((int) ((RatingBar) itemView.findViewById(R.id.afterSale_stars)).getStarStep());
        EditText etSpuContent = itemView.findViewById(R.id.comment_et_content);
        if (!TextUtils.isEmpty(etSpuContent.getText().toString())) {
            if (etSpuContent.getText().toString().length() < 5) {
                ToastShow.show("请输入更多的评论内容（5字以上）");
                isValid = false;
            }
        } else {
            ToastShow.show("有商品未输入评价内容");
            isValid = false;
        }
        // The raw float is compared: a step of 3.0 triggers the customer-service prompt, but 3.5
        // does not, even though 3.5 is stored as 3.
        if (productScore.getStarStep() <= 3) { // 有商品评价为3星及以下时，弹框询问是否联系客服
            needsService = true;
        }
        bean.setContent(etSpuContent.getText().toString());
        bean.setOrderNum(spuList.get(position).getOrderNum());
        bean.setProductId(spuList.get(position).getProductId());
        bean.setProductAttrCode(spuList.get(position).getProductAttrCode());
        bean.setChannelSid("ooo_PJ");
        bean.setCommentId(spuList.get(position).getCommentId());
        bean.setChannelName("示例商城");
        bean.setUserAvatar(userAvatar);
        // By now uploadImages has replaced or extended this list with server paths, so it holds
        // the row's final pictures.
        bean.setCommentPic(spuList.get(position).getCommentPic());
        commentBeans.add(bean);
        // The last row collected, whichever finishes last among immediate and upload-driven rows,
        // triggers confirmation.
        if (commentBeans.size() == recyclerView.getChildCount()) {
            dismissLoading();
            confirmSubmit();
        }
    }

    /**
     * Splits the row's shown paths into already stored and new. For example, upUrls [a (stored),
     * b, c] gives already [a] and needUp [b, c], and the stored list becomes [a]. After b succeeds
     * it holds 2 entries and after c it holds 3, equal to upUrls, so the row is collected. A
     * failed upload leaves the count short, so that row is not collected in this pass.
     */
    public final void uploadImages(List<String> upUrls, int position, UploadFileViewNew upView) {

        List<String> needUp = new ArrayList<>();
        List<String> already = new ArrayList<>();

        // Already-uploaded paths are checked against the pictures of the product at this
        // position.
        MyCommentsBena.DataBean dataBean = spuList.get(position);

        // With no stored pictures, every shown path counts as new.
        if (dataBean.getCommentPic() != null && dataBean.getCommentPic().size() > 0) {

            for (String net : upUrls) {
                if (!dataBean.getCommentPic().contains(net)) {
                    needUp.add(net);
                } else {
                    already.add(net);
                }
            }
        } else {
            needUp.addAll(upUrls);
        }

        if (needUp.size() > 0) {
            // Only the kept stored paths stay; new uploads are added to them.
            dataBean.setCommentPic(already);
            for (int j = 0; j < needUp.size(); j++) {
                String needU = needUp.get(j);
                int index = upUrls.indexOf(needU);
                upView.getListUrls().get(index).state = 1;
                upView.refresh();
                List<String> the = new ArrayList<>();
                the.add(needU);
                // Captured before the asynchronous call so the callback updates the state of this
                // path's entry.
                UploadFileViewBean uploadFileViewBean = upView.getListUrls().get(index);
                // Each new photo is sent as its own one-item upload of type "SalesReturn".
                HttpUtil.getInstance().uploadImagesWithType("SalesReturn", the).subscribe(new ToastErrorObserver<UpImageBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every upload response hides the loading indicator, even while other
                        // uploads are still pending.
                        dismissLoading();
                        uploadFileViewBean.state = 2;
                        upView.refresh();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(UpImageBean imageBean) {
                        dismissLoading();
                        if (imageBean.getCode() == 200) {
                            uploadFileViewBean.state = 0;
                            upView.refresh();
                            List<String> rL = new ArrayList<>();
                            if (imageBean.getData() != null && imageBean.getData().size() > 0) {
                                for (int i = 0; i < imageBean.getData().size(); i++) {
                                    rL.add(imageBean.getData().get(i).getPath());
                                }
                                // Appends to a non-empty list; an empty or null list is replaced
                                // by the returned paths.
                                if (spuList.get(position).getCommentPic() != null && spuList.get(position).getCommentPic().size() != 0) {
                                    spuList.get(position).getCommentPic().addAll(rL);
                                } else {
                                    spuList.get(position).setCommentPic(rL);
                                }

                                if (spuList.get(position).getCommentPic() != null && spuList.get(position).getCommentPic().size() == upUrls.size()) {
                                    collectComment(position);
                                }
                            }
                        } else {
                            ToastShow.show(imageBean.getMessage());
                        }
                    }
                });
            }

        } else {
            // 图片均已上传过，直接收集评论
            collectComment(position);
        }

    }

    // 弹框确认是否联系客服
    public final void confirmSubmit() {
        // The reason for the failure was already shown as a toast during collection.
        if (!isValid) {
            dismissLoading();
            return;
        }
        if (needsService) {
            // The left button goes on and sends the comments; the right button opens customer chat
            // without sending anything.
            DialogUtil.showTitleHiddenDialog(this, "", "对商品或者服务不满意？ 直接找客服吐槽吧", "继续评价", "找客服", new DialogUtil.DialogOnClick() {
                @Override
                public void onLeftClick(Dialog dialog) {
                    dialog.dismiss();
                    sendComments();
                }

                @Override
                public void onRightClick(Dialog dialog) {
                    dialog.dismiss();
                    CustomerUtil.getInstance().startChatActivity(ModifyCommentActivity.this);
                }
            });
        } else {
            sendComments();
        }
    }

    // 提交评论
    public final void sendComments() {
        GsonUtils.toJson(commentBeans);
        // Each collected bean is sent on its own, as JSON. Once every one gets a 200 response,
        // the last data is shown as a message and the page closes; a failure shows a message.
        final int total = commentBeans.size();
        final int[] done = {0};
        for (SubmitCommentBean commentBean : commentBeans) {
            HttpUtil.getInstance().getServiceApi().updateComment(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(commentBean))).compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastShow.show("提交失败，请稍后再试");
                        }

                        @Override
                        public void onNext(ResponseBean responseBean) {
                            if (responseBean.getCode() == 200) {
                                done[0]++;
                                if (done[0] == total) {
                                    ToastShow.show((String) responseBean.getData());
                                    finish();
                                }
                            } else {
                                ToastShow.show(responseBean.getMessage());
                            }
                        }
                    });
        }
    }

    // 加载商品评分内容窗口
    public final void setupRecyclerView() {
        // The adapter is assigned before loadTips so the asynchronous tips callback can find it
        // and refresh the rows.
        adapter = new ModifyCommentAdapter(this, spuList);
        loadTips();

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.uploadFileView) {
                    // 上传组件  设置上传的次数
                    currentUploadView = (UploadFileViewNew) view;

                    currentUploadView.setRed(true);
                    currentUploadView.maxCount = 9;
                    currentUploadView.setCallback(photoCallback);
                    // Captured per tap, so the delete listener edits the tapped row's stored
                    // picture list.
                    MyCommentsBena.DataBean dataBean = spuList.get(position);

                    // 增加删除回调
                    currentUploadView.setOnDeleteListener(new UploadFileViewNew.OnDeleteListener() {
                        @Override
                        public void onDelete(UploadFileViewBean bean) { // 关联删除被删除类型item中以前数据
                            // Deleting a photo that is already stored removes its path from
                            // this item's picture list.
                            if (dataBean.getCommentPic() != null && dataBean.getCommentPic().size() > 0) {
                                if (dataBean.getCommentPic().contains(bean.url)) {
                                    dataBean.getCommentPic().remove(bean.url);
                                }
                            }
                        }
                    });

                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(adapter);
    }

    // 加载头像的本地地址
    public final void loadUserAvatar() {
        // An empty string is used when no avatar is saved under "user_avator".
        userAvatar = SharedPreferenceUtil.getInstance().getString("user_avator", "");
    }

    // 加载评论标题
    public final void loadTips() {
        // Uses the same channel code that collectComment puts into each comment's channelSid.
        HttpUtil.getInstance().getServiceApi().getActByChannel("ooo_PJ").compose(RxUtils.applySchedulers()).
                subscribe(new ToastErrorObserver<CoinTipsBean>() {
                    @Override
                    public void onNext(CoinTipsBean tipsBean) {
                        if (tipsBean.getCode() == 200 && tipsBean.getData() != null) {
                            tips = tipsBean.getData().getTipsContent();
                            if (adapter != null) {
                                adapter.tips = tips;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    // 加载商品列表
    public final void loadIntentData() {
        commentBeans = new ArrayList<>();
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // spuList stays null when the intent carries no "bundle" extra.
                spuList = (List<MyCommentsBena.DataBean>) bundle.getSerializable("spus");
            }
        }
    }

    public static void start(Context context, List<MyCommentsBena.DataBean> spus) {
        Intent i = new Intent(context, ModifyCommentActivity.class);
        Bundle bundle = new Bundle();
        // The list must be Serializable at runtime, or this cast throws ClassCastException.
        bundle.putSerializable("spus", (Serializable) spus);
        i.putExtra("bundle", bundle);
        context.startActivity(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed to TakePhoto's PermissionManager with the saved invokeParam, so a
        // picker call that was waiting on permission can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the TakePhoto proxy before each of its methods; a WAIT result keeps the
        // parameters so onRequestPermissionsResult can resume that call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
