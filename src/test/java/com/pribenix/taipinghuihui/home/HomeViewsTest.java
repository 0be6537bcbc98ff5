package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationsActivity;
import com.pribenix.taipinghuihui.ui.mallpage.MallDetailFragment;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * MultipleStatusView's status layouts, reached from the start with the phone offline (the app then reads
 * only its cache, and a page not read before fails): the error's 加载失败，点击重新加载 and the empty page's 重新加载
 * show (the loading picture gone) and take a finger's tap once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static NetworkInfo online;

    /** The phone's network on or off (as NetworkUtils reads it). */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
    }


    static String words(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The agent's cash coupon opened offline: the error status's retry (0 high, no word before) loads it once online. */
    @Test
    public void errorStatusRetriesByTouch() throws Exception {
        AppLauncher.signIn("13800000004", "pass1357");
        Activity main = AppLauncher.start();
        ExcitationPopupActivity popup = opened(main, ExcitationPopupActivity.class);
        await(() -> ((TextView) popup.findViewById(R.id.tv_excitation_popup_title)).length() > 0);
        AppLauncher.touch(popup.findViewById(R.id.tv_excitation_popup_go));
        ExcitationsActivity plans = opened(popup, ExcitationsActivity.class);
        RecyclerView rv = plans.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() >= 1);
        network(false);
        AppLauncher.touch(rv.getLayoutManager().findViewByPosition(0));
        CashTicketActivity cash = opened(plans, CashTicketActivity.class);
        MultipleStatusView status = cash.findViewById(R.id.multipleStatusView);
        await(() -> status.getViewStatus() == MultipleStatusView.ERROR_VIEW);
        View retry = status.errorView.findViewById(R.id.retry_button);
        assertEquals("加载失败，点击重新加载", words(retry));
        assertEquals(View.GONE, status.loadingView.getVisibility()); // the loading picture no longer over it

        network(true);
        AppLauncher.touch(retry);
        TextView count = cash.findViewById(R.id.tv_choose_ticket_count);
        await(() -> "1".equals(count.getText().toString()));
        assertEquals(MultipleStatusView.CONTENT_VIEW, status.getViewStatus());
    }

    /** The customer's mall channel "Home" opened offline: the empty status's 重新加载 (no word before) lists its storeys. */
    @Test
    public void emptyStatusRetriesByTouch() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678"); // a customer: the mall is the first tab
        MainActivity main = (MainActivity) AppLauncher.start();
        ShopMallFragment mall = null;
        for (Fragment f : main.fragments) if (f instanceof ShopMallFragment) mall = (ShopMallFragment) f;
        ShopMallFragment shop = mall;
        await(() -> shop.mMagicIndicator.getNavigator() != null);
        network(false);
        AppLauncher.touch((View) ((CommonNavigator) shop.mMagicIndicator.getNavigator()).getPagerTitleView(2));
        MallDetailFragment[] home = new MallDetailFragment[1];
        await(() -> {
            for (Fragment f : shop.getChildFragmentManager().getFragments()) {
                if (f instanceof MallDetailFragment && "CH03".equals(((MallDetailFragment) f).channelCode)) home[0] = (MallDetailFragment) f;
            }
            return home[0] != null && home[0].mMultipleStatusView.getViewStatus() == MultipleStatusView.EMPTY_VIEW;
        });
        View retry = home[0].mMultipleStatusView.emptyView.findViewById(R.id.empty_retry_view);
        assertEquals("重新加载", words(retry));

        network(true);
        AppLauncher.touch(retry);
        await(() -> home[0].adapter.getData().size() > 0);
        assertEquals(MultipleStatusView.CONTENT_VIEW, home[0].mMultipleStatusView.getViewStatus());
    }
}
