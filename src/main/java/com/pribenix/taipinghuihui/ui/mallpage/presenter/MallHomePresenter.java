/*
 * Fetches the mall channel list on each loadChannels call and passes it to a ChannelView with the
 * caller's isRefresh flag. A failed request or a non-200 code shows the empty state. A 200 reply
 * with no channels only hides loading.
 */
package com.pribenix.taipinghuihui.ui.mallpage.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mall.page.channel.ChannelView;
import app.net.observer.ToastErrorObserver;

import java.util.List;

public class MallHomePresenter extends WeakRefHolder<ChannelView> {
	public void loadChannels(boolean isRefresh) {
		HttpUtil.getInstance().createMallApi().getMallChannels("1").compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ResponseBean<List<MallChannel>>>() {
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// The stack trace is printed before the view check, so the error is logged
						// even when no view is held.
						if (ref == null) return;
						ref.get().showEmpty();
					}

					@Override
					public void onNext(ResponseBean<List<MallChannel>> bean) {
						if (ref == null) return;
						if (bean.getCode() == 200) {
							if (bean.getData() == null || bean.getData().size() == 0) {
								ref.get().hideLoading();
							} else ref.get().showChannels(bean.getData(), isRefresh);
						} else ref.get().showEmpty();
					}
				});
	}
}
