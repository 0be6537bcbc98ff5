/*
 * Lets the user rate and review each purchased item passed in through the intent, attach photos
 * from the camera or gallery, and post all reviews in one request. The submit button walks the
 * list rows: rows with attached images upload them one at a time and then build that row's review,
 * and rows without images build it at once. Each built review is appended to comments, and when
 * their number equals the row count, checkAndSubmit validates them and posts. When any score is 3
 * or lower it first offers a customer-service chat. The upload view the user last tapped is held
 * in uploadView, so photo results land in that row.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.WriteCommentAdapter;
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

import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import kr.co.namee.permissiongen.PermissionGen;

// 评价晒单页面
public class WriteCommentActivity extends BaseCommActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tvRight)
    public YanweiTextView tvRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Read from the intent bundle. The adapter shows one row per entry, and during submission the
     * row's child index is used directly as the index into this list.
     */
    public List<SpusBean> spus;   // 传递进来的spu数组
    /**
     * Cleared at the start of each submit. When its size reaches the row count, checkAndSubmit
     * runs.
     */
    public List<SubmitCommentBean> comments; // 存储并提交上行的评价集合
    public WriteCommentAdapter adapter;   // 自定义的adapter
    public String userAvatar; // 登录用户的头像
    /**
     * Reset to true by submitComments. buildComment only ever sets it to false, so one invalid row
     * blocks the whole batch.
     */
    public boolean canSubmit = true; // 能否提交评论
    /**
     * Reset to false by submitComments and set by buildComment when any score of any row is 3 or
     * lower.
     */
    public boolean hasLowRating = false; // 是否有3星及以下的评分
    /**
     * Set when a row's upload view is tapped. takeSuccess and the camera result add images to it,
     * so new photos always go to the most recently tapped row.
     */
    public UploadFileViewNew uploadView; // 根据用户点击对象来决定的上图view
    public ActionSheetDialog photoDialog;

    // 拍照相关
    public InvokeParam invokeParam;
    /**
     * Created lazily by obtainTakePhoto, because onCreate and onSaveInstanceState both forward to
     * it.
     */
    public TakePhoto takePhoto;
    /**
     * Output file of the current camera capture. onActivityResult reads its path when request code
     * 0 returns OK.
     */
    public File photoFile;
    public String photoDir;
    /**
     * Optional text from the intent. It is passed to the adapter only when non-empty.
     */
    public String tips;

    @Override
    public Object getLayout() {
        return R.layout.activity_write_comment;
    }

    //读取intent数据
    public final void readIntentData() {
        // Created before the null checks, so submission always has a list even when the intent or
        // bundle is missing. In that case spus stays null.
        comments = new ArrayList<>();
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) return;
        spus = (List<SpusBean>) bundle.getSerializable("spus");
        tips = bundle.getString("tips");
    }

    @Override
    public void initView() {
        setPageTitle("评价晒单");
        tvRight.setText("提交");
        tvRight.setTextColor(Color.parseColor("#E40000"));
        tvRight.setTextSize(16);
        tvRight.setOnClickListener(this);

        // 拍照文件存储的目录
        photoDir = getExternalFilesDir(null).getAbsolutePath();
        // readIntentData must run before initRecyclerView, because the adapter and the tips check
        // read spus and tips.
        loadUserAvatar();
        readIntentData();
        initRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved state before the base class runs,
        // so it can restore its own state from the same bundle.
        obtainTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        obtainTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    // 初始化拍照功能
    public TakePhoto obtainTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        takePhoto.onEnableCompress(new CompressConfig.Builder()
                .setMaxSize(500 * 1024)
                .create(), false);

        return takePhoto;
    }


    public final void initRecyclerView() {
        adapter = new WriteCommentAdapter(this, spus);

        // Tapping a row's upload view makes it the current target: it gets the red style, a cap of
        // 9 images, and refreshCallback to open the photo sheet. Deleting an image there removes
        // the same URL from that row's SpusBean pics. position indexes spus directly.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                if (id == R.id.uploadFileView) {
                    // 初始化上图View
                    uploadView = (UploadFileViewNew) view;
                    uploadView.setRed(true);
                    uploadView.maxCount = 9;
                    uploadView.setCallback(refreshCallback);
                    final SpusBean item = spus.get(position);
                    uploadView.setOnDeleteListener(new UploadFileViewNew.OnDeleteListener() {
                        @Override
                        public void onDelete(UploadFileViewBean bean) {
                            //找到 如果 svb 的pics 包含着bean.url 移除掉
                            if (item.getPics() != null && item.getPics().size() > 0 && item.getPics().contains(bean.url)) {
                                item.getPics().remove(bean.url);
                            }
                        }
                    });
                }
            }
        });


        if (!TextUtils.isEmpty(tips)) {
            adapter.setTips(tips);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    public final void loadUserAvatar() {
        userAvatar = SharedPreferenceUtil.getInstance().getString("user_avator", "");
    }

    /**
     * Given to the tapped upload view through setCallback, so the view can open the camera/gallery
     * sheet.
     */
    public VoidCallback refreshCallback = new VoidCallback() {
        @Override
        public void callback() {
            showPhotoDialog();
        }
    };

    /**
     * Returns without doing anything if StorageCheckUtil.check fails. The photo is named by the
     * current milliseconds plus ".png" inside photoDir.
     */
    public void startCamera() {
        if (!StorageCheckUtil.check(this)) {
            return;
        }
        photoFile = new File(photoDir, System.currentTimeMillis() + ".png");
        //start camera
        Uri uri = Uri.parse("file://" + photoFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 0 is the value onActivityResult checks to recognise this capture.
        startActivityForResult(intent, 0);
    }


    // 把结果转成评论对象
    public final void submitComments() {

        canSubmit = true;
        hasLowRating = false;

        comments.clear();

        for (int itemIndex = 0; itemIndex < recyclerView.getChildCount(); ++itemIndex) {
            // Final copy of the loop index, captured by the inner runnables.
            final int index = itemIndex;
            View child = recyclerView.getChildAt(index);
            UploadFileViewNew uploadFileView = child.findViewById(R.id.uploadFileView);

            if (uploadFileView.getListUrls() != null && uploadFileView.getListUrls().size() > 0) {

                // The local paths are copied on a background thread. uploadImages then runs back
                // on the UI thread, because it updates views and shows the loading indicator.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> upUrls = new ArrayList<>();
                        for (UploadFileViewBean bean : uploadFileView.getListUrls()) {
                            upUrls.add(bean.url);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadImages(upUrls, index, uploadFileView);
                            }
                        });
                    }
                }).start();

            } else {
                buildComment(index);
            }
        }
    }


    // 逐张上传图片，全部上传成功后生成该商品的评论
    public final void uploadImages(List<String> upUrls, int index, UploadFileViewNew upView) {

        // 清空上次提交时已上传的图片
        if (spus != null && spus.size() > index && spus.get(index).getPics() != null) {
            // Clears server paths from the previous submit, so a retry does not count old uploads
            // toward the total.
            spus.get(index).getPics().clear();
        }

        showLoading();

        if (upUrls == null || upUrls.size() <= 0) return;
        for (int i = 0; i < upUrls.size(); i++) {
            String url = upUrls.get(i);

            // 上传前，状态变为正在上传中
            upView.getListUrls().get(i).state = 1;
            upView.refresh();

            List<String> paths = new ArrayList<>();
            paths.add(url);
            final UploadFileViewBean uploadFileViewBean = upView.getListUrls().get(i);
            HttpUtil.getInstance().uploadImagesWithType("SalesReturn", paths)
                    .subscribe(new ToastErrorObserver<UpImageBean>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            uploadFileViewBean.state = 2;
                            upView.refresh();
                        }

                        @Override
                        public void onNext(UpImageBean up) {
                            dismissLoading();
                            if (up.getCode() == 200) {
                                uploadFileViewBean.state = 0;
                                upView.refresh();
                                // url路径放进去
                                List<String> ss = new ArrayList<>();

                                if (up.getData() != null && up.getData().size() > 0) {
                                    for (int i = 0; i < up.getData().size(); i++) {
                                        ss.add(up.getData().get(i).getPath());
                                    }

                                    // A non-empty list is extended. Otherwise setPics replaces it,
                                    // which covers a null list and the list emptied above.
                                    if (spus.get(index).getPics() != null && spus.get(index).getPics().size() != 0) {
                                        spus.get(index).getPics().addAll(ss);
                                    } else {
                                        spus.get(index).setPics(ss);
                                    }

                                    // Compares against the number of local images, not the number
                                    // of responses, so the comment is built only after every image
                                    // has a path.
                                    if (spus.get(index).getPics() != null && spus.get(index).getPics().size() == upUrls.size()) {
                                        buildComment(index);
                                    }
                                }


                            } else {
                                uploadFileViewBean.state = 2;
                                upView.refresh();
                                ToastShow.show(up.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Reads the four ratings and the text from the row view at itemIndex. The text must be
     * non-empty and at least 5 characters long; for example, "good" has length 4, so it fails,
     * shows a toast and clears canSubmit. The comment is added even when invalid, so the count
     * still reaches the row total and checkAndSubmit can stop the batch.
     */
    public final void buildComment(int itemIndex) {
        SubmitCommentBean scb = new SubmitCommentBean();
        View child = recyclerView.getChildAt(itemIndex);

        RatingBar rb_product = child.findViewById(R.id.ratingBar);
        // The (int) cast truncates a fractional step, so 3.5 is stored as 3. The low-rating checks
        // below use the float, so 3.5 does not count as low.
        scb.setProductScore((int) rb_product.getStarStep());
        RatingBar rb_packing = child.findViewById(R.id.rb_baozhuang);
        scb.setPackingScore((int) rb_packing.getStarStep());
        RatingBar rb_send = child.findViewById(R.id.rb_fahuo);
        scb.setSendScore((int) rb_send.getStarStep());
        RatingBar rb_after = child.findViewById(R.id.rb_zixun);
        scb.setAfterScore((int) rb_after.getStarStep());

        EditText editText = child.findViewById(R.id.et_content);
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            if (editText.getText().toString().length() < 5) {
                ToastShow.show("请输入更多的评论内容（5字以上）");
                canSubmit = false;
            }
        } else {
            ToastShow.show("有商品未输入评价内容");
            canSubmit = false;
        }

        // Each of the four scores is checked on its own. A single score of 3 or lower flags the
        // whole batch.
        if (rb_product.getStarStep() <= 3)
            hasLowRating = true;

        if (rb_packing.getStarStep() <= 3)
            hasLowRating = true;
        if (rb_send.getStarStep() <= 3)
            hasLowRating = true;
        if (rb_after.getStarStep() <= 3)
            hasLowRating = true;

        scb.setContent(editText.getText().toString()); // 内容
        scb.setOrderNum(spus.get(itemIndex).getOrderId()); // spu所对应的订单id
        scb.setProductId(spus.get(itemIndex).getSpuSid()); // spu的id
        scb.setProductAttrCode(spus.get(itemIndex).skuSid); // sku的ids
        // Channel id and name are fixed values on every comment.
        scb.setChannelSid("ooo_PJ"); // 渠道id固定
        scb.setChannelName("太平惠汇"); // 填入渠道名
        scb.setUserAvatar(userAvatar); // 用户头像
        scb.setCommentPic(spus.get(itemIndex).getPics());  // 放入评论的图片
        comments.add(scb);
        // Fires once every visible row has added exactly one entry.
        if (comments.size() == recyclerView.getChildCount()) {
            checkAndSubmit();
        }
    }

    /**
     * Returns without posting if any row failed validation. When a score is low, a dialog asks
     * first: the left button ("继续评价") posts anyway, and the right button ("找客服") opens the
     * customer chat without posting.
     */
    public final void checkAndSubmit() {
        if (canSubmit == false) {
            return;
        }

        if (hasLowRating) {
            DialogUtil.showTitleHiddenDialog(this, "", "对商品或者服务不满意？ 直接找客服吐槽吧",
                    "继续评价", "找客服", new DialogUtil.DialogOnClick() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                            recyclerView.setFocusable(true);
                            postComments();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            recyclerView.setFocusable(true);
                            dialog.dismiss();
                            // 需要弹出客服界面
                            CustomerUtil.getInstance().startChatActivity(WriteCommentActivity.this);
                        }
                    });
        } else {
            postComments();
        }
    }

    /**
     * Receives TakePhoto results, such as a gallery multi-pick. Each image's compressed path is
     * added with state 0 to the current upload view. Results are ignored if no upload view has
     * been tapped yet.
     */
    public void takeSuccess(TResult result) {

        if (uploadView != null) {
            List<UploadFileViewBean> data = new ArrayList<>();
            if (result.getImages() != null && result.getImages().size() > 0) {

                for (TImage image : result.getImages()) {
                    UploadFileViewBean bean = new UploadFileViewBean();
                    bean.url = image.getCompressPath();
                    bean.state = 0;
                    data.add(bean);
                }

                uploadView.addFiles(data);
            }
        }
    }

    public void takeFail(TResult result, String msg) {
        // Concatenating with "" turns a null msg into the text "null".
        ToastShow.show("" + msg);
    }

    /**
     * Cancelling leaves the current images unchanged.
     */
    public void takeCancel() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, because it handles its own gallery picks. Request
        // code 0 is the camera intent from startCamera, whose uncompressed output file is added to
        // the tapped view.
        obtainTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && uploadView != null) {
            // 关闭选择对话框
            if (photoDialog != null) {
                photoDialog.dismiss();
            }

            // photoFile and uploadView are set before the camera starts; if the activity was
            // recreated meanwhile both are null, and the check above skips the capture.
            String photoPath = photoFile.getAbsolutePath();
            UploadFileViewBean bean = new UploadFileViewBean();
            bean.url = photoPath;
            bean.state = 0;
            uploadView.addFile(bean);
        }
    }

    /**
     * Position 1 opens the camera and position 2 picks up to 9 images from the gallery through
     * TakePhoto. Without camera permission, the camera and read-storage permissions are requested
     * with code 234 and the sheet closes without starting the camera, so the user must choose
     * again after granting.
     */
    public void showPhotoDialog() {
        photoDialog = new ActionSheetDialog(WriteCommentActivity.this, new IntCallback() {
            @Override
            public void callback(int position) {
                if (position == 1) {
                    //拍照
                    int isCamera = ContextCompat.checkSelfPermission(WriteCommentActivity.this, android.Manifest.permission.CAMERA);
                    if (isCamera != PackageManager.PERMISSION_GRANTED) {
                        // 行为，REQUEST_CODE
                        PermissionGen permissionRequest = PermissionGen.with(WriteCommentActivity.this);
                        permissionRequest.addRequestCode(234);
                        permissionRequest.permissions(new String[]{
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        });
                        permissionRequest.request();
                        photoDialog.dismiss();
                    } else {
                        photoDialog.dismiss();
                        startCamera();
                    }
                }
                if (position == 2) {
                    // Uses the field directly. It is already set, because onCreate calls
                    // obtainTakePhoto. The picked images arrive in takeSuccess.
                    takePhoto.onPickMultiple(9);
                    photoDialog.dismiss();
                }
            }
        });
        photoDialog.show();
    }

    @Override
    public void onClick(View v) {
        // tvRight is the only view that registers this listener.
        if (v.getId() == R.id.tvRight) {
            submitComments();
        }
    }

    /**
     * Sends the whole comments list as one JSON body. On code 200 the returned data is shown as a
     * toast and the page finishes; otherwise the server message is shown. The loading indicator is
     * dismissed on every path.
     */
    public void postComments() {
        showLoading();
        HttpUtil.getInstance().getServiceApi().createComment(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(comments)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean result) {
                        dismissLoading();
                        if (result.getCode() == 200) {
                            ToastShow.show((String) result.getData());
                            finish();
                        } else {
                            ToastShow.show(result.getMessage());
                        }
                    }
                });
    }


    //android 动态获取权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to TakePhoto's PermissionManager together with the invokeParam saved
        // in invoke, so it can act on the call that was waiting for permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Packs spus and tips into a nested bundle stored under "bundle", using the keys that
     * readIntentData reads back. The list is cast to Serializable, so the passed List must really
     * be serializable.
     */
    public static void start(Context context, List<SpusBean> spus, String tips) {
        Intent intent = new Intent(context, WriteCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("spus", (Serializable) spus);
        bundle.putString("tips", tips);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
