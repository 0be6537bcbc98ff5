package app.util;

import n.a.r0.c.c_2;

public abstract class BaseObserver<T> implements n.a.r0.b.g0<T> {

    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils2.logDebug(e.toString());

    }

    @Override
    public void onComplete() {

    }
}
