/*
 * params stores string arguments for subclasses and returns this, so calls chain as
 * params(...).execute(callback).
 */
package cn.galdano.water.base.mvp;

/**
 * function : 数据模型类
 */
public abstract class BaseModel<T> {

    protected String[] mParams;

    public BaseModel params(String... params) {
        this.mParams = params;
        return this;
    }
    public abstract void execute(Callback<T> callback);
}
