/*
 * Lists the wallet's bound cards and puts one extra entry at the end for adding a card. initView
 * builds the adapter once. onResume calls loadCards each time the page comes back, so a card bound
 * or removed on another page shows after it closes. loadCards fetches the cards, marks each as
 * item type 1, appends an item of type 0 and replaces the adapter's whole data set.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.BankCardsAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * The wallet's bank cards, each opening its detail, followed by the "add a card" row. The list is
 * reloaded on every resume so a card bound or unbound meanwhile shows at once.
 */
public class BankCardsActivity extends BaseCommActivity {

    /**
     * Built in initView; loadCards writes into it, so initView must have run first.
     */
    public BankCardsAdapter adapter;

    public static void start(Context context) {
        // Same as passing fromOpen false.
        start(context, false);
    }

    /** fromOpen: true when the wallet was just opened. */
    public static void start(Context context, boolean fromOpen) {
        Intent intent = new Intent(context, BankCardsActivity.class);
        intent.putExtra("from_open", fromOpen);
        context.startActivity(intent);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        setPageTitle(getString(R.string.mine_setting_bank_card));
        RecyclerView rv = findViewById(R.id.rv_mine_list);
        adapter = new BankCardsAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, rv, adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCards();
    }

    public final void loadCards() {
        HttpUtil.getInstance().getMainApi().getBankCards()
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<BankCardRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<BankCardRootBean> response) {
                        // On a non-200 code the current list stays as it is and only the message
                        // shows.
                        if (response.getCode() != 200) {
                            ToastUtil2.showToastText(response.getMessage());
                            return;
                        }
                        List<BankCardBean> cards = new ArrayList<>();
                        // A missing data object or list counts as no cards, so the list becomes
                        // just the add entry.
                        if (response.getData() != null && response.getData().getList() != null) {
                            for (BankCardBean card : response.getData().getList()) {
                                // Type 1 tells a card entry apart from the add entry, which has
                                // type 0.
                                card.setItemType(1);
                                cards.add(card);
                            }
                        }
                        // The add entry is always last: two cards give [card, card, add], no cards
                        // give [add].
                        cards.add(new BankCardBean(0));
                        adapter.setData(cards);
                    }
                });
    }
}
