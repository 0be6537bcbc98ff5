/*
 * Manages the editable picture strip for writing a comment: TYPE_IMAGE cells show a picked picture
 * with a delete icon, and one TYPE_ADD cell opens the picker, with at most 5 pictures kept.
 * Tapping add stores the bean's upper position in clickPosition. On Android M and above it then
 * requests camera and storage permission, and onSuccess opens the picker; below M it opens the
 * picker at once. The hosting activity must forward its permission callback to
 * dispatchPermissionResult and its activity result to handleImagePickResult, which inserts the
 * picked pictures before the add cell.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentImageBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.ui.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class CommentImageAdapter extends BaseMultiItemQuickAdapter<CommentImageBean> implements PermissionDispose.OnPermissionListener {

    /**
     * Host activity that launches the picker and receives its result.
     */
    public Activity activity;
    /**
     * Set by the click handlers and read later by the permission and result callbacks; it is
     * stamped into each bean created in handleImagePickResult.
     */
    public int clickPosition; //点击的item position
    /**
     * Recreated on every convert, so dispatchPermissionResult uses the instance from the latest
     * bind; it is null until the first bind.
     */
    public PermissionDispose permissionDispose;

    public CommentImageAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public void addItemTypes() {
        // The 5-image limit below relies on at most one add button, kept last after the picked
        // images.
        addItemType(CommentImageBean.TYPE_IMAGE, R.layout.item_comment_img_show);
        addItemType(CommentImageBean.TYPE_ADD, R.layout.item_comment_img_add);
    }

    /**
     * Counts only picked pictures, never the add cell; for example, data [image, image, add] gives
     * 2.
     */
    public final int countSelectedImages() {
        int count = 0;
        //计算油多少有效图片数
        for (Object commentImageBean : getData()) {
            if (commentImageBean instanceof CommentImageBean) {
                if (((CommentImageBean) commentImageBean).getItemType() == CommentImageBean.TYPE_IMAGE) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 配置图片选择器的属性
     */
    public final void configImagePicker() {
        // Settings go to the picker singleton, so they hold for every later picker launch until
        // changed; convert reapplies them on each bind.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                   //显示拍照按钮
        imagePicker.setCrop(true);                     //是否裁剪
        imagePicker.setSaveRectangle(true);                    //是否按矩形区域保存
        // The adapter's own 5-picture cap is enforced separately by the trimming in
        // handleImagePickResult.
        imagePicker.setSelectLimit(5);                       //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                   //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                     //保存文件的高度。单位像素
    }

    @Override
    public void convert(final BaseViewHolder holder, final CommentImageBean bean) {
        permissionDispose = PermissionDispose.create(activity, this);
        configImagePicker();
        if (!TextUtils.isEmpty(bean.getPath())) {
            GlideHelper.loadImage(activity, bean.getPath(), holder.getView(R.id.mIvShow));
        }

        if (bean.getItemType() == CommentImageBean.TYPE_IMAGE) {
           //展示图片
            bindDeleteButton(holder, bean);
        } else {
            //添加
            bindAddButton(holder, bean);
        }
    }

    /**
     * 展示图片并绑定点击删除事件
     */
    public final void bindDeleteButton(final BaseViewHolder holder, final CommentImageBean bean) {
        YanweiTextView inconDelete = holder.getView(R.id.mIconDelete);
        inconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 entries and no add cell (5 pictures), an add cell is appended before the
                // tapped picture is removed, leaving 4 pictures and the add cell; with 5 entries
                // ending in an add cell, nothing is appended.
                clickPosition = bean.getUpperPosition();
                if (getData().size() == 5) {
                    int bottom = getData().size() - 1;
                    if (getData().get(bottom).getItemType() != CommentImageBean.TYPE_ADD) {
                        CommentImageBean commentImageBean = new CommentImageBean(CommentImageBean.TYPE_ADD, clickPosition);
                        getData().add(commentImageBean);
                    }
                }
                // The holder's adapter position is read at click time because earlier removals
                // shift positions; the full refresh also updates the counter on the add cell.
                getData().remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 添加图片
     */
    public final void bindAddButton(final BaseViewHolder holder, final CommentImageBean bean) {
        LinearLayout adapterAdd = holder.getView(R.id.mLlAdd);
        // The counter is hidden when nothing is picked; with 3 pictures it reads "(3/5)".
        holder.getView(R.id.mTvImgNumber).setVisibility(countSelectedImages() > 0 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.mTvImgNumber, "(" + countSelectedImages() + "/5)");
        adapterAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition = bean.getUpperPosition();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Request code 18 is passed to the permission helper, which calls onSuccess on
                    // a grant.
                    permissionDispose.requestPermission(18, "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    openImagePicker(clickPosition);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void openImagePicker(int pos) {
        // The tapped position is saved under "adapter_position" before the picker starts with
        // request code 19, the code handleImagePickResult checks.
        SharedPreferenceUtil.getInstance().putIntApply("adapter_position", pos);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 19);
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> map) {
        // Any successful request reopens the picker with the stored clickPosition; requestCode is
        // not checked.
        openImagePicker(clickPosition);
    }

    @Override
    public void onFinal(int requestCode, Map<String, Integer> map) {

    }

    public void dispatchPermissionResult(int requestCode, @NonNull String[] permission,
                                         @NonNull int[] grantResults) {
        // permissionDispose is set only in convert, so this needs at least one bound row.
        permissionDispose.onRequestPermissionsResult(requestCode, permission, grantResults);
    }

    public void handleImagePickResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes or no Intent are ignored; picked items are read from
        // the "extra_result_items" extra.
        if (data != null && requestCode == 19) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // With n pictures plus the add cell the size is n + 1, so 6 - size gives 5 - n free
            // slots; for example, 2 pictures leave 3 slots, and picking 4 keeps the first 3.
            int size = 6 - getData().size();//:1为新加按钮. 最多加5张
            int backArraySize = images.size() < size ? images.size() : size;
            for (int i = 0; i < backArraySize; i++) {
                CommentImageBean bean = new CommentImageBean(CommentImageBean.TYPE_IMAGE, clickPosition);
                bean.setPath(images.get(i).path);
                // Inserting at size - 1 puts each picture just before the last entry, so the add
                // cell stays last.
                getData().add(getData().size() - 1, bean);
            }
            // Six entries means 5 pictures plus the add cell, so the add cell at index 5 is
            // dropped; the delete handler puts it back.
            if (getData().size() == 6) {//上传的图片不能超过5张
                getData().remove(5);
            }
            notifyDataSetChanged();
        }

    }

}
