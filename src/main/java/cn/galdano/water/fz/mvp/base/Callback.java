/*
 * Result channel from a model: a typed success value, a failure message, completion, or a bare
 * error.
 */
package cn.galdano.water.fz.mvp.base;

public interface Callback<T> {

    void onSuccess(T result);

    void onFailure(String errorMsg);

    void onComplete();

    void onError();
}
