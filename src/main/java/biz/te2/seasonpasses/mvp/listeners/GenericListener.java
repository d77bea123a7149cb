/*
 * A callback that takes either a response through success or an error message through fail.
 */
package biz.te2.seasonpasses.mvp.listeners;

public interface GenericListener<T> {

    void success(T response);

    void fail(String error);
}
