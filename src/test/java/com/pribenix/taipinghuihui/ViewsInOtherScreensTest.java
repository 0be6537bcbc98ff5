package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.share.ShareDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.share.UseShareActivity;
import com.pribenix.taipinghuihui.widget.MyRoundedImageView;
import java.awt.Shape;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

/**
 * More of the app's own views inside the screens that use them: MyRoundedImageView as the comment pictures of the
 * personal page (PersonalSiteNewActivity's comment preview, PersonalPicAdapter); the share statistics' detail of one
 * shared article (ShareDetailActivity on BaseListActivity's list, job 95).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsInOtherScreensTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The outline a view clips its drawing to, as drawn on a canvas. */
    static Shape clipOf(View v) throws Exception {
        List<Path> clips = new ArrayList<>();
        v.draw(new Canvas() {
            @Override
            public boolean clipPath(Path path) {
                clips.add(new Path(path));
                return super.clipPath(path);
            }
        });
        assertEquals(1, clips.size());
        Object shadow = Shadow.extract(clips.get(0));
        Method shape = shadow.getClass().getDeclaredMethod("getJavaShape");
        shape.setAccessible(true);
        return (Shape) shape.invoke(shadow);
    }

    @Test
    public void personalPageShowsTheFirstThreePicturesOfAnAppraisalRounded() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // the Mine tab's "article" item opens it (PersonalSiteNewActivity.start)
        PersonalSiteNewActivity a = Robolectric.buildActivity(PersonalSiteNewActivity.class).setup().visible().get();
        await(() -> a.commentAdapter.getData().size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("（3）", a.tvCommentNumber.getText().toString()); // two of the card's three appraisals previewed
        View row = a.ryComments.getLayoutManager().findViewByPosition(0);
        assertEquals("Sun Mei", ((TextView) row.findViewById(R.id.tv_tousername)).getText().toString());
        RecyclerView pictures = row.findViewById(R.id.rv_comment_photo);
        assertEquals(3, pictures.getChildCount()); // four pictures: the first three, side by side in one row
        for (int i = 0; i < 3; i++) {
            View cell = pictures.getChildAt(i).findViewById(R.id.iv_image);
            assertTrue(cell instanceof MyRoundedImageView);
            assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
            if (i > 0) assertTrue(pictures.getChildAt(i).getLeft() >= pictures.getChildAt(i - 1).getRight());
            assertEquals(pictures.getChildAt(0).getTop(), pictures.getChildAt(i).getTop());
        }
        MyRoundedImageView second = pictures.getChildAt(1).findViewById(R.id.iv_image);
        Shape clip = clipOf(second);
        int w = second.getWidth(), h = second.getHeight();
        assertTrue(clip.contains(w / 2.0, h / 2.0));
        assertTrue(clip.contains(w / 2.0, 1) && clip.contains(1, h / 2.0)); // the whole cell, edge to edge ...
        assertFalse(clip.contains(1, 1) || clip.contains(w - 1, h - 1)); // ... but its corners cut round

        second.performClick(); // opens the three pictures large, at the one tapped
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBigPhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(3, big.getStringArrayListExtra("list_str").size());
        assertTrue(big.getStringArrayListExtra("list_str").get(1).endsWith("img/ap3-b.png"));
        assertEquals(1, big.getIntExtra("position", -1));
    }

    @Test
    public void shareStatisticsOpenTheReadersOfASharedArticle() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        UseShareActivity shares = Robolectric.buildActivity(UseShareActivity.class).setup().get();
        await(() -> shares.adapter.getData().size() == 2);
        ShareDetailActivity.start(shares, (ShareArticleBean) shares.adapter.getData().get(0)); // as a tapped row does
        ShareDetailActivity a = Robolectric.buildActivity(ShareDetailActivity.class, shadowOf(shares).getNextStartedActivity()).setup().visible().get();
        await(() -> a.adapter.getData().size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("文章数据统计", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("How to choose health cover", a.tvTitle.getText().toString());
        View latest = a.recyclerView.getChildAt(0); // its two readers, the latest first
        assertEquals("Sun Mei", ((TextView) latest.findViewById(R.id.tv_open_name)).getText().toString());
        assertEquals("阅读30s", ((TextView) latest.findViewById(R.id.tv_read_duration)).getText().toString());
        assertEquals(View.GONE, a.noRead.getVisibility());
    }
}
