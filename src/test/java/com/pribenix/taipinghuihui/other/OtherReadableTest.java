package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.mineTab;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.mine.MineTapsTest;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.event.InputCodeActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCodeActivity;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.MallDetailFragment;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.MoneyWithdrawActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.WalletDetailActivity;
import com.pribenix.taipinghuihui.ui.newhome.TaskListActivity;
import com.pribenix.taipinghuihui.view.dialog.DialogScanResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * From the start and by touch: the words of the cash coupons' empty goods tab and of an unfinished task's "/N"
 * read on what they are drawn on; a typed redemption code's screen and the app's toast show their words.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherReadableTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The contrast ratio of a text's colour on the first colour drawn behind it (white where none is). */
    static double contrast(TextView text) {
        int back = Color.WHITE;
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                back = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        double a = Color.luminance(text.getCurrentTextColor()), b = Color.luminance(back);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /** The employee's tea, a bag bought now: the voucher picker's goods tab is empty; the task centre's share task. */
    @Test
    public void emptyGoodsVouchersAndAnUnfinishedTaskCountRead() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        MallDetailFragment[] page = new MallDetailFragment[1];
        await(() -> {
            for (Fragment f : main.shopMallFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof MallDetailFragment && "CH01".equals(((MallDetailFragment) f).channelCode)) page[0] = (MallDetailFragment) f;
            }
            return page[0] != null && page[0].mRecyclerView.getLayoutManager().findViewByPosition(0) != null;
        });
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        RecyclerView cells = page[0].mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_mallPageItem_container);
        AppLauncher.touch(cells.getChildAt(0)); // the tea
        GoodsDetailNewActivity tea = opened(main, GoodsDetailNewActivity.class);
        await(() -> tea.skuBean != null && tea.goodsDetail != null);
        AppLauncher.touch(tea.findViewById(R.id.layoutBuyNow));
        AppLauncher.touch(showing(tea.skuSelectDialog.specRecyclerView, "Bag")); // no goods voucher is for the bag
        AppLauncher.touch(tea.skuSelectDialog.bottomButton);
        SureOrderActivityNew sure = opened(tea, SureOrderActivityNew.class);
        await(() -> sure.couponEntry != null && sure.couponEntry.getVisibility() == View.VISIBLE);
        sure.recycler.scrollToPosition(sure.adapter.getItemCount() - 1); // down to the amounts, as a finger scrolls
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(sure.couponEntry);
        SelectCashActivity pick = opened(sure, SelectCashActivity.class);
        await(() -> pick.goodsFragment != null && pick.goodsFragment.mStatusView.emptyView != null);
        TextView empty = pick.goodsFragment.mStatusView.emptyView.findViewById(R.id.t2);
        assertEquals("还没有可用代金券", empty.getText().toString());
        assertEquals("", AppLauncher.hidden(empty));
        assertTrue("还没有可用代金券 at " + contrast(empty), contrast(empty) >= 4.5);

        TaskListActivity tasks = MineTapsTest.taskCentre(main);
        TextView needed = (TextView) showing(tasks.binding.rlTaskList, "/2"); // Share two goods, none shared yet
        assertEquals("", AppLauncher.hidden(needed));
        assertTrue("/2 at " + contrast(needed), contrast(needed) >= 4.5);
    }

    /** The inner employee's 扫一扫 → 输入券码 → IC0002: the voucher's screen shows its code and state, and its worded 确定 redeems it. */
    @Test
    public void typedCodeOpensTheVoucherWhoseButtonRedeemsIt() throws Exception {
        AppLauncher.signIn("13800000003", "pass2468");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 20 && showing(f.rv, "扫一扫") == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the scanner's entry
            ShadowLooper.idleMainLooper();
        }
        AppLauncher.touch(showing(f.rv, "扫一扫"));
        ScanCodeActivity scan = opened(main, ScanCodeActivity.class);
        AppLauncher.touch(scan.inputCodeLayout);
        InputCodeActivity input = opened(scan, InputCodeActivity.class);
        input.mEditText.setText("IC0002"); // typed
        AppLauncher.touch(input.findViewById(R.id.update_code_btn));
        UseExcitationActivity use = opened(input, UseExcitationActivity.class);
        assertEquals("券码：IC00 02 - 未领取 - 确定", use.tvCardCode.getText() + " " + use.tvCardExplain.getText() + " " + use.btnConfirmEntry.getText());
        assertEquals("", AppLauncher.hidden(use.excitationRecycler.getChildAt(0).findViewById(R.id.goods_name), use.tvCardCode,
                use.tvCardExplain, use.tvInspireName, use.btnConfirmEntry));
        AppLauncher.touch(use.btnConfirmEntry);
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        assertEquals("核销成功", ((DialogScanResult) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    /** The employee's 钱包 → 提现 of more than the balance: the toast's icon and word show in its window. */
    @Test
    public void withdrawalOverTheBalanceToastsItsWord() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        for (int i = 0; i < 20 && showing(f.rv, "钱包") == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the wallet
            ShadowLooper.idleMainLooper();
        }
        AppLauncher.touch(showing(f.rv, "钱包"));
        WalletDetailActivity wallet = opened(main, WalletDetailActivity.class);
        await(() -> wallet.findViewById(R.id.click_withdraw) != null);
        AppLauncher.touch(wallet.findViewById(R.id.click_withdraw));
        MoneyWithdrawActivity withdraw = opened(wallet, MoneyWithdrawActivity.class);
        await(() -> withdraw.mSelectCard != null);
        withdraw.etWithdrawMoney.setText("500"); // typed, more than the 120.50 held
        AppLauncher.touch(withdraw.btnWithdraw);
        View toast = AppLauncher.toastShown(withdraw); // the toast's window, as the system shows it
        TextView word = toast.findViewById(R.id.txt_v);
        assertEquals("可提现金额不足", word.getText().toString());
        assertEquals("", AppLauncher.hidden(toast.findViewById(R.id.img_v), word));
    }
}
