package com.pribenix.taipinghuihui.ui.mallpage;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;

import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * Collage reply observer that only keeps a non-empty response in collageResponse; it adds no row
 * to the list.
 */
public class MallHomeFragment$3 extends ToastErrorObserver<ResponseBean<List<CollageListEntity>>> {
    public final MallHomeFragment this$0;

    public MallHomeFragment$3(MallHomeFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onNext(ResponseBean<List<CollageListEntity>> collageListEntityResponseBean) {
        // Ends the pending load-more even when the reply is empty.
        this.this$0.goodsAdapter.loadMoreComplete();
        if (collageListEntityResponseBean != null) {
            if (collageListEntityResponseBean.getData().size() != 0) {
                this.this$0.collageResponse = collageListEntityResponseBean;
            }
        }
    }
}
