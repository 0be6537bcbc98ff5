/*
 * Generic single-value callback; the payload type T is chosen per implementation.
 */
package j.m0.b.callback;

/**
 * 网页调用的回调
 */
public interface WebCallback<T> {

    void webCall(T t);
}
