/*
 * Lets a shopper file an after-sales refund or return for one or more order items. initViews reads
 * the RefoundsNeedBean passed by start, fills its spuCheck item list and binds it to a
 * GoodsReturnAdapter; both the adapter's price callback and the first setup fetch the refund
 * amount from the mall API. Each successful amount response shows the price and rebuilds
 * refundPostBean from the current item quantities. The shopper picks refund type and goods status
 * through RefundSelectDialog, picks one of six reasons, writes a note and attaches photos through
 * UploadFileView, whose add and replace actions go through the camera or gallery and back into
 * onActivityResult. Submitting checks the form, uploads any photos first, then posts
 * refundPostBean, with loadingDialog shared by all three requests.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundPostBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefundSkuVOsBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.adapter.GoodsReturnAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RequestReturnAmountBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RetrunPriceBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ReturnDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.UploadFileView;
import com.pribenix.taipinghuihui.view.UploadFileView.OnReplaceListener;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.RefundSelectDialog;
import com.pribenix.taipinghuihui.widget.ReturnTipsDialog;
import com.pribenix.taipinghuihui.widget.ReturnTipsDialog.ClickListenerInterface;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.IntCallback;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.ImageFileUtils;
import app.util.StorageCheckUtil;
import app.util.ScreenMetrics;
import widget.dialog.ActionSheetDialog;
import kr.co.namee.permissiongen.PermissionGen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsReturnActivity extends BaseWithEmptyActivity
        implements View.OnClickListener, RefundSelectDialog.ItemSelectClickListener {
  @BindView(R.id.editText) EditText editText;
  @BindView(R.id.uploadfileview) UploadFileView uploadfileview;
  @BindView(R.id.tv_warning_tips_one) TextView tvWarningTipsOne;
  @BindView(R.id.tv_warning_tips_two) TextView tvWarningTipsTwo;
  @BindView(R.id.goodsReturnSure) TextView goodsReturnSure;
  @BindView(R.id.cb1) CheckBox cb1;
  @BindView(R.id.cb2) CheckBox cb2;
  @BindView(R.id.cb3) CheckBox cb3;
  @BindView(R.id.cb4) CheckBox cb4;
  @BindView(R.id.cb5) CheckBox cb5;
  @BindView(R.id.cb6) CheckBox cb6;
  @BindView(R.id.tab1) LinearLayout tab1;
  @BindView(R.id.tab1_txt) TextView tab1Txt;
  @BindView(R.id.tab2) LinearLayout tab2;
  @BindView(R.id.tab2_txt) TextView tab2Txt;
  @BindView(R.id.et_indicator) TextView etIndicator;
  @BindView(R.id.fuwu_jiantou) YanweiTextView fuwu_jiantou;
  @BindView(R.id.ll1) LinearLayout ll1;
  @BindView(R.id.ll2) LinearLayout ll2;
  @BindView(R.id.ll3) LinearLayout ll3;
  @BindView(R.id.ll4) LinearLayout ll4;
  @BindView(R.id.ll5) LinearLayout ll5;
  @BindView(R.id.ll6) LinearLayout ll6;

  @BindView(R.id.iv_example_1) ImageView ivExample1;
  @BindView(R.id.iv_example_2) ImageView ivExample2;
  @BindView(R.id.iv_example_3) ImageView ivExample3;
  @BindView(R.id.iv_example_4) ImageView ivExample4;
  @BindView(R.id.iv_example_5) ImageView ivExample5;
  @BindView(R.id.tv_money) TextView tvMoney;

  @BindView(R.id.m_recycler_goods) RecyclerView mRecyclerGoods;

  /**
   * Handed to the item adapter; each time it fires, the refund amount is fetched again for the
   * current return quantities, which also rebuilds refundPostBean on success.
   */
  private VoidCallback priceCallback =
      new VoidCallback() {
        @Override
        public void callback() {
          requestReturnAmount();
        }
      };

  @BindColor(R.color.colorBlack) int colorBlack;

  /**
   * Order and item data from the launching Intent; the amount request, submission and tab handlers
   * read it and assume initViews found it.
   */
  private RefoundsNeedBean refundsNeedBean;
  /**
   * Created lazily by the first request that needs it and reused by the amount, upload and submit
   * calls.
   */
  private LoadingDialog loadingDialog;

  /**
   * Set on UploadFileView as its add callback; it opens the camera or gallery choice without
   * touching replaceIndex.
   */
  private VoidCallback pickerCallback =
      new VoidCallback() {
        @Override
        public void callback() {
          showImageSourceDialog();
        }
      };
  /**
   * Kept as a field so onActivityResult can dismiss it once a picture comes back.
   */
  private ActionSheetDialog imageSourceDialog;
  /**
   * App-specific external files directory, set in initRefundForm; openCamera writes its capture
   * files here, so it relies on initRefundForm having run.
   */
  private String externalFilesPath;
  /**
   * Target of the current camera capture; onActivityResult reads its path for request code 0,
   * because the capture is written to the file given as EXTRA_OUTPUT.
   */
  private File captureFile;

  /**
   * Request body for submitRefund, rebuilt from spuCheck after each successful amount response;
   * validateAndSubmit fills type, status and content, and uploadImages fills the picture URLs.
   */
  private RefoundPostBean refundPostBean;
  /**
   * Position of the UploadFileView picture being replaced, or -1 to append; set by replaceListener
   * and reset to -1 once the replacement lands in onActivityResult.
   */
  private int replaceIndex = -1;
  private OnReplaceListener replaceListener =
      new OnReplaceListener() {
        @Override
        public void onReplace(int position) {
          replaceIndex = position;
          showImageSourceDialog();
        }
      };

  @Override
  public int getLayoutId() {
    return R.layout.activity_goods_return;
  }

  @Override
  public void loadData(boolean isRefresh) {}

  /**
   * Launch entry point; the bean travels as a Serializable extra under the key initViews reads
   * back.
   */
  public static void start(Context context, RefoundsNeedBean refoundsNeedBean) {
    Intent intent = new Intent(context, GoodsReturnActivity.class);
    intent.putExtra("refoundsNeedBean", refoundsNeedBean);
    context.startActivity(intent);
  }

  @Override
  public void initViews() {
    // The extra key must match the one written in start. Without the bean nothing is bound and
    // initRefundForm is not reached, so the screen stays empty.
    refundsNeedBean = (RefoundsNeedBean) getIntent().getSerializableExtra("refoundsNeedBean");
    if (refundsNeedBean == null) {
      return;
    }
    // With no item list, a single item is built from the bean's top-level fields so the adapter,
    // the amount request and the post bean can all work on spuCheck alike. Its return quantity
    // starts at the full refundable number, e.g. enableRefundNumber 3 gives returnNumber 3 and
    // refundNumber "3".
    if (refundsNeedBean.spuCheck == null || refundsNeedBean.spuCheck.size() == 0) {
      List<SpusBean> spuCheck = new ArrayList<>();
      SpusBean checkBean = new com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean();
      checkBean.setTitle(refundsNeedBean.title);
      checkBean.setType(refundsNeedBean.sku);
      checkBean.setNumber(refundsNeedBean.num);
      checkBean.setImagePath(refundsNeedBean.image);
      checkBean.setUnitPrice(refundsNeedBean.price);
      checkBean.skuSid = refundsNeedBean.skuSid;
      checkBean.setSpuSid(refundsNeedBean.spuSid);
      checkBean.refundNumber = "" + refundsNeedBean.enableRefundNumber;
      checkBean.setEnableRefundNumber(refundsNeedBean.enableRefundNumber);
      checkBean.returnNumber = refundsNeedBean.enableRefundNumber;
      spuCheck.add(checkBean);
      refundsNeedBean.spuCheck = spuCheck;
    } else {
      // Existing items also default to returning everything still refundable; the amount request
      // sends these returnNumber values.
      for (SpusBean spusBean : refundsNeedBean.spuCheck) {
        spusBean.returnNumber = spusBean.getEnableRefundNumber();
      }
    }
    mRecyclerGoods.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerGoods.setAdapter(
        new GoodsReturnAdapter(refundsNeedBean.spuCheck, priceCallback, refundsNeedBean.optionalRefund));

    bindClickListeners();
    // initRefundForm sends the first amount request, so spuCheck must be filled before this call.
    this.initRefundForm();
    // Html.fromHtml renders the font tags, so each tip shows a grey number followed by red text.
    tvWarningTipsOne.setText(
        Html.fromHtml(
            "<font color='#666666'>1.商品售后/退货</font><font color='#F4202B'>请上传面单、包装、产品全图；</font>"));
    tvWarningTipsTwo.setText(
        Html.fromHtml(
            "<font color='#666666'>2.</font><font color='#F4202B'>若质量问题，请上传破损处细节，批次号(美妆类产品)等，否则您的售后可能申请不过。</font>"));
  }

  /**
   * True when at least one of the six reason boxes is checked; validateAndSubmit blocks submission
   * otherwise.
   */
  private boolean isAnyReasonChecked() {
    boolean checked = cb1.isChecked();
    if (cb2.isChecked()) {
      checked = true;
    }
    if (cb3.isChecked()) {
      checked = true;
    }
    if (cb4.isChecked()) {
      checked = true;
    }
    if (cb5.isChecked()) {
      checked = true;
    }
    if (cb6.isChecked()) {
      checked = true;
    }
    return checked;
  }

  /**
   * Posts the order id plus one detail per spuCheck item, carrying sku, spu and returnNumber, and
   * shows the returned refund amount.
   */
  private void requestReturnAmount() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    loadingDialog.show();
    if (refundsNeedBean.spuCheck == null || refundsNeedBean.spuCheck.size() == 0) {
      return;
    }
    RequestReturnAmountBean amountBean = new RequestReturnAmountBean();
    amountBean.setOrderId(refundsNeedBean.orderId);
    List<ReturnDetailBean> details = new ArrayList<>();
    for (SpusBean spusBean : refundsNeedBean.spuCheck) {
      ReturnDetailBean detailBean = new ReturnDetailBean();
      detailBean.setSkuSid(spusBean.skuSid);
      detailBean.setSpuSid(spusBean.getSpuSid());
      detailBean.setRefundNumber(spusBean.returnNumber);
      details.add(detailBean);
    }
    amountBean.setDetails(details);
    HttpUtil.getInstance()
        .createMallApi()
        .getRefundAmount(amountBean)
        .compose(RxUtils.applySchedulers())
        .subscribe(
            new ToastErrorObserver<ResponseBean<RetrunPriceBean>>() {
              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                loadingDialog.dismiss();
              }

              @Override
              public void onComplete() {
                loadingDialog.dismiss();
              }

              @Override
              public void onNext(ResponseBean<RetrunPriceBean> responseBean) {
                loadingDialog.dismiss();
                // Only a 200 code with data updates the price, e.g. a refundAmount of 59.9 shows
                // as ¥59.9. The post bean is rebuilt here too, so it carries the same quantities
                // that were just priced.
                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                  tvMoney.setText("¥" + responseBean.getData().getRefundAmount());
                  buildRefundPost();
                }
              }
            });
  }

  /**
   * Called once from initViews; it starts the first amount request, caps the note at 200
   * characters, wires the picture view, the two tabs and the submit button, and for airport orders
   * fixes the type label and hides the status tab.
   */
  private void initRefundForm() {
    if (refundsNeedBean == null) {
      return;
    }
    ScreenMetrics.getInstance().updateScreenMetrics(this);
    requestReturnAmount();
    editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(200)});
    externalFilesPath = getExternalFilesDir(null).getAbsolutePath();
    uploadfileview.setCallback(pickerCallback);
    uploadfileview.setOnReplaceListener(replaceListener);
    tab1.setOnClickListener(this);
    tab2.setOnClickListener(this);
    goodsReturnSure.setOnClickListener(this);

    // Airport orders get a fixed type label with its arrow hidden and no goods-status tab;
    // validateAndSubmit overrides both values for them.
    if (refundsNeedBean.airportOrder) {
      tab1Txt.setText("退款退货");
      fuwu_jiantou.setVisibility(View.INVISIBLE);
      tab2.setVisibility(View.GONE);
    }
  }

  /**
   * Each reason row and its checkbox both route to checkReason with the same position, and the
   * five example images open the big-photo viewer.
   */
  private void bindClickListeners() {
    ll1.setOnClickListener(this);
    ll2.setOnClickListener(this);
    ll3.setOnClickListener(this);
    ll4.setOnClickListener(this);
    ll5.setOnClickListener(this);
    ll6.setOnClickListener(this);

    cb1.setOnClickListener(this);
    cb2.setOnClickListener(this);
    cb3.setOnClickListener(this);
    cb4.setOnClickListener(this);
    cb5.setOnClickListener(this);
    cb6.setOnClickListener(this);

    // 美退演示图片
    ivExample1.setOnClickListener(this);
    ivExample2.setOnClickListener(this);
    ivExample3.setOnClickListener(this);
    ivExample4.setOnClickListener(this);
    ivExample5.setOnClickListener(this);
  }

  /**
   * Request code 1 marks a gallery result in onActivityResult.
   */
  public void openGallery() {
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.setType("image/*");
    startActivityForResult(i, 1);
  }

  /**
   * Request code 0 marks a camera result; StorageCheckUtil can stop the capture before any file is
   * made.
   */
  public void openCamera() {
    if (!StorageCheckUtil.checkStorage(this)) {
      return;
    }
    // The file name uses the current time in milliseconds, so each capture gets its own file in
    // externalFilesPath.
    captureFile = new File(externalFilesPath, System.currentTimeMillis() + ".jpg");
    Uri imageUri = Uri.parse("file://" + captureFile.getAbsolutePath());
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      imageUri =
          FileProvider.getUriForFile(this, "com.pribenix.taipinghuihui.fileprovider", new File(imageUri.getPath()));
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    startActivityForResult(intent, 0);
  }

  /**
   * Every finish, including the one after a successful submit, plays the left-in/right-out
   * transition.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.left_in_animotion, R.anim.right_out_animotion);
  }

  /**
   * Turns each spuCheck item into a RefundSkuVOsBean with its returnNumber, spu and sku ids; when
   * the bean or list is missing or empty it returns early and refundPostBean keeps its old value.
   * Type, status, content and pictures are set elsewhere.
   */
  void buildRefundPost() {
    if (refundsNeedBean == null) {
      return;
    }
    if (refundsNeedBean.spuCheck == null || refundsNeedBean.spuCheck.size() == 0) {
      return;
    }

    refundPostBean = new RefoundPostBean();
    refundPostBean.orderId = refundsNeedBean.orderId;

    List<RefundSkuVOsBean> skuVOList = new ArrayList<>();
    for (SpusBean spusBean : refundsNeedBean.spuCheck) {
      RefundSkuVOsBean skuVOsBean = new RefundSkuVOsBean();
      skuVOsBean.refundNumber = spusBean.returnNumber;
      skuVOsBean.spuSid = spusBean.getSpuSid();
      skuVOsBean.skuSid = spusBean.skuSid;
      skuVOList.add(skuVOsBean);
    }
    refundPostBean.refundSkuVOs = skuVOList;
  }

  // The last checked reason wins.
  private String buildReasonText() {
    // The chosen text ends in a full stop and is put in front of the user's note, e.g. cb3 plus
    // the note 包装破损 gives 商品/服务不好。包装破损.
    String reasonText = "";
    if (cb1.isChecked()) {
      reasonText = "不想要了/不喜欢。";
    }
    if (cb2.isChecked()) {
      reasonText = "信息填写有误。";
    }
    if (cb3.isChecked()) {
      reasonText = "商品/服务不好。";
    }
    if (cb4.isChecked()) {
      reasonText = "发货问题。";
    }
    if (cb5.isChecked()) {
      reasonText = "发票问题。";
    }
    if (cb6.isChecked()) {
      reasonText = "其他。";
    }
    return reasonText;
  }

  /**
   * Builds a fresh action sheet each time; value 1 leads to the camera and value 2 to the gallery.
   * Without the needed permission it asks PermissionGen with code 234 or 235 instead of opening
   * anything.
   */
  private void showImageSourceDialog() {
    imageSourceDialog = new ActionSheetDialog(this, new IntCallback() {
      @Override
      public void callback(int value) {
        if (value == 1) {
          if (ContextCompat.checkSelfPermission(GoodsReturnActivity.this, Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
            PermissionGen permissionGen = PermissionGen.with(GoodsReturnActivity.this);
            permissionGen.addRequestCode(234);
            permissionGen.permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionGen.request();
          } else {
            openCamera();
          }
        }
        if (value == 2) {
          if (ContextCompat.checkSelfPermission(
              GoodsReturnActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {
            PermissionGen permissionGen = PermissionGen.with(GoodsReturnActivity.this);
            permissionGen.addRequestCode(235);
            permissionGen.permissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionGen.request();
          } else {
            openGallery();
          }
        }
      }
    });
    imageSourceDialog.show();
  }

  /**
   * Checks the form, turns the visible labels into API codes and either uploads pictures first or
   * submits straight away.
   */
  private void validateAndSubmit() {
    String refundTypeStr = tab1Txt.getText().toString();
    String goodsStatusStr = tab2Txt.getText().toString();
    String content = editText.getText().toString();

    // Non-airport orders need both tabs labelled; airport orders skip the check because their
    // values are forced below.
    if (!refundsNeedBean.airportOrder
        && (TextUtils.isEmpty(refundTypeStr) || TextUtils.isEmpty(goodsStatusStr))) {
      ToastShow.show("请完善退货信息！");
      return;
    }
    if (!isAnyReasonChecked()) {
      ToastShow.show("请选择退款原因");
      return;
    }
    // Label mapping: 仅退款 becomes money, 退款退货 becomes moneyAndGoods, 未收货 becomes notReceived and
    // 已收货 becomes received; any other text is sent as it is.
    content = buildReasonText() + content;
    if (refundTypeStr.equals("仅退款")) refundTypeStr = "money";
    if (refundTypeStr.equals("退款退货")) refundTypeStr = "moneyAndGoods";
    if (goodsStatusStr.equals("未收货")) goodsStatusStr = "notReceived";
    if (goodsStatusStr.equals("已收货")) goodsStatusStr = "received";
    // Airport orders always submit money and notReceived, whatever the tab shows.
    if (refundsNeedBean.airportOrder) {
      refundTypeStr = "money";
      goodsStatusStr = "notReceived";
    }
    // If no amount response has built the bean yet, it is built here from spuCheck.
    if (refundPostBean == null) {
      buildRefundPost();
    }
    refundPostBean.refundType = refundTypeStr;
    refundPostBean.goodsStatus = goodsStatusStr;
    refundPostBean.content = content;
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    // Pictures are required only for a return with goods on an order whose orderType is generally;
    // other cases may submit with none.
    if (refundPostBean.refundType.equals("moneyAndGoods")) {
      if (refundsNeedBean.orderType != null
          && refundsNeedBean.orderType.equals("generally")) {
        if (uploadfileview.getListUrls().size() == 0) {
          new AlertDialog.Builder(this).setMessage("请按要求上传图片").setPositiveButton("确定", null).show();
          return;
        }
      }
    }
    // The URL list is copied on a worker thread and handed back to the UI thread for the upload;
    // the loading dialog stays up until submitRefund or an upload failure dismisses it.
    if (uploadfileview.getListUrls().size() > 0) {
      loadingDialog.show();
      new Thread(
              () -> {
                List<String> list = new ArrayList<>();
                list.addAll(uploadfileview.getListUrls());
                runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        uploadImages(list);
                      }
                    });
              })
          .start();
    } else {
      submitRefund();
    }
  }

  /**
   * Posts refundPostBean. On code 200 it shows ReturnTipsDialog and sets result code 1 for the
   * caller, and confirming the dialog closes the screen; other codes show the server message.
   */
  private void submitRefund() {
    if (refundPostBean == null) {
      buildRefundPost();
    }
    HttpUtil.getInstance()
        .createMallApi()
        .submitRefundSku(refundPostBean)
        .compose(RxUtils.applySchedulers())
        .subscribe(
            new ToastErrorObserver<BaseBean>() {
              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                loadingDialog.dismiss();
              }

              @Override
              public void onNext(BaseBean baseBean) {
                loadingDialog.dismiss();
                if (baseBean.getCode() == 200) {
                  ReturnTipsDialog dialog = new ReturnTipsDialog(GoodsReturnActivity.this);
                  dialog.setListener(
                      new ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                          if (dialog != null) {
                            dialog.dismiss();
                            finish();
                          }
                        }
                      });
                  dialog.show();
                  GoodsReturnActivity.this.setResult(1);
                } else {
                  ToastShow.show(baseBean.getMsg());
                }
              }
            });
  }

  /**
   * Uploads the local picture paths under type SalesReturn. On code 200 the returned paths, in the
   * server's order, become allPicUrlList and the refund is submitted; otherwise the message is
   * shown and the loading dialog closed.
   */
  private void uploadImages(List<String> allImages) {
    HttpUtil.getInstance()
        .uploadImagesWithType("SalesReturn", allImages)
        .compose(RxUtils.applySchedulers())
        .subscribe(
            new ToastErrorObserver<UpImageBean>() {
              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil2.showToastText("图片上传失败，稍后再试！");
                loadingDialog.dismiss();
              }

              @Override
              public void onNext(UpImageBean bean) {
                if (bean.getCode() == 200) {
                  List<String> itemImages = new ArrayList<>();
                  for (int i = 0; i < bean.getData().size(); i++) {
                    itemImages.add(bean.getData().get(i).getPath());
                  }
                  refundPostBean.allPicUrlList = itemImages;
                  submitRefund();
                } else {
                  ToastUtil2.showToastText(bean.getMessage());
                  loadingDialog.dismiss();
                }
              }
            });
  }

  /**
   * Cancelled or failed picks are ignored. Both cases dismiss the source sheet, then either
   * replace the picture at replaceIndex or append a new one, and reset replaceIndex so the next
   * pick appends again.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 1:
        {
          if (imageSourceDialog != null) {
            imageSourceDialog.dismiss();
          }
          // Gallery results come as a content URI, which ImageFileUtils turns into a file path.
          File file = new File(ImageFileUtils.getFilePathFromUri(this, data.getData()));
          String path = file.getAbsoluteFile().getAbsolutePath();
          if (replaceIndex != -1) {
            uploadfileview.replaceUrl(path, replaceIndex);
            replaceIndex = -1;
          } else {
            uploadfileview.addUrl(path);
          }
          break;
        }
      case 0:
        {
          if (imageSourceDialog != null) {
            imageSourceDialog.dismiss();
          }
          // The camera writes to captureFile, so its path is used rather than anything in data.
          String path = captureFile.getAbsolutePath();
          if (replaceIndex != -1) {
            uploadfileview.replaceUrl(path, replaceIndex);
            replaceIndex = -1;
          } else {
            uploadfileview.addUrl(path);
          }
          break;
        }
    }
  }

  /**
   * Rows and checkboxes select reasons, the tabs open RefundSelectDialog, the submit button
   * validates and the example images open the viewer; every click is then reported to the tracking
   * helper.
   */
  @Override
  @BeidouInstrumented
  public void onClick(View v) {
    switch (v.getId()) {
      // A CheckBox toggles itself before this listener runs, so checkReason checks it again:
      // tapping the checked box leaves it checked, and the reasons act as a single choice.
      case R.id.cb1:
        {
          checkReason(1);
          break;
        }
      case R.id.cb2:
        {
          checkReason(2);
          break;
        }
      case R.id.cb3:
        {
          checkReason(3);
          break;
        }
      case R.id.cb4:
        {
          checkReason(4);
          break;
        }
      case R.id.cb5:
        {
          checkReason(5);
          break;
        }
      case R.id.cb6:
        {
          checkReason(6);
          break;
        }
      case R.id.ll1:
        {
          checkReason(1);
          break;
        }
      case R.id.ll2:
        {
          checkReason(2);
          break;
        }
      case R.id.ll3:
        {
          checkReason(3);
          break;
        }
      case R.id.ll4:
        {
          checkReason(4);
          break;
        }
      case R.id.ll5:
        {
          checkReason(5);
          break;
        }
      case R.id.ll6:
        {
          checkReason(6);
          break;
        }
      case R.id.tab1:
        {
          // Airport orders get no choice; the label is set again and the arrow hidden.
          if (refundsNeedBean.airportOrder) {
            tab1Txt.setText("退款退货");
            fuwu_jiantou.setVisibility(View.INVISIBLE);
          } else if (refundsNeedBean.isOnlyTuiKuan) {
            String[] content =
                new String[] {
                  "仅退款",
                };
            // The integer passed to RefundSelectDialog comes back to onItemSelect as its tab, so 1
            // updates the type label and 2 the status label.
            RefundSelectDialog dialog = new RefundSelectDialog(this, content, 1);
            dialog.setItemSelectClickListener(this);
            dialog.show();
          } else {
            String[] content =
                new String[] {
                  "仅退款", "退款退货",
                };
            RefundSelectDialog dialog = new RefundSelectDialog(this, content, 1);
            dialog.setItemSelectClickListener(this);
            dialog.show();
          }
          break;
        }
      case R.id.tab2:
        {
          // isOnlyTuiKuan narrows the status choice to 未收货, just as it narrows the type choice to
          // 仅退款.
          if (refundsNeedBean.isOnlyTuiKuan) {
            String[] content =
                new String[] {
                  "未收货",
                };
            RefundSelectDialog dialog = new RefundSelectDialog(this, content, 2);
            dialog.setItemSelectClickListener(this);
            dialog.show();
          } else {
            String[] content =
                new String[] {
                  "未收货", "已收货",
                };
            RefundSelectDialog dialog = new RefundSelectDialog(this, content, 2);
            dialog.setItemSelectClickListener(this);
            dialog.show();
          }
          break;
        }
      case R.id.goodsReturnSure:
        {
          validateAndSubmit();
          break;
        }

      // 美退演示图片
      case R.id.iv_example_1:
        {
          openBigPhoto(0);
          break;
        }
      case R.id.iv_example_2:
        {
          openBigPhoto(1);
          break;
        }
      case R.id.iv_example_3:
        {
          openBigPhoto(2);
          break;
        }
      case R.id.iv_example_4:
        {
          openBigPhoto(3);
          break;
        }
      case R.id.iv_example_5:
        {
          openBigPhoto(4);
          break;
        }
    }
    BeidouAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Tabs other than 1 and 2 are ignored.
   */
  @Override
  public void onItemSelect(int tab, String label) {
    if (tab == 1) {
      tab1Txt.setText(label);
    } else if (tab == 2) {
      tab2Txt.setText(label);
    }
  }

  /**
   * Forwards results to PermissionGen so it can handle the 234 and 235 requests made in
   * showImageSourceDialog.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  /**
   * Clears all six boxes and checks only the one at position, so at most one reason is checked; a
   * position outside 1 to 6 leaves all unchecked.
   */
  private void checkReason(int position) {
    cb1.setChecked(false);
    cb2.setChecked(false);
    cb3.setChecked(false);
    cb4.setChecked(false);
    cb5.setChecked(false);
    cb6.setChecked(false);
    switch (position) {
      case 1:
        {
          cb1.setChecked(true);
          break;
        }
      case 2:
        {
          cb2.setChecked(true);
          break;
        }
      case 3:
        {
          cb3.setChecked(true);
          break;
        }
      case 4:
        {
          cb4.setChecked(true);
          break;
        }
      case 5:
        {
          cb5.setChecked(true);
          break;
        }
      case 6:
        {
          cb6.setChecked(true);
        }
    }
  }

  /**
   * The list holds the five example drawables in order, so index 0 to 4 matches iv_example_1 to
   * iv_example_5 and the viewer opens at that image.
   */
  private void openBigPhoto(int index) {
    ArrayList<Integer> photoList = new ArrayList<>();
    photoList.add(R.drawable.pic_meituiyangshi_1);
    photoList.add(R.drawable.pic_meituiyangshi_2);
    photoList.add(R.drawable.pic_meituiyangshi_3);
    photoList.add(R.drawable.pic_meituiyangshi_4);
    photoList.add(R.drawable.pic_meituiyangshi_5);
    MallBigPhotoActivity.startWithIds(this, index, false, photoList);
  }
}
