/*
 * Presenter for a wallet list activity. start does nothing, and loading only feeds the activity
 * fixed entries.
 */
package app.ui.wallet;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

import app.base.presenter.ActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletListActivityPresenter extends ActivityPresenter {

    public WalletListActivityPresenter(BaseListActivity activity) {
        super(activity);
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
        activity.appendData(datas);
    }
}
