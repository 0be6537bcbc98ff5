/*
 * Drives the goods share sheet (GoodShareActivity) against the local BackendServer, then reads
 * back what the app posted through EventRoutes.sent, keyed by the account's phone. Each test signs
 * in and builds the screen it needs. A screen that starts another is only recorded by Robolectric,
 * so the test builds the next activity from that recorded intent. Asynchronous results such as
 * posters, image files, titles and toasts are waited for with AppLauncher.await before any
 * assertion. WeChat counts as installed only after installWeChat has put a package signed with the
 * SDK's own certificate into the shadow package manager.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.DialogShareVideo3;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.apshare.ShareGoodsWrapper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.MainLifecycle;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.ToastUtil;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import app.util.DensityUtils;
import j.m0.b.share.GroupShareInfo;
import server.BackendServer;
import server.EventRoutes;

/**
 * The goods share sheet stops without WeChat; with WeChat it records the share link, has the backend make
 * the poster from the prices it computes, and on "friends" records a fresh link and asks for the mini program's
 * poster; for a live seller, the video link. The web page's voucher share.
 * Run by name: shareGoodsToWeChat counts the employee's posters from none, so it runs before videoDialogShowsItsLink, whose
 * sheet (the same employee) makes one.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShareGoodsTest {

    /**
     * Phone that keys both the login and every EventRoutes.sent lookup in two tests; the backend
     * keeps what it received across tests, which is why the poster counts depend on the method
     * order.
     */
    private static final String EMPLOYEE = "13800000001";

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void shareGoodsToWeChat() throws Exception {
        OtherTestSupport.login(EMPLOYEE, "pass1234");
        // Cleared so that the assertion below sees only the toast from this first open, not one
        // left by an earlier test.
        ShadowToast.reset();
        // WeChat is not yet installed here, so the sheet only shows the install toast; its return
        // value is not used.
        open();
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());

        installWeChat();
        GoodShareActivity sheet = open();
        // The poster request, the downloaded image file and the title sent back by the backend
        // arrive separately, so all three are awaited together before anything is read.
        await(() -> EventRoutes.sent(EMPLOYEE, "posters").size() == 1 && sheet.fShareImageFile != null
                && "Spring tea, picked this week: a cup for you".equals(sheet.shareContent.shareTitle));
        JsonObject poster = EventRoutes.sent(EMPLOYEE, "posters").get(0).getAsJsonObject();
        assertTrue(poster.get("path").getAsString().endsWith("productImg/allFriendMuch"));
        assertEquals("29", poster.get("retrenchPrice").getAsString()); // 88.00 - 59.00
        assertEquals("true", poster.get("showRegularPrice").getAsString());
        // Reads the poster image the sheet saved, to check the size of the picture the backend
        // returned.
        BufferedImage made = ImageIO.read(sheet.fShareImageFile);
        assertEquals(339, made.getWidth());
        assertEquals(640, made.getHeight());

        sheet.friendsLayout.performClick();
        // Opening the sheet already recorded one circle link and one circle share; the friends
        // click adds the second of each and the mini program's poster, so every count becomes 2.
        await(() -> EventRoutes.sent(EMPLOYEE, "posters").size() == 2 && EventRoutes.sent(EMPLOYEE, "shareLinks").size() == 2
                && EventRoutes.sent(EMPLOYEE, "shares").size() == 2);
        JsonArray links = EventRoutes.sent(EMPLOYEE, "shareLinks");
        JsonObject circle = links.get(0).getAsJsonObject(), friends = links.get(1).getAsJsonObject();
        assertEquals("circle", circle.get("shareTo").getAsString());
        assertEquals("friends", friends.get("shareTo").getAsString());
        // Each share target gets its own link id, and the sheet keeps the latest one in linkId.
        assertNotEquals(circle.get("linkId").getAsString(), friends.get("linkId").getAsString());
        assertEquals(sheet.linkId, friends.get("linkId").getAsString());
        JsonObject content = friends.getAsJsonObject("shareContent");
        assertEquals("Spring tea, picked this week: a cup for you", content.get("shareTitle").getAsString());
        // The signed-in user's sid is expected both inside the mini program url and on the poster
        // request.
        String sid = TaipingApplication.getInstance().getUserSid();
        assertTrue(content.get("url").getAsString().startsWith("pages/home/index?spuSid=G1001&isShare=1"));
        // navPages[0] is the page the friends share is expected to open in the mini program.
        assertTrue(content.get("url").getAsString().contains("&userSid=" + sid + "&navToPage=" + sheet.navPages[0]));
        JsonObject miniPoster = EventRoutes.sent(EMPLOYEE, "posters").get(1).getAsJsonObject();
        assertTrue(miniPoster.get("path").getAsString().endsWith("friendMuch/normal"));
        // The key is looked up exactly as written, with the trailing "=".
        assertEquals(sid, miniPoster.get("userSid=").getAsString());
        assertEquals("29", miniPoster.get("retrenchPrice").getAsString());
        JsonArray shares = EventRoutes.sent(EMPLOYEE, "shares");
        assertEquals("WECHAT_FRIEND_CIRCLE", shares.get(0).getAsJsonObject().get("shareTo").getAsString());
        assertEquals("WECHAT_FRIEND", shares.get(1).getAsJsonObject().get("shareTo").getAsString());
        assertEquals("G1001", shares.get(1).getAsJsonObject().get("itemSid").getAsString());
    }

    @Test
    public void detailSharesItsGoods() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        installWeChat();
        // A different account opens the detail of G1002, so its records are looked up under
        // 13900000002 and not under EMPLOYEE.
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1002")).setup().get();
        await(() -> detail.goodsDetail != null);
        detail.binding.shareLayout.performClick();
        // The detail's share click only records the start, so the sheet is built from that
        // recorded intent, just as Android would build it from the real start.
        GoodShareActivity sheet = Robolectric.buildActivity(GoodShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Almond cookies 24.00", sheet.shareContent.goodsTitle + " " + sheet.shareContent.sharePrice); // the member price
        await(() -> EventRoutes.sent("13900000002", "posters").size() == 1 && sheet.fShareImageFile != null);
        // Passes only when AppLauncher.hidden gives an empty string for every control of the
        // sheet.
        assertEquals("", AppLauncher.hidden(sheet.shareTitleView, sheet.shareImageView, sheet.friendsLayout, sheet.circleLayout,
                sheet.saveImageLayout, sheet.closeView));
        assertEquals("分享 微信好友 朋友圈 保存图片 取消", sheet.shareTitleView.getText() + " " + word(sheet.friendsLayout) + " "
                + word(sheet.circleLayout) + " " + word(sheet.saveImageLayout) + " " + sheet.closeView.getText());
        sheet.saveImageLayout.performClick(); // asks for the media permission first
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleDialog && ShadowDialog.getLatestDialog().isShowing());

        // After the permission dialog, the friends target still fetches a second poster, this one
        // for the mini program.
        sheet.friendsLayout.performClick();
        await(() -> EventRoutes.sent("13900000002", "posters").size() == 2);
        JsonObject poster = EventRoutes.sent("13900000002", "posters").get(1).getAsJsonObject();
        assertTrue(poster.get("path").getAsString().endsWith("friendMuch/normal"));
        // Title and product image are checked in one string, so a failure shows both values at
        // once.
        assertEquals("Almond cookies " + BackendServer.baseUrl() + "img/g1002.png",
                poster.get("title").getAsString() + " " + poster.get("productImageUrl").getAsString());
    }

    /** A group buy's sheet whose goods has no places-left count takes it from the group size. */
    @Test
    public void groupSheetTitleCountsThePlacesLeft() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        ShareContentBean goods = new ShareContentBean();
        goods.spuId = "G1002"; // no share sentence: the title is made on the phone
        goods.goodsTitle = "Almond cookies";
        goods.groupType = 5;
        // A group of 3 is expected to give "仅剩2个名额" in the title that the phone builds.
        goods.groupPeopleNumber = "3";
        goods.groupPrice = "20.00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodShareActivity.class)
                .putExtra("goods_post", goods).putExtra("isGuestGoods", true);
        GoodShareActivity sheet = Robolectric.buildActivity(GoodShareActivity.class, intent).setup().get();
        // The title is built asynchronously, so its first non-null value is the one checked.
        await(() -> sheet.shareContent.shareTitle != null);
        assertEquals("【仅剩2个名额】我20.00元拼到了 Almond cookies", sheet.shareContent.shareTitle);
    }

    /** A goods row in a limit-buy sale is shared with the sale's price and the sale's discount. */
    @Test
    public void limitBuyRowSharesItsDiscount() {
        StoreyGoodsBean goods = new StoreyGoodsBean();
        // The state "Process" marks the limit-buy sale as running, which is the case in which the
        // sale's price and discount are expected.
        goods.setLimitBuyingState("Process");
        goods.setLimitBuyingPrice("39.00");
        goods.setLimitBuyingDiscount("6.5");
        // The same row goes through both converters, GroupShareInfo and ShareGoodsWrapper, and
        // each must give the same price and discount.
        ShareContentBean shared = new GroupShareInfo(goods).toShareContentBean();
        assertEquals("39.00 6.5", shared.sharePrice + " " + shared.discount);
        shared = new ShareGoodsWrapper(goods).build();
        assertEquals("39.00 6.5", shared.sharePrice + " " + shared.discount);
    }

    @Test
    public void videoDialogShowsItsLink() throws Exception {
        // the live seller (U1001) with WeChat: the sheet from the goods detail offers 分享视频, whose dialog shows the goods' link once made
        OtherTestSupport.login(EMPLOYEE, "pass1234");
        installWeChat();
        // The sheet is built only after remoteFlag is set, so it sees the status that the main
        // screen would already have loaded.
        MainLifecycle.getInstance().requestStatus(); // as the main screen's start asks
        await(() -> MainLifecycle.getInstance().remoteFlag);
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1002")).setup().get();
        await(() -> detail.goodsDetail != null);
        detail.binding.shareLayout.performClick();
        // visible() attaches the sheet to a window, so the video dialog fragment gets a view that
        // can be searched.
        GoodShareActivity sheet = Robolectric.buildActivity(GoodShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        assertEquals("", AppLauncher.hidden(sheet.videoLayout));
        sheet.videoLayout.performClick();
        // A one-element array, because the lambda can only capture effectively final locals but
        // has to hand back the view it finds.
        TextView[] link = new TextView[1];
        await(() -> {
            // The dialog is found by scanning the sheet's fragments on each poll until a
            // DialogShareVideo3 has created its view.
            for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogShareVideo3 && f.getView() != null) link[0] = f.getView().findViewById(R.id.public_dialog_title);
            }
            return link[0] != null;
        });
        assertEquals(BackendServer.baseUrl() + "live/1/G1002/U1001", link[0].getText().toString());
        assertEquals("", AppLauncher.hidden(link[0]));
    }

    /**
     * The web page's vouchersShared, called as the page calls it, opens the share sheet for the user's
     * goods and cash coupons, and 朋友圈 gets the coupon's poster to the share stand-in (which answers 分享失败); a code
     * that isn't the user's gets its toast and no sheet.
     */
    @Test
    public void webPageSharesTheUsersVouchers() throws Exception {
        AppLauncher.signIn(EMPLOYEE, "pass1234");
        Activity main = AppLauncher.start();
        WebViewPicActivity.launch(main, BackendServer.baseUrl() + "h5/index.html", "");
        WebViewPicActivity web = Robolectric.buildActivity(WebViewPicActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The JavaScript interface registered as "javaInterface" is called directly, with the same
        // JSON string the page passes.
        WebViewPicActivity.MyJsInterfaceThis page = (WebViewPicActivity.MyJsInterfaceThis) shadowOf(web.mWebView).getJavascriptInterface("javaInterface");
        for (String code : new String[]{"CC-0101", "CC-0301"}) { // a goods coupon, a cash coupon
            page.vouchersShared("{\"couponCode\":\"" + code + "\",\"shareContent\":\"For you\"}");
            // The popup can appear asynchronously, so the await precedes the assertion, which
            // names the coupon code in its message if it fails.
            await(() -> web.cashTicketPop != null && web.cashTicketPop.isShowing());
            assertTrue(code, web.cashTicketPop != null && web.cashTicketPop.isShowing());
            assertEquals(code, web.ticketShareBean.getCouponCode());
            // Cleared so that the await below stops only on the toast from this share, not on one
            // from an earlier pass.
            ShadowToast.reset();
            AppLauncher.touch(web.cashTicketPop.zoomButton);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("分享失败", toast());
        }
        ShadowToast.reset();
        // A code the user does not hold.
        page.vouchersShared("{\"couponCode\":\"CC-0401\",\"shareContent\":\"For you\"}");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有这张券", toast());
        // cashTicketPop still refers to the popup from the loop; it has to stay closed for the
        // foreign code.
        assertFalse(web.cashTicketPop.isShowing());
    }

    /** A word toast (ToastUtil.showStrToast) right after a centred coupon toast sits 75 dp above the bottom. */
    @Test
    public void wordToastAfterACouponToastSitsAtTheBottom() {
        // A coupon toast with empty text is shown first, so the check is that the word toast after
        // it does not keep the centred position.
        ToastUtil.showCouponResultToast("");
        ToastUtil.showStrToast("Shared");
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("Shared", toast());
        assertEquals(Gravity.BOTTOM, shown.getGravity());
        // The expected offset is 75 dp converted to pixels for the test screen density.
        assertEquals(DensityUtils.dip2px(RuntimeEnvironment.getApplication(), 75), shown.getYOffset());
    }

    /** The words of the latest bottom toast (ToastUtil2.showBottomToast). */
    private static String toast() {
        // Throws a NullPointerException when no toast has been shown since the last reset.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** The word under a share target's icon. */
    private static CharSequence word(ViewGroup target) {
        // Takes the label from the last child of the target's layout, which holds its icon and
        // then its word.
        return ((TextView) target.getChildAt(target.getChildCount() - 1)).getText();
    }

    /** The sheet as the share lists open it for a goods row. */
    private static GoodShareActivity open() {
        // shareTitle starts out equal to goodsTitle; shareGoodsToWeChat expects it to be replaced
        // by the sentence that the backend returns.
        ShareContentBean goods = new ShareContentBean();
        goods.spuId = "G1001";
        goods.goodsTitle = "Green tea 250 g";
        goods.goodsSubTitle = "Spring harvest";
        goods.shareTitle = "Green tea 250 g";
        goods.regularPrice = "88.00";
        goods.sharePrice = "59.00";
        goods.shareImage = BackendServer.baseUrl() + "img/g1001.png";
        goods.mainimage = goods.shareImage;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodShareActivity.class)
                .putExtra("goods_post", goods).putExtra("isMyCollagePage", true).putExtra("isGuestGoods", true);
        return Robolectric.buildActivity(GoodShareActivity.class, intent).setup().get();
    }

    /** WeChat on the phone, signed with its publisher's certificate (the one the WeChat SDK checks). */
    private static void installWeChat() throws Exception {
        // The certificate is read reflectively from the WeChat SDK, so the fake package's
        // signature matches the one the SDK compares against.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new Signature[]{new Signature((String) cert.get(null))};
        // Registers the package with the shadow package manager, the one the app queries under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }
}
