package com.pribenix.taipinghuihui.ui.minenew;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.newsdetail.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * Shows the images of an upload view full screen: the urls come as "IMGS" in the "bundle" extra
 * (NavigatorUtils.startActivityWithBundle); a tap closes the screen.
 */
public class ImageshowActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ArrayList<String> urls = bundle == null ? null : bundle.getStringArrayList("IMGS");
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, urls == null ? new ArrayList<String>() : urls);
        adapter.setOnTapListener(new PhotoPagerAdapter.OnTapListener() {
            @Override
            public void onPhotoClick() {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewpager_photo);
        viewPager.setAdapter(adapter);
    }
}
