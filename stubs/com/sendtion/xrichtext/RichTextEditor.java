// Stand-in for xrichtext's RichTextEditor (library not served): a scrolling column of text fields and images. Inserting
// an image splits the focused text field at the cursor; each image has a delete mark; buildEditData returns the blocks
// in order, as text or image path.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs reach only ScrollView, so xrichtext's own XML attributes, such as the hint, text
        // size and color, and image height, have no effect here, unlike the library, which reads
        // them.
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText("");
        allLayout.addView(lastFocusEdit);
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    private EditText createEditText(CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setText(text);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        return editText;
    }

    public void addEditTextAtIndex(int index, CharSequence editStr) {
        EditText editText = createEditText(editStr);
        allLayout.addView(editText, Math.min(index, allLayout.getChildCount()));
        lastFocusEdit = editText;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        addImage(index, imagePath, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
    }

    private void addImage(int index, String imagePath, int width) {
        final FrameLayout container = new FrameLayout(getContext());
        container.setTag(imagePath);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = decode(imagePath, width);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x88000000);
        delete.setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        container.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        delete.setOnClickListener(v -> removeImage(container));
        allLayout.addView(container, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Inserts an image at the cursor of the focused text field, splitting its text around the image. */
    public void insertImage(String imagePath, int width) {
        if (lastFocusEdit == null || allLayout.indexOfChild(lastFocusEdit) < 0) {
            addImage(getLastIndex(), imagePath, width);
            addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        String text = lastFocusEdit.getText().toString();
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        int index = allLayout.indexOfChild(lastFocusEdit);
        if (before.isEmpty() && index > 0) {
            addImage(index, imagePath, width);
            lastFocusEdit.requestFocus();
            return;
        }
        lastFocusEdit.setText(before);
        addEditTextAtIndex(index + 1, after);
        addImage(index + 1, imagePath, width);
        lastFocusEdit.requestFocus();
        lastFocusEdit.setSelection(0);
    }

    private void removeImage(View container) {
        int index = allLayout.indexOfChild(container);
        allLayout.removeView(container);
        View previous = allLayout.getChildAt(index - 1);
        View next = allLayout.getChildAt(index);
        if (previous instanceof EditText && next instanceof EditText) {
            EditText prevEdit = (EditText) previous;
            String prevText = prevEdit.getText().toString();
            prevEdit.setText(prevText + ((EditText) next).getText());
            allLayout.removeView(next);
            prevEdit.requestFocus();
            prevEdit.setSelection(prevText.length());
            lastFocusEdit = prevEdit;
        }
    }

    private static Bitmap decode(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (reqWidth > 0 && options.outWidth / (options.inSampleSize * 2) >= reqWidth) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                data.inputStr = text;
            } else {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }
}
