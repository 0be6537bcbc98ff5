/*
 * Edits an article made of a title field and a rich-text body of text and image blocks. It keeps
 * one draft in the DaoSession store between visits. initView restores the first stored Article:
 * loadDraft parses its JSON and posts one message per block to MyHandler, which appends each block
 * to the editor. Tapping the add-picture row checks permissions (request code 235) and then opens
 * the Matisse picker (request code 1). onActivityResult passes picked images to
 * processSelectedImages, which scales and resaves them on an IO thread and inserts them on the
 * main thread. onDestroy replaces the loaded draft row with the editor's current content and
 * title.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.sendtion.xrichtext.RichTextEditor;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.minenew.db.Article;
import com.pribenix.taipinghuihui.ui.minenew.db.DaoSession;
import com.pribenix.taipinghuihui.util.ImageUtils;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ImageFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 编辑文章
 */
public class WriteArticleActivity extends BaseCommActivity implements View.OnClickListener {


  @Override
  public Object getLayout() {
    return R.layout.activity_write_article;
  }

  /**
   * Handler created in initView on that thread's Looper, so draft blocks posted by loadDraft are
   * appended in the order they were sent.
   */
  public MyHandler handler;

  @BindView(R.id.ll_add_pic)
  public LinearLayout llAddPic;
  @BindView(R.id.richTextEditor)
  public RichTextEditor richTextEditor;
  @BindView(R.id.editText)
  public EditText editText;
  @BindView(R.id.tv_right)
  public YanweiTextView tvRight;

  /**
   * Screen bounds from ImageUtils, used to cap the size of each picked image when it is decoded in
   * processSelectedImages.
   */
  public int maxWidth;
  public int maxHeight;

  /**
   * Draft row loaded by loadDraft. onDestroy deletes it before inserting the new row, so a save
   * replaces the loaded draft instead of adding one beside it; it stays null when no row was
   * stored.
   */
  public Article currentArticle;

  public DaoSession daoSession;

  @Override
  public void initView() {
    setPageTitle("写创作");
    tvRight.setText("发布");
    llAddPic.setOnClickListener(this);
    tvRight.setOnClickListener(this);
    // handler and daoSession must be set before loadDraft runs, since it reads from one and posts
    // to the other.
    handler = new MyHandler();
    daoSession = TaipingApplication.getInstance().getDaoSession();
    maxWidth = ImageUtils.getScreenWidth(this);
    maxHeight = ImageUtils.getScreenHeight(this);
    loadDraft();
  }

  /**
   * Only the first row from loadAll is restored; an empty or null result leaves the editor as laid
   * out and currentArticle null.
   */
  public final void loadDraft() {
    List<Article> currentResult = daoSession.loadAll(Article.class);
    if (currentResult != null && currentResult.size() > 0) {
      currentArticle = currentResult.get(0);
      if (currentArticle != null) {
        List<RichTextEditor.EditData> editList = GsonUtils.fromJsonList(currentArticle.getJson(), RichTextEditor.EditData.class);
        for (RichTextEditor.EditData data : editList) {
          Message msg = new Message();
          // A block counts as text only when inputStr is non-empty; otherwise its imagePath is
          // posted as an image. For example, blocks [text "Hi", image "/a.jpg"] post what=1 "Hi",
          // then what=0 "/a.jpg".
          if (!TextUtils.isEmpty(data.inputStr)) {
            msg.what = 1;
            msg.obj = data.inputStr;
            handler.sendMessage(msg);
          } else {
            msg.what = 0;
            msg.obj = data.imagePath;
            handler.sendMessage(msg);
          }
        }
        // After the restored blocks, an empty text block is appended, so an editable line follows
        // the last block even when that block is an image.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = "";
        handler.sendMessage(msg);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a picker result (request code 1, set by forResult in openImagePicker) with RESULT_OK is
    // handled; a cancelled pick changes nothing.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1) {
        //异步方式插入图片
        processSelectedImages(data);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 235) {
      // Code 235 matches addRequestCode in onClick. An empty result array leaves granted false,
      // and any denied entry clears it, so the picker opens only when every requested permission
      // was granted.
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          granted = false;
        }
      }
      if (granted) {
        openImagePicker();
      }
    }
  }

  @Override
  @BeidouInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.ll_add_pic) {
      // The picker needs storage read, camera and storage write. If any one is missing, all three
      // are requested together and the picker waits for onRequestPermissionsResult.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
          != PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        kr.co.namee.permissiongen.PermissionGen permissionRequest = kr.co.namee.permissiongen.PermissionGen.with(this);
        permissionRequest.addRequestCode(235);
        permissionRequest.permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.request();
      } else {
        openImagePicker();
      }
    }
    // Runs for every click routed to this listener, whichever view it came from.
    BeidouAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs on every destroy, even with an empty editor. The blocks are serialised to JSON before
    // the old row is deleted, and the title is taken from editText.
    String json = GsonUtils.toJson(richTextEditor.buildEditData());
    if (currentArticle != null) {
      daoSession.delete(currentArticle);
    }
    Article article = new Article();
    article.setJson(json);
    article.setTitle("" + editText.getText().toString());
    daoSession.insert(article);
  }

  /**
   * 打开图片选择器
   */
  public final void openImagePicker() {
    // JPEG, PNG and GIF are offered, at most three images, with in-picker camera capture. The
    // selection returns to onActivityResult under request code 1.
    SelectionCreator builder = Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF));
    builder.countable(true);//是否可以预览大图
    builder.maxSelectable(3);//最大选择数量
    builder.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.x460));//图片的大小，影响显示效果
    builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//显示在第几个表格
    builder.thumbnailScale(0.85f);//缩略图的比例
    builder.theme(R.style.Matisse_Zhihu);//显示样式
    builder.imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine());//图片加载器

    //注意：拍照必须这么写
    builder.capture(true);
    builder.captureStrategy(new CaptureStrategy(true, "com.pribenix.taipinghuihui.fileprovider"));//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置

    builder.forResult(1);//请求码

  }

  /**
   * 从相册选择图片后异步方式插入图片
   */
  public final void processSelectedImages(Intent data) {
    // The subscribe body runs on the IO scheduler and emits one resaved file path per picked Uri.
    // measure(0, 0) gives the editor a measured width, which onNext passes to insertImage. Any
    // exception stops the loop and reaches onError; images already emitted stay inserted.
    Observable.create(new ObservableOnSubscribe<String>() {

      @Override
      public void subscribe(ObservableEmitter<String> emitter) {
        try {
          richTextEditor.measure(0, 0);
          List<Uri> listUri = Matisse.obtainResult(data);
          for (Uri uri : listUri) {
            String path = ImageFileUtils.getFilePathFromUri(WriteArticleActivity.this, uri);
            // Decoded within the screen bounds from initView, then saved again so the editor
            // refers to the new path rather than the source file.
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, maxWidth, maxHeight);
            String newPath = ImageFileUtils.saveBitmap(bitmap);
            emitter.onNext(newPath);
          }
          emitter.onComplete();
        } catch (Exception e) {
          e.printStackTrace();
          emitter.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ToastErrorObserver<String>() {

          @Override
          public void onNext(String path) {
            // Delivered on the main thread by observeOn, one call per emitted path, in pick order.
            richTextEditor.insertImage(path, richTextEditor.getMeasuredWidth());
          }
        });
  }

  /**
   * Message codes: 0 carries an image path and 1 carries a text string. Each is added at
   * getLastIndex, i.e. after the blocks already present; any other code is ignored.
   */
  public class MyHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          //更新UI
          String imagePath = (String) msg.obj;
          richTextEditor.addImageViewAtIndex(richTextEditor.getLastIndex(), imagePath);
          break;
        case 1:
          String inputStr = (String) msg.obj;
          richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), inputStr);
          break;
      }
    }
  }

}
