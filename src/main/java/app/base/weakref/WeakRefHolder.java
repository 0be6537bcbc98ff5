/*
 * Holds a value through a WeakReference so it can still be collected; each set replaces the
 * reference.
 */
package app.base.weakref;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有类，可释放引用
 */
public class WeakRefHolder<T>{

    public WeakReference<T> ref;

    public void set(T v){
        ref = new WeakReference<>(v);
    }

    /**
     * set must run first, because release calls clear on ref before nulling it.
     */
    public void release(){
        ref.clear();
        ref = null;
    }
}
