// Stand-in for Matisse (library not served): starts a selection from an activity and reads the chosen Uris back from the
// result Intent (or the photo just taken, when the camera was used).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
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
        if (uris.isEmpty() && SelectionCreator.sCaptureUri != null) {
            uris.add(SelectionCreator.sCaptureUri);
        }
        SelectionCreator.sCaptureUri = null;
        while (uris.size() > SelectionCreator.sMaxSelectable) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }
}
