/*
 * Pages through full-screen zoomable photos taken either from image URLs or from drawable resource
 * ids, depending on which constructor was used. Each page is inflated on demand and shows a
 * spinner while Glide loads a URL, switching to a reload label on failure. Single taps and long
 * presses are forwarded to listeners the host sets.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;
    public List<String> urls;
    public List<Integer> resIds;

    public boolean loaded=false;

    public interface OnCallUrlListener{
        void onUrl(String url);
    }
    public  OnCallUrlListener urlListener;

    public PhotoPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public PhotoPagerAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
        loaded=false;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    public OnTapListener tapListener;

    public interface OnTapListener {
        void onPhotoClick();
    }

    @Override
    public int getCount() {
        // The URL list takes priority when set. With neither list set this throws, so a
        // constructor must supply a non-null list.
        return urls == null ? resIds.size() : urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_photo_view,null,false);
        final PhotoView photo = view.findViewById(R.id.photo);
        photo.setMaximumScale(10);
        final SpinKitView loadingView = view.findViewById(R.id.sp_reload);
        final TextView tvReload = view.findViewById(R.id.tv_reload);
        // Shared by the first load and by reload. Returning false in both callbacks lets Glide
        // update its target as usual. On success the drawable is also set directly and both
        // indicators are hidden.
        final RequestListener<Drawable> listener=new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                tvReload.setVisibility(View.VISIBLE);

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                tvReload.setVisibility(View.GONE);
                photo.setImageDrawable(resource);
                return false;
            }
        };
        if (urls != null&&urls.size()>0) {

            // The index wraps with the list size; for example, position 4 with three URLs loads
            // index 1.
            final String url =urls.get(position%urls.size());
            // GIFs are loaded through loadGif without the listener, so the spinner and reload
            // label are hidden up front rather than when loading finishes.
            if(url.endsWith(".gif")){
                loadingView.setVisibility(View.GONE);
                tvReload.setVisibility(View.GONE);
                GlideHelper.loadGif(context,url,photo);
            }else {
                GlideHelper.loadWithListener(context, url, photo,
                        listener);
            }

            // Reload hides the label, shows the spinner again and repeats the same listener-based
            // load for this page's URL.
            tvReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvReload.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    GlideHelper.loadWithListener(context, urls.get(position%urls.size()), photo,
                            listener);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // A long press consumes the event and passes this page's URL to urlListener if one is
            // set; resource-id pages get no long-press handler.
            photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(urlListener!=null){
                        urlListener.onUrl(url);
                    }
                    return true;
                }
            });
        }else {
            loadingView.setVisibility(View.GONE);
            tvReload.setVisibility(View.GONE);
            // Local drawables need no loading state, so both indicators are hidden and the image
            // is set at once.
            photo.setImageResource(resIds.get(position%resIds.size()));
        }
        // Taps on any page, whether URL or resource, are forwarded to tapListener when one is set.
        photo.setOnPhotoTapListener((tappedView, x, y) -> {
            if(tapListener!=null){
                tapListener.onPhotoClick();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned as the key.
        container.removeView((View)object);
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnCallUrlListener(OnCallUrlListener listener){
          urlListener=listener;
    }
}
