/*
 * Checks the sort and filter pop-ups on the goods search results by touch, with each step backed
 * by the backend started once for the class. The test signs in, searches "a" from the mall, and
 * waits until the results fragment holds five goods. It records that first title order and takes
 * its reverse as the expected newest-first order. It then switches between 新品 and 综合 in the sort
 * pop-up, applies a 30 to 100 price range in 筛选, and finally resets the range so all five goods
 * return.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ViewsInOtherScreensTest;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsResultFragment;
import com.pribenix.taipinghuihui.ui.mall.MallSearchResultActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import server.BackendServer;

/** The search results' pop-ups, by touch: 综合 / 新品 in the sort pop-up, a price range in 筛选, and its reset. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchPopupsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Maps the adapter's data to titles in list order, so comparing two lists checks both which
     * goods are shown and their order.
     */
    static List<String> titles(GoodsResultFragment f) {
        return f.goodsAdapter.getData().stream().map(g -> g.getTitle()).collect(Collectors.toList());
    }

    /**
     * Returns the content of the most recent pop-up window Robolectric recorded for the
     * application, so it must be called after the touch that opens a pop-up; called earlier, it
     * returns whichever pop-up was shown last.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void resultsSortedFilteredAndReset() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        AppLauncher.touch(MallChannelTest.mall(main).tvSearch);
        SearchActivity s = ViewsInOtherScreensTest.opened(main, SearchActivity.class);
        s.searchEdit.setText("a");
        AppLauncher.touch(s.searchButton);
        GoodsResultFragment f = ViewsInOtherScreensTest.opened(s, MallSearchResultActivity.class).goodsFragment;
        // The null check comes first so polling does not throw while the fragment has not yet
        // assigned its adapter.
        await(() -> f.goodsAdapter != null && f.goodsAdapter.getData().size() == 5);
        // The expected 新品 order is the exact reverse of the first order: titles A, B, C, D, E are
        // expected as E, D, C, B, A.
        List<String> composite = titles(f), newest = new ArrayList<>(composite);
        Collections.reverse(newest);

        // 综合 opens the sort pop-up: 新品 lists the latest goods first, 综合 the catalogue order again
        AppLauncher.touch(f.textViews.get(0));
        AppLauncher.touch(popup().findViewById(R.id.ll_new));
        await(() -> titles(f).equals(newest));
        // Joining the titles and the first tab's text gives one assertion that both the list order
        // and the tab label 新品 are right.
        assertEquals(newest + " 新品", titles(f) + " " + f.textViews.get(0).getText());
        AppLauncher.touch(f.textViews.get(0));
        AppLauncher.touch(popup().findViewById(R.id.ll_zonghe));
        await(() -> titles(f).equals(composite));

        // 筛选: 30 to 100 leaves the tea (68.00) and the bread (36.00)
        AppLauncher.touch(f.ivSwitcher);
        // Both range fields are taken from the same filter pop-up, before the submit touch closes
        // it.
        EditText from = popup().findViewById(R.id.et_start), to = popup().findViewById(R.id.et_end);
        assertEquals("最低价 最高价", from.getHint() + " " + to.getHint());
        from.setText("30");
        to.setText("100");
        AppLauncher.touch(popup().findViewById(R.id.tv_submit));
        // Waits only on the count, then the exact titles and their order are asserted once the
        // filtered list has arrived.
        await(() -> titles(f).size() == 2);
        assertEquals(List.of("Green tea 250 g", "Fresh bread box"), titles(f));

        // reopened it shows the range; 重置 empties it and 确定 lists all again
        AppLauncher.touch(f.ivSwitcher);
        // The pop-up is captured once, so the reset and submit touches act on the same view whose
        // fields are checked.
        View filter = popup();
        assertEquals("30", ((EditText) filter.findViewById(R.id.et_start)).getText().toString());
        AppLauncher.touch(filter.findViewById(R.id.tv_reset));
        // The start field was checked before the reset, and the end field is checked after it,
        // showing the reset cleared the range.
        assertEquals("", ((EditText) filter.findViewById(R.id.et_end)).getText().toString());
        AppLauncher.touch(filter.findViewById(R.id.tv_submit));
        await(() -> titles(f).size() == 5);
    }
}
