// Stand-in for Matisse's SelectionCreator (library not served): collects the selection settings and starts the system
// picker for the chosen media types (with a camera choice when capture is on); the grid look settings are kept only.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {
    static int sMaxSelectable = 1;
    static Uri sCaptureUri;

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1;
    private int gridExpectedSize;
    private int orientation = -1;
    private float thumbnailScale = 0.5f;
    private int themeId;
    private ImageEngine imageEngine;
    private boolean capture;
    private CaptureStrategy captureStrategy;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public void forResult(int requestCode) {
        // Unlike Matisse's own grid, the system picker does not stop the user at maxSelectable;
        // Matisse.obtainResult trims the result to this value instead, with 0 or less counting as
        // 1.
        sMaxSelectable = Math.max(1, maxSelectable);
        sCaptureUri = null;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        pick.setType(types.length == 1 ? types[0] : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent intent = pick;
        // Real Matisse shows capture as a camera cell in its grid; here the camera is only an
        // extra choice in the system chooser, offered when a strategy is given and its
        // FileProvider authority covers the Pictures folder.
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photo = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            try {
                if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                    sCaptureUri = FileProvider.getUriForFile(activity, captureStrategy.authority, photo);
                }
            } catch (IllegalArgumentException e) {
                // No FileProvider covers this folder: offer the picker alone.
                sCaptureUri = null;
            }
            if (sCaptureUri != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, sCaptureUri);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
