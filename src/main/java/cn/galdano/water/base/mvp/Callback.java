package cn.galdano.water.base.mvp;

/**
 * Result hooks: onSuccess with a value, onFailure with a message, and onComplete.
 */
public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(String error_msg);

    void onComplete();
}
