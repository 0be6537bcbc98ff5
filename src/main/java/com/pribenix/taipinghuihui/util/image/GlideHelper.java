/*
 * Loads remote, byte-array and resource images into ImageViews through Glide, with one entry point
 * for each mix of width suffix, placeholder, error drawable, corner rounding and scale-type
 * handling. The sized loaders first rewrite the url with appendSizeSuffix, which cuts it after its
 * .jpg, .png or .jpeg extension and appends a width tag such as w240. They then build a GIF or a
 * Drawable request depending on whether the result contains ".gif". Many loaders set CENTER_INSIDE
 * before the request and attach a listener that switches to a filling scale type once the resource
 * is ready, so placeholders and error drawables stay centered while a loaded image fills the view.
 * A CircleImageView is never given a new scale type, the class keeps no state, and the short
 * methods at the end only forward to the loaders above them.
 */
package com.pribenix.taipinghuihui.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.transition.Transition;

import com.pribenix.taipinghuihui.R;
import de.hdodenhof.circleimageview.CircleImageView;

import app.image.transform.RoundedCornerTransform;
import app.util.LogUtils2;
import app.util.UrlUtils;
import app.image.glide.ImageLoadListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Holds no fields: every method is static and works only on its arguments, so calls share nothing
 * except Glide's own tracking of which request belongs to which view.
 */
public final class GlideHelper {

    /**
     * Has the same effect as setFitXyUnlessCircle. The request listeners below call this form once
     * a resource is ready, so the image fills the view only after it has loaded.
     */
    public static void fitXyUnlessCircle(ImageView imageView) {
        setFitXyUnlessCircle(imageView);
    }
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder) {
        try {
            // Only an error drawable is set, so placeHolder appears after a failed load but not
            // while loading. The view's scale type is left as the caller set it, and centerCrop
            // crops the decoded bitmap to the view's aspect ratio.
            Glide.with(context).load(url).centerCrop().error(placeHolder).into(imageView);
        } catch (Exception e) {
            // Exceptions thrown while building or starting the request land here and are printed
            // and dropped; Glide.with on a destroyed Activity is one such case. Failures during
            // the download itself arrive later through Glide's callbacks, not through this catch.
            e.printStackTrace();
        }
    }

    public static void setFitXyUnlessCircle(ImageView imageView) {
        // CircleImageView throws on any scale type other than CENTER_CROP, so circle views are
        // skipped and keep their own scaling.
        if (!(imageView instanceof CircleImageView)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public static void loadThumbnail240(Context context, String url, ImageView imageView) {
        // CENTER_INSIDE is set before the request so a placeholder or error drawable is shown
        // whole and centered, never enlarged. The listener below switches to FIT_XY only when the
        // image has loaded.
        setCenterInsideUnlessCircle(imageView);
        try {
            // A null or empty url skips the suffix. A null url then throws at url.contains inside
            // the try, so the catch prints it and no request is started.
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w240");
            // The GIF test runs on the rewritten url. appendSizeSuffix leaves a url without .jpg,
            // .png or .jpeg untouched, so a plain .gif link keeps its extension and takes this
            // branch.
            if (url.contains(".gif")) {
                // The GIF request sets only an error drawable: no placeholder and no centerCrop,
                // unlike the Drawable branch below.
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable. Because
                        // only success switches the scale type, that drawable stays CENTER_INSIDE.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false after the scale-type switch lets Glide still put the
                        // resource into the view itself; returning true would tell Glide the
                        // listener had handled it, and the image would not be set.
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                // default_image shows while loading. centerCrop crops the bitmap to the aspect
                // ratio of the view's measured size, so the FIT_XY set on success stretches an
                // already matching bitmap without visibly distorting it.
                requestBuilder.placeholder(R.mipmap.default_image).centerCrop().into(imageView);
            }
        } catch (Exception e) {
            // Any exception, including the one a null url causes above, is printed and the view is
            // left showing whatever it had.
            e.printStackTrace();
        }
    }

    /**
     * 按240缩略图大小加载圆角图片
     */
    public static void loadRoundedThumbnail240(Context context, String url, ImageView imageView) {
        // Uses the same w240 suffix and GIF test as loadThumbnail240. Only the non-GIF request
        // gets corner rounding, so a GIF url loads with square corners.
        setCenterInsideUnlessCircle(imageView);
        try {
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w240");
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                // The rounded-corner transform, built with the value 5, is merged into the builder
                // through apply after centerCrop and the placeholder have been set.
                requestBuilder.placeholder(R.mipmap.default_image).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadThumbnail360(Context context, String url, ImageView imageView) {
        // Same flow as loadThumbnail240, with the w360 suffix instead.
        setCenterInsideUnlessCircle(imageView);
        // Unlike loadThumbnail240, the catch below is empty, so an exception, such as the one a
        // null url causes at url.contains, is dropped without a log.
        try {
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w360");
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                // centerCrop and placeholder are set in the opposite order from loadThumbnail240.
                // They are independent builder options, so the request is the same.
                requestBuilder.centerCrop().placeholder(R.mipmap.default_image).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 缩放到指定的宽高加载图片
     */
    public static void loadResized(Context context, String url, ImageView imageView, int width, int height) {
        // No size suffix is added and there is no GIF branch: the url is loaded exactly as given,
        // and the same CENTER_INSIDE then FIT_XY switch applies.
        setCenterInsideUnlessCircle(imageView);
        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    fitXyUnlessCircle(imageView);
                    return false;
                }
            });
            // override replaces the view's measured size as the decode target. For example, a
            // 1000x500 source with override(200, 200) is scaled by the larger ratio, 0.4, to
            // 400x200, and centerCrop keeps its middle 200x200.
            requestBuilder.centerCrop().placeholder(R.mipmap.default_image).override(width, height).into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * 按558缩略图大小加载图片
     */
    public static void loadThumbnail558(Context context, String url, ImageView imageView) {
        // Same flow as loadThumbnail360, with the w558 suffix and the same silent catch.
        setCenterInsideUnlessCircle(imageView);
        try {
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w558");
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.centerCrop().placeholder(R.mipmap.default_image).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 按750缩略图大小加载图片
     */
    public static void loadThumbnail750(Context context, String url, ImageView imageView) {
        // Same flow as loadThumbnail360, with the w750 suffix and the same silent catch.
        setCenterInsideUnlessCircle(imageView);
        try {
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w750");
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.centerCrop().placeholder(R.mipmap.default_image).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static void loadWithTransformation(Context context, String url, ImageView imageView) {
        setCenterInsideUnlessCircle(imageView);
        try {
            // dontAnimate drops the crossfade. The transform here is
            // app.image.glide.RoundedCornerTransform, built from the context; it is a different
            // class from the imported RoundedCornerTransform used elsewhere.
            // DiskCacheStrategy.RESOURCE writes only the transformed result to disk, not the
            // downloaded source.
            Glide.with(context).load(url).dontAnimate().placeholder(R.mipmap.default_image).transform(new app.image.glide.RoundedCornerTransform(context)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadFull1080(Context context, String url, ImageView imageView) {
        try {
            // The suffix is applied before the scale type is set; neither step reads the other's
            // result, so the order does not matter here.
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w1080");
            setCenterInsideUnlessCircle(imageView);
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                // The non-GIF placeholder here is default_image_round rather than default_image,
                // while the GIF branch still falls back to default_image on error.
                requestBuilder.centerCrop().placeholder(R.mipmap.default_image_round).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 按1080大小加载 圆角加载图片
     */
    public static void loadFull1080Rounded(Context context, String url, ImageView imageView) {
        try {
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w1080");
            setCenterInsideUnlessCircle(imageView);
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                // Unlike loadRoundedThumbnail240, the GIF request here also gets the
                // rounded-corner transform built with 5, so both branches come out rounded.
                requestBuilder.error(R.mipmap.default_image).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                // The placeholder default_image_round is set directly and does not pass through
                // the rounded-corner transform; only the loaded image does.
                requestBuilder.centerCrop().placeholder(R.mipmap.default_image_round).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static void loadThumbnailFitEnd(Context context, String url, ImageView imageView) {
        // Uses the w240 suffix and GIF handling of loadThumbnail240. On success, though, the
        // non-GIF branch switches to FIT_END instead of FIT_XY.
        setCenterInsideUnlessCircle(imageView);
        try {
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w240");
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // FIT_END scales the image to fit inside the view without changing its
                        // aspect ratio and aligns it to the bottom right. CircleImageView is
                        // skipped here as well, for the same reason as in setFitXyUnlessCircle.
                        if (!(imageView instanceof CircleImageView)) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_END);
                        }
                        return false;
                    }
                });
                requestBuilder.placeholder(R.mipmap.default_image).centerCrop().into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadIntoTarget(Context context, String url, ImageView target, int resourceId) {
        try {
            // A SimpleTarget built without a size asks Glide for the original dimensions, so the
            // decode is not fitted to the view. The same resourceId serves as both placeholder and
            // error drawable, and the view's scale type is not touched.
            Glide.with(context).load(url).placeholder(resourceId).error(resourceId).centerCrop().into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // With a SimpleTarget Glide does not write into any view, so each of these
                    // callbacks copies its drawable into the ImageView by hand.
                    target.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    // placeholder is the drawable for resourceId; without this override the view
                    // would keep its previous image while loading.
                    target.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // errorDrawable is resourceId again, so a failed load looks the same as a
                    // pending one.
                    target.setImageDrawable(errorDrawable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadWithFallback(Context context, String url, ImageView imageView) {
        // A null url returns before any request, leaving the view's image and scale type exactly
        // as they were.
        if (url == null) {
            return;
        }
        try {
            // dontAnimate swaps the ic_image_fallback placeholder for the image without a
            // crossfade, and no listener changes the scale type.
            Glide.with(context).load(url).dontAnimate().centerCrop().placeholder(R.drawable.ic_image_fallback).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadWithFallbackPlain(Context context, String url, ImageView imageView) {
        try {
            // Without a null check a null url reaches Glide, which treats it as a failed load and
            // shows the placeholder, because no error or fallback drawable is set.
            Glide.with(context).load(url).centerCrop().placeholder(R.drawable.ic_image_fallback).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果加载的url为空 不加载图片
     */
    public static void loadIfNotNull(Context context, String url, ImageView imageView) {
        if (url == null) {
            return;
        }
        // The scale type changes only after the null check, so a null url leaves both image and
        // scale type untouched.
        setCenterInsideUnlessCircle(imageView);
        try {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            fitXyUnlessCircle(imageView);
                            return false;
                        }
                    })
                    .centerCrop()
                    .placeholder(R.mipmap.default_image).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void loadIfNotNullWithPlaceholder(Context context, String url, ImageView imageView) {
        if (url == null) {
            return;
        }
        // Builds the same request as loadIfNotNull: the listener, centerCrop and placeholder are
        // independent options, so their order on the builder changes nothing.
        setCenterInsideUnlessCircle(imageView);
        try {
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    fitXyUnlessCircle(imageView);
                    return false;
                }
            }).centerCrop().placeholder(R.mipmap.default_image).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadNullSafe(Context context, String url, ImageView imageView) {
        if (url == null) {
            return;
        }
        setCenterInsideUnlessCircle(imageView);
        // Same request as loadIfNotNull, but it is not wrapped in a try, so an exception while
        // starting the request, for example from Glide.with on a destroyed Activity, reaches the
        // caller.
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(R.mipmap.default_image).into(imageView);
    }

    public static void loadWithErrorPlaceholder(Context context, String url, ImageView imageView) {
        setCenterInsideUnlessCircle(imageView);
        // With no null check, a null url reaches Glide as a failed load and shows the error
        // drawable default_image. The listener does not switch the scale type on failure, so that
        // drawable stays CENTER_INSIDE. There is no try either.
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
    }

    public static void loadWithNullPlaceholder(Context context, String url, ImageView imageView) {
        // The scale type is set before the null check, so a null url shows default_image centered
        // inside the view rather than stretched.
        setCenterInsideUnlessCircle(imageView);
        if (url == null) {
            imageView.setImageResource(R.mipmap.default_image);
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            fitXyUnlessCircle(imageView);
                            return false;
                        }
                    })
                    .centerCrop()
                    .placeholder(R.mipmap.default_image)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logAndLoadListImage(Context context, String url, ImageView imageView) {
        // The url is logged before the null check, so a null url is logged too.
        LogUtils2.logDebug("列表图片地址：" + url);
        if (url == null) {
            // A null url shows default_image without resetting the scale type first, so the
            // drawable keeps the view's current scale type, for example FIT_XY left by an earlier
            // load into the same view.
            imageView.setImageResource(R.mipmap.default_image);
            return;
        }
        setCenterInsideUnlessCircle(imageView);
        try {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            fitXyUnlessCircle(imageView);
                            return false;
                        }
                    })
                    .centerCrop()
                    .placeholder(R.mipmap.default_image)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as logAndLoadListImage, except that the loaded image also gets the rounded-corner
     * transform built with 5.
     */
    public static void logAndLoadRoundedListImage(Context context, String url, ImageView imageView) {
        LogUtils2.logDebug("列表图片地址：" + url);
        if (url == null) {
            imageView.setImageResource(R.mipmap.default_image);
            return;
        }
        setCenterInsideUnlessCircle(imageView);
        try {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            fitXyUnlessCircle(imageView);
                            return false;
                        }
                    })
                    .centerCrop()
                    .placeholder(R.mipmap.default_image).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAndLoadListImageFallback(Context context, String url, ImageView imageView) {
        LogUtils2.logDebug("列表图片地址：" + url);
        if (url == null) {
            // A null url shows ic_image_placeholder, while a pending request shows default_image.
            // This method has no try, so exceptions from starting the request reach the caller.
            imageView.setImageResource(R.drawable.ic_image_placeholder);
            return;
        }
        setCenterInsideUnlessCircle(imageView);
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(R.mipmap.default_image).into(imageView);
    }


    public static void loadSimple(Context context, String url, ImageView imageView) {

        try {
            // Leaves the scale type alone and attaches no listener. A null url reaches Glide as a
            // failed load and shows default_image. Many of the forwarding methods at the end lead
            // here.
            Glide.with(context).load(url).centerCrop().placeholder(R.mipmap.default_image).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        try {
            // The request itself applies no circle transform: it center-crops, shows default_image
            // while loading, and dontAnimate sets the final drawable directly without a crossfade.
            // Any circular shape has to come from the view.
            Glide.with(context).load(url).centerCrop().placeholder(R.mipmap.default_image).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadIfActivityAlive(Context context, String url, ImageView imageView) {
        // When url is non-null, the context is cast to Activity, which throws ClassCastException
        // for any other Context. The isDestroyed check keeps Glide.with away from a destroyed
        // Activity, for which Glide throws; nothing in this method would catch that exception.
        if (url == null || ((Activity) context).isDestroyed()) {
            return;
        }
        setCenterInsideUnlessCircle(imageView);
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                })
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.default_image)
                .into(imageView);
    }


    public static void loadEncodedAsGif(Context context, String url, ImageView imageView) {
        // The url is passed through UrlUtils.withBaseUrl before loading. The GIF request then sets
        // no placeholder, error drawable, scale type or listener.
        url = UrlUtils.withBaseUrl(url);

        try {
            Glide.with(context).asGif().load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadEncodedWithLog(Context context, String url, ImageView imageView) {
        url = UrlUtils.withBaseUrl(url);
        // The url is logged after the rewrite, so the log shows exactly what Glide is asked to
        // load.
        LogUtils2.logDebug(url);
        try {
            Glide.with(context).load(url).dontAnimate().centerCrop().placeholder(R.drawable.ic_image_fallback).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadEncoded(Context context, String url, ImageView imageView) {
        url = UrlUtils.withBaseUrl(url);

        // Rewrites the url the same way as the other withBaseUrl loaders, then follows the
        // CENTER_INSIDE then FIT_XY pattern with default_image while loading.
        setCenterInsideUnlessCircle(imageView);
        try {
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    fitXyUnlessCircle(imageView);
                    return false;
                }
            }).centerCrop().placeholder(R.mipmap.default_image).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBytes(Context context, byte[] bytes, ImageView imageView) {
        try {
            // The byte array is handed to Glide as encoded image data. No scale type change and no
            // listener.
            Glide.with(context).load(bytes).centerCrop().placeholder(R.mipmap.default_image).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCenterInsideUnlessCircle(ImageView imageView) {
        // Called before many of the requests above. It pairs with the FIT_XY or FIT_END switch in
        // their listeners, which happens only on success.
        if (!(imageView instanceof CircleImageView)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    public static void loadResourceId(Context context, int resourceId, ImageView imageView) {
        try {
            // The boxed id goes to Glide's resource-id overload of load. No placeholder, scale
            // type or listener is set.
            Glide.with(context).load(Integer.valueOf(resourceId)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadSized(Context context, String url, ImageView imageView, int width, int height) {
        try {
            // Adds the w1080 suffix, then loadResized decodes at exactly width by height.
            // loadResized adds no suffix of its own, so the tag is added once; its own exceptions
            // are dropped inside it.
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w1080");
            loadResized(context, url, imageView, width, height);
        } catch (Exception e) {

        }
    }

    public static void loadFullSize(Context context, String url, ImageView imageView) {
        try {
            // Same request as loadFull1080, including default_image_round as the non-GIF
            // placeholder and the silent catch.
            if (!TextUtils.isEmpty(url))
                url = appendSizeSuffix(url, "w1080");
            setCenterInsideUnlessCircle(imageView);
            if (url.contains(".gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url);
                requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.error(R.mipmap.default_image).into(imageView);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fitXyUnlessCircle(imageView);
                        return false;
                    }
                });
                requestBuilder.centerCrop().placeholder(R.mipmap.default_image_round).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static String appendSizeSuffix(String url, String suffix) {
        // Returns url unchanged in three cases: it is null or empty, it already contains suffix
        // anywhere (so a second call adds nothing), or it has none of the three extensions.
        // Everything after the extension is dropped, query string included.
        if (TextUtils.isEmpty(url) || url.contains(suffix))
            return url;
        // The url is cut at the first literal occurrence of the extension. ".jpg" is tested before
        // ".jpeg", and "p.jpeg" does not contain ".jpg", so it reaches its own branch.
        if (url.contains(".jpg")) {
            // Worked example: "a/b.jpg?x=1" with "w240" becomes "a/b.jpg-w240". An older tag is
            // replaced, not stacked: "a/b.jpg-w240" with "w360" contains ".jpg", is cut there, and
            // becomes "a/b.jpg-w360".
            url = url.substring(0, url.indexOf(".jpg")) + ".jpg-" + suffix;
        } else if (url.contains(".png")) {
            url = url.substring(0, url.indexOf(".png")) + ".png-" + suffix;
        } else if (url.contains(".jpeg")) {
            url = url.substring(0, url.indexOf(".jpeg")) + ".jpeg-" + suffix;
        }
        return url;
    }

    public static void loadWithListener(Context context, String url, ImageView imageView, RequestListener listener) {
        // A null url returns before any request and the view is left untouched.
        if (url == null) {
            return;
        }
        try {
            // The raw listener gets Glide's callbacks before the target does. If its
            // onResourceReady returns true, Glide skips the SimpleTarget below and the image is
            // never set in the view.
            Glide.with(context)
                    .load(url)
                    .disallowHardwareConfig()
                    .placeholder(R.mipmap.default_image)
                    .centerCrop()
                    .listener(listener)
                    .into(new SimpleTarget<Drawable>() {
                        // Only onResourceReady is overridden, so neither the default_image
                        // placeholder nor a failure ever reaches the view. The target has no size,
                        // so the image is decoded at its original dimensions.
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            try {
                                // This callback runs later on the main thread, outside the outer
                                // try, so it needs its own try to catch a failure here.
                                imageView.setImageDrawable(resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBitmapWithListener(Context context, String url, final ImageLoadListener loadListener) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // On a memory-cache hit Glide can deliver the bitmap while the request is
                        // still starting, and then this callback is not called at all; callers
                        // cannot count on onLoadStart coming before onLoadSuccess.
                        loadListener.onLoadStart();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The listener gets a fixed message rather than the GlideException, which
                        // this target never receives.
                        loadListener.onLoadFailed("图片加载失败");
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is at its original size, since a SimpleTarget built without a
                        // size asks for the original dimensions.
                        loadListener.onLoadSuccess(resource);
                    }
                });
    }

    // The names the screens call the loaders by: each one loads as the loader it names.

    public static void loadImage(Context context, String url, ImageView imageView) {
        // loadSimple has no null check and keeps the view's scale type, so all of its forwarders
        // show default_image on a null url.
        loadSimple(context, url, imageView);
    }

    public static void loadTopicImage(Context context, String url, ImageView imageView) {
        loadSimple(context, url, imageView);
    }

    public static void loadTagImage(Context context, String url, ImageView imageView) {
        loadSimple(context, url, imageView);
    }

    public static void loadSimplePic(Context context, String url, ImageView imageView) {
        loadSimple(context, url, imageView);
    }

    public static void loadImageDirect(Context context, String url, ImageView imageView) {
        loadSimple(context, url, imageView);
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        loadSimple(context, url, imageView);
    }

    public static void loadGif(Context context, String url, ImageView imageView) {
        // Goes through loadSimple, whose request is a plain Drawable request with centerCrop and
        // default_image while loading.
        loadSimple(context, url, imageView);
    }

    public static void load240p(Context context, String url, ImageView imageView) {
        // The w240 forwarders inherit loadThumbnail240's GIF branch, its FIT_XY switch on success
        // and its logged catch.
        loadThumbnail240(context, url, imageView);
    }

    public static void loadImageW240(Context context, String url, ImageView imageView) {
        loadThumbnail240(context, url, imageView);
    }

    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        loadThumbnail240(context, url, imageView);
    }

    public static void loadTopicThumb(Context context, String url, ImageView imageView) {
        loadThumbnail240(context, url, imageView);
    }

    public static void load360p(Context context, String url, ImageView imageView) {
        // The w360 forwarders inherit loadThumbnail360's silent catch, so a null url produces
        // neither an image nor a log.
        loadThumbnail360(context, url, imageView);
    }

    public static void loadImageW360(Context context, String url, ImageView imageView) {
        loadThumbnail360(context, url, imageView);
    }

    public static void loadGoodsImage(Context context, String url, ImageView imageView) {
        loadThumbnail360(context, url, imageView);
    }

    public static void loadGridImage(Context context, String url, ImageView imageView) {
        loadThumbnail360(context, url, imageView);
    }

    public static void loadImageW558(Context context, String url, ImageView imageView) {
        // Inherits the w558 suffix and the silent catch of loadThumbnail558.
        loadThumbnail558(context, url, imageView);
    }

    public static void loadImageW750(Context context, String url, ImageView imageView) {
        // Inherits the w750 suffix and the silent catch of loadThumbnail750.
        loadThumbnail750(context, url, imageView);
    }

    public static void load1080p(Context context, String url, ImageView imageView) {
        // The 1080 forwarders show default_image_round while a non-GIF image loads.
        loadFull1080(context, url, imageView);
    }

    public static void loadImageW1080(Context context, String url, ImageView imageView) {
        loadFull1080(context, url, imageView);
    }

    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        loadFull1080(context, url, imageView);
    }

    public static void loadAdImage(Context context, String url, ImageView imageView) {
        loadFull1080(context, url, imageView);
    }

    public static void loadMallAvator(Context context, String url, ImageView imageView) {
        // Each of these goes through loadCircle, which center-crops without a crossfade and leaves
        // the view's scale type alone.
        loadCircle(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadPicWithAvator(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadHeadPic(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadRankHeadImage(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadCircleCropped(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadListPicWithDefault(Context context, String url, ImageView imageView) {
        // These go through logAndLoadListImage, so every call logs its url, and a null url shows
        // default_image without starting a request.
        logAndLoadListImage(context, url, imageView);
    }

    public static void loadPicture(Context context, String url, ImageView imageView) {
        logAndLoadListImage(context, url, imageView);
    }

    public static void loadCoverImage(Context context, String url, ImageView imageView) {
        logAndLoadListImage(context, url, imageView);
    }

    public static void loadListPicFitCenter(Context context, String url, ImageView imageView) {
        logAndLoadListImage(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        // This overload passes placeHolder on as loadWithPlaceholder's error drawable, so it
        // appears only after a failed load.
        loadWithPlaceholder(context, url, imageView, placeHolder);
    }

    public static void loadImageWithSize(Context context, String url, ImageView imageView, int width, int height) {
        // Both size forwarders add the w1080 suffix through loadSized before decoding at width by
        // height.
        loadSized(context, url, imageView, width, height);
    }

    public static void loadCrop1080(Context context, String url, ImageView imageView, int width, int height) {
        loadSized(context, url, imageView, width, height);
    }

    public static void loadBitmap(Context context, String url, final ImageLoadListener loadListener) {
        // The listener receives onLoadStart, onLoadSuccess with the bitmap, or onLoadFailed with a
        // message, all from loadBitmapWithListener.
        loadBitmapWithListener(context, url, loadListener);
    }
}
