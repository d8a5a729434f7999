package cn.galdano.water.fz.mvp.base;

public abstract class BaseModel<T> {
  /**
   * 执行请求方法,进行网络请求
   *
   * @param mCallback Presenter层的回调函数
   */
  public abstract void execute(Callback<T> mCallback);

  /**
   * Model层执行网络请求时需要的参数
   */
  protected String[] mParams;

  /**
   * 传递参数的方法
   *
   * @param params 需要到的参数
   * @return 返回BaseModel自己，方便链式调用
   */
  public BaseModel params(String... params) {
    // The array is stored as passed and stays null until params is called.
    this.mParams = params;
    return this;
  }
}
