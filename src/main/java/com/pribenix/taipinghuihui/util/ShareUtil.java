/*
 * Saving pictures to the album and sharing pictures, links and mini-program pages to WeChat all go
 * through one shared instance, which keeps no state. Pictures given by address are loaded with
 * Glide and then passed to the same album insert that is used for bitmaps. Every share method
 * builds an Umeng media object (a picture, a web page or a mini-program page) and hands it to one
 * private share step, which picks the platform and returns without doing anything when there is no
 * activity. The card sheet is opened separately, by creating a dialog fragment from its class
 * name.
 */
package com.pribenix.taipinghuihui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Saving pictures to the album and sharing pictures, links and mini-program pages to WeChat
 * friends or moments (through the Umeng share action).
 */
public class ShareUtil {

    /**
     * Created eagerly; since the class holds no fields, every caller can use this one object.
     */
    private static final ShareUtil INSTANCE = new ShareUtil();

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Inserts the picture into the album and says whether that worked.
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // A missing context or bitmap returns silently, so no toast is shown either.
        if (context == null || bitmap == null) {
            return;
        }
        // insertImage returns null when the insert fails, and that null picks the failure toast
        // below; the current time in the title keeps repeated saves apart.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "taiping_" + System.currentTimeMillis(), "");
        ToastShow.show(uri != null ? "已保存到相册" : "保存失败");
    }

    /**
     * Loads the picture at the address, then saves it to the album.
     */
    public void saveImageFromUrl(Context context, String url) {
        // An empty or null address returns before Glide is called, again with no toast.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Glide delivers the bitmap later, on the main thread, so the album insert runs there
        // rather than on the calling thread; a CustomTarget built with no size asks for the
        // picture at its original size.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveBitmapToGallery(context, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download shows the same failure text that a failed album insert shows.
                ToastShow.show("保存失败");
            }

            // Nothing keeps the bitmap after onResourceReady, so there is nothing to release when
            // Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void saveImageToGallery(Context context, String url) {
        saveImageFromUrl(context, url);
    }

    /**
     * Counts a share of the given page in the statistics.
     */
    public void onShareEvent(String path) {
        // Uses the application context, so a share can be counted from anywhere; the page path is
        // the event's value under the "share" key.
        MobclickAgent.onEvent(TaipingApplication.getAppContext(), "share", path);
    }

    /**
     * Accepts any Umeng media kind, so images, web pages and mini-program pages all share the same
     * null check and platform handling.
     */
    private void share(Activity activity, SHARE_MEDIA platform, com.umeng.socialize.media.BaseMediaObject media) {
        if (activity == null) {
            return;
        }
        new ShareAction(activity).setPlatform(platform).withMedia(media).share();
    }

    private UMWeb web(Activity activity, String imagePath, String title, String description, String link) {
        // A thumbnail is attached only when a path is given; otherwise the link is shared with a
        // null thumb.
        UMImage thumb = TextUtils.isEmpty(imagePath) ? null : new UMImage(activity, imagePath);
        return new UMWeb(link, title, description, thumb);
    }

    public void shareImageToFriends(Activity activity, String imagePath) {
        share(activity, SHARE_MEDIA.WEIXIN, new UMImage(activity, imagePath));
    }

    public void shareImageToFriend(Activity activity, String imagePath) {
        shareImageToFriends(activity, imagePath);
    }

    public void shareImageToCircle(Activity activity, String imagePath) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, new UMImage(activity, imagePath));
    }

    public void shareWebLink(Activity activity, String imagePath, String title, String description, String link) {
        share(activity, SHARE_MEDIA.WEIXIN, web(activity, imagePath, title, description, link));
    }

    public void shareLinkToFriend(Activity activity, String imagePath, String title, String description, String link) {
        shareWebLink(activity, imagePath, title, description, link);
    }

    public void shareWebPageToCircle(Activity activity, String imagePath, String title, String description, String link) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, web(activity, imagePath, title, description, link));
    }

    public void shareLinkToCircle(Activity activity, String imagePath, String title, String description, String link) {
        shareWebPageToCircle(activity, imagePath, title, description, link);
    }

    /**
     * A mini-program page to a friend; webPageUrl is what older WeChat versions open instead.
     */
    public void shareMiniProgramLink(Activity activity, String path, String imagePath, String title,
                                     String userName, String webPageUrl) {
        // The constructor argument is the fallback web page address, while path and userName
        // select the page inside the mini program and the mini program itself.
        UMMin min = new UMMin(webPageUrl);
        min.setPath(path);
        min.setUserName(userName);
        min.setTitle(title);
        if (!TextUtils.isEmpty(imagePath)) {
            min.setThumb(new UMImage(activity, imagePath));
        }
        share(activity, SHARE_MEDIA.WEIXIN, min);
    }

    public void shareMiniToFriend(Activity activity, String thumbPath, String imagePath, String title,
                                  String miniId, String webPath) {
        // Passes webPath as both the in-app page path and the fallback address, and miniId as the
        // user name; the picture falls back to thumbPath only when imagePath is empty (imagePath
        // "" and thumbPath "a.png" give "a.png").
        shareMiniProgramLink(activity, webPath, TextUtils.isEmpty(imagePath) ? thumbPath : imagePath, title, miniId, webPath);
    }

    /**
     * Opens the business-card share sheet (apshare.DialogShareCardFragment) over the screen; it is
     * made through the fragment factory, as the framework makes fragments it restores.
     */
    public void requestShareCard(Activity activity) {
        // Any other kind of activity, or null, shows nothing.
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // The class is named by a string, so renaming or moving that fragment breaks this only
            // at run time, when instantiate cannot find the class.
            DialogFragment dialog = (DialogFragment) fm.getFragmentFactory().instantiate(activity.getClassLoader(),
                    "com.pribenix.taipinghuihui.apshare.DialogShareCardFragment");
            dialog.show(fm, "BaseDialogFragment");
        }
    }

    /**
     * Only an activity context can host the dialog, so an application or service context is
     * ignored.
     */
    public void shareDefaultCard(Context context) {
        if (context instanceof Activity) {
            requestShareCard((Activity) context);
        }
    }
}
