package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.CardShareActivity;
import com.pribenix.taipinghuihui.apshare.PicShareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.BackendServer;

/**
 * A picture an H5 page shares (the bridge's sharePic) goes to WeChat; no share platform is reachable here,
 * so the share fails; a downloaded picture is kept, a local one is removed once the share ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePictureTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void pictureShareEndsAndLocalCopyIsRemoved() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        PicShareActivity remote = open(BackendServer.baseUrl() + "img/meeting-m1.png");
        await(() -> remote.gridView.getOnItemClickListener() != null); // set once the picture is downloaded
        share(remote.gridView, 1);
        assertEquals(false, remote.isFinishing());

        File local = File.createTempFile("poster", ".png");
        Files.write(local.toPath(), new byte[]{1, 2, 3});
        PicShareActivity own = open(local.getAbsolutePath());
        assertTrue(own.gridView.getOnItemClickListener() != null); // a local file is ready at once
        share(own.gridView, 0);
        assertFalse(local.exists());
    }

    /** The sheet shows the two targets and 取消 with their words over the outside area; a target shares (fails here), 取消 closes. */
    @Test
    public void sheetShowsTargetsAndCancel() throws Exception {
        PicShareActivity sheet = open(File.createTempFile("poster", ".png").getAbsolutePath());
        AppLauncher.settle(400);
        TextView cancel = sheet.findViewById(R.id.share_picture_cancel);
        TextView moments = sheet.gridView.getChildAt(0).findViewById(R.id.item_tv_name);
        TextView wechat = sheet.gridView.getChildAt(1).findViewById(R.id.item_tv_name);
        assertEquals("朋友圈 微信 取消", moments.getText() + " " + wechat.getText() + " " + cancel.getText());
        assertEquals("", AppLauncher.hidden(moments, wechat, sheet.gridView.getChildAt(1).findViewById(R.id.item_tv_img), cancel,
                sheet.findViewById(R.id.outside)));
        share(sheet.gridView, 1);
        cancel.performClick();
        assertTrue(sheet.isFinishing());
    }

    /** The card sheet (CardShareActivity) shows its two targets, 微信 and QQ, each with its icon. */
    @Test
    public void cardSheetShowsBothTargets() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardShareActivity.class)
                .putExtra("path", File.createTempFile("card", ".png").getAbsolutePath());
        CardShareActivity sheet = Robolectric.buildActivity(CardShareActivity.class, intent).setup().get();
        AppLauncher.settle(400);
        assertEquals(2, sheet.gridView.getChildCount());
        TextView qq = sheet.gridView.getChildAt(1).findViewById(R.id.item_tv_name);
        ImageView wechat = sheet.gridView.getChildAt(0).findViewById(R.id.item_tv_img);
        assertEquals("QQ", qq.getText().toString());
        assertEquals(R.mipmap.ic_share_wechat, shadowOf(wechat.getDrawable()).getCreatedFromResId());
    }

    private static PicShareActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicShareActivity.class).putExtra("path", path);
        return Robolectric.buildActivity(PicShareActivity.class, intent).setup().get();
    }

    private static void share(GridView grid, int position) throws Exception {
        ShadowToast.reset();
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
