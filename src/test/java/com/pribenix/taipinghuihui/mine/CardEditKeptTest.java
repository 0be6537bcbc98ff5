/*
 * Robolectric tests that open the business card edit screen against a local backend, started once
 * for the class, and check that what is saved there comes back on reopening. Each test signs in,
 * starts the main activity and reaches the card page through the mine tab. It then takes that
 * page's JavaScript bridge and opens the edit screen through edit(). Edits are saved, and the
 * screen is reopened through the same bridge to read them back. The portrait test writes a
 * red-over-blue PNG with redOverBlue() and samples the reopened view with colours().
 */
package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.cardPage;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.mineTab;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;

/**
 * The business card's 分享语 and 显示职级, edited and saved, are there on reopening. A
 * portrait picked from the gallery is shown on reopening as the picture picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditKeptTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static CardEditActivity edit(CardPicActivity.MyJsInterface page, CardPicActivity pic) throws Exception {
        // Calling the bridge starts the edit screen from the card page; the intent it started is
        // then taken from the page's shadow and built into a real, visible activity.
        page.cardEdit(""); // as the card's page does
        CardEditActivity edit = Robolectric.buildActivity(CardEditActivity.class, shadowOf(pic).getNextStartedActivity()).setup().visible().get();
        // The screen fills its fields only once cardData arrives, so callers wait for it before
        // reading editText or tvZhiji.
        await(() -> edit.cardData != null);
        return edit;
    }

    /** 显示职级 as its switch shows it. */
    static String rank(CardEditActivity edit) {
        // The switch counts as on only when its label is exactly this one character; any other
        // text reads as off.
        return "\ue7b7".equals(edit.tvZhiji.getText().toString()) ? "on" : "off";
    }

    @Test
    public void editedShareWordsAndRankSwitchAreKept() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        CardPicActivity pic = cardPage(main, mineTab(main));
        CardPicActivity.MyJsInterface page = (CardPicActivity.MyJsInterface) shadowOf((WebView) pic.mWebView.getView()).getJavascriptInterface("javaInterface");

        CardEditActivity edit = edit(page, pic);
        // Before editing, the share words are empty and the rank is off, so the joined string is a
        // space followed by "off".
        assertEquals(" off", edit.editText.getText() + " " + rank(edit));
        AppLauncher.touch(edit.editText);
        edit.editText.setText("Tea and good company");
        AppLauncher.touch(edit.tvZhiji); // 显示职级 on
        AppLauncher.touch(edit.findViewById(R.id.tv_right)); // 保存
        // Waiting for the screen to finish makes sure the save has gone through before the card is
        // reopened.
        await(edit::isFinishing);

        // Reopening through the same bridge loads the card again, so the values shown are the
        // saved ones.
        CardEditActivity again = edit(page, pic);
        assertEquals("Tea and good company on", again.editText.getText() + " " + rank(again));
    }

    /** A 300x400 portrait (red above, blue below) picked from the gallery, saved, is shown so on reopening. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPortraitIsShownOnReopening() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        CardPicActivity pic = cardPage(main, mineTab(main));
        CardPicActivity.MyJsInterface page = (CardPicActivity.MyJsInterface) shadowOf((WebView) pic.mWebView.getView()).getJavascriptInterface("javaInterface");
        CardEditActivity edit = edit(page, pic);
        // The image path before picking; the wait below ends only when the picked file has
        // replaced it.
        String seed = edit.cardData.getImagePath();
        // Storage is granted first, so the gallery option starts the pick instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppLauncher.touch(edit.ivXingXiang);
        AppLauncher.touch(edit.pickDialog.secondOptionView); // 从相册选择
        File portrait = redOverBlue(new File(edit.getCacheDir(), "portrait.png"));
        // The gallery's answer is delivered as the result of the intent the pick started, carrying
        // the PNG's file URI.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(portrait)));
        await(() -> !seed.equals(edit.cardData.getImagePath()));
        AppLauncher.touch(edit.findViewById(R.id.tv_right)); // 保存
        await(edit::isFinishing);

        CardEditActivity again = edit(page, pic);
        // The portrait loads after the screen opens, so the test polls; the assert then reports
        // what was actually shown if it times out.
        await(() -> "red blue".equals(colours(again.ivXingXiang)));
        assertEquals("red blue", colours(again.ivXingXiang));
    }

    /** 拍照 for the portrait asks for the camera; once the user grants it, the camera opens. */
    @Test
    public void cameraOpensOnceItsPermissionIsGranted() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        CardPicActivity pic = cardPage(main, mineTab(main));
        CardPicActivity.MyJsInterface page = (CardPicActivity.MyJsInterface) shadowOf((WebView) pic.mWebView.getView()).getJavascriptInterface("javaInterface");
        CardEditActivity edit = edit(page, pic);
        // External storage is set to mounted before the camera option runs.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AppLauncher.touch(edit.ivXingXiang);
        AppLauncher.touch(edit.pickDialog.firstOptionView); // 拍照
        // The permission request is dropped from the started-for-result queue, so the next read
        // returns what follows the grant.
        shadowOf(edit).getNextStartedActivityForResult(); // the permission request
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int granted = android.content.pm.PackageManager.PERMISSION_GRANTED;
        // The grant reaches the activity through its permission callback, with both permissions
        // granted.
        edit.onRequestPermissionsResult(234, asked, new int[]{granted, granted});
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        // If nothing was started, the action compared is null, so the assert fails with a message
        // instead of a NullPointerException.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera == null ? null : camera.intent.getAction());
    }

    /** A 300x400 picture, red above and blue below, written as a PNG to this file (as the gallery holds one). */
    public static File redOverBlue(File f) throws Exception {
        int[] pixels = new int[300 * 400];
        // Pixels are row-major at width 300, so the first 300*200 = 60000 pixels (rows 0 to 199)
        // are red and rows 200 to 399 are blue.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i < 300 * 200 ? Color.RED : Color.BLUE;
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(pixels, 300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The colours the view shows a quarter down and a quarter up from its bottom. */
    public static String colours(ImageView v) {
        // A view not yet laid out has no size to draw into, so an empty string is returned and any
        // await keeps polling.
        if (v.getWidth() == 0 || v.getHeight() == 0) return "";
        Bitmap shown = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shown));
        StringBuilder s = new StringBuilder();
        // For a 400-pixel-tall view this samples rows 100 and 300 at the middle column, one in
        // each half of the picture.
        for (int y : new int[]{v.getHeight() / 4, v.getHeight() * 3 / 4}) {
            int p = shown.getPixel(v.getWidth() / 2, y);
            // Loose thresholds allow for scaling; any other colour is written as hex, so a failure
            // shows the real pixel.
            s.append(s.length() > 0 ? " " : "").append(Color.red(p) > 200 && Color.blue(p) < 60 ? "red" : Color.blue(p) > 200 && Color.red(p) < 60 ? "blue" : Integer.toHexString(p));
        }
        return s.toString();
    }
}
