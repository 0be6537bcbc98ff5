/*
 * Presenter for a wallet list fragment. start does nothing, and loading only feeds the fragment
 * fixed entries.
 */
package app.ui.wallet;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

import app.base.presenter.FragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletListFragmentPresenter extends FragmentPresenter {

    public WalletListFragmentPresenter(BaseListFragment fragment) {
        super(fragment);
    }

    @Override
    public void start() {

    }

    @Override
    public void setLoading(boolean loading) {
        // Whatever the loading flag, each call appends four new DoubleItemEntity(1) items, so
        // repeated calls keep growing the list by four.
        List<DoubleItemEntity> datas = new ArrayList<>();
        datas.add(new DoubleItemEntity(1));
        datas.add(new DoubleItemEntity(1));
        datas.add(new DoubleItemEntity(1));
        datas.add(new DoubleItemEntity(1));
        fragment.appendData(datas);
    }
}
