/*
 * Covers the event scan screens and the incentive screens under Robolectric, with the backend
 * started once for the class. Each test signs in and hands a code to one screen, as a scan result,
 * an album picture or a presenter call. It then waits for the toast, dialog, started intent or
 * view callback that the backend answer produces. Codes are used up on the backend, so the ticket
 * and album tests check that a second use of the same code is refused. The picture helper writes a
 * QR code of given text, or a blank image, to a temporary PNG for the album path.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.CardCodeUseActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCardVoucherActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCodeActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.ui.excitation.presenter.ScanInspireCodePresenter;
import com.pribenix.taipinghuihui.ui.excitation.vu.IScanInspireCodeView;
import com.pribenix.taipinghuihui.util.AlbumUtils;
import com.pribenix.taipinghuihui.view.dialog.DialogScanResult;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * A scanned ticket code opens the ticket, which is used once (an unknown code is refused); a redemption code
 * read from an album picture opens the code to use, which is then redeemed once; the incentive pop-up (which the start
 * opens for an agent who has taken the privilege card).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndIncentiveTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test, so each login and each screen's background call finds the
        // backend up.
        BackendServer.start();
    }

    @Test
    public void scannedTicketOpensUseScreen() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ScanCardVoucherActivity a = Robolectric.buildActivity(ScanCardVoucherActivity.class).setup().get();
        // NOPE01 is a code the backend does not know; the refusal comes as a toast, which is
        // awaited because the check runs in the background.
        a.onScanQRCodeSuccess("NOPE01");
        await(() -> "无效的券码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无效的券码", ShadowToast.getTextOfLatestToast());

        // TK0002 is valid, so the scan screen starts CardCodeUseActivity with an intent built from
        // this code.
        a.onScanQRCodeSuccess("TK0002");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CardCodeUseActivity.class.getName(), next.getComponent().getClassName());

        // Submitting uses the ticket and the screen finishes itself; the same intent is then built
        // a second time, and the second submit is refused as already used.
        CardCodeUseActivity use = Robolectric.buildActivity(CardCodeUseActivity.class, next).setup().get();
        use.findViewById(R.id.tv_card_use_submit).performClick();
        await(use::isFinishing);
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        CardCodeUseActivity again = Robolectric.buildActivity(CardCodeUseActivity.class, next).setup().get();
        again.findViewById(R.id.tv_card_use_submit).performClick();
        await(() -> "门票已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("门票已使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incentivePopupListsPlansToReceive() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ExcitationPopupActivity a = Robolectric.buildActivity(ExcitationPopupActivity.class).setup().get();
        // The title is filled from a background call, so the test waits for any text before
        // comparing it.
        await(() -> ((TextView) a.findViewById(R.id.tv_excitation_popup_title)).length() > 0);
        assertEquals("您有1个激励待领取", ((TextView) a.findViewById(R.id.tv_excitation_popup_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_excitation_popup_plans)).getText().toString().contains("March sales incentive"));
    }

    /** An agent who has taken the privilege card gets the incentive pop-up from the start, with their plan to receive. */
    @Test
    public void startShowsIncentivePopupToAgentWithCardTaken() throws Exception {
        AppLauncher.signIn("13800000004", "pass1357");
        Activity main = AppLauncher.start();
        // The first activity started by the start for this agent is the incentive pop-up, and its
        // plan text differs from that of the first account.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExcitationPopupActivity.class.getName(), next.getComponent().getClassName());
        ExcitationPopupActivity a = Robolectric.buildActivity(ExcitationPopupActivity.class, next).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.tv_excitation_popup_title)).length() > 0);
        assertEquals("您有1个激励待领取", ((TextView) a.findViewById(R.id.tv_excitation_popup_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_excitation_popup_plans)).getText().toString().contains("April sales incentive"));
    }

    @Test
    public void albumPictureCodeIsRedeemedOnce() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ScanCodeActivity a = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // The album button opens AlbumUtils.ResultActivity; the picked path comes back through the
        // static AlbumUtils.callBack, which the test calls in its place.
        a.findViewById(R.id.albumButton).performClick();
        assertEquals(AlbumUtils.ResultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        AlbumUtils.callBack.onPhotoPath(picture(null)); // a picture without a code
        await(() -> "未发现二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());

        // A picture holding IC0002 decodes to a code that opens UseExcitationActivity.
        AlbumUtils.callBack.onPhotoPath(picture("IC0002"));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UseExcitationActivity.class.getName(), next.getComponent().getClassName());

        UseExcitationActivity use = Robolectric.buildActivity(UseExcitationActivity.class, next).setup().get();
        // The code is shown split after its first four characters, so IC0002 reads as IC00 02.
        assertEquals("券码：IC00 02", use.tvCardCode.getText().toString());
        assertEquals("- 未领取 -", use.tvCardExplain.getText().toString());
        // Confirming redeems the code and shows a DialogScanResult; closing it with its button
        // changes the label from not received to received.
        use.btnConfirmEntry.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        DialogScanResult dialog = (DialogScanResult) ShadowDialog.getLatestDialog();
        assertEquals("核销成功", dialog.titleView.getText().toString());
        dialog.confirmButton.performClick();
        assertEquals("- 已领取 -", use.tvCardExplain.getText().toString());

        use.onConfirm(); // the same code again: the backend refuses it
        // The new dialog must be a different object from the first, or the wait would pass on the
        // old success dialog.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        assertEquals("核销失败", ((DialogScanResult) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    /** A scanned short link the backend does not know reaches the view as a failed answer. */
    @Test
    public void unknownShortLinkReachesTheView() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ResponseBean<?>[] got = new ResponseBean<?>[1];
        // The view is a lambda that stores the answer in a one-slot array, because a lambda can
        // write to an element of a captured array but not to a local variable.
        ScanInspireCodePresenter p = new ScanInspireCodePresenter((IScanInspireCodeView<ResponseBean<?>>) bean -> got[0] = bean);
        p.setShortUrl("NOPE01");
        p.getData(false);
        await(() -> got[0] != null);
        // Any code other than 200 counts as a failed answer.
        assertTrue(got[0] != null && got[0].getCode() != 200);
    }

    /** A PNG file showing the QR code of text (a blank picture when text is null). */
    private static String picture(String text) throws Exception {
        // Each of the 300 by 300 pixels is black where the matrix bit is set and white otherwise;
        // the empty BitMatrix(300) used for null text gives an all-white picture.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // The PNG is written to a new temporary file, and its absolute path is returned for the
        // album callback.
        File f = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", f);
        return f.getAbsolutePath();
    }
}
