// Stand-in for TakePhoto's TakePhotoImpl (library not served): picks photos through the system picker, copies them to
// the cache, crops to the requested aspect ratio (centre crop, written to the caller's output Uri) and compresses them
// to the configured size, then reports the files to the TakeResultListener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the system picker with a request code per mode, then filters onActivityResult by those
 * codes and trims the returned Uris to the allowed count. Each Uri is then copied to the cache on
 * a background thread, optionally centre-cropped and compressed to the configured limits. Results
 * reach the listener on the main thread, and the fields that steer this work are saved and
 * restored through a Bundle.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK_CROP = 1002;
    private static final int RC_PICK = 1003;
    private static final int RC_PICK_MULTIPLE = 1008;

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri outPutUri;
    private CropOptions cropOptions;
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // Multiple choice goes through the system picker and is trimmed to the limit afterwards,
        // whereas the library opens its own multi-select gallery.
        startPicker(limit > 1, RC_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGallery() {
        startPicker(false, RC_PICK);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startPicker(false, RC_PICK_CROP);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, whereas the library shows a progress dialog while it
        // compresses.
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
            limit = savedInstanceState.getInt("limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putInt("limit", limit);
    }

    private void startPicker(boolean multiple, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new ArrayList<>()), "没有找到相册");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_PICK_CROP && requestCode != RC_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = requestCode == RC_PICK_MULTIPLE ? Math.max(limit, 1) : 1;
        while (uris.size() > max) {
            uris.remove(uris.size() - 1);
        }
        if (uris.isEmpty()) {
            listener.takeFail(TResult.of(new ArrayList<>()), "没有获取到图片");
            return;
        }
        new Thread(() -> {
            final ArrayList<TImage> images = new ArrayList<>();
            try {
                for (Uri uri : uris) {
                    File file = toFile(uri);
                    if (requestCode == RC_PICK_CROP) {
                        file = crop(file);
                    }
                    TImage image = new TImage(file.getAbsolutePath());
                    compress(image);
                    images.add(image);
                }
                mainHandler.post(() -> listener.takeSuccess(TResult.of(images)));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> listener.takeFail(TResult.of(images), String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private File workDir() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }

    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(workDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    // Decodes from a stream of its own: decodeFile's own close of the file fails under Robolectric on Java 17.
    private static Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        return bitmap;
    }

    /**
     * The crop is automatic, taken from the centre of the decoded image at the requested ratio
     * with no user step, whereas the library opens a crop screen for the user.
     */
    private File crop(File source) throws IOException {
        Bitmap bitmap = decode(source, 2048);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            float ratio = cropOptions.getAspectX() / (float) cropOptions.getAspectY();
            if (w / (float) h > ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        File target = outPutUri != null && "file".equals(outPutUri.getScheme())
                ? new File(outPutUri.getPath()) : new File(workDir(), "crop_" + System.nanoTime() + ".jpg");
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (outPutUri != null && !"file".equals(outPutUri.getScheme())) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(outPutUri)) {
                if (out != null) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
        return target;
    }

    private void compress(TImage image) throws IOException {
        File original = new File(image.getOriginalPath());
        if (compressConfig == null) {
            image.setCompressPath(image.getOriginalPath());
            return;
        }
        if (compressConfig.isEnableReserveRaw() && original.length() <= compressConfig.getMaxSize()) {
            image.setCompressPath(image.getOriginalPath());
            image.setCompressed(true);
            return;
        }
        Bitmap bitmap = decode(original, compressConfig.getMaxPixel());
        float scale = compressConfig.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        while (bytes.size() > compressConfig.getMaxSize() && Math.min(bitmap.getWidth(), bitmap.getHeight()) > 100) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5, true);
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(workDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        image.setCompressPath(target.getAbsolutePath());
        image.setCompressed(true);
    }
}
